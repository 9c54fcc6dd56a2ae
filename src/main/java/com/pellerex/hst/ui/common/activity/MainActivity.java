/*
 * Main screen holding two fragments in a ViewPager, home and mine, switched by custom bottom tab
 * views. currentTab holds a tab number (0 or 4), which showTab and the page-change listener map to
 * pager pages 0 and 1. Intent extras pass through handleExtras on first data load and again on
 * each new intent; it picks the tab, can pick a home sub-page once the home fragment's own pager
 * has an adapter, and can open a link. Every method reads binding, so loadViewLayout has to run
 * before the others.
 */
package com.pellerex.hst.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pellerex.hst.R;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.databinding.ActivityMainBinding;
import com.pellerex.hst.ui.common.adapter.MyPageAdapter;
import com.pellerex.hst.ui.common.event.DoubleClickEvent;
import com.pellerex.hst.ui.module.home.HomeFragment;
import com.pellerex.hst.ui.module.mine.ui.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：底部标签切换首页与我的
 * extras: position 标签(0 首页, 4 我的), childPos 首页的子页, jumpLink 进入后打开的链接
 */
public class MainActivity extends BaseActivity {
    /** 底部标签的序号，与各页面的 DoubleClickEvent.index 一致 */
    public static final int TAB_HOME = 0;
    /**
     * A tab number, not a page index: showTab maps it to pager page 1.
     */
    public static final int TAB_MINE = 4;

    private ActivityMainBinding binding;
    private HomeFragment homeFragment;
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab number of the shown page; onTabClick compares a click against it to tell a repeat tap
     * from a switch.
     */
    private int currentTab = TAB_HOME;
    private boolean tabShown = true;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    public void initView() {
        homeFragment = HomeFragment.newInstance(getIntent().getExtras());
        fragments.add(homeFragment);
        fragments.add(new MineFragment());
        binding.viewPager.setAdapter(new MyPageAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count (2) keeps the other fragment alive, so switching tabs
        // does not recreate it.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // 本版本只有首页与我的两个标签
        binding.clTab3.setVisibility(View.GONE);
        binding.llTab3.setVisibility(View.GONE);
        binding.llTab2.setVisibility(View.GONE);
        binding.tvLabel1.setText("首页");
        binding.tvLabel2.setText("我的");
    }

    @Override
    public void initEvent() {
        binding.clTab1.setOnClickListener(v -> onTabClick(TAB_HOME));
        binding.clTab2.setOnClickListener(v -> onTabClick(TAB_MINE));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Also runs on swipes, so currentTab follows the pager: page 0 is TAB_HOME and any
                // other page is TAB_MINE.
                currentTab = position == 0 ? TAB_HOME : TAB_MINE;
                binding.ivTab1.setSelected(currentTab == TAB_HOME);
                binding.tvLabel1.setSelected(currentTab == TAB_HOME);
                binding.ivTab2.setSelected(currentTab == TAB_MINE);
                binding.tvLabel2.setSelected(currentTab == TAB_MINE);
            }
        });
    }

    @Override
    public void initData() {
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new extras.
        setIntent(intent);
        handleExtras(intent);
    }

    private void handleExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            showTab(TAB_HOME);
            return;
        }
        // Only position 4 opens mine; a missing key or any other value, such as 1 or 2, falls back
        // to home.
        showTab(extras.getInt("position", TAB_HOME) == TAB_MINE ? TAB_MINE : TAB_HOME);
        if (extras.containsKey("childPos")) {
            int childPos = extras.getInt("childPos");
            // Deferred with post so the current setup pass finishes first; showHomePage calls
            // requireView, which throws while the home fragment has no view.
            binding.viewPager.post(() -> showHomePage(childPos));
        }
        String jumpLink = extras.getString("jumpLink");
        if (!TextUtils.isEmpty(jumpLink)) {
            // Removed before opening so a later handleExtras on the same stored intent won't open
            // the link again.
            intent.removeExtra("jumpLink");
            UrlRouter.openUrl(this, jumpLink);
        }
    }

    /** 首页的子页：首页的标签还未从服务器取到时，取到并选好初始页后再切换 */
    private void showHomePage(int childPos) {
        ViewPager pages = homeFragment.requireView().findViewById(R.id.viewpager);
        if (pages.getAdapter() != null) {
            homeFragment.setPos(childPos);
            return;
        }
        pages.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager pager, PagerAdapter before, PagerAdapter after) {
                // Removed at once so only the first adapter change moves the page; later adapter
                // swaps leave the selection alone.
                pager.removeOnAdapterChangeListener(this);
                // Posted so setPos runs after the pager has finished installing the new adapter.
                pager.post(() -> homeFragment.setPos(childPos));
            }
        });
    }

    private void onTabClick(int tab) {
        if (tab == currentTab) {
            // 再次点击当前标签：当前页回到顶部
            DoubleClickEvent event = new DoubleClickEvent();
            event.setIndex(tab);
            EventBus.getDefault().post(event);
        } else {
            showTab(tab);
        }
    }

    private void showTab(int tab) {
        currentTab = tab;
        // false jumps without the scroll animation; currentTab is set first so it is right even
        // when the page is already shown and no selection callback fires.
        binding.viewPager.setCurrentItem(tab == TAB_HOME ? 0 : 1, false);
    }

    /**
     * 列表滑动时收起/展开底部标签栏
     *
     * @param show true 展开
     */
    public void changeTabShow(boolean show) {
        // Skipping repeat calls keeps the animation from restarting for every scroll step that
        // reports the same state.
        if (tabShown == show) {
            return;
        }
        tabShown = show;
        // Hiding slides the bar down by its own height, off the bottom; showing returns it to
        // offset 0, over 200 ms.
        binding.llTab1.animate().translationY(show ? 0 : binding.llTab1.getHeight()).setDuration(200).start();
    }
}
