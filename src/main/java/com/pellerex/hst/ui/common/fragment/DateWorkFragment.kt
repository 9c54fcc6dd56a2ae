/*
 * Shows a paged staggered grid of works grouped into date beans, fed by DateWorkViewModel.
 * initView copies the arguments from newInstance into the view model and fragment, then attaches
 * the layout manager and adapter. initData asks the view model for the first page and the tip
 * text. initEvent subscribes to page results, tip-text changes, error state and loading state. The
 * adapter and observers share viewModel.items, and dataSize holds the running total of works so
 * that later pages can be reported as inserted ranges.
 */
package com.pellerex.hst.ui.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.databinding.FragmentDateWorkBinding
import com.pellerex.hst.ui.common.adapter.NewDateWorkAdapter
import com.pellerex.hst.ui.common.databinding.FoObservableField
import com.pellerex.hst.ui.common.viewmodel.DateWorkViewModel
import com.pellerex.hst.util.CustomStaggeredGridLayoutManager
import com.pellerex.hst.util.delayClick

class DateWorkFragment : BaseFragments<FragmentDateWorkBinding, DateWorkViewModel>() {
    /**
     * When true, each page result updates the adapter's has-more footer and whether the refresh
     * layout allows load-more.
     */
    var showBottom = false
    /**
     * Lazy so it is first built when initView attaches it, after pageName has been read from the
     * arguments. It holds viewModel.items itself, so the observers only need to notify it of
     * changes.
     */
    private val adapter: NewDateWorkAdapter by lazy {
        NewDateWorkAdapter(
            requireContext(),
            viewModel!!.items,
            pageName
        ) { position: Int ->
            // Load the next page when the list is close to its end
            if (adapter.itemCount != 0 && adapter.itemCount - position < 10) {
                viewModel!!.loadMoreCallback.execute()
            }
        }
    }

    /**
     * The column count is read on first access only, so changing count afterwards has no effect on
     * this manager.
     */
    private val layoutManager: CustomStaggeredGridLayoutManager by lazy {
        CustomStaggeredGridLayoutManager(
            count,
            StaggeredGridLayoutManager.VERTICAL
        )
    }

    override fun initView() {
        super.initView()
        // Keys missing from the arguments fall back to an empty string or false.
        if (null != arguments) {
            viewModel?.url = arguments!!.getString("url", "")
            pageName = arguments!!.getString("pageName", "")
            isSection = arguments!!.getBoolean("isSection")
            showBottom = arguments!!.getBoolean("showBottom")
        }
        binding?.let {
            it.listView.layoutManager = layoutManager
            it.listView.adapter = adapter
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.apply {
            fetchPage()
            commonTipText()
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.let { bind ->
            bind.viewModel?.let { viewModel ->
                viewModel.liveEvents.firstPageResult.observe(this, Observer { result: Int? ->
                    if (viewModel.page == 1) {
                        if (result == 0) {
                            bind.exceptionView.visibility = View.VISIBLE
                        } else {
                            bind.exceptionView.visibility = View.GONE
                        }
                    }
                    if (showBottom) {
                        adapter.setHasMore(!viewModel.hasMore)
                        bind.refreshLayout.setEnableLoadMore(viewModel.hasMore)
                    }
                    // Recounts the works across all beans. This total is the starting position
                    // used by the next moreResult update.
                    dataSize = 0
                    for (bean in viewModel.items) {
                        dataSize += bean.works.size
                    }
                    adapter.notifyDataSetChanged()
                })
                viewModel.liveEvents.moreResult.observe(
                    this,
                    Observer { result: Int? ->
                        if (showBottom) {
                            adapter.setHasMore(!viewModel.hasMore)
                            bind.refreshLayout.setEnableLoadMore(viewModel.hasMore)
                        }
                        var dataSizes = 0
                        for (bean in viewModel.items) {
                            dataSizes += bean.works.size
                        }
                        // For example, with dataSize at 20 and 35 works after loading, this
                        // reports 15 items inserted from position 20, then stores 35.
                        adapter.notifyItemRangeInserted(dataSize, dataSizes - dataSize)
                        dataSize = dataSizes
                    }
                )
                viewModel.tipText
                    .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                            // The cast and !! assume tipText is a FoObservableField holding a
                            // non-null String. Otherwise this throws.
                            val tipText: String = (sender as FoObservableField<String>).get()!!
                            adapter.date = tipText
                        }
                    })
                // Tapping the exception view reruns the refresh.
                bind.exceptionView.delayClick { viewModel.refreshCallback.execute() }
                viewModel.liveEvents.stateEvent.observe(
                    this,
                    Observer { state: Int? ->
                        if (state != null && state == viewModel.loadErrorState) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                )
                viewModel.showLoading.addOnPropertyChangedCallback(object :
                    Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        // Placeholder shimmer rows stay shown for as long as showLoading is true.
                        if ((sender as ObservableBoolean).get()) {
                            binding!!.listView.showShimmerAdapter()
                        } else {
                            binding!!.listView.hideShimmerAdapter()
                        }
                    }
                })
            }
        }
    }

    var count = 2
    var dataSize = 0
    /**
     * Empties the list shared with the adapter, redraws it, and shows the exception view. dataSize
     * is left unchanged.
     */
    fun clearData() {
        if (null != viewModel) {
            viewModel!!.items.clear()
        }
        adapter.notifyDataSetChanged()
        if (null != binding) {
            binding!!.exceptionView.visibility = View.VISIBLE
        }
    }

    public override fun obtainViewModel(): DateWorkViewModel {
        // Uses a view model scoped to this fragment, so it is kept across configuration changes of
        // the fragment.
        return ViewModelProviders.of(this).get(DateWorkViewModel::class.java)
    }

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_date_work
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * The bundle keys written here must match the keys that initView reads.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            pageName: String,
            isSection: Boolean,
            showBottom: Boolean
        ): DateWorkFragment {
            val dateWorkFragment = DateWorkFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("pageName", pageName)
            bundle.putBoolean("isSection", isSection)
            bundle.putBoolean("showBottom", showBottom)
            dateWorkFragment.arguments = bundle
            return dateWorkFragment
        }
    }
}
