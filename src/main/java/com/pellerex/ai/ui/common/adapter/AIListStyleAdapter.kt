/*
 * Shows a list of Config items as cells sized three to a row, each with its name, cover image and
 * a highlight when selected, and passes the id of a clicked item that is not selected to
 * itemClickListener. Cell size is set once when a view holder is created, and the click handler is
 * registered once per holder. initData writes the bound position into the cell's tag, and the
 * click handler reads it back to find the item.
 */
package com.pellerex.ai.ui.common.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemListAiStyleBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.adapter.AbsAdapter
import com.pellerex.hst.ui.module.home.bean.Config
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.delayClick

class AIListStyleAdapter(val mContext: Context,var data: MutableList<Config>,private val itemClickListener:(Long) -> Unit) : AbsAdapter<ItemListAiStyleBinding>(mContext) {

    override fun getLayoutId(): Int {
        return R.layout.item_list_ai_style
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createViewHolderFinish(binding: ItemListAiStyleBinding?) {
        super.createViewHolderFinish(binding)
        if (binding == null) return
        // 一行三个，高度为宽度的 0.55
        val itemLayoutParams = binding.parent.layoutParams
        // Worked example: a 1080px screen at density 3 loses 84px for 28dp, giving (1080 - 84) / 3
        // = 332px wide and 332 * 0.55 = 182.6, truncated to 182px high.
        itemLayoutParams.width =
            (CommonUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 28f)) / 3
        itemLayoutParams.height = (itemLayoutParams.width * 0.55f).toInt()
        binding.parent.layoutParams = itemLayoutParams
    }


    override fun registerEvent(binding: ItemListAiStyleBinding?) {
        binding?.parent?.delayClick {
            // The tag is null until initData has bound this cell, so a click before then does
            // nothing.
            val position = (it.tag ?: return@delayClick)
            // Clicking the item that is already selected sends nothing.
            if (data[position as Int].isSelected){
                return@delayClick
            }

            itemClickListener.invoke(data[position as Int].id)
        }
    }

    override fun initData(binding: ItemListAiStyleBinding?, position: Int) {
        if (null != binding) {
            val item = data[position]
            binding.parent.tag = position

            binding.tvName.text = item.name
            GlideImageLoader2.getInstance()
                .load2(mContext, binding.ivCover, data[position].coverImageUrl)

            // The background is also cleared when not selected, because recycled cells would
            // otherwise keep the highlight of an earlier item.
            if (item.isSelected){
                binding.parent.background = ContextCompat.getDrawable(mContext, R.drawable.app_2d99f4_6)
            }else{
                binding.parent.background = null
            }
        }
    }

}
