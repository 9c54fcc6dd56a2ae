/*
 * Decides whether to prompt the user for an app rating, counting calls and spacing prompts further
 * apart as the stored show count grows. showScoreWindow updates the counter and checks the date
 * gap, scheduleScoreWindow delays the prompt by 3 seconds, and showScoreWindowNow opens
 * ScoreActivityWindow over the top activity. A flag shared by the last two keeps only one delayed
 * prompt pending.
 */
package com.pellerex.hst.manage

import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.window.ScoreActivityWindow
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.DateUtils
import com.pellerex.hst.util.RxTimer
import com.qiniu.android.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @describe 评分弹窗管理
 */

object ScoreWindowManage {

    /**
     * Must match the format of the stored show date; parse throws on any other text.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private var scoreWindowScheduled = false

   fun showScoreWindow(){
        if (AppSettings.getInstance().getIsScoreGoMarket()) return
        val settings = AppSettings.getInstance()
        // Counted on every call past the market check, including calls that end up showing
        // nothing.
        settings.setScoreBuriedPointCount(settings.getScoreBuriedPointCount() + 1)
        if (AppSettings.getInstance().getScoreBuriedPointCount() >= 5) {
            //次数>=5次，判断上次弹窗时间
            if (StringUtils.isNullOrEmpty(AppSettings.getInstance().getScoreWindowShowDate())) {
                //直接弹窗
               scheduleScoreWindow()
            } else {
                //判断上次弹窗时间和当前时间相隔天数是否超过 13+5^n
                val between = DateUtils.daysBetween(dateTimeFormat.parse(AppSettings.getInstance().getScoreWindowShowDate()), Date())
                // Required gap grows fast: with 0 shows it must exceed 14 days, with 1 exceed 18,
                // with 2 exceed 38.
                if (between > 13 + Math.pow(5.0, AppSettings.getInstance().getScoreWindowShowCount().toDouble())) {
                    //弹窗
                    scheduleScoreWindow()
                }
            }
        }


    }

    private fun scheduleScoreWindow() {
        if (scoreWindowScheduled) {
            return
        }

        scoreWindowScheduled = true
        RxTimer().schedule(3000) { l -> showScoreWindowNow(l) }
    }

    private fun showScoreWindowNow(l: Long) {
        // 顶层页面为 CommonWebActivity 时不弹窗
        val topActivity = ActivityStackManager.getInstance().getTopActivity()
        if (topActivity != null && topActivity !is CommonWebActivity) {
            ActivityUtil.startActivity(topActivity, ScoreActivityWindow::class.java, false)
        }

        // Cleared even when the prompt was skipped, so a later call can schedule again.
        scoreWindowScheduled = false
    }


}
