// Stand-in for the core of the app's own ad library (com.dalnerio.core), missing from the sources: receives a result read from the ad database.
package com.dalnerio.core.db.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailed();

    void onFinish();
}
