/*
 * Shows the picture whose Uri arrives in the intent. On confirm, it reads that file into memory,
 * uploads the bytes through QiniuUpService, registers the returned url with
 * CommonApi.addCustomizeEmoticon, and then closes. initView resolves the Uri to a file path for
 * the image loader, and onSaveClicked resolves it again on an IO coroutine for reading. Errors
 * thrown inside the coroutine hide the progress dialog and show a toast on the main scope.
 */
package com.pellerex.hst.ui.common.activity

import android.net.Uri
import android.os.Bundle
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.constant.AppConstants
import com.pellerex.hst.databinding.ActivityCustomizeEmojiPreviewBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.util.FileNameUtil
import com.pellerex.hst.util.LogUtils
import com.pellerex.hst.util.QiniuUpService
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.UriUtil
import com.pellerex.hst.util.delayClick
import com.qiniu.android.http.ResponseInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.FileInputStream

class CustomizeEmojiPreviewActivity : BasesActivity<ActivityCustomizeEmojiPreviewBinding, BaseViewModel<*>>() {

    companion object {
        const val IMAGE_URI = "IMAGE_URI" // 原图URI

        const val PIC_REQUEST_CROP = 10101 //  编辑图片
    }

    // 输入图片的uri
    private val targetUri: Uri? by lazy { intent.getParcelableExtra<Uri>(IMAGE_URI) }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int =
        R.layout.activity_customize_emoji_preview

    override fun initView() {
        super.initView()
        binding?.let {
            // A missing IMAGE_URI extra gives a null path, so the loader receives null instead of
            // calling the path lookup.
            val path = if (targetUri == null) null else UriUtil.getFilePath(
                this@CustomizeEmojiPreviewActivity,
                targetUri!!
            )
            LogUtils.debug("path=$path targetUri=$targetUri")
            GlideImageLoader2.getInstance().load2(this, it.photoView, path)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.let {
            it.ivAppComBack.delayClick { finish() }
            it.btnConfirm.delayClick { onSaveClicked() }
        }
    }

    private fun onSaveClicked() {
        try {
            // With no Uri the whole save is skipped, with no dialog and no upload.
            targetUri?.let { uri ->
                showDialog()
                // 将Uri装换成byte[]上传
                MainScope().launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                    e.printStackTrace()
                    // The exception handler can run off the main thread, so hiding the dialog and
                    // showing the toast go through a new MainScope coroutine.
                    MainScope().launch {
                        hideDialog()
                        ToastUtils.showStyled("表情添加失败，重新尝试")
                    }
                }) {
                    // Both the preview and the upload depend on UriUtil turning the Uri into a
                    // file-system path. An exception here reaches the coroutine handler above, not
                    // the catch at the end.
                    val input = FileInputStream(UriUtil.getFilePath(this@CustomizeEmojiPreviewActivity, uri))
                    val output = ByteArrayOutputStream()
                    // Copies at most 5 bytes per read until read returns -1. For example, a
                    // 12-byte file takes reads of 5, 5 and 2 bytes, then gets -1.
                    val buffer = ByteArray(5)
                    var n: Int
                    while (-1 != input.read(buffer).also { n = it }) {
                        output.write(buffer, 0, n)
                    }
                    val data = output.toByteArray()
                    val fileName: String = FileNameUtil.getFileName(this@CustomizeEmojiPreviewActivity, uri)
                    QiniuUpService.getInstance().upload(data, fileName, AppConstants.customizeEmoticonType, true,
                        object : QiniuUpService.OnQiniuUploadListener {
                            override fun onSuccess(url: String, info: ResponseInfo, response: JSONObject) {
                                // The uploaded url is saved with 0L as the second argument, and
                                // the toast and finish run in the callback passed to
                                // addCustomizeEmoticon.
                                CommonApi.getInstance().addCustomizeEmoticon(url, 0L) {
                                    ToastUtils.showShort("添加成功")
                                    finish()
                                }
                            }

                            override fun onFail(message: String?) {
                                super.onFail(message)
                                // On upload failure the message from the upload service is shown
                                // as a styled toast.
                                ToastUtils.showStyled(message)
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // This only catches errors raised before the coroutine body runs, such as in
            // showDialog or launch, because errors inside the coroutine go to its handler.
            e.printStackTrace()
            ToastUtils.showStyled("表情添加失败，重新尝试")
        }
    }
}
