/*
 * Handles the delete and reply actions from a comment's popup window. Delete calls the API. When
 * it answers, the comment is either turned into an owner-deleted placeholder in place or flagged
 * deleted and posted on EventBus. Either way the whole adapter is then redrawn. Reply passes the
 * comment and the adapter's list to the adapter's callback.
 */
package com.pellerex.hst.ui.module.comment

import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.module.dynamic.window.DeleteAndReportWindow
import com.pellerex.hst.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class DeleteClickListener(private val comment: CommentBean, private val byOwner: Boolean, private val adapter: CommentAdapter) : DeleteAndReportWindow.DeleteOnClickListener {
    override fun onDeleteOnClickListener() {
        CommonApi.getInstance().let {
            it.deleteComment(comment.id) { data -> handleDeleteResult(byOwner, comment, adapter, data) }
        }
    }

    override fun onReplyOnClickListener() {
        // Reply does nothing while the adapter holds no comments.
        if (adapter.data.isNullOrEmpty()) {
            return
        }
        adapter.callBack.onCommentItemClickListener(comment, adapter.data, false)
    }

    // A comment deleted by the work's owner stays in the list as a placeholder; otherwise it is removed
    private fun handleDeleteResult(byOwner: Boolean, comment: CommentBean, adapter: CommentAdapter, result: JSONObject?) {
        ToastUtils.showShort("删除成功")
        if (byOwner) {
            comment.isDeleteByOwner = true
            comment.likeNum = 0
            comment.content = "评论已被作者删除"
            comment.subComments = arrayListOf()
            comment.replyCount = 0
        } else {
            comment.isDelete = true
            // The same flagged object is posted, so subscribers receive it with isDelete already
            // set.
            EventBus.getDefault().post(comment)
        }
        adapter.notifyDataSetChanged()
    }
}
