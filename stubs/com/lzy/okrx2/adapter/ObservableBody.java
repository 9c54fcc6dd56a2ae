// Stand-in for OkRx2's body adapter (com.lzy.okrx2, not served): runs an OkGo request on OkHttp's own
// threads and emits the converted body; the cache modes decide what a failure or the cache gives.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.Request;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Turns one OkHttp call into an Observable that emits the converted body, with a cached body
 * emitted first or in its place, depending on the cache mode.
 */
public class ObservableBody<T> {

    public Observable<T> adapt(Request<T, ?> request) {
        return Observable.create(emitter -> {
            Call call = request.newCall();
            emitter.setCancellable(call::cancel);
            // Any mode not checked below just requests. A stored IF_NONE_CACHE_REQUEST entry still
            // requests here, unlike OkGo, which answers from that entry alone.
            CacheMode mode = request.getCacheMode();
            Response cached = mode == CacheMode.NO_CACHE ? null : request.cached();
            if (mode == CacheMode.FIRST_CACHE_THEN_REQUEST && cached != null) {
                emit(emitter, request, cached);
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (mode == CacheMode.REQUEST_FAILED_READ_CACHE && cached != null) {
                        emit(emitter, request, cached);
                        emitter.onComplete();
                    } else {
                        emitter.tryOnError(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        emit(emitter, request, request.remember(response));
                        emitter.onComplete();
                    } catch (IOException e) {
                        emitter.tryOnError(e);
                    }
                }
            });
        });
    }

    private void emit(ObservableEmitter<T> emitter, Request<T, ?> request, Response response) {
        try {
            T body = request.getConverter().convertResponse(response);
            if (!emitter.isDisposed()) {
                emitter.onNext(body);
            }
        } catch (Throwable e) {
            emitter.tryOnError(e);
        }
    }
}
