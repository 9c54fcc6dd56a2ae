/*
 * A popup with a horizontal row of category tabs above a fixed-height, three-column grid of the
 * chosen category's styles. Tab clicks go through setPageIndex to showPage, which updates the tab
 * highlight and refills the configs list that the grid adapter reads. A grid click dismisses the
 * window and passes the current pageIndex and the clicked id to onSelect. pageIndex is the shared
 * state that both adapters and the callback depend on.
 */
package com.pellerex.hst.ui.window

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellerex.hst.ui.common.adapter.AIStyleWindowAdapter
import com.pellerex.hst.ui.common.adapter.AIStyleWindowConfigAdapter
import com.pellerex.hst.ui.module.home.bean.Config
import com.pellerex.hst.ui.module.home.bean.Style
import com.pellerex.hst.util.DensityUtils

/**
 * The AI zone's style filter: the style categories as tabs ([AIStyleWindowAdapter]) and the styles (configs) of
 * the chosen one ([AIStyleWindowConfigAdapter]).
 * Picking a style closes the window and calls [onSelect] with the category's position and the style's id.
 */
class StyleFilterPopup(
    private val context: Context,
    private val styles: MutableList<Style>,
    private var pageIndex: Int,
    private val onSelect: (Int, Long) -> Unit
) : PopupWindow(context) {

    /**
     * Given to the grid adapter; showPage clears and refills it in place, so the adapter must be
     * notified after each change.
     */
    private val configs = ArrayList<Config>()
    private val tabsAdapter = AIStyleWindowAdapter(context, styles, pageIndex) { index -> setPageIndex(index) }
    /**
     * pageIndex is read when the click happens, so it names the category shown at that moment.
     */
    private val adapter = AIStyleWindowConfigAdapter(context, configs) { id ->
        dismiss()
        onSelect(pageIndex, id)
    }

    /**
     * Runs after the property initializers above, so both adapters exist when showPage is called
     * at the end.
     */
    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val pad = DensityUtils.dp2px(context, 12)
        root.setPadding(pad, pad, pad, pad)

        val tabs = RecyclerView(context)
        tabs.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabs.adapter = tabsAdapter
        root.addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val list = RecyclerView(context)
        // Three columns at a fixed 320dp height; longer lists scroll inside the grid.
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 320)))

        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showPage()
    }

    /** Shows the styles of the category at [index]. */
    fun setPageIndex(index: Int) {
        pageIndex = index
        showPage()
    }

    private fun showPage() {
        // An out-of-range index falls back to 0. With 3 categories, index 5 shows the first one;
        // with none, 0 is still out of range and the grid stays empty.
        if (pageIndex !in styles.indices) pageIndex = 0
        tabsAdapter.stylesIndex = pageIndex
        // Redraws every tab, so the old highlight clears and the new one shows.
        tabsAdapter.notifyDataSetChanged()
        configs.clear()
        if (pageIndex in styles.indices) configs.addAll(styles[pageIndex].configs)
        // the chosen style is marked from the configs' selected flag
        adapter.configId = 0
        adapter.notifyDataSetChanged()
    }
}
