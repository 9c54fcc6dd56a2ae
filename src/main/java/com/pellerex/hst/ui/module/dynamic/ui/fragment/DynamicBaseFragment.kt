/*
 * Shows a scrolling feed of DynamicBean posts held in DynamicBaseViewModel, optionally topped by a
 * banner row, with native ads spliced into the same list. Bundle arguments passed through
 * newInstance set the tab type, user, URL, search word, page index and extra query parameters on
 * the view model before the list is built. The view model reports each load through loadFinished,
 * and onDataChanged then updates the refresh layout and empty view, inserts ads and notifies the
 * adapter. Ads come either from ADManage or from the native ad callbacks, depending on adsInfoFlow
 * in the shared configuration, and their positions are tracked in the view model's lastAdIndex.
 */
package com.pellerex.hst.ui.module.dynamic.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.FragmentDynamicBaseBinding
import com.pellerex.hst.manage.ADManage
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.ConfigBean
import com.pellerex.hst.ui.common.event.ADGetDataEvent
import com.pellerex.hst.ui.module.dynamic.adapter.DynamicObserverAdapter
import com.pellerex.hst.ui.module.dynamic.bean.DynamicBean
import com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicBaseViewModel
import com.pellerex.hst.ui.module.home.adapter.BannerAdapter
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.ui.module.home.fragment.RecommendFragment
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CustomAliLayoutManager
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.ImpressionComputor
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.LogUtils
import com.pellerex.hst.util.RefreshUtil
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.StringUtils2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

class DynamicBaseFragment : BaseFragments<FragmentDynamicBaseBinding, DynamicBaseViewModel>() {


    companion object {

        /**
         * Bundle keys read in initView; the TAG_* values are the tab types stored under TAG.
         */
        const val TAG = "TAG"
        const val TAG_RECOMMEND = 1
        const val TAG_NEWEST = 2
        const val TAG_USER = 3
        const val TAG_OBSERVER = 4 //我关注的动态

        const val WORD = "WORD"  //搜索结果
        const val USER_ID = "USER_ID"
        const val URL = "URL"
        const val PAGE_NAME = "PAGE_NAME"
        const val INDEX = "INDEX"
        const val PARAMS_JSON = "PARAMS_JSON"

        /**
         * The bundle becomes the fragment arguments, so it must hold the keys above before
         * initView runs.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) =
            DynamicBaseFragment().apply {
                arguments = bundle
            }
    }

    override fun initViewModel(): DynamicBaseViewModel {
        return ViewModelProviders.of(this).get(DynamicBaseViewModel::class.java)
    }

    var tag: Int = 0
        set(value) {
            field = value
        }
    var isInitData = false
        set(value) {
            field = value
        }
    var isAddAD = false
    var isShowBanner: Boolean = false
        set(value) {
            field = value
        }
    var url = ""
    var word = ""
        set(value) {
            // only forwarded to the view model, the local value is not updated
            viewModel?.word = value
        }
    var enableRefresh = true
        set(value) {
            field = value
            binding?.refreshLayout?.setEnableRefresh(value)
        }
    var userId: Long = -1
    private var adPosId = ""
    private val banners = mutableListOf<BannerBean>()

    /**
     * Stores the ad flag and placement id; the view model's copy is refreshed again in initView,
     * so calling this before the view exists still takes effect.
     */
    fun setAddAD(isAddAD: Boolean, adPosId: String) {
        this.isAddAD = isAddAD
        this.adPosId = adPosId
        viewModel?.isAddAD = this.isAddAD
    }

    /**
     * Created on first access, which happens in initView after tag has been read from the
     * arguments, so the adapter receives the tab type from the bundle rather than the default 0.
     */
    val adapter by lazy {

        DynamicObserverAdapter(
            activity ?: throw NullPointerException(),
            viewModel.dynamicList, tag, pageName,
            LinearLayoutHelper()
        )


    }

    private val manager by lazy { CustomAliLayoutManager(requireContext()) }
    private val bannerAdapter by lazy {
        BannerAdapter(requireContext(), SingleLayoutHelper(), banners, "DYNAMIC_RECOMMEND_BANNER", pageName)
    }

    /**
     * The ad and argument setup runs before the list is built because the lazy adapter captures
     * tag and the view model list at that point.
     */
    override fun initView() {
        super.initView()
        viewModel?.isAddAD = isAddAD

        Env.configBean?.let {
            // One is added because the ad itself takes a slot: with a configured interval of 4,
            // the next ad lands 5 positions after the last one, leaving 4 posts between them.
            viewModel?.adInterval = it.adInterval + 1
            viewModel?.firstAdInterval = it.firstAdInterval
        }

        arguments?.run {

            if (!Env.isCloseAD() && isAddAD) {

                // Without a configuration the native ads are not requested here; initConfig starts
                // them once a ConfigBean event arrives.
                if (Env.configBean == null) {
                    HstApplication.fetchConfig()
                } else {

                    if (Env.configBean.adsConfigAndroid.adsInfoFlow == 2) {

                        loadNativeAd(
                            DensityUtils.dp2px(
                                requireContext(),
                                150f
                            ), adPosId
                        )
                    }

                }
            }

            tag = getInt(TAG)
            viewModel.userId = getLong(USER_ID, -1)
            viewModel.url = getString(URL, "")!!
            viewModel.word = getString(WORD, "")!!
            viewModel.page = getInt(INDEX, -1)
            viewModel.tag.set(tag)

            val json = getString(PARAMS_JSON)
            if (StringUtils2.isNotEmpty(json)) {
                // PARAMS_JSON is parsed as a flat string map; an empty or missing string leaves
                // params unchanged.
                viewModel.params =
                    JsonUtils.fromJson(json, MutableMap::class.java)
                            as Map<String, String>
            }


        }
        binding.let {
            it.refreshLayout.setEnableRefresh(enableRefresh)
            it.listView.layoutManager = manager
            // Banner first, feed second, so the banner occupies the top of the shared layout
            // manager.
            val adapters = LinkedList<DelegateAdapter.Adapter<*>>()


            if (isShowBanner) {
                adapters.add(bannerAdapter)
            }
            adapters.add(adapter)


            val delegateAdapter =
                DelegateAdapter(
                    manager,
                    false
                )
            delegateAdapter.setAdapters(adapters)
            it.listView.adapter = delegateAdapter
            ImpressionComputor(it.listView)
            closeDefaultAnimator(it.listView)

            // Loads in every case except a logged-out user on the followed-posts tab; only the
            // currently visible fragment loads here, and the others load later in
            // onVisibleChanged.
            if ((tag != TAG_OBSERVER && Env.noLogin()) || !Env.noLogin()) {
                if (userVisibleHint) {
                    viewModel.loadData()
                }
            }

            if (userVisibleHint) {
                requestBanners()

            }
            adapter.fragment = this

            if (!StringUtils2.isEmpty(word)) {
                binding.exceptionView.setEmptyTxt("没有找到“$word”相关的动态")
            }
        }
    }

    /**
     * Zeroing all durations and disabling change animations keeps notifyItemRangeChanged and
     * inserted ads from animating or flickering in place.
     */
    fun closeDefaultAnimator(rv: RecyclerView) {
        rv.itemAnimator?.addDuration = 0
        rv.itemAnimator?.changeDuration = 0
        rv.itemAnimator?.moveDuration = 0
        rv.itemAnimator?.removeDuration = 0
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            // onPageShow is delayed by 500 ms, while the refresh and load-more switches are
            // applied at once.
            RxTimer().timer(500) {
                viewModel.onPageShow()
            }
            // A view model flag overrides enableRefresh and turns off both pull-to-refresh and
            // load-more.
            if (viewModel.disableRefresh.get()) {
                binding.refreshLayout.setEnableRefresh(false)
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setEnableRefresh(enableRefresh)
                binding.refreshLayout.setEnableLoadMore(enableRefresh)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()

        viewModel.uiEvent.loadFinished.observe(this, Observer { it ->
            onDataChanged(it)
        })
        binding.exceptionView.setRetryClickListener(View.OnClickListener {
            binding.refreshLayout.autoRefresh()


        })


        // Only the tracking event with the clicked banner's id is sent here.
        bannerAdapter.setOnItemClickListener { banner, model, view, position ->
            val bean = banners.get(position)
            val map = HashMap<String, String>()

            map["id"] = bean.id.toString()
            BuriedPointUtil.onEvent(requireContext(), "xinchun", "dynamic-go", map)
        }



        // Switches the list between its shimmer placeholder and real content whenever showShimmer
        // changes.
        viewModel.showShimmer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if ((sender as ObservableBoolean).get()) {
                    binding.listView.showShimmerAdapter()
                } else {
                    binding.listView.hideShimmerAdapter()
                }
            }
        })

    }

    /**
     * Starts true so loadMore cannot fire before the first result arrives; onDataChanged clears
     * it.
     */
    private var loading = true
    /**
     * loadedCount is the number of items the last load appended; -1 takes the branch that only
     * finishes the refresh and shows the empty view when the list is empty.
     */
    private fun onDataChanged(loadedCount: Int?) {
        isInitData = true
        loading = false
        if (viewModel.noMoreData.get()) {
            binding.refreshLayout.setNoMoreData(true)
        }

        if (loadedCount == -1) {



            RefreshUtil.finishRefresh(binding.refreshLayout, true)
            if (viewModel.dynamicList.isNullOrEmpty()) {
                if (!StringUtils2.isEmpty(viewModel?.word)) {
                    binding.exceptionView.setEmptyTxt("没有找到“${viewModel?.word}”相关的动态")
                }
                binding.exceptionView.visibility = View.VISIBLE
                binding.exceptionView.showEmpty()

            }
        } else {
            binding.exceptionView.visibility = View.GONE
            // first is the index where the new items start, computed before ads are inserted; e.g.
            // a list of 30 after loading 10 gives first 20.
            var first = viewModel.dynamicList.size - loadedCount!!
            insertAds()
            // Measured after insertAds, so with two ads added to that list it becomes 32 - 10 = 22
            // and notifyItemRangeChanged(20, 12) runs; it is zero only when the whole list is the
            // new load with no ads, and then the full list is redrawn.
            var size = viewModel.dynamicList.size - loadedCount!!
            if (size == 0) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeChanged(first, viewModel.dynamicList.size - first)
            }
        }
    }

    /**
     * Covers fragments that were hidden during initView: on first showing they load data and
     * banners, except a logged-out user on the followed-posts tab.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            viewModel?.onPageShow()
            if (viewModel?.disableRefresh?.get() == true) {
                binding?.refreshLayout?.setEnableRefresh(false)
                binding?.refreshLayout?.setEnableLoadMore(false)
            } else {
                binding?.refreshLayout?.setEnableRefresh(enableRefresh)
                binding?.refreshLayout?.setEnableLoadMore(enableRefresh)
            }
            if (!isInitData) {

                if (Env.noLogin()) {
                    if (viewModel?.tag?.get() == TAG_OBSERVER) {
                        return
                    }
                }
                viewModel?.loadData()
                requestBanners()

            }


        }

    }

    /**
     * Jumps to the top and starts the refresh animation; the same logged-out followed-posts case
     * is skipped.
     */
    override fun fresh() {
        super.fresh()
        if (Env.noLogin()) {
            if (viewModel?.tag?.get() == TAG_OBSERVER) {
                return
            }
        }
        binding?.listView?.scrollToPosition(0)
        binding?.refreshLayout?.autoRefresh()
    }

    /**
     * Clearing lastId and the list makes the next loadData start from the beginning, and
     * isInitData false lets onVisibleChanged reload if the fragment is not visible now.
     */
    fun freshData() {

        viewModel?.apply {
            lastId = ""
            dynamicList.clear()
            adapter?.notifyDataSetChanged()
            isInitData = false
            if (userVisibleHint) {
                loadData()
            }
        }

    }

    /**
     * Triggers the next page when fewer than 5 items remain after position; e.g. 20 items at
     * position 16 leaves 4 and loads, while position 15 leaves 5 and does not.
     */
    fun loadMore(position: Int) {
        var adapterSize = adapter?.itemCount!!
        if (adapterSize == 0) {
            return
        }
        viewModel?.apply {
            if (!loading
                && !noMoreData.get()
                && (adapterSize - position) < 5
            ) {
                // A page of -1 means no INDEX was given, so it is left unchanged.
                if (page != -1) {
                    page += 1
                }
                // Set before the request so repeated scroll callbacks do not start a second load
                // until onDataChanged clears it.
                loading = true
                loadData()
            }

        }
    }


    /**
     * Chooses the ad source by adsInfoFlow: 1 uses ADManage ads, 2 uses native ads; with no
     * configuration it only requests one.
     */
    private fun insertAds() {
        if (Env.isCloseAD() || !isAddAD) return
        if (Env.configBean == null) {
            HstApplication.fetchConfig()

        } else {

            if (Env.configBean.adsConfigAndroid.adsInfoFlow == 1) {
                insertHrAd()
            } else if (Env.configBean.adsConfigAndroid.adsInfoFlow == 2) {
                insertJgAd()   //极光
            }
        }
    }

    /**
     * Places native ads one at a time and calls itself until the target index passes the end of
     * the list or takeAdInfo returns null. With lastAdIndex 0 and firstAdInterval 3, the first ad
     * goes to 3, or to 6 if item 5 is the last visible one, so an ad never appears above what the
     * user already sees.
     */
    private fun insertJgAd() {


        var lastVisibleItemPosition = manager.findLastVisibleItemPosition()

        var index = viewModel.lastAdIndex + viewModel.adInterval

        // A lastAdIndex of 0 means no ad has been placed yet, so the first-ad offset is used
        // instead of the interval.
        if (viewModel.lastAdIndex == 0) {

            index = viewModel.firstAdInterval
        }
        if (index < lastVisibleItemPosition) {
            index = lastVisibleItemPosition + 1
        }

        // Stopping here before takeAdInfo leaves the ad available for the next page.
        if (index >= viewModel.dynamicList.size) {
            return
        }
        var adBean = takeAdInfo() ?: return

        viewModel.lastAdIndex = index
        LogUtils.log("adToIndex=" + index)
        val bean = DynamicBean()
        bean.jgADBean = adBean

        viewModel.dynamicList.add(index, bean)
        insertJgAd()
    }

    /**
     * Newly received native ads are placed at once into the current list.
     */
    override fun onMyAdReceive(adInfoList: List<ADJgNativeAdInfo?>?) {
        super.onMyAdReceive(adInfoList)
        insertAds()
    }

    /**
     * Removes only the list entry holding this exact ad object, compared by reference, then
     * refreshes positions after it so later items rebind with their new indices.
     */
    override fun onMyAdClose(adJgNativeAdInfo: ADJgNativeAdInfo) {
        super.onMyAdClose(adJgNativeAdInfo)
        val total = viewModel.dynamicList.size
        for (index in 0 until total) {
            val feedItem = viewModel.dynamicList[index]
            if (feedItem.jgADBean != null && feedItem.jgADBean === adJgNativeAdInfo) {
                viewModel.dynamicList.removeAt(index)
                adapter?.notifyItemRemoved(index)
                adapter?.notifyItemRangeChanged(index, viewModel.dynamicList.size - index)
                return
            }
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Ads are only inserted into the visible fragment; a hidden one gets them on its next load
     * through onDataChanged.
     */
    public fun adGetDataEvent(event: ADGetDataEvent) {
        if (userVisibleHint) {
            insertAds()
        }

    }

    /**
     * Same placement rules as insertJgAd, but it takes ads from ADManage and stores them in
     * adBean; the recursion ends when ADManage returns null or the index passes the end.
     */
    private fun insertHrAd() {

        var lastVisibleItemPosition = manager.findLastVisibleItemPosition()

        var index = viewModel.lastAdIndex + viewModel.adInterval

        if (viewModel.lastAdIndex == 0) {

            index = viewModel.firstAdInterval
        }
        if (index < lastVisibleItemPosition) {
            index = lastVisibleItemPosition + 1
        }
        if (index >= viewModel.dynamicList.size) {
            return
        }



        var adBean = ADManage.getADAndRemove() ?: return
        viewModel.lastAdIndex = index
        val bean = DynamicBean()
        bean.adBean = adBean

        viewModel.dynamicList.add(index, bean)
        insertHrAd()
    }


    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Handles the configuration arriving after initView found none, starting native ad loading
     * when the info-flow mode is 2.
     */
    public fun initConfig(config: ConfigBean) {
        if (!Env.isCloseAD() && isAddAD) {
            if (config.adsConfigAndroid.adsInfoFlow == 2) {
                loadNativeAd(
                    DensityUtils.dp2px(
                        requireContext(),
                        150f
                    ), adPosId
                )

            }
        }
    }


    /**
     * Banners are requested only when isShowBanner is set, which must happen before initView for
     * the banner adapter to be in the list.
     */
    private fun requestBanners() {
        if (!isShowBanner) {
            return
        }
        CommonApi.getInstance().getLayouts(

            arrayOf("DYNAMIC_RECOMMEND_BANNER")

        ) {

            onBannerDataLoaded(it)

        }
    }

    /**
     * A missing or empty banner list leaves the current banners in place; otherwise they are fully
     * replaced and the exception view is pushed 200 dp down.
     */
    private fun onBannerDataLoaded(layouts: JSONObject) {
        var array = JsonUtils.fromJson(
            layouts.optString("DYNAMIC_RECOMMEND_BANNER"),
            object : TypeToken<ArrayList<BannerBean>>() {}.type

        ) as MutableList<BannerBean>?
        if (!array.isNullOrEmpty()) {
            if (banners.size > 0) {
                bannerAdapter.notifyItemRangeRemoved(0, banners.size)
                banners.clear()
            }
            banners.addAll(array)
            bannerAdapter.notifyDataSetChanged()
            binding?.exceptionView?.apply {
                val p = layoutParams as FrameLayout.LayoutParams
                p.setMargins(0, DensityUtils.dp2px(requireContext(), 200f), 0, 0)
                layoutParams = p

            }

        }


        // Parsed from the same response and appended to the list shared through
        // RecommendFragment.list.
        val workDetailMiddleAds = JsonUtils.fromJson(
            layouts.optString("WORK_DETAIL_MIDDLE_AD"),
            object : TypeToken<ArrayList<BannerBean>>() {}.type

        ) as MutableList<BannerBean>?

        workDetailMiddleAds?.let { RecommendFragment.list.addAll(it) }


    }

    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_dynamic_base

    override fun initVariableId() = BR.viewModel

}
