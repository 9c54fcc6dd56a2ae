/*
 * Builds a screen of AI style groups. It shows one tab per group, with a synthetic first group
 * that merges every group's configs, and a horizontally snapping list of the chosen group's
 * configs with page dots. It also shows a banner list, a child fragment of works filtered by the
 * chosen config's tag, and a popup ad. fetchFilterGroups drives the main path: it rebuilds styles,
 * attaches a fresh work fragment, rebuilds the tabs and loads group 0's configs. Selecting a tab
 * calls replaceConfigs. applyConfigSelection marks a config by id and pushes its tagId to the work
 * fragment as the group filter.
 */
package com.pellerex.hst.ui.module.home.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.pellerex.ai.ui.common.adapter.AIStyleAdapter
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.databinding.FragmentAiZoneBinding
import com.pellerex.hst.manage.HstPopupAdManage
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.fragment.BaseAiWorkFragment
import com.pellerex.hst.ui.module.home.adapter.BannerAdapter
import com.pellerex.hst.ui.module.home.bean.AIFilterGroupsBean
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.ui.module.home.bean.Config
import com.pellerex.hst.ui.module.home.bean.Style
import com.pellerex.hst.ui.window.StyleFilterPopup
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.delayClick
import org.json.JSONObject
import kotlin.math.ceil
import kotlin.random.Random

class AiZoneFragment : BaseFragments<FragmentAiZoneBinding, BaseViewModel<*>>() {
    /**
     * After a successful fetch, element 0 is the merged group and the rest follow the server's
     * order, one tab per element.
     */
    internal val styles = ArrayList<Style>()
    /**
     * Popup ad picked by fetchPopupAd; once set, later visibility changes reshow it instead of
     * fetching again.
     */
    var hstAd: BannerBean? = null
    /**
     * Compared against dot positions in updateDots; reset to 0 whenever configs are replaced or
     * groups reload.
     */
    var selectedStyleIndex: Int = 0
    var workFragment: BaseAiWorkFragment? = null
    /**
     * Tab position at the last config selection, handed to the filter popup before it opens; reset
     * to 0 on reload.
     */
    var stylesPageIndex = 0
    var banners = listOf<BannerBean>()

    internal val bannerAdapter by lazy {
        BannerAdapter(
            requireContext(),
            SingleLayoutHelper(),
            ArrayList(),
            "CZ_HOME_AI_BANNER",
            getPageName()
        )
    }

    /**
     * Lazy, so it is built on first use in initView with the configs list.
     */
    private val aiStyleAdapter by lazy {
        AIStyleAdapter(
            requireContext(),
            configs,
            AiStyleSelectedListener(this)
        )
    }

    /**
     * Refilled in place by replaceConfigs, which then notifies the adapter that was constructed
     * with this list.
     */
    var configs = mutableListOf<Config>()

    /**
     * The popup receives stylesPageIndex only once, at creation, so the filterImage click handler
     * calls setPageIndex before every show.
     */
    private val styleFilterWindow by lazy {
        StyleFilterPopup(
            requireContext(),
            styles,
            stylesPageIndex,
            StyleFilterSelectedListener(this)
        )
    }

    /**
     * Holds at most one tag id: it is refilled in applyConfigSelection, emptied on reload, and
     * passed to newInstance and setGroupFilters.
     */
    private val selectedIds = ArrayList<Long>()
    /**
     * tagId of the last config matched in applyConfigSelection; 0 means no filter, which leaves
     * selectedIds empty.
     */
    var tagId: Long = 0

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_ai_zone
    }

    override fun initView() {
        super.initView()
        binding?.styleList?.adapter = aiStyleAdapter
        binding?.styleList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val pagerSnapHelper = PagerSnapHelper()
        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // onFlingListener, so it is cleared first.
        binding?.styleList?.onFlingListener = null
        pagerSnapHelper.attachToRecyclerView(binding?.styleList)
        binding?.refreshLayout?.setEnableLoadMore(false)
    }

    /**
     * 加载筛选分组和横幅数据
     */
    override fun initData() {
        super.initData()
        fetchFilterGroups()
        fetchBanners()
    }

    /**
     * 注册页面事件监听
     */
    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            styleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (layoutManager == null)
                            return
                        // When scrolling stops, the last fully visible position becomes
                        // selectedStyleIndex and the dots are redrawn; NO_POSITION (-1) matches no
                        // dot, leaving every dot unselected.
                        val index = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (selectedStyleIndex != index) {
                            selectedStyleIndex = index
                            updateDots()
                        }
                    }
                }
            })
            filterImage.delayClick {
                // Nothing to filter before the groups have loaded.
                if (styles.isNullOrEmpty()) {
                    return@delayClick
                }
                styleFilterWindow.setPageIndex(stylesPageIndex)
                styleFilterWindow.showAtLocation(
                    coordinator,
                    Gravity.BOTTOM,
                    0,
                    0
                )
            }

            refreshLayout.setOnRefreshListener {
                // Reloads groups, which resets all selection and replaces the work fragment;
                // banners are not fetched again.
                fetchFilterGroups()
            }
        }
    }

    /**
     * One ImageView per page of configs, rebuilt by createDots; a dot's index is matched against
     * selectedStyleIndex.
     */
    private val dotViews = ArrayList<ImageView>()

    /** 给拆出去的回调类用的 binding */
    internal fun viewBinding(): FragmentAiZoneBinding? = binding

    /**
     * Gives the dot at selectedStyleIndex the highlighted drawable and every other dot the plain
     * one; an out-of-range index highlights none.
     */
    internal fun updateDots() {
        for (i in dotViews.indices) {
            if (selectedStyleIndex == i) {
                dotViews[i].isSelected = true
                dotViews[i].setImageResource(R.drawable.tianchogn_000000_25)
            } else {
                dotViews[i].isSelected = false
                dotViews[i].setImageResource(R.drawable.tianchogn_000000_10)
            }
        }
    }

    internal fun setupTabs() {
        val tabs = binding.tabLayout
        // Old tabs and listeners are removed so a refresh does not stack a second listener that
        // would fire twice per selection.
        tabs.removeAllTabs()
        tabs.clearOnTabSelectedListeners()
        for (i in styles.indices) {
            val tab = tabs.newTab()
            tabs.addTab(tab.setCustomView(createTabView(requireContext(), i)))
        }

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every tab is reset to plain and then the selected one is bolded; its group's
                // configs are loaded, restarting the list and dots at 0.
                resetTabStyles()
                highlightTab(tabs.selectedTabPosition!!)
                replaceConfigs(styles[tabs.selectedTabPosition!!].configs)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // The listener is registered after all tabs are added, so the first tab's styling is
        // applied directly with highlightTab(0); fetchFilterGroups loads group 0's configs itself.
        tabs.getTabAt(0)?.select()
        // 首次进入选中第一项
        highlightTab(0)

    }

    private fun fetchFilterGroups() {
        CommonApi.getInstance().getAiFilterGroups(object : Callback2<String> {
            override fun onSuccess(data: String) {
                val aiFilterGroupsBean: AIFilterGroupsBean =
                    JsonUtils.fromJson(data, AIFilterGroupsBean::class.java)
                // Concatenates every group's configs in server order, so groups of 4 and 5 configs
                // give the merged group 9; the same Config objects sit in both lists.
                val style = Style()
                style.categoryName = "全部"
                for (category in aiFilterGroupsBean.styles) {
                    style.configs.addAll(category.configs)
                }
                // Selection state is reset before styles is refilled; attachWorkFragment reads
                // styles[0] and setupTabs makes one tab per style, so both must run after the
                // refill.
                tagId = 0
                selectedIds.clear()
                selectedStyleIndex = 0
                stylesPageIndex = 0
                styles.clear()
                styles.add(style)
                styles.addAll(aiFilterGroupsBean.styles)
                attachWorkFragment()
                setupTabs()
                replaceConfigs(styles[0].configs)
                binding?.refreshLayout?.finishRefresh()
            }

            override fun onFailure(msg: String?) {
                // Stops the refresh spinner; the previously loaded styles and tabs stay as they
                // were.
                super.onFailure(msg)
                binding?.refreshLayout?.finishRefresh()
            }
        })
    }

    internal fun replaceConfigs(subStyles: List<Config>) {
        selectedStyleIndex = 0
        configs.clear()
        configs.addAll(subStyles)
        binding?.styleList?.scrollToPosition(0)
        aiStyleAdapter.notifyDataSetChanged()
        // One dot per six configs, rounded up: 13 configs give ceil(2.17) = 3 dots, while 6 or
        // fewer give 1 or 0 and createDots then shows none.
        createDots(ceil((configs.size / 6.0)).toInt())
    }


    /**
     * 创建 AI 作品的 Fragment，并将其放入容器中（替换之前的）
     */
    internal fun attachWorkFragment() {
        // The path is page name plus first group name; selectedIds is empty right after a reload.
        workFragment = BaseAiWorkFragment.newInstance("${getPageName()}/${styles[0].categoryName}", selectedIds)
        childFragmentManager.beginTransaction().apply {
            // A timestamp tag gives each attached fragment a distinct tag, and replace removes the
            // previous one from the container. commitAllowingStateLoss lets the commit run even
            // when the network callback arrives after the state was saved.
            replace(
                binding.fragment.id,
                workFragment!!,
                System.currentTimeMillis().toString()
            )
            show(workFragment!!)
            commitAllowingStateLoss()
        }
    }

    /**
     * 创建TabLayout的视图项
     */
    private fun createTabView(context: Context, index: Int): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null)
        val tabTextView = tabView.findViewById<TextView>(R.id.tab_name)!!
        tabTextView.text = styles[index].categoryName
        tabTextView.textSize = 14f // 默认字体大小
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.color_333333)) // 默认颜色
        return tabView
    }

    internal fun resetTabStyles() {
        // Skips styling while the tab count differs from styles, since getTabAt would then not
        // line up with styles.
        if (styles.size != binding.tabLayout.tabCount) return
        for (i in styles.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            val tabTextView = tab!!.customView!!.findViewById<TextView>(R.id.tab_name)!!
            tabTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    internal fun highlightTab(index: Int) {
        val tab = binding.tabLayout.getTabAt(index)
        // Expects the tab at index to exist with the custom view from createTabView; otherwise the
        // !! calls throw.
        val tabTextView = tab!!.customView!!.findViewById<TextView>(R.id.tab_name)!!
        context?.let {
            tabTextView.setTextColor(ContextCompat.getColor(it, R.color.color_1F76F34)) // 选中的字体颜色
        }
        tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    private fun fetchBanners() {
        CommonApi.getInstance().getLayouts(
            arrayOf("CZ_HOME_AI_BANNER"),
            object : Callback2<JSONObject> {
                override fun onSuccess(data: JSONObject) {
                    binding?.let {
                        banners =
                            JsonUtils.fromJsonList(
                                data.optString("CZ_HOME_AI_BANNER"),
                                BannerBean::class.java
                            )
                        // Layout manager, corner radius and adapter are set only on the first
                        // success; later fetches only pass new data to setBanners.
                        if (it.bannerList.adapter == null) {
                            it.bannerList.layoutManager =
                                LinearLayoutManager(requireContext())
                            bannerAdapter.setCornerRadius(20)
                            it.bannerList.adapter = bannerAdapter
                        }
                        bannerAdapter.setBanners(banners)
                    }
                }

                // On failure the current banners stay shown.
                override fun onFailure(msg: String) {

                }
            })
    }

    private fun fetchPopupAd() {
        CommonApi.getInstance().getLayouts(
            arrayOf("CZ_HOME_AI_POPUP_AD")
        ) {
            val jsonObject = it as JSONObject
            val ads = JsonUtils.fromJson<ArrayList<BannerBean>>(
                jsonObject.optString("CZ_HOME_AI_POPUP_AD"),
                object : TypeToken<ArrayList<BannerBean>>() {}.type
            )
            if (ads?.isNotEmpty() == true) {
                // Picks one ad uniformly from 0 until ads.size, caches it in hstAd and shows it;
                // an empty or missing list shows nothing and leaves hstAd null.
                val randomPosition = Random.nextInt(ads.size)
                hstAd = ads[randomPosition]
                HstPopupAdManage.showPopupAd(
                    ads[randomPosition],
                    "CZ_HOME_AI_POPUP_AD"
                )
            }
        }
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        if (isVisible) {
            // The first visibility fetches; later ones reshow the cached ad under a different key
            // without a network call.
            if (hstAd == null) {
                fetchPopupAd()
            } else {
                HstPopupAdManage.showPopupAd(
                    hstAd!!,
                    "DYNAMIC_POPUP_AD"
                )
            }
        }
    }

    private fun createDots(count: Int) {
        binding.indicatorLayout.removeAllViews()
        dotViews.clear() // 清空之前的圆点
        // A single page or none gets no indicator; the views and list were already cleared above.
        if (count <= 1) return
        // 创建圆点
        val dotLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // 2dp left margin spaces the dots apart.
            setMargins(DensityUtils.dp2px(requireContext(), 2f), 0, 0, 0)
        }
        dotViews.clear()
        for (i in 0 until count) {
            val dot = ImageView(requireContext()).apply {
                layoutParams = dotLayoutParams // 设置统一的布局参数
                setImageResource(R.drawable.tianchogn_000000_10) // 设置点的颜色
                isSelected = i == 0 // 第一个点为选中状态
            }
            dotViews.add(dot) // 将点视图添加到列表中
            binding.indicatorLayout.addView(dot) // 添加到布局中
        }
        // Highlights the first dot to match selectedStyleIndex, which replaceConfigs resets to 0.
        dotViews[0].setImageResource(R.drawable.tianchogn_000000_25) // 设置点的选中状态
    }

    internal fun applyConfigSelection(id: Long) {
        // Remembers the current tab so the filter popup reopens on it.
        stylesPageIndex = binding.tabLayout.selectedTabPosition!!
        // Walks every group because a config also appears in the merged group; every Config with a
        // matching id is marked and all others cleared, so only that id stays selected across
        // groups.
        for (style in styles) {
            for (config in style.configs) {
                if (config.id == id) {
                    config.isSelected = true
                    tagId = config.tagId
                    // Path becomes page name / current tab name / config name.
                    workFragment?.updatePath(
                        "${getPageName()}/${styles[binding.tabLayout.selectedTabPosition!!].categoryName}/${config.name}"
                    )
                } else {
                    config.isSelected = false
                }
            }
        }
        selectedIds.clear()
        // If no config matched, tagId keeps its previous value. A match with tagId 12 gives
        // selectedIds [12]; tagId 0 gives an empty list.
        if (tagId != 0L) {
            selectedIds.add(tagId)
        }
        workFragment?.setGroupFilters(selectedIds)
        aiStyleAdapter.notifyDataSetChanged()
    }

    /**
     * autoRefresh starts the refresh that the listener from initEvent answers with
     * fetchFilterGroups.
     */
    override fun scrollToTop() {
        binding?.apply {
            appbar.setExpanded(true)
            refreshLayout.autoRefresh()
        }
    }

    override fun getPageName(): String {
        return "AI专区"
    }

    companion object {

        /**
         * 创建 AiZoneFragment 的新实例
         */
        fun newInstance() = AiZoneFragment()

    }

}
