/*
 * Turns image-loading progress callbacks into an RxJava stream: each onProgress value is passed
 * straight to the held emitter as its next item.
 */
package com.pellerex.hst.ui.common.adapter;

import com.pellerex.hst.glide.progress.ProgressListener;

import io.reactivex.ObservableEmitter;

public final class ProgressEmitterListener implements ProgressListener {
    public final ObservableEmitter emitter;

    public ProgressEmitterListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onProgress(int progress) {
        this.emitter.onNext(progress);
    }
}
