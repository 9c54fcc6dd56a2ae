package com.pellerex.hst.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;

/** App-wide actions of the mine page and the score window. */
public final class AppHelper {

    private AppHelper() {
    }

    /** Opens the app's page in the phone's app store (the web page when there is no store). */
    public static void openMarket() {
        Activity top = ActivityStackManager.getInstance().getTopActivity();
        Context context = top != null ? top : HstApplication.getContext();
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            if (top == null) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException none) {
                ToastUtils.showShort("未找到应用市场");
            }
        }
    }

    /** Reloads the account and the app's data from the server (the mine page's default command). */
    public static void initAppData(Object value) {
        Env.refreshEnv(false);
    }
}
