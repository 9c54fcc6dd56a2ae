package com.pellerex.hst.ui.common.fragment

import android.view.View
import com.pellerex.hst.databinding.FragmentBigImageBinding
import kotlinx.coroutines.CoroutineScope

internal class HideLayoutAction(private val fragment: BigImageFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.getBinding() as? FragmentBigImageBinding)?.run {
            backgroundLayout.visibility = View.GONE
        }
    }
}
