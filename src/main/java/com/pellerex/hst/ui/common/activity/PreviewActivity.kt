/*
 * Shows one advance-content item from the intent as an image or looping video, and drives its
 * unlock, download and set-as-wallpaper flows. initView chooses the start path: an unlocked item
 * already in the download records previews the local file, an unlocked item not yet downloaded
 * first fetches its URL through CommonApi, and a locked item previews the small file with the hint
 * shown. The bottom button either unlocks or sets the wallpaper, downloading first when the file
 * is missing. The activity registers as the DownloadManage callback in onResume, and the
 * isSetWallpaper flag links a finished download back to setWallpaper. All steps read and rewrite
 * the same data bean in place.
 */
package com.pellerex.hst.ui.common.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityPreviewBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.manage.DbManager
import com.pellerex.hst.manage.DownloadManager2 as DownloadManage
import com.pellerex.hst.manage.ReadAndWritePermissionManage
import com.pellerex.hst.manage.bean.WaitDownloadBean
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean
import com.pellerex.hst.ui.common.bean.ImagesBean
import com.pellerex.hst.ui.common.bean.PackagePriceBean
import com.pellerex.hst.ui.common.bean.UnlockContentUrlBean
import com.pellerex.hst.ui.common.event.PreviewPausedEvent
import com.pellerex.hst.ui.common.event.SwitchState
import com.pellerex.hst.ui.common.fragment.BigImageFragment
import com.pellerex.hst.ui.common.window.AdvanceUnlockDialog
import com.pellerex.hst.ui.window.ProgressDialog
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.VideoPlayController
import com.pellerex.hst.util.delayClick
import com.pellerex.hst.util.wallpager.WallpaperSetter
import java.io.File
import org.greenrobot.eventbus.EventBus

class PreviewActivity : BasesActivity<ActivityPreviewBinding, BaseViewModel<*>>(), DownloadManage.DownloadCallback {

    companion object {
        /**
         * Packs the arguments into a Bundle under the keys below; the lazy properties of the
         * started activity read DATA, IS_USER_ADVANCE_CONTENT, PACKAGE_PRICE_BEAN and WORK_ID back
         * from its intent.
         */
        fun startMyActivity(
            context: Context, bean: AdvanceContentsBean, packagePriceBean: PackagePriceBean?,
            list: ArrayList<AdvanceContentsBean>?, workId: Long, isUserAdvanceContent: Boolean) {
            val bundle = Bundle()
            bundle.putSerializable(DATA, bean)
            bundle.putBoolean(IS_USER_ADVANCE_CONTENT, isUserAdvanceContent)
            bundle.putSerializable(PACKAGE_PRICE_BEAN, packagePriceBean)
            bundle.putSerializable(ADVANCE_CONTENTS_BEAN_LIST, list)
            bundle.putLong(WORK_ID, workId)
            ActivityUtil.startActivity(context, PreviewActivity::class.java, false, bundle)
        }

        private const val IS_USER_ADVANCE_CONTENT = "IS_USER_ADVANCE_CONTENT"
        const val DATA = "DATA"
        private const val ADVANCE_CONTENTS_BEAN_LIST = "ADVANCE_CONTENTS_BEAN_LIST"
        private const val WORK_ID = "WORK_ID"
        private const val PACKAGE_PRICE_BEAN = "PACKAGE_PRICE_BEAN"
    }

    /**
     * Set when a download is started so that a wallpaper can be applied afterwards;
     * onDownloadSuccess clears it and then calls setWallpaper once.
     */
    private var isSetWallpaper = false

    /**
     * Limits the 401 retry in getUnlockContentUrl to a single attempt for the life of this
     * activity instance.
     */
    private var unlockUrlRetried = false

    private val packagePriceBean: PackagePriceBean? by lazy {
        intent.getSerializableExtra(PACKAGE_PRICE_BEAN) as PackagePriceBean?
    }

    /**
     * The value is stored with putLong and comes back boxed from getSerializableExtra, so the cast
     * to Long holds when the extra is present.
     */
    private val workId: Long by lazy {
        intent.getSerializableExtra(WORK_ID) as Long
    }

    /**
     * Mutated in place by parseUnlockResponse, checkIsDownLoad and onDownloadSuccess; later steps
     * rely on those updated ids, paths and file name.
     */
    private val data: AdvanceContentsBean by lazy {
        intent.getSerializableExtra(DATA) as AdvanceContentsBean
    }

    /**
     * Chooses which id field data.id is matched against: the user content id when true, the works
     * content id when false, both in getUnlockContentUrl and in checkIsDownLoad.
     */
    private val isUserAdvanceContent: Boolean by lazy {
        intent.getBooleanExtra(IS_USER_ADVANCE_CONTENT, false)
    }

    override fun onResume() {
        super.onResume()
        binding?.videoPlayer?.resume()
        // Re-registers this activity as the download callback each time it comes to the
        // foreground, so progress and completion events reach this screen.
        DownloadManage.getInstance().setCallback(this)
    }

    override fun initView() {
        super.initView()
        if (null == data) {
            finish()
        }
        // 黑色状态栏
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_black)
            .init()

        // Clip, transform, bounds and fade changes run together over 300 ms, and the same set
        // serves both the enter and the exit transition.
        val transitionSet = TransitionSet()
        val changeClipBounds = ChangeClipBounds()
        transitionSet.addTransition(changeClipBounds)
        val changeTransform = ChangeTransform()
        transitionSet.addTransition(changeTransform)
        val changeBounds = ChangeBounds()
        transitionSet.addTransition(changeBounds)
        val fade = Fade()

        transitionSet.addTransition(fade)
        transitionSet.duration = 300
        // 退出时
        window.exitTransition = transitionSet
        window.enterTransition = transitionSet

        // Unlocked items hide the hint; checkIsDownLoad also points smallFilePath at the local
        // copy, so the preview shows the downloaded file rather than a remote URL.
        if (data.isUserUnlocked) {
            binding?.tvHint?.visibility = View.INVISIBLE
            if (checkIsDownLoad()) {
                setPreview()
            } else {
                getUnlockContentUrl(data.id)
            }
        } else {
            binding?.tvHint?.visibility = View.VISIBLE
            setPreview()
        }
        // 返回
        binding?.ivReturn?.delayClick {
            binding?.videoPlayer?.pause()
            binding?.videoPlayer?.release()
            finish()
        }
        // Locked items go to the unlock flow; unlocked items set the wallpaper directly if a
        // download record exists, otherwise they download first with isSetWallpaper raised.
        binding?.button?.delayClick {
            if (data.isUserUnlocked) {
                if (checkIsDownLoad()) {
                    setWallpaper()
                } else {
                    isSetWallpaper = true
                    checkPermissionAndSavePhoto()
                }
            } else {
                unlockAdvanceContent()
            }
        }
        // Type 2 shows the red-packet icon and hides the definition and size labels; every other
        // type shows them.
        if (data.type == 2) {
            binding?.ivRedPacket?.visibility = View.VISIBLE
            binding?.tvDefinition?.visibility = View.GONE
            binding?.tvSize?.visibility = View.INVISIBLE
        } else {
            binding?.ivRedPacket?.visibility = View.GONE
            binding?.tvDefinition?.visibility = View.VISIBLE
            binding?.tvSize?.visibility = View.VISIBLE
            // Sorting the sides makes portrait and landscape classify alike: 1440x2560 and
            // 2560x1440 both give long side 2560 and short side 1440.
            val definition = data.file.width.coerceAtLeast(data.file.height)
            val smallDefinition = data.file.width.coerceAtMost(data.file.height)
            setDefinition(definition, smallDefinition, binding?.tvDefinition)
            binding?.tvSize?.text = "尺寸 " + data.file.width + "x" + data.file.height
        }

    }

    /**
     * Without an account it posts SwitchState(false), opens login and closes. With one, a
     * packageable item whose price bean has contents opens the package dialog and the screen stays
     * open; otherwise the order web page opens and the screen closes.
     */
    private fun unlockAdvanceContent() {
        if (Env.accountVo == null) {
            EventBus.getDefault().post(SwitchState(false))
            ActivityUtils.startActivity(LoginActivity::class.java)
            finish()
        } else {
            if (data.isCanPackage && packagePriceBean != null) {
                if (packagePriceBean?.contents != null) {
                    AdvanceUnlockDialog.showUnlockDialog(this,
                        true,
                        data,
                        packagePriceBean,
                        packagePriceBean?.contents,
                        workId)
                    return
                }
            }
            // Substitutes the item id for the {id} placeholder in the configured order URL, with a
            // case-sensitive match.
            CommonWebActivity.goWeb(Env.configBean.url.worksAdvanceContentOrderUrl.replace("{id}",
                data.id.toString(),
                false))
            EventBus.getDefault().post(SwitchState(false))
            finish()
        }
    }

    /**
     * An unlocked item gets a name prefix and the set-wallpaper label; a locked item shows its own
     * unlock text on the button.
     */
    override fun initData() {
        super.initData()
        if (data.isUserUnlocked) {
            binding?.tvName?.text = "【已解锁】${data.name}"
            binding?.button?.text = "设为壁纸"
        } else {
            binding?.tvName?.text = data.name.toString()
            if (data.firstOrderDiscount > 0) {
                binding?.button?.text = data.unlockText.toString()
            } else {
                binding?.button?.text = data.unlockText
            }
        }
    }

    /**
     * Exactly one tier applies once both 2K minimums hold. For example, 1920x3840 has long side
     * 3840 and short side 1920, which fails the 4K short side of 2160 and gives 2K. 7680x4000
     * misses 8K on its short side and gives 4K. 1080x1920 is below 2K, and the label is hidden.
     */
    private fun setDefinition(longSide: Int, shortSide: Int, mTvDefinition: TextView?) {
        if (longSide >= 2560 && shortSide >= 1440) {
            if (longSide < 3840 || shortSide < 2160) {
                mTvDefinition?.visibility = View.VISIBLE
                mTvDefinition?.text = "2K高清"
                mTvDefinition?.setTextColor(ContextCompat.getColor(this,
                    R.color.color_FEAB00))
                mTvDefinition?.background = ContextCompat.getDrawable(this, R.drawable._2k_bg)
            } else if (longSide >= 3840 && shortSide >= 2160 && (longSide < 7680 || shortSide < 4320)) {
                mTvDefinition?.visibility = View.VISIBLE
                mTvDefinition?.text = "4K超清"
                mTvDefinition?.setTextColor(ContextCompat.getColor(this,
                    R.color.color_FF5410))
                mTvDefinition?.background = ContextCompat.getDrawable(this, R.drawable._4k_bg)
            } else if (longSide >= 7680 && shortSide >= 4320) {
                mTvDefinition?.visibility = View.VISIBLE
                mTvDefinition?.text = "8K极清"
                mTvDefinition?.setTextColor(ContextCompat.getColor(this,
                    R.color.color_FF2F59))
                mTvDefinition?.background = ContextCompat.getDrawable(this, R.drawable._8k_bg)
            }
        } else {
            mTvDefinition?.visibility = View.GONE
        }
    }

    /**
     * The id goes into the first slot for user content and into the second slot otherwise, with -1
     * in the unused slot: id 42 sends (42, -1) or (-1, 42). A failure whose message contains 401
     * is retried once; any other failure changes nothing.
     */
    private fun getUnlockContentUrl(id: Long) {
        CommonApi.getInstance()
            .getAdvanceDownload(if (isUserAdvanceContent) id else -1,
                if (isUserAdvanceContent) -1 else id,
                object : Callback2<String> {
                    override fun onSuccess(`object`: String?) {
                        parseUnlockResponse(`object`)
                    }

                    override fun onFailure(msg: String) {
                        if (msg.contains("401") && !unlockUrlRetried) {
                            unlockUrlRetried = true
                            getUnlockContentUrl(id)
                        }
                    }
                })
    }

    /**
     * If the response does not parse, the method returns without touching data. Otherwise it
     * stores both ids, which downloadFile later sends in its WaitDownloadBean, and the returned
     * url as smallFilePath, then redraws the preview.
     */
    private fun parseUnlockResponse(`object`: Any?) {
        val bean = JsonUtils.fromJson(
            `object` as String?,
            UnlockContentUrlBean::class.java
        )
            ?: return
        data.userAdvanceContentId = bean.userAdvanceContentId
        data.worksAdvanceContentId = bean.worksAdvanceContentId
        data.file.smallFilePath = bean.url
        setPreview()
    }

    /**
     * The preview is chosen by MIME type. PNG, JPEG and GIF show as an image, MP4 plays as a
     * video, and any other format closes the screen. An image with an empty path shows nothing
     * new.
     */
    fun setPreview() {
        binding?.run {
            if (data.file.format == "image/png" || data.file.format == "image/jpeg" || data.file.format == "image/gif") {
                if (!StringUtils2.isEmpty(data.file.smallFilePath)) {
                    // Locked images load straight into the photo view; unlocked ones open
                    // BigImageFragment, which supplies the download and set-wallpaper actions.
                    if (!data.isUserUnlocked) {
                        ivPhoto.reset()
                        ivPhoto.setBackPressed(false)
                        ivPhoto.visibility = View.VISIBLE
                        videoPlayer.visibility = View.GONE
                        fragment.visibility = View.GONE
                        GlideImageLoader2.getInstance()
                            .load2(this@PreviewActivity, ivPhoto, data.file.smallFilePath)
                    } else {
                        ivPhoto.visibility = View.GONE
                        videoPlayer.visibility = View.GONE
                        fragment.visibility = View.VISIBLE
                        val images: MutableList<ImagesBean> = java.util.ArrayList()
                        val file = data.file
                        images.add(ImagesBean(
                            file.ave,
                            file.height,
                            file.id,
                            file.smallFilePath,
                            file.width,
                            file.originalPath,
                            file.format))
                        val bundle = Bundle()
                        bundle.putInt("position", 0)
                        // A path without an http or https scheme is the local copy set by
                        // checkIsDownLoad, so the fragment is told not to offer a download; for
                        // remote URLs the key is left out.
                        if (!data.file.smallFilePath.contains("http://") && !data.file.smallFilePath.contains("https://"))
                            bundle.putBoolean("showDownload", false)
                        bundle.putSerializable("images", images as java.io.Serializable)
                        val fragment = BigImageFragment.newInstance(bundle)
                        fragment.downloadClickListener = (object :
                            BigImageFragment.DownloadClickListener {
                            override fun onDownloadClickListener(position: Int) {
                                downloadFile()
                            }
                        })
                        fragment.setWallPaperClickListener = (object :
                            BigImageFragment.SetWallpaperClickListener {
                            override fun onSetWallpaperClickListener(position: Int) {
                                setWallpaper()
                            }
                        })
                        val fragmentManager = supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        // Uses the current time as the tag, so each call adds a new fragment
                        // instance with a distinct tag into the container view.
                        transaction.add(
                            this.fragment.id,
                            fragment,
                            System.currentTimeMillis().toString()
                        )
                        // commitAllowingStateLoss lets the transaction run even after state has
                        // been saved, for example when the unlock URL arrives late; such a
                        // transaction may then be lost on restore.
                        transaction.show(fragment).commitAllowingStateLoss()
                    }
                }
            } else if (data.file.format == "video/mp4") {
                ivPhoto.visibility = View.GONE
                fragment.visibility = View.GONE
                videoPlayer.visibility = View.VISIBLE
                val url = data.file.smallFilePath
                if (!StringUtils2.isEmpty(url)) {
                    // The video loops, pauses on a single tap through VideoPlayController and
                    // starts at once; an empty URL leaves the player visible but unstarted.
                    videoPlayer.setLooping(true)
                    videoPlayer.setUrl(url)
                    val controller = VideoPlayController(this@PreviewActivity)
                    controller.setupControls("", false)
                    controller.setSingleTapPause(true)
                    videoPlayer.setVideoController(controller)
                    videoPlayer.start()
                }
            } else {
                finish()
            }
        }
    }

    // 检查权限
    private fun checkPermissionAndSavePhoto() {

        // The callback receives the grant result; the download starts only when permission is
        // granted, and a denial starts nothing.
        ReadAndWritePermissionManage.checkPermission(this) {
            if (it) {
                // 下载
                downloadFile()
            }
        }
    }

    // 下载
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    /**
     * Resets the progress dialog to 0 and queues the remote file with both content ids, a
     * generated name and the DOWNLOAD_WAIT state. Progress then arrives through onDownloading, and
     * the end through onDownloadSuccess or onDownloadFailed.
     */
    fun downloadFile() {
        progressDialog.setHintText("文件下载中")
        progressDialog.updateProgress(0)
        DownloadManage.getInstance()
            .enqueue(WaitDownloadBean(data.worksAdvanceContentId,
                data.userAdvanceContentId,
                data.file.smallFilePath,
                getFileName(),
                DownloadManage.DOWNLOAD_WAIT,
                data.file.format))
    }

    /**
     * The name is the current milliseconds plus an extension matched to the MIME type, such as a
     * millisecond count followed by .png for image/png; an unknown format yields an empty name.
     */
    private fun getFileName(): String {
        when (data.file.format) {
            "video/mp4" -> {
                return System.currentTimeMillis().toString() + ".mp4"
            }
            "image/png" -> {
                return System.currentTimeMillis().toString() + ".png"
            }
            "image/vnd.adobe.photoshop" -> {
                return System.currentTimeMillis().toString() + ".psd"
            }
            "image/jpeg" -> {
                return System.currentTimeMillis().toString() + ".jpeg"
            }
            "image/gif" -> {
                return System.currentTimeMillis().toString() + ".gif"
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Return `true` if *all* permissions in grantResults has been granted.
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }


    /**
     * Looks for downloadPath/file.name, which checkIsDownLoad or onDownloadSuccess fills in. If
     * the file is missing it raises isSetWallpaper and downloads, and onDownloadSuccess calls back
     * here. Videos pass the path alone; images also pass the content-provider authority. Any other
     * format does nothing.
     */
    private fun setWallpaper() {
        val file = File(data.downloadPath + "/" + data.file.name)
        if (!file.exists()) {
            isSetWallpaper = true
            checkPermissionAndSavePhoto()
        } else {
            when (data.file.format) {
                "video/mp4" -> {
                    WallpaperSetter.setWallpaper(this, file.path)
                }
                "image/png", "image/jpeg", "image/gif" -> {
                    WallpaperSetter.setWallpaper(this, file.absolutePath, "com.pellerex.hst.provider")
                }
            }
        }

    }

    /**
     * Records where the file landed so setWallpaper can find it. Dialog calls are posted to the
     * main looper so they run on the UI thread whichever thread delivers the callback.
     */
    override fun onDownloadSuccess(bean: WaitDownloadBean) {
        data.downloadPath = bean.downloadPath
        data.file.name = bean.filename
        Handler(Looper.getMainLooper()).post {
            progressDialog.dismissDialog()
        }
        if (isSetWallpaper) {
            isSetWallpaper = false
            setWallpaper()
        }
    }

    override fun onDownloading(bean: WaitDownloadBean) {
        Handler(Looper.getMainLooper()).post {
            progressDialog.updateProgress(bean.progress)
        }
    }

    /**
     * Shows the wallpaper failure toast and closes the progress dialog on the main thread.
     */
    override fun onDownloadFailed(bean: WaitDownloadBean) {
        ToastUtils.showStyled("设置壁纸失败")
        Handler(Looper.getMainLooper()).post {
            progressDialog.dismissDialog()
        }
    }

    // 检查是否已下载
    private fun checkIsDownLoad(): Boolean {
        val downloadBeans = DbManager.getInstance().downloadBeans
        for (bean in downloadBeans) {
            val id = if (isUserAdvanceContent) bean.userAdvanceContentId else bean.worksAdvanceContentId

            if (id == data.id) {
                if (bean.downloadState == DownloadManage.DOWNLOADED) {
                    data.downloadState = bean.downloadState
                    data.progress = bean.progress
                    data.file.name = bean.filename
                    data.userAdvanceContentId = bean.userAdvanceContentId
                    data.worksAdvanceContentId = bean.worksAdvanceContentId
                    data.downloadPath = bean.downloadPath
                    data.file.smallFilePath = bean.downloadPath + "/" + bean.filename
                    return true
                }
            }
        }
        return false
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_preview
    }

    /**
     * Pauses playback and announces the pause through EventBus to any subscribers of
     * PreviewPausedEvent.
     */
    override fun onPause() {
        super.onPause()
        binding?.videoPlayer?.pause()
        EventBus.getDefault().post(PreviewPausedEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoPlayer?.release()
    }

    /**
     * When the player handles back itself, for example to leave full screen, the activity stays
     * open; otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        if (!binding?.videoPlayer?.onBackPressed()!!) {
            super.onBackPressed()
        }
    }
}
