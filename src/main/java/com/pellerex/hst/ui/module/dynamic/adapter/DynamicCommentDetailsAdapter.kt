/*
 * Binds a list of CommentBean objects to the rows of a comment details screen and connects each
 * row's buttons to comment actions. initData fills a row from data at its position and stores that
 * position in rootLayout's tag. The click handlers set up in registerEvent read that tag back to
 * find their comment, so they act on whatever position the binding was last filled for. Row 0 gets
 * extra header views, and a placeholder row is added when there are fewer than two comments. Likes
 * and deletes change the CommentBean objects in data in place and redraw with
 * notifyDataSetChanged, while replies are handed to the ItemClickListener passed in.
 */
package com.pellerex.hst.ui.module.dynamic.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.ItemDynamicCommentDetailsBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.activity.ViewCustomizeEmojiActivity
import com.pellerex.hst.ui.common.adapter.AbsAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.module.comment.CommentActions
import com.pellerex.hst.ui.module.donate.DonateDialog
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.window.CommentMenuPopup
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.TimeFormatter
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**
 * @description: 评论item
 */
class DynamicCommentDetailsAdapter(
    val context: Activity,
    var data: MutableList<CommentBean> , //评论列表
    val itemClickListener: ItemClickListener,//评论点击事件
) : AbsAdapter<ItemDynamicCommentDetailsBinding>(context) {
    /** 作者id 用来标识拥有操作评论权限的用户 */
    var authorId = -1L

    override fun getItemCount(): Int {
        // Reserves a row for the empty-state placeholder. An empty list gives 1 row, a single
        // comment gives 2 (the comment plus the placeholder), and 3 comments give 3 rows.
        return if (data.size == 0) 1 else data.size.coerceAtLeast(2)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_dynamic_comment_details
    }

    /**
     * The handlers look up their comment at click time through rootLayout's tag instead of
     * capturing a position. A binding that initData has not tagged has a null tag, and most
     * handlers then ignore the click.
     */
    override fun registerEvent(binding: ItemDynamicCommentDetailsBinding?) {
        if (binding != null) {
            binding.tvLike.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    val commentBean = data[tag as Int]
                    // Sends the opposite of the current like state. The local state changes only
                    // when the callback runs. For example, likeNum 5 and not liked becomes liked
                    // with likeNum 6, and then the button is redrawn.
                    DynamicApi.like(
                        commentBean.id,
                        !commentBean.isLike
                    ) {
                        commentBean.isLike = !commentBean.isLike
                        commentBean.likeNum = if (commentBean.isLike) commentBean.likeNum + 1 else commentBean.likeNum - 1
                        CommentActions.updateLikeState(commentBean, binding.tvLike, context)
                    }
                }
            })
            binding.ivMore.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    val commentBean = data[tag as Int]
                    // A comment already replaced by the author's deletion keeps its row but offers
                    // no menu.
                    if (commentBean.isDeleteByOwner) {
                        return@delayClick
                    }
                    val accountVo = Env.accountVo
                    val selfId = accountVo?.id
                    // Example: with the signed-in id 7, a comment by user 9 and authorId 7, both
                    // deleteAsAuthor and allowDelete are true. With the signed-in id 9, only
                    // allowDelete is true, so the delete below takes the ordinary path.
                    val deleteAsAuthor = (selfId != commentBean.userId && selfId == authorId)
                    val allowDelete = (selfId == commentBean.userId || (selfId != null && selfId == authorId))
                    val morePopup = CommentMenuPopup(
                        context,
                        commentBean.id,
                        allowDelete,
                        true,
                        4,
                        true,
                        object : CommentMenuPopup.CommentMoreMenuCallback {
                            override fun onDelete() {
                                CommonApi.getInstance().deleteComment(commentBean.id) {
                                    ToastUtils.showShort("删除成功")
                                    // When the author deletes someone else's comment, it stays in
                                    // the list as a stub: its text is replaced, likes are zeroed
                                    // and replies are cleared. initData then hides its action
                                    // buttons.
                                    if (deleteAsAuthor) {
                                        commentBean.isDeleteByOwner = true
                                        commentBean.likeNum = 0
                                        commentBean.content = "评论已被作者删除"
                                        commentBean.subComments = ArrayList()
                                        commentBean.replyCount = 0
                                    } else {
                                        // For an ordinary delete, the comment is flagged as
                                        // deleted and posted on EventBus as the event object.
                                        commentBean.isDelete = true
                                        EventBus.getDefault().post(commentBean)
                                        // Any row other than the first is removed from data.
                                        // Deleting the first row's comment closes the activity
                                        // instead and returns before notifyDataSetChanged.
                                        if (tag != 0) {
                                            data.removeAt(tag)
                                        } else {
                                            context.finish()
                                            return@deleteComment
                                        }
                                    }
                                    // Redraws every row, because removing a row shifts the
                                    // positions that follow it, and initData must store the new
                                    // positions in the tags again.
                                    notifyDataSetChanged()
                                }
                            }

                            override fun onReply() {
                                // Same forwarding as commentClick: the comment, the whole list and
                                // false for isChildrenComment.
                                itemClickListener?.onCommentItemClickListener(
                                    data[tag],
                                    data,
                                    false
                                )
                            }
                        })
                    morePopup.show(binding.ivMore)
                }
            })
            binding.ivLevelIcon.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    val userLevel = data[tag as Int].user.userLevel
                    val url = userLevel?.link
                    // Opens the level link only when the user's level has a non-empty link.
                    if (!StringUtils2.isEmpty(url)) {
                        UrlRouter.openUrl(context, url)
                    }
                }
            })
            binding.ivHead.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    CommentActions.openUserProfile(data[tag as Int])
                }
            })
            binding.tvContent.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    commentClick(tag as Int)
                }
            })
            binding.tvDonate.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    commentClick(tag as Int)
                }
            })
            binding.tvName.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    CommentActions.openUserProfile(data[tag as Int])
                }
            })
            // Clicking donate on one's own comment does nothing. For any other comment,
            // DonateDialog opens for that comment's id.
            binding.tvCmtDonate.delayClick (block = {
                val tag = binding!!.rootLayout.tag as Int
                val comment = data[tag]
                val accountVo = Env.accountVo
                if (accountVo != null && accountVo.id == comment.userId) {
                    return@delayClick
                }
                DonateDialog(context, comment.id, 4).show()
            })
            // Returning true consumes the long press, so the content's click handler does not also
            // fire.
            binding.tvContent.setOnLongClickListener {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    if (data.isNotEmpty()) {
                        val commentBean = data[tag as Int]
                        CommentActions.showCommentMenu(context, commentBean)
                    }
                }
                true
            }
            binding.ivCustomizeEmoji.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    val bundle = Bundle()
                    // The emoticon object is passed whole as a Serializable extra under
                    // "customizeEmojiBean" to ViewCustomizeEmojiActivity.
                    bundle.putSerializable(
                        "customizeEmojiBean",
                        data[tag as Int].customizeEmoticon as Serializable
                    )
                    ActivityUtil.startActivity(
                        context,
                        ViewCustomizeEmojiActivity::class.java,
                        false,
                        bundle
                    )
                }
            })
            binding.ivCustomizeEmoji.setOnLongClickListener {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    // A long press shows a one-item popup above the image. Picking the item saves
                    // this comment's emoticon by id and shows a confirmation toast.
                    AppSdkInitializer.showPopupWindowAboveView(it, { view, position ->
                        CommonApi.getInstance().addCustomizeEmoticon(
                            "",
                            data[tag as Int].customizeEmoticon.id
                        ) {
                            ToastUtils.showShort("表情已添加")
                        }
                    }, *arrayOf("添加为表情"))
                }
                true
            }
            binding.ivComment.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    commentClick(tag as Int)
                }
            })
            binding.ivCplus.delayClick (block = {
                val tag = binding!!.rootLayout.tag
                if (tag != null) {
                    // Opens the cplus combo link only when both cplus and its combo are present,
                    // the same condition initData uses to show the icon.
                    val cplus = data[tag as Int].user.cplus
                    if (cplus != null) {
                        val cplusCombo = cplus.cplusCombo
                        if (cplusCombo != null) {
                            UrlRouter.openUrl(context, cplusCombo.link)
                        }
                    }
                }
            })
        }
    }

    /**
     * Shared by the content, donate text and comment icon clicks. It hands the comment at position
     * i and the whole list to itemClickListener, with isChildrenComment set to false.
     */
    private fun commentClick(i: Int) {
        itemClickListener?.onCommentItemClickListener(
            data[i],
            data,
            false
        )
    }

    /**
     * Fills one row. Most views get their visibility set in both branches, so a binding filled
     * earlier for another position does not keep its old state.
     */
    override fun initData(binding: ItemDynamicCommentDetailsBinding?, i: Int) {
        if (binding != null) {
            if (i == 0) {
                binding.viewLine.visibility = View.GONE
            }
            // Placeholder rows are position 0 of an empty list and position 1 of a one-comment
            // list (see getItemCount). They show tvNotData and return before the tag is set.
            if (data.size == 0 || (data.size == 1 && i == 1)) {
                binding.tvNotData.visibility = View.VISIBLE
                binding.clContent.visibility = View.GONE
                return
            } else {
                binding.clContent.visibility = View.VISIBLE
                binding.tvNotData.visibility = View.GONE
            }
            // Only the first row shows view and ll1.
            if (i == 0) {
                binding.view.visibility = View.VISIBLE
                binding.ll1.visibility = View.VISIBLE
            } else {
                binding.view.visibility = View.GONE
                binding.ll1.visibility = View.GONE
            }
            // Every click handler in registerEvent uses the position stored here to index data.
            binding.rootLayout.tag = i
            if (data.isEmpty()) {
                binding.tvNotData.visibility = View.VISIBLE
                binding.clContent.visibility = View.GONE
                return
            }
            val bean = data[i]
            binding.tvNotData.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
            binding.tvName.text = bean.user.name
            // A stub left by the author's deletion hides its menu, like and comment buttons,
            // matching the early return in the ivMore handler.
            if (bean.isDeleteByOwner) {
                binding.ivMore.visibility = View.GONE
                binding.tvLike.visibility = View.GONE
                binding.ivComment.visibility = View.GONE
            } else {
                binding.ivMore.visibility = View.VISIBLE
                binding.tvLike.visibility = View.VISIBLE
                binding.ivComment.visibility = View.VISIBLE
            }
            CommentActions.setDonateText(binding.tvCmtDonate, bean)
            // Badge priority: an author's comment gets tvAuthor. Otherwise, a signed-in viewer's
            // own comment gets tvSelf, and any other comment gets neither.
            if (bean.isAuthor) { //是作者
                binding.tvSelf.visibility = View.GONE
                binding.tvAuthor.visibility = View.VISIBLE
            } else if (!Env.noLogin() && Env.accountVo.id == bean.user.id) {
                binding.tvSelf.visibility = View.VISIBLE
                binding.tvAuthor.visibility = View.GONE
            } else {
                binding.tvSelf.visibility = View.GONE
                binding.tvAuthor.visibility = View.GONE
            }
            CommentActions.renderContent(
                bean,
                binding.tvContent,
                binding.tvDonate,
                binding.ivCplus,
                context
            )
            CommentActions.updateLikeState(bean, binding.tvLike, context)
            binding.tvTime.text = TimeFormatter.format(bean.commentAt)
            val user = bean.user
            if (user != null) {
                binding.ivHead.setHeadAndPendant(user)
                val userLevel = user.userLevel
                if (userLevel != null) {
                    GlideImageLoader2.getInstance().load2(
                        context,
                        binding.ivLevelIcon,
                        userLevel.nameIcon
                    )
                }
            }
            binding.tvName.setGradientColorBean(bean.user.nameColor)
            CommentActions.loadCustomizeEmoji(
                context,
                binding.ivCustomizeEmoji,
                bean.customizeEmoticon
            )
            // The icon is hidden first and shown only when a combo exists, so a row without one
            // never keeps the icon from an earlier bind.
            binding.ivCplus.visibility = View.GONE
            val cplus = bean.user.cplus
            if (cplus != null) {
                val cplusCombo = cplus.cplusCombo
                if (cplusCombo != null) {
                    binding.ivCplus.visibility = View.VISIBLE
                    GlideImageLoader2.getInstance()
                        .load2(context, binding.ivCplus, cplusCombo.nameIcon)
                }
            }
        }
    }


    /**
     * Receives the comment, the whole list and whether the comment is a child comment. This
     * adapter always passes false for the last argument.
     */
    interface ItemClickListener{
        fun onCommentItemClickListener(
            commentBean: CommentBean,
            commentList: List<CommentBean>,
            isChildrenComment: Boolean
        )
    }

}
