// Stand-in for Umeng's share/sign-in SDK (com.umeng.socialize, not served by a registry here). There are
// no WeChat/QQ/Weibo apps here: a sign-in answers an error ("not installed"), unless a test has given the
// platform's answer with setPlatformInfoForTest (then it completes with that data).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> answers = new HashMap<>();

    public UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Only for tests: the data a platform's sign-in answers with (null: not installed again). */
    public static synchronized void setPlatformInfoForTest(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) answers.remove(platform);
        else answers.put(platform, new HashMap<>(data));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = answers.get(platform);
        }
        final Map<String, String> answer = data;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (answer != null) {
                listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(answer));
            } else {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("platform not installed"));
            }
        });
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        synchronized (UMShareAPI.class) {
            return answers.containsKey(platform);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
