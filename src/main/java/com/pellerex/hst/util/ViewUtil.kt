/*
 * Answers where a view stands on screen and in its hierarchy. One check asks whether at least
 * three quarters of its height overlaps a parent's visible area. The others walk up parent views
 * to find the section tag or visibility flag that applies, read from the R.id.section and
 * R.id.isVisible tags.
 */
package com.pellerex.hst.util

import android.graphics.Rect
import android.view.View
import com.pellerex.hst.R
import kotlin.math.max
import kotlin.math.min

/**
 * 功能描述:视图的工具类
 */
object ViewUtil {

    fun viewIsVisible(view: View?, parent: View): Boolean? {
        if (view == null) {
            return false
        }
        var visible = false
        val globalRect = Rect()
        val parentRect = Rect()
        view.getGlobalVisibleRect(globalRect)
        parent.getGlobalVisibleRect(parentRect)

        val minimumHeightToBeVisible = view.height * 0.75
        // Overlap of the two global rects' vertical spans: a 200 px view needs at least 150 px,
        // and disjoint rects give a negative value.
        val actualOverlapHeight = min(globalRect.bottom, parentRect.bottom) - max(globalRect.top, parentRect.top)
        if (actualOverlapHeight >= minimumHeightToBeVisible) {
            visible = true
        }
        return visible
    }

    fun getViewToSectionName(view: View): String {
        val section = view.getTag(R.id.section)
        // Climbs until some view carries a section tag; a tag that is not a String stops the climb
        // and gives "".
        if (section == null && view.parent != null && view.parent is View) {
            return getViewToSectionName(view.parent as View)

        } else if (section != null && section is String) {
            return section
        }
        return ""
    }

    fun getSectionIsVisible(view: View): Boolean {
        var isVisible: Any? = null
        var section: Any? = null

        if (view.parent != null && view.parent is View) {
            isVisible = (view.parent as View).getTag(R.id.isVisible)
            section = (view.parent as View).getTag(R.id.section)
            // With no flag on the parent and a View grandparent, the search restarts from the
            // parent, so the nearest ancestor holding a flag decides.
            if (isVisible == null && view.parent.parent != null && view.parent.parent is View) {
                return getSectionIsVisible(view.parent as View)
            }
        }
        if (isVisible != null && isVisible is Boolean) {
            return isVisible
        } else {
            // Without a Boolean flag, the section counts as visible only when the parent checked
            // last has no section tag.
            return section == null
        }
    }
}
