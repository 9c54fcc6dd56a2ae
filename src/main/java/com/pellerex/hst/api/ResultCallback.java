/*
 * The type parameter T is the data of a success; this is not AccountApi's ResultCallback, which
 * hands over a single String.
 */
package com.pellerex.hst.api;

/**
 * 请求结果回调：成功时给出数据，失败时给出提示
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(String msg);
}
