/*
 * Lets callers implement Animator.AnimatorListener by overriding only the callbacks they need;
 * each of the four callbacks defaults to doing nothing.
 */
package com.pellerex.hst.ui.common.listener;

import android.animation.Animator;

public interface DefaultAnimatorListener extends Animator.AnimatorListener {

    @Override
    default void onAnimationStart(Animator animation) {
    }

    @Override
    default void onAnimationEnd(Animator animation) {

    }

    @Override
    default void onAnimationCancel(Animator animation) {
    }

    @Override
    default void onAnimationRepeat(Animator animation) {

    }
}
