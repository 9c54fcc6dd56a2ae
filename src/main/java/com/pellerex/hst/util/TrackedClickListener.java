/*
 * Decorates a View.OnClickListener; the delegate must not be null, since onClick calls it
 * unconditionally after reporting the view to TraceTagAspectj.
 */
package com.pellerex.hst.util;

import android.view.View;

import com.pellerex.hst.aspectj.TraceTagAspectj;

/**
 * 点击时先上报点击事件，再交给原监听器处理
 */
public class TrackedClickListener implements View.OnClickListener {

    private View.OnClickListener delegate;

    public TrackedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onClick(View v) {
        TraceTagAspectj.INSTANCE.onClickEvent(v);
        delegate.onClick(v);
    }

}
