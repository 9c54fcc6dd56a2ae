/*
 * Keeps one process-wide loading dialog in two variants. show builds one positioned above centre
 * that closes on outside touch, and showSecondary builds one that does not; currentType records
 * which variant is cached, so switching variants rebuilds it. A dialog is shown only while its
 * owner activity's class matches the top activity from ActivityStackManager. The loading flag
 * blocks further shows until hide or dismissFor clears it; hide dismisses on the owner's UI thread
 * and drops the dialog when the top activity's class has changed.
 */
package com.pellerex.hst.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.pellerex.hst.R;

public class LoadingManager {

    protected Dialog dialog;
    protected AnimationDrawable animation;
    /**
     * Set before any dialog work and cleared only by hide or dismissFor, so a show that ends up
     * not displaying still blocks later shows.
     */
    private volatile boolean loading;
    /**
     * Only show checks this one-second throttle; showSecondary stamps it without checking.
     */
    private volatile long lastShowTime;

    private final int typeLoading = 0x3E9;
    private final int typeLoading2 = 0x3EA;
    private int currentType = typeLoading;

    private LoadingManager() {
    }

    /**
     * Lazy holder: INSTANCE is created once, when getInstance first loads this class, by JVM class
     * initialization.
     */
    private static class SingletonHolder {
        private static final LoadingManager INSTANCE = new LoadingManager();
    }

    public static final LoadingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void show(Context context) {

        Activity activity = getActivity(context);
        if (this.loading || activity == null) {
            return;
        }
        // A call within 1000 ms of the last stamp returns before loading is set.
        if (System.currentTimeMillis() - lastShowTime < 1000) {   // 限制调用频率
            return;
        }
        lastShowTime = System.currentTimeMillis();
        this.loading = true;
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        if (dialog != null && currentType == typeLoading) {
            // 检查当前的dialog是否和页面匹配，不匹配重新初始化
            Activity oldActivity = dialog.getOwnerActivity();
            if (oldActivity != null && topActivity != null) {
                // On a mismatch, hide nulls the dialog because the owner and top classes differ,
                // the throttle is reset, and the recursive call then builds a dialog for the given
                // context.
                if (oldActivity.getClass() != topActivity.getClass()) {
                    hide();
                    lastShowTime = 0;
                    show(context);
                    return;
                }
            }
        } else {
            currentType = typeLoading;
            dialog = new Dialog(context, R.style.dialog_activity);
            dialog.setContentView(R.layout.dialog_loading);
            Window d = dialog.getWindow();
            if (d != null) {
                d.setWindowAnimations(R.style.dialog_anim);
                WindowManager.LayoutParams p = d.getAttributes();
                int h = CommonUtils.getScreenHeight(context);
                // Offset from the window's default position: a 2000 px screen gives 1000 - 260 =
                // 740.
                p.y = (int) ((h / 2) - h * 0.13); // 距离中间点偏移13%的高度
                d.setAttributes(p);
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOwnerActivity(activity);
        }
        if (dialog != null) {
            Activity owenerActivity = dialog.getOwnerActivity();
            // A dialog just built for a context that is not of the top activity's class is kept
            // but not shown, and loading stays true.
            if (!activity.isFinishing() && topActivity != null && owenerActivity != null && !owenerActivity.isDestroyed() && !dialog.isShowing()) {
                // 仅当前activity与Loading的activity相同时才显示
                if (owenerActivity.getClass() == topActivity.getClass()) {
                    dialog.show();
                }
            }
        }
    }

    public void showSecondary(Context context) {
        LogUtils.verbose("showLoadingDialog2");
        Activity activity = getActivity(context);
        if (this.loading || activity == null) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        this.loading = true;
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        if (dialog != null && currentType == typeLoading2) {
            // 检查当前的dialog是否和页面匹配，不匹配重新初始化
            Activity oldActivity = dialog.getOwnerActivity();
            if (oldActivity != null && topActivity != null) {
                if (oldActivity.getClass() != topActivity.getClass()) {
                    hide();
                    lastShowTime = 0;
                    showSecondary(context);
                    return;
                }
            }
        } else {
            currentType = typeLoading2;
            dialog = new Dialog(context, R.style.dialog_activity);
            dialog.setContentView(R.layout.dialog_loading2);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOwnerActivity(activity);
        }
        if (dialog != null) {
            Activity owenerActivity = dialog.getOwnerActivity();
            if (!activity.isFinishing() && topActivity != null && owenerActivity != null && !owenerActivity.isDestroyed() && !dialog.isShowing()) {
                // 仅当前activity与Loading的activity相同时才显示
                if (owenerActivity.getClass() == topActivity.getClass()) {
                    // A failed show is printed and swallowed, leaving loading true until hide
                    // runs.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    public void hide() {
        LogUtils.verbose("hideLoadingDialog");
        if (dialog != null) {
            Activity activity = dialog.getOwnerActivity();
            loading = false;
            try {
                if (activity != null && dialog.isShowing()) {
                    // Captured so the posted dismiss targets this dialog even if the field is
                    // nulled below before the runnable runs.
                    Dialog shownDialog = dialog;
                    activity.runOnUiThread(() -> shownDialog.dismiss());
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            Activity curActivity = ActivityStackManager.getInstance().getTopActivity();
            if (curActivity != null && activity != null) { // 当前activity与Loading的activity不同时，释放dialog
                // If the class is unchanged, the dialog is kept for the next show to reuse.
                if (activity.getClass() != curActivity.getClass()) {
                    dialog = null;
                }
            }
        }
    }

    // 收回指定activity的Dialog
    public void dismissFor(Activity activity) {
        if (dialog != null) {
            Activity loadingAct = dialog.getOwnerActivity();
            // Compares classes, not instances, and dismisses on the calling thread rather than
            // posting the way hide does.
            if (loadingAct != null && loadingAct.getClass() == activity.getClass()) {
                loading = false;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        }
    }

    public void showLoading(Context context) {
        show(context);
    }

    /** 点击外部不能关闭的加载弹窗（带进度的请求）。 */
    public void showProgress(Context context) {
        showSecondary(context);
    }

    public void dismiss() {
        hide();
    }

    public void hideLoading(Activity activity) {
        dismissFor(activity);
    }

    public Activity getActivity(Context cx) {
        // Walks ContextWrapper base contexts until an Activity appears; returns null if the chain
        // ends anywhere else.
        if (cx == null) {
            return null;
        }
        if (cx instanceof Activity) {
            return (Activity) cx;
        } else if (cx instanceof ContextWrapper) {
            ContextWrapper cw = (ContextWrapper) cx;
            return getActivity(cw.getBaseContext());
        }
        return null;
    }
}
