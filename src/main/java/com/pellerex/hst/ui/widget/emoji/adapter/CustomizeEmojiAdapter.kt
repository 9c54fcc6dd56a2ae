/*
 * Feeds a grid whose position 0 is a fixed add icon while each later position n shows data[n - 1],
 * so the item count is always one more than the list. Each cell's container gets the same height,
 * derived from the screen width and spanCount, and clicks report the adapter position through a
 * delayClick wrapper.
 */
package com.pellerex.hst.ui.widget.emoji.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemCustomizeEmojiBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.ScreenUtils
import com.pellerex.hst.util.delayClick

/**
 * The user's custom emoji in the emoji input: first an "add" button, then the emoji. A click gives the
 * position to [itemClickListener] (0: add; n: the emoji data[n - 1]).
 */
class CustomizeEmojiAdapter(
    val context: Context,
    val data: MutableList<CustomizeEmojiBean>,
    val spanCount: Int,
    val itemClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<CustomizeEmojiAdapter.Holder>() {

    /**
     * Screen width minus 16 dp per column plus 1 dp, split evenly across the columns; with 4
     * columns the subtracted width is 65 dp, converted to pixels by DensityUtils.
     */
    private val itemHeight: Int =
        (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, spanCount * 16f + 1)) / spanCount

    class Holder(val binding: ItemCustomizeEmojiBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemCustomizeEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Only existing layout params are changed; if the inflated container has none, its height
         * is left as it is.
         */
        binding.emojiContainer.layoutParams?.let {
            it.height = itemHeight
            binding.emojiContainer.layoutParams = it
        }
        val holder = Holder(binding)
        binding.emojiContainer.delayClick {
            // The position is read at click time rather than bind time, so earlier inserts and
            // removals are reflected; NO_POSITION during a pending layout change is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickListener(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position == 0) {
            holder.binding.emojiImage.setImageResource(R.mipmap.icon_custom_add)
        } else {
            // Shifted by one because the add icon takes position 0.
            GlideImageLoader2.getInstance().loadWithPlaceholder(context, holder.binding.emojiImage, data[position - 1].url)
        }
    }

    override fun getItemCount(): Int = data.size + 1
}
