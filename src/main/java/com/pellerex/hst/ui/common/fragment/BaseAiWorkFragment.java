/*
 * Shows a two-tab pager of work lists for the AI zone, with one tab sorted newest and the other
 * hottest, plus an action button that opens the AI painting web page. newInstance puts the page
 * name and group filters into the arguments, and initView reads them back. initData then adds the
 * tab titles and calls rebuildTabs, which builds one tab and one WorkFragment per title and hands
 * them to a new pager adapter. Tab and pager listeners keep the selected tab and the visible page
 * in step and restyle the tabs. updatePath and setGroupFilters push later changes to the child
 * fragments already built.
 */
package com.pellerex.hst.ui.common.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.databinding.FragmentAiZoneWorksBinding;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.adapter.MyPageAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.util.KotlinUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseAiWorkFragment extends BaseFragment {
    FragmentAiZoneWorksBinding binding;
    /**
     * Index i here matches tab i and child fragment i; rebuildTabs and updatePath rely on that
     * alignment.
     */
    public List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set to true on a move event over the pager and back to false on up or cancel.
     */
    private boolean touching = false;
    private List<Long> groupFilters = new ArrayList<>();


    public static BaseAiWorkFragment newInstance(String pageName, List<Long> groupFilters) {
        BaseAiWorkFragment baseAiWorkFragment = new BaseAiWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageName", pageName);
        // The list is stored as a Serializable, so callers must pass a serializable list such as
        // ArrayList.
        bundle.putSerializable("groupFilters", (Serializable) groupFilters);
        baseAiWorkFragment.setArguments(bundle);
        return baseAiWorkFragment;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_ai_zone_works, container, false);
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    public void initView() {
        super.initView();
        setPageName(getArguments().getString("pageName", ""));
        // Needs the arguments set by newInstance; if they are absent, addAll receives null and
        // throws.
        groupFilters.addAll((List<Long>) getArguments().getSerializable("groupFilters"));
    }

    @Override
    public void initData() {
        super.initData();
        tabTitles.add("最新作品");
        tabTitles.add("最热作品");
        // Tabs and custom views must exist before the styling calls below, which look up each
        // tab's custom view.
        rebuildTabs();
        resetTabStyles();
        highlightTab(0);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 等待 UI 布局完成后再检查
        binding.viewPager.post(() -> refreshIfEmpty());
    }

    private void refreshIfEmpty() {
        // No child views after layout means the pager lost its pages, so tabs and fragments are
        // built again.
        if (binding.viewPager.getChildCount() == 0) {
            rebuildTabs();
        }
    }

    @Override
    public void fresh() {

    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The check stops a loop: moving the pager fires onPageSelected, which selects
                // this tab again only when the positions differ.
                if (binding.tabLayout.getSelectedTabPosition() != binding.viewPager.getCurrentItem()) {
                    binding.viewPager.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
                }
                resetTabStyles();
                highlightTab(binding.tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting the tab fires onTabSelected, which restyles the tabs; a swipe
                // therefore updates the highlight the same way a tap does.
                if (binding.tabLayout.getSelectedTabPosition() != binding.viewPager.getCurrentItem()) {
                    binding.tabLayout.getTabAt(i).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touching = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touching = true;
                }
                Log.i("event.getAction()", String.valueOf(event.getAction()));
                // Returning false lets the pager still handle the touch, so swiping keeps working.
                return false;
            }
        });
        KotlinUtil.Companion.delayClick(binding.actionButton, v -> openAiPainting(v));
    }

    private static void openAiPainting(View v) {
        // Does nothing until the global config has loaded.
        if (null != Env.configBean) {
            CommonWebActivity.goWeb(Env.configBean.getUrl().getAiPainting());
        }
    }


    private View createTabView(int position) {
        // Inflated against parentLayout without attaching, so layout params resolve while the tab
        // layout owns the view.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_tablayout_work, binding.parentLayout, false);
        TextView textView = tabView.findViewById(R.id.tab_name);
        textView.setText(tabTitles.get(position));
        return tabView;
    }

    private void resetTabStyles() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // Assumes every tab has a custom view from createTabView; a plain tab would give a
            // null here.
            TextView tabTitle = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
            tabTitle.setTextColor(getResources().getColor(R.color.color_666666));
            tabTitle.setBackground(null);
        }
    }

    private void highlightTab(int index) {
        TextView tabTitle = binding.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tab_name);
        tabTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tabTitle.setBackground(getResources().getDrawable(R.drawable.bt_eeeeee_4));
    }

    public void rebuildTabs() {
        // Everything is cleared first so repeated calls do not stack duplicate tabs or pages.
        fragments.clear();
        binding.tabLayout.removeAllTabs();
        binding.viewPager.removeAllViews();
        for (int i = 0; i < tabTitles.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView(i)));
            // The child page name is this page's name plus the title, e.g. "pageName/最热作品" for
            // index 1.
            WorkFragment workFragment = WorkFragment.newInstance(CommonApi.aiFilter, getPageName() + "/" + tabTitles.get(i), true);
            // Only the first tab sorts by "newest"; every later index sorts by "hottest".
            if (i == 0) {
                workFragment.setSort("newest");
            } else {
                workFragment.setSort("hottest");
            }
            // Each child gets this fragment's groupFilters list.
            workFragment.setGroupFilters(groupFilters);
            workFragment.setRefreshEnabled(false);

            fragments.add(workFragment);
        }
        // A new adapter is built on each call, so the pager drops pages from the previous build.
        MyPageAdapter myPageAdapter = new MyPageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(myPageAdapter);
    }

    /**
     * 换了风格后更新页面路径，各标签的作品页随之改名
     */
    public void updatePath(String path) {
        setPageName(path);
        // Stops at the shorter of the two lists, so a mismatch cannot go out of bounds.
        for (int i = 0; i < fragments.size() && i < tabTitles.size(); i++) {
            fragments.get(i).setPageName(path + "/" + tabTitles.get(i));
        }
    }

    public void setGroupFilters(List<Long> ids) {
        groupFilters.clear();
        groupFilters.addAll(ids);
        for (BaseFragment fragment : fragments) {
            // The cast holds because rebuildTabs adds only WorkFragment instances to this list.
            WorkFragment workFragment = (WorkFragment) fragment;
            workFragment.setGroupFilters(ids);
        }
    }
}
