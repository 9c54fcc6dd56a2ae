package com.pellerex.hst.util;

import android.app.Activity;

import com.pellerex.hst.api.API;
import com.pellerex.hst.api.UserApi;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

/**
 * Uploads a picture (avatar, custom emoji, picture to search by, pictures of a web page) to Qiniu: asks
 * the server for an upload token of the picture's type ({@code /app/common/imageToken}; the image-search
 * token for a picture to search by), puts the bytes with the Qiniu SDK and hands back the picture's URL.
 * The token answer holds {@code token}, optionally {@code key}, {@code domain} (the URL prefix of the
 * uploaded files) and {@code uploadHost} (the upload host, when not Qiniu's default).
 */
public class QiniuUpService {
    private static volatile QiniuUpService instance;

    /** The upload's outcome. A failure to get a token comes as {@link #onFail(String)}, a failed upload as {@link #onFail(int)}. */
    public interface OnQiniuUploadListener {
        void onSuccess(String url, ResponseInfo info, JSONObject response);

        default void onFail(String message) {
        }

        default void onFail(int status) {
            onFailure(status);
        }

        default void onFailure(int status) {
        }
    }

    public static QiniuUpService getInstance() {
        if (instance == null) {
            synchronized (QiniuUpService.class) {
                if (instance == null) {
                    instance = new QiniuUpService();
                }
            }
        }
        return instance;
    }

    /** Uploads a picture to search by. */
    public void upload(byte[] data, String fileName, OnQiniuUploadListener listener) {
        requestToken(UserApi.getImgSearchToken, null, data, fileName, false, listener);
    }

    /** Uploads a picture of the given token type (avatar, emoji, ...), with a loading view when asked. */
    public void upload(byte[] data, String fileName, Integer tokenType, boolean showLoading, OnQiniuUploadListener listener) {
        requestToken(UserApi.getFaceToken, tokenType, data, fileName, showLoading, listener);
    }

    private void requestToken(String url, Integer tokenType, byte[] data, String fileName, boolean showLoading,
                              OnQiniuUploadListener listener) {
        API.RequestBuilder2<JSONObject> builder = API.<JSONObject>newRequest(url)
                .addParam("fileName", fileName)
                .onSuccess(tokenData -> put(tokenData, data, fileName, listener))
                .onError2(e -> {
                    if (listener != null) listener.onFail(e.getMessage());
                });
        if (tokenType != null) {
            builder.addParam("type", tokenType);
        }
        Activity top = ActivityStackManager.getInstance().getTopActivity();
        if (showLoading && top != null) {
            builder.withLoading(top, true);
        }
        builder.execute(JSONObject.class);
    }

    private void put(JSONObject tokenData, byte[] data, String fileName, OnQiniuUploadListener listener) {
        String token = tokenData == null ? null : tokenData.optString("token", null);
        if (token == null || token.isEmpty()) {
            if (listener != null) listener.onFail("上传凭证获取失败");
            return;
        }
        String key = tokenData.optString("key", fileName);
        String domain = tokenData.optString("domain", "");
        String uploadHost = tokenData.optString("uploadHost", "");
        UploadManager manager = uploadHost.isEmpty()
                ? new UploadManager()
                : new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{uploadHost})).useHttps(uploadHost.startsWith("https")).build());
        manager.put(data, key, token, (uploadedKey, info, response) -> {
            if (listener == null) return;
            if (info != null && info.isOK()) {
                String name = response != null ? response.optString("key", uploadedKey) : uploadedKey;
                String url = domain.isEmpty() ? name : (domain.endsWith("/") ? domain + name : domain + "/" + name);
                listener.onSuccess(url, info, response);
            } else {
                listener.onFail(info == null ? -1 : info.statusCode);
            }
        }, null);
    }
}
