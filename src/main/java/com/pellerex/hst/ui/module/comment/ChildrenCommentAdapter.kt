/*
 * Shows up to three replies under one parent comment, plus an extra last row that opens the full
 * reply list. initData sets each row's position as the root layout's tag, and the click handlers
 * wired once in registerEvent read that tag back to find the comment. Each reply line is built as
 * HTML from the author name, any reply target and the content, then turned into a span builder.
 * Link, name, badge and colour spans are placed on it using character offsets worked out from the
 * raw name lengths.
 */
package com.pellerex.hst.ui.module.comment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

import androidx.core.content.ContextCompat

import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.ItemDynamicChildrenCommentBinding
import com.pellerex.hst.ui.common.activity.UserActivity
import com.pellerex.hst.ui.common.activity.ViewCustomizeEmojiActivity
import com.pellerex.hst.ui.common.adapter.AbsAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.bean.TextGradientColorBean
import com.pellerex.hst.ui.widget.TextImageSpan
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.span.CommentTextSpan
import com.pellerex.hst.util.delayClick

import java.io.Serializable

import org.jsoup.Jsoup

/**
 * replyCount feeds only the footer label, while data decides how many reply rows show.
 * resourceType, resourceId, authorId and parentId are passed on to the detail screen.
 */
class ChildrenCommentAdapter(val context: Context, var resourceType: Int, var resourceId: Long, var data: MutableList<CommentBean>, var replyCount: Int, val authorId: Long, val parentId: Long, private val itemClickListener: CommentAdapter.CommentCallBackListener) : AbsAdapter<ItemDynamicChildrenCommentBinding>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_dynamic_children_comment
    }

    /**
     * Handlers are bound once per view holder, so they look up the current position from the tag
     * at click time rather than capturing one.
     */
    override fun registerEvent(binding: ItemDynamicChildrenCommentBinding?) {
        binding ?: return
        binding.tvContent.delayClick {
            // A missing tag means the row was never bound, so the click is dropped.
            val position: Int = binding.rootLayout.tag as Int? ?: return@delayClick
            // the extra last row opens the full reply list
            if (position == itemCount - 1) {
                val bundle = Bundle()
                bundle.putLong("id", parentId)
                bundle.putLong("resourceId", resourceId)
                bundle.putLong("authorId", authorId)
                bundle.putInt("resourceType", resourceType)
                ActivityUtil.startActivity(context, CommentDetailActivity::class.java, false, bundle)
                return@delayClick
            }
            // Replies with isDeleteByOwner set are shown but do not respond to taps.
            if (data[position].isDeleteByOwner) {
                return@delayClick
            }
            itemClickListener.onCommentItemClickListener(data[position], data, true)
        }
        binding.ivCustomizeEmoji.delayClick {
            val position: Int = binding.rootLayout.tag as Int?
                    ?: return@delayClick
            val bundle = Bundle()
            // The emoticon is handed over through the bundle as a Serializable, so its class has
            // to implement that interface or the cast throws.
            bundle.putSerializable("customizeEmojiBean", data[position].customizeEmoticon as Serializable)
            ActivityUtil.startActivity(context, ViewCustomizeEmojiActivity::class.java, false, bundle)
        }
        binding.ivCustomizeEmoji.setOnLongClickListener { v ->
            val position: Int = binding.rootLayout.tag as Int? ?: return@setOnLongClickListener true
            // The popup offers a single choice, which saves the shown custom emoticon to the
            // user's own set and shows a toast once the call calls back.
            AppSdkInitializer.showPopupWindowAboveView(v, { _, _ ->
                BuriedPointUtil.onEvent(context,"plus","comment-addcemoji")
                CommonApi.getInstance().addCustomizeEmoticon("", data[position].customizeEmoticon.id) {
                    ToastUtils.showShort("表情已添加")
                }
            }, *arrayOf("添加为表情"))
            // Returning true consumes the long press even when no position is found, so no plain
            // click follows it.
            return@setOnLongClickListener true
        }
    }

    override fun initData(binding: ItemDynamicChildrenCommentBinding?,
                          position: Int) {
        binding ?: return
        binding.rootLayout.tag = position
        // The footer row shows the total reply count and drops the movement method so no link
        // spans are tappable there.
        if (position == itemCount - 1) {
            binding.tvContent.text = "查看全部${replyCount}条回复>"
            binding.tvContent.movementMethod = null
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_2d87e2))
            return
        }
        val comment = data[position]
        val content = comment.content
        // Newlines become <br/> before parsing, because HTML would otherwise fold them into
        // spaces.
        val node = Jsoup.parse(
                content.replace("\n", "<br/>"))
        val elements = node.select("a[href]")
        // links carrying an app-link attribute point to that target instead
        for (element in elements) {
            val app_link = element.attr("app-link")
            if (null == app_link || StringUtils2.isEmpty(app_link)) {
                continue
            }
            element.attr("href", app_link.toString())
        }
        // The TextView applies autoLinkMask when text is set, so this has to happen before the
        // text is assigned below.
        if (elements.size == 0) {
            binding.tvContent.autoLinkMask = 0
        } else {
            binding.tvContent.autoLinkMask = Linkify.WEB_URLS
        }
        val reply = node.body().html()
        // Two extra tab characters reserve room for the author or self badge. One of them is later
        // covered by an image span.
        val replyTextSpace = if (comment.isAuthor || (!Env.noLogin() && Env.accountVo
                        .id == comment.user.id)) "\t\t" else ""
        val userName = TextUtils.htmlEncode(comment.user.name)
        var name = "${userName}\t${replyTextSpace}"
        // htmlEncode can lengthen names, for example "A&B" becomes "A&amp;B", which adds 4. The
        // extra is tracked so offsets match the decoded text.
        var encodedExtra = userName.length - comment.user.name.length
        if (comment.replyToUser != null) {
            val replyToName = TextUtils.htmlEncode(comment.replyToUser.name)
            name += "回复\t${replyToName}\t"
            encodedExtra += replyToName.length - comment.replyToUser.name.length
        }
        name += ":\t$reply"
        // textIndex is where the reply body starts in the decoded text. For "A&B" with no badge or
        // target, 10 encoded prefix characters minus 4 give 6, the length of "A&B\t:\t".
        val textIndex = name.length - reply.length - encodedExtra
        val spanned = Html.fromHtml(name)
        val spannableStringBuilder: SpannableStringBuilder = setContentClickable(spanned)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_2d87e2)), 0, comment.user.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (comment.isAuthor) {
            // The badge image replaces the second tab after the name, at offset name length plus
            // one.
            spannableStringBuilder.setSpan(TextImageSpan(context, R.mipmap.author_text), comment.user.name.length + 1, comment.user.name.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (!Env.noLogin() && Env.accountVo.id == comment.user.id) {
            spannableStringBuilder.setSpan(TextImageSpan(context, R.mipmap.self_text), comment.user.name.length + 1, comment.user.name.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // This grey runs from the end of the name up to the body, so it covers the separators and
        // any reply-target name.
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), comment.user.name.length, textIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (comment.commentColor != null) {
            setCommentColor(comment.commentColor, spannableStringBuilder, context, textIndex)
        }
        if (comment.replyToUser != null) {
            // The 4 counts one tab, the two characters of 回复 and one more tab. With name "Bo" and
            // no badge, the target name starts at offset 6.
            val startIndex = comment.user.name.length + replyTextSpace.length + 2 + 2
            spannableStringBuilder.setSpan(clickUserSpan(comment.replyToUser.id, comment.replyToUser.painterId), startIndex, startIndex + comment.replyToUser.name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // The user span starts at 0 with SPAN_INCLUSIVE_INCLUSIVE, like the reply-target span.
        spannableStringBuilder.setSpan(clickUserSpan(comment.user.id, comment.user.painterId), 0, comment.user.name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvContent.text = spannableStringBuilder
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The footer branch
        // clears it again on reuse.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        CommentActions.showCustomizeEmoticon(context, binding.ivCustomizeEmoji, comment.customizeEmoticon)
    }

    // colours the text from textIndex on, leaving the link spans untouched
    private fun setCommentColor(bean: TextGradientColorBean, builder: SpannableStringBuilder, context: Context, textIndex: Int = 0) {
        // The parameter is shadowed so the scan can move past each link. The link text keeps its
        // own styling, and only the gaps between links get a CommentTextSpan.
        var textIndex = textIndex
        val copy: SpannableStringBuilder = SpannableStringBuilder(builder)
        val spans = copy.getSpans(0, builder.length, URLSpan::class.java)
        for (span in spans) {
            val spanStart: Int = copy.getSpanStart(span)
            val spanEnd: Int = copy.getSpanEnd(span)
            // An empty gap, such as a link right at the start of the body, gets no span.
            if (textIndex != spanStart) {
                // Each CommentTextSpan receives the text before its segment as well as the segment
                // itself.
                builder.setSpan(CommentTextSpan(context, bean, builder.toString().subSequence(0, textIndex).toString(),
                    builder.toString().subSequence(textIndex, spanStart).toString()), textIndex, spanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Links are taken in the order getSpans returns them, and the cursor jumps to each
            // link's end.
            textIndex = spanEnd
        }
        // With no links, this single span covers the whole body. A link that ends the text leaves
        // nothing to colour here.
        if (textIndex != builder.length) {
            builder.setSpan(CommentTextSpan(context, bean, builder.toString().subSequence(0, textIndex).toString(),
                builder.toString().subSequence(textIndex, builder.length).toString()), textIndex, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Every URLSpan from Html.fromHtml gets a matching ClickableSpan over the same range, so taps
     * go through UrlRouter instead of the default URL handling.
     */
    private fun setContentClickable(spanned: Spanned): SpannableStringBuilder {
        val builder: SpannableStringBuilder = SpannableStringBuilder(
                spanned)
        val length = spanned.length
        val spans = builder.getSpans(0 /* start */, length /* end */, URLSpan::class.java)
        for (span in spans) {
            setLinkClickable(builder, span)
        }
        return builder
    }

    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder,
                                 urlSpan: URLSpan) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        // The original flags are copied so the new span keeps the same inclusive or exclusive
        // behaviour as the URLSpan.
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2d87e2")
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
                val url: String = urlSpan.getURL()
                UrlRouter.openUrl(context, url)
            }
        }
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    /**
     * One timestamp is shared by every name span this adapter creates, so a tap on any name within
     * a second of the last one is ignored.
     */
    private var lastClickTime: Long = 0
    private fun clickUserSpan(id: Long, painterId: Long): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // ignore taps within one second of the previous one
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = System.currentTimeMillis()

                // A positive painterId opens the painter page. Otherwise the plain user page is
                // opened by id.
                if (painterId > 0) {
                    UserActivity.startPainterActivity(painterId)
                } else {
                    UserActivity.startUserActivity(id)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2d87e2")
                ds.isUnderlineText = false
            }
        }
    }

    override fun getItemCount(): Int {
        return if (data.size > 0) {
            // Five replies give four rows, three replies plus the footer. Two replies give three
            // rows. An empty list shows nothing, not even the footer.
            data.size.coerceAtMost(3) + 1
        } else {
            0
        }
    }
}
