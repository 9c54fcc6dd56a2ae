/*
 * Presents works as full-screen pages in a horizontal, snapping list whose positions are the
 * elements of `ids`, with loaded work data looked up in `workMap`. `initView` reads the starting
 * ids, paging url and filters from the launching intent and builds the adapter over `ids` and
 * `workMap`. After each scroll settles, the scroll listener updates the settled page's comments
 * and floating panels, records a view and, near the end of the list, loads more ids. More ids come
 * from `RecommendWorksManager` when a `recommendPosition` was passed, or otherwise from paged
 * requests to `url` that `dealData` parses. Event bus subscribers, a wallpaper broadcast receiver
 * and the follow, donate and download dialogs all act on the work at `currentPos`.
 */
package com.pellerex.hst.ui.common.activity;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;

import com.google.gson.reflect.TypeToken;
import com.pellerex.hst.R;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.RefreshRecommendEvent;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.api.event.AiFiltrationEvent;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ActivityWorkDetailBinding;
import com.pellerex.hst.manage.DbManager;
import com.pellerex.hst.manage.DownloadManager2;
import com.pellerex.hst.manage.ReadAndWritePermissionManage;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.event.AdCloseEvent;
import com.pellerex.hst.ui.common.event.DurationState;
import com.pellerex.hst.ui.common.event.DonateEvent;
import com.pellerex.hst.ui.common.event.SwitchState;
import com.pellerex.hst.ui.common.bean.CommentBean;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.pellerex.hst.ui.common.window.DownloadPictureWindow;
import com.pellerex.hst.ui.common.window.UnlockedWindow;
import com.pellerex.hst.ui.module.donate.DonateDialog;
import com.pellerex.hst.ui.module.home.fragment.manager.RecommendWorksManager;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.LoadingManager;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.SpUtil;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作品详情
 */
public class WorkDetailActivity extends BaseActivity implements ItemClickListener {
    public static int count;
    private String url;
    /**
     * Read from the intent with a default of -1. Any value above -1 sends `loadData` to
     * `RecommendWorksManager` instead of `url`, turns on the recommend list callback, and is
     * passed as true to the adapter constructor.
     */
    public int recommendPosition;
    /**
     * Page index for `url` paging. A value of 0 (the intent default) makes `loadData` return
     * without requesting. Otherwise it is increased before each request, so a launch with index 1
     * first asks for index 2.
     */
    private int index;
    private ActivityWorkDetailBinding binding;
    private WorkDetailsAdapter adapter;
    private long userId;
    /**
     * A positive value is appended to `ids` in `initView`, after any ids from the intent.
     */
    public long workId;//详情起始workId
    public long commentId;//详情起始commentId
    /**
     * Static and shared by every instance. It holds at most 5 thumbnails, keyed by the path as
     * trimmed in `getBundle`. `getBundle` adds entries and `onDestroy` removes this activity's
     * entry.
     */
    public static LruCache<String, Drawable> thumbs = new LruCache<>(5);
    private String path;
    /**
     * Looked up by the elements of `ids`. This activity only reads the map and changes fields of
     * the beans it returns. The same map instance is handed to the adapter constructor.
     */
    private Map<Long, WorksBean> workMap = new HashMap<>();
    /**
     * Position i in the pager shows `ids.get(i)`. The list grows only at its end: from the intent
     * and `workId` in `initView`, from `dealData`, and from the recommend insert callback.
     */
    private List<Long> ids = new ArrayList<>();//详情中的作品ids

    private long tagId;
    private UnlockedWindow unlockedPoWindow;
    /**
     * Registered only when `recommendPosition > -1`. It is removed on `RefreshRecommendEvent` and
     * again in `onDestroy`.
     */
    private ObservableList.OnListChangedCallback<ObservableList<WorksBean>> onListChangedCallback;
    private String word;//搜索作品详情保存搜索文字
    /**
     * Taken from the intent. `dealData` replaces it with `nextCursor` only when it is already
     * non-empty, so a launch without a cursor keeps it empty.
     */
    private String cursor;


    /**
     * Builds launch extras for this activity. `painterId` and `height` are always set. A non-blank
     * path is cut at its first underscore, so "abc_200" becomes "abc", and the thumbnail is cached
     * in `thumbs` under that key. If the drawable is a `TransitionDrawable`, its layers are
     * scanned from 0 for the first `BitmapDrawable`. An index past the last layer throws, which
     * ends the scan and keeps the `TransitionDrawable` itself. The `ids` extra is added only when
     * the list is non-empty.
     */
    public static Bundle getBundle(Drawable drawable, List<Long> ids, long painterId, int height, String path) {
        Bundle bundle = new Bundle();
        bundle.putLong("painterId", painterId);
        bundle.putInt("height", height);
        if (!StringUtils2.isBlank(path)) {
            if (path.contains("_")) {
                path = path.substring(0, path.indexOf("_"));
            }
            if (drawable instanceof TransitionDrawable) {
                TransitionDrawable trd = (TransitionDrawable) drawable;
                int index = -1;
                // The index starts at -1 and is incremented before use, so the first layer checked
                // is 0.
                while (true) {
                    index++;
                    try {
                        if (trd.getDrawable(index) instanceof BitmapDrawable) {
                            drawable = trd.getDrawable(index);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
            // A null drawable is not cached, but the path is still put in the bundle.
            if (drawable != null) {
                thumbs.put(path, drawable);
            }
            bundle.putString("path", path);
        }
        if (ids != null && !ids.isEmpty()) {
            bundle.putSerializable("ids", (Serializable) ids);
        }
        return bundle;
    }

    /**
     * Each of the three `startActivity` overloads runs `checkActivity` before delegating to the
     * base class.
     */
    @Override
    public void startActivity(Class c) {
        checkActivity();
        super.startActivity(c);
    }

    @Override
    public void startActivity(Class c, Bundle setData) {
        checkActivity();
        super.startActivity(c, setData);
    }

    @Override
    public void startActivity(Intent intent) {
        checkActivity();
        super.startActivity(intent);
    }

    private void checkActivity() {
    }

    /**
     * `isLoadMore` comes from the intent with a default of true and is cleared when the server
     * reports no further pages or returns nothing. `isLoading` blocks overlapping `url` requests.
     * `isScrollToComment` is handed to the adapter once in `initView` and then reset.
     */
    private boolean isLoadMore, isLoading, isScrollToComment = false;
    private Handler mHandler = new Handler();
    /**
     * Posted by `dealData` one second after new items are inserted, and removed in `onDestroy`. It
     * clears `isLoading`, which `onComplete2` also clears.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            isLoading = false;
        }
    };
    /**
     * First visible position when a drag starts. It is compared with `currentPos` after the list
     * settles to tell whether the page changed.
     */
    private int prePosition;
    /**
     * Last completely visible position after a settle, starting at 0. It can be -1 when no item is
     * fully visible, which is why `counter` and the settle code check `>= 0`.
     */
    private int currentPos;

    @Override
    protected void loadViewLayout() {
        // Sets a 150 ms bounds-and-transform transition on `thumbContainer`, used for both the
        // shared-element enter and the exit.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_detail);
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds());
        set.addTransition(new ChangeTransform());
        set.addTarget(binding.thumbContainer);
        set.setDuration(150);
        set.setInterpolator(new AccelerateInterpolator());
        getWindow().setSharedElementEnterTransition(set);
        getWindow().setSharedElementExitTransition(set);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in `onDestroy`.
        registerReceiver();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The ad item width is half of the screen width minus 44dp. For example, a 1080 px screen
        // at density 3 gives (1080 - 132) / 2 = 474 px.
        if (!Env.isCloseAD() && Env.configBean != null && Env.configBean.getAdsConfigAndroid().getAdsInfoFlow() == 2) {
            int width = (CommonUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 44.0F)) / 2;
            initFormationFlowAd(width, "YOUR_AD_POS_ID");
        }

        // Ids passed by the caller come first, so position 0 is the first of them. `workId` is
        // appended after them.
        Serializable s = getIntent().getSerializableExtra("ids");
        if (s != null) {
            List<Long> l = (List<Long>) s;
            if (l.size() > 0) {
                ids.addAll(l);
            }
        }
        index = getIntent().getIntExtra("index", 0);
        recommendPosition = getIntent().getIntExtra("recommendPosition", -1);
        isLoadMore = getIntent().getBooleanExtra("isLoadMore", true);
        url = getIntent().getStringExtra("url");
        userId = getIntent().getLongExtra("painterId", 0);
        tagId = getIntent().getLongExtra("tagId", 0);
        workId = getIntent().getLongExtra("workId", 0);
        commentId = getIntent().getLongExtra("commentId", 0);
        isScrollToComment = getIntent().getBooleanExtra("isScrollToComment", false);
        path = getIntent().getStringExtra("path");
        word = getIntent().getStringExtra("word");
        cursor = getIntent().getStringExtra("cursor");
        jumpAdvance = getIntent().getBooleanExtra("jumpAdvance", false);
        if (workId > 0) ids.add(workId);
        // The window is built for the first id. When it is dismissed, it hides the shade and
        // clears the download callback.
        unlockedPoWindow = new UnlockedWindow(this, ids.get(0), "作品详情/进阶内容");
        unlockedPoWindow.setOnDismissListener(() -> {
            binding.shadeView.setVisibility(View.GONE);
            DownloadManager2.getInstance().setCallback((DownloadManager2.DownloadCallback) null);
        });

        // Default item animations are turned off before the adapter is attached.
        closeDefaultAnimator(binding.rvWorks);
        // The adapter receives the same `ids` list and `workMap` map. After appending to `ids`,
        // `dealData` tells it which range was inserted.
        adapter = new WorkDetailsAdapter(this, ids, workMap, recommendPosition > -1);
        adapter.setItemClickListener(this);
        adapter.setScrollPending(isScrollToComment);
        adapter.setUnlockOnLoad(jumpAdvance);
        isScrollToComment = false;
        // The horizontal manager together with `PagerSnapHelper` makes each work one page that
        // snaps into place.
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvWorks.setLayoutManager(manager);
        binding.rvWorks.setAdapter(adapter);

        new PagerSnapHelper().attachToRecyclerView(binding.rvWorks);

        // Counts a view for the starting page at position 0.
        counter();
        getTipText();
    }


    @Override
    public void initEvent() {
        super.initEvent();
        binding.rvWorks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the latest `onScrolled` moved toward later items (dx > 0). False after a
            // backward or zero move.
            boolean scrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // All page handling runs only once the list is idle, that is, after the snap has
                // settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager == null) {
                        return;
                    }

                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Shows the "no next work" toast when the settle did not change the page, the
                    // last move was forward, `currentPos` is the last id, and no further `url`
                    // paging is possible.
                    if (currentPos == lastVisibleItemPosition && scrolled &&
                            (!isLoadMore || StringUtils2.isBlank(url)) && currentPos == ((ids.size()) - 1)) {
                        ToastUtils.showStyled("没有下一个作品了哦~");
                    }
                    currentPos = lastVisibleItemPosition;

                    adapter.setCurrentPosition(currentPos);
                    // Without this check, a settle on the same page would reset its detail list
                    // and replay the float animations.
                    if (prePosition != currentPos) {//只有当发生滑动的时候才能判断
                        if (currentPos >= 0) { // 防止下标小于0
                            // May be null while the work has not been loaded into `workMap` yet.
                            // Every use below checks for that.
                            WorksBean worksBean = workMap.get(ids.get(currentPos));
                            WorkDetailsAdapter.WorkDetailHolder holder = (WorkDetailsAdapter.WorkDetailHolder)
                                    binding.rvWorks.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition());
                            if (holder != null) {
                                if (holder.commentAdapter != null) {
                                    if (worksBean != null) {
                                        holder.commentAdapter.setData(worksBean.getComments());
                                        holder.commentAdapter.setAuthorId(worksBean.getPainter().getUserId());
                                        holder.commentAdapter.setResourceId(worksBean.getId());
                                    }
                                }
                                // Each newly shown page starts at the top of its detail list.
                                holder.binding.rvDetail.scrollToPosition(0);

                                // Shown while the user's close count is below the configured
                                // times, or always when the configured value is 0. For example,
                                // with times 3: a close count of 2 shows the float, and a close
                                // count of 3 hides it.
                                if (Env.configBean != null && AppSettings.getInstance().getUnlockCloseCount()
                                        < Env.configBean.getWorksAdvanceFloatTimes()
                                        || Env.configBean != null &&
                                        Env.configBean.getWorksAdvanceFloatTimes() == 0) {
                                    holder.binding.unlockFloat.setVisibility(View.VISIBLE);
                                    holder.binding.unlockFloat.setAnimation(AnimationUtils.loadAnimation(HstApplication.getContext(),
                                            R.anim.in_from_right_500ms));
                                }
                                if (Env.configBean != null && AppSettings.getInstance().getMarketGoodsCloseCount()
                                        < Env.configBean.getWorksAdvanceFloatTimes()
                                        || Env.configBean != null &&
                                        Env.configBean.getWorksAdvanceFloatTimes() == 0) {
                                    holder.binding.marketGoodsFloat.setVisibility(View.VISIBLE);
                                    holder.binding.marketGoodsFloat.setAnimation(AnimationUtils.loadAnimation(HstApplication.getContext(),
                                            R.anim.in_from_right_500ms));
                                }
                                if (Env.configBean != null && AppSettings.getInstance().getAiSameCloseCount()
                                        < Env.configBean.getWorksAdvanceFloatTimes()
                                        || Env.configBean != null &&
                                        Env.configBean.getWorksAdvanceFloatTimes() == 0) {
                                    holder.binding.aiSameFloat.setVisibility(View.VISIBLE);
                                    holder.binding.aiSameFloat.setAnimation(AnimationUtils.loadAnimation(HstApplication.getContext(),
                                            R.anim.in_from_right_500ms));
                                }
                                // The unlock animation needs tips text already set on the holder,
                                // the config flag, and at least one content item the user has not
                                // unlocked.
                                if (!StringUtils2.isEmpty(holder.binding.tvUnlockTips.getText().toString())) {
                                    if (Env.configBean != null && Env.configBean.isShowTopFloatAdvanceTips()
                                            && worksBean != null && worksBean.getUserNotUnlockContentCount() > 0) {
                                        adapter.showUnlockAnimation(holder.binding);
                                    }
                                }

                            }

                            //检测是否存在进阶内容
                            if (currentPos >= 0 && currentPos < ids.size()
                                    && worksBean != null && worksBean.getAdvanceContentCount() > 0) {
                                // Points the unlock window at the new page's work, but only when
                                // that work has advance content.
                                unlockedPoWindow.refresh(ids.get(currentPos));
                            }


                            //自己分享的比赛作品才显示该浮层
                            if (worksBean != null && worksBean.isCompetitionWorks() && !Env.noLogin()
                                    && worksBean.getShareUser() != null
                                    && Env.accountVo.getId() == worksBean.getShareUser().getId()) {
                                // The competition float is shown and later hidden. For any other
                                // page, the pending hide timer is cancelled and the float is
                                // hidden at once.
                                adapter.showThenHide(holder.binding.competitionFloat);
                            } else {
                                adapter.cancelHideTimer();
                                holder.binding.competitionFloat.setVisibility(View.GONE);
                            }

                        }
                    }
                    // `counter` runs on every settle, including settles that did not change the
                    // page.
                    int itemCount = layoutManager.getItemCount();
                    counter();
                    // With fewer than 10 ids, every settle asks for more. Otherwise a load needs a
                    // forward move and both the last visible position and `currentPos` within the
                    // last 9. For example, with 30 ids that means positions 21 to 29.
                    if (ids.size() < 10) {
                        loadData();
                    } else {
                        int preload = 10;
                        if (lastVisibleItemPosition > itemCount - preload && scrolled && currentPos > ids.size() - preload) {
                            loadData();
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Records where the drag began for the page-change check above.
                    prePosition = layoutManager.findFirstVisibleItemPosition();
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    scrolled = true;
                } else {
                    scrolled = false;
                }
                // Logs each horizontal delta.
                com.blankj.utilcode.util.LogUtils.d(dx);
            }
        });

        // Tapping the guide overlay hides it.
        binding.guideView.setOnClickListener(new TrackedClickListener(v -> {
            binding.guideView.setVisibility(View.GONE);
        }));

        if (recommendPosition > -1) { //推荐作品更新的情况下需要监听对应的变化并刷新
            onListChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<WorksBean>>() {
                @Override
                public void onChanged(ObservableList<WorksBean> sender) {
                    LogUtils.log("RecommendWorksManage onChanged " + getLocalClassName());
                }

                @Override
                public void onItemRangeChanged(ObservableList<WorksBean> list, int i, int i1) {
                    LogUtils.log("RecommendWorksManage onItemRangeChanged " + getLocalClassName());
                }

                @Override
                public void onItemRangeInserted(ObservableList<WorksBean> list, int positionStart, int itemCount) {
                    LogUtils.log("RecommendWorksManage onItemRangeInserted " + getLocalClassName());
                    // Insertions made while the manager's page is 0 are ignored. Later pages have
                    // their positive ids appended in list order.
                    if (RecommendWorksManager.INSTANCE.getPage() != 0) {
                        // `subList` excludes its end, so this covers exactly `itemCount` items
                        // starting at `positionStart`.
                        List<WorksBean> el = list.subList(positionStart, positionStart + itemCount);
                        for (WorksBean workBean : el) {
                            if (workBean.getId() > 0) {
                                ids.add(workBean.getId());
                            }
                        }
                    }
                }

                @Override
                public void onItemRangeMoved(ObservableList<WorksBean> observableList, int i, int i1, int i2) {
                    LogUtils.log("RecommendWorksManage onItemRangeMoved " + getLocalClassName());
                }

                @Override
                public void onItemRangeRemoved(ObservableList<WorksBean> observableList, int i, int i1) {
                    LogUtils.log("RecommendWorksManage onItemRangeMoved " + getLocalClassName());
                }
            };
            RecommendWorksManager.INSTANCE.getWorks().addOnListChangedCallback(onListChangedCallback);
        }

    }

    /**
     * Returns null for null input. On API 24 and above, every id is mapped, including ids of 0 or
     * less. Below that, only positive ids are kept.
     */
    public static List<Long> getIds(List<WorksBean> worksBeans) {
        if (worksBeans == null) return null;

        List<Long> ids = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ids = worksBeans.stream().map(WorksBean::getId).collect(Collectors.toList());
        } else {
            for (WorksBean workBean : worksBeans) {
                if (workBean.getId() > 0) {
                    ids.add(workBean.getId());
                }
            }
        }

        return ids;
    }

    //统计当前作品的浏览
    private void counter() {
        // Skips counting when no page is fully visible (-1).
        if (currentPos < 0) return;
        long id = ids.get(currentPos);
        // The callback is empty, so the result of the count request is ignored.
        CommonApi.getInstance().addCount(id, 1, "view", s -> {
        });
    }

    private void loadData() {
        // Recommend mode delegates to the manager, whose inserted items reach `ids` through the
        // list callback. It stops once a refresh event has arrived.
        if (recommendPosition > -1) {
            if (!isRefreshRecommend) {
                RecommendWorksManager.INSTANCE.loadMore();
            }
        } else {
            // Returns without requesting while a request is running, when paging was not requested
            // (index 0), after the end was reached, or when there is no url.
            if (isLoading || index == 0 || !isLoadMore || StringUtils2.isBlank(url))
                return;

            LoadingManager.getInstance().show(this);
            index++;
            isLoading = true;
            LogUtils.log("index=" + index);
            API.RequestBuilder2 builder2 = API.<String>newRequest(url)
                    .addParam("index", index)
                    .onSuccess(this::dealData)
                    .onError2(e -> {
                        // An error whose message contains that text stops all further paging. Any
                        // error releases the loading flag and the loading dialog.
                        if (e.getMessage().contains("无效参数")) {
                            isLoadMore = false;
                        }
                        isLoading = false;
                        LoadingManager.getInstance().dismissFor(this);
                    })
                    .onComplete2(() -> {
                        isLoading = false;
                        LoadingManager.getInstance().dismissFor(this);
                    });
            // The painter, tag and search word filters are sent only when set.
            if (userId > 0) {
                builder2.addParam("id", userId);
            }
            if (tagId > 0) {
                builder2.addParam("tagId", tagId);
            }
            if (!StringUtils2.isBlank(word)) {
                builder2.addParam("word", word);
            }
            builder2.execute(String.class);
        }
    }

    private void loadForRecomment() {
        if (!isLoadMore || StringUtils2.isEmpty(url)) {
            return;
        }
        API.<String>newRequest(url)
                .addParam("cursor", cursor)
                .onSuccess(this::dealData)
                .onError2(e -> {
                    isLoading = false;
                    LoadingManager.getInstance().dismissFor(this);
                })
                .onComplete2(() -> {
                    isLoading = false;
                    LoadingManager.getInstance().dismissFor(this);
                })
                .execute(String.class);
    }

    /**
     * Accepts either a bare JSON array of works or an object holding the array in `datas`,
     * together with `nextCursor` and `hasNext`. `hasNext` directly sets `isLoadMore`.
     */
    private void dealData(String json) {
        LoadingManager.getInstance().dismissFor(this);
        if (StringUtils2.isBlank(json)) isLoadMore = false;
        if (json.startsWith("{")) { //分页对象格式的返回值

            try {
                JSONObject jsonObject = new JSONObject(json);
                json = jsonObject.optString("datas");
                // A cursor that started empty stays empty, so requests that began without one
                // never switch to cursor paging.
                if (!StringUtils2.isEmpty(cursor))
                    cursor = jsonObject.optString("nextCursor");
                isLoadMore = jsonObject.optBoolean("hasNext");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        List<WorksBean> datas = JsonUtils.fromJson(json, new TypeToken<ArrayList<WorksBean>>() {
        }.getType());
        if (datas != null && !datas.isEmpty()) {
            // The inserted range starts at the old size. For example, 12 ids plus 8 new ones gives
            // a size of 20, and the notification covers positions 12 to 19.
            ids.addAll(getIds(datas));
            adapter.notifyItemRangeInserted(ids.size() - datas.size(), datas.size());
            mHandler.postDelayed(mRunnable, 1000);
        } else {
            // An empty or unparseable page ends further loading.
            isLoadMore = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Tear-down undoes `initView`: the bus and receiver are unregistered, the adapter is
        // detached, the pending runnable is cancelled, this path's thumbnail is dropped, and the
        // unlock window is released.
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        binding.rvWorks.setAdapter(null);
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        // The cached thumbnail is removed only when there are ids and a non-blank path.
        if (ids != null && !ids.isEmpty() && !StringUtils2.isBlank(path)) {
            thumbs.remove(path);
        }
        if (unlockedPoWindow != null) {
            unlockedPoWindow.dismiss();
            unlockedPoWindow.release();
            unlockedPoWindow = null;
        }

        RecommendWorksManager.INSTANCE.getWorks().removeOnListChangedCallback(onListChangedCallback);
        super.onDestroy();
    }

    private WallpaperChangeReceiver receiver;

    public void hideHolderIm() {
        // Removes the placeholder image and the container's elevation 100 ms after the call.
        binding.thumbContainer.postDelayed(() -> {
            binding.thumbContainer.setElevation(0);
            binding.holderIm.setVisibility(View.GONE);
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // On the first page, the default back handling runs, which lets the window's return
        // transition play. On any other page, the activity finishes directly.
        if (currentPos == 0) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Stores false so that `guide` never shows the overlay again.
     */
    public void showGuide() {
        binding.guideView.setVisibility(View.VISIBLE);
        SpUtil.put("detailGuide", false);
    }

    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            // Both back icons go back the same way as `onBackPressed`, based on the clicked
            // position.
            case R.id.iv_icon1: // the page's back icon, im_back in the older page
            case R.id.im_back:
                if (position == 0) {
                    onBackPressed();
                } else {
                    finish();
                }
                break;
            case R.id.ln_observe:
                // Ignores positions beyond `ids`, a zero id, and works not yet loaded.
                if (ids.size() <= position) return;
                long id = ids.get(position);
                if (id == 0) return;
                WorksBean worksBean = workMap.get(id);
                if (worksBean == null) return;
                // Passes the opposite of the current follow state: an unfollowed painter is
                // followed, and a followed one is unfollowed after confirmation.
                showObserveDialog(!worksBean.getPainter().isFollow(), worksBean.getPainterId(), position);
                break;
        }
    }

    /**
     * Uses the current page as the position.
     */
    public void showObserveDialog(boolean observe, long user) {
        showObserveDialog(observe, user, currentPos);
    }

    public void showObserveDialog(boolean observe, long user, int position) {
        if (ids.size() <= position) return;
        long id = ids.get(position);
        if (id == 0) return;
        WorksBean worksBean = workMap.get(id);
        if (worksBean == null) return;

        // When `creativeType` is 5 and a share user exists, the share user is followed or
        // unfollowed instead of the painter.
        if (worksBean.getCreativeType() == 5 && worksBean.getShareUser() != null) {
            // Following happens at once. Unfollowing first asks for confirmation in a dialog.
            if (observe) {
                followUser(observe, worksBean.getShareUser().getId(), position);
            } else {
                showNormalDialog(new CommonDialog.Builder(this)
                                .setMessage("确认不再关注吗？")
                                .setRightTextColor(R.color.color_f7b500)
                                .setLeftText("取消").setRightText("确认")
                                .useWarmLayout()
                        , view -> {
                            followUser(observe, worksBean.getShareUser().getId(), position);
                        });
            }
            return;
        }

        if (observe) {
            followPainter(observe, worksBean.getPainterId(), position);
        } else {
            showNormalDialog(new CommonDialog.Builder(this)
                            .setMessage("确认不再关注吗？")
                            .setRightTextColor(R.color.color_f7b500)
                            .setLeftText("取消").setRightText("确认")
                            .useWarmLayout()
                    , view -> {
                        followPainter(observe, worksBean.getPainterId(), position);
                    });
        }
    }

    /**
     * The result callback looks up the work and the page view again by position. If that page is
     * not laid out, the callback returns before updating the fan count or the follow flag. The fan
     * count never drops below 0, so 0 stays 0 on unfollow. A `DurationState` carrying the work id
     * is then posted.
     */
    private void followPainter(boolean observe, long id, int position) {
        CommonApi.getInstance().followPainter(id, observe, s -> {
            if (ids.size() <= position) return;
            long id1 = ids.get(position);
            if (id1 == 0) return;
            WorksBean worksBean = workMap.get(id1);
            if (worksBean == null) return;
            FrameLayout fl = (FrameLayout) manager.findViewByPosition(position);
            if (fl == null) return;
            TextView observeTv = fl.findViewById(R.id.tv_observe);
            ImageView observeIm = fl.findViewById(R.id.im_observe);
            LinearLayout observeLn = fl.findViewById(R.id.ln_observe);
            TextView fans = fl.findViewById(R.id.tv_fans);
            PainterBean painter = worksBean.getPainter();
            if (painter != null) {
                int f = painter.getFansNum();
                if (observe) {
                    f++;
                } else {
                    if (f > 0) f--;
                }
                painter.setFansNum(f);
                fans.setText("粉丝 " + painter.getFansNum());
            }
            worksBean.getPainter().setFollow(observe);
            EventBus.getDefault().post(new DurationState(worksBean.getId()));
        });
    }
    /**
     * Same flow as `followPainter`, but it updates the share user's fan count and follow flag.
     */
    private void followUser(boolean observe, long id, int position) {
        CommonApi.getInstance().followUser(id, observe, s -> {
            if (ids.size() <= position) return;
            long id1 = ids.get(position);
            if (id1 == 0) return;
            WorksBean worksBean = workMap.get(id1);
            if (worksBean == null) return;
            FrameLayout fl = (FrameLayout) manager.findViewByPosition(position);
            if (fl == null) return;
            TextView observeTv = fl.findViewById(R.id.tv_observe);
            ImageView observeIm = fl.findViewById(R.id.im_observe);
            LinearLayout observeLn = fl.findViewById(R.id.ln_observe);
            TextView fans = fl.findViewById(R.id.tv_fans);
            UserBean shareUser = worksBean.getShareUser();
            if (shareUser != null) {
                int f = shareUser.getFansNum();
                if (observe) {
                    f++;
                } else {
                    if (f > 0) f--;
                }
                shareUser.setFansNum(f);
                fans.setText("粉丝 " + shareUser.getFansNum());
            }
            shareUser.setFollow(observe);
            EventBus.getDefault().post(new DurationState(worksBean.getId()));
        });
    }

    /**
     * Reacts to the system and custom wallpaper-change actions only while this activity is on top.
     * It posts a `DonateEvent` for the current work with the download flag false, which
     * `showDonateDialog` records as a wallpaper-triggered donation.
     */
    class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.pellerex.hst.action.WALLPAPER_CHANGED".equals(intent.getAction()) ||
                    "android.intent.action.WALLPAPER_CHANGED".equals(intent.getAction())) {
                if (ActivityStackManager.getInstance().getTopActivity() == WorkDetailActivity.this) {
                    EventBus.getDefault().post(new DonateEvent(ids.get(currentPos), false));
                }
            }
        }
    }

    /**
     * While paused, the bar is hidden and the value is dropped. Otherwise the progress is sent to
     * `handler`, which applies it on the thread that created the activity.
     */
    public void updateProgress(int progress) {
        if (pause) {
            binding.progressBar.setVisibility(View.GONE);
            return;
        }
        Message msg = Message.obtain();
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    /**
     * Does nothing unless the current work has advance content. If the window is already open, an
     * enabled state refreshes it and a disabled state closes it. If it is closed, it opens only
     * when the state is enabled and the activity is not paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWindow(SwitchState status) {
        if (Objects.requireNonNull(workMap.get(ids.get(currentPos))).getAdvanceContentCount() <= 0)
            return;
        if (unlockedPoWindow.isShowing()) {
            if (status.isEnabled()) {
                unlockedPoWindow.refresh(ids.get(currentPos));
            } else {
                unlockedPoWindow.dismiss();
            }
            return;
        }
        if (!pause && status.isEnabled()) {
            if (!CommonUtils.isShadeDisabled(this)) {
                binding.shadeView.setVisibility(View.VISIBLE);
            }
            unlockedPoWindow.showAt(this);
        }
    }

    /**
     * Opens the large-image page with a scene transition. Only the id, counters, like, collect,
     * donate flags and painter are copied into a new bean, and images are passed as a separate
     * extra. Nothing happens if the work is not loaded.
     */
    public void goBigImgPage(long workId, int position, boolean IS_ADVANCE_CONTENT) {
        Bundle optionsBundle = ActivityOptions.makeSceneTransitionAnimation(this).toBundle();
        WorksBean worksBean = workMap.get(workId);
        if (worksBean != null) {
            //只复制需要的字段
            WorksBean workCopy = new WorksBean();
            workCopy.setId(worksBean.getId());
            workCopy.setCollectNum(worksBean.getCollectNum());
            workCopy.setCollect(worksBean.isCollect());
            workCopy.setLike(worksBean.isLike());
            workCopy.setLikeNum(worksBean.getLikeNum());
            workCopy.setCanDonate(worksBean.isCanDonate());
            workCopy.setPainter(worksBean.getPainter());
            Bundle bundle = new Bundle();
            bundle.putSerializable("images", worksBean.getImages());
            bundle.putSerializable("work", workCopy);
            bundle.putInt("position", position);
            bundle.putBoolean("IS_ADVANCE_CONTENT", IS_ADVANCE_CONTENT);
            Intent intent = new Intent(this, WorkBigImageActivity.class);
            intent.putExtras(bundle);
            startActivity(intent, optionsBundle);
        }
    }


    /**
     * Users who are not logged in go to login. Otherwise the download check runs only after the
     * read/write permission is granted.
     */
    public void DownloadPicture(long workId, ImagesBean image) {
        if (Env.accountVo == null) {
            startActivity(LoginActivity.class);
        } else {
            ReadAndWritePermissionManage.INSTANCE.checkPermission(this, true, (b) -> {
                if (b) {
                    checkDownload(workId, image);
                }
                return null;
            });
        }
    }

    /**
     * If this image id is already recorded as downloaded, the user confirms before the download
     * window opens.
     */
    private void checkDownload(long workId, ImagesBean image) {
        if (DbManager.getInstance().queryDownloadedPictures(image.getId()).size() > 0) {
            showNormalDialog(new CommonDialog.Builder(this)
                            .setMessage("您已经下载过此作品图\n是否继续下载？")
                            .useCustomLayout(R.layout.app_dialog_yes_and_no)
                    , view -> {
                        showDownloadWindow(workId, image);
                    });
        } else {
            showDownloadWindow(workId, image);
        }
    }

    /**
     * The shade is shown unless disabled and is hidden when the window closes.
     */
    public void showDownloadWindow(long workId, ImagesBean image) {
        if (!CommonUtils.isShadeDisabled(this)) {
            binding.shadeView.setVisibility(View.VISIBLE);
        }
        DownloadPictureWindow downloadWindow = new DownloadPictureWindow(this, workId, image);
        downloadWindow.setOnDismissListener(() -> {
            binding.shadeView.setVisibility(View.GONE);
        });
        downloadWindow.showForDownload(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. Any denied permission leads to the settings dialog.
        if (requestCode == 1) {
            if (!hasAllPermissionsGranted(grantResults)) {
                powerWindow();
            }
        }
    }

    /**
     * An empty result array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {  //有权限没有通过
                return false;
            }
        }
        return true;
    }

    public void powerWindow() {
        showNormalDialog(new CommonDialog.Builder(this)
                        .setMessage("应用需要读写存储权限，请打开所需要的权限。")
                        .setRightTextColor(R.color.color_f7b500)
                        .setLeftText("取消").setRightText("前往授权")
                        .useWarmLayout()
                , new ButtonClickListener() {
                    @Override
                    public void confirm(View view) {
                        //跳转到app设置界面
                        CommonUtils.openAppSettings(WorkDetailActivity.this);
                    }

                    @Override
                    public void onLeftClick(View view) {

                    }
                });
    }


    /**
     * Falls back to a built-in tip when the server returns empty text, then rebinds the current
     * page to show it.
     */
    private void getTipText() {
        CommonApi.getInstance().getTipText(tip -> {
            if (StringUtils2.isEmpty(tip)) {
                tip = "解锁进阶内容，支持原创画师";
            }
            adapter.setAdvanceTips(tip);
            adapter.notifyItemChanged(currentPos);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(CommentBean commentBean) {
        // Only comment events flagged to scroll are handled. A donation record adds one to the
        // current work's donate and comment counts and marks it as donated.
        if (commentBean.isScrollToComment()) {
            if (commentBean.getDonateRecord() != null) {
                WorksBean worksBean = workMap.get(ids.get(currentPos));
                worksBean.setDonateNum(workMap.get(ids.get(currentPos)).getDonateNum() + 1);
                worksBean.setUserDonated(true);
                worksBean.setCommentNum(worksBean.getCommentNum() + 1);
            }
            adapter.notifyItemChanged(currentPos);
            // Scrolls the current page's detail list to the images 500 ms later, after the
            // item-change notification has been issued.
            new RxTimer().timer(500, aLong -> {
                WorkDetailsAdapter.WorkDetailHolder holder = (WorkDetailsAdapter.WorkDetailHolder)
                        binding.rvWorks.findViewHolderForAdapterPosition(currentPos);
                adapter.scrollToImages(workMap.get(ids.get(currentPos)), holder.binding.rvDetail);
            });


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDonateDialog(DonateEvent event) {
        // Only the topmost instance reacts. The dialog opens only when the work can receive
        // donations and its painter accepts them, and the trigger source is logged first.
        if (ActivityStackManager.getInstance().getTopActivity() != this) return;
        if (workMap.get(event.getWorkId()).isCanDonate() && workMap.get(event.getWorkId())
                .getPainter().isReceiveDonate()) {
            if (event.isFromDownload()) {
                BuriedPointUtil.INSTANCE.onEvent(this, "open_donate_by_download", null);
            } else {
                BuriedPointUtil.INSTANCE.onEvent(this, "open_donate_by_wallpaper", null);
            }
            (new DonateDialog(WorkDetailActivity.this, event.getWorkId(), 1)).show();
        }
    }

    /**
     * Read from the intent and passed to the adapter as `setUnlockOnLoad`.
     */
    private boolean jumpAdvance = false;//是否直接跳转到进阶内容
    /**
     * Set by `refreshRecommend`. From then on, `loadData` no longer asks the manager for more.
     */
    private boolean isRefreshRecommend = false; //是否刷新了推荐

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecommend(RefreshRecommendEvent event) {
        // Detaches from the recommend list, so later insertions no longer reach `ids`.
        isRefreshRecommend = true;
        RecommendWorksManager.INSTANCE.getWorks().removeOnListChangedCallback(onListChangedCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aIFiltrationEvent(AiFiltrationEvent event) {
        // Rebinds the current page after a filtering change.
        adapter.notifyItemChanged(currentPos);
    }


    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Both actions are handled the same way by `WallpaperChangeReceiver`.
        intentFilter.addAction("android.intent.action.WALLPAPER_CHANGED"); // 系统壁纸变化的广播
        intentFilter.addAction("com.pellerex.hst.action.WALLPAPER_CHANGED"); // 自定义的壁纸变化广播
        receiver = new WallpaperChangeReceiver();
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 关闭RecyclerView默认的条目动画
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // Sets all four durations to 0 and disables change animations, so that `notifyItemChanged`
        // rebinds a page in place without a cross-fade.
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 获取当前视图下标
     */
    public int getCurrentPos() {
        return currentPos;
    }


    /**
     * On touch down, `x` and `y` hold the touch start. On touch up they are overwritten with the
     * movement deltas.
     */
    private float x;
    private float y;
    private long downTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                x = ev.getX();
                y = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A quick right swipe on the first page goes back: under 500 ms, more than 200 px
                // right, and within 150 px vertically. For example, down at (100, 500) and up at
                // (350, 560) after 300 ms gives dx 250 and dy 60, which triggers back.
                x = ev.getX() - x;
                y = ev.getY() - y;
                //表示向右边滑动
                if (currentPos == 0 && downTime > 0 && System.currentTimeMillis() - downTime < 500 &&
                        x > 200 && y < 150 && y > -150)
                    onBackPressed();
                break;
        }
        // The event is always passed on, so the pager still receives the swipe.
        return super.dispatchTouchEvent(ev);
    }

    private LinearLayoutManager manager;
    /**
     * `volatile` because `updateProgress` may read it from a thread other than the one running the
     * lifecycle callbacks.
     */
    private volatile boolean pause = false; //暂停后不再更新进度条

    @Override
    protected void onResume() {
        super.onResume();
        pause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause = true;
    }

    /**
     * Bound to the looper of the thread that creates the activity. The bar is hidden once progress
     * passes 98.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int progress = msg.arg1;
            if (binding != null) {
                binding.progressBar.setProgress(progress);
                if (progress > 98) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
            return true;
        }
    });

    public void guide() {
        // The stored flag defaults to true, so the guide appears until `showGuide` has run once.
        if ((boolean) SpUtil.get("detailGuide", true)) {
            showGuide();
        }
    }

    @Override
    public void onMyAdClose(ADJgNativeAdInfo adData) {
        super.onMyAdClose(adData);
        EventBus.getDefault().post(new AdCloseEvent(adData));
    }
}
