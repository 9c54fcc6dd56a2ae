/*
 * Shows a paged two-column grid of past image searches, grouped into buckets by how many days ago
 * each search was made, plus a search count and tip text fetched separately. initData requests the
 * first page and the info block. Pull-to-refresh resets the page to 1, while load-more and the
 * adapter's position callback move to the next page. The shared isLoad flag is set before each
 * request and cleared in both callbacks, so only one page request runs at a time.
 */
package com.pellerex.hst.ui.common.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivitySearchImgHistoryBinding
import com.pellerex.hst.ui.common.adapter.SearchImgHistoryAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.DateSearchImgHistoriesBean
import com.pellerex.hst.ui.common.bean.SearchImgHistoriesBean
import com.pellerex.hst.util.DateUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.delayClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class SearchImgHistoryActivity : BasesActivity<ActivitySearchImgHistoryBinding, BaseViewModel<*>>() {

    /**
     * 1-based page number sent to the server; on failure past page one it steps back so that a
     * retry asks for the same page.
     */
    private var index = 1
    private var isLoad = false
    /**
     * Set from each response; loadMore stops asking for pages while it is true.
     */
    private var isNoMore = false
    /**
     * Date buckets; the adapter holds this same list, so changes here show up once it is notified.
     */
    private val mData: MutableList<DateSearchImgHistoriesBean> = ArrayList()
    val adapter: SearchImgHistoryAdapter by lazy {
        // The adapter reports a position, which loadMore uses to decide whether to prefetch.
        SearchImgHistoryAdapter(this, mData) { loadMore(it) }
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_img_history
    }

    override fun initView() {
        super.initView()
        binding?.apply {
            shimmerList.layoutManager = GridLayoutManager(this@SearchImgHistoryActivity, 2)
            shimmerList.adapter = adapter
        }
    }

    override fun initData() {
        super.initData()
        getData()
        searchImageInfo()

    }

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            root.findViewById<View>(com.pellerex.hst.R.id.iv_app_com_back)!!.delayClick {
                finish()
            }
            root.findViewById<TextView>(R.id.tv_app_com_title)!!.text = "搜图记录"
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // If a request is already running, getData returns at once and this refresh
                    // fetches nothing, though the page number is already back at 1.
                    index = 1
                    getData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Checked here so the page number is not advanced when getData would return
                    // without fetching.
                    if (isLoad) return
                    index++
                    getData()
                }
            })
        }
    }

    fun getData() {
        if (isLoad) return

        binding.shimmerList.showShimmerAdapter()
        // 数据出来前，不能加载更多
        isLoad = true

        // Every item in a page is compared against the same instant; createAt must match this
        // pattern or parse throws.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val now = Date()

        CommonApi.getInstance().getSearchImageHistories(index, object : Callback2<JSONObject> {
            override fun onSuccess(data: JSONObject) {
                binding.shimmerList.hideShimmerAdapter()
                binding.refreshLayout.finishLoadMore()

                if (index == 1) {
                    binding.refreshLayout.finishRefresh()
                }
                // 是否没有更多数据
                isNoMore = data.optInt("pageCount") <= data.optInt("index")
                binding.refreshLayout.setNoMoreData(isNoMore)

                val list = JsonUtils.jsonToList(
                    data.getString("datas"),
                    SearchImgHistoriesBean::class.java
                )

                // Only the first page clears the buckets and decides whether the empty view shows;
                // later pages just append.
                if (index == 1) {
                    mData.clear()
                    if (list.isEmpty()) {
                        binding.exceptionView.setVisibility(View.VISIBLE)
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.exceptionView.setVisibility(View.GONE)
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                }

                val addData = ArrayList<DateSearchImgHistoriesBean>()
                for (bean: SearchImgHistoriesBean in list) {

                    val date = format.parse(bean.createAt)
                    val diffDay = DateUtils.daysBetween(date, now)
                    // diffDay 0 and 1 get their own titles, 2 to 6 share one, and anything else,
                    // such as 10, falls into the last bucket.
                    val title = when {
                        diffDay == 0 -> "今天"
                        diffDay == 1 -> "昨天"
                        2 <= diffDay && diffDay < 7 -> "本周"
                        else -> "更早"
                    }

                    // Looks through older buckets first, then buckets created in this page, so
                    // each title exists only once across mData.
                    var isFind = false
                    for (dateBean: DateSearchImgHistoriesBean in mData) {
                        if (dateBean.title == title) {
                            dateBean.imgHistories.add(bean)
                            isFind = true
                            break
                        }
                    }

                    for (dateBean: DateSearchImgHistoriesBean in addData) {
                        if (dateBean.title == title) {
                            dateBean.imgHistories.add(bean)
                            isFind = true
                            break
                        }
                    }

                    if (!isFind) {
                        val list1: MutableList<SearchImgHistoriesBean> = ArrayList()
                        list1.add(bean)
                        addData.add(DateSearchImgHistoriesBean(title, list1))
                    }
                }

                // New buckets go after existing ones, so bucket order follows when each title
                // first appears.
                mData.addAll(addData)
                // Total items across buckets; for example, 25 items after a page of 10 notifies
                // positions 15 to 24.
                var size = 0
                for (bean: DateSearchImgHistoriesBean in mData) {
                    size += bean.imgHistories.size
                }

                adapter.notifyItemRangeChanged(size - list.size, list.size)

                isLoad = false
            }

            override fun onFailure(s: String?) {
                super.onFailure(s)
                binding.shimmerList.hideShimmerAdapter()
                binding.exceptionView.setVisibility(View.VISIBLE)
                binding.refreshLayout.setEnableLoadMore(false)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Undoes the page step taken by onLoadMore or loadMore.
                if (index > 1) index--
                isLoad = false
            }
        })
    }

    /**
     * Prefetches the next page when position i is within 10 of the end, for example itemCount 30
     * and i 22 give 8, which is below 10.
     */
    fun loadMore(i:Int){
        val itemCount = adapter.itemCount
        if (itemCount==0){
            return
        }
        if (!isNoMore && !isLoad && adapter != null && itemCount - i < 10) {
            index ++
            getData()
        }
    }

    private fun searchImageInfo(){

        // Runs independently of paging; each field is updated only when its key is present in the
        // response.
        CommonApi.getInstance().getSearchImageInfo { data ->
            if (data.has("imgSearchCount")) {
                binding?.countText?.setText(data.getInt("imgSearchCount").toString())
            }
            if (data.has("tipText")) {
                binding?.hintText?.setText(data.getString("tipText"))
            }
        }
    }
}
