/*
 * Binds a list of DynamicBean rows into one section of a vlayout DelegateAdapter. Each row is
 * shown as a plain ad bean, a JG native feed ad, or a regular post that may embed a forwarded
 * post. onCreateViewHolder inflates a row and wires its click and touch handlers once. Binding
 * goes through initData, which stores the row's list position in clRoot's tag, and the handlers
 * that act on a row read that tag back at click time to index dynamicList. The like, delete and
 * report actions change dynamicList and redraw through setLikeAndCollect or notify calls, while
 * other handlers route to detail, user, web or share flows.
 */
package com.pellerex.hst.ui.module.dynamic.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.jgssp.ad.data.ADJgNativeFeedAdInfo
import cn.jiguang.jgssp.util.ADJgViewUtil
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.ItemDynamicObserverBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.manage.ADManage
import com.pellerex.hst.ui.common.activity.ArticleDetailActivity
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.activity.UserActivity
import com.pellerex.hst.ui.common.activity.WorkDetailActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.window.CommentMenuPopup
import com.pellerex.hst.ui.module.dynamic.bean.DynamicBean
import com.pellerex.hst.ui.module.dynamic.bean.TagBean
import com.pellerex.hst.ui.module.dynamic.ui.activity.DynamicDetailsActivity
import com.pellerex.hst.ui.module.dynamic.ui.fragment.DynamicBaseFragment
import com.pellerex.hst.ui.widget.DarkModeImageView
import com.pellerex.hst.ui.widget.LevelColorTextView
import com.pellerex.hst.ui.widget.LevelHead
import com.pellerex.hst.ui.widget.EmojiTextView
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.NumStringUtil
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.TimeFormatter
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.span.CommentTextSpan
import com.pellerex.hst.util.span.LabelSpan
import com.pellerex.hst.util.delayClick
import com.pellerex.hst.util.share.ShareHelper
import org.json.JSONObject
import java.util.HashMap

/**
 * The adapter's rows are exactly the entries of dynamicList, which is mutable and shared with
 * whoever passed it in. viewPagerTag picks the description format in setContent, and sectionName
 * is stored on each regular row's clRoot under the section tag key.
 */
class DynamicObserverAdapter(
    val context: Activity,
    var dynamicList: MutableList<DynamicBean>,
    val viewPagerTag: Int,
    val sectionName: String,
    private val mHelper: LayoutHelper
) : DelegateAdapter.Adapter<DynamicObserverAdapter.MyHolder>() {

    /**
     * Optional owner fragment; when it is set, initData reports every bound position to its
     * loadMore.
     */
    var fragment: DynamicBaseFragment? = null

    /**
     * Raw screen coordinates of the last touch on an ad row, shared by all rows of this adapter.
     * The clAdParent touch listener writes them, and the clAdParent click handler passes them to
     * ADManage.adClickEvent.
     */
    private var downX = 0F
    private var downY = 0F
    private var upX = 0F
    private var upY = 0F

    /**
     * Returns the LayoutHelper given to the constructor, so the layout of this section inside the
     * DelegateAdapter is decided by the caller.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return mHelper
    }

    /**
     * DataBindingUtil.bind can yield null, so the binding is nullable and registerEvent and
     * initData both guard against it.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemDynamicObserverBinding? = DataBindingUtil.bind(itemView)
    }

    override fun getItemCount(): Int {
        return dynamicList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Binding delegates to initData with the holder's binding and the adapter position.
        initData(holder.binding, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_dynamic_observer, parent, false)
        val holder = MyHolder(view)
        // Handlers are attached once per created holder rather than on each bind, so they must
        // look up the current row through clRoot's tag instead of capturing a bean.
        registerEvent(holder.binding)
        return holder
    }

    /**
     * Wires every interactive view of a row. Each handler resolves its row as
     * dynamicList[clRoot.tag as Int], where the tag is the position written by initData, and does
     * nothing while the tag is still null.
     */
    fun registerEvent(binding: ItemDynamicObserverBinding?) {
        if (binding != null) {
            binding.clDynamicParent.delayClick {
                // Tapping the post body opens the detail screen without jumping to the comments.
                binding.clRoot.tag?.let { bindingAdapterPosition ->
                    goDetail(dynamicList[bindingAdapterPosition as Int], false)
                }
            }

            // The comment button passes true, so goDetail asks the detail screen to scroll to or
            // open the comment section.
            binding.tvComment.delayClick {
                binding.clRoot.tag?.let {
                    goDetail(dynamicList[it as Int], true)
                }
            }

            // Touches on the inner image RecyclerView open the detail screen on ACTION_UP.
            // Returning false at the end leaves the event to the RecyclerView, so its own handling
            // still runs.
            binding.rv.setOnTouchListener { v, event ->
                if (v?.id == 0) {
                    return@setOnTouchListener false
                }
                when (event?.action) {
                    MotionEvent.ACTION_UP -> {
                        binding.clRoot.tag?.let {
                            goDetail(dynamicList[it as Int], false)
                        }
                    }
                }
                false
            }

            binding.clHot.delayClick {
                binding.clRoot.tag?.let {
                    goDetail(dynamicList[it as Int], false)
                }
            }

            binding.ivMore.delayClick {
                binding.clRoot.tag?.let {
                    // The third argument is true when the post's userId matches the logged-in
                    // account's id. onPrimary deletes the post on the server and, on success,
                    // removes it from dynamicList and redraws the whole list.
                    val popup = CommentMenuPopup(
                        context,
                        dynamicList[it as Int].id,
                        dynamicList[it].userId == Env.accountVo?.id,
                        true,
                        80,
                        callback = object : CommentMenuPopup.CommentMoreMenuCallback {
                            override fun onPrimary() {
                                DynamicApi.deleteDynamic(dynamicList[it].id) { _ ->
                                    ToastUtils.showShort("删除成功")
                                    dynamicList.removeAt(it)
                                    notifyDataSetChanged()
                                }
                            }

                            override fun onSecondary() {}
                        })
                    popup.show(binding.ivMore)
                }
            }

            binding.ivHead.delayClick {
                binding.clRoot.tag?.let {
                    goUserInfo(dynamicList[it as Int])
                }
            }

            binding.tvName.delayClick {
                binding.clRoot.tag?.let {
                    goUserInfo(dynamicList[it as Int])
                }
            }

            // This handler uses delayClick(0L) while the others use the default. Logged-out users
            // are sent to LoginActivity first. Only after the server call succeeds does the local
            // flag flip and the count move by one, and then setLikeAndCollect redraws this row.
            binding.tvLike.delayClick(0L) {
                if (Env.noLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return@delayClick
                }
                binding.clRoot.tag?.let {
                    // objectType 6 rows use this button for collecting. Example: userCollect false
                    // with collectNum 4 sends true, and then sets userCollect to true and
                    // collectNum to 5 with a toast.
                    if (dynamicList[it as Int].objectType == 6) {
                        CommonApi.getInstance().collectObject(
                            dynamicList[it].objectId,
                            !dynamicList[it].userCollect,
                            6
                        ) { _ ->
                            dynamicList[it].userCollect = !dynamicList[it].userCollect
                            dynamicList[it].collectNum = if (dynamicList[it].userCollect) {
                                ToastUtils.showShort("收藏成功")
                                ++dynamicList[it].collectNum
                            } else {
                                ToastUtils.showShort("取消收藏")
                                --dynamicList[it].collectNum
                            }
                            setLikeAndCollect(binding, dynamicList[it])
                        }
                    } else {
                        // All other rows use this button for liking. Example: userLike true with
                        // likeNum 10 sends false, and then sets userLike to false and likeNum to
                        // 9. No toast is shown in this branch.
                        DynamicApi.like(
                            dynamicList[it].id,
                            !dynamicList[it].userLike
                        ) { _ ->
                            dynamicList[it].userLike = !dynamicList[it].userLike
                            dynamicList[it].likeNum = if (dynamicList[it].userLike) {
                                ++dynamicList[it].likeNum
                            } else {
                                --dynamicList[it].likeNum
                            }
                            setLikeAndCollect(binding, dynamicList[it])
                        }
                    }
                }
            }

            binding.tvShare.delayClick {
                binding.clRoot.tag?.let {
                    // For objectType 6 rows the share slot shows the view count (see
                    // setLikeAndCollect), so a tap opens the detail screen instead of sharing.
                    if (dynamicList[it as Int].objectType == 6) {
                        goDetail(dynamicList[it], false)
                        return@delayClick
                    }
                    openShare(it, binding)
                }
            }

            binding.ivLevelIcon.delayClick {
                binding.clRoot.tag?.let {
                    // The level icon opens the level's link in CommonWebActivity, and does so only
                    // when that link is non-empty.
                    if (!StringUtils2.isEmpty(dynamicList[it as Int].user.userLevel?.link)) {
                        val bundle = Bundle()
                        bundle.putString(
                            "CommonWebActivity_weburl",
                            dynamicList[it].user.userLevel?.link
                        )
                        ActivityUtil.startActivity(
                            context,
                            CommonWebActivity::class.java,
                            false,
                            bundle
                        )
                    }
                }
            }

            // Ad clicks pass the ad image's current size and the coordinates recorded by the touch
            // listener below. The touch events for a tap reach that listener before the click
            // fires.
            binding.clAdParent.delayClick {
                binding.clRoot.tag?.let {
                    dynamicList[it as Int].adBean?.let { adBean ->
                        ADManage.adClickEvent(
                            context,
                            adBean,
                            binding.adImage.width,
                            binding.adImage.height,
                            downX,
                            downY,
                            upX,
                            upY
                        )
                    }
                }
            }

            binding.clAdParent.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    downX = event.rawX
                    downY = event.rawY
                    upX = event.rawX
                    upY = event.rawY
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                    upX = event.rawX
                    upY = event.rawY
                }
                false
            }

            binding.ivAdMore.delayClick {
                binding.clRoot.tag?.let {
                    val popup = CommentMenuPopup(
                        context,
                        -1,
                        false,
                        true,
                        777,
                        callback = object : CommentMenuPopup.CommentMoreMenuCallback {
                            override fun onPrimary() {}

                            override fun onSecondary() {
                                // Choosing the secondary menu entry on an ad removes that row from
                                // the list.
                                dynamicList.removeAt(it as Int)
                                notifyItemRangeRemoved(it, 1)
                                // The range change makes the rows after the removed one rebind, so
                                // their clRoot tags get the shifted positions. Example: with 10
                                // rows and index 3 removed, the size becomes 9 and the range (3,
                                // 6) covers indices 3 to 8.
                                notifyItemRangeChanged(it, dynamicList.size - it)
                                ToastUtils.showShort("举报成功")
                            }
                        })
                    popup.show(binding.ivMore)
                }
            }

            binding.ivForwardHead.delayClick {
                binding.clRoot.tag?.let {
                    // The forwarded-post views act on originForwardDynamic, and do nothing when
                    // the row is not a forward.
                    dynamicList[it as Int].originForwardDynamic?.let { originForwardDynamic ->
                        goUserInfo(originForwardDynamic)
                    }
                }
            }

            binding.tvForwardName.delayClick {
                binding.clRoot.tag?.let {
                    dynamicList[it as Int].originForwardDynamic?.let { originForwardDynamic ->
                        goUserInfo(originForwardDynamic)
                    }
                }
            }

            binding.viewGoForward.delayClick {
                binding.clRoot.tag?.let {
                    dynamicList[it as Int].originForwardDynamic?.let { originForwardDynamic ->
                        goDetail(originForwardDynamic, false)
                    }
                }
            }

            binding.ivForwardCplus.delayClick {
                binding.clRoot.tag?.let {
                    // The cplus icons open the combo's link through UrlRouter, and only when a
                    // cplusCombo is present.
                    dynamicList[it as Int].originForwardDynamic?.user?.cplus?.cplusCombo?.let { combo ->
                        UrlRouter.openUrl(context, combo.link)
                    }
                }
            }

            binding.ivCplus.delayClick {
                binding.clRoot.tag?.let {
                    dynamicList[it as Int].user.cplus?.cplusCombo?.let { combo ->
                        UrlRouter.openUrl(context, combo.link)
                    }
                }
            }
        }
    }

    /**
     * Draws one row. The ad branches return early; regular posts set the view tags, the hottest
     * comment, the action bar, the main content and the optional forwarded content. Every branch
     * resets the object_type, object_id, section and ad tag keys, so a recycled view does not keep
     * the previous row's values.
     */
    @SuppressLint("SetTextI18n")
    fun initData(binding: ItemDynamicObserverBinding?, position: Int) {
        // This runs on every bind, before anything else, so the fragment sees each position as it
        // is bound.
        fragment?.loadMore(position)
        val bean = dynamicList[position]
        binding?.let {
            // Handlers in registerEvent read this position, so it must be set even for the ad rows
            // that return early.
            binding.clRoot.tag = position

            // 广告
            val adBean = bean.adBean
            // Plain ad beans hide the post layout and show adContainer with a square image. The
            // object_type tag is set to 777 and the ad tag holds the bean.
            if (adBean != null) {
                binding.clRoot.setTag(R.id.object_type, 777)
                binding.clRoot.setTag(R.id.object_id, null)
                binding.clRoot.setTag(R.id.section, null)
                binding.clRoot.setTag(R.id.ad, bean.adBean)
                val layoutParams = binding.adImage.layoutParams
                // Both sides are half the screen width; for example, a 1080 px wide screen gives a
                // 540 x 540 image.
                layoutParams.width = CommonUtils.getScreenWidth(context) / 2
                layoutParams.height = CommonUtils.getScreenWidth(context) / 2
                binding.adImage.layoutParams = layoutParams
                var logo = adBean.logo
                // The head image falls back from logo to icon and then to the launcher icon when
                // both are empty.
                if (StringUtils2.isEmpty(logo)) {
                    logo = adBean.icon
                }
                if (StringUtils2.isEmpty(logo)) {
                    binding.adHeadImage.setImageResource(R.mipmap.ic_launcher_round)
                } else {
                    GlideImageLoader2.getInstance()
                        .loadCircleAvatar(context, binding.adHeadImage, logo)
                }
                // Only the first image of adBean.imgs is shown, and none is loaded when the list
                // is empty.
                if (adBean.imgs.isNotEmpty()) {
                    val img = adBean.imgs[0]
                    GlideImageLoader2.getInstance().loadImage(context, binding.adImage, img)
                }

                val appName = adBean.app_name
                binding.adNameText.text = appName
                binding.adTitleText.text = adBean.title
                binding.adContentText.visibility =
                    if (StringUtils2.isEmpty(adBean.text)) View.GONE else View.VISIBLE
                binding.adContentText.text = adBean.text
                binding.adContainer.visibility = View.VISIBLE
                binding.clDynamicParent.visibility = View.GONE
                binding.adCloseImage.visibility = View.GONE
                binding.adImage.visibility = View.VISIBLE
                binding.mediaContainer.visibility = View.GONE
                binding.ivAdMore.visibility = View.VISIBLE
                // Returning here skips all post binding. The post views stay as last bound but
                // hidden under clDynamicParent.
                return
            }
            val jgADBean = bean.jgADBean
            if (jgADBean != null) {
                // The cast throws if jgADBean is not an ADJgNativeFeedAdInfo.
                jgADBean as ADJgNativeFeedAdInfo
                binding.clRoot.setTag(R.id.object_type, 778)
                binding.clRoot.setTag(R.id.object_id, null)
                binding.clRoot.setTag(R.id.section, null)
                binding.clRoot.setTag(R.id.ad, null)
                val iconUrl = jgADBean.iconUrl
                if (StringUtils2.isEmpty(iconUrl)) {
                    binding.adHeadImage.setImageResource(R.mipmap.ic_launcher_round)
                } else {
                    GlideImageLoader2.getInstance()
                        .loadCircleAvatar(context, binding.adHeadImage, iconUrl)
                }
                // Video ads put the SDK's media view into mediaContainer, sized to half the screen
                // width with wrap-content height, and hide adImage. Image ads do the reverse.
                if (jgADBean.isVideo){
                    val layoutParams = binding.mediaContainer.layoutParams
                    layoutParams.width = CommonUtils.getScreenWidth(context) / 2
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.mediaContainer.layoutParams = layoutParams
                    binding.adImage.visibility = View.GONE
                    binding.mediaContainer.visibility = View.VISIBLE
                    val view: View = jgADBean.getMediaView( binding.mediaContainer)
                    ADJgViewUtil.addAdViewToAdContainer( binding.mediaContainer, view)
                }else{
                    binding.adImage.visibility = View.VISIBLE
                    binding.mediaContainer.visibility = View.GONE
                    // The image is loaded into an ImageReadyTarget built from this binding and
                    // adapter, not straight into adImage.
                    Glide.with(context).load(jgADBean.imageUrl).into(ImageReadyTarget(binding,this))
                }
                binding.adNameText.text = jgADBean.title
                binding.adTitleText.text = jgADBean.desc
                binding.adContentText.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE
                binding.clDynamicParent.visibility = View.GONE
                binding.adCloseImage.visibility = View.VISIBLE
                // INVISIBLE keeps the space of the more button while hiding it; the close image is
                // shown instead.
                binding.ivAdMore.visibility = View.INVISIBLE
                // The SDK receives the container and the clickable and close views for this bind,
                // and then a separate close view.
                jgADBean.registerViewForInteraction(
                    binding.adContainer,
                    binding.clAdParent,
                    binding.adHeadImage,
                    binding.adTitleText,
                    binding.adNameText,
                    binding.adImage,
                    binding.adCloseImage,
                    binding.adContent,
                    binding.mediaContainer
                )
                jgADBean.registerCloseView(binding.adCloseImage)

                return
            }

            // Regular posts show clDynamicParent, hide the ad layout and clear the ad tag left by
            // an earlier ad bind.
            binding.adContainer.visibility = View.GONE
            binding.clDynamicParent.visibility = View.VISIBLE
            binding.clRoot.setTag(R.id.ad, null)

            // A positive objectType tags the row with that type and objectId. Otherwise the row is
            // tagged with type 80 and the dynamic's own id.
            if (bean.objectType > 0) {
                binding.clRoot.setTag(R.id.object_type, bean.objectType)
                binding.clRoot.setTag(R.id.object_id, bean.objectId)
                binding.tvComment.setTag(R.id.object_type, bean.objectType)
                binding.tvComment.setTag(R.id.object_id, bean.objectId)
            } else {
                binding.clRoot.setTag(R.id.object_type, 80)
                binding.clRoot.setTag(R.id.object_id, bean.id)
                binding.tvComment.setTag(R.id.object_type, 80)
                binding.tvComment.setTag(R.id.object_id, bean.id)
            }
            binding.clRoot.setTag(R.id.section, sectionName)
            // A positive painterId tags the head and name with type 2 and the painter id.
            // Otherwise they get type 5 and the user id, mirroring the choice in goUserInfo.
            if (bean.user.painterId > 0) {
                binding.ivHead.setTag(R.id.object_type, 2)
                binding.ivHead.setTag(R.id.object_id, bean.user.painterId)
                binding.tvName.setTag(R.id.object_type, 2)
                binding.tvName.setTag(R.id.object_id, bean.user.painterId)
            } else {
                binding.ivHead.setTag(R.id.object_type, 5)
                binding.ivHead.setTag(R.id.object_id, bean.user.id)
                binding.tvName.setTag(R.id.object_type, 5)
                binding.tvName.setTag(R.id.object_id, bean.user.id)
            }

            // 最热评论
            if (bean.hottestComment == null) {
                binding.clHot.visibility = View.GONE
            } else {
                binding.clHot.visibility = View.VISIBLE
                // The hot-comment text is the like count followed by a tab and a suffix, and it
                // force-unwraps likeNum.
                binding.likeHotText.text =
                    NumStringUtil.getNumString(bean.hottestComment?.likeNum!!) + "\t赞"
                var str = bean.hottestComment?.content
                if (bean.hottestComment?.customizeEmoticon != null) {
                    str += "[自定义表情]"
                }
                // The text is name, colon, two tabs, then the comment. Example: name "abc" and str
                // "hi" give an 8-character string, where the name span covers 0 to 3 and the
                // comment span covers 6 to 8.
                val fullText = bean.hottestComment?.user?.name + ":\t\t" + str
                val sp = SpannableString(fullText)
                bean.hottestComment?.user?.nameColor?.let { nameColor ->
                    if (nameColor.colors.size == 1) {
                        val colors = if (CommonUtils.isDarkMode(context)) {
                            nameColor.darkColors
                        } else {
                            nameColor.colors
                        }
                        val color = Color.parseColor(colors[0])
                        val colorSpan =
                            (ForegroundColorSpan(color))
                        sp.setSpan(
                            colorSpan,
                            0,
                            bean.hottestComment?.user?.name?.length ?: 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        val span =
                            CommentTextSpan(context, nameColor, "", bean.hottestComment?.user?.name!!)
                        sp.setSpan(
                            span,
                            0,
                            bean.hottestComment?.user?.name?.length ?: 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // The comment colour span is anchored from the end of fullText, back by the length
                // of str, so it covers any appended emoticon marker.
                bean.hottestComment?.commentColor?.let { commentColor ->
                    val commentColorSpan = CommentTextSpan(context, commentColor, "", bean.hottestComment?.content!!)
                    sp.setSpan(
                        commentColorSpan,
                        fullText.length - (str?.length ?: 0),
                        fullText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.hotCommentText.text = sp
            }

            // Redraws the action bar, then setContent fills the main post views with image cells
            // of (screen width - 44dp) / 3. For example, 1080 px minus 132 px is 948, divided by 3
            // gives 316 px.
            setLikeAndCollect(binding, bean)

            // 内容
            setContent(
                bean,
                binding.rv,
                binding.ivLevelIcon,
                binding.ivHead,
                binding.tvTags,
                binding.tvName,
                binding.tvContent,
                binding.tvTitle,
                binding.tvDescription,
                (CommonUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 44f)) / 3,
                binding.ivCplus
            )

            // 转发
            binding.tvTitle.visibility = View.VISIBLE
            // tvTitle is reset to visible first, then hidden only when a forwarded post is shown.
            // The forward block uses 74dp of margin for its image cells.
            if (bean.originForwardDynamic == null) {
                binding.forward.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.forward.visibility = View.VISIBLE
                setContent(
                    bean.originForwardDynamic!!,
                    binding.rvForward,
                    binding.ivForwardLevelIcon,
                    binding.ivForwardHead,
                    binding.tvForwardTags,
                    binding.tvForwardName,
                    binding.tvForwardContent,
                    binding.tvForwardTitle,
                    binding.tvForwardDescription,
                    (CommonUtils.getScreenWidth(context) - DensityUtils.dipToPx(
                        context,
                        74f
                    )) / 3,
                    binding.ivForwardCplus
                )
            }
        }
    }

    /**
     * Builds "#name" plus two spaces for each tag, with the click span on everything but the two
     * trailing spaces.
     */
    private fun loadTag(view: TextView, tags: List<TagBean>) {
        val sp = SpannableStringBuilder()
        for (i in 0 until tags.size) {
            val bean = tags[i]
            val clickSpan = ObserverTagClickSpan(view, this, bean)
            // Example: the tag "art" gives "#art  " of length 6, and the span covers 0 to 4.
            val clickStr = SpannableString("#${bean.name}  ")
            clickStr.setSpan(
                clickSpan,
                0,
                clickStr.length - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp.append(clickStr)
        }
        view.text = sp
        // LinkMovementMethod passes taps on the text to the clickable spans inside it.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Painters open through their painterId; otherwise the post's userId is used, not user.id.
     */
    fun goUserInfo(bean: DynamicBean) {
        if (bean.user.painterId > 0) {
            UserActivity.startPainterActivity(bean.user.painterId)
        } else {
            UserActivity.startUserActivity(bean.userId)
        }
    }

    /**
     * Sharing needs Env.configBean. Without it the config is fetched again and an error toast is
     * shown, and the user must tap again.
     */
    private fun openShare(position: Int, binding: ItemDynamicObserverBinding?) {
        if (Env.configBean == null) {
            HstApplication.fetchConfig()
            ToastUtils.showError("配置错误,请重试")
            return
        }
        val bean = dynamicList[position]
        // objectType 1 shares objectId with type 1, and every other type shares the dynamic's id
        // with type 80.
        val objectType = if (bean.objectType == 1) 1 else 80
        val objectId = if (bean.objectType == 1) bean.objectId else bean.id
        CommonApi.getInstance().getShareLink(objectId, objectType, object : Callback2<JSONObject> {
            override fun onSuccess(data: JSONObject) {
                if (!data.has("link")) {
                    ToastUtils.showError("获取分享链接失败")
                    return
                }
                // The bean is read again by position inside the async callback.
                val shareBean = dynamicList[position]
                val map: MutableMap<Int, Any> = HashMap()
                map[ShareHelper.KEY_KIND] = ShareHelper.KIND_LINK
                map[ShareHelper.KEY_TITLE] = shareBean.title
                map[ShareHelper.KEY_DESC] = shareBean.content
                // The width and height are passed as 0, and the image is the author's large face
                // URL or an empty string.
                map[ShareHelper.KEY_WIDTH] = 0
                map[ShareHelper.KEY_HEIGHT] = 0
                map[ShareHelper.KEY_IMAGE] = shareBean.user.largeFaceUrl ?: ""
                map[ShareHelper.KEY_LINK] = data.get("link") as String
                map[ShareHelper.KEY_SHOW_FLUSH] = false
                map[ShareHelper.KEY_OBJECT_ID] = objectId
                map[ShareHelper.KEY_OBJECT_TYPE] = objectType
                val helper = (ShareHelper(map))
                // A completed share increments the local share count and updates this row's label.
                helper.setShareSuccessListener {
                    updateShareCount(shareBean, binding)
                }
                // When objectType is neither 80 nor 0, share() is called directly. For those two
                // types only the forward listener is set, and it opens the forward page.
                if (bean.objectType != 80 && bean.objectType != 0) {
                    helper.share()
                } else {
                    helper.setForwardClickListener {
                        goForward(this@DynamicObserverAdapter, bean)
                    }
                }
            }

            // The count grows by one, so the label shows the number rather than the fallback text.
            private fun updateShareCount(bean: DynamicBean, binding: ItemDynamicObserverBinding?) {
                bean.shareNum = bean.shareNum + 1
                val tvShare = binding?.tvShare
                tvShare?.text =
                    if (bean.shareNum != 0) NumStringUtil.getNumString(bean.shareNum) else "转发"
            }

            // Logs an event, checks the config again, and opens the forwardDynamic URL from the
            // config with "{id}" replaced by the dynamic id.
            private fun goForward(adapter: DynamicObserverAdapter, bean: DynamicBean) {
                BuriedPointUtil.onEvent(adapter.context, "dynamic", "dynamic-forward")
                if (Env.configBean == null) {
                    HstApplication.fetchConfig()
                    ToastUtils.showError("配置错误,请重试")
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "CommonWebActivity_weburl",
                    Env.configBean.url.forwardDynamic.replace("{id}", bean.id.toString())
                )
                ActivityUtils.startActivity(bundle, CommonWebActivity::class.java)
            }

            override fun onFailure(msg: String) {
                ToastUtils.showError("获取分享链接失败")
            }
        })
    }

    /**
     * Routes by objectType: 1 goes to WorkDetailActivity with objectId, 6 to ArticleDetailActivity
     * with objectId, and anything else to DynamicDetailsActivity with the dynamic's own id.
     */
    private fun goDetail(bean: DynamicBean, isScrollToComment: Boolean) {
        if (bean.objectType == 1) {
            val bundle = Bundle()
            bundle.putLong("workId", bean.objectId)
            bundle.putBoolean("isScrollToComment", isScrollToComment)
            ActivityUtils.startActivity(bundle, WorkDetailActivity::class.java)
        } else if (bean.objectType == 6) {
            val bundle = Bundle()
            bundle.putLong("id", bean.objectId)
            bundle.putBoolean("jumpCommentSection", isScrollToComment)
            ActivityUtils.startActivity(bundle, ArticleDetailActivity::class.java)
        } else {
            val bundle = Bundle()
            bundle.putLong("id", bean.id)
            // The flag is inverted, so a comment tap opens the dynamic detail with expanded false.
            bundle.putBoolean("expanded", !isScrollToComment)
            ActivityUtils.startActivity(bundle, DynamicDetailsActivity::class.java)
        }
    }

    /**
     * Fills the comment, like and share buttons. objectType 6 rows swap like for collect and share
     * for view count and hide the more button. When a count is 0, the button shows a fallback
     * label instead of "0".
     */
    private fun setLikeAndCollect(binding: ItemDynamicObserverBinding?, bean: DynamicBean) {
        binding?.let {
            if (bean.objectType == 6) {
                binding.ivMore.visibility = View.GONE

                binding.tvComment.text =
                    if (bean.commentNum != 0) NumStringUtil.getNumString(bean.commentNum) else "评论"
                binding.tvLike.text =
                    if (bean.collectNum != 0) NumStringUtil.getNumString(bean.collectNum) else "收藏"
                val drawableCollect = ContextCompat.getDrawable(context, R.mipmap.icon_article_eye)
                // setCompoundDrawables draws with the bounds already on the drawable, so each icon
                // is given an explicit dp size before it is attached.
                drawableCollect?.setBounds(
                    0,
                    0,
                    DensityUtils.dipToPx(context, 19f),
                    DensityUtils.dipToPx(context, 19f)
                )
                binding.tvShare.setCompoundDrawables(drawableCollect, null, null, null)
                binding.tvShare.text =
                    if (bean.viewNum != 0) NumStringUtil.getNumString(bean.viewNum) else "阅读"
                val drawable = if (bean.userCollect) {
                    ContextCompat.getDrawable(context, R.mipmap.icon_article_collect_h)
                } else {
                    ContextCompat.getDrawable(context, R.mipmap.icon_article_collect_n)
                }
                drawable?.setBounds(
                    0,
                    0,
                    DensityUtils.dipToPx(context, 19f),
                    DensityUtils.dipToPx(context, 19f)
                )
                binding.tvLike.setCompoundDrawables(drawable, null, null, null)
            } else {
                binding.ivMore.visibility = View.VISIBLE
                // 评论、点赞、转发
                binding.tvComment.text =
                    if (bean.commentNum != 0) NumStringUtil.getNumString(bean.commentNum) else "评论"
                binding.tvLike.text =
                    if (bean.likeNum != 0) NumStringUtil.getNumString(bean.likeNum) else "点赞"
                val drawableShare = ContextCompat.getDrawable(context, R.mipmap.icon_state_share)
                drawableShare?.setBounds(
                    0,
                    0,
                    DensityUtils.dipToPx(context, 17f),
                    DensityUtils.dipToPx(context, 17f)
                )
                binding.tvShare.setCompoundDrawables(drawableShare, null, null, null)
                binding.tvShare.text =
                    if (bean.shareNum != 0) NumStringUtil.getNumString(bean.shareNum) else "转发"
                val drawable = if (bean.userLike) {
                    ContextCompat.getDrawable(context, R.mipmap.icon_state_like2)
                } else {
                    ContextCompat.getDrawable(context, R.mipmap.icon_state_like)
                }
                drawable?.setBounds(
                    0,
                    0,
                    DensityUtils.dipToPx(context, 18f),
                    DensityUtils.dipToPx(context, 16f)
                )
                binding.tvLike.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    /**
     * Shared by the main post and the forwarded post. It fills the image grid, level icon, tags,
     * name, content preview, typed title, description, avatar and cplus icon for one bean into the
     * given views.
     */
    private fun setContent(
        bean: DynamicBean,
        rv: RecyclerView,
        ivLevelIcon: ImageView,
        ivHead: LevelHead,
        tvTags: TextView,
        tvName: LevelColorTextView,
        tvContent: EmojiTextView,
        tvTitle: TextView,
        tvDescription: TextView,
        imgWidth: Int,
        ivCplus: DarkModeImageView,
    ) {
        if (bean.images == null || bean.images.isEmpty()) {
            rv.visibility = View.GONE
        } else {
            rv.visibility = View.VISIBLE
            // 文章封面单列展示
            if (bean.objectType == 6) {
                rv.layoutManager = GridLayoutManager(context, 1)
            } else {
                // Outside objectType 6, one image uses 1 column, four images use 2 (a 2 x 2 grid),
                // and any other count uses 3. For example, 5 images are laid out in 3 columns.
                when (bean.images.size) {
                    1 -> {
                        rv.layoutManager = GridLayoutManager(context, 1)
                    }
                    4 -> {
                        rv.layoutManager = GridLayoutManager(context, 2)
                    }
                    else -> {
                        rv.layoutManager = GridLayoutManager(context, 3)
                    }
                }
            }
            // A new DynamicImgAdapter is attached on every bind, built with the cell width chosen
            // by the caller.
            rv.adapter =
                DynamicImgAdapter(
                    context,
                    bean.images,
                    bean.objectType,
                    bean.objectId,
                    imgWidth
                )
        }
        // The level icon is hidden first so a recycled view shows it only when userLevel exists.
        ivLevelIcon.visibility = View.GONE
        if (bean.user.userLevel != null) {
            ivLevelIcon.visibility = View.VISIBLE
            GlideImageLoader2.getInstance()
                .loadImage(context, ivLevelIcon, bean.user.userLevel?.nameIcon)
        }
        // Tags are rebuilt by loadTag when present and hidden when null or empty.
        if (bean.tagList == null || bean.tagList.isEmpty()) {
            tvTags.visibility = View.GONE
        } else {
            tvTags.visibility = View.VISIBLE
            loadTag(tvTags, bean.tagList)
        }

        tvName.setGradientColorBean(bean.user.nameColor)
        tvName.text = bean.user.name

        // 限制最多4行
        if (bean.objectType != 6) {
            // The tag holds the id of the bean whose truncated text is already in the view. A
            // matching tag skips the reset, so a rebind keeps the shortened text instead of
            // measuring again.
            if (tvContent.tag == null || (tvContent.tag as Long) != bean.id) {
                tvContent.tag = null
                tvContent.visibility = View.VISIBLE
                tvContent.text = bean.content
                // lineCount and layout are only valid after the view has been laid out, so the
                // check is posted.
                tvContent.post {
                    val text = tvContent.text
                    if (text.contains("... 查看全文")) {
                        return@post
                    }
                    val lineCount = tvContent.lineCount
                    if (lineCount < 4) {
                        return@post
                    }
                    // getEllipsisCount returns how many characters the layout elided on the last
                    // line.
                    val offset: Int = tvContent.layout.getEllipsisCount(lineCount - 1)
                    if (offset < tvContent.text.length) {
                        // Removes the elided characters plus five more to make room for the
                        // suffix. Example: length 200 with 50 elided keeps 145 characters, and
                        // adding the 8-character suffix gives 153.
                        var newText =
                            tvContent.text.subSequence(0, (tvContent.text.length - offset - 5).coerceAtLeast(0))
                                .toString()
                        newText += "... 查看全文"
                        tvContent.tag = bean.id
                        val sp = SpannableString(newText)
                        // Greys the last four characters, the "查看全文" part of the suffix. In the
                        // example above, that is 149 to 153.
                        sp.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_999999
                                )
                            ),
                            newText.length - 4,
                            newText.length,
                            0
                        )
                        tvContent.text = sp
                    }
                }
            }
        } else {
            tvContent.tag = null
            tvContent.visibility = View.GONE
            tvContent.text = ""
        }
        // Types 1 and 6 get a label framed by two tabs on each side, and all other types get no
        // prefix.
        val type = if (bean.objectType == 1) {
            "\t\t投稿\t\t"
        } else if (bean.objectType == 6) {
            "\t\t文章\t\t"
        } else {
            ""
        }
        val sp: Spannable = SpannableString(type + bean.title)
        if (bean.objectType == 1) {
            val labelSpan = LabelSpan(
                1.6f,
                3.5f,
                11,
                R.color.color_FEAB00,
                R.color.color_FEAB00_30,
                false,
                context
            )
            // The label span covers 0 to 5: the two leading tabs, the two label characters and one
            // trailing tab.
            sp.setSpan(labelSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (bean.objectType == 6) {
            val labelSpan = LabelSpan(
                1.6f,
                3.5f,
                11,
                R.color.color_FE4200,
                R.color.color_FE4200_30,
                false,
                context
            )
            sp.setSpan(labelSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvTitle.text = sp
        // The recommend tab shows only the author's remark. Other tabs show the formatted publish
        // time, followed by a tab-separated bar and the remark with newlines removed when the
        // remark is non-empty.
        tvDescription.text = if (viewPagerTag == DynamicBaseFragment.TAG_RECOMMEND) {
            bean.user.remark
        } else {
            if (bean.user.remark.isNullOrEmpty()) {
                TimeFormatter.format(bean.publishAt)
            } else {
                TimeFormatter.format(bean.publishAt)
                    .toString() + "\t|\t" + bean.user.remark.replace("\n", "")
            }
        }
        // 头像、头像挂件
        ivHead.setHeadAndPendant(bean.user)

        // The cplus icon is hidden first, then shown and loaded only when a cplusCombo exists.
        ivCplus.visibility = View.GONE
        if (bean.user.cplus?.cplusCombo != null) {
            ivCplus.visibility = View.VISIBLE
            val cplusCombo = bean.user.cplus!!.cplusCombo
            GlideImageLoader2.getInstance().loadImage(context, ivCplus, cplusCombo!!.nameIcon)
        }
    }
}
