/*
 * Builds an ad request from app, device and network details, posts it to the ad endpoint and keeps
 * the returned banner ads in an in-memory queue. initData fills the parameter maps once the config
 * has a client IP, and until that succeeds updataDate calls initData again; after that, updataDate
 * only refreshes the network fields and the request tag. getAD keeps one request in flight at a
 * time and chains requests until two or more ads are queued; getADAndRemove hands ads out from the
 * front. adClickEvent reports the click to the ad's monitor URLs, then tries the deep link, and
 * otherwise opens the click URL in CommonWebActivity.
 */
package com.pellerex.hst.manage

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import com.pellerex.hst.api.API
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.manage.bean.ADBean
import com.pellerex.hst.manage.bean.ADDataBean
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.event.AdLoadedEvent
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.LogUtils
import com.pellerex.hst.util.NetworkUtils
import com.pellerex.hst.util.StringUtils2
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object ADBannerManage {
    const val TAG = "ADBannerManage"
    private val appMap: MutableMap<String, String> = HashMap()
    private val deviceMap: MutableMap<String, String> = HashMap()
    private val netMap: MutableMap<String, String> = HashMap()
    /**
     * Request body; it holds appMap, deviceMap and netMap by reference, so later edits to netMap
     * reach the next request without putting them into map again.
     */
    val map: MutableMap<String, Any> = HashMap()
    /**
     * Queue of received ads; getADAndRemove takes from index 0 and responses append at the end.
     */
    var adBeans: MutableList<ADBean> = mutableListOf()
    /**
     * True while a getAD request is in flight; both callbacks clear it so the next getAD can send.
     */
    var isInitData = false
    /**
     * Cached user agent, so initData creates a WebView only while this is still empty.
     */
    var ua = ""
    /**
     * Set only after initData has put all three sub-maps into map; getAD sends nothing while it is
     * false.
     */
    var isGetDateing = false
    fun initData() {
        appMap["appid"] = "A_220923UJWQA"
        appMap["slotid"] = "S_H_2lnirumN"
        appMap["name"] = "chuzhan"
        appMap["pkgname"] = "com.pellerex.hst"
        appMap["orientation"] = "1"
        if (StringUtils2.isEmpty(ua)) {
            ua = WebView(HstApplication.getContext()).settings.userAgentString
        }
        deviceMap["ua"] = ua
        deviceMap["os"] = "0"
        // The oaid key is left out when empty rather than sent blank.
        if (StringUtils2.isNotEmpty(AppSdkInitializer.oaid)) {
            deviceMap["oaid"] = AppSdkInitializer.oaid
        }
        deviceMap["imei"] = CommonUtils.getIMEI(HstApplication.getContext())
        deviceMap["wifi_mac"] = ""
        deviceMap["can_deeplink"] = "1"
        deviceMap["rom_version"] = ""
        deviceMap["dpi"] = HstApplication.getContext().resources.displayMetrics.densityDpi
            .toString()
        deviceMap["osv"] = Build.VERSION.RELEASE
        deviceMap["sw"] = CommonUtils.getScreenWidth(HstApplication.getContext()).toString()
        deviceMap["sh"] = CommonUtils.getScreenHeight(HstApplication.getContext()).toString()
        deviceMap["model"] = Build.MODEL
        deviceMap["brand"] = Build.MANUFACTURER
        // Without a client IP the request is not assembled: fetchConfig is called, isGetDateing
        // stays false and a later getAD retries the whole build.
        if (Env.configBean != null && StringUtils2.isNotEmpty(Env.configBean.clientIp)) {
            netMap["ip"] = Env.configBean.clientIp
            netMap["operator"] = "1"
            // Network type codes map to strings; any type not listed, including no connection,
            // becomes "other".
            when (NetworkUtils.getNetworkType(HstApplication.getContext())) {
                NetworkUtils.TYPE_2G -> netMap["network"] = "2g"
                NetworkUtils.TYPE_3G -> netMap["network"] = "3g"
                NetworkUtils.TYPE_4G -> netMap["network"] = "4g"
                NetworkUtils.TYPE_5G -> netMap["network"] = "5g"
                NetworkUtils.TYPE_WIFI -> netMap["network"] = "wifi"
                else -> {
                    netMap["network"] = "other"
                }
            }
            netMap["mac"] = NetworkUtils.getMac(HstApplication.getContext())
            map["app"] = appMap
            map["device"] = deviceMap
            map["tag"] = CommonUtils.getRequestId()
            map["ver"] = "2.3.4"
            map["net"] = netMap
            isGetDateing = true
        } else {
            HstApplication.fetchConfig()
        }
    }

    /**
     * 刷新请求参数中随网络变化的部分
     */
    fun updataDate() {
        // Before the first full build only initData runs, which either completes the maps or asks
        // for config again.
        if (!isGetDateing) {
            initData()
            return
        }
        if (Env.configBean != null && StringUtils2.isNotEmpty(Env.configBean.clientIp)) {
            netMap["ip"] = Env.configBean.clientIp
            when (NetworkUtils.getNetworkType(HstApplication.getContext())) {
                NetworkUtils.TYPE_2G -> netMap["network"] = "2g"
                NetworkUtils.TYPE_3G -> netMap["network"] = "3g"
                NetworkUtils.TYPE_4G -> netMap["network"] = "4g"
                NetworkUtils.TYPE_5G -> netMap["network"] = "5g"
                NetworkUtils.TYPE_WIFI -> netMap["network"] = "wifi"
                else -> {
                    netMap["network"] = "other"
                }
            }
            netMap["mac"] = NetworkUtils.getMac(HstApplication.getContext())
            // A new request id per refresh, so each request carries its own tag.
            map["tag"] = CommonUtils.getRequestId()
        } else {
            HstApplication.fetchConfig()
        }
    }

    fun getAD() {
        // Guards in order: ads switched off globally, banner flag in config not 1, two or more ads
        // already queued, a request already running.
        if (Env.isCloseAD()) {
            return
        }
        if (Env.configBean != null && Env.configBean.adsConfigAndroid.adsBanner != 1) {
            return
        }
        if (adBeans.size >= 2) {
            return
        }
        if (isInitData) {
            return
        }
        // Errors while refreshing are only printed; whether a request goes out is decided by
        // isGetDateing below.
        try {
            updataDate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!isGetDateing) {
            return
        }
        // Set before enqueue, so a getAD call made during the request returns at the isInitData
        // check.
        isInitData = true
        var url = API.adUrl
        // The test environment posts to a fixed test host instead of API.adUrl.
        if (API.env == API.AppEnv.test) url = "https://api.test.hrmobi.cn/ads"
        val JSON = "".toMediaTypeOrNull()
        val requestBody = JsonUtils.toJson(map).toRequestBody(JSON)
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .post(requestBody)
            .build()
        // Sent asynchronously; the callbacks run on an OkHttp thread, not the caller's.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                isInitData = false
                Log.d(TAG, "getAD()请求失败======" + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // Cleared before parsing so that the chained getAD below is not blocked by its own
                // flag.
                isInitData = false
                try {
                    val string = response.body?.string()
                    LogUtils.log(TAG, "请求成功======$string")
                    val adDataBean =
                        JsonUtils.fromJson(string, ADDataBean::class.java)
                    // Example: an empty queue and a reply with one ad give size 1, so getAD runs
                    // again; a second one-ad reply gives size 2 and the chain stops. AdLoadedEvent
                    // is posted after each non-empty reply, and an empty reply posts nothing.
                    if (adDataBean.ads.isNotEmpty()) {
                        adBeans.addAll(adDataBean.ads)
                        if (adBeans.size < 2) {
                            getAD()
                        }
                        EventBus.getDefault().post(AdLoadedEvent())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getADAndRemove(): ADBean? {
        // Starts a refill first, but the request is asynchronous, so the ad returned comes only
        // from ads already queued; null when the queue is empty.
        if (adBeans.size <= 2) {
            getAD()
        }
        if (adBeans.size == 0) return null else {
            val adBean = adBeans[0]
            adBeans.removeAt(0)
            return adBean
        }
    }

    /**
     * 广告点击
     */
    fun adClickEvent(
        mContext: Context,
        ad: ADBean,
        adWidth: Int,
        adHeight: Int,
        downX: Float,
        downY: Float,
        upX: Float,
        upY: Float
    ) {
        //点击上报
        pushEvent(mContext, ad, 1, adWidth, adHeight, downX, downY, upX, upY)
        // The deep link is opened only when hasApplication finds an activity for it; a missing
        // handler or an exception reports code 9 and falls through to the web page.
        if (StringUtils2.isNotEmpty(ad.dpurl)) {
            try {
                if (hasApplication(mContext, ad.dpurl)) {
                    val uri = Uri.parse(ad.dpurl)
                    mContext.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    //拉起成功率监测
                    pushEvent(mContext, ad, 10, adWidth, adHeight, downX, downY, upX, upY)
                    // A successful deep link skips opening the click URL.
                    return
                } else {
                    //拉起失败率监测
                    pushEvent(mContext, ad, 9, adWidth, adHeight, downX, downY, upX, upY)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                //拉起失败率监测
                pushEvent(mContext, ad, 9, adWidth, adHeight, downX, downY, upX, upY)
            }
        }
        //打开网页
        val bundle = Bundle()
        // The click URL goes to CommonWebActivity under this bundle key.
        bundle.putString("CommonWebActivity_weburl", ad.clkurl)
        ActivityUtil.startActivity(
            mContext, CommonWebActivity::class.java, false, bundle
        )
    }

    /**
     * 上报
     * @param pushEvent 1点击 9拉起失败 10拉起成功
     */
    fun pushEvent(
        mContext: Context,
        ad: ADBean,
        pushEvent: Int,
        adWidth: Int,
        adHeight: Int,
        downX: Float,
        downY: Float,
        upX: Float,
        upY: Float
    ) {
        // Marks the ad as reported even when no monitor has a matching event type.
        ad.pushEvent = true
        // Only URL lists whose event type equals the pushEvent code are sent; each URL in such a
        // list gets its own request.
        for ((eventType, urls) in ad.monitors) {
            if (eventType == pushEvent) {
                for (u in urls) {
                    // Case-sensitive macro replacement: width and height are passed through
                    // DensityUtils.dipToPx, the start time is the current epoch milliseconds, and
                    // the coordinates use Float.toString, so a downX of 12.5f becomes "12.5".
                    val reportUrl = u.replace(
                        "__ad_width__",
                        "" + DensityUtils.dipToPx(mContext, adWidth),
                        false
                    ).replace(
                            "__ad_height__",
                            "" + DensityUtils.dipToPx(mContext, adHeight),
                            false
                        ).replace(
                            "__event_time_start__",
                            System.currentTimeMillis().toString(),
                            false
                        ).replace(
                            "__down_x__",
                            downX.toString() + "",
                            false
                        ).replace(
                            "__down_y__",
                            downY.toString() + "",
                            false
                        ).replace(
                            "__up_x__",
                            upX.toString() + "",
                            false
                        ).replace(
                            "__up_y__",
                            upY.toString() + "",
                            false
                        )
                    // Each report is sent on its own and independently of the others.
                    pushEventToHr(reportUrl)
                }
            }
        }
    }

    /**
     * GET report whose result is only logged; nothing is retried and the caller is never told the
     * outcome.
     */
    private fun pushEventToHr(url: String) {
        val request: Request = Request.Builder()
            .url(url).build()
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(10000, TimeUnit.SECONDS)
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d(TAG, "pushEvent()请求失败==" + e.message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Reads the body to a string only for the log line.
                Log.d(TAG, "pushEvent()请求成功======" + response.body?.string())
            }
        })
    }

    /**
     * Builds a VIEW intent whose data is the schema argument followed by "://" and asks
     * PackageManager for matching activities; returns true when at least one activity matches.
     */
    private fun hasApplication(context: Context, schema: String): Boolean {
        val manager = context.packageManager
        val action = Intent(Intent.ACTION_VIEW)
        action.data = Uri.parse("$schema://")
        val list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER)
        return list != null && list.size > 0
    }
}
