package com.pellerex.hst.util;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyAuth {
    public static final String TAG = "JpushAuthUtil";

    public static void fetchLoginInfo(final Activity activity, final int platform, AuthCallback cb) {
        final SHARE_MEDIA media;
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
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.verbose(TAG, "onComplete:" + platform + ",action:" + i + ",data:" + map.keySet());

                String accessToken = map.get("accessToken");
                String id = map.get("openid");
                // 新浪微博获取用户数据，这个地方的openId是通过uid字段获取的，比较特殊
                if (share_media == SHARE_MEDIA.SINA)
                    id = map.get("uid");
                if (cb != null) {
                    try {
                        JSONObject loginInfo = new JSONObject();
                        loginInfo.put("openId", id);
                        loginInfo.put("platform", String.valueOf(platform));
                        loginInfo.put("accessToken", accessToken);
                        cb.onSuccess(loginInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    public static void clear() {
    }

    public interface AuthCallback {
        void onSuccess(JSONObject jSONObject);

        void onCancel2();

        void onError3();
    }
}
