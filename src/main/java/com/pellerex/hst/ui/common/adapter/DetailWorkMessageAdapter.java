/*
 * Renders the single information block under a work on the detail screen. It shows the title, a
 * collapsible description, an author or sharer card with follow, message and claim actions,
 * counters, tags, a recommended-works row, a home banner, market-goods and locked-content prompts,
 * donation and AI-creation entries, and two ad slots. The adapter always reports one item, and
 * setWorks, setAdVisible and the DurationState subscriber all redraw it through
 * notifyItemChanged(0), so onBindViewHolder reads the current works field each time. The
 * third-party banner is built per holder in onCreateViewHolder, then hidden or released on bind
 * according to adVisible and the work's content counts. Banner and painter impressions are checked
 * at bind time when this page is current, and again whenever the outer list stops scrolling;
 * per-work flags keep each one to a single report.
 */
package com.pellerex.hst.ui.common.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.jgssp.ad.ADJgBannerAd;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.ads.AdConfig;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ItemUserWorkBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.manage.ADBannerManage;
import com.pellerex.hst.manage.bean.ADBean;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.CommonWorkActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.event.DurationState;
import com.pellerex.hst.ui.common.event.SwitchState;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.pellerex.hst.ui.common.window.AIWorkInfoDetailWindow;
import com.pellerex.hst.ui.common.window.CloseAdHintDialog;
import com.pellerex.hst.ui.module.donate.DonateDialog;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.module.home.fragment.RecommendFragment;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import com.pellerex.hst.ui.window.InformWindow;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.ImpressionComputor;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.NumStringUtil;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A vlayout delegate adapter with a fixed count of one, so its only item index is 0 and every
 * public setter redraws that index.
 */
public class DetailWorkMessageAdapter extends DelegateAdapter.Adapter {
    /**
     * Several paths cast this to Activity or WorkDetailActivity (ad creation, follow clicks,
     * impression reporting), so in practice it must be the hosting activity.
     */
    private Context context;
    private LayoutHelper layoutHelper;
    private WorksBean works;
    /**
     * Outer list that hosts this block; it is used as the viewport for impression visibility
     * checks and as the source of scroll-idle events.
     */
    private RecyclerView recyclerView;
    /**
     * Page index of this work inside the hosting activity, compared with
     * WorkDetailActivity.getCurrentPos(); the onBindViewHolder parameter of the same name shadows
     * it inside that method.
     */
    private int position;

    /**
     * Told when the user closes the third-party banner, after adVisible has already been set to
     * false.
     */
    private OnAdCloseListener listener;

    /**
     * Screen width read once at construction and forced onto constraintLayout12 on every bind.
     */
    private int width;
    /**
     * Banner ad last created in onCreateViewHolder; the same object is also stored on frameLayout2
     * under tag R.id.ad so the container can find its ad later.
     */
    private ADJgBannerAd bannerAd;
    /**
     * Raw screen coordinates of the last ACTION_DOWN on the ad container, forwarded to the ad
     * click report.
     */
    private float downX = 0, downY = 0;
    /**
     * Raw coordinates of the latest down, move or up event; after a tap with no movement they
     * equal downX and downY.
     */
    private float touchX = 0, touchY = 0;
    /**
     * Once false, the next bind releases the banner and keeps its container hidden; it is set by
     * the caller or by the ad's close callback.
     */
    private boolean adVisible = true;

    /**
     * Registers this adapter with EventBus so DurationState posts can redraw it, and ties
     * unregistration to the activity's destroy event when the context is a WorkDetailActivity.
     */
    public DetailWorkMessageAdapter(Context context, LayoutHelper layoutHelper, WorksBean works, RecyclerView recyclerView, int position, boolean adVisible, OnAdCloseListener listener) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.works = works;
        this.recyclerView = recyclerView;
        this.position = position;
        this.listener = listener;
        this.adVisible = adVisible;
        width = ScreenUtils.getScreenWidth(context);

        // EventBus refuses to register the same subscriber twice, so the check keeps repeated
        // construction paths from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only a WorkDetailActivity gets the lifecycle observer; for any other context,
        // unregistering depends on onDetachedFromRecyclerView alone.
        if (this.context instanceof WorkDetailActivity) {
            ((WorkDetailActivity) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleChanged(source, event));
        }
    }

    /**
     * Reacts only to ON_DESTROY and drops the EventBus registration so the destroyed screen no
     * longer receives posts; every other lifecycle event is ignored.
     */
    private void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Called for every DurationState post; it redraws only when the event names this adapter's
     * work id, and does nothing while works is null.
     */
    @Subscribe
    public void updateFollow(DurationState state) {
        if (works != null && works.getId() == state.getWorkId()) {
            notifyItemChanged(0);
        }
    }

    /**
     * Replaces the bound work and redraws index 0; passing null makes the next bind return early,
     * leaving the views as they were.
     */
    public void setWorks(WorksBean works) {
        this.works = works;
        notifyItemChanged(0);
    }

    /**
     * Changes ad visibility and redraws; with false, the following bind also releases any existing
     * banner.
     */
    public void setAdVisible(boolean visiable) {
        this.adVisible = visiable;
        notifyItemChanged(0);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, even while works is null; the bind then just returns early.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML root's layout params are not applied; only the
        // width of constraintLayout12 is set by code later.
        View root = LayoutInflater.from(context).inflate(R.layout.item_user_work, null);
        Holder holder = new Holder(root);
        ItemUserWorkBinding binding = holder.binding;
        // The third-party banner is created only when ads are not globally closed, the context is
        // an Activity (the ad constructor needs one), the config is loaded and its banner mode
        // equals 2; in every other case the container is hidden.
        if (!Env.isCloseAD() && context instanceof Activity && Env.configBean != null && Env.configBean.getAdsConfigAndroid().getAdsBanner() == 2) {
            // Any banner already stored on this container is released before a new one is made, so
            // a container never holds two live ads.
            if (binding.frameLayout2.getTag(R.id.ad) != null) {
                bannerAd = (ADJgBannerAd) binding.frameLayout2.getTag(R.id.ad);
                if (bannerAd != null) {
                    bannerAd.release();
                    bannerAd = null;
                }
            }
            // The container has to be visible before the ad loads into it; the failure and close
            // callbacks hide it again.
            binding.frameLayout2.setVisibility(View.VISIBLE); // 需要显示容器
            bannerAd = new ADJgBannerAd((Activity) context, binding.frameLayout2);
            // Refresh interval and scene id come from AdConfig and are applied before loadAd.
            bannerAd.setAutoRefreshInterval(AdConfig.bannerRefreshIntervalSeconds);
            bannerAd.setSceneId(AdConfig.sceneId);
            bannerAd.loadAd("YOUR_BANNER_AD_ID");
            bannerAd.setListener(new ADJgBannerAdListener() {
                @Override
                public void onAdReceive(ADJgAdInfo mAdInfo) {  // 广告数据准备完毕，获取到广告数据
                }

                @Override
                public void onAdFailed(ADJgError error) {
                    // Hiding the container on failure keeps an empty ad slot from taking space in
                    // the layout.
                    binding.frameLayout2.setVisibility(View.GONE);
                }

                @Override
                public void onAdExpose(ADJgAdInfo mAdInfo) {

                }


                @Override
                public void onAdClose(ADJgAdInfo mAdInfo) {   // 广告关闭
                    // Closing the ad shows a hint dialog, hides the slot and sets adVisible to
                    // false, so later binds release the banner instead of showing it again; the
                    // listener is told last.
                    new CloseAdHintDialog(context).show();
                    binding.frameLayout2.setVisibility(View.GONE);
                    adVisible = false;
                    if (listener != null) {
                        listener.onClose();
                    }
                }

                @Override
                public void onAdClick(ADJgAdInfo mAdInfo) {  // 广告点击

                }

            });
            // Storing the ad on the container lets a later onCreateViewHolder that finds this tag
            // release the old ad first.
            binding.frameLayout2.setTag(R.id.ad, bannerAd);
        } else {
            // When ads are off or unavailable, the slot is collapsed so the bind logic never shows
            // an empty container.
            binding.frameLayout2.setVisibility(View.GONE);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only builds Holder instances, so the
        // cast matches.
        Holder holder1 = (Holder) holder;
        // Without a work nothing is bound, and the views keep whatever state they already had.
        if (works == null) {
            return;
        }
        ItemUserWorkBinding binding = holder1.binding;
        //广告数据
        if (works.getAdBean() != null) {
            // A work-attached ADBean is shown as a native card in constraintLayout5 with title,
            // text and the first image.
            ADBean adBean = works.getAdBean();
            binding.constraintLayout5.setVisibility(View.VISIBLE);
            binding.textView3.setText(adBean.getTitle());
            binding.textView1.setText(adBean.getText());
            int screenW = CommonUtils.getScreenWidth(context);
            int screenH = CommonUtils.getScreenHeight(context);
            Rect lScreenRect = new Rect(0, 0, screenW, screenH);
            int[] location = new int[2];
            binding.constraintLayout5.getLocationInWindow(location);
            // getLocalVisibleRect returns true when any part of the card is on screen; the event
            // is pushed only when that holds and the ADBean does not already report isPushEvent,
            // so a card bound off-screen is not counted.
            if (binding.constraintLayout5.getLocalVisibleRect(lScreenRect) && !adBean.isPushEvent()) {
                // 当item  加载到屏幕上且未上报过
                // 广告上报
                ADBannerManage.INSTANCE.pushEvent(context, adBean, 0, 0, 0, 0, 0, 0, 0);
            }
            // Only the first image is used, and an empty list leaves the image view unchanged.
            if (!adBean.getImgs().isEmpty()) {
                GlideImageLoader2.getInstance().load2(context, binding.darkModeImage4, adBean.getImgs().get(0));
            }
            // The touch listener only records coordinates and returns false, so taps still reach
            // the views below; onAdClick2 later reads these coordinates.
            binding.frameLayout2.setOnTouchListener((view, motionEvent) -> onTouch(view, motionEvent));
            KotlinUtil.Companion.setClickListener(binding.constraintLayout5, view -> onAdClick2(adBean, binding, view));
        } else {
            binding.constraintLayout5.setVisibility(View.GONE);
        }
        // Impressions are reported immediately only when this adapter's page is the one currently
        // shown; other pages wait for the scroll-idle listener below.
        if (context instanceof WorkDetailActivity) {
            if (((WorkDetailActivity) context).getCurrentPos() == this.position) {
                reportImpressions(holder1.binding.darkModeImage3, holder1.binding.constraintLayout8);
            }
        }
        // The third-party banner is hidden when ads are switched off or when the work has advanced
        // content or market goods, since those prompts use the area; only the adVisible case
        // releases the ad. Example: adVisible true and marketGoodsCount 3 hides the slot but keeps
        // bannerAd for later.
        if (!adVisible || works.getAdvanceContentCount() > 0 || works.getMarketGoodsCount() > 0) {
            if (!adVisible && bannerAd != null) {
                bannerAd.release();
                bannerAd = null;
            }
            binding.frameLayout2.setVisibility(View.GONE);
        } else {
            //慧视广告数据
            if (bannerAd != null) {
                binding.frameLayout2.setVisibility(View.VISIBLE);
            }
        }
        // When the outer list settles, visibility is checked again, so impressions missed at bind
        // time are reported once the views scroll into view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportImpressions(holder1.binding.darkModeImage3, holder1.binding.constraintLayout8);
                }
            }
        });
        // Reset to visible before the author branches below, because a reused holder may still
        // have them hidden from an earlier work.
        binding.constraintLayout13.setVisibility(View.VISIBLE);
        binding.view9.setVisibility(View.VISIBLE);
        // The cast assumes constraintLayout12 sits in a LinearLayout; its width is pinned to the
        // screen width.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.constraintLayout12.getLayoutParams();
        lp.width = width;
        binding.constraintLayout12.setLayoutParams(lp);
        String title = works.getTitle();
        // Blank titles collapse the view instead of showing an empty line.
        if (!StringUtils2.isBlank(title)) {
            binding.textView25.setText(title);
            binding.textView25.setVisibility(VISIBLE);
        } else {
            binding.textView25.setVisibility(GONE);
        }
        String description = works.getDescription();
        if (!StringUtils2.isBlank(description)) {
            description = works.getDescription();
            // Descriptions longer than 200 characters get a clickable toggle word at the end.
            // Example: a 250-character text while collapsed shows characters 0 to 199 plus
            // "...\t\t展开", and the span covers only the last two characters, the toggle word.
            if (works.getDescription().length() > 200) {
                String text2;
                if (!works.isShowAllDescription()) {
                    text2 = works.getDescription().substring(0, 200) + "...\t\t展开";
                } else {
                    // Expanded form is the full text plus "\t\t收起", again with the span on the
                    // last two characters, so the same toggle collapses it.
                    text2 = works.getDescription() + "\t\t收起";
                }
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.color_358EF6));
                        ds.setUnderlineText(false);
                        ds.setColorFilter(null);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // The flag is stored on the work itself, so the expanded state survives
                        // rebinds; position is the bind parameter captured here, not the
                        // page-index field.
                        works.setShowAllDescription(!works.isShowAllDescription());
                        notifyItemChanged(position);
                    }
                };
                SpannableString stringSpan = new SpannableString(text2);
                stringSpan.setSpan(clickableSpan, stringSpan.length() - 2, stringSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.textView11.setText(stringSpan);
                // ClickableSpan clicks only fire when the TextView has a link movement method.
                binding.textView11.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                binding.textView11.setText(description);
                // The movement method is cleared so a reused view that showed a long description
                // no longer handles link touches.
                binding.textView11.setMovementMethod(null);
            }
            binding.textView11.setVisibility(VISIBLE);
        } else {
            binding.textView11.setVisibility(GONE);
        }
        UserBean shareUser = works.getShareUser();
        // && binds tighter than ||, so the strip hides when creativeType is 5, or when a painter
        // exists with userId above 0. Example: creativeType 2 with painter userId 15 hides it;
        // creativeType 2 with painter userId 0 falls through to the branches below.
        if (works.getCreativeType() == 5 || works.getPainter() != null && works.getPainter().getUserId() > 0) {
            binding.constraintLayout13.setVisibility(View.GONE);
        }  else if (works.getPainter() != null && works.getPainter().getSourceType() == -1 && shareUser != null) {
            binding.constraintLayout13.setVisibility(View.VISIBLE);
            binding.constraintLayout9.setVisibility(View.GONE);
            binding.constraintLayout10.setVisibility(View.VISIBLE);
            binding.constraintLayout10.setBackground(ContextCompat.getDrawable(context, R.drawable.app_ffdb26_4));
            binding.roundImage.setLeftBottomRadius(DensityUtils.dp2px(context, 4));
            String name = shareUser.getName();
            // Names longer than 9 characters are cut to 9 plus "...". Example: an 11-character
            // name becomes 12 characters, and the span below covers indices 4 to 16.
            if (name.length() > 9) {
                name = name.substring(0, 9) + "...";
            }
            String text = "此作品由" + name + "转载分享至画境";
            SpannableString stringSpan = new SpannableString(text);
            // Anonymous classes and lambdas may only capture effectively final locals, and name is
            // reassigned above, hence the copy.
            String finalName = name;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color2_333333));
                    ds.setUnderlineText(false);
                    ds.setColorFilter(null);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // The name span just forwards to the avatar click, so name and avatar open the
                    // same page.
                    binding.imageView2.performClick();
                }
            };
            // Start index 4 skips the four-character prefix "此作品由", and the end covers the
            // possibly truncated name including its ellipsis.
            stringSpan.setSpan(clickableSpan, 4, 4 + finalName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textView23.setText(stringSpan);
            binding.textView23.setMovementMethod(LinkMovementMethod.getInstance());
            GlideImageLoader2.getInstance().loadCircleAvatar(context, binding.imageView2, shareUser.getFaceUrl());
            binding.imageView2.setOnClickListener(new TrackedClickListener(view -> openUser(shareUser, view)));

        } else if (shareUser == null) {
            binding.roundImage.setLeftBottomRadius(0);
            binding.constraintLayout9.setVisibility(View.VISIBLE);
            binding.constraintLayout10.setVisibility(View.GONE);
        } else {
            binding.roundImage.setLeftBottomRadius(0);
            String name = shareUser.getName();
            if (name.length() > 9) {
                name = name.substring(0, 9) + "...";
            }

            String text = "此作品由" + name + "转载分享至画境";
            SpannableString stringSpan = new SpannableString(text);
            String finalName = name;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color2_333333));
                    ds.setUnderlineText(false);
                    ds.setColorFilter(null);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    binding.imageView2.performClick();
                }
            };
            stringSpan.setSpan(clickableSpan, 4, 4 + finalName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textView23.setText(stringSpan);
            binding.textView23.setMovementMethod(LinkMovementMethod.getInstance());
            binding.constraintLayout10.setBackground(ContextCompat.getDrawable(context, R.drawable.lr_4_ffdb26));
            GlideImageLoader2.getInstance().loadCircleAvatar(context, binding.imageView2, shareUser.getFaceUrl());
            // openUserPage uses the same rule as openUser: the painter page when the sharer has a
            // painter with id above 0, otherwise the user page.
            binding.imageView2.setOnClickListener(new TrackedClickListener(view -> openUserPage(shareUser, view)));
            binding.constraintLayout9.setVisibility(View.VISIBLE);
            binding.constraintLayout10.setVisibility(View.VISIBLE);
            binding.constraintLayout13.setVisibility(View.VISIBLE);
        }

        PainterBean painterBean = works.getPainter();
        UserBean userBean = works.getShareUser();
        // For creativeType 5 with a sharer, the author card describes the sharer; otherwise it
        // describes the painter, and with neither, the card's text and listeners are left as they
        // were.
        if (works.getCreativeType() == 5 && works.getShareUser() != null) {
            binding.levelColorText.setText(userBean.getName());
            binding.levelColorText.setGradientColorBean(userBean.getNameColor());
            binding.textView14.setText("粉丝 " + userBean.getFansNum());
            // For creativeType 5, openPainterPage ignores painterBean and picks a page from the
            // sharer's author type or painter id.
            binding.darkModeImage2.setOnClickListener(new TrackedClickListener(view -> openPainterPage(painterBean, view)));
            GlideImageLoader2.getInstance().loadCircleAvatar(context, binding.darkModeImage2, works.getShareUser().getFaceUrl());
            // On the viewer's own shared work, both follow and message buttons are hidden.
            if (Env.accountVo != null && works.getShareUser() != null && Env.accountVo.getId() == works.getShareUser().getId()) {
                binding.followLayout.setVisibility(View.GONE);
                binding.frameLayout3.setVisibility(View.GONE);
            } else {
                binding.followLayout.setVisibility(View.VISIBLE);
                binding.frameLayout3.setVisibility(View.VISIBLE);
            }
            binding.followLayout.setOnClickListener(new TrackedClickListener(view -> onFollowUserClick(userBean, view)));
            binding.frameLayout3.setOnClickListener(new TrackedClickListener(view -> onMessageUserClick(userBean, view)));
            // A symbol image takes precedence; without one, a verified painter shows the vip3
            // badge, and otherwise the badge is hidden.
            if (StringUtils2.isNotEmpty(userBean.getSymbol())) {
                binding.darkModeImage1.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().loadOriginalSize(context, binding.darkModeImage1, userBean.getSymbol());
            } else {
                if (painterBean != null && painterBean.isVerified()) {
                    binding.darkModeImage1.setImageResource(R.mipmap.vip3);
                    binding.darkModeImage1.setVisibility(View.VISIBLE);
                } else {
                    binding.darkModeImage1.setVisibility(View.GONE);
                }
            }
        } else {
            if (painterBean != null) {
                binding.levelColorText.setText(painterBean.getName());
                if (painterBean.getUser() != null && painterBean.getUser().getNameColor() != null) {
                    // A null gradient clears any color left by the previous binding of this view.
                    binding.levelColorText.setGradientColorBean(painterBean.getUser().getNameColor());
                } else {
                    binding.levelColorText.setGradientColorBean(null);
                }
                binding.textView14.setText("粉丝 " + painterBean.getFansNum());
                binding.darkModeImage2.setOnClickListener(new TrackedClickListener(view -> openPainterOrShare(painterBean, view)));
                GlideImageLoader2.getInstance().loadCircleAvatar(context, binding.darkModeImage2, painterBean.getCoverImageUrl());
                // With painter sourceType -1 the follow button is always hidden; otherwise it is
                // hidden only when the viewer is the painter's user or the sharer.
                if (painterBean.getSourceType() != -1) {
                    if (Env.accountVo == null || Env.accountVo.getId() != painterBean.getUserId()) {
                        if (Env.accountVo != null && works.getShareUser() != null && Env.accountVo.getId() == works.getShareUser().getId()) {
                            binding.followLayout.setVisibility(View.GONE);
                        } else {
                            binding.followLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.followLayout.setVisibility(View.GONE);
                    }

                } else {
                    binding.followLayout.setVisibility(View.GONE);
                }

                // Messaging needs a linked user, so userId 0 hides the button (sendMessage also
                // ignores id 0); it is also hidden when the viewer is that user or the sharer.
                if (painterBean.getUserId() == 0 || Env.accountVo != null && Env.accountVo.getId() == painterBean.getUserId()) {
                    binding.frameLayout3.setVisibility(View.GONE);
                } else {
                    if (Env.accountVo != null && works.getShareUser() != null && Env.accountVo.getId() == works.getShareUser().getId()) {
                        binding.frameLayout3.setVisibility(View.GONE);
                    } else {
                        binding.frameLayout3.setVisibility(View.VISIBLE);
                    }
                }
                binding.followLayout.setOnClickListener(new TrackedClickListener(view -> onFollowPainterClick(view)));
                binding.frameLayout3.setOnClickListener(new TrackedClickListener(view -> onMessagePainterClick(painterBean, view)));
                if (painterBean.getUser() != null && StringUtils2.isNotEmpty(painterBean.getUser().getSymbol())) {
                    binding.darkModeImage1.setVisibility(View.VISIBLE);
                    GlideImageLoader2.getInstance().loadOriginalSize(context, binding.darkModeImage1, painterBean.getUser().getSymbol());
                } else {
                    if (painterBean.isVerified()) {
                        binding.darkModeImage1.setImageResource(R.mipmap.vip3);
                        binding.darkModeImage1.setVisibility(View.VISIBLE);
                    } else {
                        binding.darkModeImage1.setVisibility(View.GONE);
                    }
                }

                // Report and claim listeners are bound only in the painter branch, so without a
                // painter these views keep any listener from before.
                binding.view8.setOnClickListener(new TrackedClickListener(view -> onReportInfringementClick(binding, view)));
                binding.view9.setOnClickListener(new TrackedClickListener(view -> claimPainter(painterBean, view)));
                // A painter already linked to a user cannot be claimed, so both the claim strip
                // and its button are hidden even if the share branch above showed them.
                if (painterBean.getUserId() > 0) {
                    binding.constraintLayout13.setVisibility(View.GONE);
                    binding.view9.setVisibility(View.GONE);
                }
            }

        }
        // Runs after the branches above and may hide followLayout again, since it hides it
        // whenever the viewer's id equals the work's painterId.
        bindFollowState(works, binding.textView20, binding.imageView1, binding.followLayout);
        binding.textView16.setText(NumStringUtil.INSTANCE.getNumString(works.getLikeNum()) + " 喜欢");
        binding.textView17.setText(NumStringUtil.INSTANCE.getNumString(works.getViewNum()) + " 查看");//查看 浏览量
        binding.textView13.setText(NumStringUtil.INSTANCE.getNumString(works.getDonateNum()) + " 投喂");
        if (works.isUserDonated()) {
            binding.imageView13.setImageResource(R.mipmap.icon_donate_num2);
        } else {
            binding.imageView13.setImageResource(R.mipmap.icon_donate_num);
        }

        // Keeps the text before the first space in upAt; a value with no space is shown whole.
        String orderTime = works.getUpAt().split(" ")[0];
        binding.textView10.setText(orderTime);
        List<WorksBean.TagListBean> tags = works.getTagList();
        // A null or empty tag list hides the tag line; bindTags itself would fail on a null list.
        if (tags == null || tags.isEmpty()) {
            binding.textView24.setVisibility(View.GONE);
        } else {
            binding.textView24.setVisibility(View.VISIBLE);
            bindTags(binding.textView24);
        }

        // The recommended-works row is set up once per holder, and later binds only pass the new
        // list to the existing adapter. The position tag and the ImpressionComputor link between
        // the inner and outer lists are made only on that first bind.
        if (holder1.painterAdapter == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            binding.recyclerView.setTag(position);
            new ImpressionComputor(binding.recyclerView, recyclerView);
            LogUtils.log("workPainterAdapter=" + position);
            holder1.painterAdapter = new DetailWorkPainterAdapter(context, works.getRecommendWorks());
            binding.recyclerView.setAdapter(holder1.painterAdapter);
        } else {
            holder1.painterAdapter.updateWorks(works.getRecommendWorks());
        }
        // The like icon is set as the background, not the image source, of imageView16.
        binding.imageView16.setBackgroundResource(works.isLike() ? R.mipmap.icon_detail_like_h : R.mipmap.dianzan);

        // Long-press copy menus are rebound on every bind so they read the current title and
        // description views.
        bindLongClicks(binding);

        // The first banner in RecommendFragment's shared list fills darkModeImage3, which
        // reportImpressions checks for the middle-banner impression.
        ArrayList<BannerBean> bannerBeans = RecommendFragment.Companion.getList();
        if (!bannerBeans.isEmpty()) {
            BannerBean bannerBean = bannerBeans.get(0);
            binding.darkModeImage3.setVisibility(VISIBLE);
            GlideImageLoader2.getInstance().load2(context, binding.darkModeImage3, bannerBean.getImageUrl());
            binding.darkModeImage3.setOnClickListener(new TrackedClickListener(view -> onBannerClick(bannerBean, view)));
        } else {
            binding.darkModeImage3.setVisibility(GONE);
        }
        //shop
        if (works.getMarketGoodsCount() > 0) {
            if (works.getAdvanceContentCount() > 0 && works.getUserNotUnlockContentCount() > 0) {

                binding.linearLayout1.setVisibility(View.VISIBLE);
                binding.constraintLayout11.setVisibility(View.GONE);
                binding.constraintLayout7.setVisibility(View.GONE);
                binding.imageView6.setImageResource(R.mipmap.icon_details_unlock1);
                binding.imageView22.setImageResource(R.mipmap.lockable_text);
                binding.textView4.setText(works.getUserNotUnlockContentCount() + "个进阶内容");
                binding.textView18.setText(works.getMarketGoodsCount() + "个作品同款实物");

            } else if (works.getAdvanceContentCount() > 0 && works.getUserNotUnlockContentCount() <= 0) {
                binding.linearLayout1.setVisibility(View.VISIBLE);
                binding.constraintLayout11.setVisibility(View.GONE);
                binding.constraintLayout7.setVisibility(View.GONE);
                binding.imageView6.setImageResource(R.mipmap.icon_details_com1);
                binding.imageView22.setImageResource(R.mipmap.unlocked_text);
                binding.textView4.setText("作品全部进阶内容");
                binding.textView18.setText(works.getMarketGoodsCount() + "个作品同款实物");

            } else {
                binding.linearLayout1.setVisibility(GONE);
                binding.constraintLayout11.setVisibility(View.GONE);
                binding.constraintLayout7.setVisibility(VISIBLE);
                binding.textView19.setText(works.getMarketGoodsCount() + "个作品同款实物周边，前往查看");
            }
        } else {
            binding.linearLayout1.setVisibility(GONE);
            if (works.getAdvanceContentCount() > 0 && works.getUserNotUnlockContentCount() > 0) {
                binding.textView26.setText("本作品有" + works.getUserNotUnlockContentCount() + "个进阶内容可解锁");
                binding.constraintLayout11.setVisibility(View.VISIBLE);
                binding.imageView21.setImageResource(R.mipmap.icon_details_unlock);
                binding.constraintLayout7.setVisibility(GONE);
            } else if (works.getAdvanceContentCount() > 0 && works.getUserNotUnlockContentCount() <= 0) {//全部解锁
                binding.constraintLayout11.setVisibility(View.VISIBLE);
                binding.constraintLayout7.setVisibility(View.GONE);
                binding.textView26.setText("您已经解锁此作品全部进阶内容");
                binding.imageView21.setImageResource(R.mipmap.icon_details_com);
            } else {
                binding.constraintLayout11.setVisibility(View.GONE);
                binding.constraintLayout7.setVisibility(View.GONE);
            }

        }
        // The listener is attached even when the panel is hidden; it only matters once
        // constraintLayout11 is visible.
        binding.constraintLayout11.setOnClickListener(new TrackedClickListener(view -> onLockedContentClick(view)));

        //donate
        if (works.isCanDonate()) {
            if (works.getCreativeType() != 5) {
                binding.constraintLayout4.setVisibility(View.VISIBLE);
                // With zero donations a prompt replaces the count text.
                if (works.getDonateNum() == 0) {
                    binding.textView12.setText("认可+鼓励+赞美=投喂");
                } else {

                    binding.textView12.setText("此作品共收到" + works.getDonateNum() + "次投喂");
                }

                binding.textView13.setVisibility(View.GONE);
                binding.imageView13.setVisibility(View.GONE);
            } else {
                binding.constraintLayout4.setVisibility(View.GONE);
                binding.textView13.setVisibility(View.VISIBLE);
                binding.imageView13.setVisibility(View.VISIBLE);
            }
        } else {
            binding.textView13.setVisibility(View.GONE);
            binding.imageView13.setVisibility(View.GONE);
            binding.constraintLayout4.setVisibility(View.GONE);
        }

        binding.constraintLayout4.setOnClickListener(new TrackedClickListener(view -> onDonateClick(view)));
        //创意
        if (works.getCreativity() != null) {
            KotlinUtil.Companion.setClickListener(binding.constraintLayout3, view -> onCreativityClick(view));
            binding.textView9.setText(works.getCreativity().getTitle());
            binding.constraintLayout3.setVisibility(View.VISIBLE);
        } else {
            binding.constraintLayout3.setVisibility(View.GONE);
        }
        binding.textView6.setText("CID：" + works.getId());

        // These listeners are set on every bind, so each click reads the current works field
        // rather than the one bound first.
        KotlinUtil.Companion.setClickListener(binding.linearLayout2, view -> onCidClick(view));
        KotlinUtil.Companion.setClickListener(binding.constraintLayout6, view -> onMarketGoodsClick(view));
        KotlinUtil.Companion.setClickListener(binding.constraintLayout7, view -> onMarketGoodsLinkClick(view));
        KotlinUtil.Companion.setClickListener(binding.constraintLayout1, view -> onUnlockRequested(view));
        binding.textView8.setText("(" + works.getCommentNum() + ")");

        //AI创作
        if (works.getCreativeType() != 5 || Env.AIFiltration) {
            binding.constraintLayout2.setVisibility(GONE);
        } else {
            binding.constraintLayout2.setVisibility(View.VISIBLE);
            if (works.getAiPaintingRecordId() > 0) {
                binding.textView5.setText("使用画境AI生成，查看创作信息");
                KotlinUtil.Companion.setClickListener(binding.constraintLayout2, view -> onAiRecordClick(view));
            } else {

                binding.textView5.setText("使用画境AI生成，我也要创作");
                KotlinUtil.Companion.setClickListener(binding.constraintLayout2, view -> onAiPaintingClick(view));
            }
        }
    }

    /**
     * Records raw screen coordinates for the ad click report: a down event sets both pairs, and
     * move or up updates only the latest pair. Returning false leaves the event unconsumed so
     * normal click handling still runs.
     */
    private boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.getRawX();
            downY = motionEvent.getRawY();
            touchX = motionEvent.getRawX();
            touchY = motionEvent.getRawY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            touchX = motionEvent.getRawX();
            touchY = motionEvent.getRawY();
        }
        return false;
    }

    /**
     * Reports the ad card's current size with the recorded down and latest touch coordinates.
     */
    private void onAdClick2(ADBean adBean, ItemUserWorkBinding binding, View view) {
        ADBannerManage.INSTANCE.adClickEvent(context, adBean, binding.constraintLayout5.getWidth(), binding.constraintLayout5.getHeight(), downX, downY, touchX, touchY);
    }

    /**
     * Opens the painter page when the user is linked to a painter with id above 0, otherwise the
     * plain user page.
     */
    private static void openUser(UserBean userBean, View view) {
        if (userBean.getPainter() != null && userBean.getPainter().getId() > 0) {
            UserActivity.Companion.startPainterActivity(userBean.getPainter().getId());
        } else {
            UserActivity.Companion.startUserActivity(userBean.getId());
        }
    }

    private static void openUserPage(UserBean userBean, View view) {
        if (userBean.getPainter() != null && userBean.getPainter().getId() > 0) {
            UserActivity.Companion.startPainterActivity(userBean.getPainter().getId());
        } else {
            UserActivity.Companion.startUserActivity(userBean.getId());
        }
    }

    /**
     * For works other than creativeType 5 this opens the painter page from painterBean. For
     * creativeType 5: author type 2 with a sharer opens the sharer's user page, a sharer with
     * painterId above 0 opens that painter page, and anything else does nothing.
     */
    private void openPainterPage(PainterBean painterBean, View view) {
        if (works.getCreativeType() != 5) {
            UserActivity.Companion.startPainterActivity(painterBean.getId());
        } else {
            if (works.getAuthorType() == 2 && works.getShareUser() != null) {

                UserActivity.Companion.startUserActivity(works.getShareUser().getId());
            } else if (works.getShareUser() != null && works.getShareUser().getPainterId() > 0) {
                UserActivity.Companion.startPainterActivity(works.getShareUser().getPainterId());
            }
        }
    }

    /**
     * Casts the context to WorkDetailActivity and asks for the opposite of the sharer's current
     * follow state.
     */
    private void onFollowUserClick(UserBean userBean, View view) {
        WorkDetailActivity activity = (WorkDetailActivity) context;
        if (activity != null) {
            activity.showObserveDialog(!userBean.getFollow(), userBean.getId());
        }
    }

    /**
     * A guest is sent to login instead of messaging.
     */
    private void onMessageUserClick(UserBean userBean, View view) {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        sendMessage(userBean.getId());//发私信
    }

    /**
     * Same routing rules as openPainterPage, used for the painter branch of the author card.
     */
    private void openPainterOrShare(PainterBean painterBean, View view) {
        if (works.getCreativeType() != 5) {
            UserActivity.Companion.startPainterActivity(painterBean.getId());
        } else {
            if (works.getAuthorType() == 2 && works.getShareUser() != null) {
                UserActivity.Companion.startUserActivity(works.getShareUser().getId());

            } else if (works.getShareUser() != null && works.getShareUser().getPainterId() > 0) {
                UserActivity.Companion.startPainterActivity(works.getShareUser().getPainterId());
            }
        }
    }

    /**
     * Reads the painter from works at click time, not from the bound painterBean, and requests the
     * opposite of its follow flag for painterId.
     */
    private void onFollowPainterClick(View view) {
        WorkDetailActivity activity = (WorkDetailActivity) context;
        if (activity != null) {
            activity.showObserveDialog(!works.getPainter().isFollow(), works.getPainterId());
        }
    }

    /**
     * Login first; the painter's user id is then passed on, and sendMessage drops id 0.
     */
    private void onMessagePainterClick(PainterBean painterBean, View view) {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (painterBean != null) {
            sendMessage(painterBean.getUserId());//发私信
        }
    }

    /**
     * Opens the report window anchored to view8, the report button itself.
     */
    private void onReportInfringementClick(ItemUserWorkBinding binding, View view) {
        //侵权
        showInformWindow(works, binding.view8);

    }

    /**
     * Requires login and the config's claim-button flag; the {id} placeholder in the claim URL is
     * replaced with the painter id. replaceAll takes a regex, so the braces are escaped. Example:
     * template "claim/{id}" with id 42 gives "claim/42".
     */
    private static void claimPainter(PainterBean painterBean, View view) {
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (Env.configBean != null && Env.configBean.getShow().isBtnPainterClaim()) {
            if (painterBean != null) {
                String url = Env.configBean.getAct().getPainterClaim().replaceAll("\\{id\\}", painterBean.getId() + "");

                Bundle bundle = new Bundle();
                bundle.putString("CommonWebActivity_title", "画师认领");
                bundle.putString("CommonWebActivity_weburl", url);
                ActivityUtils.startActivity(bundle, CommonWebActivity.class);
            }
        }

    }

    /**
     * The app router gets the first try with the banner's app URL; only when it returns false does
     * the web URL open, with the URL also used as the page title.
     */
    private void onBannerClick(BannerBean bannerBean, View view) {
        //banner
        String appUrl2 = bannerBean.getAppUrl();
        if (UrlRouter.openUrl(context, appUrl2)) {
        } else {
            String url = bannerBean.getUrl();
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", url);
            bundle.putString("CommonWebActivity_title", url);
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        }
    }

    /**
     * Posts SwitchState over EventBus to open the locked-content panel, then logs a tracking
     * event.
     */
    private void onLockedContentClick(View view) {
        EventBus.getDefault().post(new SwitchState());
        BuriedPointUtil.INSTANCE.onEvent(context, "show_locked_content_panel", "middle_btn");
    }

    /**
     * Logs the click and opens the donate dialog for this work's id.
     */
    private void onDonateClick(View view) {
        BuriedPointUtil.INSTANCE.onEvent(context, "open_donate_click_middle", null);
        DonateDialog dialog = new DonateDialog(context, works.getId(), 1);
        dialog.show();
    }

    /**
     * With no config loaded, a refetch starts and a toast asks the user to retry; nothing opens on
     * this tap. replace here swaps the literal "{id}" text.
     */
    private void onCreativityClick(View view) {
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getCreativityDetail().replace("{id}", String.valueOf(works.getCreativity().getId())));
            bundle.putString("CommonWebActivity_title", "创意详情页");
            ActivityUtil.startActivity(context, CommonWebActivity.class, false, bundle);
        }

    }

    /**
     * Copies only the numeric id, without the "CID：" label shown on screen.
     */
    private void onCidClick(View view) {
        AppSdkInitializer.copyToClipboard(context, String.valueOf(works.getId()));
    }

    //周边信息点击，打开周边页面
    private void onMarketGoodsClick(View view) {
        // Both the goods card and the link row lead to the same market goods URL.
        openUrl(works.getMarketGoodsUrl());

    }

    private void onMarketGoodsLinkClick(View view) {
        openUrl(works.getMarketGoodsUrl());

    }

    /**
     * Posts the same SwitchState event as the locked-content prompt.
     */
    private static void onUnlockRequested(View view) {
        EventBus.getDefault().post(new SwitchState());

    }

    /**
     * Passes the work id under key "id" to the AI work info screen.
     */
    private void onAiRecordClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", works.getId());
        ActivityUtils.startActivity(bundle, AIWorkInfoDetailWindow.class);
    }

    /**
     * Does nothing while the config is missing.
     */
    private static void onAiPaintingClick(View view) {
        if (Env.configBean != null) {
            CommonWebActivity.goWeb(Env.configBean.getUrl().getAiPainting());
        }
    }

    /**
     * Opens a URL in the web activity. A missing config triggers a refetch and a toast, and an
     * empty URL is silently ignored.
     */
    private void openUrl(String toUrl) {
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
        } else {
            if (StringUtils2.isEmpty(toUrl)) return;
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", toUrl);
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        }
    }

    /**
     * Builds the private-message page URL by replacing {userId}; id 0 returns early before the
     * config check.
     */
    private void sendMessage(long userId) {//发送私信
        if (userId == 0) return;
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            com.pellerex.hst.util.ToastUtils.showShort("配置错误,请重试");
        } else {
            String url = Env.configBean.getUrl().getSendPmPage();
            String url2 = url.replaceAll("\\{userId\\}", userId + "");
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", url2);
            bundle.putString("CommonWebActivity_title", "私信");
            bundle.putBoolean("CommonWebActivity_isKeyBoardListener", true);
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        }

    }

    /**
     * Implemented by the owner to react when the user closes the banner ad.
     */
    public interface OnAdCloseListener {
        void onClose();
    }

    /**
     * Passes the painter's user id, or 0 when the work has no painter, and shows the window at the
     * bottom of the anchor's window with a dimmed background.
     */
    private void showInformWindow(WorksBean works, View view) {//侵权
        InformWindow window = new InformWindow(context, new InformWindow.InformListener() {
        }, works.getId(), 1, works.getPainter() != null ? works.getPainter().getUserId() : 0);
        window.setDarkBackground(true);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Long-pressing the title or description offers a one-item copy menu.
     */
    private void bindLongClicks(ItemUserWorkBinding binding) {

        binding.textView25.setOnLongClickListener(v -> onTitleLongClick(binding, v));
        binding.textView11.setOnLongClickListener(v -> onDescriptionLongClick(binding, v));
    }

    /**
     * Returns false, so the long press is reported as not consumed.
     */
    private boolean onTitleLongClick(ItemUserWorkBinding binding, View v) {
        showMenu(v, (v1, position) -> copyTitle(binding, v1, position),
                "复制标题");
        return false;
    }

    private static void copyTitle(ItemUserWorkBinding binding, View v, int position) {
        // Copies the text currently displayed, which is the title set on the last bind.
        AppSdkInitializer.copyToClipboard(v.getContext(), binding.textView25.getText().toString());
    }

    private boolean onDescriptionLongClick(ItemUserWorkBinding binding, View v) {
        showMenu(v, (v1, position) -> copyDescription(binding, v1, position),
                "复制作品说明");
        return false;
    }

    private static void copyDescription(ItemUserWorkBinding binding, View v, int position) {
        // Copies the displayed description, so a collapsed long description copies its truncated
        // form with the toggle word.
        AppSdkInitializer.copyToClipboard(v.getContext(), binding.textView11.getText().toString());
    }

    /**
     * Shows the items in a popup above the anchor; a tap goes to the listener with the item's
     * index.
     */
    public void showMenu(View anchor, ItemClickListener onItemClickListener, String... items) {
        AppSdkInitializer.showPopupWindowAboveView(anchor, onItemClickListener, items);
    }

    /**
     * Holds the data binding plus the recommended-works adapter, which stays null until the first
     * bind creates it.
     */
    class Holder extends RecyclerView.ViewHolder {
        public ItemUserWorkBinding binding;
        public DetailWorkPainterAdapter painterAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    //动态生成#标签
    private void bindTags(TextView tv) {
        // Each tag becomes "#name" followed by two spaces, with the clickable span covering
        // everything except those spaces. Example: "cat" gives "#cat  ", six characters with the
        // span on 0 to 4.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        List<WorksBean.TagListBean> tagListBeans = works.getTagList();
        for (int i = 0; i < tagListBeans.size(); i++) {
            WorksBean.TagListBean tagListBean = tagListBeans.get(i);
            // With AI filtering on, tags containing "AI" or "ai" are skipped; the check is
            // case-sensitive, so "Ai" stays.
            if (Env.AIFiltration && (tagListBean.getName().contains("AI") || tagListBean.getName().contains("ai"))) {
                continue;
            }
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Clearing the highlight color removes the tint the TextView would otherwise
                    // show on the tapped span.
                    tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                    Bundle bundle = new Bundle();
                    bundle.putString("title", tagListBean.getName());
                    // The tag list screen receives the tag name, the tag-works endpoint and the
                    // tag id.
                    bundle.putString("url", CommonApi.workTags);
                    bundle.putLong("tagId", tagListBean.getId());
                    ActivityUtils.startActivity(bundle, CommonWorkActivity.class);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#f7b500"));
                    ds.setUnderlineText(false);
                    ds.setColorFilter(null);
                }
            };
            SpannableString spannableString = new SpannableString("#" + tagListBean.getName() + "  ");
            spannableString.setSpan(clickableSpan, 0, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }
        // Spans are only clickable with a link movement method on the view.
        tv.setText(spannableStringBuilder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The follow button is hidden when the viewer is the work's painter. Otherwise its state comes
     * from the sharer for creativeType 5 with a sharer, and from the painter's follow flag for
     * everything else, with no painter counting as not followed.
     */
    private void bindFollowState(WorksBean works, TextView textView20, ImageView imageView, LinearLayout followLayout) {
        if (Env.accountVo != null && Env.accountVo.getId() == (works.getPainterId())) {
            followLayout.setVisibility(View.GONE);
        } else {
            boolean userFollow = works.getPainter() != null && works.getPainter().isFollow();
            UserBean userBean = works.getShareUser();
            boolean follow = false;
            if (works.getCreativeType() == 5 && works.getShareUser() != null) {
                follow = userBean.getFollow();
            } else {
                follow = userFollow;
            }
            // Followed shows gray "已关注" with no icon; not followed shows "关注" with the icon and
            // the highlighted background.
            if (follow) {
                textView20.setText("已关注");
                textView20.setTextColor(context.getResources().getColor(R.color.color_505050));
                imageView.setVisibility(View.GONE);
                followLayout.setBackgroundResource(R.drawable.bt_eeeeee_4);
            } else {
                textView20.setText("关注");
                imageView.setVisibility(View.VISIBLE);
                textView20.setTextColor(context.getResources().getColor(R.color.color2_333333));
                followLayout.setBackgroundResource(R.drawable.bt_fdb26_4);
            }
        }
    }

    /**
     * A second unregister path, for hosts that are not WorkDetailActivity or lists that drop the
     * adapter before the activity ends.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Casts the context to Activity and reports the page name as the class name after its last
     * dot. Example: "ui.detail.WorkDetailActivity" gives "WorkDetailActivity".
     */
    private void reportImpressions(View bannerImg, View painterBody) {
        Activity activity = (Activity) context;
        String className = activity.getLocalClassName();
        //作品详情/中间广告位banner
        if (!works.isBannerImpression() && ViewUtil.INSTANCE.viewIsVisible(bannerImg, recyclerView)) {
            // Reported only while the view is visible inside the outer list, and the flag is set
            // right after, so each work's banner impression goes out once.
            BuriedPointUtil.INSTANCE.onImpressionEvent("1", works.getId() + "", className.substring(className.lastIndexOf(".") + 1), "作品详情/中间广告位banner", "WORK_DETAIL_MIDDLE_AD");
            works.setBannerImpression(true);
        }
        //作品详情/中间位置画师
        if (!works.isPainterImpression() && works.getPainter() != null && ViewUtil.INSTANCE.viewIsVisible(painterBody, recyclerView)) {
            // Needs a painter as well as visibility, and reports the painter id; the flag on the
            // work keeps it to one report.
            BuriedPointUtil.INSTANCE.onImpressionEvent("2", works.getPainter().getId() + "", className.substring(className.lastIndexOf(".") + 1), "作品详情/中间位置画师", "");
            works.setPainterImpression(true);
        }
    }
}
