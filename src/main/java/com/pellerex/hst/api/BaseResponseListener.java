/*
 * Routes the onFailure message from Callback2 to onFail, so implementers handle failures there.
 */
package com.pellerex.hst.api;

/**
 * 请求结果回调：失败时回调 onFail
 */
public interface BaseResponseListener<T> extends Callback2<T> {
    void onFail(String msg);

    @Override
    default void onFailure(String msg) {
        onFail(msg);
    }
}
