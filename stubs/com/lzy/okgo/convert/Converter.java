// Stand-in for OkGo's converter (com.lzy.okgo, not served): turns an OkHttp response into the app's type.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
