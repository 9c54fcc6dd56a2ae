/*
 * ADManage is a process-wide singleton that fetches ads from an ad server, queues them, hands them
 * out one at a time and reports click monitoring events. initData assembles the JSON request body
 * from app, device and network maps, but only once the config bean carries a client IP.
 * updateParams refreshes that body before each request. getAD posts it asynchronously and appends
 * returned ads to adBeans, while getADAndRemove drains that queue and triggers refills.
 * adClickEvent reports monitor URLs and then opens a deep link or a web page; a separate layout
 * call loads the first works-list ad.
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
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.api.API
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.manage.bean.ADBean
import com.pellerex.hst.manage.bean.ADDataBean
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.event.AdLoadedEvent
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.LogUtils
import com.pellerex.hst.util.NetworkUtils
import com.pellerex.hst.util.StringUtils2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

object ADManage {

    const val TAG = "ADManage"
    /**
     * Becomes true only when initData has built the full request body. Until then getAD sends
     * nothing, and updateParams runs a full initData instead of a refresh.
     */
    var isGetDateing = false
    /**
     * Set just before a request is enqueued and cleared in both callbacks, so getAD starts no
     * second request while one is pending.
     */
    var isInitData = false
    /**
     * Written only by parseWorksListFirstAd; an empty layout result leaves the previous value in
     * place.
     */
    var firstAd: BannerBean? = null
    /**
     * Ad queue: filled at the tail from the OkHttp response callback and taken from the head by
     * getADAndRemove.
     */
    var adBeans: MutableList<ADBean> = ArrayList()
    /**
     * Filled from a WebView on the first initData and reused on every later call.
     */
    var ua = ""
    private val appMap = HashMap<String, String>()
    private val deviceMap = HashMap<String, String>()
    private val netMap = HashMap<String, String>()

    /**
     * Request body. It holds the same appMap, deviceMap and netMap instances, so later edits by
     * updateParams reach the body without reassigning the entries.
     */
    val map: MutableMap<String, Any> = HashMap()
    fun initData() {
        appMap["appid"] = "YOUR_APP_ID"
        appMap["slotid"] = "YOUR_SLOT_ID"
        appMap["name"] = "sampleapp"
        appMap["pkgname"] = "com.pellerex.hst"
        appMap["orientation"] = "1"
        // A WebView is constructed only while ua is still empty.
        if (StringUtils2.isEmpty(ua)) {
            ua = WebView(HstApplication.getContext()).settings.userAgentString
        }
        deviceMap["ua"] = ua
        deviceMap["os"] = "0"
        if (StringUtils2.isNotEmpty(AppSdkInitializer.oaid)) {
            deviceMap["oaid"] = AppSdkInitializer.oaid
        }
        deviceMap["imei"] = CommonUtils.getIMEI(HstApplication.getContext())
        deviceMap["wifi_mac"] = ""
        deviceMap["can_deeplink"] = "1"
        deviceMap["rom_version"] = ""
        deviceMap["dpi"] = HstApplication.getContext().getResources().getDisplayMetrics().densityDpi.toString()
        deviceMap["osv"] = Build.VERSION.RELEASE
        deviceMap["sw"] = CommonUtils.getScreenWidth(HstApplication.getContext()).toString()
        deviceMap["sh"] = CommonUtils.getScreenHeight(HstApplication.getContext()).toString()
        deviceMap["model"] = Build.MODEL
        deviceMap["brand"] = Build.MANUFACTURER
        val entity = Env.configBean
        // Without a client IP nothing is assembled and isGetDateing stays false, so getAD returns
        // without sending; fetchConfig is asked to load the config for a later attempt.
        if (null != entity && StringUtils2.isNotEmpty(entity.getClientIp())) {
            netMap["ip"] = entity.getClientIp()
            netMap["operator"] = "1"
            // Maps the NetworkUtils type constant to the string sent in the request; unknown types
            // become "other".
            when (NetworkUtils.getNetworkType(HstApplication.getContext())) {
                NetworkUtils.TYPE_2G -> netMap["network"] = "2g"
                NetworkUtils.TYPE_3G -> netMap["network"] = "3g"
                NetworkUtils.TYPE_4G -> netMap["network"] = "4g"
                NetworkUtils.TYPE_5G -> netMap["network"] = "5g"
                NetworkUtils.TYPE_WIFI -> netMap["network"] = "wifi"
                else -> netMap["network"] = "other"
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
     * After the first successful initData, only the network fields and the tag are refreshed; the
     * app and device maps stay as first built.
     */
    private fun updateParams() {
        if (!isGetDateing) {
            initData()
            return
        }
        val entity = Env.configBean
        if (null != entity && StringUtils2.isNotEmpty(entity.getClientIp())) {
            netMap["ip"] = entity.getClientIp()
            when (NetworkUtils.getNetworkType(HstApplication.getContext())) {
                NetworkUtils.TYPE_2G -> netMap["network"] = "2g"
                NetworkUtils.TYPE_3G -> netMap["network"] = "3g"
                NetworkUtils.TYPE_4G -> netMap["network"] = "4g"
                NetworkUtils.TYPE_5G -> netMap["network"] = "5g"
                NetworkUtils.TYPE_WIFI -> netMap["network"] = "wifi"
                else -> netMap["network"] = "other"
            }
            netMap["mac"] = NetworkUtils.getMac(HstApplication.getContext())
            map["tag"] = CommonUtils.getRequestId()
        } else {
            HstApplication.fetchConfig()
        }
    }

    /**
     * Order matters: ads disabled by config, a request already pending, or an unbuilt request body
     * each stop the call before any network work.
     */
    fun getAD() {
        if (Env.configBean != null && Env.configBean.isDisableAd()) {
            return
        }
        if (isInitData) {
            return
        }
        // Exceptions from parameter building are swallowed; the isGetDateing check below decides
        // whether to continue.
        try {
            updateParams()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!isGetDateing) {
            return
        }
        isInitData = true
        var url = ""
        if (API.env == API.AppEnv.test) {
            url = "https://api.test.hrmobi.cn/ads"
        } else {
            url = API.adUrl
        }
        // The whole map, nested maps included, is serialised by JsonUtils into the POST body.
        val requestBody = RequestBody.create("".toMediaTypeOrNull(), JsonUtils.toJson(map))
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .post(requestBody)
            .build()
        // Both callbacks run on an OkHttp worker thread, not the caller's thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Cleared before parsing so the refill call to getAD below is not blocked by its
                // own guard.
                isInitData = false
                try {
                    val responseBody = response.body
                    val string = responseBody?.string()
                    LogUtils.d(TAG, "请求成功======$string")
                    val adDataBean = JsonUtils.fromJson<ADDataBean>(string, ADDataBean::class.java)
                    if (adDataBean.ads.isNotEmpty()) {
                        adBeans.addAll(adDataBean.ads)
                        // Example: the queue is empty and one ad arrives, so size is 1 and a
                        // further request is sent. With two or more ads queued, no refill is made.
                        // AdLoadedEvent is posted after every non-empty batch.
                        if (adBeans.size < 2) {
                            getAD()
                        }
                        EventBus.getDefault().post(AdLoadedEvent())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                isInitData = false
                Log.d(TAG, "getAD()请求失败======" + e.message)
            }
        })
    }

    /**
     * Fire-and-forget GET used for monitor URLs; the result is only logged. The read timeout value
     * is given in seconds.
     */
    fun pushEvent(url: String) {
        val okHttpClient = OkHttpClient.Builder().readTimeout(10000L, TimeUnit.SECONDS).build()
        val request = Request.Builder().url(url).build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                Log.d(TAG, "pushEvent()请求成功======" + responseBody?.string())
            }

            override fun onFailure(call: Call, e: IOException) {
                Log.d(TAG, "pushEvent()请求失败==" + e.message)
            }
        })
    }

    /**
     * Requests more ads when 2 or fewer remain. That request is asynchronous, so the ad returned
     * comes from the current queue: with an empty queue the call starts a fetch and still returns
     * null.
     */
    fun getADAndRemove(): ADBean? {
        if (adBeans.size <= 2) {
            getAD()
        }
        if (adBeans.isEmpty()) {
            return null
        }
        val ad = adBeans[0]
        adBeans.removeAt(0)
        return ad
    }

    // Monitor event types: 1 = click, 10 = deep link opened, 9 = deep link failed
    fun adClickEvent(mContext: Context, ad: ADBean, ad_width: Int, ad_height: Int, down_x: Float, down_y: Float, up_x: Float, up_y: Float) {
        // The click monitors always fire first. A resolvable deep link is opened and reported with
        // type 10, and the method returns. An empty, unresolvable or failing deep link falls
        // through to opening clkurl in CommonWebActivity; the last two are reported with type 9.
        pushClickEvent(mContext, ad, 1, ad_width, ad_height, down_x, down_y, up_x, up_y)
        if (StringUtils2.isNotEmpty(ad.dpurl)) {
            try {
                if (hasApplication(mContext, ad.dpurl)) {
                    val uri = Uri.parse(ad.dpurl)
                    mContext.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    pushClickEvent(mContext, ad, 10, ad_width, ad_height, down_x, down_y, up_x, up_y)
                    return
                } else {
                    pushClickEvent(mContext, ad, 9, ad_width, ad_height, down_x, down_y, up_x, up_y)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                pushClickEvent(mContext, ad, 9, ad_width, ad_height, down_x, down_y, up_x, up_y)
            }
        }
        val bundle = Bundle()
        bundle.putString("CommonWebActivity_weburl", ad.clkurl)
        ActivityUtil.startActivity(mContext, CommonWebActivity::class.java, false, bundle)
    }

    /**
     * Every URL under each monitor entry whose type equals eventType is filled in and sent as its
     * own request. Width and height are converted from dp to px, the time is the current epoch
     * millis, and the touch coordinates are inserted unchanged.
     */
    private fun pushClickEvent(context: Context, bean: ADBean, eventType: Int, width: Int, height: Int, downX: Float, downY: Float, upX: Float, upY: Float) {
        for ((type, urls) in bean.monitors) {
            if (type == eventType) {
                for (s in urls) {
                    var value = s.replace("__ad_width__", DensityUtils.dpToPx(context, width).toString())
                    value = value.replace("__ad_height__", DensityUtils.dpToPx(context, height).toString())
                    value = value.replace("__event_time_start__", System.currentTimeMillis().toString())
                    value = value.replace("__down_x__", downX.toString())
                    value = value.replace("__down_y__", downY.toString())
                    value = value.replace("__up_x__", upX.toString())
                    value = value.replace("__up_y__", upY.toString())
                    pushEvent(value)
                }
            }
        }
    }

    /**
     * Builds the probe URI by appending "://" to the given string and asks PackageManager which
     * activities can VIEW it.
     */
    private fun hasApplication(context: Context, schema: String): Boolean {
        val manager = context.getPackageManager()
        var action = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(schema + "://")
        action.setData(uri)
        val list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER)
        // True when at least one activity resolves the probe intent.
        return list != null && list.size > 0
    }

    /**
     * Asynchronous; the result is handled by parseWorksListFirstAd in the getLayouts callback.
     */
    fun getWorksListFirstAd() {
        CommonApi.getInstance().getLayouts(arrayOf("CZ_WORKS_LIST_FIRST_AD")) { jsonObject: JSONObject -> parseWorksListFirstAd(jsonObject) }
    }

    private fun parseWorksListFirstAd(jsonObject: JSONObject) {
        // The layout value under the same key is a JSON array string, parsed into BannerBean
        // objects, and only element 0 is kept.
        val listType = object : TypeToken<ArrayList<BannerBean?>?>() {}.type
        val list = JsonUtils.fromJson<List<BannerBean>>(jsonObject.optString("CZ_WORKS_LIST_FIRST_AD"), listType)
        if (list.isNotEmpty()) {
            firstAd = list[0]
        }
    }
}
