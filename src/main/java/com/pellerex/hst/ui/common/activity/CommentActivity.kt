/*
 * Shows a paged list of comments on one work and lets the user post top-level comments or replies
 * to them. The refresh layout drives initData, which loads a page through CommentRepository,
 * appends it to data and then asks for like state. Tapping a comment in CommentAdapter stores the
 * reply target in commentBean, commentList, isChildrenComment and replierId. checkComment reads
 * those fields when the publish call returns, places the new comment and then clears them. New
 * comments are posted on EventBus, and updateComment applies bean events to this list only when
 * another activity is current.
 */
package com.pellerex.hst.ui.common.activity

import android.os.Bundle
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityCommentBinding
import com.pellerex.hst.data.remote.repository.CommentRepository
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.module.comment.CommentAdapter
import com.pellerex.hst.ui.widget.EmojiInputView
import com.pellerex.hst.util.DebounceClickUtil
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.RecyclerUtils
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.DelayedTask
import com.pellerex.hst.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CommentActivity: BasesActivity<ActivityCommentBinding, BaseViewModel<*>>(), CommentAdapter.CommentCallBackListener {
    var commentBean:CommentBean? =null
    var commentList:MutableList<CommentBean>? =null
    var isChildrenComment:Boolean = false
    /**
     * Backing list handed to the adapter; top-level comments live here and replies live in each
     * bean's subComments.
     */
    var data = mutableListOf<CommentBean>()
    /**
     * Built on first access, which happens in initView, so workId is read from the intent by then.
     */
    val adapter: CommentAdapter by lazy {
        CommentAdapter(this, data, 1, workId, this)
    }
    /**
     * -1 means no reply target, so a published comment is added at the top level;
     * onCommentItemClickListener sets it to the id of the tapped comment.
     */
    var resourceId: Long = -1
    var replierId: Long = -1
    private val formatDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Both extras default to 0 when missing; initData loads nothing while workId is 0.
     */
    val workUserId:Long by lazy {
        intent.getLongExtra("workUserId", 0L)
    }
    val workId: Long by lazy {
        intent.getLongExtra("workId", 0L)
    }
    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_comment
    }

    /**
     * Loads page number index; onRefresh resets it to 1 and onLoadMore advances it before calling
     * here.
     */
    override fun initData() {
        if(workId == 0L){
            return
        }
        binding.refreshLayout.setEnableAutoLoadMore(true)
        CommentRepository.getInstance().getComments(index, workId, 1) { obj ->
            if(obj == null) return@getComments
            val json = obj.optString("datas")
            // Elvis binds tighter than ==, so a null or empty "datas" string stops here and the
            // list stays unchanged.
            if(json?.length?:0 ==0) return@getComments
            val comment = JsonUtils.fromJson(json, object :
                TypeToken<ArrayList<CommentBean>>(){}.type) as ArrayList<CommentBean>

            // More pages exist while pageCount is greater than index; for example, pageCount 3
            // with index 1 keeps load-more enabled.
            RecyclerUtils.finishRefresh(binding.refreshLayout, obj.optInt("pageCount") > obj.optInt("index"))
            // Only a fresh first page replaces the old items; later pages are appended.
            if (index == 1) {
                if (obj.optInt("pageCount") == obj.optInt("index")) {
                    //已经是最后一页
                    binding.refreshLayout.setNoMoreData(true)
                }
                if (adapter.itemCount > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
            }
            // Appending after 20 existing items with 10 new ones notifies positions 20 to 29.
            val start = data.size
            data.addAll(comment)
            adapter.notifyItemRangeInserted(start, comment.size)
            getCommentLike(comment)
        }
    }

    override fun onAddCommentListener(commentBean: CommentBean) {}

    override fun onDeleteCommentListener(commentBean: CommentBean) {}

    /**
     * A null bean means no reply target, so only the input is focused and the previous target
     * fields stay as they are.
     */
    override fun onCommentItemClickListener(commentBean: CommentBean?, comments: MutableList<CommentBean>?, childrenComment: Boolean) {
        if(commentBean == null){
            binding?.emojiInputView?.focusInput()
            return
        }
        this.commentList = comments
        this.commentBean = commentBean
        this.isChildrenComment = childrenComment
        val replierName = commentBean.user.name
        binding.emojiInputView.replierName = replierName
        // The tapped comment's id becomes the parent id of the next published comment, through
        // publishComment and addCommentBean.
        replierId = commentBean.id
        // Focus is requested 300 ms later instead of at once.
        DelayedTask().delay(300) {
            binding?.emojiInputView?.focusInput()
        }
    }

    /**
     * 添加一条评论数据源
     */
    fun addCommentBean(content: String, id: Long): CommentBean {
        var commentBean = CommentBean()
        commentBean.id = id
        commentBean.parentCommentId = replierId
        commentBean.resourceId = workId

        commentBean.userId = Env.accountVo.getId().toLong()
        commentBean.user = CommentBean.UserBean()
        commentBean.user.id = Env.accountVo.getId().toLong()
        commentBean.user.painterId = Env.accountVo.getPainterId()
        commentBean.user.faceUrl = Env.accountVo.getFaceUrl()
        commentBean.user.userLevel = Env.accountVo.getUserLevel()
        commentBean.user.headwear = Env.accountVo.getHeadwear()
        commentBean.user.name = Env.accountVo.getName()

        commentBean.content = content
        if (this.commentBean != null) {
            //回复的不是自己时才记录被回复的用户
            if (this.commentBean?.user?.id != commentBean.user.id) {
                commentBean.replyToUser = this.commentBean?.user
            }
        }
        commentBean.commentAt = formatDateTime.format(Date())
        //发送出去
        EventBus.getDefault().post(commentBean)
        return commentBean
    }

    /**
     * 发布评论，成功后插入到列表
     */
    fun checkComment(content:String){
        CommentRepository.getInstance().publishComment(content, workId, 1, replierId) {
            if(Env.accountVo != null){
                //评论成功的时候更新评论数数量
                commentBean?.replyCount = commentBean!!.replyCount+1
                // A reply to a nested comment goes into the list the adapter passed with the
                // click. A reply to a top-level comment goes into that comment's subComments. With
                // no target (replierId -1), it goes at the top of data.
                if (isChildrenComment) {
                     commentList?.add(0, addCommentBean(content, it.toLong()))
                } else if (replierId >= 0) {
                    commentBean?.subComments?.add(0, addCommentBean(content, it.toLong()))
                } else {
                    data.add(0, addCommentBean(content, it.toLong()))
                }
                adapter.notifyDataSetChanged()
            }
            if(viewModel != null){
                replierId = -1L
                adapter.notifyDataSetChanged()
            }
            // Clears the reply target so the next send is treated as a top-level comment unless
            // the user taps another comment.
            commentBean = null
            commentList = null
            isChildrenComment = false
            ToastUtils.showShort("评论成功")
        }
    }

    /**
     * 实时更新评论列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateComment(event: CommentBean){
        var activity = ActivityStackManager.getInstance().currentActivity()
        // Events posted by this activity, from addCommentBean, are skipped here because
        // checkComment has already placed them.
        if(activity is CommentActivity){
            return
        }
        if (event.isDelete) {
            // Iterates over a copy so that removing from data inside the loop does not break the
            // iteration.
            data.toList().forEach {
                // A parentCommentId of 0 marks a top-level comment; any other value is the id of
                // the comment holding it in subComments.
                if (event.parentCommentId == 0L) {
                    //主评论
                    if (event.id == it.id) {
                        data.remove(it)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    //子评论
                    if (event.parentCommentId == it.id) {
                        it.subComments?.toList()?.forEach { commentVo ->
                            if (event.id == commentVo.id) {
                                it.subComments.remove(commentVo)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }else{
            // An added top-level comment goes to the head of data; an added reply goes to the head
            // of its parent's subComments, and nothing changes if no parent matches.
            if(event.parentCommentId == 0L){
                //主评论
                data.add(0, event)
                adapter.notifyDataSetChanged()
                return
            }
            data.forEach {
                //子评论
                if(event.parentCommentId == it.id){
                    it.subComments?.let { subComments ->
                        subComments.add(0, event)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        }

    }

    override fun initView() {
        binding?.let {
            RecyclerUtils.initRecyclerView(it.recyclerView)
            it.recyclerView.setAdapter(adapter)

            findViewById<TextView>(R.id.tv_title)!!.text = "全部评论"
            DebounceClickUtil.setOnSingleClick(findViewById<TextView>(R.id.iv_app_com_back)!!) {
                finish()
            }
        }
        adapter.resourceType = 1
        adapter.authorId = workUserId
    }

    override fun initEvent() {
        // Guarded so that a second call does not register the same subscriber twice; onDestroy
        // removes it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        binding?.let {
            it.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    index = 1
                    initData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    index +=1
                    initData()
                }
            })

            it.emojiInputView.setSendClickListener(object : EmojiInputView.SendClickListener{
                override fun onInputTouched() {

                }

                override fun onSend(content: String) {
                    checkComment(content)
                }
            })
        }


    }
    /**
     * Current page number; it starts at 1 and is sent to getComments.
     */
    var index:Int = 1

    /**
     * Marks each bean whose id is in the returned like ids and then redraws every row, not only
     * the new page.
     */
    private fun getCommentLike(commentBeans: List<CommentBean>){
        CommentRepository.getInstance().getCommentLikeIds(commentBeans) { data ->
            for (bean in commentBeans) {
                if (data.contains(bean.id)) {
                    bean.isLike = true
                }
            }
            adapter.notifyItemRangeChanged(0, adapter.data.size)
        }
    }

    fun emptyState() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


}
