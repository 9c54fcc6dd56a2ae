/*
 * Shows a dialog offering a web page in place of an ad and logs an analytics event each time it is
 * shown. onCreate inflates and binds the layout, then wires the two buttons. The go button needs
 * Env.configBean to be present: it reads a URL template from it, fills in a placeholder, opens
 * CommonWebActivity and dismisses the dialog. The close button only dismisses.
 */
package com.pellerex.hst.ui.common.window

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.DialogCloseAdHintBinding
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick

class CloseAdHintDialog(context: Context) : Dialog(context) {
    private var binding: DialogCloseAdHintBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_close_ad_hint, null)
        // The layout is inflated with no parent, so bind() works on the detached root, and
        // setContentView then attaches that same view.
        binding = DataBindingUtil.bind(view)
        setContentView(view)
        setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the layout's own background visible.
        window?.setBackgroundDrawableResource(R.color.transparents)
        binding?.apply {
            btnGoCplus.delayClick {
                // With no config, it starts a fetch and shows a toast but keeps the dialog open,
                // so the user must tap again once the config arrives.
                if (Env.configBean == null) {
                    //如果为空重新获取配置
                    HstApplication.fetchConfig()
                    ToastUtils.showStyled("配置错误,请重试")
                    return@delayClick
                }
                val bundle = Bundle()
                bundle.putString(
                        "CommonWebActivity_weburl",
                        Env.configBean.url.cplus.replace("{fromAction}", "closeAd")
                )
                ActivityUtils.startActivity(bundle, CommonWebActivity::class.java)
                dismiss()
            }
            btnClose.delayClick {
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // The event is logged after super.show(), once on every show.
        BuriedPointUtil.onEvent(context,"guanggao","popupwindow-advertising")
    }
}
