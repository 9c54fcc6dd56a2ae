/*
 * Static helpers that start an activity of a given class through an explicit Intent. They can add
 * extras, a new-task flag, launch options or a request code, and then finish the caller when
 * isFinished is true. The startActivity overloads, the Bundle overload of start, launch and
 * startActivityNoExtras only forward to start, startWithExtras or startWithOptions. Where
 * finishing casts the context to Activity, a non-Activity context with isFinished true throws
 * ClassCastException after the new activity has already been started.
 */
package com.pellerex.hst.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.ui.common.activity.MainActivity;

public class ActivityUtil {

    public static void start(Context context, Class<?> cls, boolean isFinished) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
        if (isFinished) {
            ((Activity) context).finish();
        }
    }

    /**
     * Here finishing is guarded: it happens only when the context is an Activity and never for
     * MainActivity, so MainActivity stays under the new screen even when the caller asks to
     * finish.
     */
    public static void startWithExtras(Context context, Class<?> cls, boolean isFinished, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (isFinished && !(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    public static void startWithOptions(Context context, Class<?> cls, boolean isFinished, Bundle bundle, Bundle options) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent, options);
        if (isFinished) {
            ((Activity) context).finish();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
     * context, start the activity; the bundle may be null here.
     */
    public static void startNewTask(Context context, Class<?> cls, boolean isFinished, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (isFinished) {
            ((Activity) context).finish();
        }
    }

    /**
     * The extra is added only when both name and value are non-empty, so the target must cope with
     * it being absent.
     */
    public static void startWithExtra(Context context, Class<?> cls, boolean isFinished, String name, String value) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(name))
            intent.putExtra(name, value);
        context.startActivity(intent);
        if (isFinished)
            ((Activity) context).finish();
    }

    /**
     * Starting through the fragment routes the result to that fragment's onActivityResult with
     * requestCode; the separate activity supplies the Intent's context and is the one that gets
     * finished.
     */
    public static void startFragmentForResult(Fragment fragment, Activity activity, Class<?> cls, boolean isFinished, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
        if (isFinished) {
            activity.finish();
        }
    }

    /**
     * The context must be a BaseActivity, since it is cast to call startActivityForResult, and the
     * result returns to that activity.
     */
    public static void startActivityForResult2(Context context, Class<?> cls, boolean isFinished, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        ((BaseActivity) context).startActivityForResult(intent, requestCode);
        if (isFinished)
            ((Activity) context).finish();
    }

    public static void startActivity(Context context, Class<?> cls, boolean isFinished) {
        start(context, cls, isFinished);
    }

    public static void startActivity(Context context, Class<?> cls, boolean isFinished, Bundle bundle) {
        startWithExtras(context, cls, isFinished, bundle);
    }

    public static void startActivity(Context context, Class<?> cls, boolean isFinished, Bundle bundle, Bundle options) {
        startWithOptions(context, cls, isFinished, bundle, options);
    }

    public static void start(Context context, Class<?> cls, boolean isFinished, Bundle bundle) {
        startWithExtras(context, cls, isFinished, bundle);
    }

    public static void launch(Context context, Class<?> cls, boolean isFinished) {
        start(context, cls, isFinished);
    }

    public static void startActivityNoExtras(Context context, Class<?> cls, boolean isFinished) {
        start(context, cls, isFinished);
    }

    /** 从任意 context（推送、deep link）打开界面：不是 Activity 时用新任务栈。 */
    public static void replaceActivity(Context context, Class<?> cls, boolean isFinished, Bundle bundle) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, cls);
            if (bundle != null)
                intent.putExtras(bundle);
            context.startActivity(intent);
            if (isFinished)
                ((Activity) context).finish();
        } else {
            startNewTask(context, cls, isFinished, bundle);
        }
    }
}
