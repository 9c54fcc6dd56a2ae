package com.pellerex.hst.ui.window

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.InputUtils
import com.pellerex.hst.util.ToastUtils

/**
 * The comment input above the keyboard: a text field ("reply to [replyTo]" when answering someone) and a
 * send button. Sending hands the text and the commented item's position to [callback].
 */
class CommentWindow(
    private val replyTo: String,
    private val user: UserBean?,
    private val callback: CommitCallback
) : PopupWindow() {

    fun interface CommitCallback {
        fun onCommit(desc: String, replyPosition: Int)
    }

    private var position = -1
    private var input: EditText? = null

    /** Position of the comment being answered in its list. */
    fun setPosition(position: Int) {
        this.position = position
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        if (contentView == null) build(parent.context)
        super.showAtLocation(parent, gravity, x, y)
    }

    /** Opens the keyboard on the text field once the window is laid out. */
    fun showKeyboardDelayed(view: View) {
        view.postDelayed({
            input?.let {
                it.requestFocus()
                InputUtils.showKeyboard(it.context, it)
            }
        }, 200)
    }

    private fun build(context: Context) {
        val pad = DensityUtils.dp2px(context, 12)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        root.gravity = Gravity.CENTER_VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(pad, pad / 2, pad, pad / 2)

        val edit = EditText(context)
        edit.hint = if (replyTo.isEmpty()) "发条评论吧~" else "回复:\t\t$replyTo"
        edit.maxLines = 4
        root.addView(edit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        input = edit

        val send = TextView(context)
        send.text = "发送"
        send.setPadding(pad, pad / 2, 0, pad / 2)
        send.setOnClickListener {
            val text = edit.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showShort("内容不能为空！")
                return@setOnClickListener
            }
            InputUtils.hideKeyboard(context, edit)
            dismiss()
            callback.onCommit(text, position)
        }
        root.addView(send)

        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
