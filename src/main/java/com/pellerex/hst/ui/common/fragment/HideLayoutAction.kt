package com.pellerex.hst.ui.common.fragment

import android.view.View
import com.pellerex.hst.databinding.FragmentBigImageBinding
import kotlinx.coroutines.CoroutineScope

internal class HideLayoutAction(private val fragment: BigImageFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        (fragment.binding as? FragmentBigImageBinding)?.run {
            backgroundLayout.visibility = View.GONE
        }
    }
}
