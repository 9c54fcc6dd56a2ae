package com.pellerex.hst.util

import android.os.Handler
import android.os.Looper

/**
 * Runs a block once on the main thread after a delay; [cancel] drops it if it has not run.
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

    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
