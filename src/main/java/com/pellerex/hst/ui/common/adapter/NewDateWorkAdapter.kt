/*
 * Reuses ManageWorksAdapter for its rows and adds two pieces of page state: the date text and a
 * hasMore flag that callers read with isHasMore.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import com.pellerex.hst.ui.common.bean.DateWorkBean

/**
 * 最新作品（按日期分组）的列表：作品项与 [ManageWorksAdapter] 相同（不在管理模式），
 * 另记着页面的提示文字 [date] 和是否还有更多。
 */
class NewDateWorkAdapter(
        context: Context,
        data: List<DateWorkBean>,
        pageName: String,
        loaderMoreListener: (position: Int) -> Unit
) : ManageWorksAdapter(context, data, pageName, false, loaderMoreListener) {

    /** 页面顶部的提示文字（服务端的 common tip）。 */
    var date: String = ""

    /**
     * Starts true, so a new adapter assumes more pages until told otherwise.
     */
    private var hasMore = true

    fun setHasMore(hasMore: Boolean) {
        // Redraws only on a real change, so repeated calls with the same value do nothing.
        if (this.hasMore != hasMore) {
            this.hasMore = hasMore
            notifyDataSetChanged()
        }
    }

    fun isHasMore(): Boolean = hasMore
}
