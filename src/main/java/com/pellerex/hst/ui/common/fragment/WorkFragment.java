/*
 * Shows a paged staggered grid of works loaded from the URL passed in the arguments, and mixes ad
 * entries into the same list. refresh resets paging state and calls loadData. loadData checks its
 * preconditions and calls requestWorks, which picks its query parameters by comparing pageUrl with
 * known API paths. On success the page is appended to works, the paging flags are updated from the
 * response, and refreshAds inserts ad placeholders before the adapter is notified. Further pages
 * come from the refresh layout's load-more callback or from the adapter's preload callback, and
 * EventBus events trigger ad loading, ad insertion and full reloads.
 */
package com.pellerex.hst.ui.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;

import com.google.android.gms.common.internal.Objects;
import com.google.gson.reflect.TypeToken;
import com.pellerex.hst.R;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.FragmentWorkBinding;
import com.pellerex.hst.manage.ADManage;
import com.pellerex.hst.manage.bean.ADBean;
import com.pellerex.hst.aspectj.TraceTagAspectj;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.adapter.WorkAdapter;
import com.pellerex.hst.ui.common.event.UpdateWorksLayoutEvent;
import com.pellerex.hst.ui.common.event.AdDataEvent;
import com.pellerex.hst.ui.common.bean.ConfigBean;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.pellerex.hst.ui.common.listener.LikeListener;
import com.pellerex.hst.ui.module.home.api.HomeApi;
import com.pellerex.hst.ui.module.mine.ui.activity.MyHistoryActivity;
import com.pellerex.hst.ui.module.painter.api.PainterApi;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.CustomStaggeredGridLayoutManager;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.ImpressionComputor;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WorkFragment extends BaseFragment implements ItemClickListener, LikeListener {
    /**
     * Null until inflateContent runs, which is why the public setters check it before touching
     * views.
     */
    public FragmentWorkBinding binding;
    private WorkAdapter adapter;
    //页码
    private int pageIndex = 1;
    /**
     * Holds both works and ad placeholder beans inserted by the ad methods. It is handed to the
     * adapter at construction and then changed in place, followed by notify calls, so indexes here
     * are the positions used by click and onLikeChanged.
     */
    private List<WorksBean> works = new ArrayList<>();
    /**
     * Sent as a String array, and only when pageUrl is the search endpoint.
     */
    private List<String> filters = new ArrayList<>();
    /**
     * Sent only for the work tags endpoint.
     */
    private boolean newest = true;
    /**
     * Starts true, so loadMoreIfNeeded does nothing until the first response or failure sets it
     * false. The preload path sets it true before each request.
     */
    private volatile boolean loading = true;
    /**
     * Derived from hasNext and/or pageCount in each successful response. When both are present,
     * pageCount wins because it is checked second.
     */
    private volatile boolean noMoreData = false;
    /**
     * Paging token used only by the painter works endpoint. refresh empties it, and each response
     * carrying nextCursor replaces it.
     */
    private String cursor = "";
    /**
     * Changed only when a response carries hasNext. refresh does not reset it.
     */
    private boolean hasNextPage = true;
    /**
     * Set once loadData passes its early checks. refresh and onDestroyView clear it, and
     * onVisibleChanged and updateWorksLayout read it to decide whether to load.
     */
    private boolean requesting = false;

    private String keyword;
    private String pageUrl;
    private long userId;
    private long tagId;
    private long painterId;
    private String tabKey;
    private int backgroundColorRes;
    private boolean adEnabled = false;
    /**
     * Index in works of the most recently inserted ad. Zero means no ad has been placed since page
     * 1 was requested, which makes the next ad use firstAdInterval.
     */
    private int lastAdPosition = 0;

    //头部广告间隔
    private int firstAdInterval  =5;

    //广告间隔
    private int adInterval = 20;
    private String  workType;
    /**
     * Kept so the ad methods can read the last visible positions and onLikeChanged can find item
     * views.
     */
    private CustomStaggeredGridLayoutManager layoutManager;

    /**
     * Applies the color at once if the view exists. Otherwise initView applies the stored resource
     * later, as a drawable.
     */
    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        if (binding != null) {
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(),backgroundColorRes));
        }
    }
    /**
     * Ignored before the view is inflated. Otherwise it replaces the ids in groupFilters and
     * reloads from page 1.
     */
    public void setGroupFilters(List<Long> groupFilterId) {
        if(binding == null){
            return;
        }
        if(groupFilters == null){
            groupFilters = new ArrayList<>();
        }
        groupFilters.clear();
        groupFilters.addAll(groupFilterId);
        refresh();
    }
    /**
     * Read in initView and applied again whenever the setter runs after inflation.
     */
    private boolean refreshEnabled = true;

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        if (binding!=null) {
            binding.refreshLayout.setEnableRefresh(this.refreshEnabled);
        }
    }
    private String adPositionId = "";

    /**
     * initView reads adEnabled for the first native ad load, so this must be called before the
     * view is set up for that load to happen.
     */
    public void setAdInfo(boolean enabled, String adPositionId){//直接传入 positionId 即可
        this.adEnabled = enabled;
        this.adPositionId = adPositionId;
    }

    /**
     * Null means not set. For the AI filter endpoint an empty list shows the empty page without a
     * request, and a non-empty list is sent as a Long array.
     */
    private List<Long> groupFilters;
    public List<String> getFilters() {
        return filters;
    }

    public void setFilters(List<String> filters) {
        this.filters = filters;
    }

    /**
     * Sent only when not empty.
     */
    private String sort;
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTabKey(String tabKey) {
        this.tabKey = tabKey;
    }

    public void setPainterId(long painterId) {
        this.painterId = painterId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setKeyword(String key) {
        this.keyword = key;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public boolean isNewest() {
        return newest;
    }

    public void setNewest(boolean newest) {
        this.newest = newest;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.fragment_work, parent, false);
        // Binds the inflated root, so binding is usable from here on.
        binding = DataBindingUtil.bind(rootView);
    }

    /**
     * 获取实例
     *
     * @param url 请求地址
     * @param pageName 页面名称
     * @param isSection 是否为分区页面
     */
    public static WorkFragment newInstance(String url, String pageName, boolean isSection) {
        // initView reads back only url and isSection. PAGE_NAME is not read in this class.
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("PAGE_NAME", pageName);
        args.putBoolean("isSection",isSection);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initView registered.
        if(binding!=null) {
            binding.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 滚动到顶部并触发刷新
     */
    @Override
    public void scrollToTop(){
        // autoRefresh ends up in the onRefresh callback, which calls refresh and reloads page 1.
        binding.listView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * 清空列表结果并显示空页面
     */
    public void resetList() {
        // Notifies the removal before clearing, so the adapter is told the old item count.
        pageIndex = 1;
        adapter.notifyItemRangeRemoved(0,adapter.getItemCount());
        works.clear();
        if (!StringUtils2.isEmpty(keyword)) {
            binding.exceptionView.setEmptyTxt("没有找到“" + keyword + "”相关的作品");
        }
        binding.exceptionView.showEmpty();
    }

    @Override
    public void initView() {
        super.initView();
        //注册
        EventBus.getDefault().register(this);
        // adInterval is raised by one because each ad takes a slot. A configured 20 becomes 21, so
        // the next ad goes 21 indexes after the previous one, leaving 20 works in between.
        if (Env.configBean != null){
            firstAdInterval = Env.configBean.getFirstAdInterval();
            adInterval = Env.configBean.getAdInterval();
            adInterval +=1;
        }


        //获取传递的参数
        if (getArguments() != null) {
            pageUrl = getArguments().getString("url");
            isSection = getArguments().getBoolean("isSection");
        }
        // Only shows a toast. loadData returns early on a blank URL anyway.
        if (StringUtils.isBlank(pageUrl)) {
            ToastUtils.showStyled("参数错误");
        }

        /**
         *  设置页面显示列数   大屏 3  其他 2
         */
        int columnCount = 2;
        // Three columns when half the reported screen width exceeds 750. For example, 1600 gives
        // 800 and three columns, while 1080 gives 540 and two.
        if (getActivity() != null && ScreenUtils.getScreenWidth(getActivity()) / 2 > 750) {
            columnCount = 3;
        }

        adapter = new WorkAdapter(getContext(), works, columnCount,getPageName());
        // The native ads are requested up front only in info-flow mode 2. With no config yet, it
        // fetches the config, and initConfig handles the ConfigBean event.
        if (!Env.isCloseAD()) {
            if (adEnabled) {
                if (Env.configBean == null){
                    HstApplication.fetchConfig();
                } else {
                    if (Env.configBean.getAdsConfigAndroid().getAdsInfoFlow() == 2){
                        loadNativeAd(adapter.getItemWidth(),adPositionId);
                    }
                }
            }
        }

        adapter.setItemListener(this);
        layoutManager = new CustomStaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        new ImpressionComputor(binding.listView);
        //监听 item 是否喜欢
        adapter.setFragment(this);
        // The adapter reports a layout position while binding, and checkPreload forwards it to
        // loadMoreIfNeeded.
        adapter.setLoadMoreListener(this::checkPreload);
        binding.refreshLayout.setEnableRefresh(refreshEnabled);
        // Runs after the adapter is attached, so refresh can notify it and request page 1.
        refresh();

        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reacts only while the user drags. The activity gets true when dy is negative,
                // that is, when the list moves back toward the top.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    FragmentActivity fragmentActivity = getActivity();
                    if (fragmentActivity != null && (fragmentActivity instanceof MainActivity)) {
                        ((MainActivity) fragmentActivity).changeTabShow(dy < 0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        if (!StringUtils2.isEmpty(keyword)) {
            binding.exceptionView.setEmptyTxt("没有找到“" + keyword + "”相关的作品");
        }
        if (backgroundColorRes != 0) {
            binding.refreshLayout.setBackground(ContextCompat.getDrawable(getContext(),backgroundColorRes));
        }
    }

    private void checkPreload(int layoutPosition) {
        loadMoreIfNeeded(layoutPosition);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // onLoadMore moves pageIndex forward before loading. onFailure steps it back, so a failed
        // page is asked for again next time.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMoreIfNeeded(int layoutPosition) {
        // Counts adapter items, which include ad entries, so the threshold is measured over the
        // displayed rows.
        int dataSize = adapter.getItemCount();
        if (dataSize == 0) {
            return;
        }
        if(!hasNextPage){
            return;
        }
        //距离末尾不足5项时 预加载下一页
        if (!noMoreData && !loading && adapter != null && (dataSize - layoutPosition) < 5) {
            loading = true;
            pageIndex++;
            loadData();
        }
    }

    public void refresh() {
        // Resets paging and clears the list. Nothing is requested before initView creates the
        // adapter.
        pageIndex = 1;
        cursor = "";
        requesting  = false;
        works.clear();
        if (adapter != null){
            adapter.notifyDataSetChanged();
            binding.listView.onRefreshStart();
            // Section pages load only while visible, unless needReload forces one load. A hidden
            // section page is loaded later by onVisibleChanged.
            if (isFragmentVisible() || !isSection || this.needReload) {
                this.needReload = false;
                loadData();
            }
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // A search with no keyword, or a blank URL, sends nothing and leaves all state unchanged.
        if (CommonApi.searchWork.equals(pageUrl) && StringUtils2.isEmpty(keyword)) {
            return;
        }
        if (StringUtils2.isBlank(pageUrl)) {
            return;
        }
        // Without a network it shows the error page with a retry that calls loadData again, and
        // finishes any pending refresh or load.
        if (!CommonUtils.isNetworkConnected(HstApplication.getApp())) {
            binding.exceptionView.setVisibility(View.VISIBLE);
            binding.exceptionView.showError();
            binding.exceptionView.setRetryClickListener(this::onRetryClick);
            AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, true);
            return;
        }
        // A non-null but empty groupFilters list on the AI filter endpoint means nothing can
        // match, so the empty page is shown without a request.
        if(Objects.equal(pageUrl, CommonApi.aiFilter)) {
            if(groupFilters != null && groupFilters.size() == 0) {
                works.clear();
                if(adapter != null) adapter.notifyDataSetChanged();
                binding.exceptionView.showEmpty();
                return;
            }
        }
        requesting = true;
        // Restarting at page 1 resets ad spacing, so the first ad goes back to firstAdInterval.
        if (pageIndex == 1) {
            lastAdPosition = 0;
        }
        requestWorks(pageIndex, new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // hasNext drives hasNextPage and noMoreData. The pageCount block below can
                // override noMoreData.
                if (response.has("hasNext")) {
                    hasNextPage = response.optBoolean("hasNext");
                    noMoreData = !hasNextPage;
                    binding.refreshLayout.setNoMoreData(noMoreData);
                }
                if (response.has("nextCursor")) {
                    cursor = response.optString("nextCursor");
                }
                loading = false;
                // The second argument is whether pageCount exceeds pageIndex. optInt yields 0 when
                // the key is missing, so the argument is false then.
                AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, response.optInt("pageCount") > pageIndex);
                if (response.has("pageCount")) {
                    // For example, pageCount 3 at pageIndex 3 marks no more data, while pageIndex
                    // 2 leaves loading open.
                    if (response.optInt("pageCount") <= pageIndex) {
                        noMoreData = true;
                        binding.refreshLayout.setNoMoreData(noMoreData);
                    } else {
                        noMoreData = false;
                        binding.refreshLayout.setNoMoreData(noMoreData);
                    }
                }
                String datas = response.optString("datas");
                List<WorksBean> newWorks = JsonUtils.fromJson(datas, new TypeToken<ArrayList<WorksBean>>() {
                }.getType());
                // Page 1 replaces the list, so rows added since refresh are dropped before the new
                // page goes in.
                if (pageIndex == 1) {
                    works.clear();
                }

                //获取之前被添加元素的个数
                int lastSize = works.size();
                works.addAll(newWorks);

                // Ads are inserted into works before the adapter is notified, so the
                // inserted-range count below also includes the ad rows.
                refreshAds();

                if (works.isEmpty()) {
                    // An empty result inside the history screen also hides that screen's history
                    // button.
                    if(getActivity() instanceof MyHistoryActivity){
                        MyHistoryActivity myHistoryActivity= (MyHistoryActivity) getActivity();
                        if (myHistoryActivity!=null) {
                            myHistoryActivity.hideHistoryBt();
                        }
                    }
                    if (!StringUtils2.isEmpty(keyword)) {
                        binding.exceptionView.setEmptyTxt("没有找到“" + keyword + "”相关的作品");
                    }
                    binding.exceptionView.showEmpty();
                    // Retry from the empty page goes through autoRefresh and therefore through a
                    // full refresh.
                    binding.exceptionView.setRetryClickListener(view -> {
                        binding.refreshLayout.autoRefresh();
                    });
                } else {
                    binding.exceptionView.setVisibility(View.GONE);
                }
                // Later pages notify only the appended range, starting at the size before this
                // page.
                if (pageIndex > 1) {
                    //如果是加载更多  局部刷新   后面的元素从lastSize 往后
                    adapter.notifyItemRangeInserted(lastSize, works.size() - lastSize);
                } else {
                    binding.refreshLayout.finishRefresh();
                    binding.listView.onRefreshFinish();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMessage) {
                // Clears loading so preloading can try again. The error page appears only when
                // nothing is on screen, and existing rows stay visible.
                loading = false;
                if (pageIndex > 1) {
                    // Steps back so the page that failed is asked for again. For example, a failed
                    // page 3 returns to 2, and the next load-more asks for 3 again.
                    pageIndex--;
                }
                AppSdkInitializer.finishRefreshOrLoad(binding.refreshLayout, true);
                if (works.isEmpty()) {
                    binding.exceptionView.showError();
                    binding.exceptionView.setRetryClickListener(view -> {
                        loadData();
                    });
                }
            }
        });
    }

    /**
     * 重新加载
     */
    private void onRetryClick(View v) {
        loadData();
    }

    /**
     * 发送请求
     */
    public void requestWorks(int pageIndex, Callback2<JSONObject> callback) {
        // Returns without running either callback when the adapter does not exist yet.
        if (adapter == null){
            return;
        }
        // Passes the request context to the adapter before the call is sent.
        adapter.setIndex(pageIndex);
        adapter.setUrl(pageUrl);
        adapter.setWord(keyword);
        adapter.setUserId(userId);
        adapter.setTagId(tagId);
        final API.RequestBuilder2 builder = API.<JSONObject>newRequest(pageUrl)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()));
        // All endpoints except painter works use index and size paging at 20 per page. Painter
        // works uses cursor and count instead.
        if (!PainterApi.getPainterWorks.equals(pageUrl)) {
            builder.addParam("index", pageIndex);
            builder.addParam("size", 20);
        }

        if (CommonApi.searchWork.equals(pageUrl)) {
            builder.addParam("word", keyword);
            // Copies the filters into a String array for the request.
            String[] strings = new String[filters.size()];
            filters.toArray(strings);
            builder.addParam("filters", strings);
        }
        if(StringUtils2.isNotEmpty(sort)){
            builder.addParam("sort", sort);
        }
        if(groupFilters != null && groupFilters.size() > 0) {
            Long[] array = new Long[groupFilters.size()];
            groupFilters.toArray(array);
            builder.addParam("groupFilters", array);
        }

        // A positive userId is sent under the key "id". Zero or less sends nothing.
        if (userId > 0) {
            builder.addParam("id", userId);
        }

        if (tagId > 0) {
            builder.addParam("tagId", tagId);
        }

        if (CommonApi.workTags.equals(pageUrl)) {
            builder.addParam("newest", newest);
        }

        if(HomeApi.newestWorks.equals(pageUrl)){
            builder.addParam("type", workType);
        }

        if (PainterApi.getTagWorks.equals(pageUrl)) {
            // With no painter set, the tag works request is not sent, and neither callback runs.
            if(painterId == 0) return;
            builder.addParam("tabKey", tabKey);
            builder.addParam("painterId", painterId);
        }

        if (PainterApi.getPainterWorks.equals(pageUrl)) {
            builder.addParam("painterId", painterId);
            // After refresh the cursor is empty, so the first painter page starts from the
            // beginning.
            builder.addParam("cursor", cursor);
            builder.addParam("count", 20);
        }

        // Sends the request. The success and error handlers attached above forward to the
        // callback.
        builder.execute(JSONObject.class);
    }

    /**
     * item点击
     */
    @Override
    public void click(View view, int position) {
        // Opening a work needs the loaded config. Without it, the tap only shows a toast and
        // fetches the config again.
        if (Env.configBean == null){
            ToastUtils.showStyled("配置错误请重试");
            HstApplication.fetchConfig();
            return;
        }
        // position indexes works, which also holds ad entries.
        WorksBean workBean = works.get(position);
        Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("painterId", workBean.getPainterId());
        bundle.putLong("workId", workBean.getId());
        bundle.putString("url", pageUrl);
        // Passes the current page index and URL along with the work and painter ids.
        bundle.putInt("index", pageIndex);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 点击喜欢  需要及时切换喜欢的图标 和相关红心数目
     */
    @Override
    public void onLikeChanged(int position, boolean isLike) {
        // Updates the visible row directly rather than through the adapter. The count is read from
        // the bean, so it must already hold the new like count.
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (layoutManager == null) {
            return;
        }
        // 通过position获取对应的item view
        RelativeLayout view = (RelativeLayout) layoutManager.findViewByPosition(position);
        // Rows that are off screen have no view, so nothing changes for them.
        if (view == null) return;
        TextView likeNum = view.findViewById(R.id.tv_like);
        if (likeNum == null) {
            return;
        }
        likeNum.setText(works.get(position).getLikeNum() + "");
        Drawable likeIcon = null;
        if (isLike) {
            likeIcon = getResources().getDrawable(R.drawable.home_like_h);
        } else {
            likeIcon = getResources().getDrawable(R.drawable.home_like_n);
        }
        // Bounds must be set because setCompoundDrawables uses them. They are 14 by 13 dp.
        likeIcon.setBounds(0, 0, DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 13));
        likeNum.setCompoundDrawables(likeIcon, null, null, null);
    }

    /**
     * @return 是否没有更多数据
     */
    public boolean isNoMore() {
        return noMoreData;
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Section pages load when shown, unless a request has been started since the last refresh
        // or view teardown.
        if (visible && !requesting && isSection) {
            loadData();
        }
    }

    @Override
    public void setPageName(String pageName) {
        // Acts only on a real change. The trace hint is set false before the name swap and true
        // after it, and the adapter gets the new name.
        if (!pageName.equals(this.pageName)) {
            TraceTagAspectj.INSTANCE.setUserVisibleHint(this, false);
            super.setPageName(pageName);
            TraceTagAspectj.INSTANCE.setUserVisibleHint(this, true);
            if (adapter != null) {
                adapter.setSection(pageName);
            }
        }
    }

    /**
     * 插入第一个广告  没有的话插入正常广告  递归插入后续广告
     */
    private void insertBannerAd() {
        // Places ads one at a time and calls itself until a slot falls outside the list or no ad
        // is left. The last element of the per-span array serves as the last visible position.
        int[] location = new int[layoutManager.getSpanCount()];
        layoutManager.findLastVisibleItemPositions(location);
        // Example: firstAdInterval 5, adInterval 21, last visible 3 and 30 items. The first ad
        // goes at 5 (31 items), the next at 26 (32 items), and 47 then stops the recursion.
        int lastPosition = location[layoutManager.getSpanCount() - 1];
        int adPosition = lastAdPosition;
        adPosition += adInterval;
        if (lastAdPosition == 0) {
            adPosition = firstAdInterval;
        }
        //如果广告位置小于最后可见位置 则将应该展示广告的位置定为当前 最后可见position位置 + 1
        if (adPosition < lastPosition) {
            adPosition = lastPosition + 1;
        }
        //如果当前列表里面的个数 小于要显示的广告位置 那么不允许展示广告
        if (adPosition >= works.size()) {
            return;
        }
        // 插入首页广告
        if (ADManage.INSTANCE.getFirstAd() != null && lastAdPosition == 0) {
            lastAdPosition = adPosition;
            WorksBean worksBean = new WorksBean();
            worksBean.setFirstAd(ADManage.INSTANCE.getFirstAd());
            works.add(adPosition,worksBean);
        } else {
            ADBean currentAD = ADManage.INSTANCE.getADAndRemove();
            if (currentAD == null) {
                return;
            }
            lastAdPosition = adPosition;
            WorksBean worksBean = new WorksBean();
            worksBean.setAdBean(currentAD);
            works.add(adPosition,worksBean);
        }
        // Notifies from the inserted index onward, because every row after it has shifted by one.
        adapter.notifyItemRangeChanged(adPosition,works.size()-adPosition-1);
        //插入下一个广告
        insertBannerAd();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Restores userId before super runs, so the value saved in onSaveInstanceState comes back.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong("userId", 0);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存userId 以便页面恢复时读取
        outState.putLong("userId", userId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the flag so a section page can load again when it is next shown.
        requesting = false;

    }

    @Override
    public void onMyAdReceive(List<ADJgNativeAdInfo> entity) {
        // Native ads arriving from the base class are placed into the current list straight away.
        super.onMyAdReceive(entity);
        refreshAds();
    }

    /**
     * Mode 1 inserts banner ads from the shared ad manager and mode 2 inserts native ads. Any
     * other mode inserts nothing.
     */
    private void refreshAds() {
        if (Env.isCloseAD() || !adEnabled){
            return;
        }
        if (Env.configBean == null){
            HstApplication.fetchConfig();
            return;
        }
        if (Env.configBean.getAdsConfigAndroid().getAdsInfoFlow() == 1){
            insertBannerAd();
        } else if (Env.configBean.getAdsConfigAndroid().getAdsInfoFlow() == 2){
            insertNativeAd();
        }
    }

    /**
     * 递归方法  插入原生广告
     */
    private void insertNativeAd() {
        // Uses the same spacing rules as insertBannerAd, except that later slots take native ads
        // from takeAdInfo.
        int[] location = new int[layoutManager.getSpanCount()];
        layoutManager.findLastVisibleItemPositions(location);
        int lastPosition = location[layoutManager.getSpanCount() - 1];
        int adPosition = lastAdPosition;
        adPosition += adInterval;
        if (lastAdPosition == 0) {
            adPosition = firstAdInterval;
        }
        //如果广告位置小于最后可见位置 则将应该展示广告的位置定为当前 最后可见position位置 + 1
        if (adPosition < lastPosition) {
            adPosition = lastPosition + 1;
        }
        //如果当前列表里面的个数 小于要显示的广告位置 那么不允许展示广告
        if (adPosition >= works.size()) {
            return;
        }
        // 插入首页广告
        if (ADManage.INSTANCE.getFirstAd() != null && lastAdPosition == 0) {
            lastAdPosition = adPosition;
            WorksBean worksBean = new WorksBean();
            worksBean.setFirstAd(ADManage.INSTANCE.getFirstAd());
            works.add(adPosition,worksBean);
        } else {
            ADJgNativeAdInfo currentAD = takeAdInfo();
            if (currentAD == null) {
                return;
            }
            lastAdPosition = adPosition;
            WorksBean worksBean = new WorksBean();
            worksBean.setJgADBean(currentAD);
            works.add(adPosition,worksBean);
        }
        adapter.notifyItemRangeChanged(adPosition,works.size()-adPosition-1);
        //插入下一个广告
        insertNativeAd();
    }

    @Override
    public void onMyAdClose(ADJgNativeAdInfo adView) {
        super.onMyAdClose(adView);
        //移除这个广告
        for (int i = 0; i < works.size(); i++) {
            WorksBean worksBean = works.get(i);
            if (worksBean.getJgADBean() != null){
                if (worksBean.getJgADBean() == adView){
                    works.remove(i);
                    adapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adGetDataEvent(AdDataEvent event){
        // Only a visible fragment reacts, so hidden pages do not change their lists.
        if (isFragmentVisible()){
            refreshAds();
        }
    }

    /**
     *  广告配置项初始化完成  如果是原生广告那么开始加载原生广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initConfig(ConfigBean configBean) {
        // Reads the mode from the event's config rather than from Env.
        if (Env.isCloseAD() || !adEnabled){
            return;
        }
        //如果配置是原生广告  通知开始获取数据
        if (configBean.getAdsConfigAndroid().getAdsInfoFlow() == 2) {
            if (adapter != null) {
                loadNativeAd(adapter.getItemWidth(),adPositionId);
            }
        }
    }

    /**
     * Lets refresh skip its visibility check once, and refresh clears it again.
     */
    private boolean needReload = false;

    /**
     *  收到更新布局事件  如果已发起过请求则重新加载整个作品列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWorksLayout(UpdateWorksLayoutEvent event) {
        // Reloads only if a request has been started, so a fragment that never loaded ignores the
        // event.
        if(requesting) {
            needReload = true;
            refresh();
        }
    }
    /**
     * 禁用 RecyclerView 的默认动画
     */
    public void disableItemAnimations(RecyclerView recyclerView) {
        // Sets every animation duration to zero and turns off change animations. The cast requires
        // the list's animator to be a SimpleItemAnimator.
        if(recyclerView == null){
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
