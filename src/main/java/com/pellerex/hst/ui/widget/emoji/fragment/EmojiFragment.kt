/*
 * Fills a seven-column grid with the emojis from EmojiCache and passes each tapped emoji string to
 * emojiClickListener. The grid's height is fixed to a third of the screen.
 */
package com.pellerex.hst.ui.widget.emoji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.databinding.FragmentEmojiBinding
import com.pellerex.hst.ui.widget.emoji.adapter.EmojiInputAdapter
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.EmojiCache

class EmojiFragment: BaseFragments<FragmentEmojiBinding, BaseViewModel<*>>() {

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_emoji
    }

    // 点击表情回调
    var emojiClickListener: EmojiInputAdapter.EmojiClickListener? = null

    override fun initView() {
        super.initView()
        binding?.rvEmoji?.let {
            val layoutParams = it.layoutParams
            (layoutParams as LinearLayout.LayoutParams).height = CommonUtils.getScreenHeight(it.context) / 3
            it.layoutParams = layoutParams
            binding?.rvEmoji?.layoutManager = GridLayoutManager(it.context, 7)
            // The anonymous listener reads emojiClickListener only when a tap happens, so the host
            // may set it after initView.
            it.adapter = EmojiInputAdapter(it.context, EmojiCache.getDataList(), object : EmojiInputAdapter.EmojiClickListener {
                override fun onClick(emoji: String) {
                    emojiClickListener?.onClick(emoji)
                }
            })
        }


    }
}
