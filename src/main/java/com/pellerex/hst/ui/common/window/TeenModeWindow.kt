/*
 * A full activity is styled as a teen-mode prompt. initView sets up the status bar and sizes the
 * card to 80% of the screen width. It also increments scoreWindowShowCount and sets
 * scoreWindowShowDate, the same AppSettings values the rating prompt uses, so this prompt counts
 * toward them too. The confirm button only finishes. The teen-mode button sends guests to
 * LoginActivity. Logged-in users with a config go to the teen-mode web page.
 */
package com.pellerex.hst.ui.common.window

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.TeemModeWindowBinding
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SetTextI18n")
class TeenModeWindow : BasesActivity<TeemModeWindowBinding, BaseViewModel<*>>() {
    val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.teem_mode_window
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
           // This needs clWindow's parent to be a RelativeLayout; with a 1080 px screen the width
           // becomes 864 px.
           clWindow.layoutParams = (clWindow.layoutParams as RelativeLayout.LayoutParams).apply {
               width = (CommonUtils.getScreenWidth(this@TeenModeWindow) * 0.8f).toInt()
           }
       }
        AppSettings.getInstance().apply {
            scoreWindowShowCount = scoreWindowShowCount + 1
        }
        AppSettings.getInstance().scoreWindowShowDate = sf.format(Date())
    }

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            tvComfirm.delayClick {
                finish()
            }
            tvGoTeemMode.delayClick {
                // Opening login does not finish this window, so it is still there after login
                // returns.
                if(Env.accountVo==null){
                    ActivityUtils.startActivity(LoginActivity::class.java)
                }else{
                    // With no config, a fetch starts and a toast shows, and the window stays open
                    // so the user can tap again.
                    if(Env.configBean==null){
                        //如果为空重新获取配置
                        HstApplication.fetchConfig()
                        ToastUtils.showStyled("配置错误,请重试")
                        return@delayClick
                    }
                    val bundle = Bundle()
                    bundle.putString("CommonWebActivity_weburl",Env.configBean.url.teenMode)
                    startActivity(CommonWebActivity::class.java,bundle)
                    // It finishes only after the web page has been started, so this path closes
                    // the prompt.
                    finish()
                }
            }
            // The empty handler makes clWindow consume its own taps.
            clWindow.delayClick {
                //啥事没有 点击阴影不会取消
            }
        }
    }
}
