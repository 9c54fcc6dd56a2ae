/*
 * Resizes an activity's root content view to the height of the window's visible display frame
 * whenever a global layout pass changes that height, such as when the soft keyboard shows or
 * hides. attach only stores the instance. observeLayout must run after the content view is set so
 * the first child of android.R.id.content exists, and it captures that view and its FrameLayout
 * params for the layout callback.
 */
package com.pellerex.hst.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardResizer {
    /**
     * Most recently attached instance; detach clears it along with the activity.
     */
    private static KeyboardResizer current;
    private Activity activity;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int lastHeight;

    public KeyboardResizer(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardResizer attach(Activity activity) {
        current = new KeyboardResizer(activity);
        return current;
    }

    public void observeLayout() {
        contentView =
                ((FrameLayout) activity.findViewById(android.R.id.content))
                        .getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> onLayoutChanged());

        contentParams =
                (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void onLayoutChanged() {
        resizeContent();
    }

    private void resizeContent() {
        int visibleHeight = getVisibleHeight();
        int visibleWidth = getVisibleWidth();
        // lastHeight starts at 0, so the first pass always resizes. The new height, root height
        // minus (root height minus visible height), equals the visible height: root 2000 and
        // visible 1200 give 1200.
        if (visibleHeight != lastHeight) {
            int heightSpace =
                    contentView.getRootView().getHeight() - visibleHeight;
            int widthSpace =
                    contentView.getRootView().getWidth() - visibleWidth;
            // 可见区域高度变化，调整内容高度
            contentParams.height = contentView.getRootView().getHeight() - heightSpace;
            contentView.requestLayout();

            lastHeight = visibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private int getVisibleWidth() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.right - r.left;
    }

    public void detach() {
        activity = null;
        current = null;
    }
}
