/*
 * Binds a fixed list of AdvanceContentsBean entries to package_unlocked_item rows, one row per
 * entry. For each row, initData sets the name, loads the entry's file path into a rounded square
 * image, and builds one price string. That string is the package price followed directly by the
 * unlock price, both in diamonds or both in yuan. Spans style only the trailing unlock-price part.
 * No click handling is registered.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.ContextCompat
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.databinding.PackageUnlockedItemBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.NumStringUtil
import jp.wasabeef.glide.transformations.CropTransformation

class PackageUnlockedAdapter(val context: Context, val data: List<AdvanceContentsBean>): AbsAdapter<PackageUnlockedItemBinding>(context) {
    override fun getLayoutId(): Int {
        return R.layout.package_unlocked_item
    }

    override fun registerEvent(binding: PackageUnlockedItemBinding?) {
    }

    override fun initData(binding: PackageUnlockedItemBinding?, position: Int) {
        data[position].let {
            // A null binding skips the whole row, so no field is touched.
            binding ?: return@let
            binding.nameText.text = it.name
            // Width, height (113dp) and corner radius (4dp) are converted to pixels for the
            // current density. CropType.TOP keeps the upper part of images that do not fit the
            // square.
            GlideImageLoader2.getInstance().loadCroppedRounded(
                context,
                binding.contentImage,
                it.file.path,
                DensityUtils.dipToPx(context, 113f),
                DensityUtils.dipToPx(context, 113f),
                DensityUtils.dipToPx(context, 4f),
                CropTransformation.CropType.TOP
            )
            // Diamond pricing applies only when Env.showDiamond is on and type is not 3, so type 3
            // entries always show yuan. oldPrice uses the same test, so both parts share one unit.
            val nowPrice = if (Env.showDiamond && it.type != 3) {
                "${NumStringUtil.getPrettyNumber(it.unlockDiamond)}钻石"
            } else {
                "￥${NumStringUtil.getPrettyNumber(it.unlockPrice)}"
            }
            // The package price is followed by nowPrice with no separator. For example, if
            // getPrettyNumber yields "100" and "80" in diamond mode, the result is "100钻石80钻石".
            var oldPrice = if (Env.showDiamond && it.type != 3) {
                "${NumStringUtil.getPrettyNumber(it.packageDiamond)}钻石$nowPrice"
            } else {
                "￥${NumStringUtil.getPrettyNumber(it.packagePrice)}$nowPrice"
            }
            // All three spans run from oldPrice.length - nowPrice.length to oldPrice.length, which
            // is exactly the appended nowPrice. In the example that is indices 6 to 10, leaving
            // the package price unstyled.
            val spannableString = SpannableString(oldPrice).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)),
                    oldPrice.length - nowPrice.length,
                    oldPrice.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // AbsoluteSizeSpan takes pixels, so 11dp is converted first.
                setSpan(
                    AbsoluteSizeSpan(DensityUtils.dipToPx(context, 11f)),
                    oldPrice.length - nowPrice.length,
                    oldPrice.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StrikethroughSpan(),
                    oldPrice.length - nowPrice.length,
                    oldPrice.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.priceText.text = spannableString
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
