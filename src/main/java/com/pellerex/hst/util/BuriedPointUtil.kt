/*
 * Collects analytics events and reports them to Baidu StatService, Umeng MobclickAgent and an
 * Aliyun SLS log producer. One shared map holds device, user and session fields. init fills the
 * fixed fields, and notifyData refreshes network, user, theme, time and foreground state before
 * every SLS log. Each event method builds an ordered per-event map and passes it to sendLog, which
 * merges the shared fields with the event fields into one Log. While AppSdkInitializer.logClient
 * is null nothing goes to SLS, but the onEvent overloads still report to Baidu and Umeng.
 */
package com.pellerex.hst.util

import android.app.Activity
import android.content.Context
import android.os.Build
import com.aliyun.sls.android.producer.Log
import com.baidu.mobstat.StatService
import com.pellerex.hst.api.API
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.manage.AppSettings
import com.lzy.okgo.OkGo
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TimeZone

object BuriedPointUtil {
    private val TAG = "BuriedPointUtil"
    /**
     * Fields here are only added or overwritten, never removed. So a value such as userKey or
     * userId stays from an earlier refresh when a later one skips it.
     */
    private val basicProperties: HashMap<String, String> = HashMap()
    /**
     * openApp reports this as "1" or "0" and then clears it, so only the first open after it is
     * set counts as a first open.
     */
    var firstOpen = false
    /**
     * Time in milliseconds of the last click that onClickEvent accepted, used to drop clicks that
     * follow within 100 ms.
     */
    private var clickEventTime: Long = 0
    /**
     * Material codes already reported by onImpressionEvent; nothing in this object clears it.
     */
    val materialCodeList: MutableList<String> = ArrayList()

    /**
     * Must run before events are sent, because the device fields below are set only here; it ends
     * with notifyData so the changing fields are present too.
     */
    fun init() {
        basicProperties["deviceModel"] = Build.MODEL
        basicProperties["deviceType"] =
            if (CommonUtils.isTablet(HstApplication.getCurrentContext())) "pad" else "phone"
        // Stored as width x height, for example "1080x2340".
        basicProperties["screenSize"] = ScreenUtils.getScreenWidth(
            HstApplication.getCurrentContext()
        ).toString() + "x" + ScreenUtils.getScreenHeight(
            HstApplication.getCurrentContext()
        ).toString()
        basicProperties["os"] = "android"
        basicProperties["osVersion"] = Build.VERSION.SDK_INT.toString()
        basicProperties["timezone"] = TimeZone.getDefault().id
        basicProperties["version"] = CommonUtils.getAppVersionName()
        basicProperties["deviceId"] = CommonUtils.getDeviceId()
        if (API.env == API.AppEnv.test) {
            basicProperties["channel"] = ("android debug")
        } else {
            // Outside the test environment the channel key is set only when the channel is not
            // blank; otherwise no channel key is added.
            val appChannel = CommonUtils.getAppChannel()
            if(!appChannel.isNullOrBlank()){
                basicProperties["channel"] = appChannel
            }
        }
        notifyData()
    }

    fun notifyData() {
        // Without a log client the changing fields stay unset; sendLog calls this again on every
        // log, so they are filled once the client exists.
        if (AppSdkInitializer.logClient == null) {
            return
        }
        // 网络类型：1 wifi，2~5 对应 2g~5g，其余视为离线
        basicProperties["netType"] =
            when (NetworkUtils.getNetworkType(HstApplication.getCurrentContext())) {
                NetworkUtils.TYPE_2G -> "2g"
                NetworkUtils.TYPE_3G -> "3g"
                NetworkUtils.TYPE_4G -> "4g"
                NetworkUtils.TYPE_5G -> "5g"
                NetworkUtils.TYPE_WIFI -> "wifi"
                else -> "offline"
            }
        // The test environment reads the "hstudqa" cookie and others read "hstud"; an empty key
        // leaves any earlier userKey in place.
        if (API.env == API.AppEnv.test) {
            val userKey = OkGo.getInstance().cookieJar.getUserKey("hstudqa")
            if (userKey.isNotEmpty()) {
                basicProperties["userKey"] =
                    OkGo.getInstance().cookieJar.getUserKey("hstudqa")
            }
        } else {
            val userKey = OkGo.getInstance().cookieJar.getUserKey("hstud")
            if (userKey.isNotEmpty()) {
                basicProperties["userKey"] =
                    OkGo.getInstance().cookieJar.getUserKey("hstud")
            }
        }
        // apply is used here only as a null check: userId is set only when accountVo is present.
        Env.accountVo.apply {
            if (this != null) {
                basicProperties["userId"] = this.id.toString()
            }
        }

        if (CommonUtils.isDarkMode(HstApplication.getCurrentContext())) {
            basicProperties["theme"] = "dark"
        } else {
            basicProperties["theme"] = "normal"
        }
        // Set at send time, because sendLog refreshes it before each log.
        basicProperties["timestamp"] = System.currentTimeMillis().toString()
        basicProperties["state"] =
            if (CommonUtils.isAppForegroundProcess(HstApplication.getCurrentContext())) "frontend" else "backend"
    }

    /**
     * Baidu always gets the label. Umeng gets the two-argument form when the label is empty. The
     * same category and label then go to SLS as eventCategory and event.
     */
    fun onEvent(
        context: Context,
        eventCategory: String?,
        lable: String?
    ) {
        StatService.onEvent(context, eventCategory, lable)
        if (StringUtils2.isEmpty(lable)) {
            MobclickAgent.onEvent(context, eventCategory)
        } else {
            MobclickAgent.onEvent(context, eventCategory, lable)
        }
        otherEvent(context, eventCategory, lable, null)
    }

    /**
     * Same path as the three-argument overload, but extraData is passed on to SLS as JSON.
     */
    fun onEvent(
        context: Context,
        eventCategory: String?,
        lable: String?,
        extraData: Map<String, String>?
    ) {
        StatService.onEvent(context, eventCategory, lable)
        if (StringUtils2.isEmpty(lable)) {
            MobclickAgent.onEvent(context, eventCategory)
        } else {
            MobclickAgent.onEvent(context, eventCategory, lable)
        }
        otherEvent(context, eventCategory, lable, extraData)
    }

    fun trackEvent(context: Context, eventCategory: String?, lable: String?) {
        onEvent(context, eventCategory, lable)
    }

    fun trackEventWithParams(context: Context, eventCategory: String?, lable: String?, extraData: Map<String, String>?) {
        onEvent(context, eventCategory, lable, extraData)
    }

    /** 某个版块素材（我的页面的 banner）的曝光，同 [onImpressionEvent]。 */
    fun onEvent(objectType: String, objectId: String, page: String, section: String?, materialCode: String) {
        onImpressionEvent(objectType, objectId, page, section, materialCode)
    }

    /**
     * Page timing goes only to Baidu and Umeng, not to SLS.
     */
    fun onPageStart(context: Context, pageName: String) {
        StatService.onPageStart(context, pageName)
        MobclickAgent.onPageStart(pageName)
    }

    fun onPageEnd(context: Context, pageName: String) {
        StatService.onPageEnd(context, pageName)
        MobclickAgent.onPageEnd(pageName)
    }

    private fun sendLog(otherProperties: MutableMap<String, String>) {
        if (AppSdkInitializer.logClient == null) {
            return
        }
        // Refreshes the shared fields first, so each log carries the current network, user and
        // foreground state.
        notifyData()
        val log = Log()
        // Shared fields are put first and the event's own fields after them.
        for (key in basicProperties.keys) {
            log.putContent(key, basicProperties[key])
        }

        for (key in otherProperties.keys) {
            log.putContent(key, otherProperties[key])
        }
        AppSdkInitializer.logClient.addLog(log, 1)
    }

    /**
     * 页面事件，eventCategory = page
     * @param event
     * @param extraData
     * @param page
     * @param section
     */
    fun pageEvent(
        event: String,
        extraData: String,
        page: String,
        section: String,
    ) {
        // extraData is passed through as the caller's raw string and is not serialised again.
        val properties: MutableMap<String, String> = LinkedHashMap()
        properties["event"] = event
        properties["extraData"] = extraData
        properties["page"] = page
        properties["section"] = section
        properties["eventCategory"] = "page"
        sendLog(properties)
    }

    /**
     * 启动app，event = open_app
     * @param openBy 打开来源
     */
    fun openApp(openBy: String) {
        val extraData: MutableMap<String, String> = LinkedHashMap()
        extraData["firstOpen"] = if (firstOpen) "1" else "0"
        extraData["openBy"] = openBy

        val properties: MutableMap<String, String> = LinkedHashMap()
        properties["eventCategory"] = "app_lifecycle"
        properties["event"] = "open_app"
        properties["extraData"] = JsonUtils.toJson(extraData)
        sendLog(properties)

        // Cleared after the open log, so later opens in the same process report "0".
        firstOpen = false
        // 启动前台，也说明 返回了前台 也退出了后台 计算时长
        val useTime: Long =
            AppSettings.getInstance().exitAppTime - AppSettings.getInstance().openAppTime
        exitApp(useTime)
        AppSettings.getInstance().openAppTime = System.currentTimeMillis()
    }

    /**
     * app退出，event = exit_app
     * extraData 中 useTime 单位为秒
     */
    fun exitApp(useTime: Long) {
        // Skips when no open time is recorded or when the exit time is not later than the open
        // time.
        if (useTime > 0 && AppSettings.getInstance().openAppTime > 0) {
            val properties: MutableMap<String, String> = LinkedHashMap()
            properties["eventCategory"] = "app_lifecycle"
            properties["event"] = "exit_app"
            // Integer division truncates, so 1_999 ms reports useTime 1.
            properties["extraData"] = "{\"useTime\":" + useTime / 1000 + "}"
            sendLog(properties)
        }
    }

    /**
     * Carries no extra fields; the foreground or background state comes from notifyData's state
     * field.
     */
    fun toBackend() {
        val properties: MutableMap<String, String> = LinkedHashMap()
        properties["eventCategory"] = "app_lifecycle"
        properties["event"] = "to_backend"
        sendLog(properties)
    }

    fun toFrontend() {
        val properties: MutableMap<String, String> = LinkedHashMap()
        properties["eventCategory"] = "app_lifecycle"
        properties["event"] = "to_frontend"
        sendLog(properties)
    }

    /**
     * 点击事件，eventCategory = interact，event = click
     * @param x         触摸坐标
     * @param y         触摸坐标
     * @param text      文本
     * @param page      在哪个页面
     * @param section   在哪个模块
     */
    fun onClickEvent(
        x: String,
        y: String,
        text: String,
        page: String,
        section: String,
        objectType: String,
        objectId: String
    ) {
        // Example: with the last accepted click at 5_000 ms, a click at 5_080 ms is dropped.
        // Dropped clicks do not move the timestamp.
        if (System.currentTimeMillis() - clickEventTime < 100) {
            return
        }
        clickEventTime = System.currentTimeMillis()
        val extraData = LinkedHashMap<String, String>()
        extraData["x"] = x
        extraData["y"] = y
        // An empty text is left out of extraData rather than sent as an empty value.
        if (text.isNotEmpty()) {
            extraData["text"] = text
        }

        val properties: MutableMap<String, String> = LinkedHashMap()
        properties["extraData"] = JsonUtils.toJson(extraData)
        properties["eventCategory"] = "interact"
        properties["event"] = "click"
        properties["page"] = page
        properties["section"] = section
        properties["objectType"] = objectType
        properties["objectId"] = objectId
        sendLog(properties)
    }

    /**
     * 曝光事件，同一 materialCode 只上报一次（WORK_DETAIL_MIDDLE_AD 除外）
     */
    fun onImpressionEvent(
        objectType: String,
        objectId: String,
        page: String,
        section: String? = "",
        materialCode: String = ""
    ) {
        // An empty code is never added to the list, so impressions without a code are always
        // reported. WORK_DETAIL_MIDDLE_AD is reported on every call.
        if (materialCodeList.contains(materialCode) && materialCode != "WORK_DETAIL_MIDDLE_AD") {
            return
        }
        if (!StringUtils2.isEmpty(materialCode)) {
            materialCodeList.add(materialCode)
        }
        val properties: MutableMap<String, String> = LinkedHashMap()
        properties["eventCategory"] = "interact"
        properties["event"] = "impression"
        properties["objectType"] = objectType
        properties["objectId"] = objectId
        properties["section"] = section ?: ""
        properties["page"] = page
        properties["materialCode"] = materialCode
        sendLog(properties)
    }

    private fun otherEvent(
        context: Context,
        eventCategory: String?,
        event: String?,
        extraData: Map<String, String>?
    ) {
        // Null category or event is left out of the map rather than stored as an empty value.
        val properties: MutableMap<String, String> = LinkedHashMap()
        if (eventCategory != null) {
            properties["eventCategory"] = eventCategory
        }
        if (event != null) {
            properties["event"] = event
        }
        if (extraData != null) {
            properties["extraData"] = JsonUtils.toJson(extraData)
        }
        // page is the Activity's short class name, or empty for a non-Activity context.
        properties["page"] = getSimpleName(context)
        sendLog(properties)
    }

    // 取 Activity 类名中最后一个 "." 之后的部分
    private fun getSimpleName(context: Context): String {
        val name = if (context is Activity) {
            context.localClassName
        } else {
            ""
        }
        if (StringUtils2.isEmpty(name)) {
            return ""
        }
        // When there is no dot, lastIndexOf returns -1, so substring(0) keeps the whole name;
        // "ui.MainActivity" gives "MainActivity".
        return name.substring(name.lastIndexOf('.') + 1)
    }
}
