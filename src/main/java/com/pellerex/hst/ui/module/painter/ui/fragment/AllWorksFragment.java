/*
 * Shows a painter's works split into one tab and one pager page per tag. initData reads the
 * painter id and a layout switch from the arguments, then fetches the tags. The callback rebuilds
 * the tabs, the WorkFragment pages and the pager adapter from the parsed list. Tab and pager
 * selection follow each other through their listeners, and every tab selection restyles all tab
 * labels. A touch listener records whether the user is dragging the pager. When the layout switch
 * is on, the number of tags decides whether a title is shown here or the host activity is asked to
 * show its own tab.
 */
package com.pellerex.hst.ui.module.painter.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.databinding.FragmentAllWorksBinding;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.adapter.MyPageAdapter;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.module.painter.api.PainterApi;
import com.pellerex.hst.ui.module.painter.bean.TagBean;
import com.pellerex.hst.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AllWorksFragment extends BaseFragment {
    FragmentAllWorksBinding binding;

    private long painterId;

    /**
     * Filled in place by parseTags; tab i, page i and tags.get(i) are built in the same loop, so
     * the indexes line up.
     */
    public List<TagBean> tags = new ArrayList<>();

    /**
     * 页面集合
     */
    private List<BaseFragment> pageFragments = new ArrayList<>();

    /**
     * True while a finger moves across the pager and false after release or cancel; other code
     * reads it only through isUserScrolling.
     */
    private boolean userScrolling = false;

    private boolean switchLayout = false;

    /**
     * initData reads both values back by these keys, so the fragment needs these arguments; a
     * missing key reads as 0 or false.
     */
    public static AllWorksFragment newInstance(long painterId, boolean switchLayout) {

        AllWorksFragment fragment = new AllWorksFragment();
        Bundle b = new Bundle();
        b.putLong("painterId", painterId);
        b.putBoolean("switchLayout", switchLayout);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.fragment_all_works, parent, false);
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    public void initData() {
        super.initData();
        painterId = getArguments().getLong("painterId");
        switchLayout = getArguments().getBoolean("switchLayout");
        loadTags();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The inequality check stops a feedback loop. Moving the pager fires
                // onPageSelected, which then finds tab and page equal and does not select the tab
                // again.
                if (binding.tabLayout.getSelectedTabPosition() != binding.viewPager.getCurrentItem()) {
                    binding.viewPager.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
                }

                // 清除之前选项卡样式
                updateTabStyles();

                // 高亮当前选项卡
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the tab listener: a swipe selects the matching tab only when the two
                // differ, and that selection in turn finds them equal.
                if (binding.tabLayout.getSelectedTabPosition() != binding.viewPager.getCurrentItem()) {
                    binding.tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every event to the pager, so this listener only watches
                // drags and never blocks paging.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    userScrolling = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    userScrolling = true;
                }

                Log.i("event.getAction()", String.valueOf(event.getAction()));
                return false;
            }
        });
    }

    /**
     * The view is inflated without being attached to parentLayout. Its label is the tag name at
     * position, so tags must already hold that index.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tablayout_work, binding.parentLayout, false);
        TextView tabName = view.findViewById(R.id.tab_name);
        tabName.setText(tags.get(position).getName());
        return view;
    }

    /**
     * Resets every tab label to the unselected color with no background. onTabSelected calls this
     * before highlightTab, because the reverse order would wipe the new highlight. Every tab needs
     * a custom view with a tab_name child, which holds for tabs built by parseTags.
     */
    private void updateTabStyles() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            View view = tab.getCustomView();
            TextView tabName = view.findViewById(R.id.tab_name);

            // 恢复默认文字颜色
            tabName.setTextColor(getResources().getColor(R.color.color_666666));
            // 取消背景设置
            tabName.setBackground(null);
        }
    }

    private void highlightTab(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        View view = tab.getCustomView();
        TextView tabName = view.findViewById(R.id.tab_name);

        // 设置选中文字颜色
        tabName.setTextColor(getResources().getColor(R.color.color_333333));

        // 设置背景
        tabName.setBackground(getResources().getDrawable(R.drawable.bt_eeeeee_4));
    }

    public void loadTags() {
        PainterApi.getInstance().fetchPainterTags(painterId, new Callback2() {
            @Override
            public void onSuccess(Object result) {
                parseTags((String) result);
            }

            @Override
            public void onFailure(String e) {
            }

            // A null or empty parse returns early and leaves the earlier tags, tabs and pages as
            // they were. Otherwise everything is rebuilt: one tab and one WorkFragment per tag.
            // Each page gets the painter id, the tag key, refresh turned off, and a page name made
            // of this page's name, "/" and the tag name.
            public void parseTags(String s) {
                List<TagBean> values = JsonUtils.fromJson(s, new TypeToken<ArrayList<TagBean>>() {
                }.getType());

                if (values == null || values.isEmpty()) {
                    return;
                }

                tags.clear();
                tags.addAll(values);
                pageFragments.clear();
                binding.tabLayout.removeAllTabs();
                binding.viewPager.removeAllViews();
                pageFragments.clear();
                binding.tabLayout.removeAllTabs();
                binding.viewPager.removeAllViews();
                for (int i = 0; i < tags.size(); i++) {
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView(i)));
                    WorkFragment workFragment = WorkFragment.newInstance(PainterApi.getTagWorks, getPageName() + "/" + tags.get(i).getName(), true);
                    workFragment.setPainterId(painterId);
                    workFragment.setTabKey(tags.get(i).getKey());
                    workFragment.setRefreshEnabled(false);
                    pageFragments.add(workFragment);
                }
                // The adapter is created after the loop, so it gets the full page list.
                MyPageAdapter adapter = new MyPageAdapter(getChildFragmentManager(), pageFragments);
                binding.viewPager.setAdapter(adapter);
                // 设置标题
                if (tags.size() == 2 && switchLayout) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tabLayout.getLayoutParams();
                    layoutParams.rightToRight = R.id.parent;
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                    binding.tabLayout.setLayoutParams(layoutParams);
                } else if (tags.size() != 2 && switchLayout) {
                    if (getActivity() instanceof UserActivity) {
                        ((UserActivity) getActivity()).showTab();
                    }
                }
            }
        });
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public String getPageName() {
        return "画师/全部作品";
    }

    /**
     * Returns the drag state kept by the pager's touch listener.
     */
    public boolean isUserScrolling() {
        return userScrolling;
    }
}
