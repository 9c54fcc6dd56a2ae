/*
 * Reacts to the emoji input's send and touch events on the comment detail screen. Sending posts
 * the text through CommentRepository against the view model's selected comment id. The callback
 * inserts a locally built comment and then clears the reply target that the activity and view
 * model share. Touching the input clears that same target.
 */
package com.pellerex.hst.ui.module.dynamic.ui.activity

import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.data.remote.repository.CommentRepository
import com.pellerex.hst.databinding.ActivityDynamicCommentDetailBinding
import com.pellerex.hst.ui.widget.EmojiInputView
import com.pellerex.hst.util.ToastUtils

class CommentSendListener(
    private val binding: ActivityDynamicCommentDetailBinding,
    private val activity: DynamicCommentDetailActivity
) : EmojiInputView.SendClickListener {
    override fun onSend(content: String) {
        // Nothing is posted while parentComment is null.
        binding.viewModel?.parentComment?.run {
            CommentRepository.getInstance()
                .postComment(
                    content,
                    this.resourceId,
                    activity.resourceType,
                    binding.viewModel?.selectedCommentId!!
                ) {
                    // Called with the id of the posted comment
                    if (Env.accountVo != null) {
                        activity.commentBean?.run {
                            replyCount++
                        }
                        // Inserting at index 1 needs at least one element already in the list, and
                        // addCommentBean dereferences Env.accountVo with !!, hence the check
                        // above.
                        binding.viewModel?.comments?.add(1, activity.addCommentBean(content, it.toLong()))
                        activity.commentAdapter.notifyDataSetChanged()
                    }
                    binding.viewModel?.run { selectedCommentId = dynamicId }
                    activity.commentBean = null
                    activity.commentList = null
                    activity.isChildrenComment = false
                    ToastUtils.showShort("评论成功")
                }
        }
        // This runs outside the callback, so the hint is reset whether or not the post's callback
        // has run yet.
        binding.viewModel?.parentComment?.user?.name?.let {
            binding.inputView.setReplierName(it)
        }
    }

    override fun onInputTouched() {
        activity.commentBean = null
        activity.commentList = null
        activity.isChildrenComment = false

        binding.viewModel?.parentComment?.user?.name?.let {
            binding.inputView.setReplierName(it)
        }
    }
}
