package com.pellerex.hst.util.wallpager.system;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/** What kind of device the app runs on (maker, large screens). */
public final class RomUtil {

    private RomUtil() {
    }

    /** A tablet or an unfolded foldable: the smallest width is 600dp or more. */
    public static boolean isLargeScreen(Context context) {
        if (context == null) return false;
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.smallestScreenWidthDp != Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED) {
            return configuration.smallestScreenWidthDp >= 600;
        }
        int size = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The device maker, lower case ("xiaomi", "huawei", ...). */
    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }
}
