/*
 * Connects the emoji input view's send and touch events to the comment detail screen. On send, it
 * asks CommonApi to check the text against the shown main comment and the view model's reply
 * target. The callback then bumps the reply count, adds the new comment to the activity when an
 * account is logged in, points the reply target back to the view model id and clears the
 * activity's selected comment.
 */
package com.pellerex.hst.ui.module.comment

import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.databinding.ActivityDynamicCommentDetailBinding
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.ui.common.bean.TextGradientColorBean
import com.pellerex.hst.ui.widget.EmojiInputView
import com.pellerex.hst.util.ToastUtils

/**
 * 评论详情页底部的评论输入组件监听类
 */
class CommentInputListener(
    private val binding: ActivityDynamicCommentDetailBinding,
    private val activity: CommentDetailActivity
) : EmojiInputView.SendClickListener {

    override fun onSend(content: String) {
        // Both beans stay null, so ids of 0 are sent and null is handed to the callback.
        val textBean: TextGradientColorBean? = null
        val emojiBean: CustomizeEmojiBean? = null
        binding.viewModel?.mainComment?.let {
            // Nothing is checked or sent when the view model or its main comment is null.
            CommonApi.getInstance().checkCommentSecurity(
                content,
                it.resourceId, activity.resourceType,
                binding.viewModel?.replyCommentId!!,
                textBean?.id ?: 0L, emojiBean?.id ?: 0L
            ) { id -> handleCommentResult(it, activity, content, textBean, emojiBean, binding, id) }
        }
        // Runs right after the check is requested, without waiting for its callback.
        binding.viewModel?.mainComment?.user?.name?.let {
            binding.inputView.setReplierName(it)
        }
    }

    override fun onInputTouched() {
        // Drops any comment picked earlier, and the label goes back to the main comment's author.
        activity.commentBean = null
        binding.viewModel?.mainComment?.user?.name?.let {
            binding.inputView.setReplierName(it)
        }
    }

    companion object {
        /**
         * 检测评论回调结果
         */
        private fun handleCommentResult(
            mainComment: CommentBean, activity: CommentDetailActivity,
            content: String,
            textBean: TextGradientColorBean?,
            emojiBean: CustomizeEmojiBean?,
            binding: ActivityDynamicCommentDetailBinding,
            id: String
        ) {
            //获取评论主键 成功时 加载到list中,以及更新数量
            if (Env.accountVo != null) {
                // Only a logged-in account adds the comment locally; id is parsed with toLong,
                // which throws on a non-numeric string.
                mainComment.replyCount += 1

                activity.addCommentBean(
                    content,
                    id.toLong(),
                    textBean,
                    emojiBean
                )
            }
            // After replying to a sub comment, the next send targets the model's own id again.
            binding.viewModel?.let { model -> model.replyCommentId = model.id }
            activity.commentBean = null
            ToastUtils.showShort("评论成功")
        }
    }
}
