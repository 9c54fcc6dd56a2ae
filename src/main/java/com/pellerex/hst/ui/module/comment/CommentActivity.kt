/*
 * Shows a paged list of comments for one resource named by intent extras and lets the user post a
 * comment or a reply. getDate fetches page `index` (20 per page) through CommonApi, parses the
 * "datas" JSON array and appends it to `data`, which the adapter shares. Pull-to-refresh resets
 * the page to 1, load-more advances it, and finishFailedLoad rolls the advance back when a
 * response is missing or empty. Tapping an item stores the reply target; sending runs
 * checkComment, whose success callback builds a local CommentBean, posts it on EventBus and clears
 * that reply state.
 */
package com.pellerex.hst.ui.module.comment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityCommentBinding
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.ui.common.bean.TextGradientColorBean
import com.pellerex.hst.ui.widget.EmojiInputView
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 评论详情/全部评论页面 */
class CommentActivity : BasesActivity<ActivityCommentBinding, BaseViewModel<*>>(), CommentAdapter.CommentCallBackListener {

    /**
     * The adapter is built over this same list, so appending here and then notifying the adapter
     * is how new rows appear.
     */
    var data: MutableList<CommentBean> = mutableListOf()

    /**
     * Created on first use in initView; it also reads resourceType and resourceId, which are taken
     * lazily from the intent at that point.
     */
    val adapter by lazy {
        CommentAdapter(this@CommentActivity, data, resourceType, resourceId, this@CommentActivity)
    }

    /**
     * -1 means no reply target and is the value restored after a successful send; it is passed to
     * checkCommentSecurity and copied into parentCommentId.
     */
    var replyCommentId: Long = -1//要回复的评论id

    /**
     * Formats the commentAt text of comments built locally after sending, using the device locale.
     */
    private val formatDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    var commentBean: CommentBean? = null
    var commentList: MutableList<CommentBean>? = null
    var isChildrenComment = false

    override fun initView() {
        binding?.let {
            AppSdkInitializer.disableItemAnimations(it.recyclerView)
            it.recyclerView.adapter = adapter
            findViewById<TextView>(R.id.tv_app_com_title)?.text = "全部评论"
            delayClick(findViewById<View>(R.id.iv_app_com_back)!!) {
                finish()
            }
        }
        //设置作品所有人id
        adapter.authorId = authorId
    }

    override fun initData() {
        binding.refreshLayout.setEnableLoadMore(true)
        getDate()
        // With isPrivacy set, the text field, send button and emoji toggle are disabled, so
        // nothing can be sent from this screen.
        if (isPrivacy) {
            binding.emojiInputView.edtInput?.isEnabled = false
            binding.emojiInputView.tvSend?.isEnabled = false
            binding.emojiInputView.cbEmoji?.isEnabled = false
            binding.emojiInputView.setInputHint(getString(R.string.comment_hint2))
        } else {
            binding.emojiInputView.setInputHint(getString(R.string.comment_hint))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateComment(event: CommentBean) {

    }

    fun emptyState() {
    }

    /**
     * 1-based page number sent to getWorkComments; onRefresh sets it to 1, onLoadMore adds 1 and
     * finishFailedLoad takes 1 back.
     */
    var index = 1
    /**
     * A comment handed in through the "comment" extra is pinned as the first row, and getDate
     * drops its duplicate from fetched pages so it shows only once.
     */
    private val myComment: CommentBean? by lazy {
        if (intent.hasExtra("comment"))
            intent.getSerializableExtra("comment") as CommentBean
        else null
    }
    val authorId: Long by lazy {
        intent.getLongExtra("authorId", 0)
    }
    val resourceId: Long by lazy {//资源id
        intent.getLongExtra("resourceId", 0)
    }
    val resourceType: Int by lazy {//资源类型
        intent.getIntExtra("resourceType", 0)
    }
    val isPrivacy: Boolean by lazy {
        intent.getBooleanExtra("isPrivacy",false)
    }

    /**
     * With no resource id (extra absent gives 0) no request is made.
     */
    fun getDate() {
        if (resourceId == 0L) return
        CommonApi.getInstance().getWorkComments(index, resourceId, resourceType, 20) { jsonObject ->
            jsonObject ?: return@getWorkComments finishFailedLoad()
            val list = jsonObject.optString("datas")
            if (list.isNullOrEmpty()) return@getWorkComments finishFailedLoad()
            val type = object : TypeToken<ArrayList<CommentBean>>() {}.type
            val datas = JsonUtils.fromJson(list, type) as ArrayList<CommentBean>
            // Load-more stays open only while pageCount exceeds the returned index; for example,
            // pageCount 3 with index 2 allows more, while index 3 does not.
            AppSdkInitializer.finishRefreshOrLoad(
                binding.refreshLayout,
                jsonObject.optInt("pageCount") > jsonObject.optInt("index")
            )
            // On the first page the old rows are cleared before appending, so a refresh replaces
            // the list instead of extending it.
            if (index == 1) {
                // A single-page result, such as pageCount 1 with index 1, is marked as having no
                // more data.
                if (jsonObject.optInt("pageCount") == jsonObject.optInt("index")) {
                    binding.refreshLayout.setNoMoreData(true)
                }
                if (adapter.itemCount > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
            }
            // The list is empty only right after the first-page clear, so the pinned comment is
            // inserted once at the top; the loop removes at most one fetched comment with the same
            // id.
            myComment?.let {
                if (data.size == 0) {
                    data.add(it)
                }
                val size = datas.size
                for (i in 0 until size) {
                    if (datas[i].id == it.id) {
                        datas.remove(datas[i])
                        break
                    }
                }
            }
            // Only the appended range is announced; with 21 rows (pinned plus 20) and 20 new ones,
            // rows 21 to 40 are inserted.
            val size = data.size
            data.addAll(datas)
            adapter.notifyItemRangeInserted(size, data.size - size)
        }
    }

    /**
     * Runs on a null response or an empty "datas" string; undoing the increment makes the next
     * load-more request the same page again, and index never drops below 1.
     */
    private fun finishFailedLoad() {
        if (index > 1) index--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_comment

    override fun onAddCommentListener(commentBean: CommentBean) {}

    override fun onDeleteCommentListener(commentBean: CommentBean) {}

    /**
     * The isRegistered check keeps a repeated call from registering this activity twice.
     */
    override fun initEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.let {
            it.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    index = 1
                    getDate()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    index++
                    getDate()
                }
            })
            it.emojiInputView.setSendClickListener(object : EmojiInputView.EmojiSendListener {
                override fun onSend(
                    content: String,
                    commentColor: TextGradientColorBean?,
                    customizeEmoticon: CustomizeEmojiBean?
                ) {
                    checkComment(content, commentColor, customizeEmoticon)
                }
                override fun onCancel() {}
            })
        }
    }

    /**
     * Sends the text, the resource, the current reply target and the ids of the chosen color and
     * emoji (0 when none); the callback value becomes the id of the locally built comment.
     */
    fun checkComment(
        content: String,
        commentColor: TextGradientColorBean?,
        customizeEmoticon: CustomizeEmojiBean?
    ) {
        CommonApi.getInstance().checkCommentSecurity(
            content,
            resourceId,
            resourceType,
            replyCommentId,
            commentColor?.id ?: 0L,
            customizeEmoticon?.id ?: 0L
        ) {
            // The local copy is built only when an account is present, since its author fields
            // come from Env.accountVo.
            if (Env.accountVo != null) {
                addCommentBean(
                    content, it.toLong(),
                    commentColor,customizeEmoticon
                )
            }
            if (viewModel != null) {
                replyCommentId = -1
            }
            // Clearing the reply state makes the next send a top-level comment again.
            this@CommentActivity.commentBean = null
            commentList = null
            isChildrenComment = false
            ToastUtils.showShort("评论成功")
        }
    }

    /**
     * Builds a comment mirroring what was just sent, with the logged-in account as author, and
     * posts it on EventBus for subscribers.
     */
    private fun addCommentBean(
        content: String,
        id: Long,
        commentColor: TextGradientColorBean?,
        customizeEmoticon: CustomizeEmojiBean?
    ): CommentBean {
        val comment = CommentBean()
        comment.id = id
        comment.parentCommentId = replyCommentId
        comment.resourceId = resourceId
        comment.resourceType = resourceType
        comment.userId = Env.accountVo.id
        comment.user = Env.accountVo
        // The account's name color is copied into a new TextGradientColorBean with the same id and
        // color lists.
        val nameColor = Env.accountVo.nameColor
        nameColor?.let {
            val commentColor = TextGradientColorBean(it.id, it.colors, it.darkColors)
            comment.user.nameColor = commentColor
        }
        comment.content = content
        // replyToUser is set only when replying to another user's comment; replying to one's own
        // leaves it unset.
        if (commentBean != null && commentBean?.user?.id != comment.user.id) {
            comment.replyToUser = commentBean?.user
        }
        comment.commentAt = formatDateTime.format(Date())
        comment.commentColor = commentColor
        comment.setCustomizeEmoticon(customizeEmoticon)
        EventBus.getDefault().post(comment)
        return comment
    }

    /**
     * Undoes the registration made in initEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A null comment only opens the input and keeps any earlier reply target; otherwise the target
     * is stored, and `!!` throws if its id is null.
     */
    override fun onCommentItemClickListener(
        commentBean: CommentBean?,
        commentList: MutableList<CommentBean>?,
        isChildrenComment: Boolean
    ) {
        if (commentBean == null) {
            binding?.emojiInputView?.showInput()
            return
        }
        this.commentList = commentList
        this.commentBean = commentBean
        this.isChildrenComment = isChildrenComment
        binding.emojiInputView.setReplierName(commentBean.user.name)
        replyCommentId = commentBean.id!!
        // The input is opened after a 300 ms delay via RxTimer.
        RxTimer().timer(300) {
            binding?.emojiInputView?.showInput()
            binding?.emojiInputView?.showInput()
        }
    }

}
