package com.pellerex.hst.ui.module.dynamic.adapter

import android.widget.TextView
import com.pellerex.hst.ui.module.dynamic.bean.TagBean

/**
 * ClickableSpan模板：同动态详情的话题标签
 */
class ObserverTagClickSpan(view: TextView, adapter: DynamicObserverAdapter, bean: TagBean) :
    DetailsTagClickSpan(view, adapter.context, bean)
