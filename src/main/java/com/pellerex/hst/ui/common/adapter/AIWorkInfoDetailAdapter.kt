/*
 * Lists title-and-content pairs, one item_ai_work_info_detail row per CreativeInfoList entry, with
 * AbsAdapter doing the inflation. data is the caller's own list, so changes to it need a notify
 * before they show.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.widget.TextView
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemAiWorkInfoDetailBinding
import com.pellerex.hst.ui.common.bean.CreativeInfoList

/**
 * Ai创作记录详情的信息列表：每项一个标题和内容。
 */
class AIWorkInfoDetailAdapter(val mContext: Context, val data: MutableList<CreativeInfoList>) :
        AbsAdapter<ItemAiWorkInfoDetailBinding>(mContext) {

    override fun getLayoutId(): Int {
        return R.layout.item_ai_work_info_detail
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun initData(binding: ItemAiWorkInfoDetailBinding?, position: Int) {
        binding ?: return
        val item = data[position]
        // Views are found by id rather than through binding fields. The ?. call leaves a text
        // unset if the layout lacks that id.
        binding.root.findViewById<TextView>(R.id.tv_title)?.text = item.title
        binding.root.findViewById<TextView>(R.id.tv_content)?.text = item.content
    }
}
