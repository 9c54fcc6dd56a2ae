/*
 * Keeps an app-wide cache of emoji bitmaps keyed by name, filled from a remote list fetched
 * through DynamicApi and decoded into bitmaps with Glide. Reading emojiList while it is empty
 * starts a load, and the map then fills in asynchronously as each image arrives. The getEmojiing
 * flag stops a second fetch from starting while one is pending; the failure callback, an empty
 * result and the image callbacks clear it.
 */
package com.pellerex.hst.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pellerex.hst.api.BaseResponseListener
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.bean.EmojiBean

/**
 * Emoji资源管理类
 */
object EmojiUtil {
    /**
     * The getter only starts the load and returns at once, so a read that triggers loading still
     * gets the empty map.
     */
    var emojiList = mutableMapOf<String, Bitmap>()
        get() {
            if (field.isEmpty()) loadEmojiData()
            return field
        }
    var dataList: MutableList<EmojiBean> = arrayListOf()
    private var getEmojiing: Boolean = false

    fun loadEmojiData() {
        // A load is already pending, so this call does nothing.
        if (getEmojiing) return
        getEmojiing = true
        DynamicApi.loadEmojiList(object : BaseResponseListener<String> {
            override fun onSuccess(data: String?) {
                // Both collections are emptied before parsing, so a reload replaces earlier
                // entries rather than merging with them.
                EmojiUtil.emojiList.clear()
                EmojiUtil.dataList.clear()
                if (data != null) {
                    val dataList = JsonUtils.jsonToList(data, EmojiBean::class.java)
                    EmojiUtil.dataList = dataList

                    for (bean in EmojiUtil.dataList) {
                        val options = RequestOptions().centerCrop()
                        val target = object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Entries are keyed by bean.name, so two beans with the same name
                                // leave only the bitmap that arrived last.
                                EmojiUtil.emojiList[bean.name] = resource
                                // The flag is cleared as soon as any one image finishes, not after
                                // the whole list has loaded.
                                EmojiUtil.getEmojiing = false
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                EmojiUtil.getEmojiing = false
                            }
                        }

                        Glide.with(HstApplication.getCurrentContext())
                                .asBitmap()
                                .load(bean.url)
                                .into(target)
                    }
                }
                // With no entries no image callback ever runs, so the flag must be cleared here or
                // later loads would be blocked.
                if (EmojiUtil.dataList.isEmpty()) EmojiUtil.getEmojiing = false
            }

            override fun onFail(msg: String?) {
                EmojiUtil.getEmojiing = false
            }
        })
    }

}
