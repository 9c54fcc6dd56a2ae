package com.pellerex.hst.util;

import android.content.Context;
import android.os.Bundle;

/** Opens a screen with extras; the same as {@link ActivityUtil}, under the name the web and login code use. */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void start(Context context, Class<?> cls, boolean isFinished, Bundle bundle) {
        ActivityUtil.startWithExtras(context, cls, isFinished, bundle);
    }

    public static void startActivity(Context context, Class<?> cls, boolean isFinished, Bundle bundle) {
        ActivityUtil.startWithExtras(context, cls, isFinished, bundle);
    }
}
