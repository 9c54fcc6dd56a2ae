/*
 * Shows a home tab that, after a short timer, asks the server whether the user follows anyone. It
 * then shows one of two lists: a two-column staggered feed of followed works with a horizontal row
 * of recommended painters above it, or a list of painters not yet followed. The shared flag
 * hasObserve decides which list is visible, which request runs and which page counter updateIndex
 * moves. Pull-to-refresh, load-more and EventBus events all lead back into getData, switchView or
 * checkData. Dragging either list tells MainActivity whether to show its tabs.
 */
package com.pellerex.hst.ui.module.home.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.FragmentObserveBinding
import com.pellerex.hst.ui.common.activity.MainActivity
import com.pellerex.hst.ui.common.activity.WorkDetailActivity
import com.pellerex.hst.ui.common.adapter.ObserveUserAdapter
import com.pellerex.hst.ui.common.event.HasObserveEvent
import com.pellerex.hst.ui.common.event.UpdateWorksLayoutEvent
import com.pellerex.hst.ui.module.home.adapter.HorizontalAdapter
import com.pellerex.hst.ui.module.home.adapter.RecommendWorkAdapter
import com.pellerex.hst.ui.module.home.api.HomeApi
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.CustomAliLayoutManager
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.ImpressionComputor
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.functions.Consumer
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关注作品列表
 */
class ObserverFragment : BaseFragments<FragmentObserveBinding, BaseViewModel<*>>() {
    private var workAdapter: RecommendWorkAdapter? = null
    private var horizontalAdapter: HorizontalAdapter? = null
    var isInitData = false

    //请求成功获取到关注状态后 确定使用哪个请求
    @Volatile
    private var hasObserve = false
    /**
     * Both page counters start at 1. updateIndex resets or advances one of them depending on
     * hasObserve, and loadNextPage advances worksPage directly.
     */
    var worksPage = 1
    var paintersPage = 1
    /**
     * This same list object is handed to RecommendWorkAdapter in initView and is read by position
     * in openWorkDetail.
     */
    private val mWorksBeans : ArrayList<WorksBean> = ArrayList()
    fun getWorkAdapter() = workAdapter
    fun getWorksBeans() = mWorksBeans
    fun getPainterAdapterOf() = painterAdapter
    /**
     * Created on first access, which happens in initView. It calls requireContext and binding!!,
     * so the first access must come after binding is set.
     */
    private val painterAdapter : ObserveUserAdapter by lazy {
        ObserveUserAdapter(requireContext(), getPageName(), binding!!.painterList)
    }

    override fun getPageName(): String {
        return "主页/关注"
    }

    override fun initView() {
        // Without a context this returns early, so workAdapter and horizontalAdapter stay null and
        // the later null-safe calls on them do nothing.
        val context = context ?: return
        //设置网格
        val layoutManager = CustomAliLayoutManager(context)
        // The DelegateAdapter stacks child adapters in the order they are added: the
        // recommended-painter row first, then the works grid.
        val adapter = DelegateAdapter(layoutManager, false)
        binding?.let {
            it.listView.apply {
                this.layoutManager = layoutManager
                setAdapter(adapter)
            }
            it.painterList.adapter = painterAdapter
            ImpressionComputor(it.listView)
            ImpressionComputor(it.painterList)
            AppSdkInitializer.disableItemAnimations(it.listView)
        }
        val adapters = LinkedList<DelegateAdapter.Adapter<*>>()

        //插入推荐用户
        val marginLayoutHelper = LinearLayoutHelper()
        marginLayoutHelper.setMargin(
            DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 15f),
            0, 0
        )
        horizontalAdapter = HorizontalAdapter(marginLayoutHelper)
        horizontalAdapter?.let {
            adapters.add(it)
        }

        //作品列表
        val layoutHelper = StaggeredGridLayoutHelper(2, DensityUtils.dp2px(context, 0f))
        // Two columns with no gap between them, and margins of 10dp left, 4dp top and 9dp right.
        layoutHelper.setMargin(
            DensityUtils.dp2px(context, 10f), DensityUtils.dp2px(context, 4f),
                DensityUtils.dp2px(context, 9f), 0
        )
        // The trailing lambda is the adapter's next-page trigger. loadNextPage ignores its
        // argument.
        workAdapter = RecommendWorkAdapter(activity, layoutHelper, mWorksBeans, getPageName()
        ) { loadNextPage(it) }
        workAdapter?.let {
            it.setCallback { view: View, position: Int ->
                openWorkDetail(
                    context,
                    view,
                    position
                )
            }
            adapters.add(it)
        }

        adapter.setAdapters(adapters)
    }

    /**
     * Advances worksPage whatever hasObserve is, then requests the works feed.
     */
    private fun loadNextPage(o: Any?) {
        ++worksPage
        getFollowWorks()
    }

    private fun openWorkDetail(context: Context, view: View, position: Int) {
        // Without a loaded config, this shows a toast and starts a config fetch instead of opening
        // the detail screen, so the user has to tap again.
        if (Env.configBean == null) {
            ToastUtils.showStyled("配置错误请重试")
            HstApplication.fetchConfig()
            return
        }
        val item: WorksBean = mWorksBeans[position]
        val intent = Intent(activity, WorkDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("painterId", item.painterId)
        bundle.putLong("workId", item.id)
        // The detail screen gets the feed URL and the current worksPage under "index", not the
        // tapped item's position.
        bundle.putString("url", HomeApi.observeWorksPage)
        bundle.putInt("index", worksPage)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        // The follow-status request waits 250 ms. If rxTimer is already null after onDestroy,
        // nothing is scheduled.
        viewCreated = true
        //请求是否已关注
        rxTimer?.timer(250) { onTimerTick(it) }
    }

    private fun onTimerTick(tick: Long) {
        // Both clauses need isFragmentVisible(), so the request only goes out while the fragment
        // is visible. Setting isInitData stops onVisibleChanged from starting another load.
        if (isFragmentVisible() ||
            isInitData && isFragmentVisible()
        ) {
            isInitData = true
            //请求关注状态
            HomeApi.getInstance().fetchFollowType(Callback2 { s: String? -> onObserveStatus(s) })
        }
    }

    //请求关注状态成功
    private fun onObserveStatus(s: String?) {
        // Only the status "2" counts as following. Any other value, including null, shows the
        // not-followed painter list.
        hasObserve = com.blankj.utilcode.util.ObjectUtils.equals(s, "2")
        // binding is null after onDestroy, so a late response is dropped here.
        if (binding == null) return
        switchView()
    }

    //根据状态请求数据
    private fun switchView() {
        // Passing false only switches which list is visible. The requests below are chosen by
        // hasObserve.
        checkData(false)
        if (hasObserve) {
            getFollowWorks()
            getRecommendUser()
        } else {
            getPainter()
        }
    }

    //维护界面刷新 某些场景需要主动刷新 不一定走switchView
    private fun checkData(initData: Boolean) {
        // Exactly one of the two lists is visible at a time.
        binding!!.listView.visibility = if (hasObserve) View.VISIBLE else View.GONE
        binding!!.painterList.visibility = if (hasObserve) View.GONE else View.VISIBLE
        // With initData true, the current list is refetched only when it is empty, and its page is
        // reset to 1 first. Example: after logout, hasObserve is false, so if the painter adapter
        // has 0 items, paintersPage becomes 1 and getPainter runs.
        if (initData) {
            if (hasObserve) {
                if (mWorksBeans.isEmpty()) {
                    updateIndex(true) //恢复index
                    getFollowWorks()
                    getRecommendUser()
                }
            } else {
                if (painterAdapter.itemCount == 0) {
                    updateIndex(true)
                    getPainter()
                }
            }
        }
    }

    private fun getRecommendUser() {
        HomeApi.getInstance().fetchRecommendPainters(object : Callback2<String> {
            override fun onSuccess(result: String?) {
                // The JSON is parsed into the type given by ModelsTypeToken. A failure only
                // reaches the default onFailure.
                horizontalAdapter?.setUsers(JsonUtils.fromJson(result, ModelsTypeToken().type))
            }

            override fun onFailure(errorMsg: String?) {
                super.onFailure(errorMsg)
            }
        })
    }

    //获取关注的作品
    private fun getFollowWorks() {
        // When logged out, no request is sent and the refresh state is not finished here.
        if (Env.noLogin()) return
        val binding = binding ?: return
        // Offline, this shows the network error view and ends any running refresh or load-more.
        if (!CommonUtils.isNetworkConnected(HstApplication.getApp())) {
            binding.exception.showNetError()
            AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, true)
            return
        }
        binding.listView.showShimmerAdapter()
        // The adapter is given the URL and page it is currently showing.
        workAdapter?.url = HomeApi.observeWorksPage
        workAdapter?.setIndex(worksPage)
        HomeApi.getInstance().fetchObservedWorks(worksPage, WorksListener(binding, this))
    }

    // ------------------ 没有关注的作品 -------------------------

    private fun getPainter() {
        // Fetches the current paintersPage of painters the user does not follow. The results go to
        // PaintersListener.
        val binding = binding ?: return
        binding.painterList.showShimmerAdapter()
        HomeApi.getInstance().fetchNoObserveList(paintersPage, PaintersListener(binding, this))
    }

    //关注了某人后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hasObserve(info: HasObserveEvent?) {
        // After a follow, this switches to the works feed and loads it only if mWorksBeans is
        // still empty.
        hasObserve = true
        checkData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(bean: UserBean?) {
        // Ignored while not following. If logged in, the follow status is asked again. If logged
        // out, the view falls back to the painter list.
        if (!hasObserve) return
        if(!Env.noLogin()) getData() else {
            //已登出，直接刷新
            hasObserve = false
            checkData(true)
        }
    }

    var lastAt = System.currentTimeMillis()
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and nulling the timer stops a pending tick. Nulling binding makes the
        // callbacks above return early.
        rxTimer?.cancel()
        rxTimer = null
        binding?.unbind()
        binding = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun fresh() {
        binding?.refreshLayout?.autoRefresh()
    }

    override fun loadViewLayout(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_observe
    }

    override fun initEvent() {
        // The registration check keeps a second initEvent call from registering this fragment
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.let {
            // Retry reruns getFollowWorks only.
            it.exception.setRetryClickListener {
                getFollowWorks()
            }
            it.refreshLayout.setOnRefreshLoadMoreListener( object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Advances the counter that matches hasObserve. switchView then refetches that
                    // list and, when following, the recommended painters as well.
                    updateIndex(false)
                    switchView()
                }
            })
            it.painterList.addOnScrollListener(listener)
            it.listView.addOnScrollListener(listener)
        }
    }

    private fun refreshData() {
        updateIndex(true)
        // When not following, the status is checked again through the timer. When following, the
        // data is refetched directly.
        if (!hasObserve) getData() else switchView()
    }

    /**
     * Example: with hasObserve true, clear false and worksPage 3, worksPage becomes 4 and
     * paintersPage stays as it is.
     */
    private fun updateIndex(clear: Boolean) {
        if (hasObserve) {
            if (clear) {
                worksPage = 1
            } else {
                ++worksPage
            }
        } else {
            if (clear) {
                paintersPage = 1
            } else {
                ++paintersPage
            }
        }
    }

    /**
     * Created with the fragment and nulled in onDestroy.
     */
    var rxTimer : RxTimer? = RxTimer()

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Only the first time the fragment becomes visible starts a load. Once isInitData is true,
        // later visibility changes do nothing.
        if (visible && !isInitData) getData()
    }

    val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val scrollState = recyclerView.scrollState
            val host = getActivity()
            // Reacts only while the user drags. An upward finger scroll (dy < 0) passes true.
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING &&
                host is MainActivity
            ) { //1 DRAGGING 2 SETTLING 0 IDLE
                host.changeTabShow(dy < 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWorksLayout(event: UpdateWorksLayoutEvent?) {
        // Ignored until the first load has started.
        if (isInitData) refreshData()
    }
}
