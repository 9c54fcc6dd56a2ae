/*
 * Lists style categories in a selection window and highlights the row at stylesIndex. initData
 * stores each row's position in its root view's tag. The click handler from registerEvent reads
 * that tag, updates stylesIndex, redraws every row, then passes the new index to
 * itemClickListener. A selected row gets bold dark text, a grey background and a visible line.
 * Other rows reset all four properties.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemAiStyleWindowBinding
import com.pellerex.hst.ui.module.home.bean.Style
import com.pellerex.hst.util.delayClick

/**
 * A stylesIndex outside 0 until data.size leaves every row unselected.
 */
class AIStyleWindowAdapter(val mContext: Context, var data:MutableList<Style>, var stylesIndex:Int, private val itemClickListener: (Int) -> Unit):AbsAdapter<ItemAiStyleWindowBinding>(mContext) {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun getLayoutId(): Int {
        return R.layout.item_ai_style_window
    }

    override fun registerEvent(binding: ItemAiStyleWindowBinding?) {
        binding?.run {
            parent.delayClick{
                // The tag is null until initData has bound a position, so a click on an unbound
                // row is ignored.
                if (parent.getTag() != null  ) {
                    stylesIndex = parent.getTag() as Int
                    // A full refresh is needed so the previously selected row also loses its
                    // highlight.
                    notifyDataSetChanged()
                    itemClickListener(stylesIndex)
                }
            }
        }
    }

    override fun initData(binding: ItemAiStyleWindowBinding?, position: Int) {
        binding?.run {
            // The handler reads the position last bound to this view, which stays correct when the
            // view is reused for another row.
            binding.parent.tag = position
            if (stylesIndex == position ){
                lineView.visibility = View.VISIBLE
                nameText.typeface = Typeface.DEFAULT_BOLD  //加粗
                nameText.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                binding.parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5))
            }else{
                // Resets every property the selected branch changes; a reused view would otherwise
                // keep an old highlight.
                nameText.typeface = Typeface.DEFAULT //正常
                binding.parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white2))
                nameText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                lineView.visibility = View.INVISIBLE
            }
            nameText.text = data[position].categoryName
        }
    }
}
