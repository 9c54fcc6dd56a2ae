package com.pellerex.hst.ui.widget.emoji

/**打赏消息 */
const val DONATE_ICON_PLACEHOLDER = "{goodsIcon}"
