/*
 * Shows a paged list of users for a search word and loads it lazily, the first time the fragment
 * is visible. The view model owns the items and paging counters. Its refresh and insert events
 * drive adapter updates and the no-more-data flag, and its loading flag toggles a shimmer
 * placeholder. The word is copied into the view model before every request. isInitData stays false
 * until a refresh event arrives, so each visibility change re-requests until the first page lands.
 */
package com.pellerex.hst.ui.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.databinding.FragmentUserBaseBinding
import com.pellerex.hst.ui.common.viewmodel.UserBaseViewModel
import com.pellerex.hst.ui.module.mine.ui.adapter.UserListAdapter
import com.pellerex.hst.util.ImpressionComputor
import com.pellerex.hst.util.StringUtils2

class UserBaseFragment : BaseFragments<FragmentUserBaseBinding, UserBaseViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): UserBaseFragment {
            return UserBaseFragment().apply {
                arguments = bundle
            }
        }

        const val PAGE_NAME = "PAGE_NAME"

         const val WORD = "WORD"
         const val URL = "URL"

    }

    private var isInitData = false

    private var word = ""

    val adapter: UserListAdapter by lazy {
        UserListAdapter(context, viewModel.items, false, getPageName())
    }

    /**
     * Throws if the fragment has no arguments, because the safe call gives null before the
     * non-null assertion; a missing key gives "".
     */
    private val pageName1 by lazy { arguments?.getString(PAGE_NAME, "")!! }

    override fun initEvent() {
        super.initEvent()
        viewModel?.run {
            liveEvents.refreshEvent.observe(this@UserBaseFragment, Observer<Int> {
                isInitData = true
                // The no-more-data flag is only updated when pageCount is not -1; for example,
                // page 3 of pageCount 3 stops further loading.
                if (viewModel.pageCount != -1) {
                    binding.refreshLayout.setNoMoreData(viewModel.page >= viewModel.pageCount)
                }
                adapter.notifyDataSetChanged()
            })
            liveEvents.insertEvent.observe(this@UserBaseFragment, Observer<Int> {
                if (viewModel.pageCount != -1) {
                    binding.refreshLayout.setNoMoreData(viewModel.page >= viewModel.pageCount)
                }
                // Items are already appended, so the new range starts at items.size minus the
                // inserted count; for example, 20 items after inserting 10 notifies positions 10
                // to 19.
                adapter.notifyItemRangeInserted(items.size - it, it)
            })
        }

        binding.exception.setRetryClickListener {
            binding.refreshLayout.autoRefresh()
        }

        viewModel.loading.addOnPropertyChangedCallback (object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if ((sender as ObservableBoolean).get()) {
                    binding.listView.showShimmerAdapter()
                } else {
                    binding.listView.hideShimmerAdapter()
                }
            }

        })
        // The word-specific empty message is only set when word is non-empty at this point.
        if (!StringUtils2.isEmpty(word)){
            binding.exception.setEmptyTxt("没有找到“$word”相关的用户")
        }
    }

    override fun initView() {
        super.initView()
        binding?.run {
            // Same non-null assertion as pageName1, so this needs arguments to be present.
            word = arguments?.getString(WORD, "")!!
            listView.layoutManager = LinearLayoutManager(context)
            listView.adapter = adapter
            ImpressionComputor(this@run.listView as RecyclerView)
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.word = word
        // When the fragment is hidden, the request is deferred to onVisibleChanged.
        if (isFragmentVisible()) {
            viewModel?.request()
        }
    }

    override fun initViewModel(): UserBaseViewModel =
            ViewModelProviders.of(this).get(UserBaseViewModel::class.java)

    override fun fresh() {
        super.fresh()
    }

    override fun getPageName(): String {
        return pageName1
    }

    fun freshData() {
        viewModel?.let {
            // Resets paging and clears the shown rows before the new request, so stale results
            // never mix with the new page.
            it.page = 1
            it.items.clear()
            adapter?.notifyDataSetChanged()
            if (!StringUtils2.isEmpty(it.word)){
                binding.exception.setEmptyTxt("没有找到“${it.word}”相关的用户")
            }
            // Clearing isInitData lets the next visibility change reload if this fragment is
            // hidden now.
            isInitData = false
            if (isFragmentVisible()) {
                viewModel?.word = word
                it.request()
            }
        }


    }


    /**
     * Keeps the fragment's and the view model's word in step but does not reload.
     */
    fun setWord(word: String) {
        this.word = word
        viewModel?.word = word
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        // Requests only until a refresh event has marked the data as loaded.
        if (isVisible&&!isInitData) {
            viewModel?.word = word
            viewModel?.request()
        }
    }

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_user_base
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
