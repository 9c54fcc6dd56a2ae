/*
 * Forwards a selected style id straight to the fragment's applyConfigSelection.
 */
package com.pellerex.hst.ui.module.home.fragment

internal class AiStyleSelectedListener(private val fragment: AiZoneFragment) : (Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.applyConfigSelection(id)
    }
}
