/*
 * Shows search suggestions as rows and opens a suggestion's app URL when its row is tapped.
 * initData fills each row and stores its position in the row's tag. The click handler set up in
 * registerEvent reads that tag back to find the bean in datas, so a row must be bound before a tap
 * on it resolves. The icon's size and loader depend on bean.type.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellerex.hst.R
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.ItemSearchAboutBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.bean.SearchSuggestBean
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.delayClick

class SearchSuggestAdapter
(val mContext: Context, val datas: MutableList<SearchSuggestBean>) : AbsAdapter<ItemSearchAboutBinding>(mContext) {

    // Overwritten on every bind, so it holds the type of the last row bound, not of any fixed row.
    var type = -1
    override fun getLayoutId(): Int {
        return R.layout.item_search_about
    }

    override fun registerEvent(binding: ItemSearchAboutBinding?) {
        if (binding != null) {
            binding.clItem?.let { clItem ->
                delayClick(clItem) {
                    // the item view's tag holds its adapter position
                    val position = it.tag
                    if (position !== null) {
                        val bean = datas[position as Int]
                        // The title is appended with "&", so only URLs that already carry a query
                        // string are opened; taps on other rows do nothing.
                        if (bean.appUrl.contains("?")) {
                            UrlRouter.openUrl(mContext, bean.appUrl + "&title=" + bean.name)
                        }
                    }
                }
            }
        }
    }

    override fun initData(binding: ItemSearchAboutBinding?, position: Int) {
        val bean = datas[position]
        if (binding != null) {
            binding.clItem.tag=position
            binding.tvName.text = bean.name
            binding.tvTag.text = bean.typeName
            // A divider appears only where the type changes from the previous row. For example,
            // types [1, 1, 2] show it on the third row alone, and row 0 never shows it.
            if (position != 0 && datas[position - 1].type != bean.type) {
                binding.view.visibility = View.VISIBLE
            } else {
                binding.view.visibility = View.GONE
            }
            type = bean.type
            // Type 1 gets a 40dp icon loaded with load2. Type 2 gets a 25dp circle avatar. Any
            // other type gets a 25dp icon, using the bundled drawable when imageUrl is empty.
            if (bean.type == 1) {
                // The size is set on every bind because a recycled view keeps the size of whatever
                // row it last showed; the cast needs ivHead to sit in a ConstraintLayout.
                val layoutParams = binding.ivHead.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = DensityUtils.dp2px(mContext, 40f)
                layoutParams.height = DensityUtils.dp2px(mContext, 40f)
                binding.ivHead.layoutParams = layoutParams
                GlideImageLoader2.getInstance().load2(mContext, binding.ivHead, bean.imageUrl)
            } else if (bean.type == 2) {
                val layoutParams1 = binding.ivHead.layoutParams as ConstraintLayout.LayoutParams
                layoutParams1.width = DensityUtils.dp2px(mContext, 25f)
                layoutParams1.height = DensityUtils.dp2px(mContext, 25f)
                binding.ivHead.layoutParams = layoutParams1
                GlideImageLoader2.getInstance().loadCircleAvatar(mContext, binding.ivHead, bean.imageUrl)
            } else {
                val layoutParams2 = binding.ivHead.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.width = DensityUtils.dp2px(mContext, 25f)
                layoutParams2.height = DensityUtils.dp2px(mContext, 25f)
                binding.ivHead.layoutParams = layoutParams2
                if (StringUtils2.isEmpty(bean.imageUrl)) {
                    binding.ivHead.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_state_tag))
                } else {
                    GlideImageLoader2.getInstance().loadCircleAvatar(mContext, binding.ivHead, bean.imageUrl)
                }
            }
            binding.tvName.text = bean.name
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

}
