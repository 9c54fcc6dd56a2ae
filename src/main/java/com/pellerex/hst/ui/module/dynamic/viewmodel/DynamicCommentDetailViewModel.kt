/*
 * Loads a comment thread for a dynamic post. loadParentComment fetches the parent comment, and
 * onCommentPosted parses it, puts it first in comments and requests a page of replies.
 * RepliesCallback appends each page, updates hasMore, asks for like status and publishes a count.
 * page is shared state, and the init block bumps it before each further loadReplies call.
 */
package com.pellerex.hst.ui.module.dynamic.viewmodel

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.base.BaseModel
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.SingleLiveEvent
import com.pellerex.hst.api.ResultCallback
import com.pellerex.hst.data.remote.repository.CommentRepository
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.databinding.FoObservableBoolean
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.command.DeferredTask
import org.json.JSONObject

class DynamicCommentDetailViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * -1 means unset, and loadParentComment does nothing while the value is negative.
     */
    var dynamicId: Long = -1
    var parentComment: CommentBean? = null
    /**
     * Page index sent with fetchComments; only page 1 gets the parent prepended in
     * RepliesCallback.
     */
    var page = 1
    var selectedCommentId: Long = -1
    val comments = mutableListOf<CommentBean>()
    val countHolder = CountHolder()
    val hasMore = FoObservableBoolean()

    class CountHolder {
        val count = SingleLiveEvent<Int>()
    }

    init {
        // Increments page before loading, so each run requests the page after the one already
        // appended.
        DeferredTask<Any> {
            page++
            loadReplies()
        }
    }

    fun loadParentComment() {
        if (dynamicId < 0) return
        CommentRepository.getInstance().fetchParentComment(dynamicId) { data -> onCommentPosted(data) }
    }

    fun loadReplies() {
        CommentRepository.getInstance().fetchComments(dynamicId, page, RepliesCallback(this))
    }

    /**
     * The parsed parent goes to index 0 before replies are requested, so replies appended later
     * follow it; a null parse result stops here without loading.
     */
    fun onCommentPosted(data: JSONObject) {
        parentComment = JsonUtils.fromJson(data.toString(), CommentBean::class.java)
        parentComment?.let {
            comments.add(0, it)
            loadReplies()
        }
    }

    companion object {
        /**
         * Returns when likedPkIds is null, marks each bean in viewModel.comments whose id matches,
         * and republishes count once per id, so an empty id list leaves count unchanged.
         */
        fun applyLikeStates(viewModel: DynamicCommentDetailViewModel, list: ArrayList<CommentBean>, likedPkIds: List<Long?>?) {
            if (likedPkIds == null) return
            for (pkId in likedPkIds) {
                for (bean in viewModel.comments) {
                    if (pkId == bean.id) {
                        bean.isLike = true
                    }
                }
                viewModel.countHolder.count.value = viewModel.comments.size - list.size
            }
        }
    }

    private class RepliesCallback(private val viewModel: DynamicCommentDetailViewModel) : ResultCallback<JSONObject> {

        private class CommentListType : TypeToken<ArrayList<CommentBean>>()

        override fun onSuccess(data: JSONObject) {
            /**
             * More pages exist while pageCount exceeds index; for example, pageCount 3 and index 2
             * gives true.
             */
            viewModel.hasMore.set(data.optInt("pageCount") > data.optInt("index"))
            val list: ArrayList<CommentBean> = JsonUtils.fromJson(data.optString("datas"), CommentListType().type) as ArrayList<CommentBean>
            viewModel.comments.addAll(list)
            /**
             * The parent is added to list only after addAll, so it is not duplicated in comments;
             * page 1 needs parentComment set, as onCommentPosted ensures before calling
             * loadReplies.
             */
            if (viewModel.page == 1) list.add(0, viewModel.parentComment!!)
            CommentRepository.getInstance().fetchLikeStatus(list) { likedPkIds -> applyLikeStates(viewModel, list, likedPkIds) }
            /**
             * Example: page 1 with 10 replies leaves comments at 11 (parent plus replies) and list
             * at 11, so count is 0.
             */
            viewModel.countHolder.count.value = viewModel.comments.size - list.size
        }

        override fun onError(msg: String) {
            viewModel.hasMore.set(false)
        }
    }
}
