/*
 * Shows a list of date groups, each holding works, as one flat staggered grid of cards, where a
 * flat position is found by summing group sizes until the running total passes it. initData binds
 * a card and stores its WorksBean and position as tags on the container; the click handlers set up
 * in registerEvent read those tags back, so a card does nothing until it has been bound. In
 * manager mode a tap adds or removes the work's id in selectIds and notifies the SelectListener;
 * otherwise it opens WorkDetailActivity. Likes go through CommonApi, and the bean and icon change
 * in its callback.
 */
package com.pellerex.hst.ui.common.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.ItemCollectWorkBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.activity.UserActivity
import com.pellerex.hst.ui.common.activity.WorkDetailActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.DateWorkBean
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.RatioUtils
import com.pellerex.hst.util.ScreenUtils
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick

/**
 * The context is cast to Activity when the detail screen is opened, so a non-Activity context
 * fails there. loaderMoreListener is called once for every bound position.
 */
open class ManageWorksAdapter(private val context: Context, private val data: List<DateWorkBean>, private val sectionName: String, private var isManager: Boolean = false, private val loaderMoreListener: (position:Int) -> Unit): AbsAdapter<ItemCollectWorkBinding>(context) {

    private var selectListener: SelectListener? = null
    /**
     * When true, date titles are hidden and no card spans both columns.
     */
    private var noShowDate = false
    fun setManager(manager: Boolean) {
        this.isManager = manager
    }

    fun isManager(): Boolean = isManager

    /**
     * Holds no duplicate ids, because both paths that add an id check contains first. setManager
     * does not clear it, so a selection survives leaving and re-entering manager mode.
     */
    val selectIds: MutableList<Long> = ArrayList()

    fun setNoShowDate(noShowDate: Boolean) {
        this.noShowDate = noShowDate
    }

    fun getNoShowDate(): Boolean = noShowDate

    fun setSelectListener(selectListener: SelectListener?) {
        this.selectListener = selectListener
    }

    fun getSelectListener(): SelectListener? = selectListener

    private var spanCount: Int = 2
    private var itemWidth: Int = 0

    /**
     * Each card gets half the screen width after spanCount * 20 dp of padding; for example, a 1080
     * px screen at density 3 gives (1080 - 120) / 2 = 480 px.
     */
    init {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val padding = ScreenUtils.dp2px(context, spanCount * 20)
        itemWidth = (screenWidth - padding) / spanCount
    }

    override fun getLayoutId(): Int {
        return R.layout.item_collect_work
    }

    /**
     * Every handler returns early while the container tag is null, that is, before initData has
     * bound a work.
     */
    override fun registerEvent(binding: ItemCollectWorkBinding?) {
        if (binding == null)
            return
        delayClick(binding.imHead) {
            val tag = binding.container.tag ?: return@delayClick
            tag as WorksBean
            // Shared works (creativeType 5) open the sharing user when authorType is 2; otherwise
            // they open that user's painter page only for a positive painterId. Other works open
            // their painter, if one is present. The imHead tags set in initData follow the same
            // split.
            if (tag.creativeType == 5) {
                if (tag.authorType == 2 && tag.shareUser != null) {
                    UserActivity.startUserActivity(tag.shareUser.id)
                } else if (tag.shareUser != null) {
                    if (tag.shareUser.painterId > 0) {
                        UserActivity.startPainterActivity(tag.shareUser.painterId)
                    }
                }
            } else
                tag.painter?.let { UserActivity.startPainterActivity(it.id) }
        }
        // Both like icons go through the same toggle, and each updates only the icon that was
        // tapped.
        delayClick(binding.imLike) {
            val tag = binding.container.tag ?: return@delayClick
            tag as WorksBean
            toggleLike(tag, it as ImageView)
        }
        delayClick(binding.ivLike) {
            val tag = binding.container.tag ?: return@delayClick
            tag as WorksBean
            toggleLike(tag, it as ImageView)
        }

        delayClick(binding.container) {
            val position =
                    binding.container.getTag(R.id.position) ?: return@delayClick
            val index = position as Int
            val tag = binding.container.tag ?: return@delayClick
            tag as WorksBean
            val cover = tag.coverImage
            // The selection overlay is switched here directly instead of through a rebind, so it
            // must match the check at the end of initData.
            if (isManager) {
                if (selectIds.contains(tag.id)) {
                    selectIds.remove(tag.id)
                    binding.cover.visibility = View.GONE
                } else {
                    selectIds.add(tag.id)
                    binding.cover.visibility = View.VISIBLE
                }
                selectListener?.onSelect()
            } else {
                // With no config loaded there is no navigation; the config is fetched again for
                // the next tap.
                if (Env.configBean == null) {
                    ToastUtils.showStyled("配置错误请重试")
                    HstApplication.fetchConfig()
                    return@delayClick
                }
                if (cover == null)
                    return@delayClick
                // The cover's ratio scales the full screen width, not itemWidth, to give the
                // height passed to the detail screen.
                val ratio = RatioUtils.calculateRatio(cover.height, cover.width, 2)
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val calculateHeight = (screenWidth * ratio).toInt()
                // ids of the clicked work and every work after it, across all date groups
                val workIds = ArrayList<Long>()
                var total = 0
                for (i in data.indices) {
                    val workBean = data[i]
                    total += workBean.works.size
                    // With group sizes 3 and 4 and index 5: group 0 brings the total to 3, which
                    // is skipped; group 1 brings it to 7, so start = 5 - 3 = 2 and its works 2 and
                    // 3 are added. The loop does not stop there, so any later group gives a
                    // negative start, which is clamped to 0, and all of its works are added.
                    if (total <= index) continue
                    val start = index - (total - workBean.works.size)
                    for (i in (start.takeUnless { it <= 0 } ?: 0) until workBean.works.size) {
                        workIds.add(workBean.works[i].id)
                    }
                }
                val bundle = WorkDetailActivity.getBundle(binding.head.drawable, workIds, tag.painterId, calculateHeight, cover.originalPath)
                val intent = Intent(context, WorkDetailActivity::class.java)
                intent.putExtras(bundle)
                // The head image is the shared element, matched by the imWork string name, and its
                // drawable is also passed in the bundle.
                val options = ActivityOptions.makeSceneTransitionAnimation(context as Activity?,
                        android.util.Pair.create<View, String>(binding.head, context.getString(R.string.imWork))).toBundle()
                context.startActivity(intent, options)
            }
        }


    }

    /**
     * Runs on every bind, including recycled views, so every visibility and tag set here has to be
     * set on each path.
     */
    override fun initData(binding: ItemCollectWorkBinding?, position: Int) {
        if (binding == null)
            return
        var currentStartPosition = 0
        var worksBean: WorksBean? = null
        // map the flat adapter position to a work inside its date group
        out@for (i in data.indices){
            val workBean = data[i]
            currentStartPosition += workBean.works.size
            if (currentStartPosition <= position) continue
            val index = position - (currentStartPosition - workBean.works.size)
            // Index 1 is made INVISIBLE rather than GONE so that the second card of a group keeps
            // the title's space and lines up with the first card in the other column.
            if (index == 0 && !noShowDate) {
                binding.title.text = workBean.title
                binding.title.visibility = View.VISIBLE
            } else if (index == 1 && !noShowDate) {
                binding.title.visibility = View.INVISIBLE
            } else binding.title.visibility = View.GONE
            worksBean = workBean.works[index]
            binding.container.tag = worksBean
            binding.container.setTag(R.id.position, position)
            if (binding.linearContainer.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val layoutParams = binding.linearContainer.layoutParams as StaggeredGridLayoutManager.LayoutParams?
                if (!noShowDate) {
                    // Only the last work of a group with an odd count spans both columns. For 5
                    // works, index 4 is full-span, so the next group's title starts in the left
                    // column.
                    layoutParams?.isFullSpan = index == workBean.works.size - 1 && workBean.works.size % spanCount != 0
                } else {
                    layoutParams?.isFullSpan = false
                }
            }
            break@out
        }
        // A position at or past the total of all groups binds nothing.
        if (worksBean == null) return
        val artWork = worksBean
        val contributionId = artWork.id
        binding.container.setTag(R.id.object_type, 1)
        binding.container.setTag(R.id.object_id, contributionId)
        binding.container.setTag(R.id.section, sectionName)

        loaderMoreListener(
            position
        )

        val coverImage = artWork.coverImage
        // The badge keeps its drawable across binds; the first bind takes holder_bg and tints it
        // with the cover's ave colour, with "#" added in front, as a placeholder behind the image.
        var drawable = binding.badge.drawable
        if (coverImage != null) {
            if (!StringUtils2.isBlank(coverImage.ave)) {
                if (drawable == null) {
                    drawable = context.getDrawable(R.drawable.holder_bg)
                }
                if (drawable != null) {
                    val gradientDrawable = drawable as GradientDrawable
                    gradientDrawable.setColor(Color.parseColor("#" + coverImage.ave))
                    binding.head.setBackgroundColor(ContextCompat.getColor(context, R.color.transparents))
                    binding.badge.setImageDrawable(gradientDrawable)
                }
            }
            val layoutParams = binding.head.layoutParams
            // The height follows the cover's ratio but is kept between half and twice itemWidth.
            // With itemWidth 480, a result of 1440 becomes 960 and 100 becomes 240. A cover
            // without positive sizes gets a square card.
            if (coverImage.height > 0 && coverImage.width > 0) {
                val ratio = RatioUtils.calculateRatio(coverImage.height, coverImage.width, 2)
                var height = (itemWidth * ratio).toInt()
                if (height > itemWidth * 2) {
                    height = itemWidth * 2
                } else if (height < itemWidth / 2) {
                    height = itemWidth / 2
                }
                layoutParams.height = height
            } else {
                layoutParams.height = itemWidth
            }
            layoutParams.width = itemWidth
            binding.head.layoutParams = layoutParams

            // The badge is given the same layout params object, so the placeholder matches the
            // image's size.
            binding.badge.layoutParams = layoutParams

            GlideImageLoader2.getInstance().loadWorkImage(context, binding.head, coverImage.path, artWork)

        }
        if (artWork.creativeType == 5 && artWork.shareUser != null) {
            GlideImageLoader2.getInstance().loadCircleAvatar(context, binding.imHead, artWork.shareUser.faceUrl)
            if (!StringUtils2.isBlank(artWork.shareUser.name)) {
                binding.userName.text = artWork.shareUser.name
            }
        } else {
            if (artWork.painter != null) {
                GlideImageLoader2.getInstance().loadCircleAvatar(context, binding.imHead, artWork.painter?.coverImageUrl)
                if (!StringUtils2.isBlank(artWork.painter?.name)) {
                    binding.userName.text = artWork.painter?.name
                }
            }
        }
        // Both like icons always show the same state from isLike.
        binding.imLike.setImageResource(if (artWork.isLike) R.mipmap.icon_like_h else R.mipmap.icon_like_n)
        binding.ivLike.setImageResource(if (!artWork.isLike) R.mipmap.icon_like_n else R.mipmap.icon_like_h)
        // These tags mirror the imHead click routing: type 5 with the share user's id, or type 2
        // with a painter id.
        if (artWork.creativeType == 5) {
            if (artWork.authorType == 2 && artWork.shareUser != null) {
                binding.imHead.setTag(R.id.object_type, 5)
                binding.imHead.setTag(R.id.object_id, artWork.shareUser.id)
            } else if (artWork.shareUser != null) {
                if (artWork.shareUser.painterId > 0) {
                    binding.imHead.setTag(R.id.object_type, 2)
                    binding.imHead.setTag(R.id.object_id, artWork.shareUser.painterId)
                }
            }
        } else {
            binding.imHead.setTag(R.id.object_type, 2)
            binding.imHead.setTag(R.id.object_id, artWork.painter?.id)
        }
        binding.container.setTag(R.id.object_type, 1)
        binding.container.setTag(R.id.object_id, artWork.id)
        val imageNum: Int = artWork.imageNum
        // The count badge shows only for works with more than one image, but its text is set in
        // both cases.
        binding.imageNum.visibility = if (imageNum > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.imageNum.text = "" + imageNum

        // A markup with no imageUrl is drawn as text on a coloured label with rounded top-left and
        // bottom-right corners, following cornerRadii's order of top-left, top-right, bottom-right
        // and bottom-left pairs. A markup with an imageUrl shows the share icon instead, and a
        // missing markup leaves the time view showing whatever it already holds.
        if (artWork.advanceContentCount > 0) {
            if (artWork.markup != null) {
                if (StringUtils2.isEmpty(artWork.markup.imageUrl)) {
                    val background: GradientDrawable = GradientDrawable().apply {
                        cornerRadii = floatArrayOf(
                            DensityUtils.dp2px(context, 4f).toFloat(), DensityUtils.dp2px(context, 4f).toFloat(),
                            0f, 0f,
                            DensityUtils.dp2px(context, 4f).toFloat(), DensityUtils.dp2px(context, 4f).toFloat(),
                            0f, 0f
                        )
                        setColor(Color.parseColor(artWork.markup.bgColor))
                    }
                    binding.time.background = background

                    binding.time.setTextColor(Color.parseColor(artWork.markup.color))
                    binding.time.text = artWork.markup.text
                    binding.time.visibility = View.VISIBLE
                    binding.shareIcon.visibility = View.GONE
                } else {
                    binding.time.visibility = View.GONE
                    binding.shareIcon.visibility = View.VISIBLE
                    GlideImageLoader2.getInstance().load2(context, binding.shareIcon, artWork.markup.imageUrl)
                }
            } else {
                binding.time.visibility = View.VISIBLE
                binding.shareIcon.visibility = View.GONE
            }
        } else {
            binding.time.visibility = View.GONE
            binding.shareIcon.visibility = View.GONE
        }
        // Reset on every bind so that a recycled view does not keep another work's selection
        // overlay.
        binding.cover.visibility = if (isManager && selectIds.contains(artWork.id)) View.VISIBLE else View.GONE
    }

    /**
     * The new state is worked out before the request. The callback's flag only decides whether
     * likeNum changes by one; isLike and the tapped icon are set to the new state either way.
     */
    private fun toggleLike(bean: WorksBean, view: ImageView) {
        val nextLike = !bean.isLike
        CommonApi.getInstance().collectWork(bean.id, nextLike) {
            if (nextLike) {
                if (it)
                    bean.likeNum = bean.likeNum + 1
            } else {
                if (it)
                    bean.likeNum = bean.likeNum - 1
            }
            bean.isLike = nextLike
            view.setImageResource(if (nextLike) R.mipmap.icon_like_h else R.mipmap.icon_like_n)
        }
    }

    /**
     * Must equal the sum used by the position mapping in initData and in the click handler, or
     * positions past the end would bind nothing.
     */
    override fun getItemCount(): Int {
        var size = 0
        for (dateWorkBean in data) {
            size += dateWorkBean.works.size
        }
        return size
    }

    /**
     * Selecting all adds only ids that are missing, and deselecting clears the whole list; both
     * rebind every card to update the overlays, but neither calls the SelectListener.
     */
    fun setAllSelected(select: Boolean) {
        if (select) {
            for (dateWorkBean in data) {
                for (worksBean in dateWorkBean.works) {
                    if (!selectIds.contains(worksBean.id)) {
                        selectIds.add(worksBean.id)
                    }
                }
            }
        } else {
            selectIds.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Called after each single tap toggles a work's selection in manager mode.
     */
    interface SelectListener {
        fun onSelect()
    }
}
