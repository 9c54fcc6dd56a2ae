/*
 * Converts between dp, sp and pixels using the context's display metrics. Every dp-to-px overload,
 * under all its names, ends in dp2px(Context, float), and px2dp does the reverse with the same
 * rounding.
 */
package com.pellerex.hst.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp / px conversions (DensityUtil's callers use this class too).
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest for non-negative values: 10 dp at density
        // 2.75 gives 27.5 + 0.5, truncated to 28 px.
        return (int) (dp * density(context) + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int px2dp(Context context, float px) {
        // Same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10 dp.
        return (int) (px / density(context) + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        return px2dp(context, (float) px);
    }

    public static float spToPx(Context context, float sp) {
        // Unlike the dp methods, this returns an unrounded float. applyDimension with the SP unit
        // scales by the user's font size setting as well as by density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
