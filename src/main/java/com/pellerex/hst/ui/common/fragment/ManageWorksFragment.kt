/*
 * Shows works from an activity-scoped ManageWorksModel in a two-column staggered list, with a
 * selection mode that reports its count to a hosting CollectActivity or MyLikeActivity. initView
 * copies the arguments into the model and fields, then initData fetches the first page. initEvent
 * turns the model's LiveData results into adapter notifications. The adapter's position callback
 * asks for more pages near the end of the list, and dataSize remembers how many works were already
 * shown so only the appended range is notified. EventBus events, registered in initView and
 * released in onDestroyView, reset paging and refetch.
 */
package com.pellerex.hst.ui.common.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.databinding.FragmentCollectWorkBinding
import com.pellerex.hst.ui.common.activity.CollectActivity
import com.pellerex.hst.ui.common.adapter.ManageWorksAdapter
import com.pellerex.hst.ui.common.event.CollectFolderEvent
import com.pellerex.hst.ui.common.viewmodel.ManageWorksModel
import com.pellerex.hst.ui.module.mine.ui.activity.MyLikeActivity
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.CustomStaggeredGridLayoutManager
import com.pellerex.hst.util.ImpressionComputor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 管理作品的fragment
 */
class ManageWorksFragment : BaseFragments<FragmentCollectWorkBinding, ManageWorksModel>() {
    /**
     * Built lazily, so it is only created once viewModel exists. The trailing lambda receives a
     * position and requests the next page when fewer than 10 items follow it; with 50 items,
     * position 41 triggers it and position 40 does not.
     */
    private val adapter: ManageWorksAdapter by lazy {
        ManageWorksAdapter(
            requireContext(),
            viewModel.items,
            pageName,
            false
        ) { position ->
            val adapterItemCount = adapter.itemCount
            if (adapterItemCount == 0) return@ManageWorksAdapter
            // 接近列表末尾时加载下一页
            if (adapterItemCount - position < 10) {
                // Skips the call while a load-more is already running, so repeated callbacks do
                // not queue duplicate requests.
                if (viewModel.loadingMore.get()) return@ManageWorksAdapter
                viewModel.loadMoreCallback.execute()
            }
        }
    }
    /**
     * Total works across all items at the last full recount; moreResult uses it as the start of
     * the newly appended range.
     */
    private var dataSize: Int = 0
    private val manager: CustomStaggeredGridLayoutManager by lazy {
        CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
    /**
     * Leaving selection mode clears the selected ids before every item rebinds to show or hide its
     * selection state.
     */
    var isManager = false
        set(value) {
            field = value
            adapter.setManager(field)
            if (!isManager) adapter.selectIds.clear()
            adapter.notifyDataSetChanged()
        }
    /**
     * Forwards the flag to the adapter, then rebinds every item so the change shows.
     */
    var noShowDate = false
        set(value) {
            field = value
            adapter.setNoShowDate(field)
            adapter.notifyDataSetChanged()
        }

    override fun initView() {
        super.initView()
        // The guard avoids EventBus throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        arguments?.apply {
            viewModel.url = getString("url", "")


            pageName = getString("pageName", "")
            isSection = getBoolean("isSection", true)
            // A missing folderId becomes 0.
            viewModel.favoriteId = getLong("folderId", 0)
        }


        binding?.also { binding ->
            adapter.setSelectListener(
                object : ManageWorksAdapter.SelectListener {
                    override fun onSelect() {
                        updateSelCount()
                    }
                })

            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = adapter

            ImpressionComputor(binding.recyclerView)

            AppSdkInitializer.disableItemAnimations(binding.recyclerView)
            binding.exceptionView.resetViews()
            binding.exceptionView.setRetryClickListener {
                binding.refreshLayout.autoRefresh()
            }
            // Exposes this fragment to the layout's data binding.
            binding.fragment = this
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.fetchPage()
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun initEvent() {
        binding?.also { binding: FragmentCollectWorkBinding ->
            binding.model?.also { viewModel: ManageWorksModel ->
                viewModel.liveEvents.itemChangedEvent.observe(
                    this,
                    { position: Int? ->
                        if (position == null) return@observe
                        // The single-item notify is skipped when the changed position equals the
                        // model's currentPosition.
                        val oldPosition = viewModel.currentPosition
                        if (position != oldPosition) {
                            adapter.notifyItemChanged(position)
                        }
                        // Recounts works across all items, so a later load-more range starts after
                        // the current total.
                        dataSize = 0
                        viewModel.items.forEach {
                            dataSize += it.works.size
                        }
                        adapter.notifyDataSetChanged()
                    }
                )
                binding.exceptionView.setRetryClickListener {
                    binding.refreshLayout.autoRefresh()
                }

                // 加载更多
                viewModel.liveEvents.moreResult.observe(
                    this,
                    {
                        var size = 0
                        viewModel.items.forEach {
                            size += it.works.size
                        }
                        // Notifies only the tail. For example, with 20 works before and 36 now,
                        // the range starts at 20 with a count of 16.
                        adapter.notifyItemRangeChanged(dataSize, (size - dataSize))
                        dataSize = size
                    }
                )
                // 第一次加载
                viewModel.liveEvents.firstPageResult.observe(
                    this,
                    {
                        // Recomputes the select-all flag and host counts against the new page
                        // before rebinding.
                        updateSelCount()
                        adapter.notifyDataSetChanged()
                    }
                )

                // Shows the shimmer placeholder while the model's loading flag is true and hides
                // it otherwise.
                viewModel.loading.addOnPropertyChangedCallback(object :
                    Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        if ((sender as ObservableBoolean).get())
                            this@ManageWorksFragment.binding.recyclerView.showShimmerAdapter()
                        else
                            this@ManageWorksFragment.binding.recyclerView.hideShimmerAdapter()
                    }
                })

            }
        }
    }

    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_collect_work
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the recycler view's reference to the adapter, which is held by the fragment and
        // outlives the view.
        binding?.recyclerView?.adapter = null




        // Pairs with the registration in initView, so no events arrive after the view is gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * 更新选中状态
     */
    fun updateSelCount() {
        viewModel?.apply {
            var size = 0
            items.forEach {
                size += it.works.size
            }
            //是否全部选中，不是的话，全选默认未选中
            selAll.set(adapter.selectIds.size == size)
        }
        // Only these two host activity types receive the selected count; any other host gets
        // nothing.
        if (this.activity is CollectActivity) {
            (this.activity as CollectActivity).updateSelCount(adapter.selectIds.size)
        }
        if (this.activity is MyLikeActivity) {
            (this.activity as MyLikeActivity).updateSelCount(adapter.selectIds.size)
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: WorksBean?) {
        // Any WorksBean event, including null, reloads from page 1 unless the activity is
        // finishing.
        if (activity?.isFinishing == true) return
        viewModel.page = 1
        viewModel.fetchPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: CollectFolderEvent) {
        // Only type 3 acts: it clears the selection, keyword and list, restores hasMore, then
        // refetches page 1.
        if (event.type == 3) {
            if (activity?.isFinishing == true) return
            adapter.selectIds.clear()
            updateSelCount()
            viewModel.page = 1
            viewModel.keyword = ""
            viewModel.hasMore = true
            viewModel.items.clear()
            viewModel.fetchPage()
        }
    }

    /**
     * 使用activity作用域的ViewModel，与宿主activity共用同一个Model
     */
    override fun initViewModel(): ManageWorksModel {
        // Throws if the fragment is not attached to an activity.
        return ViewModelProviders.of(
            activity!!
        )[ManageWorksModel::class.java]
    }

    fun getSelectIds(): MutableList<Long> {
        return adapter.selectIds
    }

    fun selectAll() {
        // Inverts the current flag. updateSelCount then sets selAll from the counts, so the last
        // line restores the toggled value.
        val allSelected = !viewModel?.selAll?.get()!!
        adapter.setAllSelected(allSelected)
        updateSelCount()
        viewModel?.selAll?.set(allSelected)
    }

    fun isSelectAll(): Boolean {
        // Returns false when the model or the flag is null.
        return viewModel?.selAll?.get() ?: false
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ManageWorksFragment {
            val fragment = ManageWorksFragment()
            // initView reads the keys url, pageName, isSection and folderId from this bundle; a
            // null bundle leaves all defaults in place.
            fragment.arguments = bundle
            return fragment
        }
    }
}
