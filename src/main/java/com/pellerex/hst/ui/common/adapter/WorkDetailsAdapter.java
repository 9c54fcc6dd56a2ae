/*
 * Drives a vertically paged list of work detail pages: each position maps to an id in workIds, and
 * the id is looked up in the shared works map. When a page binds before its WorksBean exists,
 * loadWork requests it and rebinds that position with notifyItemChanged once the response lands.
 * Each page hosts a nested RecyclerView that a DelegateAdapter fills with five sub-adapters:
 * images, message, comments, guess-like title and guess-like grid. These are created once per
 * holder and refilled on every rebind. Like, collect, comment and reply actions go through
 * CommonApi callbacks that mutate the WorksBean in works and post EventBus events. Callers set
 * currentPosition, scrollPending and unlockOnLoad to steer comment loading, the first scroll to
 * the images and the unlock panel.
 */
package com.pellerex.hst.ui.common.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.GuessLikeBean;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ItemWorkDetailsBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.manage.ADBannerManage;
import com.pellerex.hst.manage.ADManage;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.manage.DrawSameWindowManage;
import com.pellerex.hst.manage.bean.ADBean;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.CommentBean;
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.bean.TextGradientColorBean;
import com.pellerex.hst.ui.common.event.DurationState;
import com.pellerex.hst.ui.common.event.FolderUpdate;
import com.pellerex.hst.ui.common.event.SwitchState;
import com.pellerex.hst.ui.common.listener.DefaultAnimatorListener;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.pellerex.hst.ui.common.window.CollectFolderWindow;
import com.pellerex.hst.ui.module.comment.CommentAdapter;
import com.pellerex.hst.ui.module.comment.CommentDetailActivity;
import com.pellerex.hst.ui.module.donate.DonateDialog;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import com.pellerex.hst.ui.widget.EmojiInputView;
import com.pellerex.hst.ui.window.InformWindow;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.CustomAliLayoutManager;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.ImpressionComputor;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.NumStringUtil;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.SpUtil;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.share.ShareHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for binding.ivIcon1 on every page, so onClick can forward the
 * clicked position, stored as the view tag, to the externally set ItemClickListener.
 */
public class WorkDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private final String logTag = "WorkDetailsAdapter";
    private BaseActivity activity;
    /**
     * Page order of the list; getItemCount returns its size, and loadWork may remove an id from it
     * when a request fails and removeOnFailure is set.
     */
    private List<Long> workIds;
    private boolean removeOnFailure;
    /**
     * Stored by reference from the constructor, so beans that loadWork puts here are also visible
     * to the caller that passed the map in; every click handler re-reads beans from here by id.
     */
    private Map<Long, WorksBean> works;
    /**
     * Ids whose detail request is in flight; loadWork returns early for these so repeated binds of
     * a still-empty page send only one request.
     */
    private List<Long> loadingWorkIds = new ArrayList<>();
    /**
     * Ids whose guess-like request is in flight, checked together with the bean's own
     * isGetMayLikesed flag in loadMayLike.
     */
    private List<Long> loadingMayLikeIds = new ArrayList<>();
    /**
     * Used to stamp the time on comments and replies that are built locally after a successful
     * post.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private String advanceTips = "解锁进阶内容，支持原创画师";  //进阶提示文字，可配置
    /**
     * Read and cleared inside bindDetailAdapters, so only the first page to reach that point after
     * setScrollPending(true) scrolls to its images.
     */
    private boolean scrollPending;     //绑定时是否要滚动到大图的位置
    /**
     * Starts true and is flipped to false by the message adapter's close callback; the value is
     * then pushed into every page's message adapter on rebind.
     */
    private boolean commentsVisible = true;
    /**
     * Loaded from SpUtil key "showFolder", defaulting to true, and cleared both here and in SpUtil
     * on the first bind of position 0.
     */
    private boolean showFolderGuide;    // 是否显示收藏新手引导
    private boolean unlockOnLoad = false; //作品加载完成后是否打开进阶内容面板
    /**
     * One timer shared by all pages, created lazily in showThenHide; scheduling a new hide cancels
     * whatever hide is pending.
     */
    private RxTimer hideTimer;
    /**
     * Page the caller marks as current; comment loading in bindDetailAdapters and the adapter
     * update in onCommentsLoaded both compare against it.
     */
    private int currentPosition = 0;

    /**
     * Holds the page binding plus the nested sub-adapters and scroll listener; the adapters stay
     * null until the first full bind and are then reused when the holder is rebound to another
     * work, so each bind must overwrite their data.
     */
    public class WorkDetailHolder extends RecyclerView.ViewHolder {
        public ItemWorkDetailsBinding binding; //使用databinding绑定view对象，减少FindViewById的次数

        public DelegateAdapter delegateAdapter; //可一次性加载很多adapter，virtual layout
        public DetailWorkAdapter workAdapter;
        public GuessLikeAdapter guessLikeAdapter;
        public GuessLikeTitleAdapter guessLikeTitleAdapter;
        public DetailWorkMessageAdapter messageAdapter;
        public CommentAdapter commentAdapter;
        public RecyclerView.OnScrollListener scrollListener;

        /**
         * Built with the outer adapter's activity, which the constructor has already set before
         * onCreateViewHolder can create any holder.
         */
        public CustomAliLayoutManager layoutManager = new CustomAliLayoutManager(activity);
        //阿里virtualLayout的布局管理器，里面套了多个adapter

        public WorkDetailHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Keeps references to the caller's id list and bean map, reads the folder-guide flag and
     * subscribes to EventBus, for updateFollow.
     */
    public WorkDetailsAdapter(BaseActivity activity, List<Long> workIds, Map<Long, WorksBean> works, boolean removeOnFailure) {
        this.activity = activity;
        this.removeOnFailure = removeOnFailure;
        this.works = works;
        this.workIds = workIds;
        // SpUtil returns an untyped value, so it is cast; the default of true means the guide
        // shows until the first bind of position 0 stores false.
        showFolderGuide = (boolean)SpUtil.get("showFolder", true);
        // The guard keeps a second register call on the same instance from happening.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Only a WorkDetailActivity host gets the lifecycle observer that unregisters from
        // EventBus; with any other host the subscription stays until something else removes it.
        if(activity instanceof WorkDetailActivity) {
            //绑定生命周期
            ((WorkDetailActivity) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) ->
                    this.onLifecycleChanged(source, event));
        }
    }

    /**
     * Unregistering on ON_DESTROY stops EventBus from keeping the adapter, and through it the
     * activity, reachable after the screen is gone.
     */
    private void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        WorkDetailHolder holder = (WorkDetailHolder) viewholder;
        ItemWorkDetailsBinding binding = holder.binding;

        // The guide runs once per install because the flag is cleared in memory and persisted
        // before guide() is called.
        if (showFolderGuide && position == 0) {
            showFolderGuide = false;
            SpUtil.put("showFolder", false);
            if (activity instanceof WorkDetailActivity) {
                ((WorkDetailActivity) activity).guide();
            }
        }

        // Runs before the position and id checks, so the inner list is prepared even when this
        // bind returns early.
        AppSdkInitializer.setup(binding.horizontalList);

        // 设置点赞动画效果
        setupLikeAnimation(binding);

        // Guards against positions that outlived a removal from workIds while RecyclerView still
        // binds them.
        if (workIds.size() <= position) return;
        long id = workIds.get(position);

        // An id of 0 is treated as invalid: a toast is shown and the page is left unbound.
        if (id == 0) {
            ToastUtils.showError("作品id错误");
            return;
        }

        WorksBean currentBean = works.get(id);

        //作品信息还没有加载时，先显示加载状态并请求作品详情
        if (currentBean == null) {
            // A reused holder still shows the previous work's images, so they are hidden and
            // redrawn while the new work loads; loadWork rebinds this position once the data
            // arrives.
            if (holder.workAdapter != null) {
                holder.workAdapter.setImagesHidden(true);
                holder.workAdapter.notifyItemRangeChanged(0, holder.workAdapter.getItemCount());
            }
            loadWork(id, position);
            return;
        }

        // 获取广告配图bean
        if (!Env.isCloseAD()) {
            // A banner ad is attached only when banner mode is 1 and the bean has none yet;
            // getADAndRemove takes the ad out of the pool, so each bean consumes at most one
            // banner ad however often it binds.
            if (Env.configBean != null
                    && Env.configBean.getAdsConfigAndroid().getAdsBanner() == 1
                    && currentBean.getAdBean() == null) {
                currentBean.setAdBean(ADBannerManage.INSTANCE.getADAndRemove());
            }
        }

        //评论数
        setCommentCount(binding.tvTitle2, currentBean.getCommentNum());

        // 滚动到大图按钮
        KotlinUtil.Companion.delayClick(binding.ivIcon5, view -> this.onImageStripClick(currentBean, binding, view));

        //收藏点赞等数量信息
        bindLikeCollect(currentBean, binding.lottieView, binding.ivIcon4, binding.tvTitle1);

        //设置画师信息
        bindPainterInfo(binding, currentBean, position);

        //关键方法，绑定recyclerview的多个adapter, 维持内存对象，不用重复创建
        bindDetailAdapters(holder, binding, currentBean, position);

        //绑定点击事件等
        bindClickListeners(binding, currentBean, position);

        // The listener captures this bind's holder and bean, so the previous listener is removed
        // first; otherwise a reused holder would also react with an older work's data.
        if (holder.scrollListener != null) {
            binding.horizontalList.removeOnScrollListener(holder.scrollListener);
        }
        holder.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The image counter only reacts while the images are expanded.
                if (holder.workAdapter != null && holder.workAdapter.expanded) {
                    CustomAliLayoutManager layoutManager = (CustomAliLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // findFirstVisibleItemPosition()+1 is used as a 1-based image index; with
                        // 3 images, a first visible index of 3 gives 4 > 3, so the counter hides
                        // once the list has scrolled past the images.
                        if (layoutManager.findFirstVisibleItemPosition() + 1 > currentBean.getImages().size()) {
                            binding.tvText4.setVisibility(View.GONE);
                        } else {
                            switch (newState) {
                                case RecyclerView.SCROLL_STATE_IDLE:
                                    animateAlpha(binding.tvText4, false);
                                    break;
                                case RecyclerView.SCROLL_STATE_DRAGGING:
                                case RecyclerView.SCROLL_STATE_SETTLING:
                                    binding.tvText4.setVisibility(View.VISIBLE);
                                    animateAlpha(binding.tvText4, true);
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Guess-like items load lazily when the title row's Y drops below 1.1 screen
                // heights, for example below 2200 px on a 2000 px screen, and the bean has none
                // yet; loadMayLike itself rejects repeat requests.
                if (holder.guessLikeTitleAdapter.getTitleView() != null
                        && holder.guessLikeTitleAdapter.getTitleView().getY() < CommonUtils.getScreenHeight(activity) * 1.1f
                        && currentBean != null
                        && currentBean.getMayLikes().isEmpty()) {
                    loadMayLike(currentBean, holder.guessLikeAdapter);
                }
                CustomAliLayoutManager layoutManager = (CustomAliLayoutManager) recyclerView.getLayoutManager();
                // Each of the three floating tips hides on its own once the guess-like title has
                // scrolled above the footer's Y minus its height, playing the same slide-out
                // animation.
                if (holder.binding.llThird.getVisibility() == View.VISIBLE
                        && holder.guessLikeTitleAdapter.getTitleView() != null
                        && holder.binding.clFooter.getY() - holder.binding.clFooter.getHeight() > holder.guessLikeTitleAdapter.getTitleView().getY()) {
                    holder.binding.llThird.setVisibility(View.GONE);
                    holder.binding.llThird.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.out_to_right_500ms));
                }
                if (holder.binding.llFirst.getVisibility() == View.VISIBLE
                        && holder.guessLikeTitleAdapter.getTitleView() != null
                        && holder.binding.clFooter.getY() - holder.binding.clFooter.getHeight() > holder.guessLikeTitleAdapter.getTitleView().getY()) {
                    holder.binding.llFirst.setVisibility(View.GONE);
                    holder.binding.llFirst.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.out_to_right_500ms));
                }
                if (holder.binding.llSecond.getVisibility() == View.VISIBLE
                        && holder.guessLikeTitleAdapter.getTitleView() != null
                        && holder.binding.clFooter.getY() - holder.binding.clFooter.getHeight() > holder.guessLikeTitleAdapter.getTitleView().getY()) {
                    holder.binding.llSecond.setVisibility(View.GONE);
                    holder.binding.llSecond.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.out_to_right_500ms));
                }
                if (holder.workAdapter != null
                        && holder.workAdapter.expanded
                        && layoutManager != null) {
                    // Shadows the outer position: this is the 1-based index of the first visible
                    // inner item, so first visible index 1 with 3 images shows "2/3".
                    int position = layoutManager.findFirstVisibleItemPosition() + 1;

                    if (position > currentBean.getImages().size()) {
                        animateAlpha(binding.tvText4, false);
                        binding.tvText4.setVisibility(View.GONE);

                    } else {
                        animateAlpha(binding.tvText4, true);
                        binding.tvText4.setVisibility(View.VISIBLE);
                        binding.tvText4.setText(position + "/" + currentBean.getImages().size());
                    }
                }
            }
        };
        binding.horizontalList.addOnScrollListener(holder.scrollListener);

        //如果作品有进阶内容，显示进阶信息
        if (currentBean.getAdvanceContentCount()>0) {
            SpannableString spannableString = new SpannableString("本作品有" + currentBean.getUserNotUnlockContentCount() + "个进阶内容可解锁");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_FEAB00));
            // The highlight starts at index 4, just after the four-character prefix, and covers
            // the digits of the count; a count of 12 colours indices 4 to 6.
            spannableString.setSpan(colorSpan, 4, String.valueOf(currentBean.getUserNotUnlockContentCount()).length() + 4, 0);
            binding.tvText1.setText(spannableString);
            binding.ivIcon15.setVisibility(View.VISIBLE);

            //解锁文字，可以配置
            binding.tvText3.setText(advanceTips);

            //第一次尝试显示进阶浮窗
            if (position == 0 && holder.itemView.getTag() == null) {
                // The float shows while its shown count is below the configured limit, for example
                // limit 3 and count 2, or on every eligible bind when the limit is 0; the count
                // only rises when the user closes it with ivIcon16.
                if ((Env.configBean != null && AppSettings.getInstance().getAdvanceFloatTimes() < Env.configBean.getWorksAdvanceFloatTimes()) || (Env.configBean != null && Env.configBean.getWorksAdvanceFloatTimes() == 0)) {
                    binding.llThird.setVisibility(View.VISIBLE);
                    binding.llThird.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.in_from_right_500ms));
                } else {
                    binding.llThird.setVisibility(View.GONE);
                }
                //动画显示进阶提示
                if (Env.configBean != null && Env.configBean.isShowTopFloatAdvanceTips() && currentBean.getUserNotUnlockContentCount() > 0) {
                    showUnlockAnimation(binding);
                    holder.itemView.setTag(holder.itemView.getId());
                    //关闭按钮
                    binding.ivIcon3.setOnClickListener(new TrackedClickListener(view -> this.onCloseTipClick(holder, position, view)));

                }
            }

            //解锁浮窗的叉
            binding.ivIcon16.setOnClickListener(new TrackedClickListener(view -> onDismissAdvanceFloat(holder, view)));

            //解锁按钮
            binding.ivIcon15.setOnClickListener(new TrackedClickListener(view -> onUnlockButtonClick(view)));
            //进阶浮窗点击
            binding.llThird.setOnClickListener(new TrackedClickListener(view -> onUpgradeButtonClick(view)));
        } else {
            //不显示进阶
            binding.ivIcon15.setVisibility(View.GONE);
            // Clearing the animations keeps a reused holder from replaying a slide-in for a work
            // without advance content.
            binding.llThird.setAnimation(null);
            binding.clHeader.setAnimation(null);
            binding.tvText1.setText("");
            binding.clHeader.setVisibility(View.GONE);
        }

        //电商图标浮窗
        if(currentBean.getMarketGoodsCount()>0 && currentBean.getAdvanceContentCount() == 0) {
            binding.tvTitle5.setText("" + currentBean.getMarketGoodsCount() + "个作品同款实物周边，前往查看");
            if(position == 0 && holder.itemView.getTag() == null) {
                if((Env.configBean != null && AppSettings.getInstance().getMarketFloatTimes() < Env.configBean.getWorksAdvanceFloatTimes()) || (Env.configBean != null && Env.configBean.getWorksAdvanceFloatTimes() == 0)) {
                    binding.llFirst.setVisibility(View.VISIBLE);
                    binding.llFirst.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.in_from_right_500ms));
                } else {
                    binding.llFirst.setVisibility(View.GONE);
                }
            }
            binding.ivIcon8.setVisibility(View.VISIBLE);
            binding.ivIcon9.setOnClickListener(new TrackedClickListener(view -> onFloatTipClose(holder, view)));
            binding.ivIcon8.setOnClickListener(new TrackedClickListener(view -> this.onMarketGoodsClick(currentBean, view)));
            binding.llFirst.setOnClickListener(new TrackedClickListener(view -> this.onMarketButtonClick(currentBean, view)));
        } else {
            binding.llFirst.setAnimation(null);
            binding.llFirst.setVisibility(View.GONE);
            binding.ivIcon8.setVisibility(View.GONE);
        }

        //以图绘图浮窗
        if(currentBean.isCanDrawSame() && !Env.AIFiltration) {
            if(position == 0 && holder.itemView.getTag() == null) {
                if((Env.configBean != null && AppSettings.getInstance().getDrawSameFloatTimes() < Env.configBean.getWorksAdvanceFloatTimes()) || (Env.configBean != null && Env.configBean.getWorksAdvanceFloatTimes() == 0)) {
                    binding.llSecond.setVisibility(View.VISIBLE);
                    binding.llSecond.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.in_from_right_500ms));
                } else {
                    binding.llSecond.setVisibility(View.GONE);
                }
            }
            binding.ivIcon12.setVisibility(View.VISIBLE);
            binding.ivIcon13.setOnClickListener(new TrackedClickListener(view -> onDrawSameCloseClick(holder, view)));
            binding.ivIcon12.setOnClickListener(new TrackedClickListener(view -> this.onDrawSameButtonClick(id, currentBean, view)));
            binding.llSecond.setOnClickListener(new TrackedClickListener(view -> this.onDrawSameIconClick(id, currentBean, view)));
        } else {
            binding.llSecond.setAnimation(null);
            binding.llSecond.setVisibility(View.GONE);
            binding.ivIcon12.setVisibility(View.GONE);
        }

        //侧边栏显示进阶内容的状态按钮
        binding.clHeader.setOnClickListener(new TrackedClickListener(view -> this.onLockedPanelClick(view)));

        //右侧举报按钮
        KotlinUtil.Companion.delayClick(binding.ivIcon11, view -> this.onReportClick(currentBean, view));

        //右侧打赏按钮
        if (currentBean.isCanDonate()) {
            binding.ivIcon6.setVisibility(View.VISIBLE);
            binding.ivIcon6.setOnClickListener(new TrackedClickListener(view -> this.onDonateClick(currentBean, view)));
        } else {
            binding.ivIcon6.setVisibility(View.GONE);
        }

        // Overwrites the tag with the work id, which makes later binds of position 0 in this
        // holder skip the first-show floats.
        holder.itemView.setTag(currentBean.getId());

        //点击输入框外部时隐藏输入框，恢复底部按钮
        binding.emojiInput.getParentView().setOnTouchListener((view, motionEvent) ->
                onInputOutsideTouch(holder, view, motionEvent));

        //还没点过评论输入时显示评论引导
        if (!AppSettings.getInstance().isCommentGuideShown()) {
            binding.ivIcon10.setVisibility(View.VISIBLE);
        } else {
            binding.ivIcon10.setVisibility(View.GONE);
        }

        // The badge shows for 3 seconds only on page 0, for a competition work whose share user is
        // the logged-in account.
        if(currentBean.isCompetitionWorks() && !Env.noLogin() && position == 0
                && currentBean.getShareUser() != null
                && Env.accountVo.getId() == currentBean.getShareUser().getId()) {
            showThenHide(binding.ivIcon14);
        } else {
            cancelHideTimer();
            binding.ivIcon14.setVisibility(View.GONE);
        }
    }

    private void onImageStripClick(WorksBean bean, ItemWorkDetailsBinding binding, View v) {
        scrollToImages(bean, binding.horizontalList);
    }

    /**
     * Clears every pending task on the shared handler, including the 3-second hide from
     * showUnlockAnimation, and then hides the header directly.
     */
    private void onCloseTipClick(WorkDetailHolder holder, int position, View v) {
        handler.removeCallbacksAndMessages(null);
        holder.binding.clHeader.setVisibility(View.GONE);
        BuriedPointUtil.INSTANCE.onEvent(activity, "click_close_btn" , String.valueOf(position));
    }

    /**
     * Closing counts toward the configured limit checked at the first bind of page 0.
     */
    private static void onDismissAdvanceFloat(WorkDetailHolder holder, View v) {
        holder.binding.llThird.setVisibility(View.GONE);
        holder.binding.llThird.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.out_to_right_500ms));
        AppSettings.getInstance().setAdvanceFloatTimes(AppSettings.getInstance().getAdvanceFloatTimes() + 1);
    }

    private static void onUnlockButtonClick(View v) {
        // Posts the same SwitchState event as onUpgradeButtonClick, onLockedPanelClick and a load
        // completed with unlockOnLoad set.
        EventBus.getDefault().post(new SwitchState());
    }

    private static void onUpgradeButtonClick(View v) {
        EventBus.getDefault().post(new SwitchState());
    }

    /**
     * Same pattern as onDismissAdvanceFloat, but for the market float and its own shown count.
     */
    private static void onFloatTipClose(WorkDetailHolder holder, View v) {
        holder.binding.llFirst.setVisibility(View.GONE);
        holder.binding.llFirst.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.out_to_right_500ms));
        AppSettings.getInstance().setMarketFloatTimes(AppSettings.getInstance().getMarketFloatTimes() + 1);
    }

    private void onMarketGoodsClick(WorksBean bean, View v) {
        openWebUrl(bean.getMarketGoodsUrl());
    }

    private void onMarketButtonClick(WorksBean bean, View v) {
        openWebUrl(bean.getMarketGoodsUrl());
    }

    /**
     * Same pattern for the draw-same float; closing raises the draw-same shown count.
     */
    private static void onDrawSameCloseClick(WorkDetailHolder holder, View v) {
        holder.binding.llSecond.setVisibility(View.GONE);
        holder.binding.llSecond.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.out_to_right_500ms));
        AppSettings.getInstance().setDrawSameFloatTimes(AppSettings.getInstance().getDrawSameFloatTimes() + 1);
    }

    /**
     * Both draw-same entry points log the same event label and open the same window for the work
     * id and its AI painting record id.
     */
    private void onDrawSameButtonClick(long id, WorksBean bean, View v) {
        BuriedPointUtil.INSTANCE.onEvent(activity, "drawSame", "right_icon");
        DrawSameWindowManage.INSTANCE.showDrawSameWindow(activity, id, bean.getAiPaintingRecordId());
    }

    private void onDrawSameIconClick(long id, WorksBean bean, View v) {
        BuriedPointUtil.INSTANCE.onEvent(activity, "drawSame", "right_icon");
        DrawSameWindowManage.INSTANCE.showDrawSameWindow(activity, id, bean.getAiPaintingRecordId());
    }

    private void onLockedPanelClick(View v) {
        BuriedPointUtil.INSTANCE.onEvent(activity, "show_locked_content_panel", "float_tips");
        EventBus.getDefault().post(new SwitchState());
    }

    private void onReportClick(WorksBean bean, View view) {
        showReportWindow(bean, view);
    }

    private void onDonateClick(WorksBean bean, View v) {
        BuriedPointUtil.INSTANCE.onEvent(activity, "open_donate_click_float", null);
        new DonateDialog(activity, bean.getId(), 1).show();
    }

    /**
     * Returns the bottom button bar in place of the emoji input on the first touch outside it.
     */
    private static boolean onInputOutsideTouch(WorkDetailHolder holder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            holder.binding.emojiInput.setVisibility(View.GONE);
            holder.binding.clSecondary.setVisibility(View.VISIBLE);
            holder.binding.emojiInput.hideInput();
        }
        return true;
    }

    /**
     * Shows the image and schedules a single hide 3000 ms later; because the shared timer is
     * cancelled first, calling again within 3 seconds restarts the countdown.
     */
    public void showThenHide(ImageView imageView) {
        if(hideTimer == null) {
            hideTimer = new RxTimer();
        }
        imageView.setVisibility(View.VISIBLE);
        hideTimer.cancel();
        hideTimer.timer(3000, aLong -> hideImageView(imageView, aLong));
    }

    private static void hideImageView(ImageView imageView, long aLong) {
        imageView.setVisibility(View.GONE);
    }

    public void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    /**
     * Needs Env.configBean: without it, a config fetch is started and the user is asked to retry;
     * an empty URL is ignored without any message.
     */
    private void openWebUrl(String url) {
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showError("配置错误,请重试");
            return;
        }

        if (StringUtils2.isEmpty(url)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", url);
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    /**
     * Main-thread handler shared by all pages; removeCallbacksAndMessages(null) on it drops every
     * pending task, not just one page's.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Removing earlier callbacks before posting leaves at most one pending hide, 3000 ms after the
     * latest call.
     */
    public void showUnlockAnimation(ItemWorkDetailsBinding binding) {
        binding.clHeader.setVisibility(View.VISIBLE);
        binding.clHeader.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.unlock_in_anim));
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> hideUnlockAnimation(binding), 3000);
    }

    private static void hideUnlockAnimation(ItemWorkDetailsBinding binding) {
        binding.clHeader.setVisibility(View.GONE);
        binding.clHeader.setAnimation(AnimationUtils.loadAnimation(HstApplication.getCurrentContext(), R.anim.unlock_out_anim));
    }

    //滚动到大图位置
    public void scrollToImages(WorksBean bean, RecyclerView recyclerView) {
        CustomAliLayoutManager layoutManager = (CustomAliLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            final boolean multiImages = bean.getImages() != null && bean.getImages().size() > 1;
            layoutManager.scrollToPositionWithOffset(2, 0);
            recyclerView.postDelayed(() -> smoothScrollToImage(multiImages, layoutManager, recyclerView), 50);
        }
    }

    /**
     * The target is item 3 when there are several images and item 2 otherwise; a view top of 180
     * scrolls the list by 180 px so the view meets the top edge, and a view that is not laid out
     * yet stops the scroll.
     */
    private static void smoothScrollToImage(boolean multiImages, CustomAliLayoutManager layoutManager, RecyclerView recyclerView) {
        View view = layoutManager.findViewByPosition(multiImages ? 3 : 2);
        if (view != null) {
            int top = view.getTop();
            LogUtils.log("top=" + top);
            recyclerView.smoothScrollBy(0, top);
        }
    }

    /**
     * Sets every bottom-bar handler; the closures capture this bind's bean and position, so they
     * are replaced on each rebind.
     */
    private void bindClickListeners(ItemWorkDetailsBinding binding, WorksBean bean, int position) {
        //关键业务逻辑 写评论点击后出现评论输入框, 同时让下边的按钮变成输入框位置
        binding.tvTitle3.setOnClickListener(new TrackedClickListener(view -> this.onCommentInputClick(binding, position, view)));

        //大爱心点击事件
        binding.lottieView.setOnClickListener(new TrackedClickListener(view -> this.onLikeClick(bean, binding, view)));

        //收藏点击事件
        binding.ivIcon4.setOnClickListener(new TrackedClickListener(view -> this.onCollectClick(bean, binding, view)));

        //长按收藏事件，弹出收藏夹选择框
        binding.ivIcon4.setOnLongClickListener(view -> this.showCollectWindow(bean, position, view));

        //点击事件交给外部的ItemClickListener处理
        binding.ivIcon1.setTag(position);
        // ivIcon1 goes through the adapter's own onClick, which reads the position from the tag
        // set just above.
        binding.ivIcon1.setOnClickListener(new TrackedClickListener(this));

        //分享点击事件
        binding.ivIcon2.setOnClickListener(new TrackedClickListener(view -> this.onShareClick(bean, view)));

        //评论按钮点击事件
        binding.ivIcon7.setOnClickListener(new TrackedClickListener(view -> this.onReplyInputClick(binding, position, view)));
    }

    private void onCommentInputClick(ItemWorkDetailsBinding binding, int position, View v) {
        showCommentInput(binding, position, false);
    }

    private void onLikeClick(WorksBean bean, ItemWorkDetailsBinding binding, View v) {
        // Sends the opposite of the current like state; the bean only changes in onLikeResult once
        // the request returns.
        toggleLike(bean.getId(), !bean.isLike(), binding.lottieView);
    }

    private void onCollectClick(WorksBean bean, ItemWorkDetailsBinding binding, View v) {
        toggleCollect(bean.getId(), !bean.isCollect(), binding.ivIcon4, binding.tvTitle1);
    }

    /**
     * Always returns true so the long press is consumed, even when it redirects to login; the
     * folder window's callback applies a count difference, for example 10 + 1 = 11, updates the
     * flag and rebinds the page.
     */
    private boolean showCollectWindow(WorksBean bean, int position, View v) {
        if (Env.noLogin()) {
            ActivityUtil.startActivity(activity, LoginActivity.class, false);
            return true;
        }
        CollectFolderWindow window = new CollectFolderWindow(v.getContext(), 1, 1, bean.getId(), true);
        window.showAtLocation(v, Gravity.CENTER, 0, 0);
        window.setDimBehind(false);
        window.setExcludeCurrent(false);
        window.setCollectListener((isCollect, collectNumDiff) -> {
            bean.setCollectNum(bean.getCollectNum() + collectNumDiff);
            bean.setCollect(isCollect);
            EventBus.getDefault().post(new DurationState(bean.getId()));

            notifyItemChanged(position);
        });
        return true;
    }

    private void onShareClick(WorksBean bean, View v) {
        shareWork(bean);
    }

    private void onReplyInputClick(ItemWorkDetailsBinding binding, int position, View v) {
        showCommentInput(binding, position, true);
    }

    /**
     * Builds the nested adapters the first time a holder binds and afterwards only refills them;
     * the adapters list is non-null only on that first bind, so setAdapters runs once per holder
     * with all five sub-adapters in display order.
     */
    private void bindDetailAdapters(WorkDetailHolder holder, ItemWorkDetailsBinding binding, WorksBean currentBean, int position) {
        DelegateAdapter delegateAdapter = holder.delegateAdapter;
        DetailWorkAdapter workAdapter = holder.workAdapter;
        DetailWorkMessageAdapter messageAdapter = holder.messageAdapter;
        CommentAdapter commentAdapter = holder.commentAdapter;
        GuessLikeTitleAdapter guessLikeTitleAdapter = holder.guessLikeTitleAdapter;
        GuessLikeAdapter guessLikeAdapter = holder.guessLikeAdapter;

        ImpressionComputor computor = new ImpressionComputor(holder.binding.horizontalList);

        List<DelegateAdapter.Adapter> adapters = null;

        if (delegateAdapter == null) {
            delegateAdapter = new DelegateAdapter(holder.layoutManager, false);
            holder.delegateAdapter = delegateAdapter;
            adapters = new ArrayList<>();
        }

        //该recyclerview 通过DelegateAdapter合并多个adapter
        if (binding.horizontalList.getAdapter() == null) {
            binding.horizontalList.setLayoutManager(holder.layoutManager);
            binding.horizontalList.setAdapter(delegateAdapter);
        }

        //第一个DetailWorkAdapter 作品信息
        if (workAdapter == null) {
            workAdapter = new DetailWorkAdapter(activity, new LinearLayoutHelper(), currentBean);
            holder.workAdapter = workAdapter;

            if (adapters != null) {
                adapters.add(workAdapter);
            }
        }
        // Undoes the hiding applied while the work was loading.
        workAdapter.setImagesHidden(false);
        workAdapter.setWorks(currentBean);
        workAdapter.setWorkId(currentBean.getId());
        workAdapter.updateImages(currentBean.getImages());
        workAdapter.setAdvanceCount(currentBean.getAdvanceContentCount());

        //第二个DetailWorkMessageAdapter
        if (messageAdapter == null) {
            messageAdapter = new DetailWorkMessageAdapter(activity,
                    new SingleLayoutHelper(),
                    currentBean,
                    binding.horizontalList,
                    position,
                    commentsVisible,
                    new DetailWorkMessageAdapter.OnAdCloseListener() {
                        @Override
                        public void onClose() {
                            // Turns the flag off for all pages, and notifyDataSetChanged rebinds
                            // every page so each existing message adapter receives
                            // setAdVisible(false).
                            commentsVisible = false;
                            notifyDataSetChanged();
                        }
                    });

            holder.messageAdapter = messageAdapter;

            if (adapters != null) {
                adapters.add(messageAdapter);
            }
        } else {
            messageAdapter.setWorks(currentBean);
            messageAdapter.setAdVisible(commentsVisible);
        }

        //第三个适配器 CommentAdapter
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(activity, currentBean.getComments(),
                    1, currentBean.getId(),
                    new CommentAdapter.CommentCallBackListener() {
                        @Override
                        public void onDeleteCommentListener(CommentBean comment) {
                            // The comment adapter outlives rebinds, so the bean is looked up
                            // through the workAdapter's current id rather than the bean captured
                            // at creation time.
                            WorksBean shownBean = works.get(holder.workAdapter.getWorkId());
                            if (comment.getParentCommentId() == 0) {
                                // 主评论数量 + 回复数量
                                shownBean.setCommentNum(shownBean.getCommentNum() - comment.getReplyCount() - 1);
                                holder.messageAdapter.notifyDataSetChanged();
                            } else {
                                shownBean.setCommentNum(shownBean.getCommentNum() - 1);
                                holder.messageAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onAddCommentListener(CommentBean comment) {
                            holder.messageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCommentItemClickListener(CommentBean bean, List<CommentBean> subCommentList, boolean isReply) {
                            // A null comment opens the normal comment input by simulating a click
                            // on tvTitle3.
                            if (bean == null) {
                                binding.tvTitle3.performClick();
                            } else {
                                // getAdapterPosition is read at click time, so the position stays
                                // correct after items are removed.
                                showReplyInput(binding, holder.getAdapterPosition(), bean, subCommentList, holder.commentAdapter, isReply);
                            }
                        }
                    });
            // Matches the page size of 5 requested in loadComments.
            commentAdapter.setMaxItemCount(5);
            holder.commentAdapter = commentAdapter;

            if (adapters != null) {
                adapters.add(commentAdapter);
            }
        }

        // Comments are refreshed only for the current page and the page after it; with
        // currentPosition 4, pages 4 and 5 update.
        if (currentPosition == position || currentPosition == position - 1) {
            commentAdapter.setAuthorId(currentBean.getPainter().getUserId());
            commentAdapter.setResourceId(currentBean.getId());
            // isGetCommentsed is set before the request is sent, so each bean is fetched at most
            // once; later binds reuse the stored list.
            if (!currentBean.isGetCommentsed()) {
                loadComments(currentBean, holder.commentAdapter);
            } else {
                holder.commentAdapter.setData(currentBean.getComments());
            }
        }

        //4 GuessLikeTitleAdapter 猜你喜欢标题
        if (guessLikeTitleAdapter == null) {
            guessLikeTitleAdapter = new GuessLikeTitleAdapter(activity, currentBean);
            holder.guessLikeTitleAdapter = guessLikeTitleAdapter;
            if (adapters != null) {
                adapters.add(guessLikeTitleAdapter);
            }
        } else {
            guessLikeTitleAdapter.setWorksBean(currentBean);
            guessLikeTitleAdapter.notifyDataSetChanged();
        }

        //GuessLikeAdapter 猜你喜欢列表
        if (guessLikeAdapter == null) {
            guessLikeAdapter = new GuessLikeAdapter(activity, new com.alibaba.android.vlayout.layout.GridLayoutHelper(2));
            holder.guessLikeAdapter = guessLikeAdapter;
            if (adapters != null) {
                adapters.add(guessLikeAdapter);
            }
        }

        // A non-empty list exists only on the holder's first bind, when all sub-adapters were just
        // created.
        if (adapters != null && adapters.size() > 0) {
            delegateAdapter.setAdapters(adapters);
        }

        //设置刷新控件
        binding.refreshLayout.setEnableOverScrollDrag(true);
        binding.refreshLayout.setEnableOverScrollBounce(true);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        // The flag is cleared before the timer starts, so only one page scrolls; the 300 ms delay
        // gives the inner list time to lay out its items.
        if (scrollPending) {
            // 首次滚动到大图
            scrollPending = false;
            new RxTimer().timer(300L, aLong -> this.scrollToImagesDelayed(currentBean, binding, aLong));
        }
    }

    private void scrollToImagesDelayed(WorksBean bean, ItemWorkDetailsBinding binding, long aLong) {
       scrollToImages(bean, binding.horizontalList);
    }

    /**
     * Creative type 5 with a share user shows the sharing user; otherwise the painter is shown;
     * with neither, these views are left as they were.
     */
    private void bindPainterInfo(ItemWorkDetailsBinding binding, WorksBean bean, int position) {
        PainterBean painterBean = bean.getPainter();
        UserBean userBean = bean.getShareUser();
        if(bean.getCreativeType() == 5 && userBean != null) {
            binding.levelColorText.setText(userBean.getName());
            // set name color
            binding.levelColorText.setGradientColorBean(userBean.getNameColor());
            if(StringUtils2.isEmpty(userBean.getRemark())) {
                binding.tvTitle4.setVisibility(View.GONE);
            } else {
                binding.tvTitle4.setVisibility(View.VISIBLE);
                binding.tvTitle4.setText(userBean.getRemark());
            }
            binding.ivDarkImage1.setOnClickListener(new TrackedClickListener(view -> onAvatarClick(bean, view)));
            GlideImageLoader2.getInstance().loadAvatar(activity, binding.ivDarkImage1, userBean.getFaceUrl());
            if(StringUtils2.isNotEmpty(userBean.getSymbol())) {
                binding.ivDarkImage2.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().loadImage(activity, binding.ivDarkImage2, userBean.getSymbol());
            } else if(painterBean != null && painterBean.isVerified())  {
                binding.ivDarkImage2.setImageResource(R.mipmap.vip3);
                binding.ivDarkImage2.setVisibility(View.VISIBLE);
            } else {
                binding.ivDarkImage2.setVisibility(View.GONE);
            }

        } else if(painterBean != null) {
            binding.levelColorText.setText(painterBean.getName());
            if(painterBean.getUser() != null && painterBean.getUser().getNameColor() != null) {
                binding.levelColorText.setGradientColorBean(painterBean.getUser().getNameColor());
            } else {
                binding.levelColorText.setGradientColorBean(null);
            }
            if(StringUtils2.isEmpty(painterBean.getProfile())) {
                binding.tvTitle4.setVisibility(View.GONE);
            } else {
                binding.tvTitle4.setVisibility(View.VISIBLE);
                binding.tvTitle4.setText(painterBean.getProfile());
            }

            //点击画师头像进入画师主页
            binding.ivDarkImage1.setOnClickListener(new TrackedClickListener(view -> this.onPainterClick(painterBean, view)));
            GlideImageLoader2.getInstance().loadAvatar(activity, binding.ivDarkImage1, painterBean.getCoverImageUrl());

            if (painterBean.getUser() != null && StringUtils2.isNotEmpty(painterBean.getUser().getSymbol())) {
                binding.ivDarkImage2.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().loadImage(activity, binding.ivDarkImage2, painterBean.getUser().getSymbol());
            }else if( painterBean.isVerified()) {
                binding.ivDarkImage2.setImageResource(R.mipmap.vip3);
                binding.ivDarkImage2.setVisibility(View.VISIBLE);
            } else {
                binding.ivDarkImage2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For creative type 5, author type 2 opens the share user's page, otherwise the share user's
     * painter page when its painter id is positive; any other type opens the painter page.
     */
    private static void onAvatarClick(WorksBean bean, View v) {
        if (bean.getCreativeType() == 5) {
            if (bean.getAuthorType() == 2 && bean.getShareUser() != null) {
                UserActivity.Companion.startUserActivity(bean.getShareUser().getId());
            } else if (bean.getShareUser() != null && bean.getShareUser().getPainterId() > 0) {
                UserActivity.Companion.startPainterActivity(bean.getShareUser().getPainterId());
            }
        } else {
            UserActivity.Companion.startPainterActivity(bean.getPainter().getId());
        }
    }

    private void onPainterClick(PainterBean painterBean, View v) {
        openUserPage(painterBean.getId());
    }

    private void setupLikeAnimation(ItemWorkDetailsBinding binding) {
        // Once the animation ends, progress is pinned to 1 so the final frame stays on screen.
        binding.lottieView.addAnimatorListener(new DefaultAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.lottieView.setProgress(1);
            }
        });

        binding.lottieView.setSpeed(1.5f);
    }

    /**
     * A liked work loads unlike.json and an unliked one loads like.json, both at frame 0;
     * onLikeResult loads the opposite file and plays it after a successful toggle.
     */
    public void bindLikeCollect(WorksBean bean, LottieAnimationView lottieView, ImageView ivCollect, TextView tvCollectNum) {
        setCollectCount(tvCollectNum, bean.getCollectNum());

        if (bean.isLike()) {
            lottieView.setAnimation("unlike.json");
        } else {
            lottieView.setAnimation("like.json");
        }
        lottieView.setProgress(0);

        setCollectIcon(ivCollect, bean.isCollect());
    }

    /**
     * Animates only from fully hidden to visible or from fully visible to hidden, over 500 ms; at
     * any partial alpha it returns, so repeated scroll callbacks do not restart a running fade.
     */
    public void animateAlpha(TextView textView, boolean show) {
        ObjectAnimator animator;
        if (show) {
            if (textView.getAlpha() == 0) {
                animator = ObjectAnimator.ofFloat(textView, "alpha", 0, 1);
            } else {
                return;
            }
        } else {
            if (textView.getAlpha() == 1) {
                animator = ObjectAnimator.ofFloat(textView, "alpha", 1, 0);
            } else {
                return;
            }
        }
        animator.setDuration(500);
        animator.start();
    }

    /**
     * When the activity just below the top of the stack is a UserActivity already showing this
     * painter, the current page is finished to go back to it; otherwise a new painter page starts.
     */
    public void openUserPage(long userId) {
        // 上一个页面是这位画师的主页时直接关闭当前页返回
        Stack<Activity> activities = ActivityStackManager.getInstance().getActivityStack();
        if (activities != null
                && activities.size() > 1
                && activities.get(activities.size() - 2) instanceof UserActivity
                && ((UserActivity) activities.get(activities.size() - 2)).showsPainter(userId)) {
            ActivityUtils.finishActivity(activity);
        } else {
            UserActivity.Companion.startPainterActivity(userId);
        }
    }

    /**
     * isReply picks the emoji panel, which is how ivIcon7 opens it, and false picks the keyboard,
     * used by tvTitle3; the reply name is the share user for creative type 5, otherwise the
     * painter.
     */
    private void showCommentInput(ItemWorkDetailsBinding binding, int position, boolean isReply) {
        if (Env.accountVo == null || "0".equals(Env.accountVo.getId())) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (workIds.size() <= position) return;
        // Opening the input marks the comment guide as seen, so later binds hide ivIcon10.
        AppSettings.getInstance().setCommentGuideShown(true);
        binding.ivIcon10.setVisibility(View.GONE);
        binding.emojiInput.setVisibility(View.VISIBLE);
        binding.clSecondary.setVisibility(View.GONE);
        ActivityStackManager.getInstance().onInputStart();

        long id = workIds.get(position);
        if (id == 0) return;

        WorksBean bean = works.get(id);

        if(bean.getCreativeType() == 5 && bean.getShareUser() != null) {
            binding.emojiInput.setReplierName(bean.getShareUser().getName());
        } else {
            binding.emojiInput.setReplierName(bean.getPainter().getName());
        }

        if (isReply) {
            binding.emojiInput.showEmojiPanel();
        } else {
            binding.emojiInput.showKeyboard();
        }

        // The send listener is replaced on each call, so a send goes to the page that opened the
        // input most recently.
        binding.emojiInput.setSendClickListener(new EmojiInputView.EmojiSendListener() {
            @Override
            public void onSend(String message, TextGradientColorBean colorBean, CustomizeEmojiBean customizeEmojiBean) {
                sendEmojiComment(message, position, binding.horizontalList, colorBean, customizeEmojiBean);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_work_details, parent, false);

        return new WorkDetailHolder(view);
    }

    @Override
    public int getItemCount() {
        return workIds.size();
    }

    private ItemClickListener clickListener;

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag is the position stored in bindClickListeners, which holds the value from the
            // most recent bind of that view.
            int position = (int) v.getTag();
            clickListener.click(v, position);
        }
    }

    /**
     * Repeats the position, id and bean checks because the bean may have been removed since the
     * input opened; colour and emoji ids default to 0 when none are chosen.
     */
    public void sendEmojiComment(String message, int position, RecyclerView horizontalList, TextGradientColorBean colorBean, CustomizeEmojiBean customizeEmojiBean) {
        if (workIds.size() <= position) return;
        long id = workIds.get(position);
        if (id == 0) return;
        WorksBean bean = works.get(id);
        if (bean == null) return;

        long colorId = 0;
        if (colorBean != null) {
            colorId = colorBean.getId();
        }
        long customizeEmojiId = 0;
        if (customizeEmojiBean != null) {
            customizeEmojiId = customizeEmojiBean.getId();
        }
        // The security check passes a comment id string to postComment, which aborts when it is
        // blank.
        CommonApi.getInstance().checkCommentSecurity(message, bean.getId(), 1,
                0, colorId, customizeEmojiId,
                mid -> this.postComment(bean, message, colorBean, customizeEmojiBean, horizontalList, mid));
    }

    /**
     * Builds the new comment locally from the returned id instead of reloading the list; the event
     * is posted and the work's count raised only when the user is logged in.
     */
    private void postComment(WorksBean bean, String message, TextGradientColorBean colorBean, CustomizeEmojiBean customizeEmojiBean, RecyclerView horizontalList, String mid) {
        if (StringUtils2.isBlank(mid)) {
            return;
        }

        CommentBean commentBean = new CommentBean();
        commentBean.setId(Long.parseLong(mid));
        commentBean.setResourceId(bean.getId());
        commentBean.setResourceType(1);
        commentBean.setContent(message);
        commentBean.setCommentAt(dateFormat.format(new Date()));
        commentBean.setLikeNum(0);
        if (!Env.noLogin()) {
            commentBean.setUser(Env.accountVo);
            commentBean.setUserId(Env.accountVo.getId());
            commentBean.setCommentColor(colorBean);
            commentBean.setCustomizeEmoticon(customizeEmojiBean);
            if(Env.accountVo.getNameColor() != null) {
                TextGradientColorBean nameColor = Env.accountVo.getNameColor();
                commentBean.getUser().setNameColor(new TextGradientColorBean(nameColor.getId(), nameColor.getColors(), nameColor.getDarkColors()));
            }
            // The new CommentBean itself is the event, so whichever EventBus subscribers take a
            // CommentBean receive the posted comment.
            EventBus.getDefault().post(commentBean);
            ToastUtils.show("评论成功");
            bean.setCommentNum(bean.getCommentNum() + 1);
        }
        scrollToImages(bean, horizontalList);
    }

    /**
     * A comment with id 0 stands for the work itself, so the reply name stays empty and the send
     * goes through as a top-level comment.
     */
    private void showReplyInput(ItemWorkDetailsBinding binding, int position, CommentBean commentBean,
                                List<CommentBean> subCommentList, CommentAdapter commentAdapter, boolean isReply) {
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (workIds.size() <= position) return;
        long id = workIds.get(position);
        if (id == 0) return;
        WorksBean bean = works.get(id);
        ActivityStackManager.getInstance().onInputStart();

        String userName = "";
        if (commentBean.getId() > 0 && commentBean.getUser() != null) {
            userName = commentBean.getUser().getName();
        }

        binding.emojiInput.setVisibility(View.VISIBLE);
        binding.clSecondary.setVisibility(View.GONE);
        binding.emojiInput.setReplierName(userName);
        binding.emojiInput.postDelayed(() -> resetInputView(binding), 300);

        binding.emojiInput.setSendClickListener(new EmojiInputView.EmojiSendListener() {
            @Override
            public void onSend(String message, TextGradientColorBean colorBean, CustomizeEmojiBean customizeEmojiBean) {
                long commentId = 0;
                long workId = 0;
                int sourceType = 0;

                // Id 0 sends workId with source type 1 and comment id 0; otherwise only the
                // comment id is sent, with work id and source type 0.
                if (commentBean.getId() == 0) {
                    workId = bean.getId();
                    sourceType = 1;
                } else {
                    commentId = commentBean.getId();
                }

                long colorId = 0;
                if (colorBean != null) {
                    colorId = colorBean.getId();
                }
                long customizeEmojiId = 0;
                if (customizeEmojiBean != null) {
                    customizeEmojiId = customizeEmojiBean.getId();
                }

                CommonApi.getInstance().checkCommentSecurity(message, workId, sourceType, commentId, colorId, customizeEmojiId,
                        mid -> replyComment(message, bean, colorBean, customizeEmojiBean, isReply, commentBean, subCommentList, commentAdapter, mid));
            }

            private void replyComment(String message, WorksBean bean, TextGradientColorBean colorBean, CustomizeEmojiBean customizeEmojiBean,
                                      boolean isReply, CommentBean commentBean, List<CommentBean> subCommentList,
                                      CommentAdapter commentAdapter, String mid) {
                if (com.blankj.utilcode.util.StringUtils.isEmpty(mid)) {
                    return;
                }
                CommentBean reply = new CommentBean();
                reply.setId(Long.parseLong(mid));
                reply.setContent(message);
                reply.setResourceId(bean.getId());
                reply.setResourceType(1);
                reply.setCommentAt(dateFormat.format(new Date()));
                reply.setUser(Env.accountVo);
                reply.setCommentColor(colorBean);
                reply.setCustomizeEmoticon(customizeEmojiBean);
                if(Env.accountVo.getNameColor() != null) {
                    TextGradientColorBean nameColor = Env.accountVo.getNameColor();
                    reply.getUser().setNameColor(new TextGradientColorBean(nameColor.getId(), nameColor.getColors(), nameColor.getDarkColors()));
                }
                // Both branches insert the reply at index 0 and raise the parent's reply count;
                // isReply adds it to the list passed in by the comment adapter, otherwise to the
                // parent's own subComments, which is created if missing.
                if (isReply) {
                    reply.setParentCommentId(commentBean.getId());
                    // replyToUser is filled only when the parent was written by someone other than
                    // the current user.
                    if (commentBean.getUser().getId() != reply.getUser().getId()) {
                        reply.setReplyToUser(commentBean.getUser());
                    }
                    commentBean.setReplyCount(commentBean.getReplyCount() + 1);
                    subCommentList.add(0, reply);
                } else {
                    ArrayList<CommentBean> list = commentBean.getSubComments();
                    if (list == null) {
                        list = new ArrayList<>();
                        commentBean.setSubComments(list);
                    }
                    reply.setParentCommentId(commentBean.getId());
                    commentBean.setReplyCount(commentBean.getReplyCount() + 1);
                    list.add(0, reply);
                }
                // The work's total rises by one for every reply, matching the subtraction made
                // when a reply is deleted.
                bean.setCommentNum(bean.getCommentNum() + 1);
                commentAdapter.notifyDataSetChanged();
                ToastUtils.show("评论成功");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private static void resetInputView(ItemWorkDetailsBinding binding) {
        binding.emojiInput.showKeyboard();
        binding.emojiInput.showKeyboard();
    }

    /**
     * Deduplicates by id, shows the skeleton, and on success stores the bean and rebinds the given
     * position; the position is captured now and is not re-resolved when the response arrives.
     */
    public void loadWork(long id, int position) {
        if (loadingWorkIds.contains(id)) {
            return;
        }

        loadingWorkIds.add(id);

        // 开启加载动画
        if (activity instanceof BaseActivity) {
            activity.showSkeleton();
        }

        CommonApi.getInstance().getWorkDetail(id, new Callback2() {
            @Override
            public void onSuccess(Object object) {
                onWorkLoaded((WorksBean) object);
            }

            public void onWorkLoaded(WorksBean bean) {
                loadingWorkIds.remove(id);
                // When a bean is already stored for this id, only its image list is replaced and
                // its other fields are kept; otherwise the response is stored under its own id.
                WorksBean worksBean = works.get(id);
                if (worksBean == null) {
                    works.put(bean.getId(), bean);
                } else {
                    worksBean.getImages().clear();
                    worksBean.getImages().addAll(bean.getImages());
                }

                // 有进阶内容且需要时，打开进阶内容面板
                if(bean.getAdvanceContentCount() > 0 && unlockOnLoad) {
                    EventBus.getDefault().post(new SwitchState());
                }
                unlockOnLoad = false;

                if(activity instanceof WorkDetailActivity) {
                    WorkDetailActivity workDetailActivity = ((WorkDetailActivity) activity);
                    // A comment id set on the host activity for this same work opens
                    // CommentDetailActivity once, then is zeroed so later loads skip it.
                    if(workDetailActivity.commentId > 0 && workDetailActivity.workId == bean.getId()) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("id", workDetailActivity.commentId);
                        bundle.putLong("resourceType", 1L);
                        ActivityUtils.startActivity(bundle, CommentDetailActivity.class);
                        workDetailActivity.commentId = 0;
                    }
                }
                notifyItemChanged(position);
                // 父Activity为BaseActivity，隐藏loading动画
                if (activity instanceof BaseActivity) {
                    // The skeleton hides 200 ms after the rebind is requested.
                    new RxTimer().timer(200, (x) -> hideLoading(x));
                }
            }

            // 隐藏loading动画
            private void hideLoading(long aLong) {
                activity.hideSkeleton();
            }

            @Override
            public void onFailure(String message) {
                loadingWorkIds.remove(Long.valueOf(id));

                if (activity instanceof BaseActivity) {
                    activity.hideSkeleton();
                }

                // Removal needs removeOnFailure and a position before the last: with 5 ids,
                // position 3 is removed but position 4 stays.
                if (removeOnFailure && workIds.size() - 1 > position) {
                    workIds.remove(Long.valueOf(id));
                    notifyItemRemoved(position);
                }
                LogUtils.log("onFail=" + message + "," + id);
            }
        });
    }

    /**
     * 作品相似推荐瀑布流
     */
    private void loadMayLike(WorksBean currentBean, GuessLikeAdapter guessLikeAdapter) {
        long id = currentBean.getId();
        if (loadingMayLikeIds.contains(id)) {
            return;
        }
        if (currentBean.isGetMayLikesed()) {
            return;
        }
        currentBean.setGetMayLikesed(true);

        loadingMayLikeIds.add(id);

        CommonApi.getInstance().getMayLikes(id, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                onMayLikeLoaded((String) o);
            }

            public void onMayLikeLoaded(String object) {
                loadingMayLikeIds.remove(id);
                GuessLikeBean guessLikeBean = JsonUtils.fromJson(object, GuessLikeBean.class);
                // The bean is re-read from works and its own mayLikes list is filled, so the data
                // stays with the work and not with the holder.
                WorksBean work = works.get(id);
                if (work == null) {
                    return;
                }

                List<GuessLikeBean.ItemsBean> mayLikes = work.getMayLikes();

                // When the JSON cannot be parsed, the existing list is left as it is and still
                // handed to the adapter.
                if (guessLikeBean != null) {
                    mayLikes.clear();
                    mayLikes.addAll(guessLikeBean.getItems());

                    insertAdItem(mayLikes);
                }
                guessLikeAdapter.setItems(mayLikes);
            }

            @Override
            public void onFailure(String message) {
                // A failure shows an empty grid but leaves isGetMayLikesed set, so this work is
                // not requested again.
                guessLikeAdapter.setItems(new ArrayList<GuessLikeBean.ItemsBean>());
                loadingMayLikeIds.remove(id);
            }
        });
    }

    /**
     * Info-flow mode 1 takes an ad from the ADManage pool and mode 2 takes the activity's Jg ad;
     * if the chosen source has none, nothing is inserted.
     */
    private void insertAdItem(List<GuessLikeBean.ItemsBean> mayLikes) {
        GuessLikeBean.ItemsBean itemsBean = new GuessLikeBean.ItemsBean();
        if (!Env.isCloseAD()) {
            if (Env.configBean != null) {
                if (Env.configBean.getAdsConfigAndroid().getAdsInfoFlow() == 1) {
                    ADBean bean = ADManage.INSTANCE.getADAndRemove();
                    if (bean == null) {
                        return;
                    }
                    itemsBean.setAdBean(bean);
                } else if (Env.configBean.getAdsConfigAndroid().getAdsInfoFlow() == 2) {
                    ADJgNativeAdInfo adJgInfo = activity.getJgAD();
                    if (adJgInfo == null) {
                        return;
                    }
                    itemsBean.setJgAdBean(adJgInfo);
                }
                // More than 10 items puts the ad at index 10, the 11th slot, so 20 items get it at
                // 11th place; 7 items get it appended as the 8th.
                if (mayLikes.size() > 10) {
                    // 第11条显示广告
                    mayLikes.add(10, itemsBean);
                } else {
                    mayLikes.add(itemsBean);
                }
            }
        }
    }

    //收藏动作
    private void toggleCollect(long id, boolean isCollect, ImageView ivCollect, TextView tvCollectNum) {
        CommonApi.getInstance().collect(id, isCollect, 1,
                object -> this.onCollectResult(id, isCollect, tvCollectNum, ivCollect, object));
    }

    private void onCollectResult(long id, boolean isCollect, TextView tvCollectNum, ImageView ivCollect, JSONObject js) {
        WorksBean bean = works.get(id);
        if (bean == null) {
            return;
        }

        bean.setCollect(isCollect);

        if (isCollect) {
            ToastUtils.show("收藏成功，长按可收藏到其他收藏夹");
            bean.setCollectNum(bean.getCollectNum() + 1);
        } else {
            // Un-collecting never takes the count below 0.
            bean.setCollectNum(bean.getCollectNum() > 0 ? bean.getCollectNum() - 1 : 0);
        }

        setCollectCount(tvCollectNum, bean.getCollectNum());
        setCollectIcon(ivCollect, isCollect);

        // DurationState carries the work id; FolderUpdate with FLUSH_WORK is posted after every
        // successful collect or un-collect.
        EventBus.getDefault().post(new DurationState(id));
        EventBus.getDefault().post(new FolderUpdate(null, FolderUpdate.FLUSH_WORK));
    }

    private void setCollectIcon(ImageView ivCollect, boolean isCollect) {
        ivCollect.setImageResource(isCollect ? R.mipmap.icon_detail_collect_h : R.mipmap.icon_detail_collect_n);
    }

    //点赞动作
    private void toggleLike(long id, boolean isLike, LottieAnimationView lottieView) {
        CommonApi.getInstance().like(id, isLike,
                result -> this.onLikeResult(id, isLike, lottieView, result));
    }

    private void onLikeResult(long id, boolean isLike, LottieAnimationView lottieView, Boolean result) {
        WorksBean bean = works.get(id);
        if (bean == null) {
            return;
        }

        // The like flag follows the request whatever the result; count and animation change only
        // when the result is true, and the count never drops below 0.
        bean.setLike(isLike);

        if (isLike) {
            if (result) {
                bean.setLikeNum(bean.getLikeNum() + 1);
                lottieView.setAnimation("like.json");
                lottieView.playAnimation();
            }
        } else {
            if (result) {
                bean.setLikeNum(bean.getLikeNum() > 0 ? bean.getLikeNum() - 1 : 0);
                lottieView.setAnimation("unlike.json");
                lottieView.playAnimation();
            }
        }

        EventBus.getDefault().post(new DurationState(id));
    }

    /**
     * Works without a cover image are not shared, because the share map needs its path and size.
     */
    public void shareWork(WorksBean bean) {
        ImagesBean image = bean.getCoverImage();
        if (image == null) {
            return;
        }

        shareWithLink(bean);
    }

    private void shareWithLink(WorksBean work) {
        // Requests the share link, then fills the ShareHelper map with the title, a description
        // naming the painter and title, the cover path and size, and the link.
        CommonApi.getInstance().getShareLink(work.getId(), 1, new Callback2() {
            @Override
            public void onSuccess(Object object) {
                onShareLinkLoaded((JSONObject) object);
            }

            public void onShareLinkLoaded(JSONObject js) {
                ImagesBean image = work.getCoverImage();

                Map<Integer, Object> map = new HashMap<>();
                map.put(ShareHelper.KEY_KIND, ShareHelper.KIND_LINK);
                map.put(ShareHelper.KEY_TITLE, work.getTitle());
                map.put(ShareHelper.KEY_DESC, "分享来自@绘友社 画师【" + work.getPainter().getName() + "】的作品【" + work.getTitle() + "】" + "\n查看作品大图");
                map.put(ShareHelper.KEY_IMAGE, image.getPath());
                map.put(ShareHelper.KEY_WIDTH, image.getWidth());
                map.put(ShareHelper.KEY_HEIGHT, image.getHeight());

                try {
                    // If the response has no "link" key, the share still goes ahead without a link
                    // entry.
                    map.put(ShareHelper.KEY_LINK, js.get("link"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                map.put(ShareHelper.KEY_SHOW_FLUSH, false);
                map.put(ShareHelper.KEY_OBJECT_ID, work.getId());
                map.put(ShareHelper.KEY_OBJECT_TYPE, 1);

                new ShareHelper(map).share();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showError("获取分享链接失败");
            }
        });
    }

    /**
     * EventBus delivers WorksBean updates posted elsewhere; the like, collect and donate fields
     * are copied onto the stored bean, and only the first page showing that id is rebound.
     */
    @Subscribe
    public void updateFollow(WorksBean bean) {
        for (int i = 0; i < workIds.size(); i++) {
            if (workIds.get(i) == bean.getId()) {
                WorksBean currentBean = works.get(bean.getId());
                if (currentBean == null) {
                    // A work without stored details is skipped, because loadWork brings the latest
                    // state anyway.
                    break; // 详情还未取到：取到时已是最新
                }
                currentBean.setCollectNum(bean.getCollectNum());
                currentBean.setCollect(bean.isCollect());
                currentBean.setLike(bean.isLike());
                currentBean.setLikeNum(bean.getLikeNum());
                currentBean.setCanDonate(bean.isCanDonate());
                notifyItemChanged(i);
                EventBus.getDefault().post(new DurationState(bean.getId()));
                break;
            }
        }
    }

    /**
     * Requests page 1 with 5 items, using 1 as the source-type argument; the bean is flagged first
     * so later binds reuse its comments.
     */
    private void loadComments(WorksBean bean, CommentAdapter commentAdapter) {
        bean.setGetCommentsed(true);
        CommonApi.getInstance().getComments(1, bean.getId(), 1, 5,
                object -> this.onCommentsLoaded(bean, commentAdapter, object));
    }

    /**
     * The comments are always stored on the bean, but the adapter is refreshed only when the bean
     * is still the current page's work, so a late response cannot overwrite another page.
     */
    private void onCommentsLoaded(WorksBean bean, CommentAdapter commentAdapter, JSONObject js) {
        String datas = js.optString("datas");
        if (StringUtils2.isBlank(datas)) {
            return;
        }
        List<CommentBean> items = JsonUtils.fromJsonList(datas, CommentBean.class);

        WorksBean workBean = works.get(workIds.get(currentPosition));

        if (bean.getComments().size() > 0) {
            bean.getComments().clear();
        }
        bean.getComments().addAll(items);
        if (workBean != null && workBean.getId() == bean.getId()) {
            commentAdapter.setData(bean.getComments());
        }
    }

    /**
     * Consumed by the next bindDetailAdapters call, which scrolls that page's list to its images
     * after 300 ms.
     */
    public void setScrollPending(boolean scrollPending) {
        this.scrollPending = scrollPending;
    }

    /**
     * Text shown in tvText3 on pages whose work has advance content, applied on the next bind.
     */
    public void setAdvanceTips(String tips) {
        this.advanceTips = tips;
    }

    /**
     * The report window gets the work id, 1 as its type argument and the painter's user id, and is
     * shown dimmed at the bottom.
     */
    private void showReportWindow(WorksBean bean, View rootView) {
        InformWindow informWindow = new InformWindow(activity,
                new InformWindow.InformListener() {},
                bean.getId(),
                1,
                bean.getPainter().getUserId());
        informWindow.setDimBehind(true);
        informWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Zero or negative counts hide the label; other values are formatted by NumStringUtil.
     */
    private void setCommentCount(TextView tvTitle2, int commentNum) {
        if (commentNum > 0) {
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle2.setText(NumStringUtil.INSTANCE.getNumString(commentNum));
        } else {
            tvTitle2.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setCommentCount, applied to the collect count.
     */
    private void setCollectCount(TextView tvTitle1, int collectNum) {
        if (collectNum > 0) {
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle1.setText(NumStringUtil.INSTANCE.getNumString(collectNum));
        } else {
            tvTitle1.setVisibility(View.GONE);
        }
    }

    /**
     * Read in loadWork's success callback: the next load of a work with advance content posts
     * SwitchState, and the flag is then reset.
     */
    public void setUnlockOnLoad(boolean unlock) {
        unlockOnLoad = unlock;
    }

    /**
     * Should be updated as the visible page changes, since comment loading and onCommentsLoaded
     * compare pages against this value.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }
}
