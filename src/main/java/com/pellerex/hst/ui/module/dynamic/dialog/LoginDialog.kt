/*
 * Shows a CommentConventionWindow anchored at the given view and forwards its agreement click to
 * LoginDialogCallback.onLogin; no sign-in is performed in this class.
 */
package com.pellerex.hst.ui.module.dynamic.dialog

import android.content.Context
import android.view.View
import com.pellerex.hst.ui.module.dynamic.window.CommentConventionWindow

/**
 * 首次在社区发言前的确认：展示评论公约，用户同意后回调 onLogin，由调用方记下本次登录并继续发送。
 */
class LoginDialog(private val context: Context, private val callback: LoginDialogCallback) {

    interface LoginDialogCallback {
        fun onLogin()
    }

    fun show(anchor: View) {
        CommentConventionWindow(context, object : CommentConventionWindow.AgreementOnClickListener {
            override fun onAgreementOnClickListener() {
                callback.onLogin()
            }
        }).show(anchor)
    }
}
