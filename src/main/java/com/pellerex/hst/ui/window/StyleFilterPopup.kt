package com.pellerex.hst.ui.window

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellerex.hst.ui.module.home.bean.Config
import com.pellerex.hst.ui.module.home.bean.Style
import com.pellerex.hst.util.DensityUtils

/**
 * The AI zone's style filter: the style categories as tabs and the styles (configs) of the chosen one.
 * Picking a style closes the window and calls [onSelect] with the category's position and the style's id.
 */
class StyleFilterPopup(
    private val context: Context,
    private val styles: List<Style>,
    private var pageIndex: Int,
    private val onSelect: (Int, Long) -> Unit
) : PopupWindow(context) {

    private val tabs = LinearLayout(context)
    private val configs = ArrayList<Config>()
    private val adapter = ConfigAdapter()

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val pad = DensityUtils.dp2px(context, 12)
        root.setPadding(pad, pad, pad, pad)

        val scroll = HorizontalScrollView(context)
        scroll.isHorizontalScrollBarEnabled = false
        tabs.orientation = LinearLayout.HORIZONTAL
        scroll.addView(tabs)
        root.addView(scroll)

        val list = RecyclerView(context)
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
        if (pageIndex !in styles.indices) pageIndex = 0
        tabs.removeAllViews()
        val pad = DensityUtils.dp2px(context, 10)
        styles.forEachIndexed { index, style ->
            val tab = TextView(context)
            tab.text = style.categoryName
            tab.setPadding(pad, pad, pad, pad)
            tab.setTextColor(if (index == pageIndex) Color.BLACK else Color.GRAY)
            tab.setOnClickListener { setPageIndex(index) }
            tabs.addView(tab)
        }
        configs.clear()
        if (pageIndex in styles.indices) configs.addAll(styles[pageIndex].configs)
        adapter.notifyDataSetChanged()
    }

    private inner class ConfigAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            val pad = DensityUtils.dp2px(parent.context, 8)
            text.setPadding(pad, pad, pad, pad)
            text.gravity = Gravity.CENTER
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val config = configs[position]
            val text = holder.itemView as TextView
            text.text = config.name
            text.setTextColor(if (config.isSelected) Color.BLACK else Color.DKGRAY)
            text.setOnClickListener { v: View ->
                dismiss()
                onSelect(pageIndex, config.id)
            }
        }

        override fun getItemCount(): Int = configs.size
    }
}
