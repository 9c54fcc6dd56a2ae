/*
 * Loads a paged list of works from a caller-supplied url and groups them under date headings.
 * request delegates to getData, which skips the call while a load is running, when url is empty or
 * when no pages remain. On a fresh first page it clears items, then sends index and size
 * parameters. The success handler buckets each work by its day offset from a fixed reference Date
 * and passes only newly created buckets to onDataLoaded. isLoading, page and hasMore carry state
 * between calls, while commonTipText fills tipText on its own.
 */
package com.pellerex.hst.ui.common.viewmodel

import android.app.Application
import com.pellerex.hst.api.API
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.DateWorkBean
import com.pellerex.hst.ui.common.databinding.FoObservableField
import com.pellerex.hst.util.DateUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.StringUtils2
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class DateWorkViewModel(application: Application) : CommonListViewModel<DateWorkBean>(application) {
    /**
     * Empty by default, which makes getData return without a request, so it must be set before the
     * first load.
     */
    var url = ""
    /**
     * Created once with the view model, so offsets are measured from construction time, not from
     * each load.
     */
    private val date = Date()
    /**
     * Parses each work's eventAt, and parse throws if the text does not match this pattern.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val tipText = FoObservableField<String>()

    /**
     * True while a request is in flight; the success and failure handlers both reset it.
     */
    var isLoading = false

    override fun request() {
        getData()
    }

    fun getData() {
        val model = this
        if (isLoading) {
            return
        }

        if (url.isEmpty()) {
            return
        }

        if (!hasMore) {
            onErrorVisibleChanged(false)
            return
        }

        // Only a first page without a keyword starts from an empty list; later pages add to the
        // existing buckets.
        if (StringUtils2.isEmpty(keyword) && page == 1) {
            items.clear()
            liveEvents.stateEvent.setValue(loadErrorState)
        }

        showLoading.set(true)
        isLoading = true
        API.newRequest<JSONObject>(url)
            .onSuccess { data : JSONObject ->
                model.onWorksLoaded(model, data)
            }
            .addParam("index", page)
            .addParam("size", 20)
            .onError2 { t : Throwable -> this.onWorksLoadFailed(model, t) }
            .execute(JSONObject::class.java)
    }

    // groups the loaded works by how many days ago their event happened
    private fun onWorksLoaded(model: DateWorkViewModel, data: JSONObject) {
        if (data.has("pageCount")) {
            // Example: pageCount 3 on page 3 gives hasMore false, so the next getData hides the
            // error view and stops.
            model.hasMore = data.optInt("pageCount") > model.page
        }
        val datas = JsonUtils.fromJsonList(data.optString("datas"), WorksBean::class.java)
        val newData = ArrayList<DateWorkBean>()
        if (datas.size > 0) {
            datas.forEach {
                // Offsets 0 and 1 each get their own heading and 2 to 6 share one, while 7 or
                // more, or any negative offset, fall to the last heading.
                val offset = DateUtils.daysBetween(model.dateFormat.parse(it.eventAt), model.date)
                val title: String
                if (offset == 0) {
                    title = "今天"
                } else {
                    if (offset == 1) {
                        title = "昨天"
                    } else if (2 <= offset && offset < 7) {
                        title = "本周";
                    } else {
                        title = "更早"
                    }
                }
                // A work whose heading already exists in items is added there in place, so a
                // heading that spans pages grows instead of being repeated.
                for (i in 0 until model.items.size) {
                    val dateWorkBean = model.items[i]
                    if (dateWorkBean.title == title) {
                        dateWorkBean.works.add(it)
                        return@forEach
                    }
                }
                // Otherwise the work joins a heading created earlier in this same batch.
                for (i in 0 until newData.size) {
                    val dateWorkBean = newData[i]
                    if (dateWorkBean.title == title) {
                        dateWorkBean.works.add(it)
                        return@forEach
                    }
                }
                val works = ArrayList<WorksBean>()
                works.add(it)
                val bean = DateWorkBean(title, works)
                newData.add(bean)

            }
        }
        // newData holds only headings new to this page; works added to existing items are not
        // passed again.
        model.onDataLoaded(newData)
        model.errorVisible.set(model.hasMore)
        model.showLoading.set(false)
        model.isLoading = false
    }

    private fun onWorksLoadFailed(model: DateWorkViewModel, t: Throwable) {
        // Steps page back by one when it is above 1; for example, a failed page 3 leaves page at
        // 2, and page 1 is never lowered.
        if (model.page > 1) {
            model.page--
        }
        model.liveEvents.stateEvent.setValue(model.loadErrorState)
        model.showLoading.set(false)
        model.isLoading = false
    }

    fun commonTipText() {
        val model = this
        // Only the text field of the reply is kept, stored in tipText.
        CommonApi.getInstance().getCommonTipText(2, 0) { tip -> this.onCommonTipLoaded(model, tip) }
    }

    private fun onCommonTipLoaded(model: DateWorkViewModel, tip: JSONObject) {
        model.tipText.set(tip.optString("text"))
    }
}
