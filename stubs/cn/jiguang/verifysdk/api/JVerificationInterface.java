// Stand-in for the JVerification one-tap sign-in SDK (cn.jiguang.verifysdk): there is no carrier network here, so
// pre-login always answers that one-tap sign-in is unavailable (the app then offers its other ways to sign in).
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** The SDK's code for a pre-login that could not get the number from the carrier. */
    public static final int CODE_PRELOGIN_FAILED = 7001;

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_PRELOGIN_FAILED, "one-tap sign-in is unavailable");
        }
    }
}
