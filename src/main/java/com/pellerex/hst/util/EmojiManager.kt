package com.pellerex.hst.util

import android.graphics.Bitmap
import com.pellerex.hst.ui.module.dynamic.bean.EmojiBean
import com.pellerex.hst.ui.widget.emoji.DONATE_ICON_PLACEHOLDER

/**
 * The emoji the text views and the input draw: the server's emoji (loaded by [EmojiUtil]) by their
 * names, and the gift icon that donate messages show in place of [DONATE_ICON_PLACEHOLDER].
 */
class EmojiManager private constructor() {

    /** Emoji bitmaps by the text they replace (loaded on first use). */
    val emojis: MutableMap<String, Bitmap>
        get() = EmojiUtil.emojiList

    companion object {
        @JvmStatic
        val instance: EmojiManager? = EmojiManager()

        private val donateMap = LinkedHashMap<String, Bitmap>()

        /** Emoji bitmaps by name, e.g. "[smile]". */
        @JvmStatic
        fun getEmojiMap(): Map<String, Bitmap> = EmojiUtil.emojiList

        /** The emoji list the input panel shows: the list [EmojiUtil] holds when read (it puts a new one there when the server's emoji arrive). */
        @JvmStatic
        fun getEmojiList(): List<EmojiBean> {
            if (EmojiUtil.dataList.isEmpty()) EmojiUtil.loadEmojiData()
            return emojiList
        }

        private val emojiList = object : AbstractList<EmojiBean>() {
            override val size get() = EmojiUtil.dataList.size
            override fun get(index: Int) = EmojiUtil.dataList[index]
        }

        /** Icons that donate messages draw, by their placeholder. */
        @JvmStatic
        fun getDonateMap(): Map<String, Bitmap> = donateMap

        /** Sets the gift icon drawn for [DONATE_ICON_PLACEHOLDER]. */
        @JvmStatic
        fun setDonateIcon(icon: Bitmap) {
            donateMap[DONATE_ICON_PLACEHOLDER] = icon
        }
    }
}
