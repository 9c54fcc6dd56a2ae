/*
 * Pages through user search results for `word`. request() and getData() call searchUsers with the
 * inherited page, turn the response's datas array into UserBean items and pass them to
 * onDataLoaded, and a failure reports emptyState. The three overrides copy each flag straight into
 * the inherited loadingMore, refreshing and errorVisible observables.
 */
package com.pellerex.hst.ui.common.viewmodel

import android.app.Application
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.base.SingleLiveEvent
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.util.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class UserBaseViewModel(application: Application) : CommonListViewModel<UserBean>(application) {
    var filterGroupsRefresh = SingleLiveEvent<Int>()
    var word = ""

    override fun onVisibleChanged(visible: Boolean) {
        loadingMore.set(visible)
    }

    override fun onAllowChanged(allowed: Boolean) {
        refreshing.set(allowed)
    }

    override fun onErrorVisibleChanged(selected: Boolean) {
        errorVisible.set(selected)
    }

    override fun request() {
        onLoadingChanged(true)
        getData()
    }

    fun getData() {
        onLoadingChanged(true)
        CommonApi.getInstance().searchUsers(word, page, object : Callback2<JSONObject> {
            override fun onSuccess(o: JSONObject?) {
                val json = o as JSONObject
                parseResponse(json)
            }

            fun parseResponse(json: JSONObject) {
                // A response without datas is dropped whole: pageCount stays as it was and no
                // result is reported.
                if (!json.has("datas")) return
                pageCount = json.optInt("pageCount")
                try {
                    // A JSONException from getString is only logged, so the list is left
                    // unchanged.
                    val items: List<UserBean>? = JsonUtils.fromJson(json.getString("datas"), UserListTypeToken().type)
                    if (items != null) onDataLoaded(items)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(message: String?) {
                super.onFailure(message)
                onLoadResult(emptyState)
            }
        })
    }
}
