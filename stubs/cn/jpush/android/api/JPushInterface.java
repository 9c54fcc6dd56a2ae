// Stand-in for the JPush SDK (cn.jpush): no push server is reachable here; it keeps the alias the app sets.
// Its action and extra names are the SDK's: a push reaches the app as a broadcast of these to the app's package.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The user tapped a push's notification; its custom fields are a JSON object in {@link #EXTRA_EXTRA}. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}
