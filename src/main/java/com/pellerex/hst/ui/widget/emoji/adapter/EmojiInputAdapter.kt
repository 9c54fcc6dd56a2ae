/*
 * Lists emoji images loaded with Glide and, on a click, passes the clicked item's name to the
 * optional listener, which gets an empty string when the name is null.
 */
package com.pellerex.hst.ui.widget.emoji.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellerex.hst.databinding.ItemEmojiInputBinding
import com.pellerex.hst.ui.module.dynamic.bean.EmojiBean

/** The server's emoji in the emoji input; a click inserts the emoji's name (its text form). */
class EmojiInputAdapter(
    val context: Context,
    val data: List<EmojiBean>,
    val clickListener: EmojiClickListener?
) : RecyclerView.Adapter<EmojiInputAdapter.Holder>() {

    interface EmojiClickListener {
        fun onClick(emoji: String)
    }

    class Holder(val binding: ItemEmojiInputBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemEmojiInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Holder(binding)
        binding.root.setOnClickListener {
            val position = holder.adapterPosition
            // The position is read at click time; NO_POSITION during a layout change skips the
            // click, and a null listener makes the click do nothing.
            if (position != RecyclerView.NO_POSITION) clickListener?.onClick(data[position].name ?: "")
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The request is tied to the adapter's context, so it follows that context's lifecycle
        // rather than the row view's.
        Glide.with(context).load(data[position].url).into(holder.binding.emojiImage)
    }

    override fun getItemCount(): Int = data.size
}
