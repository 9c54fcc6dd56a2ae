/*
 * LiveData for one-off events. setValue raises a shared pending flag, and each observer is wrapped
 * so that it fires only when it manages to clear that flag.
 */
package com.pellerex.hst.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只分发一次的 LiveData：每次 setValue 只通知一次，用于导航、提示等一次性事件
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, t -> {
            // All wrappers share one flag, so after a single setValue only the first wrapper to
            // run passes the value on. A later re-delivery of the same value, such as to a page
            // that subscribes again, finds the flag cleared and drops it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag is raised before the superclass dispatches, so the wrappers triggered by this
        // dispatch already see it set.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * 无数据的事件
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
