/*
 * Renders a membership level card from the CardInfoBean LiveData held by the MineViewModel shared
 * with the parent fragment. initEvent observes that LiveData with this fragment as lifecycle
 * owner. Each new bean restyles the level name, description, check-in button and progress bar
 * using one color that depends on dark mode, then loads the level icon and card image with
 * GlideImageLoader2. Beans without levelInfo are ignored.
 */
package com.pellerex.hst.ui.module.mine.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.databinding.FragmentLevelCardBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.module.mine.bean.CardInfoBean
import com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel
import com.pellerex.hst.util.CommonUtils

class LevelCardFragment : BaseFragments<FragmentLevelCardBinding, MineViewModel>() {
    
    private var cardInfo: CardInfoBean? = null

    override fun initView() {
        super.initView()
    }

    override fun initEvent() {
        super.initEvent()
        binding?.also { uiBinding ->
            uiBinding.viewModel?.apply {
                // LiveData sends the latest value again when this fragment becomes active, so the
                // card is redrawn after the view is recreated.
                cardInfo?.observe(this@LevelCardFragment, androidx.lifecycle.Observer<CardInfoBean> {
                    it?.apply {
                        val levelInfo = this.levelInfo
                        if (levelInfo == null) return@apply
                        // This one hex string feeds every color below, so all of them change
                        // together when dark mode is on.
                        val hex = if (CommonUtils.isDarkMode(requireContext())) levelInfo.darkColor else levelInfo.color
                        uiBinding.cardImage.visibility = View.VISIBLE
                        uiBinding.levelNameText.text = levelInfo.fullLevelName
                        uiBinding.levelNameText.setTextColor(Color.parseColor(hex))
                        // Putting 99 after the hash turns #RRGGBB into #99RRGGBB, which is the
                        // same color with alpha 0x99 (about 60%); for example, #FF8800 becomes
                        // #99FF8800. This only parses when hex has six digits.
                        uiBinding.descriptionText.setTextColor(Color.parseColor(hex.replace("#", "#99")))
                        uiBinding.descriptionText.text = levelInfo.rightsText
                        uiBinding.expText.text = "经验值：${this.currentExp}/${this.nextLevelExp}"
                        // A checked-in user gets gray text on a white fill, and otherwise the
                        // button takes the level color at alpha 0x80.
                        if (isCheckIn) {
                            uiBinding.roundTextView.setTextColor(resources.getColor(R.color.color_999999))
                            uiBinding.roundTextView.setMPaintColor(resources.getColor(R.color.white), Paint.Style.FILL)
                            uiBinding.roundTextView.text = "已签到"
                        } else {
                            uiBinding.roundTextView.setTextColor(Color.parseColor(hex))
                            uiBinding.roundTextView.setMPaintColor(Color.parseColor(hex.replace("#", "#80")))
                            uiBinding.roundTextView.text = "签到有礼"
                        }
                        // At the top level or at level 0 there is no next threshold, so the
                        // experience text and the bar are hidden.
                        if (isHighestLevel || levelInfo.level == 0) {
                            uiBinding.expText.visibility = View.GONE
                            uiBinding.progressBar.visibility = View.GONE
                        } else {
                            uiBinding.expText.visibility = View.VISIBLE
                            uiBinding.progressBar.visibility = View.VISIBLE
                            uiBinding.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(hex))
                            // Integer math gives a value out of 10000; for example, 350 of 1000
                            // experience gives 3500. The guard prevents division by zero.
                            if (nextLevelExp > 0) {
                                uiBinding.progressBar.progress = currentExp * 10000 / nextLevelExp
                            } else {
                                uiBinding.progressBar.progress = 0
                            }
                            uiBinding.expText.setTextColor(Color.parseColor(hex.replace("#", "#99")))
                        }
                        GlideImageLoader2.getInstance().load2(requireContext(), uiBinding.levelIcon,levelInfo.cardIcon)
                        // The dark-mode choice for the image matches the one for the color; the
                        // last argument is the corner radius.
                        GlideImageLoader2.getInstance().loadRounded(requireContext(), uiBinding.cardImage, if (CommonUtils.isDarkMode(requireContext())) levelInfo.darkCardImage else levelInfo.cardImage, 4)
                    }
                })
            }
        }
    }

    override fun initViewModel(): MineViewModel {
        // Shares the parent fragment's view model instance; the double-bang throws if this
        // fragment has no parent fragment.
        return ViewModelProviders.of(parentFragment!!)[MineViewModel::class.java]
    }

    override fun loadViewLayout(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_level_card
    }

    // data binding variable id
    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
