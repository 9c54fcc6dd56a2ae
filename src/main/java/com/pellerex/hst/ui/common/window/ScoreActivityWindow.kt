/*
 * A full activity is styled as a rating prompt with three choices. initView sets up the status bar
 * and sizes the background image to 90% of the screen width. It then bumps the persisted show
 * count in AppSettings and stamps the show time. initEvent wires "next time", "go to market" and
 * "feedback" to log their own analytics event, do their action and finish, so every choice closes
 * the prompt.
 */
package com.pellerex.hst.ui.common.window

import android.annotation.SuppressLint
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityScoreWindowBinding
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.ui.common.txc.TXCWebActivity
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.AppHelper
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.delayClick
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SetTextI18n")
class ScoreActivityWindow :
    BasesActivity<ActivityScoreWindowBinding, BaseViewModel<*>>() {
    /**
     * Produces local timestamps such as "yyyy-MM-dd HH:mm:ss", 19 characters, for
     * scoreWindowShowDate.
     */
    val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_score_window
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.white2)
            .fitsSystemWindows(false) //使用该属性,必须指定状态栏颜色
            .transparentStatusBar()
            .statusBarDarkFont(!CommonUtils.isDarkMode(this))
            .init()
       binding.apply {
           // The cast assumes backgroundImage sits directly in a ConstraintLayout; any other
           // parent throws ClassCastException.
           backgroundImage.layoutParams = (backgroundImage.layoutParams as ConstraintLayout.LayoutParams).apply {
               // A 1080 px wide screen gives 1080 × 0.9 = 972 px.
               width = (CommonUtils.getScreenWidth(this@ScoreActivityWindow) * 0.9f).toInt()
           }
       }
        // The count rises each time initView runs, which includes the activity being recreated,
        // and not only on a fresh prompt.
        AppSettings.getInstance().apply {
            scoreWindowShowCount = scoreWindowShowCount + 1
        }
        AppSettings.getInstance().scoreWindowShowDate = sf.format(Date())
    }

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            tvCancel.delayClick {
                BuriedPointUtil.onEvent(this@ScoreActivityWindow,"scoringpopup","nexttime")
                finish()
            }
            tvGoMarket.delayClick {
                // The flag is saved before the market opens, so it is recorded even if the market
                // cannot be opened.
                AppSettings.getInstance().scoreGoMarket = true
                BuriedPointUtil.onEvent(this@ScoreActivityWindow,"scoringpopup","encouragement")
                AppHelper.openMarket()
                finish()
            }
            tvGoTxc.delayClick {
                BuriedPointUtil.onEvent(this@ScoreActivityWindow,"scoringpopup","feedback")
                ActivityUtil.startActivity(this@ScoreActivityWindow,TXCWebActivity::class.java,false)
                finish()
            }
        }
    }
}
