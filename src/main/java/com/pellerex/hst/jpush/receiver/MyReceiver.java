/*
 * Handles broadcasts from the JPush push library by switching on the intent action. Custom
 * messages are parsed into a JPushMessageBean and routed by type: to EventBus subscribers, to a
 * toast, or to a first-order discount window, and then to NotifyDispatcher. A tapped notification
 * launches MainActivity if no activity stack exists, then sends any "link" in the extras to
 * UrlRouter. The other actions are only logged. Any exception thrown in a branch is caught at the
 * end of onReceive, so the rest of that branch is skipped.
 */
package com.pellerex.hst.jpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pellerex.hst.api.bean.JPushMessageBean;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.window.FirstOrderDiscountWindow;
import com.pellerex.hst.ui.window.NotifyDispatcher;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.ToastUtils;
import com.qiniu.android.utils.StringUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */

public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag used by every log call in this receiver and in printBundle.
     */
    private static final String TAG = "JIGUANG-Example";
    private String lastMessage = "";
    private RxTimer helper = new RxTimer();

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The extras are expanded by printBundle only to build this log line.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
                // The message is a JSON string. When parsing yields null, no routing and no notify
                // dispatch happen for this broadcast.
                JPushMessageBean jPushMessageBean = JsonUtils.fromJson(bundle.getString("cn.jpush.android.MESSAGE"), JPushMessageBean.class);
                if (jPushMessageBean != null) {
                    if (jPushMessageBean.getType().equals("toast_msg")){//若tpye为toast_msg，则弹出吐司
                        // In the foreground the bean goes to EventBus subscribers, and the return
                        // skips the NotifyDispatcher call below.
                        if(CommonUtils.isAppActive(context) || CommonUtils.isAppVisible(context)) {
                            EventBus.getDefault().post(jPushMessageBean);
                            return;
                        } else {
                            // In the background only the title is toasted, and control then falls
                            // through to the notify dispatch.
                            ToastUtils.show(jPushMessageBean.getTitle());
                        }

                    } else if (jPushMessageBean.getType().equals("first_order_discount_msg")){
                        //首单优惠推送,弹出首单优惠窗口
                        JPushMessageBean.extra extra = JsonUtils.fromJson(jPushMessageBean.getExtra(), JPushMessageBean.extra.class);
                        // The extra field is itself JSON and is parsed a second time. The discount
                        // text becomes a double, so "8.5" gives 8.5. Non-numeric text throws, and
                        // the outer catch then skips both the window and the dispatch.
                        new FirstOrderDiscountWindow(HstApplication.getCurrentContext(), extra.getExpireTime(), Double.parseDouble(extra.getDiscount())).show();
                    } else {
                        // Every other type, including unknown ones, is posted unchanged to
                        // EventBus subscribers.
                        EventBus.getDefault().post(jPushMessageBean);
                    }
                    // This is reached for the discount type, for other types, and for toast_msg
                    // only when the app is in the background.
                    NotifyDispatcher.INSTANCE.dispatch(jPushMessageBean.getNotify());
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                bundle.getString("cn.jpush.android.HTML_PATH");

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                //jpush 杀进程后，点击jpush进入此处
                if (ActivityStackManager.getInstance().getActivityStack() == null) {
                    BuriedPointUtil.INSTANCE.openApp("push");
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtras(bundle);
                    // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP
                    // removes activities above an existing MainActivity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
                // Link routing runs whether or not MainActivity was just launched.
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                if (!StringUtils.isNullOrEmpty(extras)) {
                    JSONObject jsonObject = new JSONObject(extras);
                    // JSONObject.getString throws when "link" is missing, so extras without a link
                    // end in the outer catch and no routing happens.
                    String link = jsonObject.getString("link");
                    if (!StringUtils.isNullOrEmpty(link)) {
                        UrlRouter.handleUrl(context, link, true, null);
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // When the extra is absent, the state is reported as false.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each bundle entry adds a line of the form "\nkey:K, value:V". The EXTRA entry instead
        // adds one line per JSON key, so EXTRA {"link":"a","id":"3"} adds two lines, such as
        // "key:cn.jpush.android.EXTRA, value: [link - a]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                // Notification ID and connection flag are read with typed getters so that their
                // primitive values print.
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    // An empty or missing EXTRA adds no lines and only logs a notice.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON adds no lines for that key, but the loop goes on with
                    // the other keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other value is printed through string concatenation, so a null value
                // prints "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }
}
