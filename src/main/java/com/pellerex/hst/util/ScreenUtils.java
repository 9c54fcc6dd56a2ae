/*
 * Reads screen measurements from a Context's resources: width and height in pixels from the
 * display metrics, the status bar height looked up by resource name, and dp conversions that all
 * hand off to DensityUtils.dp2px, the int overloads widening dp to float first.
 */
package com.pellerex.hst.util;

import android.content.Context;

/**
 * Screen sizes (ScreenUtil's callers use this class too).
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, so the method then answers
        // 0 instead of failing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return DensityUtils.dp2px(context, (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dp2px(context, (float) dp);
    }
}
