// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: device metrics.
package cn.jiguang.jgssp.internal.util;

import android.content.res.Resources;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
