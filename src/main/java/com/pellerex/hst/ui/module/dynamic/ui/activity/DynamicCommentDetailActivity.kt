/*
 * Hosts a slide-up panel listing a comment and its replies, backed by
 * DynamicCommentDetailViewModel. initView reads the ids from the intent and sets the default reply
 * target, and initData loads the parent comment. initEvent observes the view model's count to
 * refresh the adapter, and wires load-more and the send listener. Tapping a comment stores it in
 * the public commentBean, commentList and isChildrenComment fields, which CommentSendListener
 * reads and clears. addCommentBean builds the local copy of a just-posted reply.
 */
package com.pellerex.hst.ui.module.dynamic.ui.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.R
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityDynamicCommentDetailBinding
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.module.dynamic.adapter.DynamicCommentDetailsAdapter
import com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicCommentDetailViewModel
import com.pellerex.hst.util.DebounceClickUtil
import com.pellerex.hst.util.DelayedTask
import com.pellerex.hst.util.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DynamicCommentDetailActivity : BasesActivity<ActivityDynamicCommentDetailBinding, DynamicCommentDetailViewModel>(),
    DynamicCommentDetailsAdapter.ItemClickListener {

    private val formatDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Lazy, so it is built only after the view model exists; it shares viewModel.comments, so
     * changes made to that list elsewhere show after a notify call.
     */
    val commentAdapter by lazy { DynamicCommentDetailsAdapter(this, viewModel.comments, this) }
    var resourceType = 80
    var commentBean: CommentBean? = null
    var commentList: List<CommentBean>? = null
    var isChildrenComment: Boolean = false

    override fun initData() {
        super.initData()
        viewModel?.loadParentComment()
    }

    override fun initEvent() {
        super.initEvent()
        viewModel?.countHolder?.count?.observe(this, Observer {
            // 0 means the whole list was reloaded
            if (it == 0) {
                viewModel.parentComment?.user?.name?.let { name ->
                    binding.inputView.setReplierName(name)
                }
                commentAdapter.notifyDataSetChanged()
            } else {
                // A nonzero count is the first new position: with count 10 and 20 comments, items
                // 10 to 19 are reported as inserted.
                commentAdapter.notifyItemRangeInserted(it!!, viewModel?.comments?.size!! - it)
            }
        }
        )
        binding?.run {
            DebounceClickUtil.onClick(ivClose) { finish() }
            inputView.sendClickListener = CommentSendListener(this, this@DynamicCommentDetailActivity)
            smartRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
                viewModel?.run {
                    // The page is advanced before loadReplies so the next page is requested.
                    page++
                    loadReplies()
                }
            })
        }
    }

    override fun onCommentItemClickListener(
        commentBean: CommentBean,
        commentList: List<CommentBean>,
        isChildrenComment: Boolean
    ) {
        this.commentList = commentList
        this.commentBean = commentBean
        this.isChildrenComment = isChildrenComment
        binding.inputView.setReplierName(commentBean.user.name)
        viewModel?.run {
            // Replies now target the tapped comment until a send or an input touch resets
            // selectedCommentId.
            selectedCommentId = commentBean.id
        }

        DelayedTask().postDelayed(200) {
            binding?.inputView?.focusInput()
        }
    }

    override fun initView() {
        super.initView()
        // -1 is stored when the intent lacks the extra.
        viewModel?.dynamicId = intent.getLongExtra("id", -1)
        resourceType = intent.getIntExtra("resourceType", 80)
        commentAdapter.authorId = intent.getLongExtra("authorId", -1)
        viewModel?.run {
            // Defaults the reply target to the dynamic itself; CommentSendListener restores this
            // value after each post.
            selectedCommentId = this.dynamicId!!
        }
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(false).transparentStatusBar().statusBarDarkFont(true).init()

        // Slide the panel up from just below the screen
        val y = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()
        // The panel starts this far down, then animates to 0 in 200 ms: for a 2000 px screen at
        // density 3 that is 2000 - 135 = 1865 px.
        val height = y - DensityUtils.dp2px(this, 45f)
        val yAnim = ObjectAnimator.ofFloat(binding.conParent, "translationY", height.toFloat(), 0f).apply {
            duration = 200
        }
        binding.run {
            // The panel stays hidden for 100 ms, then is shown and slid up.
            conParent.postDelayed({
                conParent.visibility = View.VISIBLE
                yAnim.start()
            }, 100)

            // Pull-to-refresh is off; only load-more is wired, in initEvent.
            smartRefreshLayout.setEnableRefresh(false)
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@DynamicCommentDetailActivity)
                adapter = commentAdapter
            }
        }
    }

    override fun initViewModel(): DynamicCommentDetailViewModel = ViewModelProviders.of(this).get(
        DynamicCommentDetailViewModel::class.java
    )

    override fun initVariableId(): Int = 11

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_dynamic_comment_detail

    fun addCommentBean(content: String, id: Long): CommentBean {
        return CommentBean().apply {
            this.id = id
            // dynamicId, parentComment.resourceId and Env.accountVo must all be non-null here, or
            // !! throws.
            this.parentCommentId = viewModel?.dynamicId!!
            this.resourceId = viewModel?.parentComment?.resourceId!!
            this.userId = Env.accountVo!!.id.toLong()
            this.user = Env.accountVo
            this.content = content
            // replyToUser is set only when a comment was tapped and its author differs from the
            // current account, so replying to one's own comment leaves it unset.
            if (commentBean != null && !(commentBean?.user?.id == this.user.id)) {
                replyToUser = commentBean!!.user
            }
            commentAt = formatDateTime.format(Date())

            EventBus.getDefault().isRegistered(this)
        }
    }
}
