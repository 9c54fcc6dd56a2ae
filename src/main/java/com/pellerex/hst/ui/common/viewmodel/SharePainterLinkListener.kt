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
        map[5] = 1
        if (StringUtils2.isBlank(painter.name)) {
            return
        }
        map[0] = "${painter.name}的画师主页"
        map[1] = ("分享一位来自 @触站 的画师大大" +
                "【${painter.name}】ta的触站主页")
        painter.coverImageUrl?.let {
            map[3] = it
        }
        try {
            map[2] = data!!["link"]
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        map[6] = false
        map[12] = painter.id
        map[11] = 2
        ShareHelper(map).share(painter)
    }

    override fun onFail(msg: String) {
        ToastUtils.showStyled("获取分享链接失败")
    }
}
