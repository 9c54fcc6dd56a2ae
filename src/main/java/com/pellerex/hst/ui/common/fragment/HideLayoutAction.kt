/*
 * Hides the background layout of a BigImageFragment through the data binding on its view, and does
 * nothing if the view or binding is absent.
 */
package com.pellerex.hst.ui.common.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import com.pellerex.hst.databinding.FragmentBigImageBinding
import kotlinx.coroutines.CoroutineScope

internal class HideLayoutAction(private val fragment: BigImageFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        fragment.view?.let { DataBindingUtil.findBinding<FragmentBigImageBinding>(it) }?.run {
            backgroundLayout.visibility = View.GONE
        }
    }
}
