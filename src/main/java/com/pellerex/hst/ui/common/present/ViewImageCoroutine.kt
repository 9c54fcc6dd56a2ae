/*
 * Opens the large-image viewer on a single image, starting at index 0.
 */
package com.pellerex.hst.ui.common.present

import android.util.Log
import com.pellerex.hst.ui.common.bean.ImagesBean
import kotlinx.coroutines.CoroutineScope

internal class ViewImageCoroutine(
    private val imageUrl: String,
    private val present: CommonWebviewPresent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.i("viewImage: ", imageUrl)
        val fullImageUrl = if (imageUrl.startsWith("//")) "http:${imageUrl}" else imageUrl
        val imagesBeans = ArrayList<ImagesBean>(1)
        imagesBeans.add(ImagesBean(fullImageUrl,))
        present.openBigImageList(imagesBeans, 0)

    }
}
