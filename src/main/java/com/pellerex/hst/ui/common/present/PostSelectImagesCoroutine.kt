/*
 * Reads each selected image fully into memory, uploads it through the Qiniu upload service and
 * collects the returned URLs. The caller shares two atomic references with the upload callbacks: a
 * count of remaining uploads and a URL list. Both must be set before invoking, with the counter
 * set to the number of uploads, because the callbacks dereference them with !!. Each callback,
 * whether success or failure, decrements the counter, and the one that brings it to zero hands the
 * collected list to the presenter.
 */
package com.pellerex.hst.ui.common.present

import android.net.Uri
import com.pellerex.hst.util.FileNameUtil
import com.pellerex.hst.util.QiniuUpService
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.UriUtil
import com.qiniu.android.http.ResponseInfo
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class PostSelectImagesCoroutine(
    private val uris: List<Uri>,
    private val present: CommonWebviewPresent,
    private val postImagesCount: AtomicReference<Int?>,
    private val postImageUrls: AtomicReference<MutableList<String>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
            for (uri in uris) {
                val input: FileInputStream
                input = FileInputStream(UriUtil.getFilePath(present.activity, uri))
                val baos = ByteArrayOutputStream()
                val buff = ByteArray(5)
                var len = input.read(buff)
                while (len != -1) {
                    baos.write(buff, 0, len)
                    len = input.read(buff)
                }
                val bytes = baos.toByteArray()
                val name = FileNameUtil.getFileName(present.activity, uri)
                // Every finished upload counts down; the last one hands the collected URLs back
                QiniuUpService.getInstance().upload(bytes, name,
                    present.selectImagesBean?.tokenType,  false, object :
                        QiniuUpService.OnQiniuUploadListener {

                        override fun onSuccess(url: String, info: ResponseInfo, response: JSONObject) {
                            postImagesCount.set(postImagesCount.get()!! - 1)
                            postImageUrls.get()!!.add(url)
                            // Example: three images with one failure give three callbacks. The
                            // third callback takes the count from 1 to 0 and passes the two
                            // successful URLs, in callback order rather than URI order.
                            if (postImagesCount.get() == 0) {
                                present.postImageUrls(postImageUrls.get()!!)
                            }
                        }

                        override fun onFail(message: String?) {
                            super.onFail(message)
                            // A failed upload still counts down so the batch can finish. It only
                            // shows the message and adds no URL.
                            postImagesCount.set(postImagesCount.get()!! - 1)
                            ToastUtils.showStyled(message)
                            if (postImagesCount.get() == 0) {
                                present.postImageUrls(postImageUrls.get()!!)
                            }
                        }

                        // The status-code failure path counts down without showing a toast.
                        override fun onFail(status: Int) {
                            super.onFail(status)
                            postImagesCount.set(postImagesCount.get()!! - 1)
                            if (postImagesCount.get() == 0) {
                                present.postImageUrls(postImageUrls.get()!!)
                            }
                        }
                    })
            }
        }
    }
}
