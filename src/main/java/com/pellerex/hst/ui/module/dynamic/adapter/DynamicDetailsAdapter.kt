/*
 * Renders a list of dynamic posts as detail cards inside a vlayout DelegateAdapter that uses a
 * single layout helper. Each holder gets its click and long-press handlers once, when it is
 * created. On every bind, initData stores the item position in the root layout's tag, and the
 * handlers read that tag when clicked to find the current item. Like and share results are written
 * back into dynamicList and redrawn. Setup for the forwarded original post reuses the same
 * setContent path as the outer post. Comment and follow taps are passed to
 * DynamicDetailsClickListener.
 */
package com.pellerex.hst.ui.module.dynamic.adapter

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.blankj.utilcode.util.ActivityUtils
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.ItemDynamicDetailsBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.activity.ArticleDetailActivity
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.activity.UserActivity
import com.pellerex.hst.ui.common.activity.WorkDetailActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.module.donate.DonateDialog
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.bean.DynamicBean
import com.pellerex.hst.ui.module.dynamic.bean.TagBean
import com.pellerex.hst.ui.module.dynamic.ui.activity.DynamicDetailsActivity
import com.pellerex.hst.ui.widget.DarkModeImageView
import com.pellerex.hst.ui.widget.LevelColorTextView
import com.pellerex.hst.ui.widget.LevelHead
import com.pellerex.hst.ui.widget.EmojiTextView
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.NumStringUtil
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.TimeFormatter
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import com.pellerex.hst.util.share.ShareHelper
import org.json.JSONObject
import java.util.HashMap

/**
 * context resolves resources, loads images and starts activities. dynamicList is changed in place
 * by the like and share handlers, so the caller's list sees those count changes.
 */
class DynamicDetailsAdapter(
    val context: Activity,
    var dynamicList: MutableList<DynamicBean>,
    private val dynamicDetailsClickListener: DynamicDetailsClickListener,
) : DelegateAdapter.Adapter<DynamicDetailsAdapter.Holder>() {

    /**
     * Called once per holder from onCreateViewHolder, not on each bind, so handlers never stack
     * up. They resolve the item through rootLayout.tag at click time and follow whatever position
     * was bound last. A null binding registers nothing.
     */
    fun registerEvent(binding: ItemDynamicDetailsBinding?) {
        binding?.apply {
            tvComment.delayClick {
                dynamicDetailsClickListener.onCommentClickListener()
            }

            ivHead.delayClick {
                // The tag is null until initData has run for this holder; a click before that is
                // ignored.
                val position = (rootLayout.tag ?: return@delayClick) as Int
                goUserInfo(dynamicList[position])
            }

            tvName.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                goUserInfo(dynamicList[position])
            }

            tvLike.delayClick(0) {
                // Not-logged-in users are sent to the login screen before any position lookup or
                // request.
                if (Env.noLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return@delayClick
                }
                val position = (rootLayout.tag ?: return@delayClick) as Int
                // The request sends the negated current state, and the local flag and count change
                // only inside the callback. For example, userLike false and likeNum 4 sends true,
                // then sets userLike true and likeNum 5. Unliking at 1 drops the count to 0, which
                // shows the fixed label instead of a number.
                DynamicApi.like(dynamicList[position].id, !dynamicList[position].userLike) {
                    dynamicList[position].userLike = !dynamicList[position].userLike
                    dynamicList[position].apply {
                        likeNum = if (dynamicList[position].userLike) {
                            likeNum + 1
                        } else {
                            likeNum - 1
                        }
                    }
                    // Only this view is updated here, with no adapter notify. The 18x16 dp bounds
                    // match the ones initData uses, so the icon size stays the same across
                    // rebinds.
                    val drawable = if (dynamicList[position].userLike) {
                        context.resources.getDrawable(R.mipmap.icon_state_like2)
                    } else {
                        context.resources.getDrawable(R.mipmap.icon_state_like)
                    }
                    drawable.setBounds(
                        0, 0,
                        DensityUtils.dipToPx(context, 18F),
                        DensityUtils.dipToPx(context, 16F)
                    )
                    tvLike.setCompoundDrawables(drawable, null, null, null)
                    tvLike.text = if (dynamicList[position].likeNum != 0) NumStringUtil.getNumString(
                        dynamicList[position].likeNum
                    ) else "点赞"
                }
            }

            tvShare.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                openShare(position)
            }

            ivLevelIcon.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                // The web page opens only when the level link is non-empty; otherwise the tap does
                // nothing.
                if (!StringUtils2.isEmpty(dynamicList[position].user.userLevel?.link)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "CommonWebActivity_weburl",
                        dynamicList[position].user.userLevel?.link
                    )
                    ActivityUtil.startActivity(
                        context,
                        CommonWebActivity::class.java,
                        false,
                        bundle
                    )
                }
            }

            // Long-press shows a copy popup for the full text. Returning true consumes the event.
            tvContent.setOnLongClickListener {
                AppSdkInitializer.showPopupWindowCentered(
                    false,
                    tvContent,
                    { v, _ ->
                        AppSdkInitializer.copyToClipboard(
                            context,
                            tvContent.text.toString()
                        )
                    },
                    "复制"
                )
                return@setOnLongClickListener true
            }

            tvTitle.setOnLongClickListener {
                AppSdkInitializer.showPopupWindowCentered(
                    false,
                    tvTitle,
                    { v, _ ->
                        AppSdkInitializer.copyToClipboard(
                            context,
                            tvTitle.text.toString()
                        )
                    },
                    "复制"
                )
                return@setOnLongClickListener true
            }

            lnObserve.delayClick(0) {
                dynamicDetailsClickListener.onFollowClickListener()
            }

            clDonate.delayClick(0) {
                // This uses dynamicList[0].id whatever the tapped position is.
                DonateDialog(context, dynamicList[0].id, DynamicDetailsActivity.RESOURCE_TYPE).show()
            }

            // All forward-section handlers return early when the item has no originForwardDynamic,
            // so taps on a hidden forward card do nothing.
            ivForwardHead.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                val forwardDynamic = dynamicList[position].originForwardDynamic ?: return@delayClick
                goUserInfo(forwardDynamic)
            }

            tvForwardName.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                val forwardDynamic = dynamicList[position].originForwardDynamic ?: return@delayClick
                goUserInfo(forwardDynamic)
            }

            ivForwardLevelIcon.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                val forwardDynamic = dynamicList[position].originForwardDynamic ?: return@delayClick
                if (!StringUtils2.isEmpty(forwardDynamic.user.userLevel?.link)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "CommonWebActivity_weburl",
                        forwardDynamic.user.userLevel?.link
                    )
                    ActivityUtil.startActivity(
                        context,
                        CommonWebActivity::class.java,
                        false,
                        bundle
                    )
                }
            }

            clForward.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                val forwardDynamic = dynamicList[position].originForwardDynamic ?: return@delayClick
                // scrollToComment is false here. In goDetail's fallback branch this sets expanded
                // to true.
                goDetail(forwardDynamic, false)
            }

            ivForwardCplus.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                val forwardDynamic = dynamicList[position].originForwardDynamic ?: return@delayClick
                // The chain stops silently at any null step, so the link opens only when a
                // cplusCombo exists.
                forwardDynamic.user?.cplus?.cplusCombo?.let {
                    UrlRouter.openUrl(context, it.link)
                }
            }

            ivCplus.delayClick {
                val position = (rootLayout.tag ?: return@delayClick) as Int
                dynamicList[position].user.cplus?.cplusCombo?.let {
                    UrlRouter.openUrl(context, it.link)
                }
            }
        }
    }

    /**
     * Sets the tag first so click handlers can find this item. Zero comment, like and share counts
     * show a fixed label instead of a number.
     */
    fun initData(binding: ItemDynamicDetailsBinding?, position: Int) {
        val data = dynamicList[position]
        binding?.apply {
            rootLayout.tag = position
            tvComment.text = if (data.commentNum != 0) NumStringUtil.getNumString(
                data.commentNum
            ) else "评论"
            tvLike.text = if (data.likeNum != 0) NumStringUtil.getNumString(data.likeNum) else "点赞"
            tvShare.text = if (data.shareNum != 0) NumStringUtil.getNumString(
                data.shareNum
            ) else "转发"
            val drawable = if (data.userLike) {
                ContextCompat.getDrawable(context, R.mipmap.icon_state_like2)!!
            } else {
                ContextCompat.getDrawable(context, R.mipmap.icon_state_like)!!
            }
            drawable.setBounds(
                0, 0,
                DensityUtils.dipToPx(context, 18F),
                DensityUtils.dipToPx(context, 16F)
            )
            tvLike.setCompoundDrawables(drawable, null, null, null)

            val accountVo = Env.accountVo
            // The follow button is hidden only on the viewer's own post. When accountVo is null it
            // stays visible.
            if (accountVo != null && accountVo.id == data.userId) {
                lnObserve.visibility = View.GONE
            } else {
                lnObserve.visibility = View.VISIBLE
                upFollowView(binding, data.user.follow)
            }

            // A count of zero or less shows the fixed encouragement hint; otherwise the count is
            // placed inside the sentence.
            if (data.donateNum <= 0) {
                tvDonateHint.text = "认可+鼓励+赞美=投喂"
            } else {
                tvDonateHint.text = "此动态共收到" + data.donateNum + "次投喂"
            }

            // Three images per row fit in the screen width minus 44 dp of padding. For example, a
            // 1080 px screen at 3x density gives (1080 - 132) / 3 = 316 px per image.
            val imgWidth = (CommonUtils.getScreenWidth(context) - DensityUtils.dipToPx(
                context,
                44F
            )) / 3
            setContent(data, rvImg, ivLevelIcon, ivHead, tvTags, tvName, tvContent, tvTitle, tvDescription, imgWidth, ivCplus)

            // Reset before the branch, because a recycled view last bound to a forward would
            // otherwise keep its title hidden.
            tvTitle.visibility = View.VISIBLE
            val forwardDynamic = data.originForwardDynamic
            if (forwardDynamic == null) {
                clForward.visibility = View.GONE
            } else {
                // A forwarded post hides the outer title and shows the original inside the
                // clForward card.
                tvTitle.visibility = View.GONE
                clForward.visibility = View.VISIBLE
                // The nested card is inset further, so 74 dp is subtracted instead of 44. At 1080
                // px and 3x that gives (1080 - 222) / 3 = 286 px.
                val forwardImgWidth = (CommonUtils.getScreenWidth(context) - DensityUtils.dipToPx(
                    context,
                    74F
                )) / 3
                setContent(forwardDynamic, rvForward, ivForwardLevelIcon, ivForwardHead, tvForwardTags, tvForwardName, tvForwardContent, tvForwardTitle, tvForwardDescription, forwardImgWidth, ivForwardCplus)
            }
        }
    }

    /**
     * Switches the follow button between followed and not-followed looks. It sets text, text
     * color, background and plus-icon visibility together, so a recycled view never mixes the two
     * states.
     */
    private fun upFollowView(binding: ItemDynamicDetailsBinding?, follow: Boolean) {
        binding?.apply {
            if (follow) {
                tvObserve.text = "已关注"
                imObserve.visibility = View.GONE
                tvObserve.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
                lnObserve.setBackground(ContextCompat.getDrawable(context, R.drawable.bt_eeeeee_4))
            } else {
                imObserve.visibility = View.VISIBLE
                tvObserve.text = "关注"
                tvObserve.setTextColor(ContextCompat.getColor(context, R.color.color2_505050))
                lnObserve.setBackground(ContextCompat.getDrawable(context, R.drawable.bt_fdb26_4))
            }
        }
    }

    /**
     * Builds one clickable "#name" run per tag, followed by two spaces. The span covers everything
     * except those two trailing spaces, so "cat" gives "#cat  " (length 6) with the span over
     * 0..4. Setting LinkMovementMethod is what lets the TextView send taps to the ClickableSpans.
     */
    private fun loadTag(tvTags: TextView, data: List<TagBean>) {
        val builder = SpannableStringBuilder()
        data.forEach {
            val span: ClickableSpan = DetailsTagClickSpan(tvTags, this, it)
            val ss = SpannableString("#" + it.name + "  ")
            ss.setSpan(span, 0, ss.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(ss)
        }
        tvTags.text = builder
        tvTags.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A positive painterId opens the painter profile. Zero or negative falls back to the plain
     * user profile keyed by userId.
     */
    fun goUserInfo(data: DynamicBean) {
        if (data.user.painterId > 0) {
            UserActivity.startPainterActivity(data.user.painterId)
        } else {
            UserActivity.startUserActivity(data.userId)
        }
    }

    override fun getItemCount(): Int {
        return dynamicList.size
    }

    /**
     * The link is fetched asynchronously. position is captured at click time and read again in
     * loadShareLink when the reply arrives, so the list must still hold that index then.
     */
    private fun openShare(position: Int) {
        CommonApi.getInstance().getShareLink(dynamicList[position].id,
            DynamicDetailsActivity.RESOURCE_TYPE,
            object : Callback2<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    loadShareLink(result)
                }

                override fun onFailure(message: String) {
                    ToastUtils.showStyled("获取分享链接失败")
                }

                // Builds the ShareHelper parameter map from the bean's title, content and author
                // avatar plus the server link. The object id and type let the share be attributed
                // to this dynamic.
                private fun loadShareLink(linkObj: JSONObject?) {
                    val bean = dynamicList[position]
                    // share parameters keyed by ShareHelper's numeric keys
                    val map = HashMap<Int, Any?>()
                    map[ShareHelper.KEY_KIND] = ShareHelper.KIND_LINK
                    map[ShareHelper.KEY_TITLE] = bean.title
                    map[ShareHelper.KEY_DESC] = bean.content
                    // Width and height are both set to 0 for this link-type share.
                    map[ShareHelper.KEY_WIDTH] = 0
                    map[ShareHelper.KEY_HEIGHT] = 0
                    map[ShareHelper.KEY_IMAGE] =
                        bean.user.largeFaceUrl ?: ""
                    map[ShareHelper.KEY_LINK] = linkObj?.get("link") as String
                    map[ShareHelper.KEY_SHOW_FLUSH] = false
                    map[ShareHelper.KEY_OBJECT_ID] = dynamicList[position].id
                    map[ShareHelper.KEY_OBJECT_TYPE] = DynamicDetailsActivity.RESOURCE_TYPE
                    val shareHelper = ShareHelper(map)
                    // A successful share increments shareNum in the list, and a full notify
                    // redraws the share count from it.
                    shareHelper.setOnShareSuccessListener {
                        bean.shareNum = bean.shareNum + 1
                        notifyDataSetChanged()
                    }
                    shareHelper.setOnForwardClickListener {
                        BuriedPointUtil.onEvent(
                            context,
                            "dynamic",
                            "dynamic-forward",
                        )
                        // Without loaded config there is no forward URL template. A config fetch
                        // is started and the user is asked to retry, with no automatic retry.
                        if (Env.configBean == null) {
                            HstApplication.fetchConfig()
                            ToastUtils.showStyled("配置错误,请重试")
                            return@setOnForwardClickListener
                        }
                        val bundle = Bundle()
                        // The forward page URL comes from the config template, with its "{id}"
                        // placeholder replaced by this dynamic's id.
                        bundle.putString(
                            "CommonWebActivity_weburl",
                            Env.configBean
                                .url
                                .forwardDynamic
                                .replace("{id}", dynamicList[position].id.toString())
                        )
                        ActivityUtils.startActivity(bundle, CommonWebActivity::class.java)
                    }
                }
            })
    }

    /**
     * Fills one post section, either outer or forwarded, from a DynamicBean. It takes the target
     * views as parameters so both sections share one code path, and imgWidth is the per-image
     * width the caller computed for that section.
     */
    private fun setContent(
        data: DynamicBean,
        rvImg: RecyclerView,
        ivLevelIcon: ImageView,
        ivHead: LevelHead,
        tvTags: TextView,
        tvName: LevelColorTextView,
        tvContent: EmojiTextView,
        tvTitle: TextView,
        tvDescription: TextView,
        imgWidth: Int,
        ivCplus: DarkModeImageView
    ) {
        // A null or empty image list hides the grid completely.
        if (data.images == null || data.images.isEmpty()) {
            rvImg.visibility = View.GONE
        } else {
            rvImg.visibility = View.VISIBLE
            // Column count follows the image count. One image takes a single column, four make a
            // 2x2 grid, and any other count uses three columns, so five images fill one row of
            // three and one of two.
            when (data.images.size) {
                1 -> {
                    rvImg.layoutManager = GridLayoutManager(context, 1)
                }

                4 -> {
                    rvImg.layoutManager = GridLayoutManager(context, 2)
                }

                else -> {
                    rvImg.layoutManager = GridLayoutManager(context, 3)
                }
            }
            rvImg.adapter =
                DynamicImgAdapter(context,
                    data.images,
                    80,
                    -1, imgWidth)
        }

        // Reset to GONE before the optional show, because recycled views may still show a previous
        // user's level icon.
        ivLevelIcon.visibility = View.GONE
        data.user.userLevel?.let {
            ivLevelIcon.visibility = View.VISIBLE
            GlideImageLoader2.getInstance().load2(context, ivLevelIcon, it.nameIcon)
        }

        // Tags follow the same rule as images: a null or empty list hides the view.
        if (data.tagList == null || data.tagList.isEmpty()) {
            tvTags.visibility = View.GONE
        } else {
            tvTags.visibility = View.VISIBLE
            loadTag(tvTags, data.tagList)
        }

        val drawable = if (data.userLike) {
            ContextCompat.getDrawable(context, R.mipmap.icon_state_like2)!!
        } else {
            ContextCompat.getDrawable(context, R.mipmap.icon_state_like)!!
        }
        drawable.setBounds(
            0, 0,
            DensityUtils.dipToPx(context, 18F),
            DensityUtils.dipToPx(context, 16F)
        )
        tvName.text = data.user.name
        tvName.setGradientColorBean(data.user.nameColor)
        tvContent.setText(data.content)
        tvTitle.text = data.title
        // Without a remark the description is the formatted publish time alone. Otherwise the
        // remark follows it after a tab-separated bar, with newlines removed to keep it on one
        // line.
        val extra = data.user.remark
        if (extra.isEmpty()) {
            tvDescription.text = TimeFormatter.formatTime(data.publishAt)
        } else {
            tvDescription.text =
                TimeFormatter.formatTime(data.publishAt)
                    .toString() + "\t|\t" + extra.replace("\n", "")
        }
        ivHead.setHeadAndPendant(data.user)

        // Same reset-then-show pattern as the level icon, so a recycled view shows the badge only
        // when this user has a cplusCombo.
        ivCplus.visibility = View.GONE
        data.user.cplus?.cplusCombo?.let {
            ivCplus.visibility = View.VISIBLE
            GlideImageLoader2.getInstance().load2(context, ivCplus, it.nameIcon)
        }
    }

    /**
     * Routes by objectType. Type 1 opens the work page by objectId and type 6 opens the article
     * page by objectId. Any other type opens a dynamic detail page by the bean's own id, with
     * expanded set to the opposite of scrollToComment.
     */
    private fun goDetail(data: DynamicBean, scrollToComment: Boolean) {
        when (data.objectType) {
            1 -> {
                val bundle = Bundle()
                bundle.putLong("workId", data.objectId)
                bundle.putBoolean("isScrollToComment", scrollToComment)
                ActivityUtils.startActivity(bundle, WorkDetailActivity::class.java)
            }

            6 -> {
                val bundle = Bundle()
                bundle.putLong("id", data.objectId)
                bundle.putBoolean("jumpCommentSection", scrollToComment)
                ActivityUtils.startActivity(bundle, ArticleDetailActivity::class.java)
            }

            else -> {
                val bundle = Bundle()
                bundle.putLong("id", data.id)
                bundle.putBoolean("expanded", !scrollToComment)
                ActivityUtils.startActivity(bundle, DynamicDetailsActivity::class.java)
            }
        }
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView needs. Handlers are registered
     * here once per holder and not in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_details, parent, false)
        val holder = Holder(view)
        registerEvent(holder.binding)
        return holder
    }

    /**
     * Binding only refreshes content and the position tag; the handlers set up at creation read
     * the new tag.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        initData(holder.binding, position)
    }

    /**
     * vlayout lays this adapter's items out with a SingleLayoutHelper.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    /**
     * binding is nullable, and every use of it goes through a null-safe call. If binding fails,
     * the item stays blank and has no handlers.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemDynamicDetailsBinding? = DataBindingUtil.bind(itemView)
    }

    /**
     * Implemented by the host, which decides what a comment tap or follow tap does. The adapter
     * passes these events on without any data.
     */
    interface DynamicDetailsClickListener {
        fun onCommentClickListener()
        fun onFollowClickListener()
    }
}
