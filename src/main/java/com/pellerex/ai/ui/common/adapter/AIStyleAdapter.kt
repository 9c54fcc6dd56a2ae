package com.pellerex.ai.ui.common.adapter

/** The AI zone's style list: the same adapter as [AIListStyleAdapter] (context, configs, click on a config id). */
typealias AIStyleAdapter = AIListStyleAdapter
