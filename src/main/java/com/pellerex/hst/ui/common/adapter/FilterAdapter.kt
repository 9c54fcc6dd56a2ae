/*
 * Shows each filter group as a name over a nested two-column grid of its options, drawn by
 * FilterChildrenAdapter. When a row is rebound, its grid keeps the adapter it already has, which
 * is given the new group's filters and multiple flag and then redrawn.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemFilterBinding
import com.pellerex.hst.ui.common.bean.FilterGroupsBean

class FilterAdapter(val mContext: Context, val filterList: MutableList<FilterGroupsBean>) :
        AbsAdapter<ItemFilterBinding>(mContext) {

    override fun getLayoutId(): Int {
        return R.layout.item_filter
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun registerEvent(binding: ItemFilterBinding?) {

    }

    override fun initData(binding: ItemFilterBinding?, position: Int) {
        val bean = filterList[position]
        binding?.let {
            it.nameText.text = bean.name
            // A recycled row already has its grid manager, so one is only created on first bind.
            if (it.recyclerView.layoutManager == null) {
                it.recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            }

            if (it.recyclerView.adapter == null) {
                it.recyclerView.adapter = FilterChildrenAdapter(mContext, bean.filters, bean.multiple)
            } else {
                (it.recyclerView.adapter as FilterChildrenAdapter).apply {
                    this.filters = bean.filters
                    this.multiple = bean.multiple
                    notifyDataSetChanged()
                }
            }
        }
    }

}
