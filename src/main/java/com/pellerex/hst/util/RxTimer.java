package com.pellerex.hst.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One-shot and repeating timers on RxJava 2; the action runs on the main thread with the count
 * of ticks (0 for a one-shot). A new start cancels the previous one of the same RxTimer.
 */
public class RxTimer {

    private Disposable disposable;

    /** Runs the action once after the given milliseconds. */
    public void timer(long milliseconds, RxAction action) {
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (action != null) action.action(number);
                }, Throwable::printStackTrace);
    }

    /** Same as {@link #timer}: runs the action once after the given milliseconds. */
    public void schedule(long milliseconds, RxAction action) {
        timer(milliseconds, action);
    }

    /** Same as {@link #timer}: runs the action once after the given milliseconds. */
    public void start(long milliseconds, RxAction action) {
        timer(milliseconds, action);
    }

    /** Runs the action every given milliseconds, until {@link #cancel()}. */
    public void interval(long milliseconds, RxAction action) {
        cancel();
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (action != null) action.action(number);
                }, Throwable::printStackTrace);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** True when nothing is pending (never started, done or cancelled). */
    public boolean isDisposed() {
        return disposable == null || disposable.isDisposed();
    }

    /** True when no timer is running, so a new one may start. */
    public boolean isIdle() {
        return isDisposed();
    }

    public interface RxAction {
        void action(long number);
    }
}
