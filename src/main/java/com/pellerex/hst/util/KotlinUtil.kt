/*
 * Static helpers that route click listeners through the View.delayClick extension and hand share
 * requests to ShareHelper. Both share methods fill a key map with link kind, title, description
 * and link, then share at once.
 */
package com.pellerex.hst.util

import android.view.View
import com.pellerex.hst.util.share.ShareHelper

class KotlinUtil {
    companion object {
        fun delayClick(view: View, listener: View.OnClickListener) {
            view.delayClick(listener = listener)
        }

        /**
         * seconds comes first with a default of 1, so a positional call must give it; otherwise
         * view and listener need named arguments.
         */
        fun delayClick(seconds: Long = 1, view: View, listener: View.OnClickListener) {
            view.delayClick(seconds,listener)
        }

        /**
         * Same as the two-argument delayClick, so these clicks get the same delay handling.
         */
        fun setClickListener(view: View, listener: View.OnClickListener) {
            view.delayClick(listener = listener)
        }


        fun shareFriend(title: String, desc: String) {
            // keys: 5 channel, 0 title, 1 desc, 2 link
            val map: MutableMap<Int, Any> = HashMap()
            map[ShareHelper.KEY_KIND] = ShareHelper.KIND_LINK
            map[ShareHelper.KEY_TITLE] = title
            map[ShareHelper.KEY_DESC] = desc
            map[ShareHelper.KEY_LINK] = "https://m.share-site.example/app?utm_medium=share"
            val shareHelper = ShareHelper(map)
            shareHelper.share()
        }

        /**
         * Like shareFriend, but the caller supplies the link and also an image link.
         */
        fun shareWeb(title: String, desc: String, mUrl: String, mImgUrl: String) {
            // keys: 5 channel, 0 title, 1 desc, 2 link, 3 image link
            val map: MutableMap<Int, Any> = HashMap()
            map[ShareHelper.KEY_KIND] = ShareHelper.KIND_LINK
            map[ShareHelper.KEY_TITLE] = title
            map[ShareHelper.KEY_DESC] = desc
            map[ShareHelper.KEY_LINK] = mUrl
            map[ShareHelper.KEY_IMAGE] = mImgUrl
            val shareHelper = ShareHelper(map)
            shareHelper.share()
        }
    }
}
