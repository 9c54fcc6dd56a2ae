/*
 * Callback receiving finished input content, which may be null, and its position.
 */
package com.pellerex.hst.ui.window

interface OnInputListener {
    fun onInputEnd(content: String?, position: Int)
}
