package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滚动中不把触摸分发给子 View 的 ScrollView：一旦开始拖动，子 View 不再收到点击，父布局也不会拦截
 */
public class NoDispatchScrollView extends ScrollView {
    private boolean dragging;

    public NoDispatchScrollView(Context context) {
        super(context);
    }

    public NoDispatchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDispatchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        if (intercept) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept || dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(ev);
    }
}
