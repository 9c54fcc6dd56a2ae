/*
 * Lists the child options under one parent entry as checkboxes, and keeps each Option's isChecked
 * in step with its checkbox. When multiple is false, checking one option clears the others and
 * redraws the list. Otherwise only that row's check icon is toggled. Each real change is reported
 * through onCheckedChangeListener together with parentPosition, so the receiver can tell which
 * parent entry the option belongs to.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.view.View
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemCollectChildrenBinding
import com.pellerex.hst.ui.common.bean.Option

/**
 * 子选项 Adapter
 */
class CollectInfoChildrenAdapter(
        val mContext: Context,
        val filters: List<Option>,
        val multiple: Boolean,
        val parentPosition: Int
) : AbsAdapter<ItemCollectChildrenBinding>(mContext) {

    /**
     * Receives the parent position, option position and new state after the model has been
     * updated.
     */
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * 绑定Item数据
     */
    override fun initData(binding: ItemCollectChildrenBinding?, position: Int) {
        //记录 position
        binding?.checkBox?.tag = position

        val option = filters?.get(position)

        binding?.checkBox?.text = option?.name
        // Setting isChecked here fires the listener from registerEvent, but the model already
        // matches, so nothing else happens.
        binding?.checkBox?.isChecked = option?.isChecked!!

        if (option?.isChecked!!) {
            // 选中, 显示对号
            binding?.icon?.visibility = View.VISIBLE
        } else {
            // 隐藏对号
            binding?.icon?.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_collect_children
    }

    /**
     * 设置 checkbox选中监听
     */
    override fun registerEvent(binding: ItemCollectChildrenBinding?) {
        binding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            binding?.checkBox?.apply {
                var tag = tag
                tag?.let {
                    // Acting only when the model differs from the checkbox state stops rebinding
                    // from re-running this handler or re-sending the callback.
                    if (this@CollectInfoChildrenAdapter.filters?.get(tag as Int)!!.isChecked != isChecked) {
                        this@CollectInfoChildrenAdapter.filters?.get(tag)!!.isChecked = isChecked

                        // Unchecking in single mode takes the else branch, so it is possible to
                        // end up with no option checked.
                        if (!multiple && isChecked) {
                            this@CollectInfoChildrenAdapter.filters.forEach { if (it !== this@CollectInfoChildrenAdapter.filters?.get(tag as Int)) it.isChecked = false }

                            // 刷新数据
                            notifyDataSetChanged()
                        } else {
                            if (isChecked) {
                                // 选中, 显示对号
                                binding?.icon?.visibility = View.VISIBLE
                            } else {
                                // 隐藏对号
                                binding?.icon?.visibility = View.GONE
                            }
                        }

                        // 回调
                        onCheckedChangeListener?.onChecked(parentPosition, tag!!, isChecked)
                    }
                }
            }
        }
    }

    interface OnCheckedChangeListener {
        fun onChecked(parentPosition: Int, position: Int, isChecked: Boolean)
    }

    override fun getItemCount(): Int {
        return filters?.size!!
    }
}
