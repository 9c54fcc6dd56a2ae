/*
 * Binds ImagesBean entries to image cells. initData sizes each cell from the object type and the
 * image count, paints a placeholder color behind it, loads the image rounded and center-cropped at
 * that size, and sets the tap action. Type 6 cells fill the screen width and open
 * ArticleDetailActivity with objectId. Cells of other types open BigImageActivity over the whole
 * list at the tapped position.
 */
package com.pellerex.hst.ui.module.dynamic.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemDynamicImgBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.activity.ArticleDetailActivity
import com.pellerex.hst.ui.common.activity.BigImageActivity
import com.pellerex.hst.ui.common.adapter.AbsAdapter
import com.pellerex.hst.ui.common.bean.ImagesBean
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.delayClick
import jp.wasabeef.glide.transformations.CropTransformation

class DynamicImgAdapter(
    val context: Context,
    var data: MutableList<ImagesBean>,
    val objectType: Int,
    val objectId: Long,
    var width: Int
) : AbsAdapter<ItemDynamicImgBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_dynamic_img
    }

    override fun registerEvent(binding: ItemDynamicImgBinding?) {

    }

    /**
     * 图片资源加载
     */
    override fun initData(binding: ItemDynamicImgBinding?, position: Int) {
        val bean = data[position]
        if (binding == null) return
        val layoutParams = binding.ivImg.layoutParams as ConstraintLayout.LayoutParams
        val bgLayoutParams = binding.ivBg.layoutParams as ConstraintLayout.LayoutParams
        // 文章类型: 宽度铺满屏幕(减去边距), 高度按比例
        if (objectType == 6) {
            // Example: on a 1080 px screen where 30 dp is 90 px, the cell is 990 px wide and 445
            // px high, because 990 × 0.45 = 445.5 is truncated.
            layoutParams.width = CommonUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30f)
            layoutParams.height = (layoutParams.width * 0.45f).toInt()
        } else {
            if (data.size == 1) {
                // 1张时根据图片方向自适应(左右最多1/2边距)
                val maxHalfWidth: Int = CommonUtils.getScreenWidth(context) / 2
                // Portrait case: the height is fixed at half the screen and the width shrinks by
                // the same ratio. For example, a 600×1200 image on a 1080 px screen gives a
                // 270×540 cell.
                if (bean.height > bean.width) {
                    // 竖图图片自适应
                    layoutParams.width = bean.width * maxHalfWidth / bean.height
                    layoutParams.height = maxHalfWidth
                } else {
                    // 横图图片自适应
                    layoutParams.width = maxHalfWidth
                    // Landscape or square case: the width is fixed at half the screen and the
                    // height follows the ratio. A width of zero or less falls back to a square
                    // cell.
                    layoutParams.height = if (bean.width > 0) bean.height * maxHalfWidth / bean.width else maxHalfWidth
                }
            } else {
                // 多张时使用传入的宽度
                layoutParams.width = width
                layoutParams.height = width
            }
        }
        // bg跟图片一样宽高
        bgLayoutParams.height = layoutParams.height
        bgLayoutParams.width = layoutParams.width

        binding.ivImg.layoutParams = layoutParams
        binding.ivBg.layoutParams = bgLayoutParams

        // 设置占位背景色, 背景缓存在tag中
        var holderBg: GradientDrawable? = null
        // The placeholder GradientDrawable is kept on the root layout's tag, so a recycled cell
        // reuses it instead of creating one on every bind. That tag must hold only this drawable
        // for the cast to succeed.
        if (binding.rootLayout.tag != null) {
            holderBg = binding.rootLayout.tag as GradientDrawable
        }
        // ave is read as a hex color without the leading '#'. When it is blank, the background
        // drawable of a recycled cell stays as it was.
        if (!StringUtils2.isBlank(bean.ave)) {
            if (holderBg == null) {
                holderBg = context.getDrawable(R.drawable.holder_bg2) as GradientDrawable
                binding.rootLayout.tag = holderBg
            }
            holderBg!!.setColor(Color.parseColor("#" + bean.ave))
            binding.ivImg.setBackgroundColor(context.resources.getColor(R.color.transparents))
            binding.ivBg.setImageDrawable(holderBg)
        }
        // 图片加载
        GlideImageLoader2.getInstance().loadCroppedRounded(context, binding.ivImg,
            data[position].path, layoutParams.width, layoutParams.height,
            DensityUtils.dp2px(context, 4f), CropTransformation.CropType.CENTER)
        binding.ivImg.delayClick {
            if (objectType == 6) {
                val bundle = Bundle()
                bundle.putLong("id", objectId)
                ActivityUtils.startActivity(bundle, ArticleDetailActivity::class.java)
            } else {
                // 打开查看大图
                val images = ArrayList<ImagesBean>(data.size)
                // The images are copied into a new ArrayList, so the activity receives its own
                // list rather than the adapter's data.
                images.addAll(data)
                var transitionDrawable: BitmapDrawable? = null
                // The drawable already on screen is handed over for the transition only when it is
                // a BitmapDrawable; otherwise null is passed.
                if (binding.ivImg.drawable is BitmapDrawable) {
                    transitionDrawable = binding.ivImg.drawable as BitmapDrawable
                }
                // context is cast to Activity here, so this adapter must be created with an
                // Activity context.
                BigImageActivity.startMyActivity(context as Activity, images, position, transitionDrawable)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (objectType == 6 && data.isNotEmpty()) Math.max(1, data.size) else data.size
    }

}
