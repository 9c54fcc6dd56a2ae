/*
 * Shows a two-button prompt that a reward is waiting and, on confirm, opens the given url in the
 * in-app web page. show picks a host for the dialog first: the stored context if it is an
 * Activity, else the topmost tracked activity.
 */
package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.StringUtils2;

/**
 * 领取钻石：提示有钻石可领，去领取打开领取页（链接里的 url）。
 */
public class DiamondDialog {
    private final Context context;
    private final String url;

    public DiamondDialog(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void show() {
        Context host = context instanceof Activity ? context : ActivityStackManager.getInstance().getTopActivity();
        // With no Activity to host it, show returns without doing anything.
        if (host == null) {
            return;
        }
        new CommonDialog.Builder(host).setMessage("你有钻石待领取").setListener(new ButtonClickListener() {
            @Override
            public void confirm(View v) {
                // A null or empty url makes confirm open nothing.
                if (StringUtils2.isNotEmpty(url)) {
                    CommonWebActivity.goWeb(url);
                }
            }
        }).setRightText("去领取").setLeftText("稍后").create().show();
    }
}
