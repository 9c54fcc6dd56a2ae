/*
 * Runs the search screen: a text box with search history, hot words and typed-ahead suggestions,
 * and five result pages in a ViewPager whose fragments all receive the same keyword.
 * loadViewLayout creates the binding, initView builds the adapters and the fragments, initData
 * loads hot words and filter groups and may run the search passed in the Intent, and initEvent
 * wires all listeners. The shared field `word` holds the current keyword; search() stores it,
 * saves it to history in SpUtil under "searchHistory" and pushes it into every fragment. Typing is
 * debounced through rxTimer before searchAbout() fetches suggestions. onDestroy sets `binding` to
 * null, and the async callbacks that check for null then return early.
 */
package com.pellerex.hst.ui.common.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.databinding.ActivitySearchBinding;
import com.pellerex.hst.manage.ReadAndWritePermissionManage;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.adapter.FilterAdapter;
import com.pellerex.hst.ui.common.adapter.MyPageAdapter;
import com.pellerex.hst.ui.common.adapter.RelevantSearchAdapter;
import com.pellerex.hst.ui.common.adapter.SearchHotAdapter;
import com.pellerex.hst.ui.common.adapter.SearchRecAdapter;
import com.pellerex.hst.ui.common.adapter.SearchSuggestAdapter;
import com.pellerex.hst.ui.common.bean.FilterGroupsBean;
import com.pellerex.hst.ui.common.bean.Option;
import com.pellerex.hst.ui.common.bean.SearchHot;
import com.pellerex.hst.ui.common.bean.SearchSuggestBean;
import com.pellerex.hst.ui.common.fragment.ArticleFragment;
import com.pellerex.hst.ui.common.fragment.FiltersWorkFragment;
import com.pellerex.hst.ui.common.fragment.ObservePainterFragment;
import com.pellerex.hst.ui.common.fragment.UserBaseFragment;
import com.pellerex.hst.ui.common.txc.TXCWebActivity;
import com.pellerex.hst.ui.common.window.ImageSearchWindow;
import com.pellerex.hst.ui.module.dynamic.ui.fragment.DynamicBaseFragment;
import com.pellerex.hst.ui.module.home.api.HomeApi;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.GalleryPicker;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.SpUtil;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SearchActivity extends BaseActivity {

    /**
     * The adapters below are built in initView and wrap the list fields beside them, so those
     * lists are filled in place and followed by notifyDataSetChanged instead of being replaced.
     */
    private FilterAdapter filterAdapter;
    private RelevantSearchAdapter relevantSearchAdapter;
    private SearchSuggestAdapter suggestAdapter;
    private SearchRecAdapter historyAdapter;
    /**
     * In-memory search history shown by historyAdapter; onResume reloads it from SpUtil, and
     * flushHistory moves a searched word to its front.
     */
    private ObservableArrayList<String> historys = new ObservableArrayList<>();
    private SearchHotAdapter hotAdapter;
    private List<SearchHot> hots = new ArrayList<>();
    private List<SearchSuggestBean> searchSuggest = new ArrayList<>();
    private ActivitySearchBinding binding;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabs =new ArrayList<>();
    /**
     * Current keyword shared by search(), searchAbout() and the text watcher; initView turns a
     * null Intent extra into "", so the equals calls on it never see null.
     */
    private String word = "";
    /**
     * Guards initTabLayout so tabs and fragments are added only once even if it is called again.
     */
    private boolean isInitTabLayout = false;
    private boolean isShowDelete;
    private FiltersWorkFragment workFragment;
    private ObservePainterFragment observeUserFragment;
    private DynamicBaseFragment dynamicBaseFragment;
    private UserBaseFragment userBaseFragment;
    private ArticleFragment articleFragment;
    private List<FilterGroupsBean> filterList = new ArrayList<>();
    private List<String>relevantTags = new ArrayList<>();
    /**
     * Keys of the filter options checked when the confirm button was last pressed, handed to
     * workFragment.
     */
    private List<String> filters = new ArrayList<>();
    private String type = "";// 默认展示类型：works作品 painter画师 article文章 user用户 dynamic动态
    /**
     * Debounce timer for suggestions: each text change cancels it and may restart it, and
     * onDestroy cancels it.
     */
    private RxTimer rxTimer = new RxTimer();

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
    }

    @Override
    public void initView() {
        // Both extras are optional; type selects the starting page in initData, and a non-empty
        // word triggers an immediate search there.
        word = getIntent().getStringExtra("word");
        type = getIntent().getStringExtra("type");
        if (word == null) {
            word = "";
        }
        // Tabs and fragments are built before the adapters, so search() can rely on every fragment
        // field being set.
        initTabLayout();

        suggestAdapter = new SearchSuggestAdapter(this, searchSuggest);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.resultList.setLayoutManager(manager);
        binding.resultList.setAdapter(suggestAdapter);

        // History chips wrap across rows in a flexbox layout instead of a fixed grid.
        historyAdapter = new SearchRecAdapter(this, historys);
        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(this);
        historyLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        historyLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.historyList.setLayoutManager(historyLayoutManager);
        binding.historyList.setAdapter(historyAdapter);


        // Tapping a related tag searches that tag and collapses the tag list in one step.
        relevantSearchAdapter = new RelevantSearchAdapter(this, relevantTags, pos -> {
            search(relevantTags.get(pos));
            showRelevantSearch(false);
        });
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.relevantSearchList.setLayoutManager(flexboxLayoutManager);
        binding.relevantSearchList.setAdapter(relevantSearchAdapter);

        hotAdapter = new SearchHotAdapter(this, hots);
        // Hot words are laid out three per row.
        GridLayoutManager hotLayoutManager = new GridLayoutManager(this, 3);
        binding.hotList.setLayoutManager(hotLayoutManager);
        binding.hotList.setAdapter(hotAdapter);


        binding.searchInput.requestFocus();

        filterAdapter = new FilterAdapter(this, filterList);
        // Tags the filter panel with the page name used for the works tab's default sort.
        setFilterPageName("搜索/作品/综合排序");
        binding.filterList.setLayoutManager(new LinearLayoutManager(this));
        binding.filterList.setAdapter(filterAdapter);


        // Env.configBean may not be loaded yet; the layout's own hint stays when it is null.
        if (Env.configBean!=null){
            binding.searchInput.setHint(Env.configBean.getSearchHint());
        }
    }

    private void initTabLayout() {
        if (isInitTabLayout) {
            return;
        }
        isInitTabLayout = true;
        // Tab order must match the order fragments are added below and the indices 0 to 4 that
        // initData maps from the type extra (works, painter, article, user, dynamic).
        tabs.add("作品");
        tabs.add("画师");
        tabs.add("文章");
        tabs.add("用户");
        tabs.add("动态");

        // Each fragment gets its request URL and the starting keyword through a Bundle or setter,
        // so a word passed in the Intent is already in place before any page loads.
        Bundle bundle = new Bundle();
        bundle.putString("URL", CommonApi.searchWork);
        bundle.putString("WORD", word);
        workFragment = FiltersWorkFragment.newInstance(bundle);
        fragments.add(workFragment);

        observeUserFragment = ObservePainterFragment.newInstance(CommonApi.searchPainter,false,false, "搜索/画师",true);
        observeUserFragment.setKeyword(word);
        fragments.add(observeUserFragment);

        Bundle bundle2 = new Bundle();
        bundle2.putString("WORD", word);
        bundle2.putString("URL", HomeApi.getInstance().searchArticlePageUrl);
        bundle2.putString("PAGE_NAME", "搜索/文章");
        articleFragment = ArticleFragment.newInstance(bundle2);
        fragments.add(articleFragment);

        Bundle bundle1 = new Bundle();
        bundle1.putString("URL", CommonApi.searchUser);
        bundle1.putString("WORD", word);
        bundle1.putString("PAGE_NAME", "搜索/用户");
        userBaseFragment = UserBaseFragment.newInstance(bundle1);
        fragments.add(userBaseFragment);

        Bundle bundle3 = new Bundle();
        bundle3.putString("URL", CommonApi.searchDynamic);
        bundle3.putString("WORD", word);
        bundle3.putInt("TAG", 1);
        bundle3.putInt("INDEX", 1);
        bundle3.putString("PAGE_NAME", "搜索/动态");
        dynamicBaseFragment = DynamicBaseFragment.newInstance(bundle3);
        // The dynamic page is told to insert ads using this fixed placement id.
        dynamicBaseFragment.setAddAD(true, "00468a125679a2002b");
        fragments.add(dynamicBaseFragment);


        // Each tab uses a custom view so recoverTab and initChoose can restyle its TextView
        // directly.
        for (String data : tabs) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_tablayout_search, null);
            TextView tab = tabView.findViewById(R.id.tab_name);
            tab.setText(data);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView));
        }
        if (fragments.size() > 0) {
            MyPageAdapter myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
            binding.viewPager.setAdapter(myPageAdapter);
        }


        // With five pages and a limit of five, every fragment stays alive while the user switches
        // tabs, so search() can refresh all of them at once.
        binding.viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is a JSON array of strings; a blank or empty stored value hides the history
        // block.
        String searchHistory = (String) SpUtil.get("searchHistory", "");
        if (!StringUtils2.isBlank(searchHistory)) {
            List<String> datas = JsonUtils.fromJson(searchHistory, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (datas != null && datas.size() > 0) {
                // The list is cleared and refilled on each resume so edits made on other screens,
                // or by search(), show up without duplicates.
                historys.clear();
                historyAdapter.notifyDataSetChanged();
                historys.addAll(datas);
                if (historys.size() > 0) {
                    binding.historyContainer.setVisibility(View.VISIBLE);
                }
                historyAdapter.notifyDataSetChanged();
            } else {
                binding.historyContainer.setVisibility(View.GONE);
            }
        } else {
            binding.historyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Both requests run on every creation; their callbacks fill lists the adapters already
        // wrap.
        getHot();
        getFilterGroups();

        if (!StringUtils2.isEmpty(type)){
            // An unknown or missing type leaves the pager on its first page, works.
            switch (type){
                case "works":
                    binding.viewPager.setCurrentItem(0);
                    break;
                case "painter":
                    binding.viewPager.setCurrentItem(1);
                    break;
                case "article":
                    binding.viewPager.setCurrentItem(2);
                    break;
                case "user":
                    binding.viewPager.setCurrentItem(3);
                    break;
                case "dynamic":
                    binding.viewPager.setCurrentItem(4);
                    break;
            }
        }

        // Runs the search passed in the Intent, which also hides the history block and shows the
        // result pages.
        if (!StringUtils2.isEmpty(word)) {
            search(word);
        }
    }

    private void getHot() {
        CommonApi.getInstance().getHottestWords(result -> {
            // A blank response leaves the hot list as it is; otherwise the results are appended to
            // what is already there.
            if (StringUtils2.isBlank(result)) {
                return;
            }
            List<SearchHot> searchHots = JsonUtils.toList(result, SearchHot.class);
            hots.addAll(searchHots);
            hotAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initEvent() {
        // Clears both the stored and the in-memory history, then clicks the complete button to
        // leave delete mode and restore the trash icon.
        binding.emptyButton.setOnClickListener(new TrackedClickListener(v -> {
            SpUtil.put("searchHistory", "");
            historys.clear();
            historyAdapter.notifyDataSetChanged();
            binding.completeButton.performClick();
            binding.historyContainer.setVisibility(View.GONE);

        }));
        // Enters delete mode: the adapter shows delete controls, and the trash icon is swapped for
        // the empty and complete buttons.
        binding.clearHistoryIcon.setOnClickListener(new TrackedClickListener(v -> {
            isShowDelete = true;
            historyAdapter.setEditMode(true);
            historyAdapter.notifyDataSetChanged();

            binding.emptyButton.setVisibility(View.VISIBLE);
            binding.completeButton.setVisibility(View.VISIBLE);
            binding.clearHistoryIcon.setVisibility(View.GONE);

        }));
        // Leaves delete mode and restores the trash icon; also clicked from code whenever the
        // history becomes empty.
        binding.completeButton.setOnClickListener(new TrackedClickListener(v -> {
            isShowDelete = false;
            historyAdapter.setEditMode(false);
            historyAdapter.notifyDataSetChanged();

            binding.emptyButton.setVisibility(View.GONE);
            binding.completeButton.setVisibility(View.GONE);
            binding.clearHistoryIcon.setVisibility(View.VISIBLE);
        }));
        binding.cancelButton.setOnClickListener(new TrackedClickListener(v -> close()));

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the history view and hides results, suggestions and
                // related tags.
                if (binding.searchInput.getText().length() == 0) {
                    binding.viewPager.setVisibility(View.GONE);
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.resultList.setVisibility(View.GONE);
                    binding.relevantSearchLayout.setVisibility(View.GONE);
                    binding.historyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // When the text equals the current keyword, as after search() sets it, the caret
                // moves to the end.
                if (word.equals(binding.searchInput.getText().toString())) {
                    binding.searchInput.setSelection(binding.searchInput.getText().length());
                }
                // Each change cancels any pending suggestion request. A new one is scheduled only
                // if the text differs from the last keyword. Example: typing "a" then "b" within
                // 300 ms cancels the timer set for "a", so a single request for "ab" runs 300 ms
                // after the last key.
                rxTimer.cancel();
                if (!word.equals(binding.searchInput.getText().toString()) && !StringUtils2.isEmpty(binding.searchInput.getText().toString())) {
                    // 输入停顿 300ms 后再请求联想词
                    rxTimer.timer(300L, number -> searchAboutDelayed(number));
                }
            }

            private void searchAboutDelayed(long number) {
                searchAbout();
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions return false so
                // the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(binding.searchInput.getText().toString());
                    return true;
                }
                return false;
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab and pager listeners each move the other only when their positions differ, so
                // a change started on one side does not bounce back and forth.
                if (binding.tabLayout.getSelectedTabPosition() != binding.viewPager.getCurrentItem()) {
                    binding.viewPager.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
                }
                // Every tab is reset to the normal style first, then the selected one is made
                // bold.
                recoverTab();
                initChoose(binding.tabLayout.getSelectedTabPosition());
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
                if (binding.tabLayout.getSelectedTabPosition() != binding.viewPager.getCurrentItem()) {
                    binding.tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Collects the key of every checked option across all filter groups, hands them to the
        // works fragment, closes the panel and reruns the current keyword.
        binding.confirmButton.setOnClickListener(new TrackedClickListener(v -> {
            filters.clear();
            for (FilterGroupsBean filterGroupsBean : filterList) {
                for (Option data : filterGroupsBean.getFilters()) {
                    if (data.isChecked()) {
                        filters.add(data.getKey());
                    }
                }
            }
            if (workFragment != null) {
                workFragment.setFilters(filters);
            }
            showFilterList(false);
            search(word);
        }));
        // Unchecks every option but does not rerun the search; the cleared selection takes effect
        // only when confirm is pressed.
        binding.resetButton.setOnClickListener(new TrackedClickListener(v -> {
            filters.clear();
            for (FilterGroupsBean filterGroupsBean : filterList) {
                for (Option data : filterGroupsBean.getFilters()) {
                    data.setChecked(false);
                }
            }
            filterAdapter.notifyDataSetChanged();
        }));
        // Returning true consumes touches on these panels, so taps on them do not reach the views
        // underneath.
        binding.filterContent.setOnTouchListener((v, event) -> true);
        binding.relevantSearchLayout.setOnTouchListener((v, event) -> true);
        binding.filterBackdrop.setOnClickListener(new TrackedClickListener(v -> showFilterList(false)));
        binding.closeIcon.setOnClickListener(new TrackedClickListener(v -> showFilterList(false)));
        binding.relevantSearchText.setOnClickListener(new TrackedClickListener(v -> showRelevantSearch(true)));
        binding.relevantCloseIcon.setOnClickListener(new TrackedClickListener(v -> showRelevantSearch(false)));
        binding.goTxcText.setOnClickListener(new TrackedClickListener(v -> ActivityUtils.startActivity(TXCWebActivity.class)));
        // Touching the suggestion list hides the keyboard; returning false lets the list still
        // scroll and receive clicks.
        binding.resultList.setOnTouchListener((v, event) -> {
            CommonUtils.hideKeyboard(this, binding.searchInput);
            return false;
        });
        historys.addOnListChangedCallback(new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                // When a removal leaves the history empty, delete mode is closed and the history
                // block hidden; other change types need no reaction.
                if (sender.size() == 0) {
                    binding.completeButton.performClick();
                    binding.historyContainer.setVisibility(View.GONE);
                }
            }
        });
        KotlinUtil.Companion.setClickListener(binding.searchPictureIcon, v -> {
            // Image search requires a logged-in user; otherwise the login screen opens and nothing
            // is tracked.
            if (Env.noLogin()) {
                ActivityUtil.startActivity(SearchActivity.this, LoginActivity.class,  false);
                return;
            }
            Map<String, String> cplus = new HashMap<>();
            // The event is tracked with the user's cplus flag as a string parameter before the
            // image search window opens.
            cplus.put("cplus", String.valueOf(Env.isCplus()));
            BuriedPointUtil.INSTANCE.trackEventWithParams(SearchActivity.this,"plus", "search-imagesearch",cplus);
            AppSettings.getInstance().setClickSearchPicture(true);
            new ImageSearchWindow(SearchActivity.this, new ImageSearchOptionsListener(SearchActivity.this)).show();
        });
        KotlinUtil.Companion.setClickListener(binding.searchImgLayout, v -> {
            BuriedPointUtil.INSTANCE.trackEvent(SearchActivity.this,"plus", "search-imagerecord");
            if (Env.noLogin()) {
                ActivityUtil.startActivity(this, LoginActivity.class,  false);

                return;
            }
            ActivityUtils.startActivity(SearchActivity.this,SearchImgHistoryActivity.class);
        });
        KotlinUtil.Companion.setClickListener(binding.historyLayout, v -> {
        });
    }

    /**
     * workFragment must exist, which initTabLayout guarantees. On hide, the works tab's filter
     * icon reflects the choice: the first checked option found selects the highlighted icon and
     * returns; if none is checked, the plain icon is used.
     */
    public void showFilterList(boolean isShow) {
        workFragment.setCbState(isShow);
        if (isShow) {
            binding.filterBackdrop.setVisibility(View.VISIBLE);
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.filterContent.setVisibility(View.VISIBLE);
            binding.filterContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_right));
        } else {
            binding.filterLayout.setVisibility(View.GONE);
            binding.filterBackdrop.setVisibility(View.GONE);
            binding.filterLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.out_to_right));
            for (FilterGroupsBean filterGroupsBean : filterList) {
                for (Option data : filterGroupsBean.getFilters()) {
                    if (data.isChecked()) {
                        workFragment.setCbStateImg(R.mipmap.icon_search_screen2);
                        return;
                    }
                }
            }
            workFragment.setCbStateImg(R.mipmap.icon_search_screen);
        }
    }
    /**
     * Showing is a no-op while there are no related tags, so an empty list never slides in.
     */
    public void showRelevantSearch(boolean isShow){
        if (isShow){
            if (relevantTags.size() == 0){
                return;
            }
            binding.relevantList.setAnimation(AnimationUtils.loadAnimation(this,R.anim.pickerview_slide_in_bottom));
            binding.relevantList.setVisibility(View.VISIBLE);
            binding.relevantSearchText.setVisibility(View.INVISIBLE);
            binding.goTxcText.setVisibility(View.VISIBLE);
        }else {
            binding.relevantList.setAnimation(AnimationUtils.loadAnimation(this,R.anim.pickerview_slide_out_bottom));
            binding.relevantList.setVisibility(View.GONE);
            binding.relevantSearchText.setVisibility(View.VISIBLE);
            binding.goTxcText.setVisibility(View.INVISIBLE);
        }
    }

    public void searchAbout() {
        // Suggestions are fetched only while the history view is visible, that is, while the user
        // is typing rather than viewing results.
        if (binding.historyLayout.getVisibility() != View.GONE) {
            if (StringUtils2.isEmpty(binding.searchInput.getText().toString())) {
                return;
            }
            // Sets the shared keyword to the typed text, so the text watcher does not schedule
            // another request for this same text.
            word = binding.searchInput.getText().toString();
            CommonApi.getInstance().searchSuggestFull(word, s -> {
                // The response is async, so the screen state is checked again: the activity may be
                // destroyed, a search may have started, or the box may have been cleared.
                if (binding == null) {
                    return;
                }
                if (binding.historyLayout.getVisibility() == View.GONE) {
                    return;
                }
                if (StringUtils2.isEmpty(binding.searchInput.getText().toString())) {
                    return;
                }
                if (s == null) {
                    if (binding.resultList.getVisibility() != View.GONE) {
                        binding.resultList.setVisibility(View.GONE);
                    }
                    return;
                }
                if (binding.resultList.getVisibility() != View.GONE && StringUtils2.isEmpty(binding.searchInput.getText().toString())) {
                    binding.resultList.setVisibility(View.GONE);
                    return;
                }
                if (binding.resultList.getVisibility() != View.VISIBLE) {
                    binding.resultList.setVisibility(View.VISIBLE);
                }
                // Unparsable data leaves the previous suggestions shown; otherwise the list is
                // replaced, and each item is given the keyword it was fetched for.
                List<SearchSuggestBean> searchSuggestBeans = JsonUtils.toList(s, SearchSuggestBean.class);
                if (searchSuggestBeans == null) {
                    return;
                }
                searchSuggest.clear();
                searchSuggest.addAll(searchSuggestBeans);
                for (SearchSuggestBean searchSuggestBean : searchSuggest) {
                    searchSuggestBean.setWord(word);
                }
                suggestAdapter.notifyDataSetChanged();
            });
        }
    }

    public void search(String word) {
        // An empty keyword does nothing, so pressing search on an empty box changes nothing.
        if (StringUtils2.isEmpty(word)) {
            return;
        }
        binding.searchInput.clearFocus();

        binding.resultList.setVisibility(View.GONE);
        binding.historyLayout.setVisibility(View.GONE);
        CommonUtils.hideKeyboard(this, binding.searchInput);
        this.word = word;
        // The box is set only if it differs, which avoids moving the caret and firing the text
        // watcher for no reason.
        if (!word.equals(binding.searchInput.getText().toString())) {
            binding.searchInput.setText(word);
        }
        String history = (String) SpUtil.get("searchHistory", "");
        JSONArray jsonArray = new JSONArray();
        List<String> datas = new ArrayList<>();
        // Stored history keeps the newest word first, without duplicates, and at most 10 entries.
        // Example: with 10 stored words, searching a new word puts it at index 0 and drops the
        // oldest; searching a stored word only moves it to the front, so the count stays 10.
        if (!StringUtils2.isBlank(history)) {
            List<String> hs = JsonUtils.toList(history, String.class);
            if (hs.contains(word)) {
                hs.remove(word);
            }
            hs.add(0, word);
            flushHistory(word);
            if (hs.size() > 10) {
                for (int i = 0; i < hs.size(); i++) {
                    if (i == 10) {
                        break;
                    }
                    datas.add(hs.get(i));
                }
            } else {
                datas = hs;
            }
            jsonArray = new JSONArray(datas);
        } else {
            // With no stored history, the new array holds just this word.
            jsonArray.put(word);
        }
        SpUtil.put("searchHistory", jsonArray.toString());

        // Every result fragment gets the new keyword and reloads, so all tabs stay in step
        // whichever one is visible.
        workFragment.setWord(this.word);
        workFragment.freshData();

        observeUserFragment.setKeyword(this.word);
        observeUserFragment.loadData();

        dynamicBaseFragment.setWord(this.word);
        dynamicBaseFragment.freshData();

        userBaseFragment.setWord(this.word);
        userBaseFragment.freshData();

        articleFragment.setWord(this.word);
        articleFragment.freshData();

        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.relevantSearchLayout.setVisibility(View.VISIBLE);
        // Related tags are fetched for the new keyword; the tag bar is shown now and filled when
        // the response arrives.
        relevantTags();

    }

    /**
     * Moves the word to the front of the visible history and makes the block visible.
     */
    public void flushHistory(String word) {
        binding.historyContainer.setVisibility(View.VISIBLE);
        if (historys.contains(word)) {
            historys.remove(word);
        }
        historys.add(0, word);
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * Resets every tab title to the unselected style: grey, 16 sp, normal weight.
     */
    private void recoverTab() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            View customView = binding.tabLayout.getTabAt(i).getCustomView();
            TextView title = customView.findViewById(R.id.tab_name);
            title.setTextColor(getResources().getColor(R.color.color_666666));
            title.setTextSize(16);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Styles only the selected tab's title; the size set by recoverTab is kept.
     */
    private void initChoose(int position) {
        View customView = binding.tabLayout.getTabAt(position).getCustomView();
        TextView title = customView.findViewById(R.id.tab_name);
        title.setTextColor(getResources().getColor(R.color.color_333333));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    /**
     * Replaces the filter groups with the server's list each time; the confirm and reset buttons
     * walk this list.
     */
    private void getFilterGroups() {
        CommonApi.getInstance().getFilterGroups(result -> {
            List<FilterGroupsBean> list = JsonUtils.toList(result, FilterGroupsBean.class);
            filterList.clear();
            filterList.addAll(list);
            filterAdapter.notifyDataSetChanged();
        });
    }
    /**
     * Uses the current keyword. An empty or unparsable result shows the link to TXCWebActivity
     * instead of the related-search entry, and the old tags are kept.
     */
    private void relevantTags() {
        CommonApi.getInstance().getRelevantTags(word, s -> {
            if (binding == null) {
                return;
            }
            List<String> list = JsonUtils.toList(s, String.class);
            if (list == null || list.size() == 0){
                binding.goTxcText.setVisibility(View.VISIBLE);
                binding.relevantSearchText.setVisibility(View.INVISIBLE);
                return;
            }
            binding.goTxcText.setVisibility(View.INVISIBLE);
            binding.relevantSearchText.setVisibility(View.VISIBLE);
            relevantTags.clear();
            relevantTags.addAll(list);
            relevantSearchAdapter.notifyDataSetChanged();
        });
    }
    public void setFilterPageName(String pageName) {
        // Stores the page name on the filter panel view under the R.id.section tag key.
        binding.filterContent.setTag(R.id.section, pageName);
    }

    /**
     * Asks for read/write permission first and opens the gallery with request code 200 only when
     * it is granted.
     */
    final void photo() {
        ReadAndWritePermissionManage.INSTANCE.checkPermission(this, false, status -> {
            if (status) {
                GalleryPicker.openGallery(SearchActivity.this, 200);
            }
            return null;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 200 and result data is handled; other results
        // are ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                if (data != null) {
                    readLocalImage(data);
                }
            }
        }
    }

    /**
     * The picked image's Uri is passed to the preview screen, started for result with code 10101;
     * a pick without a Uri does nothing.
     */
    private void readLocalImage(Intent intent) {
        if (intent==null){
            ToastUtils.showStyled("读取失败");
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            Intent intent2 = new Intent(this,SearchPicturePreviewActivity.class);
            intent2.putExtra("IMAGE_URI",uri);
            startActivityForResult(intent2,10101);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping focus when the screen pauses keeps the cursor from staying active in the search
        // box.
        binding.searchInput.clearFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending suggestion request, and nulling binding makes
        // pending network callbacks that check for it return early.
        rxTimer.cancel();
        binding = null;
    }
}
