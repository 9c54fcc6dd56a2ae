package com.pellerex.hst.ui.common.fragment

internal class BigImageFragmentInitEventClosure1x3x1(private val fragment: BigImageFragment) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            fragment.prepareAndDownload(fragment.imgs[fragment.currentPos], true)
        }
    }
}
