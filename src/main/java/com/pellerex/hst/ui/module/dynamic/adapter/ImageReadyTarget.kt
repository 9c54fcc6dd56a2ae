/*
 * Glide target for an ad image. When the drawable arrives, it sizes the ad view to half the screen
 * width, with a height that keeps the drawable's aspect ratio, and then shows the image. When
 * Glide clears the load, the view's image is removed.
 */
package com.pellerex.hst.ui.module.dynamic.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pellerex.hst.databinding.ItemDynamicObserverBinding
import com.pellerex.hst.util.CommonUtils

class ImageReadyTarget(private val binding: ItemDynamicObserverBinding, private val adapter: DynamicObserverAdapter
) : CustomTarget<Drawable?>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        // 设置广告宽度 , 高度根据比例适配
        val screenWidth: Int = CommonUtils.getScreenWidth(adapter.context)
        val layoutParams = binding.adImage.layoutParams
        layoutParams.width = screenWidth / 2
        // Example: on a 1080 px screen the width is 540 px, so a 400×300 drawable gives a height
        // of 540 × 0.75 = 405 px.
        layoutParams.height =
            (layoutParams.width * (resource.intrinsicHeight.toFloat() / resource.intrinsicWidth)).toInt()
        binding.adImage.layoutParams = layoutParams
        binding.adImage.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        binding.adImage.setImageDrawable(null)
    }
}
