/*
 * A full-screen, focusable popup that shows a local HTML convention page in a WebView and reports
 * when the user agrees. The constructor inflates and binds the layout before it wires the clicks.
 * Agreeing calls the listener and then dismisses the popup. Any dismissal sets the host activity's
 * window alpha back to 1.
 */
package com.pellerex.hst.ui.module.dynamic.window

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.pellerex.hst.R
import com.pellerex.hst.databinding.WindowCommentConventionBinding
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.delayClick

class CommentConventionWindow(
    val mContext: Context,
    val agreementOnClickListener: AgreementOnClickListener
) : PopupWindow() {

    /**
     * Set once in initView. Every later use goes through safe calls, so a null binding makes them
     * do nothing.
     */
    var binding: WindowCommentConventionBinding? = null

    /**
     * initView must run first because initEvent reads the binding that initView creates.
     */
    init {
        initView()
        initEvent()
    }

    fun initView() {
        val inflate = (mContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.window_comment_convention, null)
        binding = DataBindingUtil.bind(inflate)
        isOutsideTouchable = true
        contentView = inflate
        height = WindowManager.LayoutParams.MATCH_PARENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        // This restores full opacity however the popup closes, including through outside touches,
        // which are enabled above.
        setOnDismissListener { backgroundAlpha(1f) }

        binding?.apply {
            // Sizes the inner panel to two thirds of the screen height and three quarters of its
            // width, so a 1920 by 1080 screen gives 1280 by 810. The cast assumes the panel's
            // parent is a LinearLayout.
            val layoutParams = parentLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = CommonUtils.getScreenHeight(mContext) * 2 / 3
            layoutParams.width = CommonUtils.getScreenWidth(mContext) * 3 / 4
            parentLayout.layoutParams = layoutParams
        }
        // In dark mode the WebView background is cleared so that no light background shows behind
        // the dark page variant.
        if (CommonUtils.isDarkMode(mContext)) {
            binding?.webView?.setBackgroundColor(Color.TRANSPARENT)
            binding?.webView?.background?.alpha = 0
            binding?.webView?.loadUrl("file:///android_asset/comment_convention_dark.html")
        } else {
            binding?.webView?.loadUrl("file:///android_asset/comment_convention.html")
        }
    }

    fun initEvent() {
        binding?.apply {
            // The listener runs before dismissal, so it runs before the alpha reset. Cancel only
            // dismisses.
            tvAgreement.delayClick {
                agreementOnClickListener.onAgreementOnClickListener()
                dismiss()
            }
            tvCancel.delayClick { dismiss() }
        }
    }

    /**
     * Only an Activity has a window to change, so for any other context this does nothing.
     */
    fun backgroundAlpha(alpha: Float) {
        if (mContext is Activity) {
            val lp = mContext.window?.attributes
            lp?.alpha = alpha
            mContext.window?.attributes = lp
        }
    }

    /**
     * Anchors to the bottom of the given view's window, raised by one sixth of the screen width
     * passed through dip2px.
     */
    fun show(view: View) {
        showAtLocation(
            view,
            Gravity.BOTTOM,
            0,
            DensityUtils.dip2px(
                mContext,
                CommonUtils.getScreenWidth(mContext).toFloat() / 6
            )
        )
    }

    interface AgreementOnClickListener {
        fun onAgreementOnClickListener()
    }
}
