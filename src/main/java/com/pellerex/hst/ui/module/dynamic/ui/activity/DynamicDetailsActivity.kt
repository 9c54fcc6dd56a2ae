/*
 * Shows one dynamic and its paged comments in a single RecyclerView: a vlayout DelegateAdapter
 * puts DynamicDetailsAdapter first and CommentAdapter after it, both given the dynamics and
 * comments lists that this class changes before calling notifyDataSetChanged. initData asks the
 * view model for the detail; the loaded observer fills dynamics and starts comment page 1, and
 * load-more asks for later pages. New comments go through CommentRepository and are inserted
 * locally, and replyCommentId carries the reply target from an item tap to the send.
 */
package com.pellerex.hst.ui.module.dynamic.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.pellerex.hst.R
import com.pellerex.hst.api.BaseResponseListener
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.data.remote.repository.CommentRepository
import com.pellerex.hst.databinding.ActivityDynamicDetailsBinding
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.module.comment.CommentAdapter
import com.pellerex.hst.ui.module.donate.DonateDialog
import com.pellerex.hst.ui.module.dynamic.adapter.DynamicDetailsAdapter
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.bean.DynamicBean
import com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicDetailsViewModel
import com.pellerex.hst.ui.widget.EmojiInputView
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.ToastUtils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 动态详情：上面是动态本身（DynamicDetailsAdapter），下面是它的评论（CommentAdapter，分页），底部输入框发表评论。
 * extras："id" 动态 id；"expanded" 为 false 时打开后滚到评论；"commentId" 从推送/链接进入时要看的评论。
 */
class DynamicDetailsActivity : BasesActivity<ActivityDynamicDetailsBinding, DynamicDetailsViewModel>(),
    DynamicDetailsAdapter.DynamicDetailsClickListener, CommentAdapter.CommentCallBackListener {

    companion object {
        /**
         * Resource type passed with this dynamic's id to the comment adapter, the donate dialog
         * and comment publishing.
         */
        const val RESOURCE_TYPE = 80
    }

    private val formatDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val dynamics = mutableListOf<DynamicBean>()
    private val comments = mutableListOf<CommentBean>()
    private lateinit var detailsAdapter: DynamicDetailsAdapter
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Next comment page to request, starting at 1; advanced only after a successful load.
     */
    private var commentIndex = 1
    /**
     * -1 means a comment on the dynamic itself; any other value is the id of the comment being
     * replied to.
     */
    private var replyCommentId = -1L
    private var expanded = true

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_dynamic_details

    override fun initViewModel(): DynamicDetailsViewModel =
        ViewModelProviders.of(this).get(DynamicDetailsViewModel::class.java)

    override fun initView() {
        super.initView()
        binding.viewModel = viewModel
        // -1 when the extra is absent.
        viewModel.id = intent.getLongExtra("id", -1L)
        expanded = intent.getBooleanExtra("expanded", true)
        val manager = VirtualLayoutManager(this)
        binding.rvContent.layoutManager = manager
        detailsAdapter = DynamicDetailsAdapter(this, dynamics, this)
        commentAdapter = CommentAdapter(this, comments, RESOURCE_TYPE, viewModel.id, this)
        // The two sub-adapters sit in this order, so the first comment's position equals
        // detailsAdapter.itemCount.
        val delegateAdapter = DelegateAdapter(manager, false)
        delegateAdapter.setAdapters(listOf<DelegateAdapter.Adapter<*>>(detailsAdapter, commentAdapter))
        binding.rvContent.adapter = delegateAdapter
        // Only load-more is enabled; the detail is reloaded through the error view's retry.
        binding.load.setEnableRefresh(false)
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivAppComBack.setOnClickListener { finish() }
        binding.tvFollow.setOnClickListener { onFollowClickListener() }
        binding.ivDonate.setOnClickListener { DonateDialog(this, viewModel.id, RESOURCE_TYPE).show() }
        binding.exception.setRetryClickListener { viewModel.loadDetail() }
        binding.load.setOnLoadMoreListener { loadComments() }
        binding.inputView.sendClickListener = object : EmojiInputView.SendClickListener {
            override fun onSend(content: String) = sendComment(content)
            override fun onInputTouched() {
                replyCommentId = -1L
            }
        }
        // Each result of loadDetail lands here: a failure or a missing bean shows the network
        // error, while success replaces the single dynamic and restarts comments from page 1.
        viewModel.loaded.observe(this, Observer { ok ->
            val bean = viewModel.dynamic.get()
            if (ok != true || bean == null) {
                binding.exception.visibility = View.VISIBLE
                binding.exception.showNetError()
                return@Observer
            }
            binding.exception.visibility = View.GONE
            dynamics.clear()
            dynamics.add(bean)
            detailsAdapter.notifyDataSetChanged()
            commentAdapter.authorId = bean.userId
            binding.tvObserveNumber.text = bean.viewNum.toString()
            commentIndex = 1
            loadComments()
        })
    }

    override fun initData() {
        super.initData()
        viewModel.loadDetail()
    }

    private fun loadComments() {
        DynamicApi.dynamicComments(commentIndex, viewModel.id, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                // A missing result or datas field parses as an empty list.
                val list = JsonUtils.fromJsonList(result?.optString("datas") ?: "[]", CommentBean::class.java) ?: ArrayList()
                // Page 1 replaces the list, including after a reload; later pages append.
                if (commentIndex == 1) comments.clear()
                comments.addAll(list)
                commentAdapter.notifyDataSetChanged()
                // E.g. pageCount 3 with index 2 means more pages; index 3, or a null result, ends
                // paging.
                val hasMore = result != null && result.optInt("pageCount") > result.optInt("index")
                binding.load.finishLoadMore()
                binding.load.setNoMoreData(!hasMore)
                commentIndex++
                if (!expanded && commentIndex == 2) {
                    binding.rvContent.scrollToPosition(detailsAdapter.itemCount)
                }
            }

            override fun onFail(msg: String?) {
                // commentIndex is not advanced, so the next load-more asks for the same page
                // again.
                binding.load.finishLoadMore(false)
            }
        })
    }

    private fun sendComment(content: String) {
        // A signed-out user is sent to log in, and the typed content is not published.
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        CommentRepository.getInstance().publishComment(content, viewModel.id, RESOURCE_TYPE, replyCommentId) { id ->
            val bean = CommentBean()
            // A non-numeric id from the server becomes 0.
            bean.id = id.toLongOrNull() ?: 0L
            bean.resourceId = viewModel.id
            bean.resourceType = RESOURCE_TYPE
            bean.parentCommentId = replyCommentId
            bean.userId = Env.accountVo?.id ?: 0L
            bean.user = Env.accountVo
            bean.content = content
            bean.commentAt = formatDateTime.format(Date())
            // Inserted at the top locally instead of reloading the comment pages.
            comments.add(0, bean)
            commentAdapter.notifyDataSetChanged()
            dynamics.firstOrNull()?.let { it.commentNum = it.commentNum + 1 }
            detailsAdapter.notifyDataSetChanged()
            // Reset so the next send is a top-level comment unless another item is tapped.
            replyCommentId = -1L
            ToastUtils.showShort("评论成功")
        }
    }

    override fun onCommentClickListener() {
        // The dynamic's comment button always targets the dynamic itself.
        replyCommentId = -1L
        binding.inputView.focusInput()
    }

    override fun onFollowClickListener() {
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        viewModel.toggleFollow { detailsAdapter.notifyDataSetChanged() } // the dynamic's own 关注 follows
    }

    /**
     * Only the dynamic's comment counter changes here; the comments list is left as it is.
     */
    override fun onAddCommentListener(commentBean: CommentBean) {
        dynamics.firstOrNull()?.let { it.commentNum = it.commentNum + 1 }
        detailsAdapter.notifyDataSetChanged()
    }

    override fun onDeleteCommentListener(commentBean: CommentBean) {
        comments.remove(commentBean)
        commentAdapter.notifyDataSetChanged()
        // Clamped so the count can't go below 0, e.g. 0 minus 1 stays 0.
        dynamics.firstOrNull()?.let { it.commentNum = (it.commentNum - 1).coerceAtLeast(0) }
        detailsAdapter.notifyDataSetChanged()
    }

    override fun onCommentItemClickListener(commentBean: CommentBean?, commentList: MutableList<CommentBean>?, isChildrenComment: Boolean) {
        // Without a bean the input is focused and the current reply target is kept.
        if (commentBean == null) {
            binding.inputView.focusInput()
            return
        }
        // The reply goes to this comment's id; the replier name is shown only when both the user
        // and the name are present.
        replyCommentId = commentBean.id
        commentBean.user?.name?.let { binding.inputView.setReplierName(it) }
        binding.inputView.focusInput()
    }
}
