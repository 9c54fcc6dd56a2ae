/*
 * Shows two web pages in a ViewPager with tabs, taking their addresses from the global config.
 * initView fills titles and fragments in parallel, so index i in one matches index i in the other,
 * and the pager adapter reads both by position; the TabLayout takes its labels from getPageTitle.
 * An optional "tab" extra selects the starting page, and the back icon finishes the activity.
 */
package com.pellerex.hst.ui.module.mine.ui.activity;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityPainterCreativityBinding;
import com.pellerex.hst.ui.module.home.fragment.WebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的创作：两个页签（我的创作、画师创作），各是一个网页；extra "tab" 选中初始页签。
 */
public class PainterCreativityActivity extends BaseActivity {
    ActivityPainterCreativityBinding binding;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_painter_creativity);
    }

    @Override
    public void initView() {
        binding.tvTitle.setText("我的创作");
        // If the config or its URL section is null the addresses stay empty, yet both pages are
        // still created, so there are two tabs either way.
        String creativityList = "";
        String painterCreativityList = "";
        if (Env.configBean != null && Env.configBean.getUrl() != null) {
            creativityList = Env.configBean.getUrl().getCreativityList();
            painterCreativityList = Env.configBean.getUrl().getPainterCreativityList();
        }
        titles.add("我的创作");
        fragments.add(WebFragment.newInstance(creativityList, "我的创作"));
        titles.add("画师创作");
        fragments.add(WebFragment.newInstance(painterCreativityList, "画师创作"));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other stops at started.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Runs after setAdapter so the tabs are built from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        int tab = getIntent().getIntExtra("tab", 0);
        // Values out of range, e.g. 2 or -1, are ignored and the first page stays selected.
        if (tab >= 0 && tab < fragments.size()) {
            binding.viewpager.setCurrentItem(tab);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
