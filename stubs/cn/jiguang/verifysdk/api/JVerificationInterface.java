// Stand-in for the JVerification one-tap sign-in SDK (cn.jiguang.verifysdk). The SDK asks the carrier for the
// phone's own number; there is no carrier network here, so pre-login answers that one-tap sign-in is unavailable
// (the app then offers its other ways to sign in), unless a test has put a SIM with a number in the phone
// (setSimNumberForTest). Then its sign-in page shows, built from the app's UI config (the app's own views added
// to it), and its sign-in button hands the app a login token for that number. The token grants nothing by
// itself: the app sends it to its server (the backend stand-in), which turns it into the number, as the
// carrier's service does for the real server, and decides.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

public class JVerificationInterface {
    /** The SDK's code for a pre-login that could not get the number from the carrier. */
    public static final int CODE_PRELOGIN_FAILED = 7001;
    public static final int CODE_PRELOGIN_OK = 7000;
    public static final int CODE_LOGIN_OK = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_LOGIN_CANCELLED = 6002;
    /** The prefix of the stand-in's login tokens: the rest is the number in base64 (the backend stand-in reads it). */
    public static final String TOKEN_PREFIX = "jv-standin.";

    private static String simNumber;
    private static JVerifyUIConfig uiConfig;
    private static Dialog page;

    /** Only for tests: the number of the SIM in the phone (null: no SIM, one-tap sign-in unavailable). */
    public static void setSimNumberForTest(String number) {
        simNumber = number;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            if (simNumber != null) {
                listener.onResult(CODE_PRELOGIN_OK, "pre-login done");
            } else {
                listener.onResult(CODE_PRELOGIN_FAILED, "one-tap sign-in is unavailable");
            }
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** Shows the sign-in page: the masked number, the sign-in button and the app's own views. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        String number = simNumber;
        if (number == null || !(context instanceof Activity)) {
            listener.onResult(CODE_LOGIN_FAILED, "one-tap sign-in is unavailable", "");
            return;
        }
        dismissLoginAuthActivity();
        JVerifyUIConfig config = uiConfig != null ? uiConfig : new JVerifyUIConfig.Builder().build();
        Dialog dialog = new Dialog(context);
        RelativeLayout root = new RelativeLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView numberView = new TextView(context);
        numberView.setText(number.substring(0, 3) + "****" + number.substring(number.length() - 4));
        TextView loginButton = new TextView(context);
        loginButton.setText(config.logBtnText);
        loginButton.setOnClickListener(v -> {
            dismissLoginAuthActivity();
            listener.onResult(CODE_LOGIN_OK, TOKEN_PREFIX
                    + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "CM");
        });
        column.addView(numberView);
        column.addView(loginButton);
        root.addView(column);
        for (JVerifyUIConfig.CustomView custom : config.customViews) {
            if (custom.view.getParent() != null) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            if (custom.callback != null) {
                custom.view.setOnClickListener(v -> {
                    if (custom.finishFlag) {
                        dismissLoginAuthActivity();
                    }
                    custom.callback.onClicked(v.getContext(), v);
                });
            }
            root.addView(custom.view);
        }
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> listener.onResult(CODE_LOGIN_CANCELLED, "cancelled", ""));
        page = dialog;
        new Handler(Looper.getMainLooper()).post(dialog::show);
    }

    public static void dismissLoginAuthActivity() {
        Dialog shown = page;
        page = null;
        if (shown != null) {
            shown.setOnCancelListener(null);
            shown.dismiss();
        }
    }
}
