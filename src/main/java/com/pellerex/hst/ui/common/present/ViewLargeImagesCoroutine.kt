/*
 * Parses a JSON payload of images, each with its own details, plus a start position, and opens the
 * large-image viewer on them.
 */
package com.pellerex.hst.ui.common.present

import com.pellerex.hst.ui.common.bean.ImagesBean
import com.pellerex.hst.ui.common.bean.ViewLargeImagesBean
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.StringUtils2
import kotlinx.coroutines.CoroutineScope

internal class ViewLargeImagesCoroutine(
    private val json: String?,
    private val present: CommonWebviewPresent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
            if (StringUtils2.isEmpty(json)) {
                // Null or empty JSON exits invoke before parsing, so no viewer opens.
                return
            }
            val beans = JsonUtils.jsonToBean(json, ViewLargeImagesBean::class.java)
            val imagesBeans = ArrayList<ImagesBean>()
            // Each entry keeps its own URL, upscale flag, pid, audit message and inpaint show and
            // disable flags, passed in this order to ImagesBean.
            beans.imgs.forEach { la ->
                imagesBeans.add(
                    ImagesBean(
                        la.url, la.upscale, la.pid,
                        la.auditMsg, la.showInpaint, la.disabledInpaint
                    )
                )
            }
            present.openBigImageList(imagesBeans, beans.position)
        }
    }
}
