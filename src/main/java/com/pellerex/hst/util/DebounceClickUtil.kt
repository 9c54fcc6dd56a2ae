/*
 * Installs click listeners that drop clicks arriving within 500 ms of the last accepted one. All
 * four setters here end in setOnSingleClick, which uses the same ThrottledClickListener as the
 * View extensions.
 */
package com.pellerex.hst.util

import android.view.View

/**
 * Click listeners that ignore a repeated click within [INTERVAL_MS].
 */
object DebounceClickUtil {

    const val INTERVAL_MS = 500L

    @JvmStatic
    fun setOnSingleClick(view: View?, block: (View) -> Unit) {
        // A null view does nothing. Each call sets a new listener, so the interval starts over.
        view?.setOnClickListener(ThrottledClickListener(INTERVAL_MS, block))
    }

    @JvmStatic
    fun setClickListener(view: View, block: (View) -> Unit) {
        setOnSingleClick(view, block)
    }

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) {
        setOnSingleClick(view, block)
    }

    @JvmStatic
    fun onClick(view: View, block: (View) -> Unit) {
        setOnSingleClick(view, block)
    }
}
