// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: its log.
package cn.jiguang.jgssp.util;

import android.util.Log;

public final class ADJgLogUtil {
    private ADJgLogUtil() {
    }

    public static void d(String msg) {
        Log.d("ADJgSdk", String.valueOf(msg));
    }
}
