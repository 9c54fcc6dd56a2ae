/*
 * Feeds a grid of custom emoji images where, outside manage mode, the first cell is an add button,
 * so adapter positions run one ahead of indices into data. Turning isManage on drops that cell,
 * shows a select mark on each emoji and redraws the whole list. A tap reads the position that
 * initData stored in the item's tag. In manage mode it flips that emoji's select flag, and it
 * always passes the same adapter position on to itemClickListener.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.view.View
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemCustomizeManageEmojiBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.ScreenUtils
import com.pellerex.hst.util.delayClick

/**
 * 自定义表情适配器
 */
class CustomizeEmojiManageAdapter(val context: Context, val data: MutableList<CustomizeEmojiBean>, val spanCount: Int,
                                  val itemClickListener: (position: Int) -> Unit) :
        AbsAdapter<ItemCustomizeManageEmojiBinding>(context) {

    var isManage: Boolean = false // 是否管理模式
        set(value) {
            // Only a real change redraws everything, because both the item count and every cell's
            // look depend on the mode.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Height is the screen width less spanCount*16+1 dp, divided by spanCount with integer
     * division; e.g. a 1080 px width, 4 columns and 195 px of margin give (1080-195)/4 = 221.
     */
    private val itemHeight: Int =
            (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, spanCount * 16f + 1)) / spanCount

    override fun getLayoutId(): Int {
        return R.layout.item_customize_manage_emoji
    }

    override fun getItemCount(): Int {
        // Outside manage mode the extra slot holds the add button at position 0.
        return if (isManage) data.size else data.size + 1
    }

    override fun registerEvent(binding: ItemCustomizeManageEmojiBinding?) {
        binding?.let {
            it.item.delayClick {
                val tag = binding.item.tag
                tag?.let {
                    if (isManage) {
                        data[tag as Int].select = !data[tag as Int].select
                        notifyItemChanged(tag as Int)
                    }
                    itemClickListener(tag as Int)
                }
            }
        }
    }

    override fun createViewHolderFinish(binding: ItemCustomizeManageEmojiBinding?) {
        super.createViewHolderFinish(binding)
        binding?.let {
            // Every cell gets the same fixed height once, when its holder is created.
            it.item.layoutParams.apply {
                height = itemHeight
                it.item.layoutParams = this
            }
        }
    }

    override fun initData(binding: ItemCustomizeManageEmojiBinding?, position: Int) {
        binding?.let {
            it.item.tag = position
            // Reset first, since a recycled view may still show a selected emoji's mask.
            binding.maskView.visibility = View.GONE
            if (position == 0 && !isManage) { // 添加按钮
                binding.emojiImage.setImageResource(R.mipmap.icon_custom_add)
                binding.selectIcon.visibility = View.GONE
            } else {
                // Outside manage mode position 1 maps to data[0], skipping the add button.
                val emoji = data[if (isManage) position else position - 1]
                GlideImageLoader2.getInstance().loadWithPlaceholder(context, binding.emojiImage, emoji.url)
                if (isManage) {
                    if (emoji.select) {
                        binding.maskView.visibility = View.VISIBLE
                        binding.selectIcon.setImageResource(R.mipmap.icon_agreement_sel)
                    } else {
                        binding.maskView.visibility = View.GONE
                        binding.selectIcon.setImageResource(R.drawable.cc_circle)
                    }
                    binding.selectIcon.visibility = View.VISIBLE
                } else {
                    binding.selectIcon.visibility = View.GONE
                }
            }
        }
    }
}
