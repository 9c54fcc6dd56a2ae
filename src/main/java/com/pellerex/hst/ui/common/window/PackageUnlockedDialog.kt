package com.pellerex.hst.ui.common.window

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.PackageUnlockedDialogBinding
import com.pellerex.hst.event.common.bean.UnlockEvent
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.adapter.AdvanceContentsAdapter
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean
import com.pellerex.hst.ui.common.bean.PackagePriceBean
import com.pellerex.hst.util.DebounceClickUtil
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.EventUtils
import com.pellerex.hst.util.InputUtils
import com.pellerex.hst.util.PriceUtils
import com.pellerex.hst.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class PackageUnlockedDialog(val activity: Activity, val finishOnUnlock: Boolean, val advanceContents:List<AdvanceContentsBean>,val packagePrice:PackagePriceBean, val worksId:Long) : Dialog(activity){

    private val adapter by lazy { AdvanceContentsAdapter(activity, advanceContents) }
    private var binding: PackageUnlockedDialogBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.package_unlocked_dialog, null)
        binding = DataBindingUtil.bind(view)
        setContentView(view)
        setCanceledOnTouchOutside(true)
        val params = window.attributes
        params.width = InputUtils.getScreenWidth(activity) - 50
        binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(activity)
            it.recyclerView.adapter = adapter
            val title: String
            val orginPriceStr: String
            if (Env.showDiamond) {
                title = "${packagePrice.totalDiamond}钻石"
                orginPriceStr = "${packagePrice.originDiamond}钻石"
            } else {
                title = "¥${PriceUtils.format(packagePrice.totalPrice)}"
                orginPriceStr = "¥${PriceUtils.format(packagePrice.originPrice)}"
            }
            var str = "仅需${title}解锁\t原价$orginPriceStr"
            val span = SpannableString(str)
            span.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(activity, 11f)), str.length - orginPriceStr.length - 2, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StrikethroughSpan(), str.length - orginPriceStr.length - 3, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_b)), str.length - orginPriceStr.length - 3, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.tvBt.text = span
            // 关闭
            DebounceClickUtil.setClickListener(it.ivClose) {
                onCloseClick(it)
            }
            // 解锁
            DebounceClickUtil.setClickListener(it.tvBt) {
                onUnlockClick(it)
            }
        }
    }

    private fun onCloseClick(view: View?){
        EventUtils.onEvent(HstApplication.getContext(), "android_kjsnryl_guanbi", null)
        dismiss()
    }

    private fun onUnlockClick(view: View?){
        EventUtils.onEvent(HstApplication.getContext(), "android_kjsnryl_jiesuo", null);
        if (Env.configBean == null) {
            HstApplication.fetchConfig()
            ToastUtils.showShort("配置错误,请重试")
            return
        }
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity::class.java)
        } else {
            var url = Env.configBean.url.worksAdvanceCollectionOrderUrl
            url = url.replace("{id}", worksId.toString(),ignoreCase = false);
            CommonWebActivity.goWeb(url);
        }
        EventBus.getDefault().post(UnlockEvent(false))
        if (finishOnUnlock) {
            activity.finish()
        }
        dismiss()
    }
}
