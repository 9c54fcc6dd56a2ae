/*
 * Static helpers that show short messages, mostly by forwarding to CustomToast with a short or
 * long duration. show, showSuccess, showError and showFailure add no behaviour of their own: the
 * first goes to showShort and the other three all go to showStyled, so they look the same. The
 * context parameters of show(Context, …) and showLongRes are ignored. Only showLayoutToast and
 * showFormatError build platform Toasts directly from the given context.
 */
package com.pellerex.hst.util;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pellerex.hst.ui.widget.CustomToast;

/**
 * 提示工具类
 */
public class ToastUtils {
    /**
     * Set once, when the class is first loaded.
     */
    static long startTime = System.currentTimeMillis();

    private ToastUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 初始化
     *
     * @param app Application
     */
    public static void init(Application app) {
        CustomToast.init(app);
    }

    /**
     * 短时间显示Toast
     *
     * @param message 字符串
     */
    public static void showShort(CharSequence message) {
        CustomToast.show(message, Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示Toast
     *
     * @param message 字符串
     */
    public static void showStyled(CharSequence message) {
        CustomToast.showStyled(message, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence message) {
        showShort(message);
    }

    public static void show(Context context, CharSequence message) {
        showShort(message);
    }

    public static void showSuccess(CharSequence message) {
        showStyled(message);
    }

    public static void showError(CharSequence message) {
        showStyled(message);
    }

    public static void showFailure(CharSequence message) {
        showStyled(message);
    }

    /**
     * 短时间显示Toast
     *
     * @param resId 字符串的资源ID
     */
    public static void showShortRes(int resId) {
        CustomToast.showRes(resId, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示Toast
     *
     * @param message 字符串
     */
    public static void showLong(CharSequence message) {
        CustomToast.show(message, Toast.LENGTH_LONG);
    }

    public static void showLongRes(Context context, int resId) {
        CustomToast.showRes(resId, Toast.LENGTH_LONG);
    }

    /**
     * 自定义布局Toast
     */
    public static void showLayoutToast(Context context, int layoutId) {
        // Inflated with a null root, so layout parameters on the layout's root element are not
        // applied; the toast is centred with no offset.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 自定义数据类型错误
     * 长时间显示Toast
     */
    public static void showFormatError(Context context) {
        // A null context skips the toast without any error.
        if (context != null) {
            Toast.makeText(context, "服务器返回的数据格式不对,请联系开发人员！", Toast.LENGTH_LONG).show();
        }
    }
}
