/*
 * Shows one item_filter row per PreferenceGroup: the group name above a three-column grid of its
 * options. Each bind builds a fresh CollectInfoChildrenAdapter from the group's option list and
 * multiple flag, tagged with the group's position. That child adapter's check changes go to the
 * OptionCheckListener passed in, so the caller gets the group and option positions together.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemFilterBinding
import com.pellerex.hst.ui.common.bean.PreferenceGroup

/**
 * 偏好标签分组 Adapter：每组一个标题和它的选项列表，选项的勾选经 [PreferenceOptionAdapter.OptionCheckListener] 回调。
 */
class PreferenceGroupAdapter(
        val mContext: Context,
        val groups: MutableList<PreferenceGroup>,
        private val optionCheckListener: PreferenceOptionAdapter.OptionCheckListener
) : AbsAdapter<ItemFilterBinding>(mContext) {

    override fun getLayoutId(): Int {
        return R.layout.item_filter
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun initData(binding: ItemFilterBinding?, position: Int) {
        binding ?: return
        val group = groups[position]
        binding.nameText.text = group.name
        // A new GridLayoutManager and child adapter are made on every bind. This replaces whatever
        // the recycled row held before, including the old child adapter's listener.
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        // position becomes the group index and returns as parentPosition in onChecked. It is the
        // bind-time value, so it goes stale if groups are inserted or removed without a rebind.
        val childrenAdapter = CollectInfoChildrenAdapter(mContext, group.optionList, group.multiple, position)
        childrenAdapter.onCheckedChangeListener = object : CollectInfoChildrenAdapter.OnCheckedChangeListener {
            override fun onChecked(parentPosition: Int, position: Int, isChecked: Boolean) {
                optionCheckListener.onOptionChecked(parentPosition, position, isChecked)
            }
        }
        binding.recyclerView.adapter = childrenAdapter
    }
}
