/*
 * Hosts the two-tab 最新 screen: a banner list above a ViewPager holding two WorkFragment pages that
 * both load HomeApi.newestWorks, one with work type "original" and one with "share". initView
 * builds the pages, then the banner list, then the tab indicator, and finally requests banners.
 * All views are reached through binding, which is set in inflateContent. Page changes restyle the
 * tab titles and move page-duration tracking from one sub-page name to the next, while
 * updateVisibility starts or ends that same tracking when the whole fragment shows or hides. A
 * CountState event from the EventBus scrolls the current page to the top and reloads the banners.
 */
package com.pellerex.hst.ui.module.recent;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.FragmentRecentBinding;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.adapter.MyPageAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ConfigBean;
import com.pellerex.hst.ui.common.event.CountState;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.module.home.adapter.BannerAdapter;
import com.pellerex.hst.ui.module.home.api.HomeApi;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.util.CustomAliLayoutManager;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 功能：最新
 */
public class RecentFragment extends BaseFragment {

    /**
     * Bound to fragment_recent in inflateContent and unbound in onDestroy; doubleClick checks it
     * for null before use.
     */
    private FragmentRecentBinding binding;
    //标题数据
    private List<String> titles = new ArrayList<>();
    //二级页面碎片集合
    private List<BaseFragment> fragments = new ArrayList<>();
    private MyPageAdapter pageAdapter;
    /**
     * Kept so onPageSelected and setupIndicator can fetch the title views it created, by index, to
     * restyle them.
     */
    private CommonNavigator navigator;
    //bannerAdapter
    private BannerAdapter bannerAdapter;
    /**
     * Backing list handed to bannerAdapter; handleBanners refills this same list in place and then
     * notifies the adapter of the changed ranges.
     */
    private List<BannerBean> banners = new ArrayList<>();
    /**
     * Created once in setupPages and reused; doubleClick scrolls it when page 0 is showing.
     */
    private WorkFragment originalFragment;
    private WorkFragment shareFragment;
    //当前二级页面的埋点名称
    private String subPageName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice; onDestroy undoes it.
        binding = DataBindingUtil.bind(rootView);
        //注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * @param args 参数
     */
    public static RecentFragment newInstance(Bundle args) {
        RecentFragment fragment = new RecentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Pages are set up first, and the banner list is wired before loadBanners, because the
        // banner callback notifies bannerAdapter.
        setupPages();
        setupBannerList();
        setupIndicator();

        //加载banner数据
        loadBanners();
    }

    private void setupPages() {
        // The null checks keep the same WorkFragment objects if this runs again; the two pages
        // read the same endpoint and differ by tag string and work type.
        if (originalFragment == null) {
            originalFragment = WorkFragment.newInstance(HomeApi.newestWorks, "最新/最新原创", true);
            originalFragment.setWorkType("original");
            originalFragment.setAdInfo(true, "YOUR_AD_SLOT_ID");
        }
        if (shareFragment == null) {
            shareFragment = WorkFragment.newInstance(HomeApi.newestWorks, "最新/最新分享", true);
            shareFragment.setWorkType("share");
            shareFragment.setAdInfo(true, "YOUR_AD_SLOT_ID");
        }
        // Page index follows add order: 0 is original and 1 is share, matching the title order in
        // setupIndicator and the index checks in doubleClick.
        fragments.add(originalFragment);
        fragments.add(shareFragment);

        // 二级界面
        pageAdapter = new MyPageAdapter(getChildFragmentManager(), fragments);
        binding.viewpager.setAdapter(pageAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // 页面切换时设置选中样式
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every title is rewritten: the selected one bold at size 18 and the rest normal
                // at 16, so moving from page 0 to 1 swaps the styling first set in setupIndicator.
                for (int i = 0; i < titles.size(); i++) {
                    ColorTransitionPagerTitleView simplePagerTitleView = (ColorTransitionPagerTitleView)navigator.getPagerTitleView(i);
                    if (i == position) {
                        // 加粗
                        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // 居中
                        simplePagerTitleView.setGravity(Gravity.CENTER);
                        // 设置字体大小
                        simplePagerTitleView.setTextSize(18);
                        // 设置文字
                        simplePagerTitleView.setText(titles.get(i));
                    } else {
                        // 设置文字
                        simplePagerTitleView.setText(titles.get(i));
                        // 设置为正常显示
                        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // 居中
                        simplePagerTitleView.setGravity(Gravity.CENTER);
                        // 设置字体大小
                        simplePagerTitleView.setTextSize(16);
                    }
                }
                //最新2级框的埋点
                if (!StringUtils2.isEmpty(subPageName)) {
                    // Tracking for the sub-page being left is closed before the name changes; e.g.
                    // moving from tab 0 to tab 1 ends "最新_最新原创" and then starts "最新_最新分享".
                    BuriedPointUtil.INSTANCE.onPageEnd(HstApplication.getCurrentContext(), subPageName);
                }

                // The name is updated only when the index is within titles and this fragment is
                // visible to the user; otherwise the previous name is kept.
                if (titles.size() > position && getUserVisibleHint()) {
                    subPageName = "最新_" + titles.get(position);
                }

                if (!StringUtils2.isEmpty(subPageName)) {
                    BuriedPointUtil.INSTANCE.onPageStart(HstApplication.getCurrentContext(), subPageName);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //上传按钮
        KotlinUtil.Companion.delayClick(binding.ivUploadWork, (v) -> onUploadClick(v));
    }

    //上传按钮
    private static void onUploadClick(View v) {
        // Without a logged-in account the login screen opens instead; with an account but no
        // config loaded, a config fetch is started and the user is asked to retry, so the upload
        // page is not opened in that case.
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            if (Env.configBean == null) {
                HstApplication.fetchConfig();
                ToastUtils.showStyled("配置错误,请重试");
                return;
            }
            Bundle bundle = new Bundle();
            ConfigBean.UrlBean url = Env.configBean.getUrl();
            // A config without a url block gives an empty page address instead of a null
            // dereference.
            bundle.putString("CommonWebActivity_weburl", url == null ? "" : url.getWorksUpload());
            bundle.putString("CommonWebActivity_title", "上传作品");
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        }
    }

    //指示器
    private void setupIndicator() {
        // Titles are appended in the same order as the pages in setupPages, so index i names the
        // same tab in both lists.
        titles.add("最新原创");
        titles.add("最新分享");
        navigator = new CommonNavigator(getContext());
        // Adjust mode makes the titles share the navigator's width evenly instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(i));
                // Normal and selected colours are the same, so selection shows only through the
                // bold and size changes and the line indicator.
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_333333));
                colorTransitionPagerTitleView.setPadding(0, 0, 0, 0);
                // Tapping a title switches the pager to that index; TrackedClickListener wraps the
                // handler.
                colorTransitionPagerTitleView.setOnClickListener(new TrackedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewpager.setCurrentItem(i);
                    }
                }));
                colorTransitionPagerTitleView.setTextSize(16);
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(8);
                // 设置连接的模式
                indicator.setMode(2);
                // 设置指示器的宽度
                indicator.setLineWidth(DensityUtils.dp2px(context, 22));
                // 指示器的高度
                indicator.setLineHeight(DensityUtils.dp2px(context, 4));
                // 指示器的颜色
                indicator.setColors(context.getResources().getColor(R.color.color_FFDB26));
                indicator.setY(-0.0f);
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // This ties the indicator to the pager's scroll and selection so the line follows page
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        //加粗
        ColorTransitionPagerTitleView simplePagerTitleView = (ColorTransitionPagerTitleView) navigator.getPagerTitleView(0);
        // 加粗
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 居中
        simplePagerTitleView.setGravity(Gravity.CENTER);
        // 设置字体大小
        simplePagerTitleView.setTextSize(18);
        // 设置文字
        simplePagerTitleView.setText(titles.get(0));

        LogUtils.verbose("getFragments=" + getChildFragmentManager().getFragments().size());
    }

    private void setupBannerList() {
        // The "NEWEST_CHANNEL_BANNER" key matches the layout requested in loadBanners and the
        // impression event in updateVisibility.
        bannerAdapter = new BannerAdapter(requireContext(), new SingleLayoutHelper(), banners, "NEWEST_CHANNEL_BANNER", getPageName());
        binding.rvBanner.setAdapter(bannerAdapter);
        binding.rvBanner.setLayoutManager(new CustomAliLayoutManager(requireContext()));
    }

    /**
     * 加载模块数据
     */
    private void loadBanners() {
        // Only the NEWEST_CHANNEL_BANNER layout is requested; the callback reads the banner array
        // back under that same key.
        CommonApi.getInstance().getLayouts(new String[]{"NEWEST_CHANNEL_BANNER"}, new Callback2() {
            @Override
            public void onSuccess(Object object) {
                handleBanners((JSONObject) object);
            }

            public void handleBanners(JSONObject jsonObject) {
                // A missing key makes optString return an empty string; a null or empty parse
                // result hides the banner list.
                List<BannerBean> banner = JsonUtils.fromJsonList(jsonObject.optString("NEWEST_CHANNEL_BANNER"), BannerBean.class);
                if (banner == null || banner.size() == 0) {
                    binding.rvBanner.setVisibility(View.GONE);
                } else {
                    binding.rvBanner.setVisibility(View.VISIBLE);
                }

                if (banners != null) {
                    if (banners.size() > 0) {
                        // Old items are announced as removed before the list is cleared, then the
                        // new ones as inserted from position 0; e.g. replacing 3 banners with 2
                        // sends remove(0, 3) and then insert(0, 2).
                        bannerAdapter.notifyItemRangeRemoved(0, banners.size());
                        banners.clear();
                    }
                    if (banner != null) {
                        banners.addAll(banner);
                    }
                    bannerAdapter.notifyItemRangeInserted(0, banners.size());
                }
            }

            @Override
            public void onFailure(String info) {
                // On failure the list is hidden but its previous items stay in banners.
                binding.rvBanner.setVisibility(View.GONE);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleClick(CountState countState) {
        // A count of 1 scrolls whichever page is showing back to the top and reloads the banners;
        // any other count is ignored.
        if (countState.getCount() == 1 && binding != null) {//单击切换
            if (binding.viewpager.getCurrentItem() == 0 && originalFragment != null) {// 最新 原创
                originalFragment.scrollToTop();
            } else if (binding.viewpager.getCurrentItem() == 1 && shareFragment != null) {// 最新 分享
                shareFragment.scrollToTop();
            }
            //刷新banner
            loadBanners();
        }
    }

    /**
     * 刷新可见性
     */
    @Override
    protected void updateVisibility(boolean visible) {
        super.updateVisibility(visible);
        if (visible) {
            if (!banners.isEmpty()) {
                // The activity's local class name is cut after its last dot, e.g.
                // "ui.MainActivity" becomes "MainActivity"; with no dot, lastIndexOf gives -1 and
                // the whole name is kept.
                String activityName = getActivity().getLocalClassName();
                //曝光埋点
                BuriedPointUtil.INSTANCE.onImpressionEvent("", "",
                        activityName.substring(activityName.lastIndexOf(".") + 1), getPageName(), "NEWEST_CHANNEL_BANNER");
            }

            // The current tab's name is recomputed here because onPageSelected only updates it
            // while the fragment is visible to the user.
            if (titles.size() > binding.viewpager.getCurrentItem()) {
                subPageName = "最新_" + titles.get(binding.viewpager.getCurrentItem());
            }

            //最新2级框的埋点
            if (!StringUtils2.isEmpty(subPageName)) {
                BuriedPointUtil.INSTANCE.onPageStart(HstApplication.getCurrentContext(), subPageName);
            }
        } else {
            // Hiding ends tracking under the same name that showing started, so each onPageStart
            // is paired with an onPageEnd.
            if (!StringUtils2.isEmpty(subPageName)) {
                BuriedPointUtil.INSTANCE.onPageEnd(HstApplication.getCurrentContext(), subPageName);
            }
        }
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        //解除事件总线注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here stops CountState events from reaching a destroyed fragment.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getPageName() {
        // This name is also passed to bannerAdapter and to the banner impression event.
        return "最新";
    }
}
