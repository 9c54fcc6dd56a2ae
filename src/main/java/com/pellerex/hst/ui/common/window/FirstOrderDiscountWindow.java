/*
 * Builds a first-order discount prompt from a discount fraction and an optional expiry timestamp,
 * and on confirm opens the member page url from the global config. Like the other prompts, it
 * falls back to the top activity when the context is not an Activity. It shows nothing once a set
 * expiry has passed.
 */
package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.NumStringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 首单优惠（推送而来）：折扣与截止时间；去看看打开会员页。
 */
public class FirstOrderDiscountWindow {
    private final Context context;
    private final long expireTime;
    private final double discount;

    public FirstOrderDiscountWindow(Context context, long expireTime, double discount) {
        this.context = context;
        this.expireTime = expireTime;
        this.discount = discount;
    }

    public void show() {
        Context host = context instanceof Activity ? context : ActivityStackManager.getInstance().getTopActivity();
        // An expireTime of 0 or less means no deadline; only a positive time already behind the
        // clock suppresses the dialog. Because && binds tighter than ||, the null host check
        // stands on its own.
        if (host == null || expireTime > 0 && expireTime < System.currentTimeMillis()) {
            return;
        }
        // The fraction is scaled by 10 for the zhe-style label: a discount of 0.85 becomes 8.5,
        // which getPrettyNumber formats.
        String message = "首单专享" + NumStringUtil.INSTANCE.getPrettyNumber(discount * 10) + "折优惠";
        if (expireTime > 0) {
            // The deadline is formatted to the minute in the device time zone, with a fixed China
            // locale for the pattern.
            message += "\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(expireTime)) + "前有效";
        }
        new CommonDialog.Builder(host).setMessage(message).setListener(new ButtonClickListener() {
            @Override
            public void confirm(View v) {
                // The config or its url group may be null; in that case confirm does nothing.
                if (Env.configBean != null && Env.configBean.getUrl() != null) {
                    CommonWebActivity.goWeb(Env.configBean.getUrl().getUserMember());
                }
            }
        }).setRightText("去看看").setLeftText("知道了").create().show();
    }
}
