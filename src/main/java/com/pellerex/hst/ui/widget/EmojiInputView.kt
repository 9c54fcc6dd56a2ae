/*
 * A comment input bar: a text box, a toggle between the soft keyboard and an emoji panel, a strip
 * of text colours and a send button. The checkbox is checked in keyboard mode and unchecked in
 * panel mode. Its listener, the KeyboardHeightUtils callbacks and onTouchEvent together keep
 * isShowKeyBoard, the checkbox state, the panel visibility and the bar's bottom padding in step.
 * Sending passes the text, the selected colour and any picked custom emoji to whichever listeners
 * are set, then clears all three. initView must run before initListeners, because the listeners
 * are attached to the views it looks up.
 */
package com.pellerex.hst.ui.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.ui.common.bean.TextGradientColorBean
import com.pellerex.hst.ui.common.present.WebviewInputConfigBean
import com.pellerex.hst.manager.UserManager
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.module.dynamic.adapter.EmojiAdapter
import com.pellerex.hst.ui.module.dynamic.dialog.LoginDialog
import com.pellerex.hst.ui.widget.emoji.adapter.TextColorAdapter
import com.pellerex.hst.ui.widget.emoji.fragment.CustomizeEmojiFragment
import com.pellerex.hst.util.DebounceClickUtil
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.EmojiManager
import com.pellerex.hst.util.InputUtils
import com.pellerex.hst.util.KeyboardHeightUtils
import com.pellerex.hst.util.LogUtils
import com.pellerex.hst.util.ToastUtils
import com.qiniu.android.utils.StringUtils

class EmojiInputView : RelativeLayout {
    var edtInput: EditText? = null
    var cbEmoji: CheckBox? = null
    var tvSend: TextView? = null
    var rvEmoji: RecyclerView? = null
    var rvColors: RecyclerView? = null
    var llEmojiList: LinearLayout? = null
    var parentLayout: ConstraintLayout? = null
    var clInput: ConstraintLayout? = null
    /**
     * Renamed on the JVM because the generated setter would clash with the explicit
     * setSendClickListener(SendClickListener?) below.
     */
    @set:JvmName("changeSendClickListener")
    var sendClickListener: SendClickListener? = null
    /**
     * Set only by the keyboard show and hide callbacks. onEmojiToggled and focusInput read it so
     * they do not request a keyboard that is already open.
     */
    var isShowKeyBoard = false
    /**
     * Read only by focusInput, which asks for the keyboard a second time on its first call.
     */
    var first = true
    /**
     * When true, sending skips the login dialog, the keyboard never shares space with the emoji
     * panel, and a touch outside hides the whole bar and clears its text.
     */
    var isWork = false

    constructor(context: Context) : super(context) {
        initView()
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initListeners()
    }

    /**
     * Every view is null-checked, so this does nothing for views that initView did not find.
     */
    fun initListeners() {
        clInput?.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            onGroupTouch(
                view,
                motionEvent
            )
        }
        llEmojiList?.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            onListTouch(
                view,
                motionEvent
            )
        }
        cbEmoji?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onEmojiToggled(
                buttonView,
                isChecked
            )
        }
        tvSend?.let { DebounceClickUtil.setOnClick(it) { view: View -> onSendClick(view) } }
    }

    /**
     * Returning true consumes touches on the input row. They then never reach this view's
     * onTouchEvent, which would otherwise collapse the keyboard and panel.
     */
    private fun onGroupTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }

    private fun onListTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Checked means keyboard mode and unchecked means panel mode. The send text turns dark in both
     * modes.
     */
    private fun onEmojiToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        LogUtils.log("keyBoard isChecked=$isChecked")
        tvSend?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        rvColors?.adapter?.notifyDataSetChanged() // 文字颜色是异步加载的
        if (isChecked) {
            // Avoids asking again when onKeyboardShow checks the box after the keyboard is already
            // up.
            if (isShowKeyBoard) return
            InputUtils.showKeyboard(context, edtInput)
        } else {
            llEmojiList?.visibility = VISIBLE
            // Adds the custom-emoji fragment the first time the panel opens. Later calls return
            // early.
            showCustomizeEmoji()
            InputUtils.hideKeyboard(context, edtInput)
        }
    }

    private fun onSendClick(view: View) {
        // Runs up to three checks in order: app login, non-empty text, then the UserManager login
        // flag. The UserManager check is skipped in isWork mode.
        if (Env.noLogin()) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        if (StringUtils.isNullOrEmpty(edtInput?.text.toString())) {
            ToastUtils.showShort("内容不能为空！")
            return
        }
        edtInput?.clearFocus()
        if (!UserManager.getInstance().isLogin && !isWork) {
            InputUtils.hideKeyboard(context, edtInput)
            LoginDialog(context, object : LoginDialog.LoginDialogCallback {
                override fun onLogin() {
                    UserManager.getInstance().isLogin = true
                    // Replays the click on the send view, so the send continues after login
                    // without the user tapping again.
                    view.performClick()
                }
            }).show(view)
            return
        }
        // With no listener set, the text and the picked emoji are kept.
        if (sendClickListener != null || emojiSendListener != null) {
            InputUtils.hideKeyboard(context, edtInput)
            val content = edtInput?.text.toString()
            // The first colour flagged as selected, or null if none is selected.
            val color = Env.getTextColorList().find { it.isSelect }
            sendClickListener?.onSend(content)
            sendClickListener?.onSendClickListener(content, color, customizeEmoji)
            emojiSendListener?.onSend(content, color, customizeEmoji)
            // The custom emoji applies to one message only.
            customizeEmoji = null
            llEmojiList?.visibility = GONE
            edtInput?.setText("")
        }
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.inputview_emoji, this, true)
        edtInput = findViewById(R.id.input_edit_view)
        cbEmoji = findViewById(R.id.cb_emoji)
        tvSend = findViewById(R.id.tv_send)
        rvEmoji = findViewById(R.id.rv_emoji)
        rvColors = findViewById(R.id.rv_colors)
        parentLayout = findViewById(R.id.parent)
        llEmojiList = findViewById(R.id.ll_emoji_list)
        clInput = findViewById(R.id.cl_input)
        // Keyboard height tracking needs an Activity. In any other context the bottom padding
        // never follows the keyboard.
        if (context is Activity) {
            KeyboardHeightUtils.register(
                (context as Activity),
                object : KeyboardHeightUtils.KeyboardHeightListener {
                    override fun onKeyboardShow(height: Int) {
                        tvSend?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                        clInput?.let {
                            LogUtils.log("keyBoardShow height=" + height + ',' + llEmojiList?.height)
                            // The flag is set before the checkbox is checked, so the toggle
                            // callback returns early instead of showing the keyboard again.
                            isShowKeyBoard = true
                            cbEmoji?.isChecked = true
                            // Bottom padding in pixels. For a keyboard 800 px tall and a visible
                            // panel 600 px tall, the padding is 800 − 600 + 10 = 210. With the
                            // panel gone, it is 810.
                            var keypad = if (llEmojiList?.visibility == GONE) {
                                height + 10
                            } else {
                                height - llEmojiList?.height!! + 10
                            }
                            if (isWork) {
                                llEmojiList?.visibility = GONE
                                keypad = DensityUtils.dp2px(it.context, 10f)
                            }
                            it.setPadding(
                                DensityUtils.dp2px(it.context, 12f),
                                DensityUtils.dp2px(it.context, 10f),
                                DensityUtils.dp2px(it.context, 12f),
                                keypad
                            )
                        }
                    }

                    // Restores the resting padding of 10 dp on every side except the 12 dp sides.
                    override fun onKeyboardHide(height: Int) {
                        LogUtils.log("keyBoardHide height1=" + height + ',' + llEmojiList?.height + ' ')
                        clInput?.let {
                            isShowKeyBoard = false
                            it.setPadding(
                                DensityUtils.dp2px(it.context, 12f),
                                DensityUtils.dp2px(it.context, 10f),
                                DensityUtils.dp2px(it.context, 12f),
                                DensityUtils.dp2px(it.context, 10f)
                            )
                        }
                    }
                })
        }
        initRV()
        // 用户的评论文字颜色（这里加载），选中的随评论发出
        Env.getTextColors()
        rvColors?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvColors?.adapter = TextColorAdapter(Env.getTextColorList())
        edtInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Truncating calls setText again, which re-enters this method with exactly 500
                // characters and stops there. The cursor is moved to the end.
                if (s.length > 500) {
                    edtInput?.setText(s.toString().substring(0, 500))
                    edtInput?.setSelection(500)
                    ToastUtils.showShort("最大输入数限制500个字符")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        edtInput?.isFocusable = true
        edtInput?.isFocusableInTouchMode = true
        // Checked before initListeners attaches the toggle listener, so the view starts in
        // keyboard mode without showing the keyboard.
        cbEmoji?.isChecked = true
    }

    private fun initRV() {
        rvEmoji?.let { recyclerView ->
            val params = recyclerView.layoutParams as LinearLayout.LayoutParams
            params.height =
                InputUtils.getScreenHeight(recyclerView.context) / 3
            recyclerView.layoutParams = params
            rvEmoji?.layoutManager =
                GridLayoutManager(recyclerView.context, 7)
            recyclerView.adapter = EmojiAdapter(recyclerView.context,
                EmojiManager.getEmojiList(), object : EmojiAdapter.EmojiClickListener {
                    override fun onEmojiClick(emoji: String) {
                        edtInput?.let {
                            val index = it.selectionStart
                            val editable = it.text
                            editable!!.insert(index, emoji)
                            // Setting the text again resets the cursor, so it is put back just
                            // after the emoji. For a cursor at 3 and a 2-character emoji, it lands
                            // at 5. minOf clamps it if the 500-character limit shortened the text.
                            it.setText(it.text)
                            it.setSelection(minOf(index + emoji.length, it.text.length))
                        }
                    }
                })
            rvEmoji!!.adapter = recyclerView.adapter
        }
    }

    /** 在表情面板中选中的自定义表情，随下一条评论发出。 */
    private var customizeEmoji: CustomizeEmojiBean? = null
    private var customizeEmojiFragment: CustomizeEmojiFragment? = null

    /** 表情面板下的用户自定义表情：界面中的一个 fragment，面板第一次显示时添加。 */
    private fun showCustomizeEmoji() {
        // Needs a FragmentActivity, the container view and attachment to a window. If the view is
        // not yet attached, the fragment stays unset so a later call can retry.
        val activity = context as? FragmentActivity ?: return
        val container = findViewById<View>(R.id.fl_customize_emoji) ?: return
        if (customizeEmojiFragment != null || !isAttachedToWindow) return
        container.id = generateViewId() // 界面中每个输入框各用一个
        customizeEmojiFragment = CustomizeEmojiFragment().also {
            it.clickListener = object : CustomizeEmojiFragment.CustomizeEmojiClickListener {
                override fun onClick(bean: CustomizeEmojiBean) {
                    customizeEmoji = bean
                }
            }
            // Committed synchronously, so the fragment exists before the panel is drawn.
            activity.supportFragmentManager.beginTransaction().add(container.id, it).commitNowAllowingStateLoss()
        }
    }

    fun uncheckEmoji() {
        cbEmoji?.isChecked = false
    }

    fun focusInput() {
        if (isShowKeyBoard) return
        tvSend?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        InputUtils.showKeyboard(context, edtInput)
        if (first) {
            first = false
            InputUtils.showKeyboard(context, edtInput)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Reached only by touches that the input row and panel did not consume. Any such touch
        // returns to keyboard mode, collapses the panel (or the whole bar in isWork mode), greys
        // the send text and hides the keyboard.
        if (!isShowKeyBoard && !cbEmoji?.isEnabled!!) {
            return super.onTouchEvent(event)
        }
        cbEmoji?.isChecked = true
        if (isWork) {
            visibility = GONE
            edtInput?.setText("")
        } else {
            llEmojiList?.visibility = GONE
        }
        tvSend?.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        InputUtils.hideKeyboard(context, edtInput)
        if (sendClickListener != null) {
            sendClickListener!!.onInputTouched()
        }
        return super.onTouchEvent(event)
    }

    fun setReplierName(name: String) {
        if (name.isEmpty()) {
            edtInput?.hint = "发条评论吧~"
        } else {
            edtInput?.hint = "回复:\t\t$name"
        }
    }

    interface SendClickListener {
        fun onSend(content: String) {}
        fun onInputTouched() {}
        fun onSendClickListener(content: String, textBean: TextGradientColorBean?, emojiBean: CustomizeEmojiBean?) {}
    }

    /** 发出的文字，附带所选的文字颜色和自定义表情。 */
    interface EmojiSendListener {
        fun onSend(message: String, colorBean: TextGradientColorBean?, customizeEmojiBean: CustomizeEmojiBean?)
        fun onCancel() {}
    }

    private var emojiSendListener: EmojiSendListener? = null

    /** 回复对象的名字（自己发评论时为 ""）：显示在提示文字中。 */
    var replierName: String = ""
        /**
         * Renamed on the JVM to avoid clashing with setReplierName(String), which this setter
         * calls to update the hint.
         */
        @JvmName("changeReplierName")
        set(value) {
            field = value
            setReplierName(value)
        }

    fun setSendClickListener(listener: EmojiSendListener?) {
        emojiSendListener = listener
    }

    fun setSendClickListener(listener: SendClickListener?) {
        sendClickListener = listener
    }

    /**
     * Falls back to this view when the layout has no parent container.
     */
    fun getParentView(): View? = parentLayout ?: this

    fun setInputHint(hint: String?) {
        edtInput?.hint = hint
    }

    /** 应用网页的输入设置：占位文字、发送按钮文字、是否显示表情。 */
    fun setConfig(config: WebviewInputConfigBean) {
        // Null fields leave the current hint and button text unchanged.
        config.placeholder?.let { edtInput?.hint = it }
        config.actionBtnText?.let { tvSend?.text = it }
        cbEmoji?.visibility = if (config.disableEmoji) GONE else VISIBLE
    }

    fun showInput() {
        visibility = VISIBLE
        focusInput()
    }

    fun hideInput() {
        InputUtils.hideKeyboard(context, edtInput)
        llEmojiList?.visibility = GONE
        visibility = GONE
        // Only the EmojiSendListener hears about the cancel.
        emojiSendListener?.onCancel()
    }

    fun showKeyboard() {
        visibility = VISIBLE
        llEmojiList?.visibility = GONE
        edtInput?.requestFocus()
        InputUtils.showKeyboard(context, edtInput)
    }

    fun showEmoji() {
        visibility = VISIBLE
        InputUtils.hideKeyboard(context, edtInput)
        llEmojiList?.visibility = VISIBLE
        showCustomizeEmoji()
        // Unchecking fires onEmojiToggled if the box was checked. That repeats the panel and
        // keyboard steps, which is harmless because showCustomizeEmoji adds the fragment only
        // once.
        cbEmoji?.isChecked = false
    }

    fun showEmojiPanel() {
        showEmoji()
    }
}
