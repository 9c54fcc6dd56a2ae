/*
 * Result callback: onSuccess must be implemented, while failure and error default to doing
 * nothing.
 */
package com.pellerex.hst.api;

public interface Callback2<T> {
    void onSuccess(T result);

    default void onFailure(String msg) {
    }

    default void onError(Exception e) {
    }
}
