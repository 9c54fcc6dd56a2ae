/*
 * Binds a list of comments, each with its own nested replies, to item rows, and turns taps on a
 * row into comment, reply, delete, report and like requests through CommentApi. The comments list
 * is the state behind every row: onBind reads it by position, and the request callbacks change it
 * and then call the adapter's one-letter methods with the affected positions. Each clickable view
 * carries its row position in its tag, set during onBind, so handlers installed once in initClicks
 * find the current model. updateComment applies comment changes that arrive from elsewhere to the
 * same list and runs its view updates on the main thread.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.r
import com.blankj.utilcode.util.t
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.databinding.ItemCommentBinding
import com.pellerex.hst.network.api.request.CommentApi
import com.pellerex.hst.glide.progress.GlideImageLoader as ImageLoader
import com.pellerex.hst.ui.common.activity.CommentActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.activity.UserInfoActivity
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.module.painter.ui.activity.PainterActivity
import com.pellerex.hst.ui.window.CommentWindow
import com.pellerex.hst.ui.window.InformWindow
import com.pellerex.hst.util.AppTextUtils
import com.pellerex.hst.util.DateUtils
import com.pellerex.hst.util.span.LabelSpan
import com.pellerex.hst.util.UserSession
import com.pellerex.hst.util.setOnSingleClick
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * authorId decides which commenter gets the author label, and resourceId is sent with every new
 * comment and stamped on comments built locally.
 */
class CommentAdapter(val context: Context, val authorId: Long, val resourceId: Long):
    AbsAdapter<ItemCommentBinding>(context) {

    /**
     * Indexes into this list are the adapter positions used by every handler, so any change to it
     * must be paired with a matching adapter call for the rows involved.
     */
    val comments = arrayListOf<CommentBean>()

    override fun getLayoutId(): Int = R.layout.item_comment

    override fun onBind(g: ItemCommentBinding?, position: Int) {
        val model = comments[position]
        g?.run {
            // The position is stored in view tags because the click listeners are set only once
            // per binding in initClicks and must read the row they currently show.
            imMore.tag = position
            frLike.tag = position
            ivComment.tag = position

            // A recycled row keeps its ReplyAdapter, so one is created only when this comment has
            // replies and the row has none yet.
            var adapter: ReplyAdapter? = rvReply.adapter as ReplyAdapter?
            val hasReply = model.subComments.isNotEmpty()
            if (hasReply){
                rvReply.visibility = View.VISIBLE
                if (null == adapter){
                    adapter = ReplyAdapter(context, authorId = authorId)
                    rvReply.adapter = adapter
                }
            }else{
                rvReply.visibility = View.GONE
            }
            // If the row has no adapter, these ?. calls do nothing; if an earlier bind created
            // one, it is refreshed even while hidden.
            adapter?.updateReplyCount(model.replyCount)
            adapter?.replaceData(model.subComments)

            model.user?.run {
                ImageLoader.getInstance().loadImage(context, imHead, faceUrl)
                var appendName = ""
                // The author match is checked first, so the author sees the author label on their
                // own comments rather than the self label; a logged-out viewer or any other user
                // gets no label.
                if (authorId == id){
                    appendName = "  作者  "
                }else if (Env.noLogin() || Env.accountVo.id != model.user.id.toString()){
                    //其他人的评论
                }else{
                    appendName = "  自己  "
                }

                // Each label has two spaces on either side, so the span from name.length + 1 to
                // name.length + 5 covers one space, the two label characters and one space; for
                // the name "Li" the text has 8 characters and the span is indices 3 to 6.
                val append = "${name}${appendName}"
                val nameText = SpannableString(append)
                if (!r.b(appendName)){
                    //昵称后边标签的内容颜色和背景色
                    val textColor = if (appendName.contains("自己")) {
                        R.color.color_999999
                    }else{
                        R.color.color_333333
                    }
                    val bgColor = if (appendName.contains("自己")) {
                        R.color.color_999999
                    }else{
                        R.color.color_FFDB26
                    }
                    val stroke = appendName.contains("自己")
                    nameText.setSpan(LabelSpan(1.2f, 2f, 10, textColor, bgColor, stroke, context), model.user.name.length + 1,
                        model.user.name.length + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvName.text = nameText
                // The official type wins over a painter id, and 0 removes any badge left from an
                // earlier bind.
                ivFlag.setBackgroundResource(if("official" == type) R.mipmap.official_flag else if (painterId>0) R.mipmap.auth_flag else 0)
            }

            // When commentAt is empty, tvTime is not touched here.
            if (!AppTextUtils.isEmpty(model.commentAt)) {
                tvTime.text = DateUtils.formatTime(model.commentAt)
            }
            ivLike.setBackgroundResource(if (model.isLike) R.mipmap.icon_dianzan_h else R.mipmap.dianzan)
            tvContent.text = model.content
            tvLikeNum.text = model.likeNum.toString()
        }
    }

    override fun getItemCount(): Int = comments.size

    override fun initClicks(g: ItemCommentBinding?) {
        g?.run {
            // The whole container reads the position from ivComment's tag and opens the reply
            // window for that comment's id.
            traintContainer.setOnSingleClick { v ->
                val position = ivComment.tag as Int
                val model = comments[position]
                showCommentWindow(v, model.id, position)
            }

            ivComment.setOnSingleClick { v ->
                val position = v.tag as Int
                val model = comments[position]
                showCommentWindow(v, model.id, position)
            }

            // Logged-out users are sent to LoginActivity; otherwise InformWindow offers reply,
            // delete (through loadReplies) and report for this comment.
            imMore.setOnSingleClick { v ->
                val position = v.tag as Int
                val model = comments[position]
                if (Env.noLogin()){
                    ActivityUtils.i(LoginActivity::class.java)
                }else{
                    InformWindow(context, object : InformWindow.ReportCallback{
                        override fun onReply() {
                            showCommentWindow(v, model.id, position)
                        }

                        override fun onLoadReplies(parentCommentId: Long, replyCount: Long) {
                            loadReplies(parentCommentId, position)
                        }

                        override fun onReport(commentId: Long, commentType: Int, content: String) {
                            submitReport(commentId, commentType, content)
                        }

                    }, model.id, 4, model.user.id).showAtLocation(v, Gravity.BOTTOM, 0, 0)
                }
            }

            frLike.setOnSingleClick {
                val position = it.tag as Int
                val model = comments[position]
                // The request asks for the opposite of the current like state, and the row is
                // updated only in applyLike once the API answers.
                requestLike(model.id, !model.isLike, position)
            }
            // Painters open PainterActivity by painterId, everyone else opens UserInfoActivity by
            // user id, and nothing happens when the comment has no user.
            imHead.setOnSingleClick { _: View? ->
                val position = imMore.tag as Int
                val model = comments[position]
                model.user?.run {
                    if (painterId > 0) {
                        ActivityUtils.startActivity(PainterActivity::class.java, Bundle().apply {
                            putLong("painterId", painterId)
                        })
                    } else {
                        ActivityUtils.startActivity(Bundle().apply {
                            putLong("userId", id)
                        }, UserInfoActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * 显示评论框
     */
    fun showCommentWindow(view: View, commentType: Long, position: Int){
        if (Env.noLogin()){
            ActivityUtils.i(LoginActivity::class.java)
        }else {
            // commentType holds a comment id: 0 starts a new top-level comment with no target
            // name, while any other value replies to the comment at position and passes its
            // author's name.
            val temp = if (0L == commentType) {
                ""
            } else {
                comments[position].user?.name ?: ""
            }
            CommentWindow(temp, UserSession.getInstance().value, CommentWindow.CommitCallback { desc, replyPosition ->
                CommentApi.getInstance().sendComment(desc, resourceId, 1, commentType) { str ->
                    handleCommentResult(this, replyPosition, commentType, desc, str)
                }
            }).run {
                // The row position is handed to the window before it is shown.
                setPosition(position)
                showAtLocation(view, Gravity.BOTTOM, 0, 0)
                showKeyboardDelayed(view)
            }
        }
    }

    /**
     * 删除评论
     */
    fun loadReplies(parentCommentId: Long, position: Int){
        // Despite the method name, this deletes the comment with parentCommentId, then
        // removeComment drops the row at position.
        CommentApi.getInstance().deleteComment(parentCommentId) { json ->
            removeComment(this, position, json)
        }
    }

    /**
     * 点赞请求
     */
    private fun requestLike(id: Long, like: Boolean, position: Int) {
        // applyLike always stores the requested state; syncCount only decides whether likeNum
        // changes too.
        CommentApi.getInstance().likeComment(id, 4, like) { syncCount ->
            applyLike(this, position, like, syncCount)
        }
    }

    /**
     * 举报
     */
    fun submitReport(commentId: Long, commentType: Int, desc: String) {
        CommentApi.getInstance().reportComment(commentId, commentType, desc) { json ->
            showReportSuccess(json)
        }
    }

    fun addComments(newdata: ArrayList<CommentBean>){
        comments.addAll(newdata)
        // Positions start where the old list ended; with 10 existing and 5 new comments this
        // passes (10, 5).
        q(comments.size - newdata.size, newdata.size)
    }

    private fun handleCommentResult(
        owner: CommentAdapter,
        position: Int,
        commentType: Long,
        desc: String,
        str: String
    ) {
        // An empty result means nothing was created; otherwise the string is parsed with toLong as
        // the new comment's id, which throws on non-numeric text.
        if (str.isEmpty()) return

        // A reply needs its parent position to still exist, while a top-level comment ignores
        // position.
        if (owner.comments.size > position || commentType == 0L) {
            val model: CommentBean = owner.buildComment(desc, str.toLong(), owner.resourceId)
            val clone: CommentBean
            // A reply goes to the head of the parent's subComments with parentCommentId set and
            // replyCount raised by one, and only the parent row is refreshed; a top-level comment
            // is inserted at index 0 and a clone of it is posted instead.
            if (commentType > 0) {
                clone = model
                val replyBean = owner.comments[position]
                val subComments = replyBean.subComments
                model.parentCommentId = replyBean.id
                subComments.add(0, model)
                replyBean.replyCount = replyBean.replyCount + 1
                owner.m(position)
            } else {
                clone = model.clones()
                owner.comments.add(0, model)
                owner.n(0)
                owner.o(0, owner.comments.size)
            }
            if (owner.context is CommentActivity) {
                (owner.context as CommentActivity).emptyState()
            }
            EventBus.getDefault().l(clone)
        }
    }

    /**
     * The comment is built from the logged-in account in Env.accountVo, with the current local
     * time formatted by dateFormat and the account id string converted by toLong.
     */
    private fun buildComment(desc: String, commentId: Long, resourceId: Long): CommentBean {
        return CommentBean().apply {
            id = commentId
            content = desc
            this.resourceId = resourceId
            commentAt = dateFormat.format(Date())
            user = CommentBean.UserBean().apply {
                this.id = Env.accountVo.id.toLong()
                name = Env.accountVo.name
                type = Env.accountVo.type
                painterId = Env.accountVo.painterId
                sex = Env.accountVo.sex
                faceUrl = Env.accountVo.faceUrl
            }
            userId = user.id
        }
    }

    private fun removeComment(
        owner: CommentAdapter,
        position: Int,
        json: JSONObject
    ) {
        // The deleted model is marked with isDelete before it is posted, so in updateComment such
        // a model takes the deletion branch.
        if (owner.comments.size > position) {
            val deleted = owner.comments[position]
            deleted.isDelete = true
            owner.s(position)
            owner.comments.removeAt(position)
            owner.o(position, owner.comments.size)
            t.o("删除成功")
            EventBus.getDefault().l(deleted)
            if (owner.context is CommentActivity) {
                (owner.context as CommentActivity).emptyState()
            }
        }
    }

    /**
     * The response body is ignored; only the toast is shown.
     */
    private fun showReportSuccess(json: JSONObject) {
        t.o("举报成功")
    }

    private fun showKeyboardDelayed(view: View) {
        // A zero delay still queues the toggle on the view's handler, so it runs after
        // showAtLocation has returned; toggleSoftInput flips the keyboard's current state rather
        // than forcing it open.
        view.handler.postDelayed({
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                0, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }, 0)
    }

    private fun applyLike(owner: CommentAdapter, position: Int, like: Boolean, syncCount: Boolean) {
        val comment = owner.comments[position]
        comment.isLike = like
        if (like) {
            if (syncCount) {
                comment.likeNum = comment.likeNum + 1
            }
        } else if (syncCount) {
            // An unlike never drops the count below zero: 3 becomes 2, 0 stays 0.
            comment.likeNum = if (comment.likeNum > 0) comment.likeNum - 1 else 0
        }
        owner.m(position)
    }

    /**
     * Property initializers run during construction, so this is ready before any method that uses
     * it, even though it is declared below buildComment.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun updateComment(model: CommentBean){
        // A live top-level comment is inserted at the head; every other model is matched against
        // the list by id or parentCommentId.
        if(model.parentCommentId == 0L && !model.isDelete){//更新评论
            comments.add(0, model)
            GlobalScope.launch(Dispatchers.Main) {
                n(0)
                o(1, comments.size)
            }
        }else{
            // The scan stops at the first match, so at most one row changes per call.
            for ((parentPosition, comment) in comments.withIndex()) {
                if (model.isDelete){
                    if (comment.id == model.id) {
                        // The removal of a deleted top-level comment happens inside the coroutine,
                        // after this method has returned; with 10 comments and the match at 3, the
                        // list drops to 9 and o receives (3, 6).
                        GlobalScope.launch(Dispatchers.Main) {
                            comments.removeAt(parentPosition)
                            s(parentPosition)
                            o(parentPosition, comments.size - parentPosition)
                            if (context is CommentActivity) {
                                (context as CommentActivity).emptyState()
                            }
                        }
                        return
                    } else if (comment.id == model.parentCommentId) {
                        val subComments = comment.subComments
                        // The reply list is searched from the end, and replyCount is decreased and
                        // the reply removed right away, before the row is refreshed on the main
                        // thread.
                        for (i in subComments.indices.reversed()) {
                            if (subComments[i].id == model.id) {
                                //删除的是某条回复,只需要刷新本条评论即可
                                comment.replyCount = comment.replyCount - 1
                                subComments.removeAt(i)
                                GlobalScope.launch(Dispatchers.Main) {
                                    m(parentPosition)
                                }
                                return
                            }
                        }
                    }
                }else{
                    // A reply from elsewhere is added at the head of its parent's replies with
                    // replyCount raised by one, as in handleCommentResult.
                    if (comment.id == model.parentCommentId) {
                        val subComments = comment.subComments
                        //评论回复区加1
                        comment.replyCount = comment.replyCount + 1
                        subComments.add(0, model)
                        GlobalScope.launch(Dispatchers.Main) {
                            m(parentPosition)
                        }
                        return
                    }
                }
            }
        }
    }
}
