/*
 * Keeps one application context and the last toast in static fields; init must run first, since
 * every show call returns silently while no application is set. Each public call goes through the
 * private show, which cancels the previous toast before making the next one.
 */
package com.pellerex.hst.ui.widget;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 全局 Toast：同一时间只显示一条，新的替换旧的
 */
public class CustomToast {
    private static Application app;
    private static Toast toast;

    public static void init(Application application) {
        app = application;
    }

    public static void show(CharSequence message, int duration) {
        show(message, duration, false);
    }

    /**
     * 居中显示的提示
     */
    public static void showStyled(CharSequence message, int duration) {
        show(message, duration, true);
    }

    public static void showRes(int resId, int duration) {
        if (app != null) {
            show(app.getText(resId), duration, false);
        }
    }

    private static void show(CharSequence message, int duration, boolean centered) {
        // Null or empty messages are dropped, so an empty string never produces a blank toast.
        if (app == null || message == null || message.length() == 0) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(app, message, duration);
        if (centered) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
