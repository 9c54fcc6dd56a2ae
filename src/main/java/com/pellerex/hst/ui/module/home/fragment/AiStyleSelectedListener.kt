package com.pellerex.hst.ui.module.home.fragment

internal class AiZoneFragmentAiStyleAdapterClosure2x1(private val fragment: AiZoneFragment) : (Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.applyConfigSelection(id)
    }
}
