package com.pellerex.hst.ui.module.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.api.bean.JPushMessageBean
import com.pellerex.hst.api.bean.MsgCountEvent
import com.pellerex.hst.base.BaseFragment
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.FragmentHomeBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.manage.DbManager
import com.pellerex.hst.manage.FirstOpenManage
import com.pellerex.hst.manage.HstPopupAdManage
import com.pellerex.hst.manage.ReadAndWritePermissionManage
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.activity.SearchActivity
import com.pellerex.hst.ui.common.activity.SearchPicturePreviewActivity
import com.pellerex.hst.ui.common.adapter.MyPageAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.ConfigBean
import com.pellerex.hst.ui.common.event.DoubleClickEvent
import com.pellerex.hst.ui.common.event.LoginSuccessEvent
import com.pellerex.hst.ui.common.event.LogoutSuccessEvent
import com.pellerex.hst.ui.common.fragment.ArticleFragment
import com.pellerex.hst.ui.common.fragment.DateWorkFragment
import com.pellerex.hst.ui.common.fragment.WorkFragment
import com.pellerex.hst.ui.common.window.ImageSearchWindow
import com.pellerex.hst.ui.module.home.api.HomeApi
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.ui.module.home.bean.HomeADBean
import com.pellerex.hst.ui.module.home.bean.TabsBean
import com.pellerex.hst.ui.module.home.fragment.AiZoneFragment
import com.pellerex.hst.ui.module.home.fragment.ObserverFragment
import com.pellerex.hst.ui.module.home.fragment.RecommendFragment
import com.pellerex.hst.ui.module.home.fragment.SectionFragment
import com.pellerex.hst.ui.module.home.fragment.WebFragment
import com.pellerex.hst.ui.module.recent.RecentFragment
import com.pellerex.hst.ui.widget.CommonDialog
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.GalleryPicker
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.ScreenUtils
import com.pellerex.hst.util.SpUtil
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

/**
 * 首页-父类
 */
class HomeFragment : BaseFragments<FragmentHomeBinding, BaseViewModel<*>>(),
    ViewPager.OnPageChangeListener {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): HomeFragment {
            return HomeFragment().apply { setArguments(bundle) }
        }
    }

    private var homeAD: HomeADBean? = null
    private var homeSignAd: HomeADBean? = null
    private var diamondAd: HomeADBean? = null
    private var isPause = false
    private var refreshAccountOnResume = false
    private var hstAd: BannerBean? = null
    private var screenWidth = 0
    private var letterCount = 0

    /**
     * tab   关注/推荐/最热/文章/AI专区
     */
    private val appUrls = arrayOf(
        "mhuashi6://index/tabs/follow",
        "mhuashi6://index/tabs/recommend",
        "mhuashi6://index/tabs/hot",
        "mhuashi6://index/tabs/article",
        ""
    )

    /**
     * tab标题
     */
    private val tabNames: ArrayList<String> = ArrayList<String>()

    /**
     * 页面集合
     */
    private val fragments: ArrayList<BaseFragment> = ArrayList()

    /**
     * 各home子页面
     */
    private val observerFragment = ObserverFragment()
    private val recommendFragment = RecommendFragment()
    private val aiZoneFragment = AiZoneFragment()
    private val hotFragment = WorkFragment.newInstance(HomeApi.hottestWorks, "", true)
    private val articleFragment by lazy {
        val bundle = Bundle()
        bundle.putString("URL", HomeApi.getInstance().articlePageUrl)
        bundle.putString("PAGE_NAME", getPageName() + "")
        ArticleFragment.newInstance(bundle)
    }
    private var showTab: ObservableField<Boolean> = ObservableField()

    private var tabs = ArrayList<TabsBean>()
    private var pageName = ""
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val date = Date(System.currentTimeMillis())

    val myPageAdapter by lazy { MyPageAdapter(childFragmentManager, fragments) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleClick(event: DoubleClickEvent) {
        val count = event.count
        if (binding != null) if (count == 0) (fragments.getOrNull(
            binding!!.viewpager.getCurrentItem()
        ))?.scrollToTop()
    }

    override fun initView() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.apply {
            homeFragment = this@HomeFragment
            getTabs()
            context?.apply {
                screenWidth = ScreenUtils.getScreenWidth(this)
                if (Env.configBean == null) HstApplication.fetchConfig()
            }
            refreshMsgCount()
            RxTimer().schedule(120 * 1000) {
                if (!Env.noLogin() && !isPause && !CommonUtils.isAppCached(requireContext()) && CommonUtils.isScreenOn2(requireContext()) && !CommonUtils.isKeyguardLocked(
                        requireContext()
                    )
                ) refreshMsgCount()
            }
            if (Env.configBean != null) {
                tvTitle.setText(Env.configBean.getSearchHint())
            }
            if (AppSettings.getInstance().isClickSearchPicture()) ivHint.visibility =
                View.GONE else if (!AppSettings.getInstance()
                    .isHideSearchPictureHint()
            ) {
                AppSettings.getInstance().setHideSearchPictureHint(true)
                ivHint.visibility = View.VISIBLE
            }
            val statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext())
            var params =
                coordinator.getLayoutParams() as ConstraintLayout.LayoutParams
            params.setMargins(0, statusBarHeight, 0, 0)
            coordinator.setLayoutParams(params)
        }

        loadPopupAd()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        if (userVisibleHint) {
            getAdHome()
            getReceiveDiamondIcon()
            getHomeSignAd()
        }

        refreshMsgCount()

        //返回时刷新账号信息
        if (refreshAccountOnResume) {
            refreshAccountOnResume = false
            Env.refreshEnv(false)
        }
    }

    private fun refreshMsgCount() {
        CommonApi.getInstance().unreadChat({ jsonObject: JSONObject ->
            val count = jsonObject.optInt("count")
            binding?.let {
                letterCount = count
                EventBus.getDefault().post(MsgCountEvent(count, 2))
                if (count > 0) {
                    it.tvSubtitle.visibility = View.VISIBLE
                    it.tvSubtitle.text = count.toString()
                } else it.tvSubtitle.visibility = View.GONE
            }
        })
    }

    //切换到指定页面
    fun setPos(pos: Int) {
        if (fragments.size <= pos) return
        binding?.viewpager?.setCurrentItem(pos)
    }

    /**
     * 检查关注是否有新作品
     */
    fun checkNewWork() {
        if (Env.accountVo != null && 0L != Env.accountVo.id) checkFollowedNewWorks()
    }

    private fun checkFollowedNewWorks() {
        HomeApi.getInstance().fetchFollowType({ data: String? ->
            if (data == "2") {
                val lastAt = SpUtil.get("lastAt", "") as String
                if (lastAt.length == 0) return@fetchFollowType
                CommonApi.getInstance().checkNewWork(lastAt, { haveNew: Boolean ->
                    if (haveNew) showNewWork() else hideNewWork()
                })
            }
        })
    }

    override fun initEvent() {
        binding?.apply {
            showTab.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    llTabs.visibility =
                        if ((sender as ObservableField<*>).get() == true) View.VISIBLE else View.GONE
                }
            })
            delayClick(rlSearch) { ActivityUtils.startActivity(SearchActivity::class.java) }
            delayClick(ivTabLetter) { toLetter() }
            delayClick(ivSign) {
                homeAD?.let { bean ->
                    if (bean.isNeedLogin && Env.accountVo == null) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@delayClick
                    }
                    if (!StringUtils2.isEmpty(bean.appUrl)) {
                        UrlRouter.openUrl(requireContext(), bean.appUrl)
                        return@delayClick
                    }
                    val bundle = Bundle()
                    bundle.putString(
                        "CommonWebActivity_weburl",
                        homeAD?.url
                    )
                    navigateTo(CommonWebActivity::class.java, bundle)
                    FirstOpenManage.getFirstOpen()
                }

            }
            delayClick(ivSearch) {
                homeSignAd?.let { bean ->
                    if (bean.isNeedLogin && Env.accountVo == null) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@delayClick
                    }
                    if (!StringUtils2.isEmpty(bean.appUrl)) {
                        UrlRouter.openUrl(requireContext(), bean.appUrl)
                        ivSearch.visibility = View.GONE
                        return@delayClick
                    }
                    bean.url?.let {
                        val bundle = Bundle()
                        bundle.putString(
                            "CommonWebActivity_weburl",
                            it
                        )
                        navigateTo(CommonWebActivity::class.java, bundle)
                        homeSignAd?.clickDate = simpleDateFormat.format(date)
                        homeSignAd?.userId = Env.accountVo?.id ?: 0L
                        DbManager.getInstance().getHomeAdBox().put(homeSignAd)
                        ivSearch.visibility = View.GONE
                    }
                }

            }
            delayClick(ivSearchPicture) {
                val map: MutableMap<String, String> = mutableMapOf()
                map.put("cplus", Env.isCplus().toString())
                BuriedPointUtil.onEvent(requireContext(), "plus", "home-imagesearch", map)
                binding.ivHint.visibility = View.GONE
                AppSettings.getInstance().setHideSearchPictureHint(true)
                AppSettings.getInstance().setClickSearchPicture(true)
                if (Env.noLogin()) {
                    ActivityUtil.startActivity(requireActivity(), LoginActivity::class.java, false)
                    return@delayClick
                }
                ImageSearchWindow(requireContext(), object : ImageSearchWindow.OptionsListener {
                    override fun onCplusClick() {
                        if (Env.configBean == null) {
                            HstApplication.fetchConfig()
                            ToastUtils.showStyled("")
                            return
                        }
                        val bundle = Bundle()
                        bundle.putString(
                            "CommonWebActivity_weburl",
                            Env.configBean.getUrl()
                                .getCplus().replace("{fromAction}", "imgSearch")
                        )
                        refreshAccountOnResume = true
                        ActivityUtils.startActivity(
                            bundle,
                            CommonWebActivity::class.java
                        )
                    }

                    override fun onPhotoClick() {
                        openPhoto()
                    }

                    override fun onRefreshClick() {
                        loadRewardVodAd(2, 0)
                    }
                }).show()
            }
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (verticalOffset < -DensityUtils.dipToPx(
                        requireContext(),
                        15F
                    ) && ivHint.visibility == View.VISIBLE
                ) {
                    ivHint.visibility = View.GONE
                    AppSettings.getInstance().setHideSearchPictureHint(true)
                }
            })
            delayClick(ivHint) {
                ivHint.visibility = View.GONE
                AppSettings.getInstance().setHideSearchPictureHint(true)
            }
            delayClick(ivReceiveDiamondIcon) {
                BuriedPointUtil.onEvent(requireContext(), "home", "home-diamond")
                diamondAd?.let {
                    if (it.isNeedLogin && Env.accountVo == null) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@delayClick
                    }
                    if (!StringUtils2.isEmpty(it.appUrl)) {
                        UrlRouter.openUrl(requireContext(), it.appUrl)
                        return@delayClick
                    }
                    it.url?.let { url ->
                        val bundle = Bundle()
                        bundle.putString(
                            "CommonWebActivity_weburl",
                            url
                        )
                        navigateTo(CommonWebActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    private fun toLetter() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        if (Env.configBean == null) {
            HstApplication.fetchConfig()
            ToastUtils.showStyled("")
            return
        }
        val letterPageUrl: String? =
            Env.configBean?.url?.chatPage

        val bundle = Bundle()
        bundle.putString("CommonWebActivity_weburl", letterPageUrl)
        bundle.putString("CommonWebActivity_title", "")
        ActivityUtils.startActivity(
            bundle,
            CommonWebActivity::class.java
        )

    }

    /**
     * 初始化主页adapter
     */
    private fun initPager() {
        binding?.apply {
            viewpager.adapter = myPageAdapter
            viewpager.removeOnPageChangeListener(this@HomeFragment)
            viewpager.addOnPageChangeListener(this@HomeFragment)
        }
    }

    /**
     * 初始化Tab栏
     */
    private fun initTabs() {
        var homeBinding: FragmentHomeBinding = this@HomeFragment.binding!!
        homeBinding.tabLayout.removeAllTabs()
        var n = -1
        for (title in tabNames) {
            n++
            homeBinding.tabLayout.addTab(
                homeBinding!!.tabLayout.newTab()
                    .setCustomView(getTabView(requireContext(), n))
            )
        }
        homeBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (homeBinding.viewpager.currentItem !=
                    homeBinding.tabLayout.selectedTabPosition
                ) {
                    homeBinding.viewpager.setCurrentItem(
                        homeBinding.tabLayout.selectedTabPosition
                    )
                }
                recoverTabs()
                highlightTab(homeBinding.tabLayout.selectedTabPosition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        )

        //设置初始页
        if (homeBinding.tabLayout.getTabAt(1) != null) homeBinding.tabLayout.getTabAt(1)!!
            .select()
        homeBinding.tabLayout.scrollX = 0
    }

    override fun onPageSelected(position: Int) {
        binding?.apply {
            if (position != tabLayout.selectedTabPosition) tabLayout.getTabAt(position)?.select()
            if (tabs[position].getAppUrl() == appUrls[0]) {
                hideNewWork()
            }
            if (Env.configBean != null) {
                if (tabs[position].getAppUrl() == appUrls[4] || tabs[position].url == Env.configBean.url.creativityList) {
                    llTabs.visibility = View.GONE
                } else {
                    llTabs.visibility = View.VISIBLE
                }
            }
            if (!StringUtils2.isEmpty(pageName)) {
                BuriedPointUtil.onPageEnd(HstApplication.getContext(), pageName)
            }
            if (tabNames.size > position) pageName = "" + tabNames[position]
            if (!StringUtils2.isEmpty(pageName)) {
                BuriedPointUtil.onPageStart(HstApplication.getContext(), pageName)
            }
        }
    }

    /**
     * 获取tab view
     */
    private fun getTabView(context: Context, pos: Int): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null)
        val tabName: TextView = view.findViewById<TextView>(R.id.tab_name)!!
        tabName.setText(tabNames[pos])
        tabName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
        return view
    }

    //初始化tab样式
    private fun recoverTabs() {
        var n = -1
        for (title in tabNames) {
            n++
            if (n >= binding!!.tabLayout.tabCount) return
            val tabName =
                binding!!.tabLayout.getTabAt(n)!!.customView!!.findViewById<TextView>(R.id.tab_name)!!
            tabName.textSize = 16F
            tabName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * 高亮当前tab
     *
     * @param pos
     */
    private fun highlightTab(pos: Int) {
        val tabName =
            binding!!.tabLayout.getTabAt(pos)!!.customView!!.findViewById<TextView>(R.id.tab_name)!!
        tabName.textSize = 18F
        tabName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * 显示tab关注的小圆点并提醒
     */
    private fun showNewWork() {
        var n = -1
        for (title in tabNames) {
            n++
            if (tabs[n].getAppUrl() != appUrls[0]) continue
            val newWork: ImageView =
                binding!!.tabLayout.getTabAt(n)?.getCustomView()?.findViewById<ImageView>(R.id.iv_newWork)!!
            val iv: ImageView =
                binding!!.tabLayout.getTabAt(n)?.getCustomView()?.findViewById<ImageView>(R.id.iv)!!
            newWork.setVisibility(View.VISIBLE)
            iv.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * 隐藏tab关注的小圆点
     */
    private fun hideNewWork() {
        var n = -1
        for (tab in tabs) {
            n++
            if (tab.getAppUrl() != appUrls[0]) continue
            val newWork: ImageView =
                binding!!.tabLayout.getTabAt(n)?.getCustomView()?.findViewById<ImageView>(R.id.iv_newWork)!!
            val iv: ImageView =
                binding!!.tabLayout.getTabAt(n)?.getCustomView()?.findViewById<ImageView>(R.id.iv)!!
            newWork.visibility = View.GONE
            iv.visibility = View.GONE
            return
        }
    }

    private fun getTabs() {
        scheduleSkeleton()

        HomeApi.getInstance().fetchTabs(object : Callback2<String> {

            override fun onSuccess(result: String?) {
                hideSkeleton()
                //获取tab后清空页面数据
                val tabsList: List<TabsBean> =
                    JsonUtils.fromJson(result, object : TypeToken<ArrayList<TabsBean?>?>() {
                    }.type)
                if (tabsList.isEmpty()) return
                fragments.clear()
                tabNames.clear()
                tabs.clear()

                for (tab in tabsList) {
                    tabNames.add(tab.getTitle())
                    tabs.add(tab)
                    if (tab.getAppUrl() == appUrls[0]) {
                        fragments.add(observerFragment)
                    } else if (tab.getAppUrl() == appUrls[1]) {
                        fragments.add(recommendFragment)
                    } else if (tab.getAppUrl() == appUrls[2]) {
                        hotFragment.setAdInfo(true, "")
                        fragments.add(hotFragment)
                    } else if (tab.getAppUrl() == appUrls[3]) {
                        fragments.add(articleFragment)
                    } else if (tab.getAppUrl() == appUrls[4]) {
                        fragments.add(aiZoneFragment)
                    } else if (tab.getAppUrl() == "mhuashi6://index/tabs/newest") {
                        fragments.add(RecentFragment.newInstance(null))
                    } else if (tab.getAppUrl() == "mhuashi6://index/tabs/newest/date") {
                        fragments.add(DateWorkFragment.newInstance(HomeApi.newestWorks, getPageName() + tab.getTitle(), true, true))
                    } else if (!StringUtils2.isEmpty(tab.getUrl())) {
                        fragments.add(WebFragment.newInstance(tab.getUrl(), "" + tab.getTitle())!!)
                    } else if (tab.getAppUrl().contains("")) {
                        val value = Uri.parse(tab.getAppUrl()).getQueryParameter("")
                        if (value == null) {
                            tabNames.removeAt(tabNames.size - 1)
                            tabs.removeAt(tabs.size - 1)
                            continue
                        }
                        val categoryId = java.lang.Long.valueOf(value)
                        val sectionFragment = SectionFragment.newInstance(
                            categoryId,
                            getPageName() + "" + tab.getTitle()
                        )
                        sectionFragment.setAddAD(true, "")
                        fragments.add(sectionFragment)


                    }
                }

                initPager()
                initTabs()
                checkNewWork()
            }

            override fun onFailure(errMsg: String?) {
                super.onFailure(errMsg)
                hideSkeleton()
            }
        })
    }

    private fun getAdHome() {
        HomeApi.getInstance().fetchFloatAd({ data ->
            val binding = binding
            homeAD = data
            if (homeAD == null) {
                binding.ivSign.visibility = View.GONE
                return@fetchFloatAd
            }
            binding.ivSign.visibility = View.VISIBLE
            GlideImageLoader2.getInstance().load2(
                context,
                binding.ivSign,
                homeAD!!.imageUrl
            )
        })
    }

    private fun getHomeSignAd() {
        HomeApi.getInstance().fetchCsyxhIcon({ data: HomeADBean? ->
            val binding = binding
            homeSignAd = data
            if (homeSignAd != null) {
                if (Env.accountVo == null) {
                    binding.ivSearch.visibility = View.VISIBLE
                    GlideImageLoader2.getInstance().load2(
                        context,
                        binding.ivSearch,
                        homeSignAd?.getImageUrl()
                    )
                    return@fetchCsyxhIcon
                } else if (DbManager.getInstance().getHomeADBeans(homeSignAd!!.id).isEmpty() ||
                    Env.accountVo.id != DbManager.getInstance()
                        .getHomeADBeans(homeSignAd!!.id)[0].userId ||
                    !DbManager.getInstance()
                        .getHomeADBeans(homeSignAd!!.id)[0].clickDate.equals(simpleDateFormat.format(date))
                ) {
                    binding.ivSearch.visibility = View.VISIBLE
                    GlideImageLoader2.getInstance().load2(
                        context,
                        binding.ivSearch,
                        homeSignAd?.getImageUrl()
                    )
                    return@fetchCsyxhIcon
                }

            }
            binding.ivSearch.visibility = View.GONE
        })
    }

    private fun getReceiveDiamondIcon() {
        HomeApi.getInstance().fetchReceiveDiamond({ data ->
            val binding = binding
            diamondAd = data
            if (diamondAd == null) {
                binding.ivReceiveDiamondIcon.visibility = View.GONE
                return@fetchReceiveDiamond
            }
            binding.ivReceiveDiamondIcon.visibility = View.VISIBLE
            GlideImageLoader2.getInstance().load2(
                context,
                binding.ivReceiveDiamondIcon,
                diamondAd!!.imageUrl
            )
        })
    }

    /**
     * 获取正在推广弹窗并展示
     */
    private fun loadPopupAd() {
        CommonApi.getInstance()
            .getLayouts(arrayOf("HOME_POPUP_AD")) { jsonObject: JSONObject ->
                val bannerResult = jsonObject.optString("HOME_POPUP_AD")
                val bannerBeenList: List<BannerBean>? =
                    JsonUtils.fromJson(bannerResult,
                        object : TypeToken<ArrayList<BannerBean>>() {}.type)
                if (bannerBeenList == null || bannerBeenList.isEmpty()) return@getLayouts

                hstAd = bannerBeenList[Random.nextInt(bannerBeenList.size)]
                HstPopupAdManage.showPopupAd(hstAd, "HOME_POPUP_AD")
            }
    }

    private fun openPhoto() {
        ReadAndWritePermissionManage.checkPermission(
            requireContext(),
            false,
            { granted: Boolean ->
                if (granted) {
                    // 打开相册
                    GalleryPicker.pickImage(requireActivity(), 300)
                }
            })
    }

    /**
     * 权限提示框
     */
    fun powerWindow(powerName: String) {
        CommonDialog.Builder(requireContext())
            .setMessage("更换头像操作需要获得您的手机" + powerName + "")
            .setRightTextColor(R.color.color_f7b500)
            .setLeftText("")
            .setRightText("")
            .setListener { CommonUtils.openAppSettings(requireContext()) }
            .useWarmLayout()
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            300 -> if (resultCode == Activity.RESULT_OK && data != null) openPicturePreview(data)
        }
    }

    private fun openPicturePreview(data: Intent?) {
        if (data == null) {
            ToastUtils.showStyled("")
            return
        }
        val uri = data.data
        if (uri != null) {
            val intent = Intent(requireActivity(), SearchPicturePreviewActivity::class.java)
            intent.putExtra("IMAGE_URI", uri)
            startActivityForResult(intent, 10101)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jPushMessage(msg: JPushMessageBean?) {
        if (msg != null && "pm_msg" == msg.type) {
            if (msg.count < 0) {
                refreshMsgCount()
                return
            }
            EventBus.getDefault().post(MsgCountEvent(msg.count, 2))
            binding?.tvSubtitle?.apply {
                if (msg.count <= 0) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    text = if (msg.count > 99) {
                        textSize = 8F
                        "99+"
                    } else {
                        textSize = 11F
                        msg.count.toString()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initConfig(config: ConfigBean) {
        binding.tvTitle.text = config.searchHint
    }

    // 登录成功重新获取tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(event: LoginSuccessEvent) {
        getTabs()
    }

    // 退登录重新获取tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutSuccessEvent(event: LogoutSuccessEvent) {
        getTabs()
    }

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_home
    }

    override fun getPageName(): String {
        return ""
    }

    override fun initData() {}
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.apply { unbind() }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        recommendFragment.parentIsVisible = visible
        if (visible) {
            HstPopupAdManage.showPopupAd(hstAd, "HOME_POPUP_AD")

            getAdHome()
            getReceiveDiamondIcon()
            getHomeSignAd()
            if (!StringUtils2.isEmpty(pageName)) BuriedPointUtil.onPageStart(HstApplication.getContext(), pageName)
        } else {
            if (!StringUtils2.isEmpty(pageName)) BuriedPointUtil.onPageEnd(HstApplication.getContext(), pageName)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
