/*
 * Builds a home feed screen from three stacked sections: a banner row, a hint row and a staggered
 * grid of works. A single DelegateAdapter joins them, and the works list itself is owned by
 * RecommendWorksManager. initView creates the adapters, initEvent wires scrolling,
 * pull-to-refresh, a change callback on that shared list and the load result observers, and
 * initData starts the first refresh. Every insert or change in the works list runs
 * notifyItemRangeChanged, which may slot an ad item into the list, update the refresh footer and
 * schedule a one-time guide overlay. After scrolling stops, an RxTimer reports the ids of visible
 * works not yet reported, and EventBus events trigger refreshes or ad placement.
 */
package com.pellerex.hst.ui.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.api.bean.RefreshRecommendEvent
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.FragmentRecommendBinding
import com.pellerex.hst.manage.ADManage
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.ui.common.activity.MainActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.ConfigBean
import com.pellerex.hst.ui.common.event.ADGetDataEvent
import com.pellerex.hst.ui.common.event.UpdateWorksLayoutEvent
import com.pellerex.hst.ui.module.home.adapter.BannerAdapter
import com.pellerex.hst.ui.module.home.adapter.LayoutWorksHintAdapter
import com.pellerex.hst.ui.module.home.adapter.RecommendWorkAdapter
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.ui.module.home.fragment.manager.RecommendWorksManager
import com.pellerex.hst.ui.widget.MinGuideView
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.CustomAliLayoutManager
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.ImpressionComputor
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.LogUtils
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.ScreenUtils
import com.pellerex.hst.util.ViewUtil
import com.pellerex.hst.util.wallpager.system.RomUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendFragment : BaseFragments<FragmentRecommendBinding, BaseViewModel<*>>(),
    RxTimer.RxAction {

    companion object {
        /**
         * Filled from the WORK_DETAIL_MIDDLE_AD layout in getBannerData. Living in the companion,
         * it is shared by every instance and is cleared on each fetch, even when that layout
         * parses to null.
         */
        var list: ArrayList<BannerBean> = ArrayList()
    }
    /**
     * Index of the last attached child, written by action just before counter runs. It is -1 when
     * the list has no children, which makes counter return at once.
     */
    private var bottomPosition: Int = 0
    /**
     * Start of the child index range that counter scans. Nothing in this class assigns it, so the
     * scan begins at the first attached child.
     */
    private var topPosition: Int = 0
    /**
     * Nullable because config events, ad close and list changes all touch it through safe calls,
     * so they do nothing before initView has created it.
     */
    private var workAdapter: RecommendWorkAdapter? = null
    /**
     * Backing list handed to mBannerAdapter; getBannerData edits it in place and then sends the
     * matching range notifications.
     */
    private val banners: MutableList<BannerBean> = ArrayList() // 轮播图数据


    /**
     * 作品相关布局适配
     */
    private val manager by lazy { CustomAliLayoutManager(requireContext()) }
    /**
     * Lazy so requireContext is only called once the fragment is attached; it shares the banners
     * list rather than copying it.
     */
    private val mBannerAdapter by lazy { BannerAdapter(requireContext(), SingleLayoutHelper(), banners, "INDEX_RECOMMEND_BANNER", getPageName()) }
    private val layoutWorksHintAdapter by lazy { LayoutWorksHintAdapter(requireContext(), SingleLayoutHelper()) }
    private var builderGuideView: MinGuideView? = null
    /**
     * Kept so the callback can be detached from the shared works list. The list comes from
     * RecommendWorksManager, not from this fragment, so without removal in initEvent and onDestroy
     * a stale callback would keep calling into an old fragment.
     */
    private var worksListCallback: ObservableList.OnListChangedCallback<ObservableArrayList<WorksBean>>? = null

    override fun initView() {
        if (activity == null) return
        // The isRegistered check lets initView run again without EventBus throwing on a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val viewBinding = binding ?: return
        context ?: return

       val configBean = Env.configBean
        configBean?.let {
            // The interval is stored one above the configured value because the ad helpers add it
            // to the last ad index. With adInterval 5 and the last ad at index 4, the next ad goes
            // to index 10, leaving five works between them.
            RecommendWorksManager.setAdInterval(it.adInterval+1)
            RecommendWorksManager.setFirstAdInterval(it.firstAdInterval)
        }
        AppSdkInitializer.disableItemAnimations(viewBinding.listView)
        val delegateAdapter = DelegateAdapter(manager, false)
        viewBinding.listView.layoutManager = manager
        viewBinding.listView.adapter = delegateAdapter
        ImpressionComputor(viewBinding.listView)
        val WORK_SHOW_LAYOUT = 2
        // Sections are laid out in the order the adapters are added: banner first, then the hint
        // row, then the works grid.
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        adapters.add(mBannerAdapter)
        adapters.add(layoutWorksHintAdapter)
        // Two columns unless half the reported screen width is above 750. A width of 1080 gives
        // 540 and two columns; a width of 1600 gives 800 and three.
        val col = if (activity == null || ScreenUtils.getScreenWidth(activity) / 2 <= 750) WORK_SHOW_LAYOUT else 3
        val gridLayoutHelper = StaggeredGridLayoutHelper(col, 0)
        // Left, top, right and bottom margins of 10, 4, 9 and 0 dp around the whole grid,
        // converted to pixels.
        gridLayoutHelper.setMargin(
            DensityUtils.dip2px(context, 10f),
            DensityUtils.dip2px(context, 4f),
            DensityUtils.dip2px(context, 9f),
            0
        )
        // The adapter gets the manager's live works list, so the change callback registered in
        // initEvent is what tells it about new items. The trailing lambda lets it ask
        // RecommendWorksManager for the next page.
        workAdapter = RecommendWorkAdapter(activity, gridLayoutHelper, RecommendWorksManager.getWorksList(), getPageName()
        ) { RecommendWorksManager.loadMore()
        }
        workAdapter?.let {
            val itemWidth = it.itemWidth
            // Native ads are requested here only once config is known, ads are on and the
            // info-flow setting is 2. initConfig performs the same step when a ConfigBean event
            // arrives.
            if (Env.configBean == null){
                HstApplication.fetchConfig()
            } else if (!Env.isCloseAD() && !Env.isCloseAD() && Env.configBean.adsConfigAndroid.adsInfoFlow == 2) {
                val posId = "YOUR_JG_NATIVE_AD_POS_ID"
                loadNativeAd(itemWidth,posId)
            }
        }
        workAdapter?.setHasLabel(true)
        workAdapter?.let { adapters.add(it) }
        workAdapter?.setLongClickEnabled(true)

        // The position check drops stale indexes. A full notify is sent here because removals
        // reach only the callback's empty onItemRangeRemoved. An emptied list switches on the
        // exception view.
        workAdapter?.setDeleteListener { position ->
            if (position >= RecommendWorksManager.getWorksList().size) return@setDeleteListener
            RecommendWorksManager.getWorksList().removeAt(position)
            workAdapter?.notifyDataSetChanged()
            if (RecommendWorksManager.getWorksList().isEmpty()) viewBinding.exception.visibility =
                View.VISIBLE
        }
        delegateAdapter.setAdapters(adapters)
        // The shimmer placeholder stays until data arrives: it is hidden when a change starts at
        // position 0, or when the first page fails to load.
        viewBinding.listView.showShimmerAdapter()
    }

    override fun initData() {
        refreshData()

    }

    /**
     * autoRefresh starts the refresh animation and ends in the onRefresh handler set in initEvent.
     */
    override fun fresh() {
        binding?.refreshLayout?.autoRefresh()
    }

    override fun initEvent() {
        val viewBinding = binding ?: return
        viewBinding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Leaving the list idle for one second starts the impression timer, and starting a
                // drag cancels it, so works passed mid-scroll are not reported.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> startTimer(1000L)
                    RecyclerView.SCROLL_STATE_DRAGGING -> stopTimer()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only drags move the tab bar. Scrolling back toward the top (dy below zero)
                // passes true; scrolling down passes false.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (activity is MainActivity) {
                        (activity as MainActivity).changeTabShow(dy < 0 )
                    }
                }
            }
        })

        viewBinding.exception.setRetryClickListener { refreshData() }
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Loads more only while ids remain beyond the pages already shown. At page 2 with
                // a page size of 20, at least 41 ids are needed.
                if (RecommendWorksManager.getIdList().size >= RecommendWorksManager.getPage() * RecommendWorksManager.getPageSize() + 1) {
                    RecommendWorksManager.loadMore()
                }

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the last ad index makes the next ad use the first-ad interval instead
                // of following on from the old list.
                RecommendWorksManager.setLastAdIndex(0)
                //当前二次请求列表的总数量已缓存的需要显示手机上的数量是否大于或=一页,那么还是取那二次请求的数据
                if (RecommendWorksManager.isCacheValid() && RecommendWorksManager.getCachedIds().size >= RecommendWorksManager.getCacheThreshold()) {
                    if (RecommendWorksManager.getWorksList().size > 0) {
                        workAdapter?.notifyItemRangeRemoved(0, RecommendWorksManager.getWorksList().size)
                        RecommendWorksManager.getWorksList().clear()
                    }
                    RecommendWorksManager.getIdList().clear()
                    RecommendWorksManager.getIdList().addAll(RecommendWorksManager.getCachedIds())
                    RecommendWorksManager.setLoadIndex(0)
                    RecommendWorksManager.setRequestCount(0)
                    binding?.listView?.showShimmerAdapter()
                    RecommendWorksManager.loadMore()
                } else {
                    // Otherwise a full refresh runs, with request count 0 when some cached ids
                    // remain and 20 when none do.
                    if (RecommendWorksManager.isCacheValid() && RecommendWorksManager.getCachedIds().size > 0) {
                        RecommendWorksManager.setRequestCount(0)
                    } else {
                        RecommendWorksManager.setRequestCount(20)
                    }
                    refreshData()
                }

            }
        })
        val worksList = RecommendWorksManager.getWorksList()
        val callback = object :
            ObservableList.OnListChangedCallback<ObservableArrayList<WorksBean>>() {

            override fun onChanged(sender: ObservableArrayList<WorksBean>) {
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<WorksBean>,
                positionStart: Int,
                itemCount: Int
            ) {
                // Changes and inserts both end in the fragment's notifyItemRangeChanged, which is
                // where ads are placed and the footer is updated.
                this@RecommendFragment.notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<WorksBean>,
                positionStart: Int,
                itemCount: Int
            ) {
                // Once the list is longer than the adapter's labelPosition, a full notify is sent;
                // otherwise only the inserted range is notified. With labelPosition 10, growing
                // from 8 to 12 items triggers notifyDataSetChanged.
                workAdapter?.let { if (sender.size > it.labelPosition) it.notifyDataSetChanged() else it.notifyItemRangeInserted(positionStart, itemCount) }
                this@RecommendFragment.notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<WorksBean>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<WorksBean>,
                positionStart: Int,
                itemCount: Int
            ) {
            }

        }
        // Any earlier callback is removed first, so calling initEvent again never leaves two
        // callbacks reacting to one change.
        worksListCallback?.let { worksList.removeOnListChangedCallback(it) }
        worksListCallback = callback
        worksList.addOnListChangedCallback(callback)
        RecommendWorksManager.getLoadFailedEvent().observe(this, {
            binding?.apply {
                // The shimmer is hidden only for a failed first page. The error view appears only
                // if there is nothing to show, so loaded works stay visible after a later page
                // fails.
                if (RecommendWorksManager.getPage() == 0) listView.hideShimmerAdapter()
                AppSdkInitializer.finishRefreshOrLoad(refreshLayout, true)
                if (RecommendWorksManager.getWorksList().isEmpty()) exception.showError()
                workAdapter?.setLoading(false)
            }
        })
        RecommendWorksManager.getLoadSuccessEvent().observe(this, {
            workAdapter?.setLoading(false)
            binding?.apply {
                // No more data once the next page would reach past the ids. At page 1 with page
                // size 20 and 40 ids, 40 >= 40 marks the end.
                refreshLayout.setNoMoreData((RecommendWorksManager.getPage() + 1) * RecommendWorksManager.getPageSize() >= RecommendWorksManager.getIdList().size)
                AppSdkInitializer.finishRefreshOrLoad(refreshLayout, true)
                if (RecommendWorksManager.getWorksList().isEmpty()) {
                    exception.showEmpty()
                } else exception.visibility = View.GONE
            }
        })
        mBannerAdapter.setOnItemClickListener { banner, model, view, position ->
            val map: MutableMap<String, String> = HashMap()
            // Reports the clicked banner's id, read from banners by position, to the analytics
            // call.
            map["id"] = banners[position].id.toString()
            BuriedPointUtil.onEvent(requireContext(), "xinchun", "home-go", map)
        }
    }





    /**
     * 轮播图数据加入得到的占位数据流格式
     */
    private fun getBannerData() {
        // Fetches both layouts in one call: the first replaces the banners and the second refills
        // the companion list.
        CommonApi.getInstance().getLayouts(arrayOf("INDEX_RECOMMEND_BANNER", "WORK_DETAIL_MIDDLE_AD")) { data ->
            val list = JsonUtils.fromJson<ArrayList<BannerBean>>(
                data.optString("INDEX_RECOMMEND_BANNER"),
                object : TypeToken<ArrayList<BannerBean?>?>() {}.type
            )
            // An empty or unparsable banner result leaves the current banners in place. Otherwise
            // the old range is reported removed before clearing, and the new range inserted after
            // adding.
            if (list != null && list.isNotEmpty()) {
                if (banners.size > 0) {
                    mBannerAdapter.notifyItemRangeRemoved(0, banners.size)
                    banners.clear()
                }
                banners.addAll(list)
                mBannerAdapter.notifyItemRangeInserted(0, banners.size)
            }

            val adList = JsonUtils.fromJson<ArrayList<BannerBean>>(
                data.optString("WORK_DETAIL_MIDDLE_AD"),
                object : TypeToken<ArrayList<BannerBean?>?>() {}.type
            )
            Companion.list.clear()
            if (adList != null) Companion.list.addAll(adList)
        }
    }

    /**
     * 报表上报首页曝光列表
     */
    private fun counter() {
        if (bottomPosition < 0) return
        val visibleIds: MutableList<Long> = java.util.ArrayList()
        val listView = binding!!.listView
        // The indexes are positions among attached child views, not adapter positions. The break
        // covers children detached since bottomPosition was read.
        for (i in topPosition..bottomPosition) {
            if (i >= listView.childCount) break
            if (ViewUtil.viewIsVisible(listView.getChildAt(i), listView) == true){
                val child = listView.getChildAt(i)
                if (child != null && ViewUtil.getSectionIsVisible(child))
                {
                    // Children without an object_id tag, and ids already reported, are skipped.
                    val objectId: Long? = child.getTag(R.id.object_id) as Long?
                    if (objectId != null && !submitted.contains(objectId)) {
                        visibleIds.add(objectId)
                    }
                }
            }

        }
        if (visibleIds.isEmpty()) return


        LogUtils.log("rids=" + JsonUtils.toJson(visibleIds))

        //这里时间优化只保留最新1000条
        if (submitted.size + visibleIds.size > 1000) {
            val iterator = submitted.iterator()
            for (i in 1..visibleIds.size) {
                iterator.next()
                iterator.remove()
            }
        }
        submitted.addAll(visibleIds)
        // Reported ids are also removed from the manager's cached id set, so a refresh served from
        // that cache does not bring back works already seen.
        val set = RecommendWorksManager.getCachedIds()
        set.removeAll(visibleIds)
        // Reported with type 1 under the recommend_show tag; the response is ignored.
        CommonApi.getInstance().uploadShowIds(visibleIds.toMutableList(), 1, "recommend_show") { data -> }
    }

    override fun onDestroy() {
        super.onDestroy()
        worksListCallback?.let { RecommendWorksManager.getWorksList().removeOnListChangedCallback(it) }
        worksListCallback = null
        binding?.unbind()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_recommend
    }

    /**
     * One timer drives impression counting. startTimer only arms it when it reports disposed, so
     * repeated idle events never stack several pending runs.
     */
    private var timer: RxTimer? = RxTimer()
    /**
     * A LinkedHashSet keeps insertion order, which counter relies on to trim the oldest reported
     * ids first.
     */
    private val submitted = LinkedHashSet<Long>()
    private var hasNext = true

    fun startTimer(time: Long) {
        if (timer?.isDisposed() == true) {
            // Large screens wait twice as long, so an idle delay of 1000 ms becomes 2000 ms.
            if (RomUtil.isLargeScreen(context)) timer?.timer(time * 2, this) else
            timer?.timer(time, this)
        }
    }

    fun stopTimer() {
        timer?.cancel()
    }

    override fun action(number: Long) {
        // The last child index is read when the timer fires, since the set of attached children
        // changes while scrolling.
        bottomPosition = binding!!.listView.getChildCount() - 1
        this.counter()
    }

    override fun getPageName(): String {
        return "主页/推荐"
    }

    /**
     * Resets the load position, shows the shimmer, refreshes works through the manager and reloads
     * banners. Results come back through the list callback and the load observers.
     */
    private fun refreshData() {
        RecommendWorksManager.setLoadIndex(0)
        binding?.listView?.showShimmerAdapter()
        RecommendWorksManager.refresh()
        getBannerData()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRecommend(event: RefreshRecommendEvent?) {
        // Clearing the cached ids and setting request count 20 means the next pull-to-refresh
        // takes the full-refresh path instead of reusing the cache.
        RecommendWorksManager.getCachedIds().clear()
        RecommendWorksManager.setRequestCount(20)
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWorksLayout(event: UpdateWorksLayoutEvent?) {
        refreshData()
    }


    /**
     * Wraps an image resource in a wrap-content ImageView and pairs it with the target view,
     * direction and shape for MinGuideView. It never returns null, which the caller's !! relies
     * on.
     */
    private fun produceGuide(
        targetView: View,
        res: Int,
        direction: MinGuideView.Direction,
        myShape: MinGuideView.MyShape,
        isCenter: Boolean
    ): MinGuideView.GuideParam? {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val imageView = ImageView(requireContext())
        imageView.setImageResource(res)
        imageView.setLayoutParams(params)
        return MinGuideView.GuideParam(targetView, imageView, direction, myShape, isCenter)
    }
    /**
     * Becoming visible schedules the guide after 500 ms; becoming hidden hides a guide already on
     * screen.
     */
    var parentIsVisible: Boolean = false
        set(value){
            field = value
            if (value){
                showGuide(500)
            }else{
                //当前父布局不可见，隐藏引导层
                builderGuideView?.hide()
            }
        }

    /**
     * Shows nothing when the list is empty, the fragment or its parent is hidden, or the home
     * guide flag is already set (dismissing the guide sets it). In that case it re-enables
     * scrolling and refresh; otherwise it locks both and shows the guide after the delay.
     */
    private fun showGuide(time: Long) {
        if (binding == null || RecommendWorksManager.getWorksList().size == 0 || !parentIsVisible || AppSettings.getInstance()
                .isShowHomeGuide() || !userVisibleHint
        ) {
            binding?.listView?.setScrollEnabled(true)
            binding?.refreshLayout?.setEnableRefresh( true)
           return
        }
        binding?.listView?.setScrollEnabled(false)
        binding?.refreshLayout?.setEnableRefresh(false)
        RxTimer().timer(time, RxTimer.RxAction { this.showGuide() })
    }

    /**
     * Repeats every check after the delay, since state may have changed meanwhile, and also
     * requires this fragment's activity to be on top of the stack.
     */
    private fun showGuide() {
        if (binding == null || RecommendWorksManager.getWorksList().size == 0 || !parentIsVisible || AppSettings.getInstance()
                .isShowHomeGuide() || !userVisibleHint ||
            ActivityStackManager.getInstance().topActivity !== activity
        ) {
            binding?.listView?.setScrollEnabled(true)
            binding?.refreshLayout?.setEnableRefresh(true)
            return
        }
        // The guide points at the third attached child; with fewer children nothing is shown.
        val guideTarget: View = binding!!.listView.getChildAt(2) ?: return
        binding?.listView?.setScrollEnabled(false)
        binding?.refreshLayout?.setEnableRefresh(false)
        val guideParam: MinGuideView.GuideParam =
            produceGuide(
                guideTarget,
                R.mipmap.pic_guide05,
                MinGuideView.Direction.TOP,
                MinGuideView.MyShape.RECTANGULAR,
                false
            )!!
        guideParam.setPadding(10)
        // The builder runs once and the view is reused. Dismissing it sets the flag that stops
        // later calls, and unlocks scrolling and refresh.
        if (builderGuideView == null) builderGuideView = MinGuideView.Builder.newInstance(requireContext()).setCancelable(true)
            .setOnDismissListener(MinGuideView.OnDismissListener {
                AppSettings.getInstance().setShowHomeGuide(true)
                binding?.apply {
                    listView.setScrollEnabled(true)
                    refreshLayout.setEnableRefresh(true)
                }
            }).setRadius(18).setGuideParams(arrayOf(guideParam))
            .setOffset(0, 10).setMargin(0, CommonUtils.getScreenHeight(
                requireContext()) / 10).build()
        if (userVisibleHint) builderGuideView?.show() else builderGuideView?.hide()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page turns visible the guide is tried at once; turning invisible hides it.
        if (isVisibleToUser) showGuide(0) else builderGuideView?.hide() //当前页面不可见，隐藏引导层
    }

    private fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        LogUtils.log("size=" + RecommendWorksManager.getWorksList().size + ",positionStart=" + positionStart + ",itemCount=" + itemCount)

        // Inserting an ad adds to the works list, which fires the insert callback and re-enters
        // this method. One change can therefore place several ads in turn, until an index passes
        // the list end or no ad is left.
        addAD()

        // The impression timer and the guide are only started during the first two pages.
        if (RecommendWorksManager.getPage() == 0 || RecommendWorksManager.getPage() == 1) {
            startTimer(500L)
        }
        if (RecommendWorksManager.getPage() == 0|| RecommendWorksManager.getPage() == 1) {
            showGuide(500)
        }

        workAdapter?.setLoading(false)
        workAdapter?.notifyItemRangeChanged(positionStart, itemCount)
        binding?.apply {
            // The shimmer goes away once data is written from position 0, meaning a fresh first
            // page.
            if (positionStart == 0) listView.hideShimmerAdapter()
            refreshLayout.setNoMoreData((RecommendWorksManager.getPage() + 1) * RecommendWorksManager.getPageSize() >= RecommendWorksManager.getIdList().size)
            AppSdkInitializer.finishRefreshOrLoad(refreshLayout, true)
            if (RecommendWorksManager.getWorksList().isEmpty()) {
                exception.showEmpty()
            } else exception.visibility = View.GONE
        }
    }

    /**
     * Ads are placed only when they are not closed and config exists. Info-flow 1 uses ads from
     * ADManage, 2 uses native ad infos, and any other value places nothing.
     */
    private fun addAD() {
        if (Env.isCloseAD()){
            return
        }
        if (Env.configBean == null){
            HstApplication.fetchConfig()
            return
        }
        if (Env.configBean.adsConfigAndroid.adsInfoFlow == 1) {
            addHrADInWorks()

        } else if (Env.configBean.adsConfigAndroid.adsInfoFlow == 2) {
            addJgADInWorks()

        }
    }

    override fun onMyAdReceive(adInfoList: MutableList<ADJgNativeAdInfo>?) {
        super.onMyAdReceive(adInfoList)
        // Newly received native ads get a chance to fill a slot right away.
        addAD()
    }

    private fun addJgADInWorks() {
        // Computes the next ad index: the first ad uses the first-ad interval, and later ones the
        // last ad index plus the interval.
        val lastVisibleItemPosition: Int = manager.findLastCompletelyVisibleItemPosition()
        val list= RecommendWorksManager.getWorksList()
        val lastAdIndex= RecommendWorksManager.getLastAdIndex()
        var adIndex= RecommendWorksManager.getAdInterval()+ lastAdIndex
        if (lastAdIndex==0){
            adIndex= RecommendWorksManager.getFirstAdInterval()
        }
        // 如果当前的指数小于当前最小可视位，说明后面过来了，位置需要修改到视野范围之后
        if (adIndex < lastVisibleItemPosition){
            adIndex = lastVisibleItemPosition+1
        }
        // 要插入的列表在未来需要到如的时候，取消本次请求，不然会崩溃
        if (adIndex >= list.size) {
            return
        }
        // A last ad index of 0 marks that no ad is placed yet, and ADManage.firstAd, when present,
        // takes that first slot.
        if (ADManage.firstAd!=null &&  RecommendWorksManager.getLastAdIndex()== 0) {
            RecommendWorksManager.setLastAdIndex(adIndex)
            list.add(adIndex, WorksBean().apply { setFirstAd(
                ADManage.firstAd
            ) })
            return
        }
        // Without a native ad info nothing is inserted and the last ad index stays unchanged, so
        // the same slot is tried next time.
        val jgNativeAdInfo = takeAdInfo()?:return
        RecommendWorksManager.setLastAdIndex(adIndex)
        list.add(adIndex, WorksBean().apply { setJgADBean(jgNativeAdInfo) })
    }

    private fun addHrADInWorks() {
        // Same placement rules as addJgADInWorks; only the ad source differs, taking and removing
        // one ad from ADManage.
        val lastVisibleItemPosition: Int = manager.findLastCompletelyVisibleItemPosition()
        val list= RecommendWorksManager.getWorksList()
        val lastAdIndex= RecommendWorksManager.getLastAdIndex()
        var adIndex= RecommendWorksManager.getAdInterval()+ lastAdIndex
        if (lastAdIndex==0){
            adIndex= RecommendWorksManager.getFirstAdInterval()
        }
        // 如果当前的指数小于当前最小可视位，说明后面过来了，位置需要修改到视野范围之后
        if (adIndex < lastVisibleItemPosition){
            adIndex = lastVisibleItemPosition+1
        }
        // 要插入的列表在未来需要到如的时候，取消本次请求，不然会崩溃
        if (adIndex >= list.size) {
            return
        }
        if (ADManage.firstAd!=null &&  RecommendWorksManager.getLastAdIndex()== 0) {
            RecommendWorksManager.setLastAdIndex(adIndex)
            list.add(adIndex, WorksBean().apply { setFirstAd(
                ADManage.firstAd
            ) })
            return
        }
        val adBean = ADManage.getADAndRemove()?:return
        RecommendWorksManager.setLastAdIndex(adIndex)
        list.add(adIndex, WorksBean().apply { setAdBean(adBean) })
    }

    override fun onMyAdClose(adJgNativeAdInfo: ADJgNativeAdInfo?) {
        super.onMyAdClose(adJgNativeAdInfo)
        var i = 0
        for (o in RecommendWorksManager.getWorksList()) {
            // The match is removed and the loop stops at once, so the list is never iterated after
            // being modified. A full notify replaces the single removal once the list is at least
            // labelPosition long.
            if (o.jgADBean != null && o.jgADBean == adJgNativeAdInfo) {
                RecommendWorksManager.getWorksList().removeAt(i)
                workAdapter?.let { if (RecommendWorksManager.getWorksList().size >= it.labelPosition) it.notifyDataSetChanged() else it.notifyItemRemoved(i) }
                break
            }
            i++
        }

    }

    /**
     * Uses intervals from the event's config, not from Env.configBean. It only updates them and
     * requests native ads when ads are on and the info-flow setting is 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initConfig(configBean: ConfigBean) {
        workAdapter?.let {
            val itemWidth = it.itemWidth
            if (Env.configBean == null){
                HstApplication.fetchConfig()
            }else {
               if (Env.isCloseAD())return
                if (Env.configBean.adsConfigAndroid.adsInfoFlow == 2) {
                    RecommendWorksManager.setAdInterval(configBean.adInterval+1)
                    RecommendWorksManager.setFirstAdInterval(configBean.firstAdInterval)
                    val posId = "YOUR_JG_NATIVE_AD_POS_ID"
                    loadNativeAd(itemWidth,posId)

                }
            }
        }

    }

   @Subscribe(threadMode = ThreadMode.MAIN)
    fun adGetDataEvent(event: ADGetDataEvent) {
        // Ads reported ready are only placed while this fragment is visible.
        if (isFragmentVisible()) {
            addAD()
        }
    }


}
