// The app's own ad library, its core: receives a result read from the ad database.
package com.dalnerio.core.db.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailed();

    void onFinish();
}
