/*
 * Drives the user-centre tab: it pushes account data from Env and MineViewModel into the layout,
 * wires click handlers and property observers, and listens on EventBus for account, login, logout,
 * push, double-tap and filtering events. initView sizes the header to the status bar and installs
 * the two card pages and the four-column menu grid, and initData and the login and logout handlers
 * fetch the menu into functionList. onResume and onVisibleChanged refresh user data, schedule the
 * one-time guide overlay and pair the page start and end tracking calls. One RxTimer swaps two
 * notice views every three seconds while the tab is visible, and a gallery pick made under request
 * code 200 returns through onActivityResult and opens a preview screen.
 */
package com.pellerex.hst.ui.module.mine.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.reflect.TypeToken
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.api.bean.JPushMessageBean
import com.pellerex.hst.api.bean.MsgCountEvent
import com.pellerex.hst.api.event.AiFiltrationEvent
import com.pellerex.hst.base.BaseFragment
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.FragmentMineBinding
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.manage.ReadAndWritePermissionManage
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.activity.MainActivity
import com.pellerex.hst.ui.common.activity.SearchPicturePreviewActivity
import com.pellerex.hst.ui.common.adapter.CommentPagerAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.event.DoubleClickEvent
import com.pellerex.hst.ui.common.event.LoginSuccessEvent
import com.pellerex.hst.ui.common.event.LogoutSuccessEvent
import com.pellerex.hst.ui.common.window.ImageSearchWindow
import com.pellerex.hst.ui.module.home.adapter.BannerAdapter
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.ui.module.mine.ui.activity.DarkModeActivity
import com.pellerex.hst.ui.module.mine.ui.adapter.FunctionAdapter
import com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel
import com.pellerex.hst.ui.widget.MinGuideView
import com.pellerex.hst.util.ActivityStarter
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.GalleryPicker
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.NumStringUtil
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.ScreenUtils
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.binding.BindingCommand
import com.pellerex.hst.util.delayClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList

class MineFragment : BaseFragments<FragmentMineBinding, MineViewModel>() {

    /**
     * Status-bar height in pixels, read once in initView and used both as the spacer height and as
     * extra height added to the title bar.
     */
    var barHeight = 0
    /**
     * Flipped by every accepted tap on ivBg; true means clCardContent has been slid down by the
     * computed distance, so the next tap slides it back to 0.
     */
    var isBgExpand = false
    /**
     * The same list instance is handed to functionAdapter, so getFunction must clear and refill it
     * in place and then notify the adapter instead of replacing it.
     */
    val functionList: MutableList<BannerBean> = ArrayList()
    val copyCid = BindingCommand<Any> {
        val accountVo = Env.accountVo
        if (accountVo != null) {
            // The painter id wins over the account id, matching the CID label written in
            // updateInfo; with no account at all nothing is copied.
            if (accountVo.painter != null) {
                AppSdkInitializer.copyToClipboard(
                    requireContext(),
                    accountVo.painter!!.id.toString()
                )
            } else {
                AppSdkInitializer.copyToClipboard(
                    requireContext(),
                    accountVo.id.toString()
                )
            }
        }
    }//点击复制cid
    /**
     * A single timer reused by every start and stop of the notice animation; onDestroy nulls it,
     * so any later start or stop call becomes a no-op through the safe call.
     */
    private var storeAnimTime: RxTimer? = RxTimer()//定时器

    //识图：未登录先去登录，否则弹出识图选项
    val viewSelectPic = BindingCommand<Any> {
        // Logged-out users are sent to LoginActivity instead of seeing the search options window.
        if (Env.noLogin()) {
            ActivityStarter.startActivity(requireActivity(), LoginActivity::class.java, false)
        } else {
            ImageSearchWindow(requireContext(), object : ImageSearchWindow.OnActionListener {
                override fun onCplusClick() {
                    // Without a loaded config there is no URL to open, so the user gets a toast
                    // and the handler returns before Env.configBean.url is read.
                    if (Env.configBean == null) {
                        HstApplication.getInstance()
                        ToastUtils.showShort("配置错误,请重试")
                        return
                    }
                    val bundle = Bundle()
                    val urlBean = Env.configBean.url
                    // The "{fromAction}" placeholder in the cplus URL is replaced with "imgSearch"
                    // before the URL is passed under the CommonWebActivity_weburl key.
                    bundle.putString(
                        "CommonWebActivity_weburl",
                        urlBean.cplus.replace("{fromAction}", "imgSearch")
                    )
                    ActivityUtils.startActivity(bundle, CommonWebActivity::class.java)
                }

                override fun onAlbumClick() {
                    // Goes through the permission check in photo, which opens the gallery under
                    // request code 200, the code onActivityResult matches.
                    photo()
                }

                override fun onSearchClick() {
                    loadRewardVodAd(2, 0L)
                }
            }).show()
        }
    }

    /**
     * Set just before the background animator starts and cleared only in its onAnimationEnd, so
     * taps on ivBg that arrive mid-animation are dropped.
     */
    var isAnimator = false//是否正在执行动画
    /**
     * Both card fragments are created lazily once and reused; initView puts the cplus card at page
     * 0 and the level card at page 1.
     */
    private val levelCardFragment by lazy { LevelCardFragment() }//等级卡
    private val cplusCardFragment by lazy { CplusCardFragment() }//Cplus卡
    var builderGuideView: MinGuideView? = null
    /**轮播图*/
    private val bannerAdapter by lazy {
        BannerAdapter(requireContext(), SingleLayoutHelper(), ArrayList(), "USER_CENTER_BANNER", getPageName())
    }

    /**
     * The lambda handed to the adapter opens DarkModeActivity, the same screen the ivDarkMode
     * button opens.
     */
    private val functionAdapter by lazy {
        FunctionAdapter(requireContext(), functionList) {
            ActivityStarter.startActivity(requireActivity(), DarkModeActivity::class.java, false)
        }
    }
    /**
     * Layout params of clCard, captured on the first accepted background tap and kept afterwards.
     */
    var lp2: ConstraintLayout.LayoutParams? = null
    /**
     * Created lazily on the first accepted background tap and kept for the fragment's life.
     */
    var animatorRxTimer: RxTimer? = null
    val number = intArrayOf(0)

    /**
     * Setting binding.fragment lets the layout's binding expressions reach this fragment's public
     * members, such as the copyCid and viewSelectPic commands.
     */
    override fun initView() {
        //给binding设置fragment变量
        binding.fragment = this
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Fills login-dependent state from whatever account Env holds before the view model has
        // loaded anything.
        updateInfo(Env.accountVo)
        viewModel.versionName.set("触站V" + CommonUtils.getAppVersionName())
        barHeight = ScreenUtils.getStatusBarHeight(context)
        binding?.apply {
            //设置头部view
            val lp = viewStatusBar.layoutParams as ConstraintLayout.LayoutParams
            // The spacer is exactly as tall as the status bar so the content below starts under
            // it.
            lp.height = barHeight
            viewStatusBar.layoutParams = lp

            val lp1 = clTitleBar.layoutParams as ConstraintLayout.LayoutParams
            // Adds to the title bar's layout height rather than replacing it, e.g. a 150px bar
            // with a 75px status bar becomes 225px.
            lp1.height += barHeight
            clTitleBar.layoutParams = lp1

            // The background image takes three quarters of the screen height, e.g. 2000px gives
            // 1500px; this height also drives the slide distance on tap.
            val lp3 = ivBg.layoutParams as ConstraintLayout.LayoutParams
            lp3.height = (CommonUtils.getScreenHeight
            (requireContext()) / 4f * 3).toInt()
            ivBg.layoutParams = lp3
            // List order sets the pager index: cplus card at 0, level card at 1.
            val cardFragments: MutableList<BaseFragment> = ArrayList()
            cardFragments.add(cplusCardFragment)
            cardFragments.add(levelCardFragment)
            val commentPagerAdapter = CommentPagerAdapter(childFragmentManager, cardFragments)
            vpCard.adapter = commentPagerAdapter
            //功能菜单
            rvFunction.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            rvFunction.adapter = functionAdapter
        }
    }

    /**
     * Reads the flag that keeps onPageStart and onPageEnd tracking calls paired.
     */
    fun getPageIsStart(): Boolean {
        return pageIsStart
    }

    /**
     * Lets callers set the tracking flag directly, which changes whether the next visibility
     * change reports a page start or end.
     */
    fun setPageIsStart(pageIsStart: Boolean) {
        this.pageIsStart = pageIsStart
    }

    /**
     * True between an onPageStart and its onPageEnd; only onVisibleChanged and the setter change
     * it, so each visible period reports one start and one end.
     */
    private var pageIsStart = false//页面是否在展示

    override fun onResume() {
        super.onResume()
        //仅当前页面展示时执行
        if (userVisibleHint) {
            // Logged-out users get painter id 0.
            viewModel.painterId.set(if (Env.accountVo == null) 0L else Env.accountVo.painterId)
            setOutLoginData()
            //延迟0.45秒执行
            RxTimer().timer(450L) {
                if (isFragmentVisible() && !AppSettings.getInstance().isShowCplusGuide) {
                    setGuide()
                }
                viewModel.loadUserData()
            }
            // The message count and page data load right away, without waiting for the delayed
            // block.
            viewModel.loadMsgCount()
            viewModel.refreshPageData()
        }
    }

    /**
     * The show branch refreshes account state, starts the notice timer and begins tracking; the
     * hide branch dismisses the guide, stops the timer and ends tracking; filtering visibility
     * updates in both.
     */
    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        if (isVisible) {
            //未展示过Cplus引导
            if (!AppSettings.getInstance().isShowCplusGuide) {
                //延迟0.45秒执行
                RxTimer().timer(450L) {
                    if (isFragmentVisible()) {
                        setGuide()
                    }
                }
            }
            //通知动画
            startStoreAnimator()
            //页面行为埋点
            if (!viewModel.bannerList.get().isNullOrEmpty()) {
                val className = activity!!.localClassName
                // Takes everything after the first dot of the activity's local class name, e.g.
                // "ui.MainActivity" gives "MainActivity"; with no dot indexOf gives -1 and the
                // whole name is used.
                val pageName = className.substring(className.indexOf(".", 0, false) + 1)
                BuriedPointUtil.onEvent("", "", pageName, getPageName(), "USER_CENTER_BANNER")
            }
            viewModel.painterId.set(if (Env.accountVo == null) 0L else Env.accountVo.painterId)
            setOutLoginData()
            updateInfo(Env.accountVo)
            viewModel.loadUserData()
            // Only the first visible change after a hide reports a page start, so repeated visible
            // callbacks do not double-count.
            if (!pageIsStart) {
                pageIsStart = true
                BuriedPointUtil.onPageStart(HstApplication.getContext(), "我的")
            }
        } else {
            //引导图
            builderGuideView?.hide()
            //通知
            stopStoreAnimator()
            // Ends tracking only if a start was reported, keeping start and end paired.
            if (pageIsStart) {
                pageIsStart = false
                BuriedPointUtil.onPageEnd(HstApplication.getContext(), "我的")
            }
        }
        //Ai过滤
        aiFiltration()
    }

    /**
     * Loads user data and page config from the view model, then fetches the menu items for the
     * grid.
     */
    override fun initData() {
        viewModel.loadUserData()
        viewModel.loadPageConfig()
        //初始化功能按钮
        getFunction()
    }

    override fun initEvent() {
        binding?.apply {
            // Only pull-to-refresh is used; loading more is turned off.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                // When logged out, updateInfo resets the login-dependent view model state;
                // finishRefresh runs at once and does not wait for loadUserData to complete.
                if (Env.noLogin()) {
                    updateInfo(Env.accountVo)
                }
                this.viewModel?.loadUserData()
                refreshLayout.finishRefresh()//结束刷新
            }
            //红色消息统计
            this.viewModel?.msgCount?.observe(this@MineFragment) {
                // Hidden at 0; above 99 it shows "99+" at 8sp, otherwise the number at 11sp, e.g.
                // 150 gives "99+" and 42 gives "42". Each value is re-posted as MsgCountEvent for
                // other subscribers.
                tvMsgCount.visibility = if (it != 0) View.VISIBLE else View.GONE
                tvMsgCount.text = if (it > 99) {
                    tvMsgCount.textSize = 8f
                    "99+"
                } else {
                    tvMsgCount.textSize = 11f
                    it.toString()
                }
                EventBus.getDefault().post(MsgCountEvent(it))
            }
            //关注\粉丝统计
            this.viewModel?.countInfo?.observe(this@MineFragment) { countInfoBean ->
                tvWorksNum.text = NumStringUtil.getNumString(countInfoBean.worksNum)
                // Each count is formatted by NumStringUtil before display.
                tvFansNum.text = NumStringUtil.getNumString(countInfoBean.fansNum)
                tvFollowNum.text = NumStringUtil.getNumString(countInfoBean.followNum)
                tvCoinNum.text = NumStringUtil.getNumString(countInfoBean.coinNum)
                tvDiamondNum.text = NumStringUtil.getNumString(countInfoBean.diamondNum)
            }
            //设置日间、夜间模式按钮
            ivDarkMode.delayClick {
                ActivityStarter.startActivity(requireActivity(), DarkModeActivity::class.java, false)
            }
            //轮播图数据变化
            this.viewModel?.bannerList?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // A banner list change recomputes the same login-dependent visibility as the
                // isLogin callback below.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewBg.visibility = if (this@MineFragment.viewModel.isLogin.get()) View.GONE else View.VISIBLE
                    clInfo.visibility = if (this@MineFragment.viewModel.isLogin.get()) View.VISIBLE else View.GONE
                    // The background accepts taps only while viewBg is shown, which happens when
                    // the user is logged out.
                    ivBg.isEnabled = viewBg.visibility == View.VISIBLE
                }
            })
            //展开/收起背景
            ivBg.delayClick(0) {
                // Drops the tap while the previous slide animation is still running.
                if (isAnimator) {
                    return@delayClick
                }
                isAnimator = true
                if (lp2 == null) {
                    lp2 = clCard.layoutParams as ConstraintLayout.LayoutParams?
                }
                if (animatorRxTimer == null) {
                    animatorRxTimer = RxTimer()
                }
                // Slide distance is the background height minus 80dp minus the title bar, e.g.
                // 1500px − 240px (80dp at density 3) − 225px = 1035px.
                val distance = ivBg.height - DensityUtils.dipToPx(requireContext(), 80f) - clTitleBar.height
                // Stores the distance in the translationY field, even when this tap collapses the
                // card.
                translationY = distance
                var end = distance.toFloat()
                var start = 0f
                // When expanded the animation runs from the distance back to 0; otherwise from 0
                // to the distance.
                if (isBgExpand) {
                    start = distance.toFloat()
                    end = 0f
                }
                // The flag is flipped before the animation starts, so it already holds the target
                // state.
                isBgExpand = !isBgExpand
                // Animates clCardContent's translationY over 300 ms between the chosen start and
                // end.
                val animator = ObjectAnimator.ofFloat(
                    clCardContent,
                    "translationY",
                    start,
                    end
                ).setDuration(300)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimator = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
                number[0] = 0
            }
            //仅拦截点击
            viewBg.delayClick {
            }
            //仅拦截点击
            clInfo.delayClick {
            }
            //登录状态变化
            this.viewModel?.isLogin?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // Logged in: viewBg hidden and clInfo shown; logged out: the reverse.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewBg.visibility = if (this@MineFragment.viewModel.isLogin.get()) View.GONE else View.VISIBLE
                    clInfo.visibility = if (this@MineFragment.viewModel.isLogin.get()) View.VISIBLE else View.GONE
                    //更改背景
                    ivBg.isEnabled = viewBg.visibility == View.VISIBLE
                }
            })
            //滑动
            vpCard.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(i: Int) {}
                override fun onPageScrollStateChanged(i: Int) {}
            })
            //进入Cplus
            ivCplus.delayClick {
                // Opens the cplus combo link from the loaded user info; if any step of the chain
                // is null, null is passed to openUrl.
                UrlRouter.openUrl(
                    requireContext(),
                    this.viewModel?.userInfo?.get()?.cplus?.cplusCombo?.link
                )
            }
            //订阅更新数
            this.viewModel?.subscribeNewCount?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // The new subscription count is cast from the field to Int and handed to the
                // adapter, which then redraws every item.
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    functionAdapter.setSubscribeNewCount(
                        (sender as ObservableField<*>).get() as Int
                    )
                    functionAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Runs on the main thread for any UserBean posted on the bus and re-applies it to the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(accountVo: UserBean?) {
        updateInfo(accountVo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleClick(event: DoubleClickEvent) {
        // Reacts only to a double tap on the mine tab: it scrolls to the top, then autoRefresh
        // fires the refresh listener set in initEvent.
        if (event.index == MainActivity.TAB_MINE && binding != null) {
            binding.scrollView.scrollTo(0, 0)
            binding.refreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jPushMessage(jPushMessageBean: JPushMessageBean?) {
        // Only system-message pushes are handled; a count of 0 or less triggers a reload from the
        // view model, and a positive count is shown directly.
        if ("sys_msg" == jPushMessageBean?.type) {
            if (jPushMessageBean.count <= 0) {
                viewModel.loadMsgCount()
                return
            }
            setIvRedMsg(jPushMessageBean.count)
        }
    }

    /**
     * Stops the notice timer and drops it so later start and stop calls do nothing, then
     * unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        storeAnimTime?.cancel()
        storeAnimTime = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result of the gallery request 200 started in photo carries an image to
        // read.
        if (resultCode == Activity.RESULT_OK && requestCode == 200 && data != null) {
            readLocalImage(data)
        }
    }

    override fun getPageName(): String {
        return "我的"
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_mine
    }

    override fun initViewModel(): MineViewModel {
        // The view model is scoped to this fragment.
        return ViewModelProviders.of(this).get(MineViewModel::class.java)
    }

    /**
     * 通知动画
     */
    private fun startStoreAnimator() {
        //每3秒播放一次
        storeAnimTime?.interval(3000L) {
            // Every 3000 ms the two notice views swap.
            playStoreAnimator()
        }
    }

    /**
     * 停止 通知动画
     */
    private fun stopStoreAnimator() {
        storeAnimTime?.cancel()
    }

    /**
     * 播放 通知动画
     */
    private fun playStoreAnimator() {
        binding?.apply {
            //两个view交替显示
            if (storeFront.visibility == View.VISIBLE) {
                storeFront.setAnimation(
                    AnimationUtils.loadAnimation(
                        HstApplication.getContext(),
                        R.anim.store_animation_out
                    )
                )
                storeBack.setAnimation(
                    AnimationUtils.loadAnimation(
                        HstApplication.getContext(),
                        R.anim.store_animation_in
                    )
                )
                storeFront.visibility = View.GONE
                storeBack.visibility = View.VISIBLE
            } else {
                storeFront.setAnimation(
                    AnimationUtils.loadAnimation(
                        HstApplication.getContext(),
                        R.anim.store_animation_in
                    )
                )
                storeBack.setAnimation(
                    AnimationUtils.loadAnimation(
                        HstApplication.getContext(),
                        R.anim.store_animation_out
                    )
                )
                storeBack.visibility = View.GONE
                storeFront.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置引导显示
     */
    private fun setGuide() {
        // Highlights the card pager with a rectangular cut-out and the guide image below it;
        // produceGuide always returns a value here, and the corner radius is 8dp.
        val guideParam = produceGuide(
            binding.vpCard,
            R.mipmap.min_cplus_guide, MinGuideView.Direction.BOTTOM,
            MinGuideView.MyShape.RECTANGULAR, false
        )!!
        guideParam.setRadius(DensityUtils.dipToPx(requireContext(), 8f))
        showGuide(arrayOf<MinGuideView.GuideParam?>(guideParam))
    }

    /**
     * 显示引导
     *
     * @param guideParams 参数
     */
    private fun showGuide(guideParams: Array<MinGuideView.GuideParam?>) {
        // The guide closes on any touch, and its dismiss listener clears the reference so a later
        // hide call does nothing; the image sits 20dp lower.
        builderGuideView = MinGuideView.Builder.newInstance(requireContext())
            .setDismissOnTouch(true)
            .setOnDismissListener { builderGuideView = null }
            .setGuideParams(*guideParams).setOffset(0, DensityUtils.dipToPx(requireContext(), 20f))
            .build()
        builderGuideView?.apply {
            setDrawText(false)
        }
        // The shown flag is stored only when the guide is really displayed.
        if (isFragmentVisible()) {
            AppSettings.getInstance().setShowCplusGuide(true)
            builderGuideView?.show()
        } else {
            builderGuideView = null
            builderGuideView?.hide()
        }
    }

    private fun produceGuide(
        targetView: View, res: Int, direction: MinGuideView.Direction,
        myShape: MinGuideView.MyShape,
        isCenter: Boolean
    ): MinGuideView.GuideParam? {
        // Wraps the guide image resource in a wrap-content ImageView that serves as the guide's
        // label.
        val mLabelLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val labelLayout = ImageView(requireContext())
        labelLayout.setImageResource(res)
        labelLayout.setLayoutParams(mLabelLayoutParams)
        return MinGuideView.GuideParam(targetView, labelLayout, direction, myShape, isCenter)
    }

    /**
     * 选择本地图片
     */
    private fun photo() {
        // If the permission is refused nothing happens; if granted the gallery opens under request
        // 200.
        ReadAndWritePermissionManage.checkPermission(requireContext(), false) { granted ->
            if (granted) {
                GalleryPicker.pick(requireActivity(), 200)
            }
        }
    }

    /**
     * 读取选中的本地图片，跳转识图预览
     */
    private fun readLocalImage(data: Intent?) {
        if (data == null) {
            ToastUtils.showShort("读取失败")
            return
        }
        val imageUri = data.data
        if (imageUri != null) {
            // The selected image URI is forwarded to the preview screen under the IMAGE_URI extra.
            val intent = Intent(requireActivity(), SearchPicturePreviewActivity::class.java)
            intent.putExtra("IMAGE_URI", imageUri)
            startActivityForResult(intent, 10101)
        }
    }

    /********************* 接口请求相关  */ /************************************************************/
    private fun getFunction() {
        // Requests the CZ_MINE_MENUS layout and parses that field of the response as a list of
        // BannerBean.
        CommonApi.getInstance()
            .getLayouts(
                arrayOf("CZ_MINE_MENUS"),
                object : Callback2<JSONObject> {
                    override fun onSuccess(obj: JSONObject?) {
                        val menus: List<BannerBean>? = JsonUtils.fromJson(
                            obj?.optString("CZ_MINE_MENUS"),
                            object : TypeToken<List<BannerBean>>() {}.type
                        )
                        // The list is cleared even when parsing yields nothing, so an empty or
                        // unparsable response empties the grid; onFailure leaves the current menu
                        // untouched.
                        functionList.clear()
                        if (!menus.isNullOrEmpty()) {
                            functionList.addAll(menus)
                        }
                        functionAdapter.notifyDataSetChanged()
                    }

                    override fun onFailure(msg: String?) {}
                })
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(event: LoginSuccessEvent) {
        // Menu items are fetched again after login.
        getFunction()
    }

    /**
     * 注销成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutSuccessEvent(event: LogoutSuccessEvent) {
        // After logout the menu is fetched again and the filtering block's visibility is
        // recomputed.
        getFunction()
        aiFiltration()
    }

    /**
     * ai过滤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun aiFiltrationEvent(event: AiFiltrationEvent) {
        aiFiltration()
    }

    /**
     * rlAiFiltration is hidden while Env.AIFiltration is on and shown while it is off.
     */
    private fun aiFiltration()
    {
        //开启ai过滤时隐藏
        binding?.rlAiFiltration?.visibility = if (Env.AIFiltration) View.GONE else View.VISIBLE
    }

    /**
     * 绑定个人信息
     *
     * @param accountVo accountVo
     */
    private fun updateInfo(accountVo: UserBean?) {
        // isCplus is refreshed from Env on every call, before login state is checked.
        binding?.apply {
            this.viewModel?.isCplus?.set(Env.isCplus())
            // Login state comes from Env.noLogin, not from the accountVo argument; logged out
            // clears both account lists and the head image.
            if (Env.noLogin()) {
                this.viewModel?.apply {
                    isLogin.set(false)
                    accountDataList.clear()
                    accountExtraList.clear()
                }
                headView.setHeadAndPendant(null)
            } else {
                this.viewModel?.isLogin?.set(true)
                this.viewModel?.userInfo?.set(accountVo)
                headView.setHeadAndPendant(accountVo)
                if (accountVo?.painter != null) {
                    // The CID label prefers the painter id, matching what copyCid copies.
                    tvCid.text = "CID：" + accountVo?.painter?.id
                } else {
                    tvCid.text = "CID：" + accountVo?.id
                }
                this.viewModel?.isTeenMode?.set(accountVo?.isTeenMode!!)
            }
            //头饰处理
            val lp = userNameLayout.layoutParams as ConstraintLayout.LayoutParams
            val lp1 = headView.layoutParams as ConstraintLayout.LayoutParams
            val lp2 = clUserInfo.layoutParams as ConstraintLayout.LayoutParams
            // With headwear the name has no left margin and the head sits at 5dp left and 10dp
            // top; without it both use 15dp insets and the info block gains a 15dp top margin.
            if (accountVo?.headwear != null) {
                lp.setMargins(0, 0, 0, 0)
                lp1.setMargins(DensityUtils.dipToPx(context, 5f), DensityUtils.dipToPx(context, 10f), 0, 0)
                lp2.setMargins(0, 0, 0, DensityUtils.dipToPx(context, 15f))
            } else {
                lp.setMargins(DensityUtils.dipToPx(context, 15f), 0, 0, 0)
                lp1.setMargins(DensityUtils.dipToPx(context, 15f), DensityUtils.dipToPx(context, 15f), 0, 0)
                lp2.setMargins(0, DensityUtils.dipToPx(context, 15f), 0, DensityUtils.dipToPx(context, 15f))
            }
            // The changed params are set back on each view so the new margins take effect.
            userNameLayout.layoutParams = lp
            headView.layoutParams = lp1
            clUserInfo.layoutParams = lp2
        }
    }

    /**
     * 未登录时数字为0
     */
    private fun setOutLoginData() {
        // Logged-out users see zero for every counter; a later countInfo update writes over these
        // values.
        if ((Env.accountVo == null)) {
            binding.tvCoinNum.text = "0"
            binding.tvDiamondNum.text = "0"
            binding.tvWorksNum.text = "0"
            binding.tvFansNum.text = "0"
            binding.tvFollowNum.text = "0"
        }
    }

    /**
     * 通知及消息
     *
     * @param count 消息数量
     */
    private fun setIvRedMsg(count: Int) {
        // Same formatting as the msgCount observer: hidden at 0 or less, "99+" at 8sp above 99,
        // the number at 11sp otherwise.
        if (count <= 0) {
            binding?.tvMsgCount?.visibility = View.GONE
        } else {
            binding?.tvMsgCount?.visibility = View.VISIBLE
            binding?.tvMsgCount?.text = if (count > 99) {
                binding?.tvMsgCount?.textSize = 8f
                "99+"
            } else {
                binding?.tvMsgCount?.textSize = 11f
                count.toString()
            }
        }
    }

    /**
     * Holds the slide distance from the most recent accepted background tap.
     */
    var translationY = 0

}
