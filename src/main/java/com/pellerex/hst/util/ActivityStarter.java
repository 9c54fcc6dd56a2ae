package com.pellerex.hst.util;

import android.content.Context;

/** Opens a screen; the same as {@link ActivityUtil}, under the name the mine page uses. */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void startActivity(Context context, Class<?> cls, boolean isFinished) {
        ActivityUtil.start(context, cls, isFinished);
    }
}
