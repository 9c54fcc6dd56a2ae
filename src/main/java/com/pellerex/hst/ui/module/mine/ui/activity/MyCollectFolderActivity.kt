/*
 * Shows two tabs over a ViewPager, each holding a CollectFolderFragment: the first lists collect
 * folders and the second lists subscriptions. Two listeners keep the TabLayout and ViewPager in
 * step, and each one moves the other only when the positions differ. Every tab selection restyles
 * the labels, first through recoverTab and then through initChoose. The add button, the tip bar
 * and the new-works marker change with the page, and showing page 1 while the marker is visible
 * sends a mark-read request. initData fetches the new-subscription count and the tip text, and
 * writes the results into views built in initView.
 */
package com.pellerex.hst.ui.module.mine.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseActivity
import com.pellerex.hst.base.BaseFragment
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.ActivityMyCollectBinding
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.adapter.MyPageAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.event.FolderUpdate
import com.pellerex.hst.ui.module.mine.profile.ProfileApi
import com.pellerex.hst.ui.module.mine.ui.fragment.CollectFolderFragment
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.TrackedClickListener
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import org.greenrobot.eventbus.EventBus

class MyCollectFolderActivity : BaseActivity() {

    var binding: ActivityMyCollectBinding? = null

    /**
     * Order matters here: index 0 is the folder list and index 1 is the subscriptions, which
     * matches tabName and the page positions the listeners compare.
     */
    var fragments: MutableList<BaseFragment> = mutableListOf()
    private var collectFolderFragment: CollectFolderFragment? = null
    private var subscriptionFragment: CollectFolderFragment? = null
    /**
     * Its indices drive both tab creation and recoverTab, and getTabView treats index 1 specially.
     */
    private val tabName = ArrayList<String>()

    override fun loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect)
    }

    override fun initView() {
        tabName.add("我的收藏夹")
        tabName.add("我的订阅")


        // Both fragments come from the same factory but differ in the first flag, the endpoint,
        // the label and the last flag; each also call appends the fragment so the adapter gets
        // them in tab order.
        collectFolderFragment = CollectFolderFragment.newInstance(
            true,
            CommonApi.getCollectFolder,
            "我的收藏夹",
            true,
            false
        ).also {
            fragments.add(it)
        }


        subscriptionFragment = CollectFolderFragment.newInstance(
            false,
            CommonApi.getSubscribeList,
            "我的订阅",
            true,
            true
        ).also {
            fragments.add(it)
        }

        val adapter = MyPageAdapter(supportFragmentManager, fragments)

        binding?.run {
            for (i in tabName.indices) {
                // ivNewWork is captured while this loop inflates the second tab, so it stays null
                // until then, and the ?. calls in the count callbacks do nothing before that.
                val tab = tabLayout.newTab().setCustomView(getTabView(this@MyCollectFolderActivity, i))
                tabLayout.addTab(tab)
            }

            viewPager.adapter = adapter

            // Marks tab 0 as chosen, in bold at 18sp, to match the pager's starting page 0.
            initChoose(0)

            // In this environment the upgrade link is hidden and the tip text gets a 71x24 dp icon
            // at its start; setBounds is required because setCompoundDrawables draws with the
            // bounds exactly as set.
            if (Env.isCplus()) {
                val drawable = ContextCompat.getDrawable(this@MyCollectFolderActivity, R.mipmap.cplus_text_icon)
                drawable!!.setBounds(0, 0, DensityUtils.dp2px(this@MyCollectFolderActivity, 71f), DensityUtils.dp2px(this@MyCollectFolderActivity, 24f))
                tvGoVip.visibility = View.GONE
                tipText.setCompoundDrawables(drawable, null, null, null)
            } else {
                tvGoVip.visibility = View.VISIBLE
            }
        }
    }

    override fun initEvent() {
        binding?.run {

            backImage.setOnClickListener(TrackedClickListener {
                finish()
            })

            // 点击新增
            addImage.setOnClickListener(
                TrackedClickListener {
                    // Without a loaded config there is no URL to open, so the code asks for a
                    // reload and tells the user to retry instead of going on.
                    if (Env.configBean == null) {
                        HstApplication.fetchConfig()
                        ToastUtils.showStyled("配置错误,请重试")
                        return@TrackedClickListener
                    }
                    // Posts a FLUSH FolderUpdate on EventBus before leaving for the web page that
                    // creates a new folder.
                    EventBus.getDefault().post(FolderUpdate(null, FolderUpdate.FLUSH))
                    val mBundle= Bundle()
                    mBundle.putString("CommonWebActivity_weburl", Env.configBean.url.createFavorite)
                    mBundle.putString("CommonWebActivity_title", "新建收藏夹")
                    ActivityUtil.start(this@MyCollectFolderActivity, CommonWebActivity::class.java, false, mBundle)
                }
            )

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding?.run {
                        // This guard stops a loop, because setting currentItem fires
                        // onPageSelected, which would otherwise select the tab again.
                        if (viewPager.currentItem != tabLayout.selectedTabPosition) {
                            viewPager.currentItem = tabLayout.selectedTabPosition
                        }
                        // All labels are reset to 16sp normal first and then the selected one is
                        // bolded, so only one tab looks chosen.
                        recoverTab()
                        initChoose(tabLayout.selectedTabPosition)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    binding?.run {
                        // Mirrors the guard in onTabSelected so the two listeners do not keep
                        // triggering each other.
                        if (position != tabLayout.selectedTabPosition) {
                            tabLayout.getTabAt(position)?.select()
                        }
                        // INVISIBLE rather than GONE keeps the add button's space in the layout
                        // while the subscription page is showing.
                        addImage.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                        if (position == 1) {
                            // Mark-read is requested only while the new-works marker is showing,
                            // so revisiting the page after the marker has been cleared sends no
                            // request.
                            if (ivNewWork?.visibility == View.VISIBLE) {
                                readSubscribe()
                            }
                        }

                        tipLayout.visibility = if (position == 1) View.GONE else View.VISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            tvGoVip.delayClick {
                //数据埋点
                BuriedPointUtil.onEvent(HstApplication.getContext(), "plus", "mycollection-extended")
                // Same config guard as the add button uses.
                if (Env.configBean == null) {
                    HstApplication.fetchConfig()
                    ToastUtils.showStyled("配置错误,请重试")
                    return@delayClick
                }
                val mBundle = Bundle().apply {
                    // The {fromAction} placeholder in the configured upgrade URL is filled with
                    // collectFavorite, and the false argument makes the match case-sensitive.
                    putString("CommonWebActivity_weburl", Env.configBean.url.cplus.replace("{fromAction}", "collectFavorite", false))
                }
                ActivityUtils.startActivity(mBundle, CommonWebActivity::class.java)
            }
        }
    }

    override fun initData() {
        super.initData()
        subscribeNewCount()
        commonTipText()
    }

    /**
     * Only getTabView assigns this, and only for the second tab.
     */
    private var ivNewWork: ImageView? = null

    private fun getTabView(context: Context, i: Int): View? {
        // Inflating with a null parent means the layout root's own layout params are not applied.
        val v: View = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null)
        v.findViewById<TextView>(R.id.tab_name)!!.text = tabName[i]
        if (i == 1) {
            ivNewWork = v.findViewById(R.id.iv_newWork)
        }
        return v
    }

    private fun recoverTab() {
        for (i in tabName.indices) {
            binding?.run {
                val tabTextView = tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tab_name)
                // The !! assumes every tab carries the custom view from getTabView with a tab_name
                // TextView; a tab without one would throw here.
                tabTextView!!.textSize = 16f
                tabTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    private fun initChoose(i: Int) {
        binding?.run {
            // Relies on the same custom-view assumption as recoverTab, and an index with no tab
            // also throws.
            val tabTextView = tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tab_name)
            tabTextView!!.textSize = 18f
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    // 订阅的新作品数量
    private fun subscribeNewCount() {
        ProfileApi.getInstance().loadSubscribeNewCount { result ->
            if (result.has("count") && result.optInt("count") > 0) {
                ivNewWork?.visibility = View.VISIBLE
            } else {
                ivNewWork?.visibility = View.GONE
            }
        }
    }

    // 标为已读
    private fun readSubscribe() {
        ProfileApi.getInstance().markSubscribeRead {
            // Hides the marker once the request's callback runs.
            ivNewWork?.visibility = View.GONE
        }
    }

    // 收藏夹 tip
    private fun commonTipText() {
        // Passes 4 and 0L as given, and the result's text field replaces the tip bar's text.
        CommonApi.getInstance().getCommonTipText(4, 0L) { result ->
            binding?.tipText?.text = result.optString("text")
        }
    }
}
