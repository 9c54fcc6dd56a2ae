/*
 * Runs third-party login through UMShareAPI.getPlatformInfo and reports the result to an
 * AuthCallback as a JSON object with openId, platform and accessToken. of binds the instance to
 * the activity that receives platform results. The auth methods pass a numeric platform code,
 * which fetchLoginInfo maps to a SHARE_MEDIA value. getInstance falls back to an instance with a
 * null activity when of was never called.
 */
package com.pellerex.hst.util;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyAuth {
    public static final String TAG = "JpushAuthUtil";
    private static ThirdPartyAuth instance;
    private final Activity activity;

    private ThirdPartyAuth(Activity activity) {
        this.activity = activity;
    }

    /** 此界面的第三方登录（各平台的结果回调到此界面）。 */
    public static ThirdPartyAuth of(Activity activity) {
        instance = new ThirdPartyAuth(activity);
        return instance;
    }

    public static ThirdPartyAuth getInstance() {
        // The fallback is not stored, so each call made before of returns a fresh instance.
        return instance != null ? instance : new ThirdPartyAuth(null);
    }

    public void authWeChat(AuthCallback cb) {
        fetchLoginInfo(activity, 10, cb);
    }

    public void authWeibo(AuthCallback cb) {
        fetchLoginInfo(activity, 2, cb);
    }

    public void authQq(AuthCallback cb) {
        fetchLoginInfo(activity, 3, cb);
    }

    /** QQ 和微博的结果经友盟（fetchLoginInfo）返回：不需要它们自己 SDK 的回调处理。 */
    public IUiListener getTencent() {
        return null;
    }

    public SsoHandler getWeiboHandler(Activity activity) {
        return null;
    }

    public static void fetchLoginInfo(final Activity activity, final int platform, AuthCallback cb) {
        final SHARE_MEDIA media;
        // Only codes 10, 3 and 2 are mapped; any other code passes a null media to
        // getPlatformInfo.
        switch (platform) {
            case 10:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case 3:
                media = SHARE_MEDIA.QQ;
                break;
            case 2:
                media = SHARE_MEDIA.SINA;
                break;
            default:
                media = null;
        }

        new UMShareAPI().getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                LogUtils.verbose(TAG, "onComplete:" + platform + ",action:" + action + ",data:" + map.keySet());

                String accessToken = map.get("accessToken");
                String id = map.get("openid");
                // 新浪微博获取用户数据，这个地方的openId是通过uid字段获取的，比较特殊
                if (share_media == SHARE_MEDIA.SINA)
                    id = map.get("uid");
                if (cb != null) {
                    try {
                        JSONObject loginInfo = new JSONObject();
                        loginInfo.put("openId", id);
                        // The platform field is the numeric code as a string, so authWeibo sends
                        // "2" and authWeChat sends "10".
                        loginInfo.put("platform", String.valueOf(platform));
                        loginInfo.put("accessToken", accessToken);
                        cb.auth(loginInfo);
                    } catch (JSONException e) {
                        // A JSON failure is only printed, so the callback receives neither auth
                        // nor error in that case.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Error and cancel only notify the callback; with a null callback the outcome is
                // dropped.
                if (cb != null) cb.error();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (cb != null) cb.cancel();
            }
        });
    }

    public static void clear() {
    }

    public interface AuthCallback {
        void auth(JSONObject loginInfo);

        void cancel();

        void error();
    }
}
