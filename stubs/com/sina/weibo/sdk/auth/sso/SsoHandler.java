// Stand-in for the SSO handler of the older Weibo SDK (com.sina.weibo.sdk.auth.sso; the Weibo SDK served
// today, io.github.sinaweibosdk:core 11+, no longer has it): hands the Weibo app's activity result to a
// sign-in under way. There is no Weibo app here (the app's Weibo sign-in goes through the Umeng stand-in).
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

public class SsoHandler {
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
