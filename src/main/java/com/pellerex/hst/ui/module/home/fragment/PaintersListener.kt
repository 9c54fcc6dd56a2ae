/*
 * Receives the painters response for ObserverFragment, parsing the JSON string into
 * ObserveUserBean items and appending them to the fragment's painter adapter. Success and failure
 * both hide the list's loading indicator and finish the refresh layout, then pick the exception
 * view's state from what the adapter holds.
 */
package com.pellerex.hst.ui.module.home.fragment

import android.view.View
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.databinding.FragmentObserveBinding
import com.pellerex.hst.ui.module.home.bean.ObserveUserBean
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.JsonUtils

class PaintersListener(private val binding: FragmentObserveBinding, private val fragment: ObserverFragment) : Callback2<String> {
    override fun onSuccess(result: String?) {
        handleSuccess(result as String)
    }

    fun handleSuccess(data: String) {
        binding.painterList.hideLoading()
        val painters = JsonUtils.fromJson(data, PaintersTypeToken().getType()) as ArrayList<ObserveUserBean>?
        AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, true)
        // Page 1 replaces the list: removal is notified with the current count before the items
        // are cleared.
        if (fragment.paintersPage == 1) {
            fragment.getPainterAdapterOf().notifyItemRangeRemoved(0, fragment.getPainterAdapterOf().itemCount)
            fragment.getPainterAdapterOf().getItems().clear()
        }
        fragment.getPainterAdapterOf().appendItems(painters)
        if (painters.isNullOrEmpty() && fragment.getPainterAdapterOf().itemCount == 0) {
            binding.exception.showEmpty()
        } else {
            binding.exception.setVisibility(View.GONE)
        }
    }

    override fun onFailure(msg: String?) {
        binding.painterList.hideLoading()
        AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, true)
        // Rows already shown stay visible on failure; the error state appears only over an empty
        // list.
        if (fragment.getPainterAdapterOf().itemCount == 0) {
            binding.exception.showError()
        }
    }

    class PaintersTypeToken : TypeToken<ArrayList<ObserveUserBean>>() {
    }

}
