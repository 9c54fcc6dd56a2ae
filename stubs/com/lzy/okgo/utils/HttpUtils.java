// Stand-in for OkGo's URL helper (com.lzy.okgo, not served): the member the app calls.
package com.lzy.okgo.utils;

import java.util.Map;

import okhttp3.HttpUrl;

public class HttpUtils {
    /** The url with each parameter added to its query, encoded. */
    public static String createUrlFromParams2(String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
