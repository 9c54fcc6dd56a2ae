/*
 * Shows a paged list of articles loaded from the URL, id and search word in the fragment
 * arguments. getData sends the page index and cursor through HomeApi. Its success callback works
 * out whether more pages exist from pageCount or hasNext, stores nextCursor, and then either
 * replaces the list or appends to it. Pull-to-refresh, the refresh layout's load-more and
 * adapter-driven loadMore all feed getData, and isLoad keeps requests from overlapping. The first
 * fetch runs when the fragment is visible, from initView or later from setUserVisibleHint, and
 * isInitData stops that first load from repeating.
 */
package com.pellerex.hst.ui.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.databinding.FragmentArticleBinding
import com.pellerex.hst.ui.module.home.adapter.ArticleAdapter
import com.pellerex.hst.ui.module.home.api.HomeApi
import com.pellerex.hst.ui.module.home.bean.ArticleBean
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.ImpressionComputor
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.StringUtils2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONObject

class ArticleFragment : BaseFragments<FragmentArticleBinding, BaseViewModel<*>>() {

    /**
     * The adapter holds this same list instance, so changing list and then calling a notify method
     * updates the rows.
     */
    val adapter: ArticleAdapter by lazy { ArticleAdapter(context!!, list, pageName) }
    /**
     * A missing argument gives an empty url, and getData then returns without fetching.
     */
    val url: String by lazy { arguments?.getString(URL) ?: "" }
    val list: MutableList<ArticleBean> = ArrayList()
    /**
     * One-based page number; page 1 replaces the list, and later pages append to it.
     */
    var index = 1
    private var noMoreData = false
    val id: Long by lazy { arguments?.getLong(ID, -1L) ?: -1L }
    /**
     * Set once any request starts; setUserVisibleHint fetches only while this is false, and
     * freshData resets it.
     */
    private var isInitData = false
    var word = ""
     /**
      * True while a request is in flight; every fetch path checks it first.
      */
     var isLoad=false

    companion object{
        const val URL = "URL"
        const val ID = "ID"
        const val WORD = "WORD"

        @JvmStatic
        fun newInstance(bundle: Bundle?): ArticleFragment {
            val fragment = ArticleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        word = arguments?.getString(WORD,"").toString()

        binding.listView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ArticleFragment.adapter
            ImpressionComputor(this)
        }
        adapter.setFragment(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Skipping here keeps index from moving ahead while a page is still pending.
                if (isLoad) return
                index += 1
                getData()
            }

        })
        // When the fragment is not visible yet, setUserVisibleHint starts the first load instead.
        if (userVisibleHint) {
            getData()
        }
    }

    private fun refreshData() {
        index = 1
        // Clearing the cursor makes the server start from the first page again.
        cursor = ""
        getData()
    }

    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_article


    /**
     * Filled from nextCursor and sent with the next request, next to the page index.
     */
    var cursor = ""
    fun getData() {
        if (isLoad || url.isEmpty()) return
        binding?.listView?.showShimmerAdapter()
        isInitData = true
        isLoad = true
        HomeApi.getInstance().fetchArticles(url, id, index, cursor,word,object :Callback2<JSONObject>{
            override fun onSuccess(data: JSONObject) {
               data.let {
                   isLoad = false
                   // The view is gone, so the response is dropped; isLoad is already cleared
                   // above.
                   if (binding == null) return
                   binding?.listView?.hideShimmerAdapter()
                   // For example, pageCount 3 at index 3 sets noMoreData to true. If neither key
                   // is present, the previous value is kept.
                   if (it.has("pageCount")) {
                       noMoreData = it.optInt("pageCount") <= index
                   } else if (it.has("hasNext")) {
                       noMoreData = !it.optBoolean("hasNext")
                   }
                   if (it.has("nextCursor")) {
                       cursor = it.optString("nextCursor")
                   }
                   // Passes whether more data exists, so the footer state matches noMoreData.
                   AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, !noMoreData)
                   binding.refreshLayout.setNoMoreData(noMoreData)
                   val articles = JsonUtils.fromJson<ArticleBean>(it.optString("datas"),
                       ArticleTypeToken().type) as List<ArticleBean>?
                   if (index == 1) {
                       list.clear()
                       list.addAll(articles!!)
                       adapter.notifyDataSetChanged()
                   } else {
                       list.addAll(articles!!)
                       // For example, 20 rows plus 10 new ones give size 30, so the insert starts
                       // at 20 with a count of 10.
                       adapter.notifyItemRangeInserted(list.size-articles.size,articles.size)
                   }
                   if (list.isNotEmpty()) {
                       binding.exceptionView.visibility = View.GONE
                   }else {
                       binding.exceptionView.showEmpty()
                   }
               }
            }

            override fun onFailure(message: String?) {
                super.onFailure(message)
                isLoad = false
                // Undoes the index increment made before a failed page, so a retry asks for the
                // same page; index never drops below 1.
                if (index > 1) {
                    index -= 1
                }
                binding?.listView?.hideShimmerAdapter()
                AppSdkInitializer.finishRefreshOrLoad(binding?.refreshLayout, true)
                // Rows already shown stay; the error view appears only when nothing was loaded.
                if (list.isEmpty()) {
                    binding?.exceptionView?.showError()
                }
            }
        })
    }

    fun loadMore(pos: Int) {
        val count = adapter.itemCount
        if (count == 0) {
            return
        }
        if (!isLoad && !noMoreData && adapter != null) {
            // For example, 30 items with pos 21 leaves 9, which is under 10, so the next page is
            // requested.
            if (count - pos < 10) {
                // 提前10个item开始加载下一页
                index += 1
                getData()
            }
        }
    }

    override fun fresh() {
        // autoRefresh fires onRefresh, which goes through refreshData to reload page 1.
        binding?.refreshLayout?.autoRefresh()
    }

    /**
     * Empties the list right away and resets paging, and fetches again only once the view exists.
     */
    fun freshData() {
        binding?.run {
            index = 1
            cursor = ""
            list.clear()
            adapter.notifyDataSetChanged()
            if (!StringUtils2.isEmpty(word)) {
                binding.exceptionView.setEmptyTxt("没有找到“" + word + "”相关的文章")
            }
            isInitData = false
            if (viewCreated) {
                getData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The first time the fragment becomes visible with a created view and no load yet, page 1
        // is fetched.
        if (isVisibleToUser && !isInitData) {
            if (viewCreated) {
                refreshData()
            }
        }
    }

}
