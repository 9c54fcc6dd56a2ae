/*
 * Turns a share-link response into a share call: on success it fills a keyed parameter map from
 * the painter and the returned link and hands it to ShareHelper, and on failure it shows a toast.
 */
package com.pellerex.hst.ui.common.viewmodel

import com.pellerex.hst.api.BaseResponseListener
import com.pellerex.hst.ui.module.painter.bean.PainterBean
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.share.ShareHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives the painter's share link and opens the share dialog for that painter.
 */
class SharePainterLinkListener(private val painter: PainterBean) : BaseResponseListener<JSONObject?> {

    override fun onSuccess(data: JSONObject?) {
        // Share parameters are keyed by the numeric slots ShareHelper reads
        val map = HashMap<Int, Any>()
        map[ShareHelper.KEY_KIND] = ShareHelper.KIND_LINK
        // A blank name ends the call silently, with no dialog and no toast, since both title and
        // description embed the name.
        if (StringUtils2.isBlank(painter.name)) {
            return
        }
        map[ShareHelper.KEY_TITLE] = "${painter.name}的画师主页"
        map[ShareHelper.KEY_DESC] = ("分享一位来自 @触站 的画师大大" +
                "【${painter.name}】ta的触站主页")
        painter.coverImageUrl?.let {
            map[ShareHelper.KEY_IMAGE] = it
        }
        // If the response has no "link" key, the exception is only printed and sharing goes on
        // without a link entry.
        try {
            map[ShareHelper.KEY_LINK] = data!!["link"]
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        map[ShareHelper.KEY_SHOW_FLUSH] = false
        map[ShareHelper.KEY_OBJECT_ID] = painter.id
        map[ShareHelper.KEY_OBJECT_TYPE] = 2
        ShareHelper(map).share(painter)
    }

    override fun onFail(msg: String) {
        ToastUtils.showStyled("获取分享链接失败")
    }
}
