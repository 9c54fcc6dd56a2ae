/*
 * Shows a list of comment beans as rows in a vlayout DelegateAdapter, with a single empty-state
 * row when the list is empty. Click listeners are attached once per holder and, at click time,
 * look up their comment by the row index that onBindViewHolder stores in rootLayout's tag. The
 * adapter registers itself with the default EventBus when it is built and unregisters on the
 * activity's ON_DESTROY. Each posted CommentBean for the same resourceType and resourceId goes
 * through processWorksComment, which deletes it, prepends it as a top-level row, or adds it to its
 * parent's replies. It then refreshes the list on the main thread and reports to the callback.
 * Each row's replies are shown by a nested ChildrenCommentAdapter.
 */
package com.pellerex.hst.ui.module.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseActivity
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.ItemDynamicCommentBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.activity.ViewCustomizeEmojiActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.module.donate.DonateDialog
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.window.CommentMenuPopup
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.TimeFormatter
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * 评论列表适配器
 *
 */
class CommentAdapter(
    val context: BaseActivity,
    _data: MutableList<CommentBean>,
    var resourceType: Int,
    var resourceId: Long,
    val callBack: CommentCallBackListener
) : DelegateAdapter.Adapter<CommentAdapter.Holder>() {
    /**
     * Assigning a new list redraws every row. Changes made in place elsewhere in this class send
     * their own notify calls instead.
     */
    var data: MutableList<CommentBean> = _data
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * 不展示子评论
     */
    var subComment = false

    /**
     * 评论（含子评论）总数
     */
    var commentCount = 0

    /**
     * 不展示回复，子评论都当成主评论处理
     */
    var notShowSubComment = false

    /**
     * 作者id
     */
    var authorId: Long = -1

    /**
     * 限制条目数量
     */
    var maxItemCount = -1

    /**
     * 回调接口
     */
    interface CommentCallBackListener {
        /**
         * 增加评论
         *
         * @param commentBean
         */
        fun onAddCommentListener(commentBean: CommentBean)

        /**
         * 删除评论
         *
         * @param commentBean
         */
        fun onDeleteCommentListener(commentBean: CommentBean)

        /**
         * 点击评论
         *
         * @param commentBean
         */
        fun onCommentItemClickListener(
            commentBean: CommentBean?,
            commentList: MutableList<CommentBean>?,
            isChildrenComment: Boolean
        )
    }

    /**
     * 评论ViewHolder
     *
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Stays null if DataBindingUtil cannot bind the item view; registerEvent and
         * onBindViewHolder then do nothing for that holder.
         */
        var binding: ItemDynamicCommentBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }

    /**
     * The isRegistered check avoids registering the same subscriber twice, which EventBus rejects
     * with an exception.
     */
    init {
        if (context is BaseActivity) {
            EventBus.getDefault().run {
                if (!EventBus.getDefault().isRegistered(this@CommentAdapter)) {
                    EventBus.getDefault().register(this@CommentAdapter)
                }
            }

            // Unregistering on the activity's ON_DESTROY stops the bus from holding and calling
            // this adapter after the screen is gone.
            context.lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && EventBus.getDefault()
                            .isRegistered(
                                this@CommentAdapter
                            )
                    ) {
                        EventBus.getDefault().unregister(this@CommentAdapter)
                    }
                })
        }
    }

    /**
     * vlayout asks each delegate for its layout helper; a LinearLayoutHelper stacks the comment
     * rows one per line.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * A positive maxItemCount caps the rows: with a cap of 3, ten comments show 3 rows and two
     * comments show 2. A value of -1 or 0 shows every comment.
     */
    override fun getItemCount(): Int {
        if (data.isNullOrEmpty()) {
            return 1 //等于空的布局
        }
        return if (maxItemCount > 0) maxItemCount.coerceAtMost(data.size) else data.size
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_dynamic_comment, parent, false)
        val holder =
            Holder(view)
        // Listeners are wired once per holder, not on every bind. Because they read the index from
        // rootLayout.tag at click time, a recycled holder acts on whichever comment is bound to it
        // now.
        registerEvent(holder.binding)
        return holder
    }

    /**
     * 点击事件绑定
     *
     * @param binding
     */
    fun registerEvent(binding: ItemDynamicCommentBinding?) {
        if (binding != null) {
            // The API is called with the opposite of the current isLike. Only its callback flips
            // the model and moves likeNum by one before rebinding. For example, a liked comment
            // with 5 likes becomes unliked with 4.
            binding.tvLike.delayClick(0) {
                val index = binding.rootLayout.tag!! as Int
                val model = data[index]
                DynamicApi.like(
                    model.id,
                    !model.isLike
                ) {
                    model.isLike = !model.isLike
                    model.likeNum = if (model.isLike) model.likeNum + 1 else model.likeNum - 1
                    CommentActions.bindLike(model, binding.tvLike, context)
                }
            }
            // The comment icon, the content text and the donate text all lead to the same reply
            // path, callOnReply.
            delayClick(binding.ivComment) {
                val index = binding.rootLayout.tag!! as Int
                callOnReply(index)
            }
            delayClick(binding.tvContent) {
                val index = binding.rootLayout.tag!! as Int
                callOnReply(index)
            }
            // Returning true consumes the long press, so no click fires after it. The empty check
            // keeps the empty-state row, tagged 0, from indexing an empty list.
            binding.tvContent.setOnLongClickListener {
                val index = binding.rootLayout.tag
                if (index != null && !data.isNullOrEmpty()) {
                    val model = data[index as Int]
                    CommentActions.showContentMenu(context, model)
                }
                true
            }
            delayClick(binding.tvDonate) {
                val index = binding.rootLayout.tag!! as Int
                callOnReply(index)
            }
            // The empty-state row reports a click with no comment, no list and isChildrenComment
            // false.
            delayClick(binding.tvNotData) {
                val index = binding.rootLayout.tag
                if (index != null) {
                    callBack.onCommentItemClickListener(null, null, false)
                }
            }
            delayClick(binding.ivMore) {
                val index = binding.rootLayout.tag
                if (index != null) {
                    showDeleteAndReportWindow(index as Int, binding.ivMore)
                }
            }
            // The avatar and the name both open the commenter's author page.
            delayClick(binding.ivHead) {
                val index = binding.rootLayout.tag
                if (index != null) {
                    val model = data[index as Int]
                    CommentActions.openAuthorPage(model)
                }
            }
            delayClick(binding.tvName) {
                val index = binding.rootLayout.tag
                if (index != null) {
                    val model = data[index as Int]
                    CommentActions.openAuthorPage(model)
                }
            }
            // The level icon opens the user level link only when that link is not empty.
            delayClick(binding.ivLevelIcon) {
                val index = binding.rootLayout.tag
                if (index != null) {
                    val model = data[index as Int]
                    val url = model.user.userLevel?.link

                    if (!StringUtils2.isEmpty(url)) {
                        UrlRouter.openUrl(context, url)
                    }
                }
            }
            // The donate dialog opens when nobody is logged in or when the comment belongs to
            // someone other than the logged-in account. The literal 4 is passed as it is.
            delayClick(binding.tvCmtDonate) {
                val index = binding.rootLayout.tag!! as Int
                val model = data[index]
                val accountVo = Env.accountVo
                if (accountVo == null || accountVo.id != model.userId) {
                    DonateDialog(context, model.id, 4).show()
                }
            }
            // Opens the emoji viewer, handing over the comment's customizeEmoticon as a
            // Serializable extra under the key "customizeEmojiBean".
            delayClick(binding.ivCustomizeEmoji) {
                val index = binding.rootLayout.tag
                if (index != null) {
                    val model = data[index as Int]
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "customizeEmojiBean", model
                            .customizeEmoticon as Serializable?
                    )
                    ActivityUtil.startActivity(context, ViewCustomizeEmojiActivity::class.java, false, bundle)
                }
            }
            // A long press shows a one-option popup. Choosing the option logs a tracking event and
            // sends the emoticon's id to addCustomizeEmoticon with an empty first argument. The
            // toast is shown from that call's callback.
            binding.ivCustomizeEmoji.setOnLongClickListener { view: View? ->
                val index = binding.rootLayout.tag
                if (index != null) {
                    AppSdkInitializer.showPopupWindowAboveView(
                        view,
                        { _, _ ->
                            BuriedPointUtil.onEvent(context, "plus", "comment-addcemoji")
                            CommonApi.getInstance().addCustomizeEmoticon(
                                "", data[index as Int].customizeEmoticon.id
                            ) { ToastUtils.showShort("表情已添加") }
                        },
                        *arrayOf("添加为表情")
                    )
                }
                true
            }
            // The combo link opens only when the user has a cplus bean and that bean has a
            // cplusCombo.
            delayClick(binding.ivCplus) {
                val index = binding.rootLayout.tag
                if (index != null) {
                    val model = data[index as Int]
                    val cPlusBean = model.user.cplus
                    if (cPlusBean != null) {
                        val cPlusComboBean = cPlusBean.cplusCombo
                        if (cPlusComboBean != null) {
                            UrlRouter.openUrl(context, cPlusComboBean.link)
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击评论回调
     *
     * @param index
     */
    private fun callOnReply(index: Int) {
        // Guards the empty-state row: its tag is 0 while data has no element to read.
        if (data.isNullOrEmpty()) {
            return
        }
        val model = data[index]
        if (model.isDeleteByOwner) {
            //已删除不可点击
            return
        }
        // Passes the whole top-level list with isChildrenComment false, because this adapter's
        // rows are top-level comments.
        callBack.onCommentItemClickListener(model, data, false)
    }

    /**
     * 展示删除或举报弹窗
     *
     * @param index
     * @param view
     */
    private fun showDeleteAndReportWindow(index: Int, view: View) {
        val model = data[index]
        if (model.isDeleteByOwner) {
            //已删除不可点击
            return
        }
        // When logged out, meId is null and neither the delete flag nor byOwner can be true.
        val accountVo = Env.accountVo
        val meId = accountVo?.id
        //不是自己的评论但自己是作者时，作者也可以删除
        val byOwner = meId != model.userId && meId == authorId
        CommentMenuPopup(
            context, model.id, meId == model.userId || (meId != null) && meId == authorId,
            true, 4, true, DeleteClickListener(model, byOwner, this)
        ).show(view)
    }

    /**
     * 处理作品评论事件
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateComment(model: CommentBean) {
        // ThreadMode.MAIN delivers the event on the main thread. Comments for any other resource
        // type or id are ignored.
        if (resourceId == model.resourceId && model.resourceType == resourceType) {
            processWorksComment(model)
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding ?: return
        // The tag is set before the empty check, so the empty-state row also carries index 0,
        // which the tvNotData listener checks for.
        binding.rootLayout.tag = position
        if (data.isNullOrEmpty()) {
            binding.tvNotData.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            return
        }
        // Only the row for the last element of data hides its divider.
        if (data.size - 1 == position) {
            //最后一个隐藏分割线
            binding.dividerView.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
        val model = data[position]
        binding.tvNotData.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        // Replies are shown only when the comment has some and subComment is false. A new
        // LinearLayoutManager and ChildrenCommentAdapter are built on every bind, given the reply
        // list, replyCount, authorId and the parent's id.
        if (model.subComments != null && model.subComments
                .isNotEmpty() && !subComment
        ) {
            binding.childrenCommentList.visibility = View.VISIBLE
            binding.childrenCommentList.layoutManager = LinearLayoutManager(context)
            binding.childrenCommentList.adapter =
                ChildrenCommentAdapter(
                    context,
                    resourceType,
                    resourceId,
                    model.subComments,
                    model.replyCount,
                    authorId,
                    model.id,
                    callBack
                )
        } else {
            binding.childrenCommentList.visibility = View.GONE
        }

        // Hiding these views is the only way a deleted comment's actions are blocked here; their
        // listeners stay attached.
        if (model.isDeleteByOwner) {
            //已删除不可点击
            binding.ivMore.visibility = View.GONE
            binding.tvLike.visibility = View.GONE
            binding.ivComment.visibility = View.GONE
        } else {
            binding.ivMore.visibility = View.VISIBLE
            binding.tvLike.visibility = View.VISIBLE
            binding.ivComment.visibility = View.VISIBLE
        }
        //打赏展示
        CommentActions.bindCmtDonate(
            binding.tvCmtDonate,
            model
        )
        //名称
        binding.tvName.text = model.user.name
        // The author badge wins over the self badge. The self badge shows only when someone is
        // logged in and their account id equals the commenter's user id.
        if (model.isAuthor) {
            binding.selfText.visibility = View.GONE
            binding.authorText.visibility = View.VISIBLE
        } else {
            if (!Env.noLogin()) {
                if (Env.accountVo.id == model.user.id) {
                    binding.selfText.visibility = View.VISIBLE
                    binding.authorText.visibility = View.GONE
                } else {
                    binding.selfText.visibility = View.GONE
                    binding.authorText.visibility = View.GONE
                }
            } else {
                binding.selfText.visibility = View.GONE
                binding.authorText.visibility = View.GONE
            }
        }
        //内容
        CommentActions.bindContent(
            model,
            binding.tvContent,
            binding.tvDonate,
            binding.ivCplus,
            context
        )
        //点赞数
        CommentActions.bindLike(model, binding.tvLike, context)
        // Applies the user's nameColor to the name view as a gradient.
        binding.tvName.setGradientColorBean(model.user.nameColor)
        binding.timeText.text = TimeFormatter.formatCommentTime(
            model.commentAt
        )
        // Draws the avatar with its pendant. The level icon is loaded only when the user has a
        // userLevel.
        model.user?.let {
            //头像
            binding.ivHead.setHeadAndPendant(it)
            it.userLevel?.let { it1 ->
                //等级
                GlideImageLoader2.getInstance()
                    .load2(context, binding.ivLevelIcon, it1.nameIcon)
            }
        }
        // Binding the custom emoticon is delegated to CommentActions, including when the comment
        // has none.
        CommentActions.bindCustomizeEmoji(
            context,
            binding.ivCustomizeEmoji,
            model.customizeEmoticon
        )
    }

    /**
     * 处理作品评论
     *
     * @param model
     */
    private fun processWorksComment(model: CommentBean) {
        // A deletion event carries the deleted comment's id and parentCommentId, and
        // handleCmtDelete uses both to find it.
        if (model.isDelete) {
            //删除单条评论
            handleCmtDelete(model)
            return
        }
        // Marks the bean so onBindViewHolder shows the author badge for comments written by the
        // work's author.
        if (authorId == model.userId) {
            //作者评论
            model.isAuthor = true
        }
        val pCmtId = model.parentCommentId
        // With notShowSubComment set, every comment, including a reply, is prepended as a
        // top-level row, and onAddCommentListener is not called. Otherwise a positive
        // parentCommentId sends the comment to its parent, and anything else becomes a new
        // top-level comment.
        if (pCmtId > 0 || notShowSubComment) {
            //主评下插入数据
            if (notShowSubComment) {
                //不用展示子评论，都当成主评来处理
                context.lifecycleScope.launch(Dispatchers.Main) {
                    // Here the insertion itself also runs inside the queued coroutine, together
                    // with the refresh.
                    data.add(0, model)
                    notifyDataSetChanged()
                }
            } else {
                // Looks for the parent among the top-level comments only. If no top-level comment
                // has that id, the event changes nothing.
                val itr = data.iterator()
                while (itr.hasNext()) {
                    val comment = itr.next()
                    if (comment.id == pCmtId) {
                        //防止重复添加数据
                        if (comment.subComments.contains(model)) {
                            context.lifecycleScope.launch(Dispatchers.Main) {
                                notifyDataSetChanged()
                            }
                            return
                        }
                        // Example: a parent with replyCount 2 goes to 3, and its donateNum rises
                        // by one when the reply carries a donateRecord. The reply is prepended to
                        // the parent's list only when subComment is false.
                        comment.replyCount = comment.replyCount + 1
                        if (model.donateRecord != null) {
                            comment.donateNum = comment.donateNum + 1
                        }
                        if (!subComment) {
                            comment.subComments.add(0, model)
                        }
                        // Dispatchers.Main posts the block instead of running it at once. The
                        // refresh and callback therefore happen after this method returns, and
                        // only while the activity's lifecycle scope is alive.
                        context.lifecycleScope.launch(Dispatchers.Main) {
                            notifyDataSetChanged()
                            callBack.onAddCommentListener(model)
                        }
                        break
                    }
                }
            }
        } else {
            //主评论顶部插入数据
            if (data.contains(model)) {
                context.lifecycleScope.launch(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
                return
            }
            // The list is changed right away, while the refresh and onAddCommentListener wait for
            // the queued main-thread block.
            data.add(0, model)
            context.lifecycleScope.launch(Dispatchers.Main) {
                notifyDataSetChanged()
                callBack.onAddCommentListener(model)
            }
        }
    }

    /**
     * 删除评论
     *
     * @param model
     */
    private fun handleCmtDelete(model: CommentBean) {
        // index counts the top-level position while iterating, so a match can be removed and
        // notified by position.
        val itr = data.iterator()
        var index = 0
        while (itr.hasNext()) {
            val comment = itr.next()
            if (comment.id == model.id) {
                // Example: deleting the comment at index 2 of 5 removes one row at 2 and rebinds
                // the 2 rows after it. Those rows get new position tags, so their listeners keep
                // pointing at the right comments.
                context.lifecycleScope.launch(Dispatchers.Main) {
                    data.removeAt(index)
                    notifyItemRangeRemoved(index, 1)
                    notifyItemRangeChanged(index, data.size - index)
                    callBack.onDeleteCommentListener(model)
                }
                return
            } else if (comment.id == model.parentCommentId) {
                val subComments = comment.subComments
                for (position in subComments.size - 1 downTo 0) {
                    if (subComments[position].id == model.id) {
                        comment.replyCount = comment.replyCount - 1
                        subComments.removeAt(position)
                        context.lifecycleScope.launch(Dispatchers.Main) {
                            notifyItemChanged(index)
                            callBack.onDeleteCommentListener(model)
                        }
                        return
                    }
                }
            }
            index++
        }
    }

}
