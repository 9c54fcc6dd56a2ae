package com.pellerex.hst.util

import android.view.View

/*
 * Click listeners that let one click through and ignore the ones that follow too closely
 * (double taps opening a screen twice).
 */

/** Default gap for [throttleClick], in milliseconds. */
const val SINGLE_CLICK_INTERVAL_MS = 500L

/** Lets a click through only when [intervalMs] have passed since the last one let through. */
internal class ThrottledClickListener(
    private val intervalMs: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) return
        lastClickAt = now
        onClick.invoke(v)
    }
}

/** Handles the first click, then ignores clicks for [seconds] seconds. */
fun View.delayClick(seconds: Long = 1L, block: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(seconds * 1000L, block))
}

/** Same as [View.delayClick], for the view given. */
fun delayClick(view: View, block: (View) -> Unit) {
    view.delayClick(block = block)
}

/** Handles the first click, then ignores clicks for [intervalMs] milliseconds. */
fun View.throttleClick(intervalMs: Long = SINGLE_CLICK_INTERVAL_MS, block: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(intervalMs, block))
}
