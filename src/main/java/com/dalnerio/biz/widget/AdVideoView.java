// The app's own ad library: its video view, a frame that holds an ad's video view and lets it go on release.
package com.dalnerio.biz.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class AdVideoView extends FrameLayout {
    public AdVideoView(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
