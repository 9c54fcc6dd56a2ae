package com.pellerex.hst.ui.module.home.fragment.manager

import androidx.databinding.ObservableArrayList
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.base.SingleLiveEvent
import com.pellerex.hst.ui.module.home.api.HomeApi
import com.pellerex.hst.ui.module.home.bean.RecommendIdsBean
import com.pellerex.hst.util.JsonUtils
import org.json.JSONObject

/**
 * 首页推荐作品：先取推荐作品 id 列表（可预取一批缓存给下次刷新），再按页加载作品详情。
 * 推荐页和作品详情页共用同一份列表。
 */
object RecommendWorksManager {
    /** 信息流广告的间隔（每隔多少个作品插一个广告） */
    @JvmField
    var sAdInterval = 6

    /** 第一个信息流广告的位置 */
    @JvmField
    var sFirstAdInterval = 3

    /** 预取的 id 缓存有效时长 */
    private const val CACHE_VALID_MILLIS = 30 * 60 * 1000L
    /**
     * Number of works requested by each loadMore call.
     */
    private const val PAGE_SIZE = 20

    val works = ObservableArrayList<WorksBean>()
    private val idList = ArrayList<Long>()
    /**
     * Ids prefetched for the next refresh, kept in arrival order without duplicates.
     */
    private val cachedIds = LinkedHashSet<Long>()
    /**
     * Starts at 0, so isCacheValid stays false until a prefetch arrives.
     */
    private var cacheAt = 0L
    private var page = 0
    private var loadIndex = 0
    /**
     * Number of ids asked for on refresh.
     */
    private var requestCount = 20
    private var lastAdIndex = 0
    private var loading = false
    /**
     * Bumped on every reset. A works response from an older generation is dropped.
     */
    private var generation = 0
    private val loadFailedEvent = SingleLiveEvent<String>()
    private val loadSuccessEvent = SingleLiveEvent<Int>()

    fun getWorksList(): ObservableArrayList<WorksBean> = works
    fun getIdList(): ArrayList<Long> = idList
    fun getCachedIds(): LinkedHashSet<Long> = cachedIds
    fun getPage(): Int = page
    fun getPageSize(): Int = PAGE_SIZE
    /**
     * Same value as the page size, 20.
     */
    fun getCacheThreshold(): Int = PAGE_SIZE
    /**
     * Prefetched ids stay valid for 30 minutes after they arrive.
     */
    fun isCacheValid(): Boolean = System.currentTimeMillis() - cacheAt < CACHE_VALID_MILLIS
    fun getLoadFailedEvent(): SingleLiveEvent<String> = loadFailedEvent
    fun getLoadSuccessEvent(): SingleLiveEvent<Int> = loadSuccessEvent

    fun setLoadIndex(index: Int) {
        loadIndex = index
        // Index 0 is a full reset of the page count, the loading flag and the generation. A page
        // load still in flight is then ignored, and a new one can start at once.
        if (index == 0) {
            page = 0
            loading = false
            generation++
        }
    }

    fun setRequestCount(count: Int) {
        requestCount = count
    }

    fun getAdInterval(): Int = sAdInterval
    fun setAdInterval(interval: Int) {
        sAdInterval = interval
    }

    fun getFirstAdInterval(): Int = sFirstAdInterval
    fun setFirstAdInterval(interval: Int) {
        sFirstAdInterval = interval
    }

    fun getLastAdIndex(): Int = lastAdIndex
    fun setLastAdIndex(index: Int) {
        lastAdIndex = index
    }

    /** 重新取推荐 id 列表，再加载第一页 */
    fun refresh() {
        HomeApi.getInstance().fetchRecommendIds(requestCount, object : Callback2<RecommendIdsBean> {
            override fun onSuccess(result: RecommendIdsBean?) {
                idList.clear()
                // 上次预取、还没展示过的 id 排在前面
                if (isCacheValid()) idList.addAll(cachedIds)
                // The cache is used up once; only new preLoadIds fill it again.
                cachedIds.clear()
                // Ids already taken from the cache are skipped. For example, cached [5,6] plus ids
                // [6,7] gives [5,6,7].
                result?.ids?.forEach { if (!idList.contains(it)) idList.add(it) }
                result?.preLoadIds?.let {
                    cachedIds.addAll(it)
                    // The timestamp only moves when the response carries preLoadIds.
                    cacheAt = System.currentTimeMillis()
                }
                // Cleared before the reset, so the first page starts from an empty list.
                if (works.size > 0) works.clear()
                setLoadIndex(0)
                loadMore()
            }

            override fun onFailure(msg: String?) {
                loadFailedEvent.value = msg ?: ""
            }
        })
    }

    /** 按 id 列表加载下一页作品 */
    fun loadMore() {
        if (loading) return
        // Every id is already loaded, so 0 new works is reported.
        if (loadIndex >= idList.size) {
            loadSuccessEvent.value = 0
            return
        }
        // For example, with 45 ids and loadIndex 40, this page takes ids 40 to 44.
        val end = minOf(loadIndex + PAGE_SIZE, idList.size)
        // Copied because subList is a view over idList, which refresh clears.
        val ids = idList.subList(loadIndex, end).toTypedArray()
        loading = true
        val gen = generation
        HomeApi.getInstance().fetchWorksByIds(object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                // Response from before a reset; it must not touch the new list or the loading
                // flag.
                if (gen != generation) return
                loading = false
                val list = JsonUtils.fromJsonList(result?.optString("datas") ?: "[]", WorksBean::class.java) ?: ArrayList()
                // Advanced only on success, so after a failure the same ids are requested again.
                loadIndex = end
                // 回调里 page 仍是本页的序号（从 0 起），之后才计入已加载页数
                works.addAll(list)
                loadSuccessEvent.value = list.size
                page++
            }

            override fun onFailure(msg: String?) {
                if (gen != generation) return
                loading = false
                loadFailedEvent.value = msg ?: ""
            }
        }, *ids)
    }
}
