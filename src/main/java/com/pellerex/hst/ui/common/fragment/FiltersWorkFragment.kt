/*
 * Shows one child WorkFragment in a view pager as the works tab of a search screen, and passes the
 * search keyword, sort key and filter list down to it. initView reads WORD and URL from the
 * arguments and builds the child, so it must run before any listener or freshData call can reach
 * the child. Picking a sort option sets the sort key and page name, tells SearchActivity the new
 * page name, then reloads the child. The filter checkbox only asks SearchActivity to show or hide
 * its filter list.
 */
package com.pellerex.hst.ui.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragment
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.databinding.FragmentFiltersWorkBinding
import com.pellerex.hst.ui.common.activity.SearchActivity
import com.pellerex.hst.ui.common.adapter.MyPageAdapter
import com.pellerex.hst.util.CheckedChangeListener
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.MyRadioGroupCheckedListener

/**
 * 筛选-作品
 */
class FiltersWorkFragment : BaseFragments<FragmentFiltersWorkBinding, BaseViewModel<*>>() {

    companion object {
        const val WORD = "WORD"
        const val URL = "URL"

        @JvmStatic
        fun newInstance(bundle: Bundle?) = FiltersWorkFragment().apply {
            arguments = bundle
        }
    }

    private var workFragment : WorkFragment? = null

    var word = ""

    var url = ""

    var sort = ""

    /**
     * Only read by freshData here, so callers set it before calling freshData.
     */
    var filters: MutableList<String> = arrayListOf()


    override fun initView() {
        super.initView()
        val bundle = arguments
        word = bundle?.getString(WORD,"").toString()
        url = bundle?.getString(URL,"").toString()
        // The starting page name matches rb_default, so the default sort and the page name agree
        // before any option is picked.
        workFragment = WorkFragment.newInstance(url, "搜索/作品/综合排序", true)
        workFragment?.setKeyword(word)
        workFragment?.setAdInfo(true,"YOUR_AD_SLOT_ID")


        val fragments = arrayListOf<BaseFragment>()
        fragments.add(workFragment!!)
        val adapter = MyPageAdapter(childFragmentManager,fragments)
        binding.viewpager.adapter = adapter
        // The adapter holds this one page only, so 0 is the only valid index.
        binding.viewpager.currentItem = 0

    }

    override fun initEvent() {
        super.initEvent()

        //筛选、排序
        binding?.apply {
            filtersRadioGroup.setOnCheckedChangeListener(MyRadioGroupCheckedListener { group, checkedId ->
                when (checkedId) {
                    //综合
                    R.id.rb_default -> {
                        workFragment?.setPageName("搜索/作品/综合排序")
                        // An empty key stands for the default order. For example, picking
                        // rb_newest sets sort to "newest" and the page name to the 最新 one.
                        sort = ""
                    }
                    //最新
                    R.id.rb_newest -> {
                        workFragment?.setPageName("搜索/作品/最新")
                        sort = "newest"
                    }
                    //最热
                    R.id.rb_hottest -> {
                        workFragment?.setPageName("搜索/作品/最热")
                        sort = "hottest"
                    }
                }
                //再Activity传递一次参数
                if (activity is SearchActivity){
                    (activity as SearchActivity).setFilterPageName(workFragment?.getPageName())
                }
                // An unknown checkedId leaves sort and page name as they were but still reloads.
                freshData()
            })

            cbFilters.setOnCheckedChangeListener(CheckedChangeListener { buttonView, isChecked ->
                    if (activity is SearchActivity){
                        (activity as SearchActivity).showFilterList(isChecked)
                    }
            })

        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * 设置筛选功能的选中与不选中
     */
    fun setCbState(isChecked: Boolean) {
        // If the state changes, the checkbox listener set in initEvent runs and tells
        // SearchActivity as well.
        binding.cbFilters.isChecked = isChecked
    }

    /**
     * 设置筛选按钮图标
     */
    fun setCbStateImg(@DrawableRes drawableID: Int) {
        val drawable = resources.getDrawable(drawableID,null)
        drawable.setBounds(0, DensityUtils.dp2px(context, 26f),
            0, DensityUtils.dp2px(context, 24f))
        binding.cbFilters.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
    }

    /**
     * 参数传递给子页面并刷新
     */
    fun freshData() {
        // All three values are set before refresh so the reload uses them.
        workFragment?.setKeyword(word)
        workFragment?.setSort(sort)
        workFragment?.setFilters(filters)
        workFragment?.refresh  ()
    }

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_filters_work
    }

    /**
     * The container's own name, apart from the sort-specific name the child reports to
     * SearchActivity.
     */
    override fun getPageName(): String {
        return "搜索/作品"
    }
}
