/*
 * Each item's background is a left-to-right gradient of its colour strings; the selected item is
 * drawn opaque and the others at 30 % alpha. A click on an unlocked item marks it selected in
 * data, clears the flag on the rest, stores its id in AppSettings and redraws every row.
 */
package com.pellerex.hst.ui.widget.emoji.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellerex.hst.databinding.ItemTextColorBinding
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.ui.common.bean.TextGradientColorBean

/** The user's comment colours in the emoji input (several colours: a gradient); a click picks an unlocked one, the one sent with the comment. */
class TextColorAdapter(val data: List<TextGradientColorBean>) : RecyclerView.Adapter<TextColorAdapter.Holder>() {

    class Holder(val binding: ItemTextColorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ItemTextColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            val picked = data.getOrNull(holder.adapterPosition)
            // Locked items and clicks without a valid position leave the selection as it was;
            // getOrNull returns null for NO_POSITION, which is -1.
            if (picked == null || picked.isLock) return@setOnClickListener
            // Sets the flag on the picked item and clears it on the others in one pass, compared
            // with ==, which in Kotlin calls equals.
            data.forEach { it.isSelect = it == picked }
            AppSettings.getInstance().selectTextColorId = picked.id
            notifyDataSetChanged()
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // parseColor throws on a string it cannot read, so every entry in colors has to be a valid
        // colour string.
        val colors = data[position].colors.map { Color.parseColor(it) }
        holder.binding.root.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            (if (colors.size > 1) colors else colors + colors).toIntArray())
        holder.binding.root.alpha = if (data[position].isSelect) 1f else 0.3f
    }

    override fun getItemCount(): Int = data.size
}
