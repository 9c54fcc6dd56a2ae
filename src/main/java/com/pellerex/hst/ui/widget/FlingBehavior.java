/*
 * App bar behavior that halts an ongoing app bar fling as soon as a new touch goes down. It does
 * this by reading a private scroller from a superclass through reflection and aborting its
 * animation. It also stops a fling coming from the scrolling child once the app bar offset is back
 * at zero, and leaves interception itself to the parent behavior.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FlingBehavior extends AppBarLayout.Behavior {

    private static final int MAX_FLING_COUNT = 3;
    private boolean flinging;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return abortFlingOnDown(parent, (AppBarLayout) child, ev);
    }

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // TYPE_NON_TOUCH marks nested scrolling driven by a fling rather than a finger; once the
        // offset is 0, meaning the app bar is fully expanded, that nested scroll is stopped before
        // the parent handles it.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }


    /**
     * 收到MotionEvent.ACTION_DOWN事件时，用反射取得Behavior中的mScroller并结束其滑动动画。
     */
    public boolean abortFlingOnDown(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The abort happens before super decides on interception, so a touch that starts a
                // drag meets a scroller that has already stopped.
                Object obj = getSuperField(this,"mScroller");
                if (obj != null && obj instanceof OverScroller) {
                    ((OverScroller) obj).abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onInterceptTouchEvent(parent, abl, ev);
    }

    /**
     * 通过反射读取父类的父类中声明的私有变量，失败时返回null
     */
    private Object getSuperField(Object target, String name) {
        Object result = null;
        try {
            // getClass returns the runtime class, so the lookup starts two levels above it, and
            // getDeclaredField sees only fields declared on that exact class; any failure is
            // printed and yields null, and the caller then skips the abort.
            Field field = target.getClass().getSuperclass().getSuperclass().getDeclaredField(name);
            field.setAccessible(true);
            result = field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
