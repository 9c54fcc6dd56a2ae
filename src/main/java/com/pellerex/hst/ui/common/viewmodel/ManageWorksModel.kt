/*
 * Loads a paged list of works from a configurable url and groups them into date sections. request
 * resets state for a first page. getData blocks overlapping or exhausted requests and sends the
 * page index plus a cursor held in keyword. parseWorks updates paging state, sorts each work into
 * a section by days since the model was created, and passes only new sections to onDataLoaded.
 */
package com.pellerex.hst.ui.common.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.api.API
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.ui.common.bean.DateWorkBean
import com.pellerex.hst.util.DateUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.LogUtils
import com.pellerex.hst.util.StringUtils2
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ManageWorksModel(application: Application) : CommonListViewModel<DateWorkBean>(application) {

    /**
     * Set when a request is sent and cleared on error or at the start of parsing; while true,
     * getData returns at once.
     */
    var isLoading = false
    //最近一次变化的位置
    var currentPosition = -1
    var url: String = ""
    var favoriteId: Long = 0

    //选中状态
    var selAll = ObservableBoolean()

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    /**
     * Captured once, so the day sections are relative to when the model was created rather than
     * when each response arrives.
     */
    private val date = Date()
    override fun onAllowChanged(isShow: Boolean) {
        loadingMore.set(isShow)
    }

    override fun onVisibleChanged(isShow: Boolean) {
        refreshing.set(isShow)
    }

    override fun onErrorVisibleChanged(hasData: Boolean) {
        errorVisible.set(hasData)
    }

    override fun request() {
        //第一页时，清除原有的记录和信息
        if (page == 1 && StringUtils2.isEmpty(keyword)) {
            items.clear()
            pageCount = -1
            liveEvents.stateEvent.setValue(loadErrorState)
        }
        getData()
    }

    private fun getData() {
        if (isLoading) {
            return
        }
        // Grouped as !hasMore || (pageCount != -1 && page > pageCount): with pageCount 3, page 4
        // stops here even while hasMore is true.
        if (!hasMore || pageCount != -1 && page > pageCount) {
            onErrorVisibleChanged(false)
            return
        }
        showLoading.set(true)
        isLoading = true
        val requestBuilder = API.newRequest<JSONObject>(url).addParam("fromValue", keyword)
            .addParam("index", page)
            .onSuccess { json: JSONObject ->
                parseWorks(
                    json
                )
            }.onError2 { t: Throwable ->
                if (page > 1) {
                    page--
                }
                showLoading.set(false)
                isLoading = false
            }
        //收藏夹id存在时带上该参数
        if (favoriteId > 0) {
            requestBuilder.addParam("favoriteId", favoriteId)
        }
        //发送请求
        requestBuilder.execute(JSONObject::class.java)
    }



    private fun parseWorks(json: JSONObject) {
        isLoading = false
        if (!json.has("datas")) {
            return
        }
        if (json.has("hasNext")) {
            hasMore = json.optBoolean("hasNext")
        }
        if (json.has("pageCount")) {
            pageCount = json.optInt("pageCount")
        }

        try {
            val works: MutableList<WorksBean> = JsonUtils.fromJson<Any>(
                json.getString("datas"),
                WorksTypeToken().type
            ) as MutableList<WorksBean>
            val dateWorks = ArrayList<DateWorkBean>()
            if (works.isNotEmpty()) {
                for (bean in works) {

                // 根据eventAt与当前日期相差的天数分组
                val dateIndex: Int = DateUtils.daysBetween(dateFormat.parse(bean.eventAt), date)
                val title: String = when (dateIndex){
                    0 -> "今天"
                    1 -> "昨天"
                    in 2..6 -> "本周"
                    else -> "更早"
                }

                var added = false
                // Sections already in items grow in place, so a work from a later page joins its
                // existing section rather than forming a second one with the same title. Such
                // additions never reach onDataLoaded.
                for (dateWork in items) {
                    if (dateWork.title == title) {
                        dateWork.works.add(bean)
                        added = true
                        break
                    }
                }
                // 当前列表中没有该分组时，在本次加载的数据中查找
                if (!added) {
                    var existInLoad = false
                    for (i in dateWorks) {
                        if (i.title == title) {
                            i.works.add(bean)
                            existInLoad = true
                            break
                        }
                    }
                    // 如果这个组没有就新建
                    if (!existInLoad) {
                        val groupWorks = ArrayList<WorksBean>()
                        groupWorks.add(bean)
                        dateWorks.add(DateWorkBean(title, groupWorks))
                    }
                }

                }
            }

            onDataLoaded(dateWorks)
            //新的nextCursor
            if (json.has("nextCursor")) {
                // The next getData call sends this cursor as fromValue.
                keyword = json.optString("nextCursor")
            }
            LogUtils.log("nextCursor=$keyword")
        } catch (e: JSONException) {
            // isLoading was already cleared above, so unreadable datas still allow the next
            // request.
            e.printStackTrace()
        }
        errorVisible.set(true)
    }

    /**
     * The subclass keeps the generic element type at runtime, so JsonUtils.fromJson can be given
     * it.
     */
    private class WorksTypeToken : TypeToken<ArrayList<WorksBean?>?>()
}
