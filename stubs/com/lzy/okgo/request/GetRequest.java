// Stand-in for OkGo's GET request (com.lzy.okgo, not served).
package com.lzy.okgo.request;

import com.lzy.okgo.utils.HttpUtils;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newRequest() {
        return new okhttp3.Request.Builder().url(HttpUtils.createUrlFromParams2(url, params)).get();
    }
}
