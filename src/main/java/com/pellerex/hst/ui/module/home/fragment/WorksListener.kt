/*
 * Receives the paged works response for ObserverFragment as a JSON object whose datas string holds
 * the WorksBean array. Success stamps the fragment's lastAt, finishes the refresh layout, replaces
 * the works list on page 1 or appends otherwise, and notifies the adapter of the inserted range;
 * failure shows an error only when no works are held.
 */
package com.pellerex.hst.ui.module.home.fragment

import android.view.View
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.databinding.FragmentObserveBinding
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.JsonUtils
import org.json.JSONObject

class WorksListener(private val binding: FragmentObserveBinding, private val fragment: ObserverFragment) : Callback2<JSONObject> {
    override fun onSuccess(o: JSONObject?) {
        handleSuccess(o)
    }

    fun handleSuccess(obj: JSONObject?) {
        binding.listView.hideLoading()
        obj?.let { it ->
            val worksBeans = JsonUtils.fromJson(it.optString("datas"), WorksTypeToken().getType()) as MutableList<WorksBean>
            fragment.lastAt = System.currentTimeMillis()
            // The flag is true while pageCount exceeds index, e.g. pageCount 3 and index 2 give
            // true.
            AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, it.optInt("pageCount") > it.optInt("index"))
            if (fragment.worksPage == 1) {
                fragment.getWorkAdapter()?.let {
                    it.notifyItemRangeRemoved(0, it.itemCount)
                    fragment.getWorksBeans().clear()
                }
            }
            fragment.getWorksBeans().addAll(worksBeans)
            if (fragment.getWorksBeans().isEmpty()) {
                binding.exception.showEmpty()
            } else {
                binding.exception.setVisibility(View.GONE)
            }
            fragment.getWorkAdapter()?.let { it.setLoading(false) }
            // New rows start where the old list ended: 20 held plus 10 received gives a range
            // starting at 20 of length 10.
            fragment.getWorkAdapter()?.notifyItemRangeInserted(fragment.getWorksBeans().size - worksBeans.size, worksBeans.size)
        }
    }

    override fun onFailure(msg: String?) {
        binding.listView.hideLoading()
        AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, true)
        if (fragment.getWorksBeans().isEmpty()) {
            binding.exception.showError()
        }
        fragment.getWorkAdapter()?.let { it.setLoading(false) }
    }

    class WorksTypeToken : TypeToken<ArrayList<WorksBean>>() {
    }

}
