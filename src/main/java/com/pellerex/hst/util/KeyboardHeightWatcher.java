/*
 * Detects the soft keyboard opening and closing by measuring the height of the window's visible
 * display frame on each global layout pass of an activity's decor view. The constructor registers
 * the layout callback, and observe() then attaches the listener. previousHeight holds the last
 * accepted height: the first pass only records it, and later passes report a shrink or growth of
 * more than 200 pixels before storing the new height.
 */
package com.pellerex.hst.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    private View decorView;

    int previousHeight;
    private KeyboardHeightListener listener;

    public KeyboardHeightWatcher(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int currentHeight = rect.height();

                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }

                if (previousHeight == currentHeight) {
                    return;
                }

                // E.g. a previous height of 1800 and a current height of 1000 give a drop of 800,
                // which is above 200, so onKeyboardShown(800) is called.
                if (previousHeight - currentHeight > 200 || (previousHeight == 0
                )) {
                    if (listener != null) {
                        listener.onKeyboardShown(previousHeight - currentHeight);
                    }
                    previousHeight = currentHeight;
                    return;
                }

                // Changes of 200 or less leave previousHeight unchanged, so later small shifts are
                // still measured against the old baseline.
                if (currentHeight - previousHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(currentHeight - previousHeight);
                    }
                    previousHeight = currentHeight;
                }
            }
        });
    }

    private void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    public static void observe(Activity activity, KeyboardHeightListener listener) {
        new KeyboardHeightWatcher(activity).setListener(listener);
    }

    public interface KeyboardHeightListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
