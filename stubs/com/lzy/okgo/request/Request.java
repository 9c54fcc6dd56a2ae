// Stand-in for OkGo's request base (com.lzy.okgo, not served): parameters, headers, cache mode and the
// converter of one call, run on OkHttp by the client that OkGo holds.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    /** Answers kept for the cache modes, by cache key. */
    private static final Map<String, CachedAnswer> CACHE = new ConcurrentHashMap<>();

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            // isReplace is ignored and a key keeps only its last value; the library appends a
            // further value when isReplace is false.
            params.put(key, value);
        }
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public <E> E adapt(com.lzy.okrx2.adapter.ObservableBody<T> adapter) {
        return (E) adapter.adapt(this);
    }

    protected abstract okhttp3.Request.Builder newRequest();

    public Call newCall() {
        return OkGo.getInstance().getOkHttpClient()
                .newCall(newRequest().headers(Headers.of(headers.headersMap)).build());
    }

    protected String getCacheKey() {
        return cacheKey != null ? cacheKey : url + params;
    }

    /** Keeps a successful answer for the cache modes. */
    public Response remember(Response response) throws java.io.IOException {
        if (cacheMode == CacheMode.NO_CACHE || !response.isSuccessful() || response.body() == null) {
            return response;
        }
        MediaType type = response.body().contentType();
        byte[] bytes = response.body().bytes();
        // Kept in memory for this process only; the library stores its cache in a database.
        CACHE.put(getCacheKey(), new CachedAnswer(response, type, bytes));
        return response.newBuilder().body(ResponseBody.create(bytes, type)).build();
    }

    /** The kept answer, or null. */
    public Response cached() {
        CachedAnswer answer = CACHE.get(getCacheKey());
        return answer == null ? null
                : answer.response.newBuilder().body(ResponseBody.create(answer.bytes, answer.type)).build();
    }

    private static class CachedAnswer {
        final Response response;
        final MediaType type;
        final byte[] bytes;

        CachedAnswer(Response response, MediaType type, byte[] bytes) {
            this.response = response;
            this.type = type;
            this.bytes = bytes;
        }
    }
}
