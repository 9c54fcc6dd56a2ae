package com.pellerex.hst.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Calls back once, on the main thread, when the given time is over; a new start replaces the
 * running one.
 */
public class CountdownTimer {

    private Disposable disposable;

    public void start(long milliseconds, TimerCallback callback) {
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (callback != null) callback.action(System.currentTimeMillis());
                }, Throwable::printStackTrace);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    public interface TimerCallback {
        void action(long timestamp);
    }
}
