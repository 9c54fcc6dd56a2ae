/*
 * Turns blankj KeyboardUtils' soft-input height changes into show and hide callbacks.
 */
package com.pellerex.hst.util;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Tells when the soft keyboard of an activity opens (with its height) and closes.
 */
public final class KeyboardHeightUtils {

    private KeyboardHeightUtils() {
    }

    public static void register(Activity activity, KeyboardHeightListener listener) {
        // A one-element array lets the lambda keep the last shown height, so onKeyboardHide gets
        // the keyboard's height instead of 0.
        final int[] lastHeight = {0};
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            // Any positive height counts as shown, so a height change while the keyboard is open
            // calls onKeyboardShow again.
            if (height > 0) {
                lastHeight[0] = height;
                listener.onKeyboardShow(height);
            } else {
                listener.onKeyboardHide(lastHeight[0]);
                lastHeight[0] = 0;
            }
        });
    }

    public interface KeyboardHeightListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }
}
