/*
 * Connects the pages shown in the activity's WebView to native features: sharing, login, image
 * viewing, picking and saving, Alipay and WeChat payment and authorization, reward ads, a comment
 * input bar and a permission report. Script calls reach the JsCallback overrides through the
 * JsBridge registered in init. Most overrides parse a JSON argument into a bean, act natively and,
 * where the bean names a callback, answer the page through evaluateJavascript. The pending beans
 * are kept in fields between calls, so selectImages must come before postImageUrls,
 * showRewardvodAd before rewardAdCallback, and setupInput before sendInputContent.
 */
package com.pellerex.hst.ui.common.present

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.pellerex.hst.api.API
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.ActivityWebviewBinding
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.ui.common.activity.BigImageActivity
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.ImagesBean
import com.pellerex.hst.ui.common.bean.OrderInfoBean
import com.pellerex.hst.ui.common.bean.PlayBean
import com.pellerex.hst.ui.common.bean.ShowRewardvodAdBean
import com.pellerex.hst.ui.common.bean.WebSelectImagesBean
import com.pellerex.hst.ui.common.bean.WebViewCallbackBean
import com.pellerex.hst.ui.common.event.SwitchState
import com.pellerex.hst.ui.window.WebviewInputWindow
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.FileUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.LoadingManager
import com.pellerex.hst.util.LogUtils
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.StorageUtils
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import com.pellerex.hst.util.permission.PermissionManager
import com.pellerex.hst.util.share.ShareHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CommonWebviewPresent(val binding: ActivityWebviewBinding, val activity: CommonWebActivity) : JsCallback {
    /**
     * Pending image-pick request, set by selectImages and read by postImageUrls for its callback
     * name, then cleared there; internal so the upload coroutine can reach it.
     */
    internal var selectImagesBean: WebSelectImagesBean? = null
    /**
     * Pending reward-ad request, kept until rewardAdCallback answers its callback and clears it.
     */
    private var showRewardvodAdBean: ShowRewardvodAdBean? = null
    private var inputWindow: WebviewInputWindow? = null
    /**
     * Active input-bar settings from setupInput; null means the bar is off, and then comment and
     * emoji taps do nothing.
     */
    private var inputConfig: WebviewInputConfigBean? = null
    init {
        val jsBridge = JsBridge(this)
        // Hands this presenter to a JsBridge exposed under this name, so page script can invoke
        // the JsCallback methods below.
        binding.webView.getWebView().addJavascriptInterface(jsBridge, "mhuashi6")
        delayClick(binding.tvComments) { onCommentClick(it) }
        delayClick(binding.ivEmoji) { onEmojiClick(it) }
    }

    private fun onEmojiClick(it: View?) {
        setInputVisible(true)
    }

    private fun onCommentClick(it: View?) {
        setInputVisible(false)
    }

    /**
     * Opens the input view in emoji or keyboard mode, but only while inputConfig is set; with no
     * config the call has no effect.
     */
    private fun setInputVisible(isEmoji: Boolean) {
        inputConfig?.let {
            // A null account or an account id of 0 counts as logged out when the config demands
            // login, so the login screen opens and the input stays hidden.
            if (it.needLogin && (Env.accountVo == null || 0L == Env.accountVo.id)) {
                ActivityUtils.startActivity(LoginActivity::class.java)
                return
            }
            binding.inputView.visibility = View.VISIBLE
            binding.inputView.setConfig(it)
            // The view is made visible and configured first, and only after a 200 ms timer does
            // the emoji panel or keyboard open.
            RxTimer().timer(200) {
                if (isEmoji) {
                    binding.inputView.showEmoji()
                } else {
                    binding.inputView.showKeyboard()
                }
            }
        }

    }

    /**
     * WebView runs JavascriptInterface methods on a background thread, so the share is moved onto
     * the UI thread.
     */
    override fun openShare(param: String) {
        activity.runOnUiThread { shareFromJson(param) }
    }

    private fun shareFromJson(data: String) {
        Log.i("openShare: ", data)
        // Only non-blank text starting with "{" is parsed; optString yields an empty string for
        // missing keys, and any parse or share exception is printed and dropped.
        if (!StringUtils2.isBlank(data) && data.startsWith("{")) {
            try {
                val json = JSONObject(data)
                val shareImageUrl = json.optString("shareImageUrl")
                val title = json.optString("title")
                val desc = json.optString("desc")
                val imgUrl = json.optString("imageUrl")
                val url = json.optString("url")
                // integer keys select the share options read by ShareHelper
                val params = HashMap<Int, Any>()
                params[ShareHelper.KEY_TITLE] = title
                params[ShareHelper.KEY_DESC] = desc
                params[ShareHelper.KEY_IMAGE] = imgUrl
                params[ShareHelper.KEY_LINK] = url
                params[ShareHelper.KEY_KIND] = ShareHelper.KIND_LINK
                params[ShareHelper.KEY_SHOW_FLUSH] = false
                params[ShareHelper.KEY_WIDTH] = 0
                params[ShareHelper.KEY_HEIGHT] = 0
                params[ShareHelper.KEY_OBJECT_TYPE] = 1
                // A non-empty shareImageUrl shares that image; otherwise the link described by
                // title, desc, imageUrl and url is shared.
                if (StringUtils2.isNotEmpty(shareImageUrl)) {
                    val share = ShareHelper(params)
                    share.shareWithImage(shareImageUrl)
                } else {
                    val share = ShareHelper(params)
                    share.share()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Runs on the main dispatcher inside the activity's lifecycleScope, so the coroutine is
     * cancelled if the activity is destroyed.
     */
    override fun openLoginReg(msg: String?) {
        activity.lifecycleScope.launch(Dispatchers.Main, block = OpenLoginRegCoroutine(msg, this))
    }

    override fun viewImage(imageUrl: String) {
        activity.lifecycleScope.launch(Dispatchers.Main, block = ViewImageCoroutine(imageUrl, this))
    }

    /**
     * Null or empty lists do nothing; otherwise a copy of the list is handed to the viewer,
     * started from the top activity of the stack with the given starting index.
     */
    internal fun openBigImageList(imgsBeanList: List<ImagesBean>?, index: Int) {
        if (imgsBeanList != null && !imgsBeanList.isEmpty()) {
            val imgsBeans = ArrayList(imgsBeanList)
            BigImageActivity.startMyActivity(ActivityStackManager.getInstance().topActivity, imgsBeans, index, null)
        }
    }

    /**
     * The dialog is shown for every type, including values that match neither branch.
     */
    override fun openAuthorize(type: String) {
        activity.showDialog()
        // Both the bare word and its quoted JSON form are accepted, for example alipay and
        // "alipay".
        if (type == "\"alipay\"" || type == "alipay") {
            startAlipayAuth()
        } else if (type == "\"wechat\"" || type == "wechat") {
            startWxAuth()
        }
    }

    /**
     * Posts SwitchState only for work_advance, bare or quoted, and finishes the activity in every
     * case.
     */
    override fun goBack(advance :String) {
        if (advance == "\"work_advance\"" || advance == "work_advance") {
            EventBus.getDefault().post(SwitchState())
        }

        activity.finish()
    }


    /**
     * Only the alipay_app and wx_app channels start a charge; any other channel is ignored.
     */
    override fun webPay(orderInfo: String) {
        LogUtils.d("webPay orderId=" + orderInfo)
        val bean = JsonUtils.fromJson(orderInfo, OrderInfoBean::class.java)
        if (bean.channels == "alipay_app") {
            startCharge(bean.orderId, "alipay_app")
        } else if (bean.channels == "wx_app") {
            startCharge(bean.orderId, "wx_app")
        }
    }

    /**
     * The server reply is routed back together with the same channel, so onPayDataReceived can
     * choose the matching SDK.
     */
    private fun startCharge(orderId: Long, channels: String) {
        CommonApi.getInstance().payCharge(orderId, channels) { data -> onPayDataReceived(channels, data)
        }
    }

    private fun onPayDataReceived(channels: String, data: String?) {
        LogUtils.d("data=" + data)

        // The charge reply is parsed into a PlayBean: html holds the Alipay order string, and
        // wxJSAPIMap holds the WeChat fields.
        val bean = JsonUtils.fromJson(data, PlayBean::class.java)

        if (channels == "alipay_app") {
            startAlipayPay(bean)
        } else if (channels == "wx_app") {
            startWxPay(bean)
        }

    }

    /**
     * An empty html means there is nothing to pay, so no Alipay task starts.
     */
    private fun startAlipayPay(bean: PlayBean) {
        if (StringUtils2.isEmpty(bean.html)) {
            return
        }
        val orderInfo = bean.html
        // PayTask.payV2 blocks until the payment flow returns, so it runs on a new thread rather
        // than the UI thread; its result is not used here.
        Thread(Runnable {
            val alipay = PayTask(activity)
            alipay.payV2(orderInfo, true)
        }).start()
    }

    /**
     * Without wxJSAPIMap no request is sent; otherwise its fields fill the PayReq one to one.
     */
    private fun startWxPay(bean: PlayBean) {
        if (bean.wxJSAPIMap == null) {
            return
        }
        val req = PayReq()
        req.appId = "YOUR_WX_APP_ID"
        req.partnerId = bean.wxJSAPIMap.mchId
        req.prepayId = bean.wxJSAPIMap.prepayId
        req.nonceStr = bean.wxJSAPIMap.nonceStr
        req.timeStamp = bean.wxJSAPIMap.timeStamp
        // Sign=WXPay is the fixed package value that WeChat app payment expects.
        req.packageValue = "Sign=WXPay"
        req.sign = bean.wxJSAPIMap.paySign
        AppSdkInitializer.wxApi.sendReq(req)
    }


    /**
     * Release builds and all other environments use different auth URLs with different app ids.
     */
    private fun startAlipayAuth() {
        val params = LinkedHashMap<String, String>()
        if (API.env == API.AppEnv.release) {
            params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init")
        } else {
            params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_DEBUG_APP_ID&scope=auth_user&state=init")
        }
        // The result callback acts only while this weak reference still resolves to the activity.
        var wvActivityWeakRef: WeakReference<CommonWebActivity> = WeakReference(activity)
        val alipay = OpenAuthTask(activity)
        // The auth_code from extInfo is passed to the activity's createRelation with the type 11.
        alipay.execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth, params, { code, result, extInfo ->
            if (wvActivityWeakRef.get() != null) {
                val authResultMap = extInfo
                activity.createRelation(11, "${authResultMap["auth_code"]}")
            }
        }, true)
    }

    /**
     * Sends a WeChat login request for user info; the reply comes back through the WeChat SDK, not
     * through this method.
     */
    private fun startWxAuth() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Appending the current millisecond time gives each request its own state value.
        req.state = "wxChatAuth" + System.currentTimeMillis()
        AppSdkInitializer.wxApi.sendReq(req)
    }

    override fun viewImages(imgsBean: String) {
        activity.lifecycleScope.launch(Dispatchers.Main, block = ViewImagesCoroutine(imgsBean, this))
    }

    /**
     * Empty configs are ignored; the JSON is parsed on the calling bridge thread and applied on
     * the UI thread.
     */
    override fun setupInput(configJson: String?) {
        if (StringUtils2.isEmpty(configJson)) {
            return
        }

        LogUtils.d("Webview setupInput - $configJson")

        var bean = JsonUtils.fromJson(configJson, WebviewInputConfigBean::class.java);

        activity.runOnUiThread {
            applyInputConfig(bean);
        }
    }

    /**
     * A hidden config removes the bar and clears inputConfig instead of storing the new settings.
     */
    private fun applyInputConfig(c: WebviewInputConfigBean) {
        if (c.hidden) {
            hideInput()
            return
        }
        var placeholder = c.placeholder;
        // A missing placeholder gets a default text, and the value goes through safeSubstring with
        // the range 0 to 30; the button text below uses the range 0 to 4.
        placeholder = StringUtils2.safeSubstring(placeholder ?: "点击输入内容", 0, 30)
        c.placeholder = placeholder
        var btnText = c.actionBtnText
        btnText = StringUtils2.safeSubstring(btnText?: "发送", 0, 4)
        c.actionBtnText = btnText;
        binding.inputBar.visibility = View.VISIBLE
        binding.ivEmoji.visibility = if (c.disableEmoji) View.GONE else View.VISIBLE
        inputConfig = c
    }

    /**
     * Clearing inputConfig also disables later comment and emoji taps until setupInput runs again.
     */
    fun hideInput() {
        binding.inputBar.visibility = View.GONE
        inputWindow?.let { it ->
            it.dismiss()
            inputWindow = null
        }
        inputConfig = null
    }

    /** A callback the page names is run only when it is a plain function name, never other script. */
    private fun isCallbackName(callback: String?): Boolean =
        callback != null && Pattern.matches("^[0-9A-Za-z_$]+$", callback)

    /**
     * Requires a prior setupInput, because inputConfig is dereferenced with !!; a callback
     * "onSend" and text "hi" run onSend({"content":"hi"}).
     */
    fun sendInputContent(text: String?) {
        if (!isCallbackName(inputConfig!!.callback)) {
            return
        }

        var content = mapOf("content" to text)

        val cb = "${inputConfig?.callback}(${JsonUtils.toJson(content)})"
        binding.webView.getWebView().evaluateJavascript(cb) { value: String? -> }
    }

    /**
     * Stores the request so postImageUrls can answer it later, then opens the picker limited to
     * maxCount images.
     */
    override fun selectImages(maxCountJson: String) {
        val bean = JsonUtils.fromJson(maxCountJson, WebSelectImagesBean::class.java)
        selectImagesBean = bean
        bean?.let {
            val count = it.maxCount
            binding.webView.selectImages(count)
        }

    }

    override fun showRewardvodAd(json: String) {
        activity.runOnUiThread { loadRewardvodAd(json) }
    }

    /**
     * The bean is kept for rewardAdCallback, and its objectType and objectId pick the ad the
     * activity loads.
     */
    private fun loadRewardvodAd(json: String) {
        var rewardvodAdBean = JsonUtils.fromJson(json, ShowRewardvodAdBean::class.java)
        showRewardvodAdBean = rewardvodAdBean
        rewardvodAdBean?.let {
            activity.loadRewardAd(it.objectType, it.objectId)
        }
    }

    fun postSelectImages(uris: MutableList<Uri>) {
        try {
            val imgs = ArrayList<String>()
            val total = uris.size
            LoadingManager.getInstance().show(activity)
            // The total and the result list go into AtomicReferences shared with the coroutine; it
            // runs on IO in a new MainScope, not tied to the activity's lifecycle, and the catch
            // only covers starting it.
            MainScope().launch(Dispatchers.IO, block = PostSelectImagesCoroutine(uris, this, java.util.concurrent.atomic.AtomicReference(total), java.util.concurrent.atomic.AtomicReference(imgs)))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showStyled("上传图片，重新尝试")
        }
    }

    /**
     * Two URLs a and b with callback "done" run done({"imgs":["a","b"]}); the loading dialog is
     * dismissed and the request cleared even when the callback name is rejected.
     */
    internal fun postImageUrls(imgs: MutableList<String>) {
        val content = JsonUtils.toJson(mapOf("imgs" to imgs))

        val cb = "${selectImagesBean?.callback}($content)"
        if (isCallbackName(selectImagesBean?.callback)) {
            binding.webView.getWebView().evaluateJavascript(cb) { }
        }
        LoadingManager.getInstance().dismiss()
        selectImagesBean = null
    }

    /**
     * content is inserted as the call argument unchanged, so it must already be a valid script
     * value such as JSON text; the request is cleared after one answer.
     */
    fun rewardAdCallback(content: String) {
        val cb = "${showRewardvodAdBean?.callback}($content)"

        if (isCallbackName(showRewardvodAdBean?.callback)) {
            binding.webView.getWebView().evaluateJavascript(cb) { }
        }
        showRewardvodAdBean = null
    }

    /**
     * Runs the JsCallback base behaviour first, then saves the image.
     */
    override fun downloadImage(url: String?) {
        super.downloadImage(url)
        saveImage(url)
    }

    /**
     * Glide's submit().get() blocks, so the download and copy run on the io scheduler, and the
     * toast is shown on the main thread.
     */
    fun saveImage(imgUrl: String?) {
        Observable.create(ObservableOnSubscribe<File> { emitter ->
            try {
                val futureTarget = Glide.with(activity)
                        .downloadOnly()
                        .load(imgUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                val file = futureTarget.get()
                val dirFile: File
                // The photo-album setting selects the app's picture folder; otherwise the
                // configured download path is used.
                if (AppSettings.getInstance().isPhotoAlbum()) {
                    dirFile = File(StorageUtils.getAppPath(HstApplication.getCurrentContext()) + "/picture")
                } else {
                    dirFile = File(AppSettings.getInstance().downloadPath)
                }
                // If the folder is missing and cannot be created, nothing is emitted, so no toast
                // appears.
                if (!dirFile.exists() && !dirFile.mkdirs()) {
                    return@ObservableOnSubscribe
                }
                // Files are named by the current millisecond time with a .jpg suffix.
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val imageFile = File(dirFile, fileName)
                FileUtils.copyFile(file.absolutePath, imageFile.absolutePath)

                // Only in album mode is the copy also inserted into MediaStore and announced with
                // a media-scan broadcast.
                if (AppSettings.getInstance().isPhotoAlbum()) {
                    MediaStore.Images.Media.insertImage(activity.contentResolver,
                            imageFile.absolutePath, fileName, null)

                    activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(imageFile.path))))
                }
                emitter.onNext(imageFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { file ->
            if (file != null) {
                ToastUtils.showShort("保存成功!")
            } else {
                ToastUtils.showStyled("保存失败!")
            }
        })
    }

    /**
     * Runs the base behaviour, logs the JSON and shows the images from the main dispatcher within
     * the activity's lifecycle.
     */
    override fun viewLargeImages(json: String?) {
        super.viewLargeImages(json)
        LogUtils.d("viewLargeImages=" + json)
        activity.lifecycleScope.launch(Dispatchers.Main, block = ViewLargeImagesCoroutine(json, this))
    }


    /**
     * The reply always starts with READ_LOGS and GET_TASKS, checks neither of them, and then adds
     * each of the five runtime permissions only if it is granted.
     */
    override fun getDevicePermissionInfo(json: String?) {
        super.getDevicePermissionInfo(json)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            var permissionList = ArrayList<String>()
            permissionList.add("READ_LOGS")
            permissionList.add("GET_TASKS")
            if (PermissionManager.getInstance().hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionList.add("ACCESS_COARSE_LOCATION")
            }
            if (PermissionManager.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionList.add("WRITE_EXTERNAL_STORAGE")
            }
            if (PermissionManager.getInstance().hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionList.add("READ_EXTERNAL_STORAGE")
            }
            if (PermissionManager.getInstance().hasPermission(activity, Manifest.permission.CAMERA)) {
                permissionList.add("CAMERA")
            }
            if (PermissionManager.getInstance().hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionList.add("ACCESS_FINE_LOCATION")
            }
            val bean = JsonUtils.fromJson(json, WebViewCallbackBean::class.java);
            // With the callback "perm" and only CAMERA granted, this runs
            // perm({"permissionList":["READ_LOGS","GET_TASKS","CAMERA"]}).
            val cb = "${bean?.callback}({\"permissionList\":${JsonUtils.toJson(permissionList)}})"
            if (isCallbackName(bean?.callback)) {
                binding.webView.getWebView().evaluateJavascript(cb) {
                }
            }
        }
    }
}
