/*
 * Turns an OkGo response into the caller's requested type by reading the server's JSON envelope of
 * success, code, msg and data. On success, data becomes a NullObject, raw text, a JSONObject or
 * JSONArray, or an object built by JsonUtils. On failure it throws, and API's observer handles the
 * exception. Responses from one configured URL skip parsing altogether.
 */
package com.pellerex.hst.api;

import android.text.TextUtils;

import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.exception.BizException;
import com.pellerex.hst.api.exception.LoginRequiredException;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.LogUtils;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseConverter<T> implements Converter<T> {
    private Class<T> type;

    public ResponseConverter(Class<T> type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        return parseResponse(response, type);
    }

    /**
     * Returns null when no type is given or the response has no body.
     */
    private T parseResponse(Response r, Class<T> t) throws Exception {
        if (t == null) {
            return null;
        }
        ResponseBody body = r.body();
        if (body == null) {
            return null;
        }
        // An OkHttp body can be read only once, so everything below works from this string.
        String json = body.string();
        String url = r.request().url().toString();
        LogUtils.log("服务端返回-->" + url,"--"+json+"--" + t.toString());

       // Once Env.configBean is set, a response whose URL contains its browse-time record address
       // is not parsed and yields NullObject.
       if(!com.blankj.utilcode.util.StringUtils.isEmpty(url))
        if((Env.configBean != null &&url.contains(Env.configBean.getBrowseTimeRecordUrl()))){
             return (T)(new NullObject());
       }

        // A body that is not a JSON object throws JSONException here, which fails the request.
        JSONObject root = new JSONObject(json);

        String requestId = root.optString("requestId", "");
        int code = root.optInt("code", 0);
        // optString returns object or array data as JSON text, which the branches below parse
        // again.
        String data = root.optString("data", "");
        boolean success = root.optBoolean("success", false);
        String msg = root.optString("msg", "未知错误");
        if (success) {
            // Example: {"success":true,"data":""}, or a missing data field, returns NullObject,
            // which API's observer turns into null.
            if (TextUtils.isEmpty(data)) {
                return (T) new NullObject();
            }
            if (t == String.class) {
                return (T) data;
            }
            if (JSONObject.class.isAssignableFrom(t)) {
                return (T) (new JSONObject(data));
            } else if (JSONArray.class.isAssignableFrom(t)) {
                return (T) (new JSONArray(data));
            }
            if (t != null) {
                return JsonUtils.fromJson(data, t);
            } else {
                return (T) new NullObject();
            }
        } else {
            // The listed codes fall through to the throw below; any other code, including 0 when
            // code is missing, raises IllegalStateException with the code in its message.
            switch (code) {
                case 1:
                case 2:
                case 3:
                    break;
                case 4:      //请重新登录
                    break;
                case 40001:
                case 40002:
                    break;
                default:
                    throw new IllegalStateException("错误代码：" + code);
            }

            // Code 4 becomes LoginRequiredException, which makes API open the login screen; the
            // other listed codes become BizException carrying msg and code.
            throw code == 4 ? new LoginRequiredException(msg) : new BizException(msg, code);
        }
    }
}
