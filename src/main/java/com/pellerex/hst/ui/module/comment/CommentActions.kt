/*
 * Shared binding helpers for comment rows: the like count and icon, the body text with a reply
 * prefix and colour span, the C+ badge, the gift line, the custom sticker image, copy on long
 * press, and opening the commenter's page. Each public function is @JvmStatic so Java adapters can
 * call it directly. Several are aliases that forward to another function under a second name. The
 * gift name and sticker url are read by turning the bean into JSON and picking fields by name.
 */
package com.pellerex.hst.ui.module.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.pellerex.hst.R
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.activity.UserActivity
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.NumStringUtil
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.span.CommentTextSpan
import org.json.JSONObject

/**
 * 评论列表项共用的展示与操作：点赞状态、正文与打赏信息、自定义表情、长按复制、打开评论者主页。
 */
object CommentActions {

    /** 点赞数和点赞图标 */
    @JvmStatic
    fun bindLike(bean: CommentBean, tvLike: TextView, context: Context) {
        // A count of zero or less shows the like label instead of a number.
        tvLike.text = if (bean.likeNum > 0) NumStringUtil.getNumString(bean.likeNum) else "点赞"
        // The filled or outline icon follows isLike. Bounds must be set by hand, since
        // setCompoundDrawables uses the drawable's own bounds; here they are 18 by 16 dp.
        val drawable = ContextCompat.getDrawable(
            context,
            if (bean.isLike) R.mipmap.icon_state_like2 else R.mipmap.icon_state_like
        )
        drawable?.setBounds(0, 0, DensityUtils.dipToPx(context, 18f), DensityUtils.dipToPx(context, 16f))
        tvLike.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Alias of bindLike for callers that use the update name.
     */
    @JvmStatic
    fun updateLikeState(bean: CommentBean, tvLike: TextView, context: Context) = bindLike(bean, tvLike, context)

    /** 正文（回复某人时带“回复 @名字：”），有打赏记录时显示打赏说明 */
    @JvmStatic
    fun bindContent(bean: CommentBean, tvContent: TextView, tvDonate: TextView, ivCplus: View?, context: Context) {
        val reply = bean.replyToUser
        // A reply target with a non-empty name adds the reply prefix; a null target or empty name
        // leaves the prefix out.
        val before = if (reply != null && !reply.name.isNullOrEmpty()) "回复 @" + reply.name + "：" else ""
        val text = SpannableString(before + (bean.content ?: ""))
        // 评论颜色，只染正文
        bean.commentColor?.let { text.setSpan(CommentTextSpan(context, it, before, bean.content), before.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        tvContent.text = text
        // C+ 用户的图标
        val cplusCombo = bean.user?.cplus?.cplusCombo
        // The badge shows only when the user has a cplusCombo. ivCplus may be null, and the icon
        // is loaded only when it is an ImageView.
        ivCplus?.visibility = if (cplusCombo != null) View.VISIBLE else View.GONE
        if (cplusCombo != null && ivCplus is ImageView) GlideImageLoader2.getInstance().load2(context, ivCplus, cplusCombo.nameIcon)
        // donateText returns empty when the comment has no record, which hides the gift line.
        val donate = donateText(bean)
        if (donate.isEmpty()) {
            tvDonate.visibility = View.GONE
        } else {
            tvDonate.visibility = View.VISIBLE
            tvDonate.text = donate
        }
    }

    /**
     * Alias of bindContent.
     */
    @JvmStatic
    fun renderContent(bean: CommentBean, tvContent: TextView, tvDonate: TextView, ivCplus: View?, context: Context) =
        bindContent(bean, tvContent, tvDonate, ivCplus, context)

    /** 评论上的打赏标记 */
    @JvmStatic
    fun bindCmtDonate(tvCmtDonate: TextView, bean: CommentBean) {
        val text = donateText(bean)
        if (text.isEmpty()) {
            tvCmtDonate.visibility = View.GONE
        } else {
            tvCmtDonate.visibility = View.VISIBLE
            tvCmtDonate.text = text
        }
    }

    /**
     * Alias of bindCmtDonate.
     */
    @JvmStatic
    fun setDonateText(tvCmtDonate: TextView, bean: CommentBean) = bindCmtDonate(tvCmtDonate, bean)

    /** 打赏记录（服务器给的对象）里的礼物名 */
    private fun donateText(bean: CommentBean): String {
        // The record is round-tripped through JSON so that either goodsName or name can supply the
        // gift name. goodsName wins when present.
        val record = bean.donateRecord ?: return ""
        return try {
            val json = JSONObject(JsonUtils.toJson(record))
            val name = json.optString("goodsName", json.optString("name"))
            // An empty name still gives the bare fed label. Any parse failure gives an empty
            // string, which callers treat as no gift and hide.
            if (name.isNullOrEmpty()) "投喂" else "投喂了$name"
        } catch (e: Exception) {
            ""
        }
    }

    /** 自定义表情图片，没有时隐藏 */
    @JvmStatic
    fun showCustomizeEmoticon(context: Context, imageView: ImageView, emoji: CustomizeEmojiBean?) {
        // This uses the same JSON lookup as donateText, preferring url and falling back to path. A
        // null emoji or any exception leaves no url.
        val url = emoji?.let {
            try {
                val json = JSONObject(JsonUtils.toJson(it))
                json.optString("url", json.optString("path"))
            } catch (e: Exception) {
                ""
            }
        }
        // With no url the view is hidden, so a recycled row does not keep showing an earlier
        // sticker.
        if (url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Alias of showCustomizeEmoticon.
     */
    @JvmStatic
    fun bindCustomizeEmoji(context: Context, imageView: ImageView, emoji: CustomizeEmojiBean?) =
        showCustomizeEmoticon(context, imageView, emoji)

    /**
     * Another alias of showCustomizeEmoticon.
     */
    @JvmStatic
    fun loadCustomizeEmoji(context: Context, imageView: ImageView, emoji: CustomizeEmojiBean?) =
        showCustomizeEmoticon(context, imageView, emoji)

    /** 长按正文：复制到剪贴板 */
    @JvmStatic
    fun showContentMenu(context: Context, bean: CommentBean) {
        // If the system service is not a ClipboardManager, the function returns before copying or
        // showing the toast.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null body copies an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText("comment", bean.content ?: ""))
        ToastUtils.showShort("已复制")
    }

    /**
     * Alias of showContentMenu.
     */
    @JvmStatic
    fun showCommentMenu(context: Context, bean: CommentBean) = showContentMenu(context, bean)

    /** 打开评论者的主页：画师进画师页，其他用户进用户页 */
    @JvmStatic
    fun openAuthorPage(bean: CommentBean) {
        // A comment with no user object opens nothing.
        val user = bean.user ?: return
        // A positive painterId takes priority. Otherwise the user id is used, falling back to the
        // comment's userId when the user id is 0 or less.
        if (user.painterId > 0) {
            UserActivity.startPainterActivity(user.painterId)
        } else {
            UserActivity.startUserActivity(if (user.id > 0) user.id else bean.userId)
        }
    }

    /**
     * Alias of openAuthorPage.
     */
    @JvmStatic
    fun openUserProfile(bean: CommentBean) = openAuthorPage(bean)
}
