/*
 * RecyclerView adapter over a list of emoji beans. Each cell loads the emoji image from its url
 * and, on tap, passes the emoji's name, its text form, to the listener. The list is read directly,
 * so the owner must notify the adapter after changing it.
 */
package com.pellerex.hst.ui.module.dynamic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellerex.hst.databinding.ItemEmojiInputBinding
import com.pellerex.hst.ui.module.dynamic.bean.EmojiBean

/**
 * 表情面板：每格一个表情图片，点击时把表情的文本写法交给 EmojiClickListener。
 */
class EmojiAdapter(
    private val context: Context,
    private val emojis: List<EmojiBean>,
    private val listener: EmojiClickListener
) : RecyclerView.Adapter<EmojiAdapter.Holder>() {

    interface EmojiClickListener {
        fun onEmojiClick(emoji: String)
    }

    class Holder(val binding: ItemEmojiInputBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemEmojiInputBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = emojis.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val emoji = emojis[position]
        Glide.with(context).load(emoji.url).into(holder.binding.emojiImage)
        // The name doubles as the accessibility description.
        holder.binding.emojiImage.contentDescription = emoji.name
        // The listener is set again on every bind, so a recycled holder reports the emoji it now
        // shows.
        holder.binding.root.setOnClickListener { listener.onEmojiClick(emoji.name) }
    }
}
