package com.pellerex.hst.util

import com.pellerex.hst.ui.module.dynamic.bean.EmojiBean

/**
 * The server's emoji list for the emoji input pages; loads it through [EmojiUtil] when still empty.
 */
object EmojiCache {
    @JvmStatic
    fun getDataList(): MutableList<EmojiBean> {
        if (EmojiUtil.dataList.isEmpty()) EmojiUtil.loadEmojiData()
        return EmojiUtil.dataList
    }
}
