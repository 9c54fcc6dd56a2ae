package com.pellerex.hst.api;

/** The answer of an account call: its result, or the reason it failed. */
public interface ApiCallback {
    void onSuccess(Object result);

    void onFailure(String err);
}
