/*
 * Shows a grid-like list of AI style configs, each sized to a third of the screen width, and
 * tracks one selected config by its id in configId. While binding, the adapter adopts the first
 * item flagged isSelected as the selection if no id has been chosen yet, and it outlines the
 * selected item. A click on an item with a different id stores that id, redraws every item and
 * passes the id to itemClickListener.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemListAiStyleConfigBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.module.home.bean.Config
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.delayClick

/**
 * AI 风格选择Adapter
 */
class AIStyleWindowConfigAdapter(
        val mContext: Context,
        var data: MutableList<Config>,
        private val itemClickListener: (id: Long) -> Unit
) : AbsAdapter<ItemListAiStyleConfigBinding>(mContext) {

    /**
     * Id of the selected config, where 0 means none chosen yet; initData and the click handler
     * both read and write it.
     */
    var configId: Long = 0

    override fun createViewHolderFinish(binding: ItemListAiStyleConfigBinding?) {
        super.createViewHolderFinish(binding)
        binding?.apply {
            val lp = parent.layoutParams
            // For example, a 1080 px screen with a 9 dp margin of 27 px gives 1080 / 3 − 27 = 333
            // px wide and 183 px high.
            lp.width = CommonUtils.getScreenWidth(mContext) / 3 - DensityUtils.dp2px(mContext, 9f)
            lp.height = (lp.width * 0.55f).toInt()
            parent.layoutParams = lp
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_list_ai_style_config
    }

    override fun registerEvent(binding: ItemListAiStyleConfigBinding?) {

        // 点击item
        binding?.parent?.delayClick(block = {
            val tag = it.tag
            tag?.let { position ->
                if (data[position as Int].isSelected && configId == 0L) { //若第一次进入默认选中效果，点击后并不需要直接刷新
                    return@delayClick
                }

                //选中项改变才保存
                if (configId != data[position].id) {
                    configId = data[position].id

                    // 刷新所有item
                    notifyDataSetChanged()

                    // 回调
                    itemClickListener(configId)
                }
            }
        })
    }

    override fun initData(binding: ItemListAiStyleConfigBinding?, position: Int) {
        binding?.apply {
            parent.tag = position //记录position

            tvName.text = data?.get(position)?.name

            GlideImageLoader2.getInstance().load2(mContext, ivCover, data?.get(position)?.coverImageUrl)

            // Once configId is set, later items flagged isSelected are no longer adopted, so only
            // the first one bound wins the default selection.
            if ((data?.get(position)?.isSelected == true && configId == 0L)
                    || configId == data?.get(position)?.id) { //若第一次进入，默认选择isSelected的项
                configId = data?.get(position)?.id!!
                parent.background = ContextCompat.getDrawable(mContext, R.drawable.app_2d99f4_6)
            } else {
                parent.background = null
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size!!
    }
}
