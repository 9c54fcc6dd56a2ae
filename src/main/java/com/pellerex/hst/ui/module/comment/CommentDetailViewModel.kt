/*
 * Loads one comment by its id, then pages through its replies and tells the screen where each new
 * page starts. Set id to a non-negative value and call getDetail first. It stores the parsed
 * comment in mainComment, adds it to mainCommentList, and only then asks for the first page of
 * replies. The load-more command fetches each later page by raising index before the call. Every
 * page's replies are appended to comments.
 */
package com.pellerex.hst.ui.module.comment

import android.app.Application
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.base.BaseModel
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.SingleLiveEvent
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.databinding.FoObservableBoolean
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.binding.BindingCommand
import org.json.JSONObject

class CommentDetailViewModel(application: Application) : BaseViewModel<BaseModel?>(application) {

    var mainComment: CommentBean?= null
    var id: Long = -1
    var index: Int = 1
    var replyCommentId: Long = -1
    var comments: MutableList<CommentBean> = mutableListOf()
    var mainCommentList: MutableList<CommentBean> = mutableListOf()
    val ui = UIObservable()
    var hasData =  FoObservableBoolean()

    fun getDetail() {
        // A negative id, including the default of -1, means no comment was chosen, so nothing is
        // requested.
        if (id < 0) {
            return
        }
        CommonApi.getInstance().getComment(id) {
            it.let {
                val bean = JsonUtils.fromJson(it.toString(), CommentBean::class.java)
                mainComment = bean
                if (bean != null) {
                    mainCommentList.add(bean)
                    fetchReplies()
                }
            }
        }
    }

    fun fetchReplies() {
        CommonApi.getInstance().getCommentReplies(id, index, object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) {

                val jsonObject = result as JSONObject

                // More pages remain while pageCount is above the returned index; for example,
                // pageCount 3 with index 3 sets hasData to false.
                hasData.set(jsonObject.optInt("pageCount") > jsonObject.optInt("index"))

                val replies: ArrayList<CommentBean> = JsonUtils.fromJson(jsonObject.optString("datas"), CommentReplyListType().getType())
                comments.addAll(replies)

                // Posts the position where this page begins: with 10 replies held and 5 added,
                // comments.size is 15 and the value sent is 10.
                ui.dataFlush.value = comments.size - replies.size
            }

            override fun onFailure(msg: String?) {
                // A failed page stops further paging.
                hasData.set(false)
            }
        })
    }

    var onLoadMoreCommand: BindingCommand<*> = BindingCommand<Any>({ onLoadMoreRequested(this) })

    class UIObservable {
        var dataFlush: SingleLiveEvent<Int> = SingleLiveEvent()
    }

    private fun onLoadMoreRequested(viewModel: CommentDetailViewModel) {
        viewModel.index = viewModel.index+1
        fetchReplies()
    }

}
