/*
 * Shows a full-screen preview of the gift attached to an advance-content item and lets the user
 * unlock it, download its file or set it as wallpaper. The view is chosen by the file's MIME
 * format and unlock state: a looping video player for mp4, an image view for a locked image, or a
 * big-image fragment for an unlocked image. Downloads go through the shared download manager
 * singleton, which reports progress, success and failure back to this activity. Setting a
 * wallpaper needs the file on disk, so a missing file starts a download, and the success callback
 * then retries the wallpaper step.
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
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityGiftPreviewBinding
import com.pellerex.hst.glide.progress.GlideImageLoader
import com.pellerex.hst.manage.DownloadManager2 as DownloadManage
import com.pellerex.hst.manage.ReadAndWritePermissionManage
import com.pellerex.hst.manage.bean.WaitDownloadBean
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean
import com.pellerex.hst.ui.common.bean.ImagesBean
import com.pellerex.hst.ui.common.event.GiftPreviewPausedEvent
import com.pellerex.hst.ui.common.event.SwitchState
import com.pellerex.hst.ui.common.fragment.BigImageFragment
import com.pellerex.hst.ui.widget.ButtonClickListener
import com.pellerex.hst.ui.widget.CommonDialog
import com.pellerex.hst.ui.window.ProgressDialog
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.StringUtils
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.VideoPlayController
import com.pellerex.hst.util.delayClick
import com.pellerex.hst.util.wallpager.WallpaperSetter
import java.io.File
import org.greenrobot.eventbus.EventBus

class GiftPreviewActivity : BasesActivity<ActivityGiftPreviewBinding,BaseViewModel<*>>(),
    DownloadManage.DownloadCallback {

    /**
     * Intent keys shared by startMyActivity and the lazy properties that read the extras back.
     */
    companion object {
        private const val IS_USER_ADVANCE_CONTENT = "IS_USER_ADVANCE_CONTENT"
        const val DATA = "DATA"

        fun startMyActivity(context: Context,bean:AdvanceContentsBean,isUserAdvanceContent:Boolean) {
            val bundle = Bundle().apply {
                // The literal "DATA" matches the DATA constant, which the data property uses to
                // read the bean back.
                putSerializable("DATA",bean)
                putBoolean(IS_USER_ADVANCE_CONTENT,isUserAdvanceContent)
            }
            ActivityUtil.startActivity(context,GiftPreviewActivity::class.java,false,bundle)
        }
    }

    override fun loadViewLayout(bundle: Bundle?): Int {
        return R.layout.activity_gift_preview
    }

    /**
     * Read once, on first access from initView; a missing or wrongly typed extra makes the cast
     * throw at that point.
     */
    private val data: AdvanceContentsBean by lazy {
        intent.getSerializableExtra(DATA) as AdvanceContentsBean
    }

    private val isUserAdvanceContent: Boolean by lazy {
        intent.getBooleanExtra(IS_USER_ADVANCE_CONTENT,false)
    }

    private val progressDialog by lazy { ProgressDialog(this) }

    /**
     * Raised when a wallpaper is requested before the file exists, so the next successful download
     * continues into setWallpaper; cleared there so one success triggers one retry.
     */
    private var isSetWallpaper = false

    override fun onResume() {
        super.onResume()
        binding?.videoPlayer?.resume()
        // Registered on every resume so the singleton manager reports to this activity while it is
        // in the foreground.
        DownloadManage.getInstance().setCallback(this)
    }

    override fun initView() {
        super.initView()
        if (data==null){
            finish()
        }
        ImmersionBar.with(this).statusBarColor(R.color.color_black).init()
        // One 300 ms transition set is used for both entering and leaving the window.
        val set = TransitionSet().apply {
            addTransition(ChangeClipBounds())
            addTransition(ChangeTransform())
            addTransition(ChangeBounds())
            addTransition(Fade())
            duration = 300
        }
        window.enterTransition = set
        window.exitTransition = set
        setPreview()
        binding?.also {
            // The player is paused and released before finishing, so playback stops at once
            // instead of waiting for onDestroy.
            it.ivReturn.delayClick { _ ->
                it.videoPlayer.pause()
                it.videoPlayer.release()
                finish()
            }
            it.button.delayClick {
                unlockAdvanceContent()
            }
            // Content the user already owns needs no unlock button.
            if (isUserAdvanceContent){
                it.button.visibility = View.GONE
            }
        }
    }

    private fun unlockAdvanceContent() {
        // A null account means no one is logged in: the state switch is posted, login opens, and
        // this screen closes without building the order URL.
        Env.accountVo?:let {
            EventBus.getDefault().post(SwitchState(false))
            ActivityUtils.startActivity(LoginActivity::class.java)
            finish()
            return
        }
        // Only the literal "{id}" placeholder is replaced, case-sensitively; with id 42,
        // ".../order/{id}" becomes ".../order/42".
        val url = Env.configBean.url.worksAdvanceContentOrderUrl.replace("{id}", data.id.toString(), false)
        CommonWebActivity.goWeb(url)
        EventBus.getDefault().post(SwitchState(false))
        finish()
    }

    override fun initData() {
        super.initData()
        binding?.also {
            it.tvName.text = "${data.gift.name}"
            it.button.text = data.unlockText
        }
    }

    private fun setPreview() {
        val binding = binding ?: return
        with(binding){
            // Formats other than png, jpeg and gif take the video branch. There, only mp4 is
            // played and any other format closes the screen. An empty smallFilePath leaves the
            // views as they are in either branch.
            if (data.gift.file.format != "image/png"&&data.gift.file.format!="image/jpeg"
                &&data.gift.file.format!= "image/gif"){ // 视频
                if (data.gift.file.format== "video/mp4"){
                    ivPhoto.visibility = View.GONE
                    fragment.visibility = View.GONE
                    videoPlayer.visibility = View.VISIBLE
                    if (!StringUtils.isEmpty(data.gift.file.smallFilePath)){
                        videoPlayer.setLooping(true)
                        videoPlayer.setUrl(data.gift.file.smallFilePath)
                        val mController = VideoPlayController(this@GiftPreviewActivity)
                        mController.setupControls("",false)
                        mController.setSingleTapPause(true)
                        videoPlayer.setVideoController(mController)
                        videoPlayer.start()
                    }
                }else{
                    finish()
                }
            }else{
                //图片
                if (!StringUtils.isEmpty(data.gift.file.smallFilePath)){
                    // A locked image shows only the small file in the plain image view. Unlocked
                    // images get the big-image fragment with its download and wallpaper actions.
                    if (!data.isUserUnlocked){
                        ivPhoto.startLoadImg()
                        ivPhoto.setBackPressed(false)
                        ivPhoto.visibility = View.VISIBLE
                        videoPlayer.visibility = View.GONE
                        fragment.visibility = View.GONE
                        GlideImageLoader.getInstance().loadImage(this@GiftPreviewActivity, ivPhoto,data.gift.file.smallFilePath)
                    }else{
                        ivPhoto.visibility = View.GONE
                        videoPlayer.visibility = View.GONE
                        fragment.visibility = View.VISIBLE
                        //显示大图
                        val fileBean=  data.gift.file
                        // A single-item list, so the fragment is opened at position 0.
                        val images = arrayListOf<ImagesBean>(
                            ImagesBean(
                                fileBean.ave,
                                fileBean.height,
                                fileBean.id,
                                fileBean.smallFilePath,
                                fileBean.width,
                                fileBean.originalPath,
                                fileBean.format
                            )
                        )
                        val bundle = Bundle().apply {
                            putInt("position",0)
                            // Local paths hide the download button. For http or https URLs the key
                            // is not set and the fragment's default applies.
                            if (!data.gift.file.smallFilePath.startsWith("http://") && !data.gift.file.smallFilePath.startsWith("https://")) {
                                putBoolean("showDownload", false)
                            }
                            putSerializable("images",images)
                        }
                        val bigImageFragment = BigImageFragment.newInstance(bundle)

                        // The fragment's download button calls downloadFile directly, while its
                        // wallpaper button goes through setWallpaper and its permission check.
                        bigImageFragment.downloadClickListener = (object : BigImageFragment.DownloadClickListener{
                            override fun onDownloadClickListener(position: Int) {
                                downloadFile()
                            }

                        })
                        bigImageFragment.setWallPaperClickListener = (object : BigImageFragment.SetWallpaperClickListener{
                            override fun onSetWallpaperClickListener(position: Int) {
                                setWallpaper()
                            }
                        })
                        // Each add gets a tag from the current millisecond.
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity state is saved.
                        supportFragmentManager.beginTransaction().add(
                            fragment.id,
                            bigImageFragment,
                            System.currentTimeMillis().toString()
                        ).apply {
                            show(bigImageFragment)
                            commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查是否有读写权限，如果有则执行下载方法
     */
    private fun checkPermissionAndSavePhoto(){
        // Only a granted result starts the download. A refusal does nothing here.
        ReadAndWritePermissionManage.checkPermission(this) {
            if (it) {
                downloadFile()
            }
        }
    }

    fun downloadFile() {
        // The dialog is reset to 0% before enqueuing, so a new download does not show the previous
        // progress.
        progressDialog.setHintText("文件下载中")
        progressDialog.updateProgress(0)
        // The file is queued with the waiting status, and the manager reports back through the
        // callbacks below.
        DownloadManage.getInstance().enqueue(
            WaitDownloadBean(
                data.worksAdvanceContentId,
                data.userAdvanceContentId,
                data.gift.file.smallFilePath,
                getFileName(),
                DownloadManage.DOWNLOAD_WAIT,
                data.gift.file.format
            )
        )
    }

    private fun getFileName(): String {
        // The name is the current millisecond time plus an extension taken from the format;
        // "image/png" at 12345 gives "12345.png". Unknown formats return an empty name.
        return when (data.gift.file.format) {
            "image/jpeg" -> {
                "${System.currentTimeMillis()}.jpeg"
            }
            "image/gif" -> {
                "${System.currentTimeMillis()}.gif"
            }
            "image/png" -> {
                "${System.currentTimeMillis()}.png"
            }
            "video/mp4" -> {
                "${System.currentTimeMillis()}.mp4"
            }
            "image/vnd.adobe.photoshop" -> {
                "${System.currentTimeMillis()}.psd"
            }
            else -> ""

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The settings dialog appears only for request code 1 with at least one denial. Any other
        // request code, or all grants, starts the download.
        if (requestCode == 1 && !hasAllPermissionsGranted(
                grantResults
            )
        ) {
            powerWindow()
        } else {
            downloadFile()
        }
    }

    /**
     * Returns false at the first denied entry. An empty result array counts as all granted.
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    private fun powerWindow() {
        // Confirming opens this app's system settings page. The left button only closes the
        // dialog.
        val dialog = CommonDialog.Builder(this).setMessage("应用需要读写存储权限，请打开所需要的权限。")
            .setRightTextColor(R.color.color_f7b500).setLeftText("取消").setRightText("前往授权")
            .useWarmLayout()
        showNormalDialog(dialog, object : ButtonClickListener {
            override fun confirm(view: View) {
                CommonUtils.openAppSettings(this@GiftPreviewActivity)
            }

            override fun onLeftClick(view: View) {}
        })
    }

    private fun setWallpaper() {
        // downloadPath and gift.name are both overwritten in onDownloadSuccess, so after a
        // download this path names the saved file.
        val file = File(data.downloadPath + "/" + data.gift.name)
        if (!file.exists()) {
            isSetWallpaper = true
            checkPermissionAndSavePhoto()
            return
        }
        // Images are set through the file provider authority and mp4 as a video wallpaper. Other
        // formats do nothing.
        when (data.gift.file.format) {
            "image/jpeg","image/png","image/gif" -> {
                WallpaperSetter.setImageWallpaper(
                    this,
                    file.absolutePath,
                    "com.pellerex.hst.provider"
                )
            } // 视频
            "video/mp4" ->
                WallpaperSetter.setVideoWallpaper(
                    this,
                    file.path
                )
        }
    }

    /**
     * The dialog is dismissed through the main looper because the manager may call back off the
     * main thread. The wallpaper retry runs directly on the calling thread.
     */
    override fun onDownloadSuccess(bean: WaitDownloadBean) {
        bean.also {
            data.downloadPath = it.downloadPath
            data.gift.name = it.filename
            Handler(Looper.getMainLooper()).post {
                progressDialog.dismissDialog()
            }
            if (isSetWallpaper){
                isSetWallpaper = false
                setWallpaper()
            }
        }
    }

    override fun onDownloading(bean: WaitDownloadBean) {
        bean.also {
            // Progress values are posted to the main thread before touching the dialog.
            Handler(Looper.getMainLooper()).post {
                progressDialog.updateProgress(it.progress)
            }
        }
    }

    override fun onDownloadFailed(bean: WaitDownloadBean) {
        ToastUtils.showStyled("设置壁纸失败")
        // The dialog is closed on failure too, so it does not stay on screen after an error.
        Handler(Looper.getMainLooper()).post {
            progressDialog.dismissDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.videoPlayer?.pause()
        // A pause event is posted on every pause, including when the screen is finishing.
        EventBus.getDefault().post(GiftPreviewPausedEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoPlayer?.release()
    }

    override fun onBackPressed() {
        // When the player reports that it handled back, the activity stays open. Otherwise the
        // default back handling runs.
        if (!binding?.videoPlayer?.onBackPressed()!!){
            super.onBackPressed()
        }
    }
}
