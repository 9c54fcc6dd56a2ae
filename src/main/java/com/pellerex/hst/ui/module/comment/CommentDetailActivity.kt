/*
 * Shows one comment and its replies as a single list and lets the user reply from the bottom
 * input. initView reads the extras into the view model and adapter, and initData starts the detail
 * load. Each dataFlush event rebuilds items as the main comment list followed by the replies, then
 * updates paging and the reply name. Tapping a row retargets the reply through replyCommentId.
 * addCommentBean inserts a locally built reply without reloading.
 */
package com.pellerex.hst.ui.module.comment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityDynamicCommentDetailBinding
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.ui.common.bean.TextGradientColorBean
import com.pellerex.hst.ui.module.dynamic.adapter.DynamicCommentDetailsAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 评论详情：一条评论（extra "id"）和它的全部回复，分页加载；底部输入框回复这条评论或其中一条回复。
 * extras：resourceId、resourceType（作品 1、评论 4、收藏夹 7、动态 80）、authorId（可删除他人评论的作者）。
 */
class CommentDetailActivity : BasesActivity<ActivityDynamicCommentDetailBinding, CommentDetailViewModel>(),
    DynamicCommentDetailsAdapter.ItemClickListener {

    /**
     * Produces commentAt for locally added replies, in the device locale and time zone.
     */
    private val formatDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /** 主评论在前、回复在后的展示列表 */
    private val items = mutableListOf<CommentBean>()
    /**
     * The adapter is lazy, so it is created on first use after the activity exists. It shares the
     * items list, so every change to items needs a notify call.
     */
    private val adapter by lazy { DynamicCommentDetailsAdapter(this, items, this) }

    var resourceType = 1
    var resourceId = -1L

    /** 正在回复的那条评论；为空时回复主评论 */
    var commentBean: CommentBean? = null

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_dynamic_comment_detail

    override fun initVariableId(): Int = com.pellerex.hst.BR.viewModel

    override fun initViewModel(): CommentDetailViewModel =
        ViewModelProviders.of(this).get(CommentDetailViewModel::class.java)

    override fun initView() {
        super.initView()
        val extras = intent.extras
        // Extras are read as Number so both Int and Long values work. Absent or non-numeric values
        // fall back to type 1 and id -1.
        resourceType = (extras?.get("resourceType") as? Number)?.toInt() ?: 1
        resourceId = (extras?.get("resourceId") as? Number)?.toLong() ?: -1L
        adapter.authorId = (extras?.get("authorId") as? Number)?.toLong() ?: -1L
        viewModel.id = (extras?.get("id") as? Number)?.toLong() ?: -1L
        // Replies target the main comment until a row is tapped.
        viewModel.replyCommentId = viewModel.id
        binding.tvTitle.text = "评论详情"
        binding.conParent.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only load-more paging is used; pull-to-refresh is turned off.
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivClose.setOnClickListener { finish() }
        binding.viewBg.setOnClickListener { finish() }
        binding.inputView.sendClickListener = CommentInputListener(binding, this)
        binding.smartRefreshLayout.setOnLoadMoreListener { viewModel.onLoadMoreCommand.execute() }
        // Each flush rebuilds the whole list from the view model. A locally inserted reply
        // survives only because addCommentBean also puts it into viewModel.comments.
        viewModel.ui.dataFlush.observe(this, Observer {
            items.clear()
            items.addAll(viewModel.mainCommentList)
            items.addAll(viewModel.comments)
            adapter.notifyDataSetChanged()
            binding.smartRefreshLayout.finishLoadMore()
            // hasData false marks the last page and stops further load-more.
            binding.smartRefreshLayout.setNoMoreData(!viewModel.hasData.get())
            // This resets only the shown name; commentBean and replyCommentId keep whatever an
            // earlier tap set.
            viewModel.mainComment?.user?.name?.let { binding.inputView.setReplierName(it) }
        })
    }

    override fun initData() {
        super.initData()
        viewModel.getDetail()
    }

    /**
     * Tapping any row, main or reply, makes it the reply target and focuses the input with its
     * author's name.
     */
    override fun onCommentItemClickListener(commentBean: CommentBean, commentList: List<CommentBean>, isChildrenComment: Boolean) {
        this.commentBean = commentBean
        viewModel.replyCommentId = commentBean.id
        commentBean.user?.name?.let { binding.inputView.setReplierName(it) }
        binding.inputView.focusInput()
    }

    /** 发表成功后把新回复插到主评论下面 */
    fun addCommentBean(content: String, id: Long, textBean: TextGradientColorBean?, emojiBean: CustomizeEmojiBean?): CommentBean {
        val bean = CommentBean()
        bean.id = id
        // The new reply always hangs under the main comment, even when it answers a reply; the
        // user being answered goes into replyToUser.
        bean.parentCommentId = viewModel.id
        // The main comment's resource id is preferred, falling back to the extra.
        bean.resourceId = viewModel.mainComment?.resourceId ?: resourceId
        bean.resourceType = resourceType
        // With no account, userId is 0.
        bean.userId = Env.accountVo?.id ?: 0L
        bean.user = Env.accountVo
        bean.content = content
        bean.commentColor = textBean
        bean.customizeEmoticon = emojiBean
        val replied = commentBean
        // replyToUser is set only when answering someone else. With no target, or when answering
        // your own comment, it stays null, so CommentActions shows no reply prefix.
        if (replied != null && replied.user?.id != bean.userId) {
            bean.replyToUser = replied.user
        }
        bean.commentAt = formatDateTime.format(Date())
        viewModel.comments.add(0, bean)
        // Index 1 puts the reply right after the main comment at items[0], or first if the list is
        // empty. Adding it at index 0 of viewModel.comments keeps that order after the next flush.
        items.add(if (items.isEmpty()) 0 else 1, bean)
        adapter.notifyDataSetChanged()
        return bean
    }
}
