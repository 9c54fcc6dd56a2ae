/*
 * Holds one list of dynamics for a screen and the observable flags its layout binds to. Callers
 * set url, and optionally userId, word, params and page, first; loadData does nothing while url is
 * empty. refresh and loadMore adjust page or lastId before calling loadData, and the loading flag
 * drops any call made while a request is in flight.
 */
package com.pellerex.hst.ui.module.dynamic.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pellerex.hst.api.BaseResponseListener
import com.pellerex.hst.base.BaseModel
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.SingleLiveEvent
import com.pellerex.hst.ui.common.databinding.FoObservableBoolean
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.bean.DynamicBean
import com.pellerex.hst.util.binding.BindingCommand
import com.pellerex.hst.util.JsonUtils
import org.json.JSONObject

/**
 * 动态列表（推荐、最新、关注、用户的动态、搜索结果）：按 url 加载，分页方式二选一：
 * page > -1 时按页码，否则按游标 lastId。每次加载完通过 uiEvent.loadFinished 发出新增条数（没有新数据时为 -1）。
 */
class DynamicBaseViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    class UiEvent {
        val loadFinished = SingleLiveEvent<Int>()
    }

    val uiEvent = UiEvent()
    val dynamicList: MutableList<DynamicBean> = ArrayList()

    var url: String = ""
    var word: String = ""
    var userId: Long = -1
    var page: Int = -1
    var lastId: String = ""
    var params: Map<String, String>? = null
    val tag = ObservableInt()

    var isAddAD = false
    var adInterval = 6
    var firstAdInterval = 3
    /**
     * Reset to 0 on refresh and whenever a first page arrives.
     */
    var lastAdIndex = 0

    val disableRefresh = ObservableBoolean(false)
    val showShimmer = ObservableBoolean(false)
    val noMoreData = ObservableBoolean(false)
    /**
     * Flipped on every completion, success or failure, so each load changes its value.
     */
    val finishRefresh = FoObservableBoolean()
    val empty = ObservableBoolean(false)
    val flag = ObservableBoolean(false)
    val contentText = ObservableField<String>("")

    private var loading = false

    /** 下拉刷新：从第一页/第一个游标重新加载 */
    val refresh = BindingCommand<Any> {
        if (loading) return@BindingCommand
        lastId = ""
        // Page mode restarts at 1; cursor mode keeps page at -1.
        if (page != -1) page = 1
        lastAdIndex = 0
        noMoreData.set(false)
        loadData()
    }

    /** 上拉加载下一页 */
    val loadMore = BindingCommand<Any> {
        if (!noMoreData.get() && !loading) {
            // Cursor mode sends the lastId saved from the previous response instead.
            if (page != -1) page += 1
            loadData()
        }
    }

    /** 空页面的文字被点击：重新加载 */
    val content = BindingCommand<Any> { refresh.execute() }

    fun loadData() {
        if (url.isEmpty() || loading) return
        loading = true
        // E.g. page 1 or an empty cursor means the list is replaced; page 3 appends.
        val firstPage = if (page != -1) page <= 1 else lastId.isEmpty()
        // Shimmer shows only when a first page loads into an empty list.
        if (firstPage && dynamicList.isEmpty()) showShimmer.set(true)
        DynamicApi.getDynamicList(url, lastId, userId, word, page, params, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                loading = false
                showShimmer.set(false)
                finishRefresh.set(!finishRefresh.get())
                val list = JsonUtils.fromJsonList(result?.optString("datas") ?: "[]", DynamicBean::class.java) ?: ArrayList()
                if (firstPage) {
                    dynamicList.clear()
                    lastAdIndex = 0
                }
                dynamicList.addAll(list)
                if (page != -1) {
                    // E.g. pageCount 5 with index 5 ends paging; a null result ends it too.
                    noMoreData.set(result == null || result.optInt("pageCount") <= result.optInt("index"))
                } else {
                    lastId = result?.optString("cursor") ?: ""
                    // An empty batch or an empty cursor both end cursor paging.
                    noMoreData.set(list.isEmpty() || lastId.isEmpty())
                }
                empty.set(dynamicList.isEmpty())
                uiEvent.loadFinished.value = if (list.isEmpty()) -1 else list.size
            }

            override fun onFail(msg: String?) {
                loading = false
                // Undoes loadMore's increment: a failed page 3 goes back to 2, so the next
                // loadMore asks for 3 again.
                if (page > 1) page -= 1
                showShimmer.set(false)
                finishRefresh.set(!finishRefresh.get())
                empty.set(dynamicList.isEmpty())
                uiEvent.loadFinished.value = -1
            }
        })
    }

    /** 页面可见时：还没有数据就加载 */
    fun onPageShow() {
        if (dynamicList.isEmpty() && !loading) loadData()
    }
}
