package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter for a list whose items are one data-binding layout.
 * A subclass gives the layout ([getLayoutId]), wires its click listeners once per view holder
 * ([registerEvent]), adjusts the fresh views ([createViewHolderFinish]) and fills an item ([initData]).
 */
abstract class AbsAdapter<T : ViewDataBinding>(context: Context) :
    RecyclerView.Adapter<AbsAdapter.BindingViewHolder<T>>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract fun getLayoutId(): Int

    /** Called once per view holder, after the views are inflated: set the listeners here. */
    open fun registerEvent(binding: T?) {}

    /** Called once per view holder, after [registerEvent]: size or style the fresh views here. */
    open fun createViewHolderFinish(binding: T?) {}

    /** Fills the item at [position]. */
    open fun initData(binding: T?, position: Int) {
        bindItem(binding, position)
    }

    /** Older name of [initData], still overridden by some adapters. */
    open fun bindItem(binding: T?, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val binding: T = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        registerEvent(binding)
        createViewHolderFinish(binding)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        initData(holder.binding, position)
        holder.binding.executePendingBindings()
    }

    class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
}
