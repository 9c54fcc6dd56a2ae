/*
 * Loads the selectable preference groups, the user's current picks and the pick limit, marks
 * picked options as checked, and submits picks back. getData starts three independent requests.
 * Both list responses call synchronizedData, so matching happens once both lists are filled,
 * whichever response arrives last. showToast checks the pick count against selectableNum before
 * submitting, and search fills a separate tag list.
 */
package com.pellerex.hst.ui.common.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.base.BaseModel
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.Tag
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.binding.BindingCommand

class LabelViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    val selectedLabelList = ObservableArrayList<com.pellerex.hst.ui.common.bean.Option>()

    val labelList = ObservableArrayList<com.pellerex.hst.ui.common.bean.PreferenceGroup>()


    fun getData()
    {
        // Cleared by synchronizedData or by either failure callback; the count request never
        // touches it.
        showLoading.set(true)
        CommonApi.getInstance().getPreferenceOptionList(object :
            Callback2<com.pellerex.hst.ui.common.bean.PreferenceOptionListBean> {
            override fun onSuccess(o: com.pellerex.hst.ui.common.bean.PreferenceOptionListBean?) {
                val preferenceOptionListBean = o
                if (preferenceOptionListBean != null) {
                    preferenceOptionListBean.preferenceGroup?.let{
                        labelList.clear()
                        labelList.addAll(it.toList())
                        synchronizedData()
                    }
                }
            }

            override fun onFailure(message: String?) {
                super.onFailure(message)
                showLoading.set(false)
            }
        })

        CommonApi.getInstance().getPreferenceList(object : Callback2<com.pellerex.hst.ui.common.bean.UserPreferences> {
            override fun onSuccess(o: com.pellerex.hst.ui.common.bean.UserPreferences?) {
                val result = o
                if (result != null) {
                    selectedLabelList.clear()
                    selectedLabelList.addAll(result.preferences)
                        synchronizedData()
                    }
            }

            override fun onFailure(message: String?) {
                super.onFailure(message)
                showLoading.set(false)
            }
        })

        CommonApi.getInstance().getPreferenceCount {
            if(it != null)
            {
                // optInt yields 0 for a missing count, so showToast would then treat any non-empty
                // selection as over the limit.
                selectableNum.set(it.optInt("count"))
            }
        }
    }


    /**
     * Matching is by key: a picked key k sets isChecked on every option with key k across all
     * groups. Flags are only ever set here, never cleared.
     */
    fun synchronizedData()
    {
        showLoading.set(false)
        if(selectedLabelList.size != 0 && labelList.size != 0) {
            selectedLabelList.forEach { label ->
                labelList.forEach { list ->
                    list.optionList.forEach {
                        if (it.key == label.key) {
                            it.isChecked = true
                        }

                    }
                }

            }
            showHint.set(true)
        }
    }

    val showHint = ObservableBoolean()

    val updateUI = ObservableBoolean()
    /**
     * Pick limit read by showToast; it stays 5 until the count request returns.
     */
    val selectableNum = ObservableInt(5)

    /**
     * With no picks it does nothing. With more picks than selectableNum it only raises updateUI,
     * e.g. six picks against a limit of 5. Otherwise it submits the picked keys, and status only
     * decides whether a success toast appears.
     */
    fun showToast(status: Boolean)
    {
        if(selectedLabelList.size == 0)
        {
            return
        }
        if(selectableNum.get() < selectedLabelList.size)
        {
            // ObservableBoolean notifies only when its value changes, so observers must reset it
            // to false to hear about a later overflow.
            updateUI.set(true)
            return
        }
        val temp = ArrayList<String>()
        selectedLabelList.forEach {
            temp.add(it.key)
        }

        val arrays = temp.toTypedArray()

        CommonApi.getInstance().submitPreferences(-1, arrays
        ) {
           if(status)
            ToastUtils.showShort("修改成功")
        }

    }

    var preferenceSubmit: BindingCommand<Any> = BindingCommand<Any> {
            showToast(true)
    }



    fun search(word: String) {
        // Empty queries leave the previous results in searchTags.
        if (word.isEmpty()) return
        CommonApi.getInstance().searchTagPreference(word) {
            if (it != null) {
                searchTags.clear()
                searchTags.addAll(it.tags)
            }
        }
    }

    val searchTags = ObservableArrayList<Tag>()

}
