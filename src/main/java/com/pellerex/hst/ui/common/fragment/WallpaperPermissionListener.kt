/*
 * After a successful permission result, downloads the fragment's current image with the flag set
 * to true.
 */
package com.pellerex.hst.ui.common.fragment

internal class WallpaperPermissionListener(private val fragment: BigImageFragment) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            fragment.prepareAndDownload(fragment.imgs[fragment.currentPos], true)
        }
    }
}
