/*
 * Shows a confirmation dialog before a "draw same" action, then asks the server whether it may
 * proceed and opens the matching web page. The cost comes from the caller, or the three-argument
 * overload fetches it first. Confirming logs an event, runs drawSameCheckCount, then calls the
 * optional listener. Web URLs are read from Env.configBean when each callback runs, so no page
 * opens if that config is null at that point.
 */
package com.pellerex.hst.manage

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.api.exception.BizException
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.widget.CommonDialog
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.ToastUtils
import org.json.JSONObject

object DrawSameWindowManage {

    fun showDrawSameWindow(
        mContext: Activity,
        consumeCount: Int,
        workId: Long,
        aiPaintingRecordId: Long,
        listener: (() -> Unit)?
    ) {
        // With a positive cost the amount and "灵力值" are colored: for consumeCount 12 the span runs
        // from 2 up to 5 + 2 = 7 (exclusive), covering "12灵力值"; a zero or negative cost shows text
        // without any amount.
        val info =
                if (consumeCount > 0) {
                    SpannableString("支付" + consumeCount + "灵力值画同款，\n并进入AI绘画页再次消耗灵力值生成同款图片，是否使用").apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_346CE3)),
                            2,
                            5 + consumeCount.toString().length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    SpannableString("即将进入AI绘画页消耗灵力值生成同\n款图片，是否使用")
                }
        CommonDialog.Builder(mContext)
                .setMessage(info)
                .useCustomLayout(R.layout.app_dialog_draw_same)
                .setListener {
                    // The event name tells a paid confirm apart from a free one.
                    if (consumeCount > 0) {
                        BuriedPointUtil.onEvent(
                            mContext,
                            "drawSame",
                            "popup_confirm1"
                        )
                    } else {
                        BuriedPointUtil.onEvent(
                            mContext,
                            "drawSame",
                            "popup_confirm2"
                        )
                    }
                    // The check only starts an async request, so the listener runs right away
                    // without waiting for the server's answer.
                    drawSameCheckCount(workId, aiPaintingRecordId)
                    listener?.invoke()
                }
                .create()
                .show()
    }

    /**
     * The dialog appears only after getAiCreativeInfo delivers the work's cost, and no listener is
     * passed.
     */
    fun showDrawSameWindow(mContext: Activity, workId: Long, aiPaintingRecordId: Long) {
        CommonApi.getInstance()
            .getAiCreativeInfo(workId) {
                showDrawSameWindow(mContext, it.drawSameConsumeCount, workId, aiPaintingRecordId, null)
            }
    }

    private fun drawSameCheckCount(workId: Long, aiPaintingRecordId: Long) {
        // Users who are not logged in go to the login screen, and no request is sent.
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        val config = Env.configBean
        if (config == null) {
            // Starts a config reload so a later tap can succeed; this tap still ends here.
            HstApplication.fetchConfig()
            ToastUtils.showStyled("配置错误,请重试")
            return
        }
        CommonApi.getInstance()
            .checkDrawSame(aiPaintingRecordId, object : Callback2<JSONObject> {
                override fun onError(e: Exception) {
                    super.onError(e)
                    // Only a BizException with code 40001 gets extra handling; other errors go no
                    // further than the base onError.
                    when (e) {
                        is BizException -> {
                            // 错误码 40001 时延迟 2 秒打开 aiSpirit 页面
                            if (e.code == 40001) {
                                RxTimer().timer(2000) {
                                    Env.configBean?.let {
                                        CommonWebActivity.goWeb(it.url.aiSpirit)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onSuccess(data: JSONObject?) {
                    Env.configBean?.let {
                        var url = it.url.drawSameStyle
                        // The page URL takes workId in place of "{id}"; aiPaintingRecordId is used
                        // only for checkDrawSame.
                        url = url.replace("{id}", workId.toString())
                        CommonWebActivity.goWeb(url)
                    }
                }

            })
    }
}
