// Stand-in for the QQ SDK (com.tencent.tauth, not served by a registry here): there is no QQ app here, so no
// sign-in result ever comes back through an activity result (the app's QQ sign-in goes through the Umeng
// stand-in, com.umeng.socialize).
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /** Hands an activity result to the listener of a QQ sign-in; here there is never one of QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
