package com.pellerex.hst.util

import android.os.Handler
import android.os.Looper

/**
 * Runs a block once on the main thread after a delay; a new delay replaces a pending one.
 */
class DelayedTask {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun delay(milliseconds: Long, block: () -> Unit) {
        cancel()
        val runnable = Runnable {
            pending = null
            block()
        }
        pending = runnable
        handler.postDelayed(runnable, milliseconds)
    }

    fun postDelayed(milliseconds: Long, block: () -> Unit) {
        delay(milliseconds, block)
    }

    private fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
