/*
 * Lists a group's options as check boxes and writes each check change back into the matching
 * Option. When multiple is false, checking one option clears every other option and redraws the
 * grid, so after that check only it stays checked. Unchecking changes only its own option.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.widget.CompoundButton
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemFilterChildrenBinding
import com.pellerex.hst.ui.common.bean.Option
import com.pellerex.hst.util.CheckedChangeListener

class FilterChildrenAdapter(val mContext: Context, var filters: List<Option>, var multiple: Boolean) :
        AbsAdapter<ItemFilterChildrenBinding>(mContext) {

    override fun getLayoutId(): Int {
        return R.layout.item_filter_children
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun registerEvent(binding: ItemFilterChildrenBinding?) {
        binding?.cbName?.setOnCheckedChangeListener(CheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(binding, this@FilterChildrenAdapter, buttonView, isChecked)
        })
    }

    private fun onCheckedChanged(
        binding: ItemFilterChildrenBinding,
        adapter: FilterChildrenAdapter,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // The tag holds the row position last bound by initData, so a recycled view still finds
        // its option.
        val tag = binding.cbName.tag
        tag?.let {
            adapter.filters[tag as Int].isChecked = isChecked
            // E.g. A, B, C with A checked: checking C sets C true, sets A and B false, then
            // rebinds all rows.
            if (!adapter.multiple && isChecked) { // 单选，重置其他标签
                for (option in adapter.filters) {
                    if (option != adapter.filters[tag as Int]) {
                        option.isChecked = false
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

    }

    override fun initData(binding: ItemFilterChildrenBinding?, position: Int) {
        binding?.cbName?.apply {
            // The tag is set before isChecked so any callback raised by that assignment updates
            // this row's option.
            this.tag = position
        }
        val bean = filters[position]
        binding?.let {
            it.cbName.text = bean.name
            it.cbName.isChecked = bean.isChecked
        }
    }

}
