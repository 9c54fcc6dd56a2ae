// Stand-in for Tencent's captcha SDK (com.tencent.captchasdk, not served by a registry here): the
// verification result ({"ret":0,"ticket":..,"randstr":..} on a pass).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
