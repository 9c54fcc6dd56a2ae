package com.pellerex.hst.util;

import android.app.Activity;
import android.view.WindowManager;

import java.util.Stack;

/**
 * The activities that are alive, in the order they were created (BaseActivity pushes itself in
 * onCreate and removes itself in onDestroy); the top one is the newest.
 */
public final class ActivityStackManager {

    private static volatile ActivityStackManager instance;

    /** Null until the first activity is pushed: the app has no screen yet. */
    private Stack<Activity> activityStack;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void pushActivity(Activity activity) {
        if (activity == null) return;
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.remove(activity);
        activityStack.push(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /** The newest activity, or null when there is none. */
    public Activity getTopActivity() {
        if (activityStack == null || activityStack.isEmpty()) return null;
        return activityStack.lastElement();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    public boolean hasActivity(Class<?> cls) {
        if (activityStack == null) return false;
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) return true;
        }
        return false;
    }

    /** Finishes every activity (logout, exit). */
    public void finishAll() {
        if (activityStack == null) return;
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activityStack.clear();
    }

    /**
     * An input field of the top screen is about to open the keyboard: the window resizes so the
     * input stays above the keyboard.
     */
    public void onInputStart() {
        Activity top = getTopActivity();
        if (top != null && top.getWindow() != null) {
            top.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
