/*
 * Turns clicks on a View into RxJava items: the constructor installs the click listener, and
 * subscribe stores the emitter that each click is passed to.
 */
package com.pellerex.hst.util;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * View点击事件的被观察者
 */
public class ViewClickObservable implements ObservableOnSubscribe<View> {

    private ObservableEmitter emitter;

    public ViewClickObservable(View view){
        view.setOnClickListener(new TrackedClickListener(v -> {
            emitClick(v);
        }));
    }

    private void emitClick(View view){
        // The emitter is null until subscribe runs, and each new subscribe replaces it.
        emitter.onNext(view);
    }

    @Override
    public void subscribe(ObservableEmitter<View> emitter) throws Exception {
        this.emitter = emitter;
    }
}
