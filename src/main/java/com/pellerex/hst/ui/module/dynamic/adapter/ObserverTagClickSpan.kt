/*
 * Draws a tag inside an observer-list TextView in a fixed color with no underline. Tapping it
 * routes to the same in-app search URL for the tag's name, using the observer adapter's context.
 */
package com.pellerex.hst.ui.module.dynamic.adapter

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.ui.module.dynamic.bean.TagBean
import java.net.URLEncoder

/**
 * ClickableSpan模板
 */
class ObserverTagClickSpan(private val view: TextView, private val adapter: DynamicObserverAdapter, private val bean: TagBean
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#f7b500")
        ds.isUnderlineText = false
        ds.colorFilter = null
    }

    /**
     * Making the highlight transparent before routing keeps the pressed text from flashing a
     * background color. The tag name is UTF-8 encoded to stay one query value.
     */
    override fun onClick(widget: View) {
        //防止点击事件时长按背景变成其他颜色
        view.highlightColor = adapter.context.resources.getColor(android.R.color.transparent)
        //点击事件
        UrlRouter.openUrl(adapter.context, "mhuashi6://search?word=" + URLEncoder.encode(bean.name, "UTF-8") + "&type=dynamic")
    }
}
