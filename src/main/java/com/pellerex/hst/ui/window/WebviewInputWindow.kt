/*
 * A one-row popup with a text field that fills the row and a send label; the hint and label come
 * from the config, with fixed fallbacks. Tapping send with non-blank text hides the keyboard,
 * clears the field, dismisses the window, and then passes the text to onSend. Blank text does
 * nothing. The window takes focus and resizes with the soft keyboard.
 */
package com.pellerex.hst.ui.window

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.pellerex.hst.ui.common.present.WebviewInputConfigBean
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.InputUtils

/**
 * The input a web page asks for (JS bridge setupInput), as a window over the keyboard: the page's
 * placeholder and button text; sending hands the text to [onSend].
 */
class WebviewInputWindow(
    context: Context,
    config: WebviewInputConfigBean,
    private val onSend: (String) -> Unit
) : PopupWindow(context) {

    private val input = EditText(context)

    init {
        val pad = DensityUtils.dp2px(context, 12)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        root.gravity = Gravity.CENTER_VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(pad, pad / 2, pad, pad / 2)
        input.hint = config.placeholder ?: "点击输入内容"
        // Zero width with weight 1 lets the field take all the width the send label leaves.
        root.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val send = TextView(context)
        send.text = config.actionBtnText ?: "发送"
        send.setPadding(pad, pad / 2, 0, pad / 2)
        send.setOnClickListener {
            // Read before the field is cleared, and passed to onSend as typed, spaces included.
            val text = input.text.toString()
            // Whitespace-only input is ignored, and the window stays open.
            if (text.isBlank()) return@setOnClickListener
            InputUtils.hideKeyboard(context, input)
            input.setText("")
            dismiss()
            onSend(text)
        }
        root.addView(send)
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // Resize mode keeps the window above the keyboard instead of behind it.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
