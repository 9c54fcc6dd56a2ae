/*
 * Runs a full-screen popup that holds two panels: an action list, whose reply, delete and report
 * rows follow the constructor flags, and a report form with a reason box and a live counter.
 * Report swaps to the form inside the same popup, while reply and delete dismiss first and then
 * call the listener. Confirm sends the trimmed reason through CommonApi, and only a success, or
 * objectType 777, closes the popup and calls onReportSuccess.
 */
package com.pellerex.hst.ui.module.dynamic.window

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.databinding.WindowDeleteAndReportBinding
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.util.ToastUtils
import org.json.JSONObject

/**
 * 评论/动态的“更多”菜单：回复、删除、举报（填写理由后提交）、取消。
 * objectType 为举报的资源类型（作品评论 4、动态 80）；777 表示信息流广告，举报只在本地移除。
 */
open class DeleteAndReportWindow(
    val context: Context,
    private val objectId: Long,
    private val canDelete: Boolean,
    private val canReport: Boolean,
    private val objectType: Int,
    private val canReply: Boolean,
    private val listener: DeleteOnClickListener?
) : PopupWindow() {

    /**
     * Each callback runs after dismiss() has been called. onReportSuccess has an empty default
     * body, so implementers override it only when they act on a finished report.
     */
    interface DeleteOnClickListener {
        fun onDeleteOnClickListener()
        fun onReplyOnClickListener()
        fun onReportSuccess() {}
    }

    /**
     * Must stay above init, which reads it, because Kotlin runs property initializers and init
     * blocks in text order.
     */
    val binding: WindowDeleteAndReportBinding = WindowDeleteAndReportBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        // Because the popup fills the screen, taps outside the panels land on viewBg, whose
        // listener below closes it. Focusable lets the popup receive the back key.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvReply.visibility = if (canReply) View.VISIBLE else View.GONE
        binding.tvDelete.visibility = if (canDelete) View.VISIBLE else View.GONE
        binding.tvReport.visibility = if (canReport) View.VISIBLE else View.GONE
        binding.llSelectWindow.visibility = View.VISIBLE
        binding.reInform.visibility = View.GONE
        binding.tvTextCount.text = "0/200"

        binding.tvReply.setOnClickListener {
            dismiss()
            listener?.onReplyOnClickListener()
        }
        binding.tvDelete.setOnClickListener {
            dismiss()
            listener?.onDeleteOnClickListener()
        }
        binding.tvReport.setOnClickListener {
            binding.llSelectWindow.visibility = View.GONE
            binding.reInform.visibility = View.VISIBLE
        }
        binding.edtReportInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the raw text, spaces included, while confirm sends the trimmed text: "
                // ok " shows 5/200 but sends "ok".
                binding.tvTextCount.text = "${s?.length ?: 0}/200"
            }
        })
        // Trimming turns a reason made only of spaces into an empty string, which report() then
        // refuses unless objectType is 777.
        binding.tvConfirm.setOnClickListener { report(binding.edtReportInput.text.toString().trim()) }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.viewBg.setOnClickListener { dismiss() }
    }

    private fun report(content: String) {
        // Checked before the empty-reason test, so for this type confirm closes the popup and
        // calls onReportSuccess with no reason and no request.
        if (objectType == 777) {
            dismiss()
            listener?.onReportSuccess()
            return
        }
        if (content.isEmpty()) {
            ToastUtils.showShort("请填写举报理由")
            return
        }
        CommonApi.getInstance().reportInform(objectId, objectType, content, object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                ToastUtils.showShort("举报成功")
                dismiss()
                listener?.onReportSuccess()
            }

            // On failure the popup stays open with the reason still typed, so the user can confirm
            // again. A null message falls back to a fixed text.
            override fun onFailure(msg: String?) {
                ToastUtils.showShort(msg ?: "举报失败")
            }
        })
    }

    fun show(anchor: View) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }
}
