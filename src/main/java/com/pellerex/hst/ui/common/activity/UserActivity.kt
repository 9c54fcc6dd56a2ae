/*
 * Shows the profile page of either a plain user or a painter, picked by the intent extras that the
 * companion starters put in. The view model loads the profile, and the activity listens to its
 * live data to fill in the header. For a painter, the activity also rebuilds the tabs and
 * fragments from the menu list the server returns. A plain user gets three fixed tabs that are
 * built at once in initView. The tab bar and the ViewPager are kept in step by hand through two
 * listeners that each select the other. The app bar's collapse offset, the pager touch state and
 * the works fragment's scroll state decide when paging and the back key are allowed.
 */
package com.pellerex.hst.ui.common.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragment
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityUserBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.adapter.MyPageAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.ImagesBean
import com.pellerex.hst.ui.common.bean.UserUIDataBean
import com.pellerex.hst.ui.common.fragment.WorkFragment
import com.pellerex.hst.ui.common.viewmodel.SharePainterLinkListener
import com.pellerex.hst.ui.common.viewmodel.UserViewModel
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.ui.fragment.DynamicBaseFragment
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.ui.module.mine.ui.fragment.CollectFolderFragment
import com.pellerex.hst.ui.module.painter.api.PainterApi
import com.pellerex.hst.ui.module.painter.bean.PainterBean
import com.pellerex.hst.ui.module.painter.ui.fragment.AllWorksFragment
import com.pellerex.hst.ui.module.painter.ui.fragment.ShowcaseFragment
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.binding.BindingCommand
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.delayClick
import com.pellerex.hst.util.StringUtils2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

/**
 *
 * 用户页面
 */
class UserActivity : BasesActivity<ActivityUserBinding, UserViewModel>() {
    /**
     * 当前vp位置
     */
    private var currentPosVP = 0
    /**
     * Set true while a finger moves over the pager and false on up or cancel; onBackPressed reads
     * it to ignore back during a swipe.
     */
    private var isVPScroll = false
    /**
     * Only set when a painter's menus include "works"; while it is non-null, onBackPressed also
     * asks this fragment whether it is scrolling.
     */
    private var allWorksFragment: AllWorksFragment? = null
    /**
     * Kept so onDestroy can detach the skeleton listener from the view model's ObservableBoolean.
     */
    private var skeletonCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Pages for a painter profile; setFragments clears and refills this list each time it runs, in
     * the same order as the tabs.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()
    /**
     * Tab titles for a plain user only; painter tabs get their titles in setFragments.
     */
    private val tabName: MutableList<String> = ArrayList()

    /**
     * 头像点击
     */
    val headCommand: BindingCommand<*> = BindingCommand<Any?> {
        // Does nothing if the UI data is not loaded or its large cover URL is empty; otherwise
        // opens a one-image viewer at index 0 and passes the drawable the head view is showing
        // now.
        val uiBean: UserUIDataBean =
            viewModel.uiData().get() ?: return@BindingCommand
        val imagesBeans: MutableList<ImagesBean> =
            ArrayList()
        val imageUrl = uiBean.largeCoverImageUrl
        if (StringUtils2.isEmpty(imageUrl)) return@BindingCommand
        imagesBeans.add(ImagesBean(imageUrl))
        BigImageActivity.startMyActivity(
            ActivityStackManager.getInstance().topActivity,
            imagesBeans,
            0,

            binding.levelHead.headDrawable,
            false,
            true
        )
    }

    /**
     * 封面点击
     */
    val bgCommand: BindingCommand<*> = BindingCommand<Any?> {
        // Same flow as headCommand, but it uses the homepage image URL and the drawable currently
        // shown in giftIcon.
        val uiBean: UserUIDataBean =
            viewModel.uiData().get() ?: return@BindingCommand
        val imagesBeans: MutableList<ImagesBean> =
            ArrayList()
        val imageUrl = uiBean.wapHomepageImageUrl
        if (StringUtils2.isEmpty(imageUrl)) return@BindingCommand
        imagesBeans.add(ImagesBean(imageUrl))
        BigImageActivity.startMyActivity(
            ActivityStackManager.getInstance().topActivity,
            imagesBeans,
            0,

            binding.giftIcon.drawable,
            false,
            true
        )
    }
    /**
     * Shows one centred "复制" popup over the name text; picking it copies whatever levelText shows
     * at that moment.
     */
    var copyNameCommand: BindingCommand<Any> = BindingCommand {
        AppSdkInitializer.showPopupWindowCentered(
            true,
            binding.levelText,
            { _, _ ->
                AppSdkInitializer.copyToClipboard(
                    this@UserActivity,
                    binding.levelText.text.toString()
                )
            },
            "复制"
        )
    }

    /**
     * 复制个签
     */
    var copyDesCommand: BindingCommand<Any> = BindingCommand {
        // Same as copyNameCommand, but it works on the signature text in followCountText.
        AppSdkInitializer.showPopupWindowCentered(
            true,
            binding.followCountText,
            { _, _ ->
                AppSdkInitializer.copyToClipboard(
                    this@UserActivity,
                    binding.followCountText.text.toString()
                )
            },
            "复制"
        )
    }

    /**
     * 按比例显示头部布局，低于0.2时隐藏
     */
    val showHeadCommand: BindingCommand<Float> = BindingCommand<Float> { y ->
        if (y < 0.2) {
            // Any ratio below 0.2 hides the block entirely with GONE, so it takes no layout space.
            // For example, 0.1 hides it, while 0.5 shows it at half opacity.
            binding.likeLayout.visibility = View.GONE
            return@BindingCommand
        }
        binding.likeLayout.visibility = View.VISIBLE
        binding.likeLayout.alpha = y
    }

    /**
     * The view model is scoped to this activity, so the loaded profile survives a configuration
     * change.
     */
    override fun initViewModel(): UserViewModel =
        ViewModelProviders.of(this).get(UserViewModel::class.java)

    override fun initVariableId(): Int {
        // This is the binding variable the base class uses to attach the view model to the layout.
        return BR.viewModel
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user
    }


    /**
     * Runs before initData and initEvent: it sets up the window, passes the intent's id and
     * painter flag to the view model, and builds the fixed tabs for a plain user.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fitsSystemWindows(false)
            .transparentStatusBar().statusBarDarkFont(true).init()
        // Needed so updateUserBean receives events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                binding.activity = this
                // id is read lazily from the intent and is 0 when the extra is missing.
                viewModel.setUserId(id)
                viewModel.isPainterData().value = isPainter
                // This keeps up to five pages on each side of the current one alive, so a profile
                // with six or fewer tabs never drops a fragment when switching tabs.
                binding.viewPager.offscreenPageLimit = 5
                val mLayoutParams =
                    binding.giftIcon.layoutParams as FrameLayout.LayoutParams
                // The cover height is three quarters of the screen width; for example, a width of
                // 1080 gives 1080 / 4 * 3 = 810.
                mLayoutParams.height = (CommonUtils.getScreenWidth(this) / 4 * 3).toInt()
                binding.giftIcon.layoutParams = mLayoutParams

                // A painter's tabs depend on the server's menu list and are built later in
                // setFragments; a plain user always gets these three.
                if (!isPainter) {
                    tabName.add("ta的动态")
                    tabName.add("ta的收藏")
                    tabName.add("ta的分享")
                    // Each tab uses a custom view holding tab_name, which recoverTab and
                    // initChoose later look up.
                    for (name in tabName) {
                        val tabView: View =
                            LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null)
                        val title: TextView = tabView.findViewById<TextView>(R.id.tab_name)!!
                        title.text = name
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView))
                    }

                    val userFragments = ArrayList<BaseFragment>()

                    // The bundle keys are read by DynamicBaseFragment; the user id limits the list
                    // to this user.
                    val bundle1 = Bundle()
                    bundle1.putInt("TAG", 3)
                    bundle1.putString("URL", DynamicApi.getUserList())
                    bundle1.putLong("USER_ID", id)
                    bundle1.putString("PAGE_NAME", "用户/ta的动态")
                    val baseFragment1 = DynamicBaseFragment.newInstance(bundle1)
                    // Pull-to-refresh is turned off in each child page.
                    baseFragment1.enableRefresh = false
                    userFragments.add(baseFragment1)
                    val baseFragment2 = CollectFolderFragment.newInstance(
                        false, CommonApi.userFolder,
                        "用户/ta的收藏", true, false
                    )
                    baseFragment2.setUserId(id)
                    userFragments.add(baseFragment2)
                    val baseFragment3 = WorkFragment.newInstance(
                        CommonApi.hisShare, "用户/ta的分享", true
                    )
                    baseFragment3.setUserId(id)
                    baseFragment3.setRefreshEnabled(false)
                    userFragments.add(baseFragment3)
                    // Fragment order must match the order the tabs were added in, because tab
                    // index and page index are used as the same number.
                    val adapter = MyPageAdapter(supportFragmentManager, userFragments)
                    binding.viewPager.adapter = adapter
                }
            }
        }

    }


    override fun initData() {
        super.initData()
        // Starts the profile load; the results arrive through the painterData and userData
        // observers registered in initEvent.
        viewModel?.loadUserInfo()
    }

    override fun initEvent() {
        super.initEvent()
        viewModel?.let { viewModel ->
            binding?.let { binding ->

                binding.likeLayout.delayClick {
                }
                // Fires for each painter profile emission. It sets the header, then the badge,
                // then rebuilds the tabs when the menus allow.
                viewModel.painterData().observe(this, {
                    binding.levelHead.setHeadAndPendant2(it)
                    if (it.user != null) {
//                    上部用户昵称设置渐变颜色
                        binding.levelText.setGradientColorBean(it.user.nameColor)
                        binding.fansLevelText.setGradientColorBean(it.user.nameColor)

                        if (StringUtils2.isNotEmpty(it.user.symbol)) {
                            binding.albumIcon.visibility = View.VISIBLE
                            GlideImageLoader2.getInstance()
                                .loadOriginalSize(this, binding.albumIcon, it.user.symbol)
                        }
                    } else {
                        // When no user is attached, the badge only reflects the verified flag: the
                        // vip3 image is shown if verified, and it is hidden otherwise.
                        if (it.isVerified) {
                            binding.albumIcon.setImageResource(R.mipmap.vip3)
                            binding.albumIcon.visibility = View.VISIBLE
                        } else {
                            binding.albumIcon.visibility = View.GONE
                        }
                    }
                    // Tabs are rebuilt only for a positive painter id with at least one menu;
                    // every emission that passes rebuilds them from scratch.
                    if (it != null && it.homepageMenus != null && it.homepageMenus.isNotEmpty() && it.id > 0) {
                        setFragments((it))
                    }

                })
                // Plain-user profile: unlike the painter branch, an empty symbol hides the badge
                // here.
                viewModel.userData().observe(this, {
                    binding.levelHead.setHeadAndPendant(it)
                    binding.levelText.setGradientColorBean(it.nameColor)
                    binding.fansLevelText.setGradientColorBean(it.nameColor)

                    if (StringUtils2.isNotEmpty(it.symbol)) {
                        binding.albumIcon.visibility = View.VISIBLE
                        GlideImageLoader2.getInstance()
                            .loadOriginalSize(this, binding.albumIcon, it.symbol)
                    } else {
                        binding.albumIcon.visibility = View.GONE
                    }
                })
                // Tapping the avatar and tapping the back icon both close the page.
                binding.avatarImage.delayClick { close() }
                binding.backIcon.delayClick {
                    close()
                }
                binding.shareIcon.delayClick {
                    // Does nothing until painter data has loaded; the listener receives the
                    // painter bean to build the share.
                    viewModel.painterData().value?.let { CommonApi.getInstance().getShareLink(it.id, 2, SharePainterLinkListener(it)) }
                }
                /**
                 * 简介展开收起
                 */
                binding.followCountText.viewTreeObserver
                    .addOnGlobalLayoutListener {
                        // This listener runs on every layout pass and is never removed; layout is
                        // null before the text is first measured.
                        val layout = binding.followCountText.layout ?: return@addOnGlobalLayoutListener
                        // This checks only the last visible line: a positive ellipsis count there
                        // means the text is cut off, so the down arrow is shown.
                        val ellipsisCount = layout.getEllipsisCount(binding.followCountText.lineCount - 1)
                        // If the text is not cut off and more than 2 lines are allowed, the up
                        // arrow is shown; if it is not cut off with 2 or fewer allowed lines, the
                        // icon is hidden. Nothing here makes it visible again.
                        if (ellipsisCount > 0) { //如果大于0，说明文本内容超出范围
                            binding.editIcon.setBackgroundResource(R.mipmap.more_down)
                        } else if (binding.followCountText.maxLines > 2) {
                            binding.editIcon.setBackgroundResource(R.mipmap.more_up)
                        } else if (binding.followCountText.maxLines <= 2) {
                            binding.editIcon.visibility = View.GONE
                        }
                    }
                /**
                 * 启动骨架加载页
                 */
                viewModel.skeletonVisible.addOnPropertyChangedCallback(object :
                    Observable.OnPropertyChangedCallback() {
                    // The view model's skeletonVisible flag drives the loading placeholder: true
                    // shows it, false hides it.
                    override fun onPropertyChanged(sender: Observable, i: Int) {
                        if ((sender as ObservableBoolean).get()) {
                            showSkeleton()
                        } else {
                            hideSkeleton()
                        }
                    }
                }.also { skeletonCallback = it })
//                viewpager 滑动监听
                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    // Stores the page for onBackPressed and selects the matching tab, which then
                    // fires onTabSelected.
                    override fun onPageSelected(position: Int) {
                        currentPosVP = position
                        binding.tabLayout.getTabAt(position)?.select()
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                // It returns false so the pager still gets every touch; the listener only records
                // whether a drag is in progress.
                binding.viewPager.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                        isVPScroll = false
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                        isVPScroll = true
                    }
                    Log.i("event.getAction()", "" + event.action)
                    false
                }
                binding.tabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // The pager is moved only when it differs from the tab, which stops
                        // onPageSelected and this method from calling each other in a loop.
                        if (binding.tabLayout.selectedTabPosition != binding.viewPager.currentItem) {
                            binding.viewPager.currentItem = binding.tabLayout.selectedTabPosition
                        }
                        // All tab titles are reset to normal weight first, so only the new
                        // selection ends up bold.
                        recoverTab()
                        initChoose(binding.tabLayout.selectedTabPosition)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                })
                // The collapse ratio is |offset| / total scroll range. For example, an offset of
                // -300 in a range of 600 gives 0.5, a partial collapse, so group 0 is used. If the
                // range is 0, the ratio is NaN, which also falls to group 0.
                binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val absOffset = abs(verticalOffset).toFloat()
                    val totalScrollRange: Float = appBarLayout.totalScrollRange.toFloat()
                    val alpha = absOffset / totalScrollRange
                    if (alpha == 0.0f) {
                        //展开
                        groupChange(1)
                    } else if (alpha == 1.0f) {
                        groupChange(2)
                    } else {
                        groupChange(0)
                    }
                })
            }
        }


    }

    /**
     * Group 0 (the app bar partly collapsed) passes true to setNoScroll. Groups 1 (fully expanded)
     * and 2 (fully collapsed) pass false. Other values change nothing.
     */
    private fun groupChange(group: Int) {
        binding?.let { binding ->
            when (group) {
                0 -> binding.viewPager.setNoScroll(true)
                1 -> binding.viewPager.setNoScroll(false)
                2 -> binding.viewPager.setNoScroll(false)
            }
        }
    }

    /**
     * Removes all tabs and pages, then adds one tab and one fragment for each known menu name, in
     * list order. Unknown names are skipped.
     */
    private fun setFragments(data: PainterBean) {
        val homepageMenus = data.homepageMenus
        fragments.clear()
        binding.tabLayout.removeAllTabs()
        binding.viewPager.removeAllViews()
        for (name in homepageMenus) {
            when (name) {
                "works" -> {
                    val tabView: View =
                        LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null)
                    val title: TextView = tabView.findViewById<TextView>(R.id.tab_name)!!
                    title.text = "全部作品"
                    val tab: TabLayout.Tab =
                        binding.tabLayout.newTab().setCustomView(tabView)
                    binding.tabLayout.addTab(tab)
                    // When "works" is the only menu, the tab bar is hidden and the fragment is
                    // told so through its second argument; showTab can make the bar visible again.
                    if (homepageMenus.size == 1) {
                        binding.tabLayout.visibility = View.GONE
                    }
                    //全部作品
                    allWorksFragment =
                        AllWorksFragment.newInstance(
                            viewModel.painterId(),
                            homepageMenus.size == 1
                        )
                    // On this path the tab has already been added, so skipping the fragment here
                    // would make tab and page indices differ.
                    if (allWorksFragment == null) continue

                    fragments.add(allWorksFragment!!)
                }
                "advance" -> {
                    val tabView: View =
                        LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null)
                    val title: TextView = tabView.findViewById<TextView>(R.id.tab_name)!!
                    title.text = "进阶作品"
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView))
                    val work = WorkFragment.newInstance(
                        PainterApi.getPainterWorks, "画师/进阶作品", true
                    )
                    work.setPainterId(viewModel.painterId())
                    work.setRefreshEnabled(false)
                    fragments.add(work)
                }
                "collection" -> {
                    // The !! requires painter data to be loaded, which holds because this only
                    // runs from its observer. When the userId is not positive, both the tab and
                    // the fragment are left out.
                    if (viewModel.painterData().value?.userId!! > 0) {
                        val tabView: View =
                            LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null)
                        val title: TextView = tabView.findViewById<TextView>(R.id.tab_name)!!
                        title.text = "ta的收藏"
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView))
                        val baseFragment4 = CollectFolderFragment.newInstance(
                            false, CommonApi.userFolder,
                            "画师/ta的收藏", true, false
                        )
                        baseFragment4.setUserId(viewModel.painterData().value?.userId!!)
                        fragments.add(baseFragment4)
                    }
                }
                "dynamic" -> {
                    val tabView: View =
                        LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null)
                    val title: TextView = tabView.findViewById<TextView>(R.id.tab_name)!!
                    title.text = "\t动态\t"
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView))
                    val bundle5 = Bundle()
                    bundle5.putInt("TAG", 3)
                    bundle5.putString("URL", DynamicApi.getUserList())
                    // The dynamic list is keyed by the painter's user id, not the painter id used
                    // by the works tabs.
                    bundle5.putLong("USER_ID", viewModel.painterData().value?.userId!!)
                    bundle5.putString("PAGE_NAME", "画师/动态")
                    val baseFragment = DynamicBaseFragment.newInstance(bundle5)
                    baseFragment.enableRefresh = false
                    fragments.add(baseFragment)

                }
                "showcase" -> {
                    val tabView: View =
                        LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null)
                    val title: TextView = tabView.findViewById<TextView>(R.id.tab_name)!!
                    title.text = "找我约稿"
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView))
                    val baseFragment = ShowcaseFragment.newInstance(viewModel.painterId())
                    fragments.add(baseFragment)
                }
            }


        }
        // A new adapter is set only when at least one page was built; otherwise the pager keeps
        // its previous adapter.
        if (fragments.size > 0) {
            val adapter = MyPageAdapter(supportFragmentManager, fragments)
            binding.viewPager.adapter = adapter
        }


    }

    /**
     * 恢复字体
     */
    private fun recoverTab() {
        // Every tab must have a custom view containing tab_name, or the !! calls throw; all tabs
        // made in this activity do.
        for (i in 0 until binding.tabLayout.tabCount) {
            val title = binding.tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(
                R.id.tab_name
            )!!
            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * 加粗新选择字体
     */
    private fun initChoose(position: Int) {
        // position comes from selectedTabPosition, so it is a valid tab index whenever a tab is
        // selected.
        val title = binding.tabLayout.getTabAt(position)!!.customView!!.findViewById<TextView>(
            R.id.tab_name
        )!!
        title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * This makes the tab bar visible again after setFragments hid it for a single-menu painter.
     */
    fun showTab() {
        binding.tabLayout.visibility = View.VISIBLE
    }

    /**
     * Runs on the main thread for any UserBean posted; the event's content is ignored and the
     * whole profile is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserBean(event: UserBean) {
        viewModel?.loadUserInfo()
    }

    /**
     * Back is ignored while the finger drags the pager on any page other than the first. If the
     * works fragment exists, back also goes through only while that fragment reports no user
     * scrolling. For example, on page 0 with the works list still scrolling, back is ignored.
     */
    override fun onBackPressed() {
        if (allWorksFragment != null) {
            if (currentPosVP != 0 && isVPScroll) {
                return
            } else {
                val userScrolling = allWorksFragment!!.isUserScrolling()

                if (!userScrolling) {
                    super.onBackPressed()
                }
            }
        } else {
            if (currentPosVP != 0 && isVPScroll) {
                return
            }

            super.onBackPressed()
        }
    }

    /**
     * Removing the callback ends the view model's reference to this activity through the anonymous
     * listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        skeletonCallback?.let { viewModel?.skeletonVisible?.removeOnPropertyChangedCallback(it) }
        skeletonCallback = null
    }

    companion object {

        /**
         * These are the extra keys read by the lazy id and isPainter properties.
         */
        const val ID = "ID"
        const val IS_PAINTER = "IS_PAINTER"
        /**
         * Opens the page as a plain user profile; ActivityUtils starts it without needing a caller
         * context.
         */
        fun startUserActivity(id: Long) {
            val bundle = Bundle()
            bundle.putLong(ID, id)
            bundle.putBoolean(IS_PAINTER, false)
            ActivityUtils.startActivity(bundle, UserActivity::class.java)
        }

        /**
         * Opens the page as a painter profile, so tabs come from the server's menu list.
         */
        fun startPainterActivity(id: Long) {
            val bundle = Bundle()
            bundle.putLong(ID, id)
            bundle.putBoolean(IS_PAINTER, true)
            ActivityUtils.startActivity(bundle, UserActivity::class.java)
        }
    }

    /** Whether this page is the page of that painter. */
    fun showsPainter(painterId: Long): Boolean = isPainter && id == painterId

    /**
     * Read on first access, which happens in initView once the intent is available; it defaults to
     * false.
     */
    private val isPainter by lazy {
        intent.getBooleanExtra(IS_PAINTER, false)
    }
    /**
     * Defaults to 0 when no ID extra is present.
     */
    private val id by lazy {
        intent.getLongExtra(ID, 0)
    }
}
