/*
 * Runs an endless translationY animation that moves the image 4 dp up and back while it is
 * attached and shown, and stops it otherwise. Attach, detach and visibility changes all route
 * through updateFloat or stopFloat, and a non-null, started floatAnimator marks the running state.
 */
package com.pellerex.hst.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 悬浮的打赏按钮：显示时上下缓缓浮动，隐藏或离开窗口时停下
 */
public class DonateFloatImageView extends AppCompatImageView {
    private static final long FLOAT_DURATION = 1200L;
    private ObjectAnimator floatAnimator;

    public DonateFloatImageView(Context context) {
        super(context);
    }

    public DonateFloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DonateFloatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateFloat();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFloat();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateFloat();
    }

    private void updateFloat() {
        // isShown also checks the ancestors' visibility, so hiding a parent stops the float as
        // well.
        if (isAttachedToWindow() && isShown()) {
            startFloat();
        } else {
            stopFloat();
        }
    }

    private void startFloat() {
        // A running animator is kept, so repeated visibility callbacks do not restart the motion
        // midway.
        if (floatAnimator != null && floatAnimator.isStarted()) {
            return;
        }
        float distance = 4 * getResources().getDisplayMetrics().density;
        // 0 to -distance and back to 0 ends where it started, so each 1.2 s repeat joins without a
        // jump; at density 3 the peak is 12 px up.
        floatAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -distance, 0f);
        floatAnimator.setDuration(FLOAT_DURATION);
        floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        floatAnimator.start();
    }

    private void stopFloat() {
        if (floatAnimator != null) {
            floatAnimator.cancel();
            floatAnimator = null;
            // Cancel leaves the view wherever the animation had moved it, so the offset is put
            // back to 0 here.
            setTranslationY(0f);
        }
    }
}
