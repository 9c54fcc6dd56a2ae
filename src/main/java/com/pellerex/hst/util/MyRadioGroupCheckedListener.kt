/*
 * Wraps a RadioGroup checked-change listener: it first calls the wrapped listener, then passes
 * each direct child whose id matches the checked id to TraceTagAspectj.onClickEvent. Buttons
 * nested deeper are not matched.
 */
package com.pellerex.hst.util

import android.view.View
import android.widget.RadioGroup
import com.pellerex.hst.aspectj.TraceTagAspectj

class MyRadioGroupCheckedListener(val onClickListener: RadioGroup.OnCheckedChangeListener) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        onClickListener.onCheckedChanged(group, checkedId)
        val childCount: Int = group.childCount
        for (i in 0 until childCount) {
            if (group.getChildAt(i).id == checkedId) {
                val v: View = group.getChildAt(i)
                TraceTagAspectj.onClickEvent(v)
            }
        }
    }

}
