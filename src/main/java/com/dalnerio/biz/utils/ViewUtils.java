// The app's own ad library: its view helpers.
package com.dalnerio.biz.utils;

import android.view.View;
import android.view.ViewGroup;

import com.dalnerio.biz.widget.AdVideoView;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Takes the view out of its parent, releasing it when it is an ad video view. */
    public static void release(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof AdVideoView) {
            ((AdVideoView) view).release();
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
