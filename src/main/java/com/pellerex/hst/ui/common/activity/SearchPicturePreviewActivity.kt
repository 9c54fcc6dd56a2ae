/*
 * Shows the image at an intent-supplied URI in a crop view sized to fit the screen, then uploads
 * the cropped result and opens the search result screen. initView loads and, when needed, rotates
 * the bitmap, scales its size to fit, and hands it to cropImageView. initEvent wires the back
 * button to finish and the confirm button to onSaveClicked. onSaveClicked rejects crops over 4096
 * on either side, JPEG-encodes the crop off the main thread and uploads it through QiniuUpService.
 * On success it stores the bitmap on SearchPictureResultActivity, starts it with the returned URL
 * and finishes; every failure path hides the progress dialog.
 */
package com.pellerex.hst.ui.common.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivitySearchPicturePreviewBinding
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.FileNameUtil
import com.pellerex.hst.util.QiniuUpService
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.UriUtil
import com.pellerex.hst.util.delayClick
import com.qiniu.android.http.ResponseInfo
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class SearchPicturePreviewActivity : BasesActivity<ActivitySearchPicturePreviewBinding?, BaseViewModel<*>?>() {

    /**
     * Read lazily from the IMAGE_URI extra; when it is absent both initView and onSaveClicked do
     * nothing.
     */
    val targetUri: Uri? by lazy { intent.getParcelableExtra(IMAGE_URI) }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_search_picture_preview

    override fun exit() {
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_black)
                .statusBarDarkFont(false)
                .init()


        binding?.run {
            targetUri?.run {
                // 加载到cropImageView
                val imagePath = UriUtil.getFilePath(this@SearchPicturePreviewActivity, this)
                // Rotation is judged from the file path; when true the bitmap is turned 90
                // degrees, so its width and height swap.
                val isRotate = UriUtil.isRotateImage(imagePath)
                UriUtil.getBitmap(this@SearchPicturePreviewActivity, this)?.run {
                    val realBitmap = if (isRotate) UriUtil.rotateBitmap(this, 90f) else this
                    val bW = realBitmap?.width ?: width
                    val bH = realBitmap?.height ?: height
                    // Width-to-height ratio, used to keep proportions while clamping; e.g.
                    // 2000x1000 gives 2.0, and with parentMaxW of 990 the size becomes 990x495.
                    val bS = bW.toFloat() / bH
                    val parentMaxW = CommonUtils.getScreenWidth(this@SearchPicturePreviewActivity) - DensityUtils.dpToPx(this@SearchPicturePreviewActivity, 30f)
                    // The height limit is 70% of the screen height, e.g. 1400 on a 2000px-tall
                    // screen.
                    val parentMaxH = (CommonUtils.getScreenHeight(this@SearchPicturePreviewActivity) * 0.7f).toInt()
                    var realW = bW
                    var realH = bH
                    if (bW > parentMaxW) {
                        realW = parentMaxW
                        realH = (realW / bS).toInt()
                    }
                    // Runs after the width clamp so both limits hold; e.g. 1000x4000 first becomes
                    // 990x3960, then 1400 high and 0.25*1400 = 350 wide.
                    if (realH > parentMaxH) {
                        realH = parentMaxH
                        realW = (bS * realH).toInt()
                    }
                    // The container takes the computed size so the crop area matches the scaled
                    // image.
                    parentLayout.apply {
                        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                            width = realW
                            height = realH
                        }
                    }
                    // The computed size is passed through dipToPx before being handed to the crop
                    // view with the drawable.
                    cropImageView.setDrawable(
                            BitmapDrawable(realBitmap),
                            DensityUtils.dipToPx(this@SearchPicturePreviewActivity, realW.toFloat()),
                            DensityUtils.dipToPx(this@SearchPicturePreviewActivity, realH.toFloat())
                    )
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {
            ivAppComBack.delayClick {
                finish()
            }
            btnConfirm.delayClick {
                BuriedPointUtil.onEvent(this@SearchPicturePreviewActivity, "plus", "imagesearch-search")
                onSaveClicked()
            }
        }
    }

    private fun onSaveClicked() {
        try {
            targetUri?.let { uri ->
                showDialog()
                val mBitmap = binding?.cropImageView?.cropImage
                // Either side over 4096 is refused with a toast and no upload, e.g. 5000x3000; a
                // null crop throws here and lands in the catch below.
                if (mBitmap?.width!! > 4096 || mBitmap!!.height > 4096) {
                    hideDialog()
                    ToastUtils.showLong("图片过长或过宽，请裁剪后再上传")
                } else {
                    // Errors raised inside the IO coroutine are logged, then the dialog and toast
                    // are handled on the main thread.
                    MainScope().launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                        e.printStackTrace()
                        MainScope().launch {
                            hideDialog()
                            ToastUtils.showStyled(e.message)
                        }
                    }) {
                        val cropBitmap = mBitmap ?: return@launch
                        val outputStream = ByteArrayOutputStream()
                        // Quality 100 JPEG bytes are what gets uploaded, named after the original
                        // URI's file name.
                        cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        val bytes = outputStream.toByteArray()
                        val fileName = FileNameUtil.getFileName(this@SearchPicturePreviewActivity, uri)
                        QiniuUpService.getInstance().upload(bytes, fileName, object : QiniuUpService.OnQiniuUploadListener {
                            override fun onSuccess(url: String, info: ResponseInfo, response: JSONObject) {
                                // The bitmap is handed over through a static field rather than the
                                // intent, and must be set before start.
                                SearchPictureResultActivity.bitmap = cropBitmap
                                SearchPictureResultActivity.start(this@SearchPicturePreviewActivity, url, 0)
                                finish()
                            }

                            override fun onFail(message: String) {
                                hideDialog()
                                ToastUtils.showStyled(message)
                            }

                            // A status-code failure only hides the dialog and shows no message.
                            override fun onFail(status: Int) {
                                hideDialog()
                            }
                        })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideDialog()
            ToastUtils.showStyled(e.message)
        }
    }

    companion object {
        /**
         * Intent extra key that callers use to supply the image URI read by targetUri.
         */
        const val IMAGE_URI = "IMAGE_URI"
        const val PIC_REQUEST_CROP = 10101

    }
}
