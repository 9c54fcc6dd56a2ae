/*
 * Lists search words from tags, one item_relevant_search row each, and reports the tapped word's
 * position. The click listener is attached once per holder, on the row root, in registerEvent.
 * initData writes the current position into the root's tag for that listener to read.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.widget.TextView
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemRelevantSearchBinding

/**
 * 相关搜索词 Adapter：点击一个词回调它的位置。
 */
class RelevantSearchAdapter(
        val mContext: Context,
        val tags: List<String>,
        private val listener: OnItemClickListener
) : AbsAdapter<ItemRelevantSearchBinding>(mContext) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_relevant_search
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun registerEvent(binding: ItemRelevantSearchBinding?) {
        binding?.root?.setOnClickListener { v ->
            val position = v.tag as? Int ?: return@setOnClickListener
            listener.onItemClick(position)
        }
    }

    override fun initData(binding: ItemRelevantSearchBinding?, position: Int) {
        binding ?: return
        binding.root.tag = position
        binding.root.findViewById<TextView>(R.id.tv_name)?.text = tags[position]
    }
}
