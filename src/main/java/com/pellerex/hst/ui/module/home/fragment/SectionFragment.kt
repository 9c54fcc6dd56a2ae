/*
 * Shows one section page as a vertically scrolling list: a description block, a banner block and a
 * staggered grid of works, with a collapsible row of child-section tags above it. initView builds
 * a DelegateAdapter over these three sub-adapters in that order, and initEvent wires
 * pull-to-refresh and load-more to the two request methods. refreshData resets the paging cursor
 * and request sequence, then calls getSectionDetail (which chains into loadBanners) and
 * getSectionWorks, whose pages append to mWorksBeans. After each page, and whenever EventBus
 * events or native-ad callbacks arrive, addAD inserts ad placeholder WorksBean items into that
 * same list at spaced positions.
 */
package com.pellerex.hst.ui.module.home.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.FragmentSectionBinding
import com.pellerex.hst.manage.ADManage
import com.pellerex.hst.ui.common.activity.MainActivity
import com.pellerex.hst.ui.common.adapter.DescriptionAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.ConfigBean
import com.pellerex.hst.ui.common.event.ADGetDataEvent
import com.pellerex.hst.ui.common.event.UpdateWorksLayoutEvent
import com.pellerex.hst.ui.module.home.adapter.BannerAdapter
import com.pellerex.hst.ui.module.home.adapter.ChildrenSectionAdapter
import com.pellerex.hst.ui.module.home.adapter.RecommendWorkAdapter
import com.pellerex.hst.ui.module.home.api.HomeApi
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.ui.module.home.bean.SectionDetailBean
import com.pellerex.hst.ui.module.home.fragment.manager.RecommendWorksManager
import com.pellerex.hst.util.CheckedChangeListener
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.CustomAliLayoutManager
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.ImpressionComputor
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.ScreenUtils
import com.pellerex.hst.util.StringUtils
import com.pellerex.hst.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SectionFragment : BaseFragments<FragmentSectionBinding, BaseViewModel<*>>() {

    /**
     * Created in initView with the shared mWorksBeans list; its load-more callback calls
     * getSectionWorks, and it stays null until initView runs.
     */
    private var workAdapter: RecommendWorkAdapter? = null

    private var sectionId: Long = 0L
    private var isInitData = false

    /**
     * Shared by the DelegateAdapter and by the ad-placement methods, which read its last
     * completely visible position.
     */
    private val manager by lazy { CustomAliLayoutManager(requireContext()) }

    private val descriptionAdapter by lazy {
        DescriptionAdapter(
            null, SingleLayoutHelper(),
            requireContext()
        )
    }
    private val mBannerAdapter: BannerAdapter by lazy {
        BannerAdapter(
            requireContext(),
            SingleLayoutHelper(),
            banners,
            "SECTION_BANNER_",
            getPageName()
        )
    }

    private val mChildrenSectionAdapter: ChildrenSectionAdapter by lazy {
        ChildrenSectionAdapter(
            requireContext(),
            childrenBean
        )
    }

    /**
     * Must be set through setAddAD before initView runs, because initView reads it once to decide
     * whether to preload native ads.
     */
    private var isAddAD = false
    private var adPosId = ""

    override fun initView() {
        if (activity == null) {
            return
        }
        // EventBus rejects registering the same subscriber twice, so the check lets initView run
        // again safely; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        Env.configBean?.let {
            // Sets the shared RecommendWorksManager intervals from the config, adding one to the
            // gap value; this fragment's own adInterval and firstAdInterval fields change only in
            // initConfig.
            RecommendWorksManager.sAdInterval = it.adInterval + 1                  //间隔
            RecommendWorksManager.sFirstAdInterval = it.firstAdInterval             //开始
        }
        // Requires arguments set by newInstance; getLong itself returns 0 for a missing key, so
        // the assertion only checks that arguments exist.
        sectionId = arguments?.getLong("id")!!
        isSection = arguments?.getBoolean("isSection")!!
        val binding = mBinding
        binding?:return
        if (context == null) {
            return
        }

        AppSdkInitializer.disableItemAnimations(binding.listView)

        val adapter =
            DelegateAdapter(manager, false)

        binding.listView.layoutManager = manager
        binding.listView.adapter = adapter
        ImpressionComputor(binding.listView)
        val adapters: MutableList<DelegateAdapter.Adapter<*>> =
            LinkedList()
        // Adapter order sets the row order: description first, then banners, then the works grid.
        adapters.add(descriptionAdapter)
        adapters.add(mBannerAdapter)
        // Three columns when half the screen width is over 750 px, e.g. a 1600 px screen gives
        // 800, so 3; a 1080 px screen gives 540, so 2.
        val spanCount = if (activity != null &&
            ScreenUtils.getScreenWidth(activity as Context) / 2 > 750
        ) 3 else 2
        val gridLayoutHelper = StaggeredGridLayoutHelper(spanCount, 0)
        gridLayoutHelper.setMargin(
            DensityUtils.dp2px(context, 10f),
            DensityUtils.dp2px(context, 4f),
            DensityUtils.dp2px(context, 9f), 0
        )
        workAdapter = RecommendWorkAdapter(
            activity,
            gridLayoutHelper, mWorksBeans, getPageName(),
            {
                getSectionWorks()
            }
        )
        workAdapter?.let { adapters.add(it) }
        // Native ads are preloaded here only when ads are not turned off, this fragment was
        // flagged by setAddAD, and the config selects flow 2; with no config yet, a fetch is
        // started and initConfig handles the later ConfigBean event.
        if (!Env.isCloseAD() && isAddAD) {
            workAdapter?.let {
                val itemWidth = it.itemWidth
                if (Env.configBean == null) {
                    HstApplication.fetchConfig()
                } else {
                    if (Env.configBean.adsConfigAndroid.adsInfoFlow == 2) {
                        //极光
                        loadNativeAd(itemWidth, adPosId)
                    }
                }
            }

        }
        adapter.setAdapters(adapters)
        // The child-section tags use a wrapping flexbox row, so tags flow onto extra lines;
        // layoutTagsRow later decides whether those lines are clipped.
        binding.childrenView.adapter = mChildrenSectionAdapter
        val childrenLayoutManager = FlexboxLayoutManager(requireContext())
        childrenLayoutManager.flexDirection = FlexDirection.ROW
        childrenLayoutManager.flexWrap = FlexWrap.WRAP
        binding.childrenView.layoutManager = childrenLayoutManager
    }

    override fun initData() {
        // Loads at once when the fragment is visible or is not used as a section page; otherwise
        // onVisibleChanged loads on first display.
        if (isFragmentVisible() || !isSection) {
            refreshData()
        }
    }


    override fun finishRefreshing() {
        // Starting the refresh animation fires onRefresh, which calls refreshData.
        mBinding?.refreshLayout?.autoRefresh()
    }

    override fun initEvent() {
        val binding = mBinding
                binding?:return
            binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only finger drags change the tab bar: scrolling up (dy < 0) shows it and
                    // scrolling down hides it; flings and programmatic scrolls leave it alone.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING && activity is MainActivity) {
                        (activity as MainActivity).changeTabShow(dy < 0)
                    }
                }
            })
            binding.exception.setRetryClickListener { getSectionWorks() }

            binding.refreshLayout.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getSectionWorks()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshData()
                }

            })

            // Scrolls to the first tag before resizing, so the collapsed 60 dp box shows the first
            // row; the banner adapter is then notified so the list redraws after the height
            // change.
            binding.cbIconUp.setOnCheckedChangeListener(CheckedChangeListener { _, isChecked ->
                binding.childrenView.scrollToPosition(0)
                if (isChecked) {
                    binding.childrenView.setScrollEnabled(true)
                    binding.childrenView.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    binding.childrenView.setScrollEnabled(false)
                    binding.childrenView.layoutParams.height = DensityUtils.dp2px(
                        requireContext(),
                        60f
                    )
                }
                mBannerAdapter.notifyDataSetChanged()
            })

    }


    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Setting requestSeq++ makes any response still in flight stale, and clearing loading lets
        // the new first-page request start even if a load-more is pending. Example: page request 3
        // is running, a refresh makes it 4, and the reply tagged 3 is dropped.
        isInitData = true
        // An empty cursor marks the next works reply as the first page, which clears the list.
        cursor = ""
        requestSeq++
        loading = false
        mBinding?.listView?.showShimmerAdapter()
        getSectionDetail()
        getSectionWorks()
    }

    /**
     * 获取作品
     */
    private fun getSectionWorks() {

        val binding = mBinding
        binding?:return
        // Offline, the error view is shown and refresh or load-more is finished with true, so
        // paging stays open for a retry.
        if (!CommonUtils.isNetworkConnected(HstApplication.getApp())) {
            binding.exception.showError()
            AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, true)
            return
        }

        // Only one works request runs at a time; load-more calls made while one is in flight are
        // ignored.
        if (loading) return
        loading = true
        val seq = requestSeq

        HomeApi.getInstance().fetchSectionWorks(
            sectionId,
            cursor,
            object : Callback2<JSONObject> {
                override fun onSuccess(data: JSONObject) {
                    // Replies whose sequence no longer matches requestSeq come from before the
                    // last refresh and are dropped without touching state.
                    if (seq != requestSeq) return
                    loading = false
                    AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, data.optBoolean("hasNext"))
                    val works = JsonUtils.fromJson<List<WorksBean>>(
                        data.optString("datas"),
                        SectionWorksTypeToken().type
                    )
                    // First page: hides the shimmer, restarts ad placement from the top, and
                    // removes the old items before adding the new ones.
                    if (com.blankj.utilcode.util.StringUtils.isEmpty(cursor)) {
                        binding.listView.hideShimmerAdapter()
                        adIndex = 0
                        val fillCount = data.optInt("fillCount")
                        if (fillCount > 0) {
                            ToastUtils.showShort("发现" + fillCount + "个作品")
                        }
                        if (mWorksBeans.size > 0) {
                            workAdapter?.notifyItemRangeRemoved(0, mWorksBeans.size)
                            mWorksBeans.clear()
                        }
                    }
                    mWorksBeans.addAll(works)
                    // Start index of the new page, taken before addAD so the later insert
                    // notification also covers any ads placed after it. Example: 20 old items plus
                    // 10 new gives 30, so position is 20.
                    val position = mWorksBeans.size - works.size
                    addAD()
                    workAdapter?.let {
                        if (mWorksBeans.isEmpty()) {
                            binding.exception.showEmpty()
                        } else {
                            binding.exception.setVisibility(View.GONE)
                        }
                    }
                    // The reply's nextCursor is stored and passed to the adapter, so the next call
                    // fetches the following page.
                    cursor = data.optString("nextCursor")
                    workAdapter?.setCursor(cursor)

                    workAdapter?.setLoading(false)
                    workAdapter?.notifyItemRangeInserted(
                        position,
                        mWorksBeans.size - position
                    )
                }

                override fun onFailure(msg: String) {
                    if (seq != requestSeq) return
                    loading = false
                    binding.listView.hideShimmerAdapter()
                    AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, true)

                    // On failure the error view replaces the list only when nothing is shown yet;
                    // loaded items stay visible.
                    if (mWorksBeans.isEmpty()) {
                        binding.exception.showError()
                    }
                    workAdapter?.setLoading(false)
                }
            })
    }

    /**
     * 作品列表
     */
    private val mWorksBeans: MutableList<WorksBean> = ArrayList()

    /**
     * Banner
     */

    private fun loadBanners(sectionId: Long) {
        // Banners are stored under a layout key built from the section id, and the same key is
        // read back from the reply.
        CommonApi.getInstance().getLayouts(arrayOf("SECTION_BANNER_$sectionId")
        ) { data ->
            val list = JsonUtils.fromJson<List<BannerBean>>(
                data.optString("SECTION_BANNER_$sectionId"),
                object : TypeToken<ArrayList<BannerBean>>() {}.type
            )
            // An empty or missing list leaves the current banners in place; otherwise they are
            // replaced and announced as inserted from index 0.
            if (list != null && !list.isEmpty()) {
                if (banners.size > 0) {
                    banners.clear()
                }
                banners.addAll(list)
                mBannerAdapter.notifyItemRangeInserted(
                    0, banners.size
                )
            }
        }
    }

    private val banners: MutableList<BannerBean> = ArrayList()

    /**
     * 获取专辑详情
     */
    private fun getSectionDetail() {
        // Fills the description and child tags, and then calls loadBanners, so banners are
        // requested only after the detail reply arrives.
        HomeApi.getInstance().fetchSectionDetail(
            sectionId
        ) { s ->
            val binding = mBinding
            val bean = JsonUtils.fromJson(
                s,
                SectionDetailBean::class.java
            )
            description = bean.description
            descriptionAdapter.setText(bean.description)
            descriptionAdapter.notifyDataSetChanged()
            childrenBean.clear()
            // With no children both the tag view and the expand toggle are hidden, and the tag
            // list stays cleared.
            if (bean.children == null || bean.children.isEmpty()) {
                binding.childrenView
                    .setVisibility(View.GONE)
                binding.cbIconUp.setVisibility(View.GONE)
            } else {
                binding.childrenView
                    .setVisibility(View.VISIBLE)
                childrenBean.addAll(bean.children)
            }
            mChildrenSectionAdapter.notifyDataSetChanged()
            // Waits 500 ms so the tag items are laid out and have widths; isAdded skips the
            // measurement if the fragment has been detached meanwhile.
            binding.childrenView.postDelayed({
                if (isAdded) layoutTagsRow(binding) }, 500)

            loadBanners(
                sectionId
            )
        }
    }




    /**
     * 标签超过一行时显示展开按钮，并按展开状态设置标签区高度
     */
    private fun layoutTagsRow(binding: FragmentSectionBinding) {
        // Starts from the tag view's horizontal padding converted with px2dp, then adds each
        // child's width plus 10.
        var rowWidth = DensityUtils.px2dp(
            requireContext(),
            binding.childrenView
                .paddingLeft +
                binding.childrenView
                    .paddingRight
        )
        // While the running total fits the screen width and every tag has a child view, the
        // single-row layout is kept: the expand toggle is hidden and no right padding is reserved.
        // On the first overflow, or when fewer child views than tags exist, the toggle is shown,
        // 50 dp of right padding is kept free for it, the height follows the toggle state, and the
        // loop stops.
        for (i in 0 until binding.childrenView.childCount) {
            rowWidth += binding.childrenView
                .getChildAt(i).width + 10
            if (rowWidth <= ScreenUtils.getScreenWidth(requireContext()) &&
                childrenBean.size <= binding.childrenView.childCount
            ) {
                binding.childrenView.setPadding(
                    DensityUtils.dp2px(requireContext(), 15F),
                    0,
                    0,
                    DensityUtils.dp2px(requireContext(), 10f)
                )
                if (binding.cbIconUp.isChecked) {
                    binding.childrenView.setScrollEnabled(true)
                    binding.childrenView.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    binding.childrenView.setScrollEnabled(false)
                    binding.childrenView.layoutParams.height = DensityUtils.dp2px(
                        requireContext(),
                        60f
                    )
                }
                binding.cbIconUp.setVisibility(View.GONE)
            } else {
                binding.cbIconUp.setVisibility(View.VISIBLE)
                binding.childrenView.setPadding(
                    DensityUtils.dp2px(requireContext(), 15F),
                    0,
                    DensityUtils.dp2px(requireContext(), 50f),
                    DensityUtils.dp2px(requireContext(), 10f)
                )
                if (binding.cbIconUp.isChecked) {
                    binding.childrenView.setScrollEnabled(true)
                    binding.childrenView.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    binding.childrenView.setScrollEnabled(false)
                    binding.childrenView.layoutParams.height = DensityUtils.dp2px(
                        requireContext(),
                        60f
                    )
                }
                break
            }
        }
    }

    /**
     * Top margin of the works list: 60 dp when banners or a description are present together with
     * child tags, 40 dp when only child tags exist, and 0 when there are no tags.
     */
    private fun setListTopMargin(list: List<BannerBean>? = null) {
        var marginHeight = 0f
        // The && binds before ||, so this tests for a non-empty banner list or a non-empty
        // description.
        if (list != null && !list.isEmpty() || !StringUtils.isEmpty(description)) {
            if (childrenBean.isNotEmpty()) {
                marginHeight = 60f
            }
        } else {
            if (childrenBean.isNotEmpty()) {
                marginHeight = 40f
            }
        }
        val haveAllTextEmptyHeight = DensityUtils.dp2px(requireContext(), marginHeight)
        val binding = mBinding
        val params = binding.listView.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, haveAllTextEmptyHeight, 0, 0)
        binding.listView.layoutParams = params
    }

    private val childrenBean: MutableList<SectionDetailBean.ChildrenBean> = ArrayList()
    private var loading = false
    private var requestSeq = 0
    private var cursor = ""
    private var description = ""

    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_section
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.unbind()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * The first time the fragment becomes visible, data is loaded if it has not been yet; every
     * time it becomes visible a view counter is recorded for the section id.
     */
    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        if (isVisible) {
            if (!isInitData) {
                refreshData()
            }

            CommonApi.getInstance().recordCounter(sectionId, 40, "view"
            ) {
            }
        }
    }

    private var adIndex = 0

    private var adInterval = 20
    private var firstAdInterval = 5

    /**
     * 设置是否增加广告
     */
    fun setAddAD(addAd: Boolean, adPosId: String) {
        isAddAD = addAd
        this.adPosId = adPosId
    }

    /**
     * 载入广告
     */
    private fun addAD() {

        // Chooses the placement routine from the configured ad flow: 1 uses ADManage ad beans, 2
        // uses native ads from takeAdInfo; other values place nothing.
        if (!Env.isCloseAD() && isAddAD) {

            if (Env.configBean == null) {
                HstApplication.fetchConfig()
            } else {
                if (Env.configBean.adsConfigAndroid.adsInfoFlow == 1) {
                    //欢乐
                    addHrADInWorks()
                } else if (Env.configBean.adsConfigAndroid.adsInfoFlow == 2) {

                    //极光
                    addJgADInWorks()
                }
            }

        }
    }

    /**
     * Each batch of received native ads triggers another placement pass over the current list.
     */
    override fun onMyAdReceive(list: List<ADJgNativeAdInfo>?) {
        super.onMyAdReceive(list)
        addAD()
    }

    /**
     * Places native ads one at a time, recursing until a slot falls past the list end or no ad is
     * left. The first slot is at firstAdInterval and later ones are adInterval after the previous
     * ad, pushed past the last completely visible row so nothing moves on screen. Example:
     * firstAdInterval 5, adInterval 20, 12 items: an ad goes in at 5, the next slot is 25, and 25
     * >= 13 stops.
     */
    private fun addJgADInWorks() {
        var lastVisible = manager.findLastCompletelyVisibleItemPosition()
        var adPosition = adIndex + adInterval
        if (adIndex == 0) {
            adPosition = firstAdInterval
        }
        if (adPosition < lastVisible) {
            adPosition = lastVisible + 1
        }
        if (adPosition >= mWorksBeans.size) {
            return
        }
        // The preset first ad is used only for the first slot; after that, ads come from
        // takeAdInfo.
        if (ADManage.firstAd != null && adIndex == 0) {
            adIndex = adPosition
            val worksBean = WorksBean()
            worksBean.setFirstAd(ADManage.firstAd)
            mWorksBeans.add(index = adPosition, element = worksBean)

        } else {
            val bean = takeAdInfo() ?: return
            adIndex = adPosition
            val worksBean = WorksBean()
            worksBean.setJgADBean(bean)
            mWorksBeans.add(index = adPosition, element = worksBean)
        }
        workAdapter?.notifyItemRangeChanged(adPosition, mWorksBeans.size - adPosition - 1)

        addJgADInWorks()
    }

    /**
     * 添加欢乐广告
     */
    private fun addHrADInWorks() {
        var lastVisible = manager.findLastCompletelyVisibleItemPosition()
        var adPosition = adIndex + adInterval
        if (adIndex == 0) {
            adPosition = firstAdInterval
        }
        if (adPosition < lastVisible) {
            adPosition = lastVisible + 1
        }
        if (adPosition >= mWorksBeans.size) {
            return
        }
        if (ADManage.firstAd != null && adIndex == 0) {
            adIndex = adPosition
            val worksBean = WorksBean()
            worksBean.setFirstAd(ADManage.firstAd)
            mWorksBeans.add(index = adPosition, element = worksBean  )

        } else {
            val adBean = ADManage.getADAndRemove() ?: return
            adIndex = adPosition
            val worksBean = WorksBean()
            worksBean.setAdBean(adBean)
            mWorksBeans.add(index = adPosition, element = worksBean)
        }
        workAdapter?.notifyItemRangeChanged(adPosition, mWorksBeans.size - adPosition - 1)

        addHrADInWorks()
    }

    /**
     * Removes the list item that holds the closed native ad and shifts the items after it. The
     * loop breaks right after removing, because it must not keep iterating a list it has changed.
     */
    override fun onMyAdClose(adInfo: ADJgNativeAdInfo?) {
        super.onMyAdClose(adInfo)
        for ((index, value) in mWorksBeans.withIndex()) {
            if (value.jgADBean == null) {
                continue
            }
            if (value.jgADBean != adInfo) {
                continue
            }
            mWorksBeans.removeAt(index)
            workAdapter?.notifyItemRemoved(index)
            workAdapter?.notifyItemRangeChanged(index, mWorksBeans.size - index)
            break
        }
    }


    /**
     * 其他配置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initConfig(configBean: ConfigBean) {
        // Does nothing before initView has created the works adapter. For flow 2 it copies the
        // event's ad intervals into this fragment's own fields (gap plus one) and loads native ads
        // sized to the grid item width.
        workAdapter?.let {
            val itemWidth = it.itemWidth
            if (Env.configBean == null) {
                HstApplication.fetchConfig()
            } else {
                if (!Env.isCloseAD()) {
                    if (Env.configBean.adsConfigAndroid.adsInfoFlow == 2) {
                        //极光
                        adInterval =
                            configBean.adInterval + 1
                        firstAdInterval =
                            configBean.firstAdInterval
                        loadNativeAd(itemWidth, adPosId)
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adGetDataEvent(event: ADGetDataEvent) {
        // Only the visible page places newly fetched ads.
        if (isFragmentVisible()) {
            addAD()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWorksLayout(event: UpdateWorksLayoutEvent?) {
        // Reloads only when data has already been loaded once, so a hidden page that has never
        // loaded still waits for its first display.
        if (isInitData) {
            refreshData()
        }
    }

    companion object {

        /**
         * Stores the id, page name and section flag under the keys that initView and the rest of
         * the page read back from arguments.
         */
        fun newInstance(
            id: Long,
            pageName: String,
            isSection: Boolean = true
        ): SectionFragment {
            val fragment = SectionFragment()
            val bundle = Bundle()
            bundle.putLong("id", id)
            bundle.putString("PAGE_NAME", pageName)
            bundle.putBoolean("isSection", isSection)
            fragment.arguments = bundle
            return fragment
        }
    }

}
