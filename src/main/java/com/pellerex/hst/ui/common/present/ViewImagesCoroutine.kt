/*
 * Parses a JSON string into a list of image URLs with a shared upscale flag and a start position,
 * then opens the large-image viewer on them at that position.
 */
package com.pellerex.hst.ui.common.present

import android.util.Log
import com.pellerex.hst.ui.common.bean.ImagesBean
import com.pellerex.hst.ui.common.bean.WebImgsBean
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.StringUtils2
import kotlinx.coroutines.CoroutineScope

internal class ViewImagesCoroutine(
    private val imgsBean: String,
    private val present: CommonWebviewPresent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
            Log.i("viewImages: ", imgsBean)
            if (StringUtils2.isEmpty(imgsBean)) {
                // Because run is inline, an empty payload returns from invoke itself, and the
                // viewer never opens.
                return
            }
            val webImgsBean = JsonUtils.jsonToBean<WebImgsBean>(imgsBean, WebImgsBean::class.java)
            val imagesBeans = ArrayList<ImagesBean>()
            // Every image gets the same upscale value from the payload.
            for (url in webImgsBean.imgs) {
                imagesBeans.add(ImagesBean(url,upscale = webImgsBean.upscale))
            }
            present.openBigImageList(imagesBeans,webImgsBean.position)
        }
    }
}
