// Stand-in for Tencent's captcha SDK (com.tencent.captchasdk, not served by a registry here): the
// captcha dialog. There is no captcha to solve here: showing it passes at once with a stand-in ticket
// (ret 0), so that the flows behind the captcha (posting a comment) go on to the server.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void show() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("ret", 0);
                result.put("appid", appId == null ? "" : appId);
                result.put("ticket", "stand-in-ticket");
                result.put("randstr", "stand-in-randstr");
            } catch (JSONException e) {
                // cannot happen
            }
            listener.onVerifyCallback(result);
        });
    }
}
