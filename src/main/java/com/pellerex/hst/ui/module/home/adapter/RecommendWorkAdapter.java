/*
 * Feeds a two- or three-column home recommendation grid from a list of works, where each entry is
 * drawn as a self-hosted ad, an SDK native ad, a banner, or a regular work card. When the label
 * flag is set and the list is long enough, one extra label card is inserted at a fixed adapter
 * position, so adapter positions and list indexes differ after it. Binding sizes each card from a
 * width computed once in the constructor. It also wires taps to detail, profile, like and delete
 * actions and asks the owner for more data as the user nears the end. The owner must reset the
 * loading flag with setLoading after each page arrives, or no further load is requested.
 */
package com.pellerex.hst.ui.module.home.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.jgssp.ad.data.ADJgNativeFeedAdInfo;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.databinding.ItemRecommendLabelBinding;
import com.pellerex.hst.databinding.ItemRecommendWorkBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.manage.ADManage;
import com.pellerex.hst.manage.bean.ADBean;
import com.pellerex.hst.ui.common.activity.LabelActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.pellerex.hst.ui.common.window.DeleteWorkWindow;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.RatioUtils;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one section of a vlayout DelegateAdapter; the layout of that section comes from the
 * LayoutHelper given to the constructor.
 */
public class RecommendWorkAdapter extends DelegateAdapter.Adapter {

    /**
     * Holds the work card binding plus a lazily created background drawable that is kept with the
     * holder and reused on later binds.
     */
    class RecommendWorkHolder extends RecyclerView.ViewHolder {

        public ItemRecommendWorkBinding binding;
        public GradientDrawable background;

        public RecommendWorkHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Holder for the single label card that invites the user to pick labels.
     */
    class RecommendLabelHolder extends RecyclerView.ViewHolder {

        public ItemRecommendLabelBinding binding;

        public RecommendLabelHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Card width in pixels shared by covers, ads, banners and the label card; every height is
     * derived from it.
     */
    public int itemWidth;
    /**
     * Passed unchanged to the detail screen with cursor and index, so the owner should set all
     * three before the user taps a work.
     */
    public String url;
    public DeleteListener deleteListener;

    private Activity activity;
    /**
     * Data index space: adapter positions after the label card map to one less here.
     */
    private List<WorksBean> works;
    private String cursor;
    private int index;
    private final int workViewType = 0;
    private final int labelViewType = 1;
    // Adapter position at which the label card is inserted
    public final int labelPosition = 35;
    /**
     * When true, work cards get a delete long-press handler in place of the default.
     */
    private boolean longClickEnabled = false;
    private boolean hasLabel = false;
    public ItemClickListener callback;

    private LayoutHelper layoutHelper;
    private String section = "";
    /**
     * Raw screen coordinates of the last press and of the latest move or release on a self-hosted
     * ad, forwarded to the ad click report.
     */
    private float downX = 0;
    private float downY = 0;
    private float lastX = 0;
    private float lastY = 0;

    /**
     * Columns are 3 when half the screen width exceeds 750 px, else 2, and 20 dp of padding is
     * reserved per column. Example: a 1080 px screen gives 540, so 2 columns; at density 3, 40 dp
     * is 120 px, so itemWidth is (1080 - 120) / 2 = 480. A 1600 px screen at density 2 gives 3
     * columns and (1600 - 120) / 3 = 493.
     */
    public RecommendWorkAdapter(Activity activity, LayoutHelper layoutHelper, List<WorksBean> works, String section, Consumer<Object> loadMore) {
        this.works = works;
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.section = section;
        int columns = ScreenUtils.getScreenWidth(activity) / 2 > 750 ? 3 : 2;
        int screenWidth = ScreenUtils.getScreenWidth(this.activity);
        int horizontalPadding = ScreenUtils.dp2px(this.activity,  columns * 20);
        this.itemWidth = (screenWidth - horizontalPadding) / columns;
        this.loadMoreConsumer = loadMore;
    }

    /**
     * Starts true, so no load-more fires until the owner calls setLoading(false); volatile because
     * it may be written from the thread that delivers the next page.
     */
    private volatile boolean loading = true;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private Consumer<Object> loadMoreConsumer;

    /**
     * Fires when fewer than 5 items remain after the given index. Example: 40 items and position
     * 36 give 4, which triggers if not loading. The flag is set before calling the consumer so the
     * next binds do not fire again; if the consumer throws, the trace is printed and loading stays
     * true.
     */
    private void loadMoreIfNeeded(int position) {
        int count = getItemCount();
        if (count == 0) return;
        boolean shouldReach = !loading && count - position < 5;
        if (shouldReach) {
            loading = true;
            try {
                loadMoreConsumer.accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == labelViewType)
            return new RecommendLabelHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_recommend_label, parent, false));
        return new RecommendWorkHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_recommend_work, parent, false));
    }

    /**
     * Label positions get the label card; everything else maps to a list index and takes one of
     * four branches. The three ad-type branches return early, so only regular works with a nonzero
     * id reach the load-more check and the long-click override at the end.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int adapterPosition) {
        if (getItemViewType(adapterPosition) == labelViewType) {
            RecommendLabelHolder labelHolder = (RecommendLabelHolder) holder;
            labelHolder.itemView.setTag(adapterPosition);
            KotlinUtil.Companion.delayClick(labelHolder.binding.btnGoLabel, v -> this.onLabelClick(v));
            ViewGroup.LayoutParams lp = labelHolder.itemView.getLayoutParams();
            // Matches the banner card height, itemWidth plus 40 dp, so the label card lines up
            // with its neighbours.
            lp.height = this.itemWidth + DensityUtils.dp2px(this.activity, 40f);
            labelHolder.itemView.setLayoutParams(lp);
            return;
        }
        RecommendWorkHolder recommendHolder = (RecommendWorkHolder) holder;
        recommendHolder.itemView.setTag(adapterPosition);
        final ItemRecommendWorkBinding binding = recommendHolder.binding;
        final ImageView imWork = binding.imWork;
        final ImageView imHolder = binding.imHolder;
        final ImageView imHead = binding.imHead;
        final LevelColorTextView tvName = binding.tvName;
        final TextView tvGatedSecondary = binding.tvGatedSecondary;
        // Positions after the label card are shifted by one
        final int position = hasLabel && adapterPosition > this.labelPosition ? adapterPosition - 1 : adapterPosition;
        final WorksBean work = this.works.get(position);
        if (work.getAdBean() != null) {
            // Every branch sets the visibility of all three containers because holders are reused
            // across item kinds.
            binding.flAd.setVisibility(View.VISIBLE);
            binding.clCzad.setVisibility(View.GONE);
            binding.clWork.setVisibility(View.GONE);
            binding.rlAdTitle.setVisibility(View.VISIBLE);
            binding.ivAdClose.setVisibility(View.GONE);
            binding.ivAd.setVisibility(View.VISIBLE);
            binding.flMediaContainer.setVisibility(View.GONE);
            final ADBean adBean = work.getAdBean();
            binding.tvAdTitle.setText(adBean.getTitle());
            // The image is loaded only when the ad lists at least one image; only the first is
            // shown.
            if (!adBean.getImgs().isEmpty()) {
                binding.ivAd.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                GlideImageLoader2.getInstance().load2(activity, binding.ivAd, adBean.getImgs().get(0));
            }
            // Ad content is a square of itemWidth on each side.
            ViewGroup.LayoutParams lp = binding.clAdContent.getLayoutParams();
            lp.width = this.itemWidth;
            lp.height = this.itemWidth;
            binding.clAdContent.setLayoutParams(lp);
            // The tags are overwritten on every bind so a holder recycled from another kind
            // carries no stale id or section.
            holder.itemView.setTag(R.id.object_type, 777);
            holder.itemView.setTag(R.id.object_id, null);
            holder.itemView.setTag(R.id.section, null);
            holder.itemView.setTag(R.id.ad, adBean);
            // Returns false, so the touch still reaches the click listener after the coordinates
            // are recorded.
            binding.flAd.setOnTouchListener((v, event) -> this.onWorkTouch(v, event));
            KotlinUtil.Companion.delayClick(binding.cvItem, v -> this.onAdClick(adBean, binding, v));
            binding.cvItem.setOnLongClickListener(v -> this.onAdLongClick(v));
            return;
        } else if (work.getJgADBean() != null) {
            // The stored object is cast to the SDK native feed type; another type here would throw
            // ClassCastException.
            final ADJgNativeFeedAdInfo adBean = (ADJgNativeFeedAdInfo) work.getJgADBean();
            binding.flAd.setVisibility(View.VISIBLE);
            binding.clWork.setVisibility(View.GONE);
            binding.clCzad.setVisibility(View.GONE);
            binding.rlAdTitle.setVisibility(View.VISIBLE);
            binding.tvAdTitle.setText(adBean.getTitle());
            binding.ivAd.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // 设置视频视图
            if (adBean.isVideo()) {
                View videoView = adBean.getMediaView(binding.flMediaContainer);
                ADJgViewUtil.addAdViewToAdContainer(binding.flMediaContainer, videoView);
                binding.ivAd.setVisibility(View.GONE);
                binding.flMediaContainer.setVisibility(View.VISIBLE);
            } else {
                binding.ivAd.setVisibility(View.VISIBLE);
                binding.flMediaContainer.setVisibility(View.GONE);
                GlideImageLoader2.getInstance().load2(activity, binding.ivAd, adBean.getImageUrl());
            }
            ViewGroup.LayoutParams lp = binding.clAdContent.getLayoutParams();
            lp.width = this.itemWidth;
            lp.height = this.itemWidth;
            binding.clAdContent.setLayoutParams(lp);
            holder.itemView.setTag(R.id.object_type, 778);
            holder.itemView.setTag(R.id.object_id, null);
            holder.itemView.setTag(R.id.section, null);
            holder.itemView.setTag(R.id.ad, null);
            binding.flAd.setOnTouchListener((v, event) -> this.onJgAdTouch(v, event));
            KotlinUtil.Companion.delayClick(binding.cvItem, v -> this.onJgAdClick(v));
            binding.cvItem.setOnLongClickListener(v -> this.onJgAdLongClick(v));
            // Hands the ad, image, title, tag, media and content views to the ad object, and the
            // close icon through registerCloseView.
            adBean.registerViewForInteraction(binding.flAd, binding.ivAd, binding.tvAdTitle, binding.tvAdTag, binding.flMediaContainer, binding.clAdContent);
            adBean.registerCloseView(binding.ivAdClose);
            return;
        } else if (work.getFirstAd() != null) {
            final BannerBean banner = work.getFirstAd();
            binding.flAd.setVisibility(View.GONE);
            binding.clWork.setVisibility(View.GONE);
            binding.clCzad.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().load2(activity, binding.ivCzad, banner.getImageUrl());
            ViewGroup.LayoutParams lp = binding.clCzadContent.getLayoutParams();
            lp.width = this.itemWidth;
            // Banner cards are itemWidth wide and 40 dp taller than wide.
            lp.height = this.itemWidth + DensityUtils.dp2px(this.activity, 40f);
            binding.clCzadContent.setLayoutParams(lp);
            holder.itemView.setTag(R.id.object_type, 779);
            holder.itemView.setTag(R.id.object_id, null);
            holder.itemView.setTag(R.id.section, null);
            holder.itemView.setTag(R.id.ad, banner);
            KotlinUtil.Companion.delayClick(binding.cvItem, v -> this.onBannerClick(banner, v));
            binding.cvItem.setOnLongClickListener(v -> this.onBannerLongClick(v));
            return;
        } else {
            holder.itemView.setTag(R.id.ad, null);
            binding.flAd.setVisibility(View.GONE);
            binding.clCzad.setVisibility(View.GONE);
            binding.clWork.setVisibility(View.VISIBLE);
            holder.itemView.setTag(R.id.object_type, 1);
            holder.itemView.setTag(R.id.object_id, work.getId());
            holder.itemView.setTag(R.id.section, section);
            // A work with id 0 keeps only the tags and visibility set above; its image, text and
            // listeners are not bound and the load-more check is skipped.
            if (work.getId() == 0) return;
            // The unlock badge shows only for works with advance content: a plain text badge when
            // there is no markup, a styled text badge when markup has no image, else the markup
            // image.
            if (work.getAdvanceContentCount() > 0) {
                if (work.getMarkup() == null) {
                    binding.tvUnlock.setVisibility(View.VISIBLE);
                    binding.ivUnlock.setVisibility(View.GONE);
                } else {
                    if (StringUtils2.isEmpty(work.getMarkup().getImageUrl())) {
                        GradientDrawable gd = new GradientDrawable();
                        // Radii go in pairs for top-left, top-right, bottom-right and bottom-left,
                        // so only the top-left and bottom-right corners are rounded by 4 dp.
                        gd.setCornerRadii(new float[]{DensityUtils.dp2px(activity, 4f), DensityUtils.dp2px(activity, 4f), 0, 0, DensityUtils.dp2px(activity, 4f), DensityUtils.dp2px(activity, 4f), 0, 0});
                        // Color.parseColor throws IllegalArgumentException on a value it cannot
                        // parse.
                        gd.setColor(Color.parseColor(work.getMarkup().getBgColor()));
                        binding.tvUnlock.setBackground(gd);
                        binding.tvUnlock.setTextColor(Color.parseColor(work.getMarkup().getColor()));
                        binding.tvUnlock.setText(work.getMarkup().getText());
                        binding.tvUnlock.setVisibility(View.VISIBLE);
                        binding.ivUnlock.setVisibility(View.GONE);
                    } else {
                        binding.tvUnlock.setVisibility(View.GONE);
                        binding.ivUnlock.setVisibility(View.VISIBLE);
                        GlideImageLoader2.getInstance().load2(activity, binding.ivUnlock, work.getMarkup().getImageUrl());
                    }
                }
            } else {
                binding.tvUnlock.setVisibility(View.GONE);
                binding.ivUnlock.setVisibility(View.GONE);
            }
            final ImagesBean im = work.getCoverImage();
            GradientDrawable backgroundDrawable = recommendHolder.background;
            if (im != null) {
                // The cover's ave value is read as a hex color without a leading hash and used to
                // tint the placeholder behind the image.
                if (!StringUtils2.isBlank(im.getAve())) {
                    if (backgroundDrawable == null) {
                        recommendHolder.background = backgroundDrawable = (GradientDrawable) this.activity.getDrawable(R.drawable.holder_bg);
                    }
                    if (backgroundDrawable != null) {
                        backgroundDrawable.setColor(Color.parseColor("#" + im.getAve()));
                        imWork.setBackgroundColor(this.activity.getResources().getColor(R.color.transparents));
                        imHolder.setImageDrawable(backgroundDrawable);
                    }
                }
                ViewGroup.LayoutParams lp = imWork.getLayoutParams();
                if (im.getHeight() > 0 && im.getWidth() > 0) {
                    // Keep the cover height between half and twice the item width
                    final int finalHeight = (int) (this.itemWidth * RatioUtils.divide(im.getHeight(), im.getWidth(), 2));
                    int baseHeight = itemWidth;
                    if (finalHeight > baseHeight * 2) {
                        baseHeight *= 2;
                        lp.height = baseHeight;
                    } else if (finalHeight < baseHeight / 2) {
                        lp.height = baseHeight / 2;
                    } else {
                        lp.height = finalHeight;
                    }
                } else {
                    // Covers with no valid size fall back to a square.
                    lp.height = this.itemWidth;
                }
                imWork.setLayoutParams(lp);
                // The placeholder shares the cover's layout params so both occupy the same box.
                binding.imHolder.setLayoutParams(lp);
                GlideImageLoader2.getInstance().loadWorkImage(activity, imWork, im.getPath(), work);
            } else {
                // With no cover, the loader still runs with an empty path and the work.
                GlideImageLoader2.getInstance().loadWorkImage(activity, imWork, "", work);
            }
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // The card height follows the clamped cover plus the text rows below it.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(lp);
            if (!StringUtils2.isBlank(work.getTitle())) {
                tvGatedSecondary.setText(work.getTitle());
            }
            // Creative type 5 with a share user takes name and avatar from that user; otherwise
            // the painter supplies them. Blank names leave the previous text in place.
            if (work.getCreativeType() == 5 && work.getShareUser() != null) {
                GlideImageLoader2.getInstance().loadCircleAvatar(activity, imHead, work.getShareUser().getFaceUrl());
                if (!StringUtils2.isBlank(work.getShareUser().getName())) {
                    tvName.setText(work.getShareUser().getName());
                }
            } else if (work.getPainter() != null) {
                GlideImageLoader2.getInstance().loadCircleAvatar(activity, imHead, work.getPainter().getCoverImageUrl());
                if (!StringUtils2.isBlank(work.getPainter().getName())) {
                    tvName.setText(work.getPainter().getName());
                }
            }
            // These head tags follow the same branches as onPainterClick, which opens the profile
            // named here.
            if (work.getCreativeType() == 5) {
                if (work.getAuthorType() == 2 && work.getShareUser() != null) {
                    imHead.setTag(R.id.object_type, 5);
                    imHead.setTag(R.id.object_id, work.getShareUser().getId());
                } else if (work.getShareUser() != null && work.getShareUser().getPainterId() > 0) {
                    imHead.setTag(R.id.object_type, 2);
                    imHead.setTag(R.id.object_id, work.getShareUser().getPainterId());
                }
            } else if (work.getPainter() != null) {
                imHead.setTag(R.id.object_type, 2);
                imHead.setTag(R.id.object_id, work.getPainter().getId());
            }
            binding.imHead.setOnClickListener(new TrackedClickListener(view -> this.onPainterClick(work, view)));
            // The two like icons are set from the same flag, and each click handler redraws only
            // the icon it belongs to.
            binding.imLike.setImageResource(work.isLike() ? R.mipmap.icon_like_h : R.mipmap.icon_like_n);
            binding.imLike.setOnClickListener(new TrackedClickListener(view -> this.onLikeClick(work, position, binding, view)));
            binding.ivLike.setImageResource(!work.isLike() ? R.mipmap.icon_like_n : R.mipmap.icon_like_h);
            binding.ivLike.setOnClickListener(new TrackedClickListener(view -> this.onLikeAltClick(work, position, binding, view)));
            // 设置点击事件,跳转到查看页面
            binding.cvItem.setTag(R.id.object_type, 1);
            binding.cvItem.setTag(R.id.object_id, work.getId());
            KotlinUtil.Companion.delayClick(binding.cvItem, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Without loaded config the tap shows a styled toast, starts a config fetch
                    // and does not open the detail screen.
                    if (Env.configBean == null) {
                        ToastUtils.showStyled(("配置错误请重试"));
                        HstApplication.fetchConfig();
                        return;
                    }
                    int width = ScreenUtils.getScreenWidth(activity);
                    // Height of the shared image at full screen width, using the cover's
                    // height-to-width ratio, or square when there is no cover.
                    int height = im == null ? width : (int) (width * RatioUtils.divide(im.getHeight(), im.getWidth(), 2));

                    // Collect the valid works from the current position onward
                    List<WorksBean> workBeans = new ArrayList<>();
                    // Starts at this work's index so the detail screen can page forward through
                    // later works; entries with ids of 0 or less are skipped. The loop variable
                    // shadows the index field, hence the qualified RecommendWorkAdapter.this.index
                    // below.
                    for (int index = position; index < RecommendWorkAdapter.this.works.size(); index++) {
                        if (RecommendWorkAdapter.this.works.get(index).getId() > 0) {
                            workBeans.add(RecommendWorkAdapter.this.works.get(index));
                        }
                    }
                    List<Long> ids = WorkDetailActivity.getIds(workBeans);
                    // The current cover drawable and its original path go to the detail screen
                    // along with the id list and computed height.
                    Bundle bundle = WorkDetailActivity.getBundle(imWork.getDrawable(), ids, work.getPainterId(), height, im == null ? "" : im.getOriginalPath());
                    bundle.putString("url", RecommendWorkAdapter.this.url);
                    bundle.putInt("index",  RecommendWorkAdapter.this.index);
                    bundle.putString("cursor",  RecommendWorkAdapter.this.cursor);
                    bundle.putInt("recommendPosition", position);

                    Intent intent = new Intent(RecommendWorkAdapter.this.activity, WorkDetailActivity.class);
                    intent.putExtras(bundle);

                    // Shares imWork under the transition name from R.string.imWork so the cover
                    // animates into the detail screen.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(RecommendWorkAdapter.this.activity, Pair.create(imWork, activity.getString(R.string.imWork)));
                    //启动Activity
                    RecommendWorkAdapter.this.activity.startActivity(intent, options.toBundle());
                }
            });
            final int imageCount = work.getImageNum();
            // The count badge shows only for works with more than one image.
            binding.tvGated.setVisibility(imageCount > 1 ? View.VISIBLE : View.GONE);
            // Number of images in the work
            binding.tvGated.setText(imageCount + "");
        }
        // Receives the data index, not the adapter position.
        loadMoreIfNeeded(position);
        if (longClickEnabled) {
            // Replaces the default long-click listener on regular work cards while the flag is
            // set.
            binding.cvItem.setOnLongClickListener(v -> this.showDeleteDialog(work, position, v));
        }
    }

    /**
     * Users who are not signed in are sent to login instead of the label screen.
     */
    private void onLabelClick(View v) {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        ActivityUtil.startActivity(activity, LabelActivity.class, false);
    }

    /**
     * Press sets both the start and latest points; move and release update only the latest point.
     */
    private boolean onWorkTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            lastX = event.getRawX();
            lastY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        return false;
    }

    private void onAdClick(ADBean adBean, ItemRecommendWorkBinding binding, View v) {
        // Reports the ad with the image's size and the recorded start and end touch points.
        ADManage.INSTANCE.adClickEvent(activity, adBean, binding.ivAd.getWidth(), binding.ivAd.getHeight(), downX, downY, lastX, lastY);
    }

    /**
     * Returning true consumes the long press so nothing else handles it.
     */
    private boolean onAdLongClick(View v) {
        return true;
    }

    private boolean onJgAdTouch(View v, MotionEvent event) {
        return false;
    }

    private void onJgAdClick(View v) {
    }

    private boolean onJgAdLongClick(View v) {
        return true;
    }

    /**
     * The app link wins when present; otherwise the plain URL is opened.
     */
    private void onBannerClick(BannerBean banner, View v) {
        if (!StringUtils2.isEmpty(banner.getAppUrl())) {
            UrlRouter.openUrl(activity, banner.getAppUrl());
        } else {
            UrlRouter.openUrl(activity, banner.getUrl());
        }
    }

    private boolean onBannerLongClick(View v) {
        return true;
    }

    /**
     * Creative type 5 opens the share user's profile when author type is 2, or the linked painter
     * page when that user has a painter id above 0; other works open their painter's page if any.
     */
    private static void onPainterClick(WorksBean works, View v) {
        if (works.getCreativeType() == 5) {
            if (works.getAuthorType() == 2 && works.getShareUser() != null) {
                UserActivity.Companion.startUserActivity(works.getShareUser().getId());
            } else if (works.getShareUser() != null && works.getShareUser().getPainterId() > 0) {
                UserActivity.Companion.startPainterActivity(works.getShareUser().getPainterId());
            }
        } else if (works.getPainter() != null) {
            UserActivity.Companion.startPainterActivity(works.getPainter().getId());
        }
    }

    private void onLikeClick(WorksBean works, int position, ItemRecommendWorkBinding binding, View v) {
        toggleLike(works.getId(), position, binding.imLike);
    }

    private void onLikeAltClick(WorksBean works, int position, ItemRecommendWorkBinding binding, View v) {
        toggleLike(works.getId(), position, binding.ivLike);
    }

    /**
     * Ad and banner items are ignored but still consume the press. For works, the delete window
     * runs notifyDelete with the data index once it reports completion.
     */
    private boolean showDeleteDialog(WorksBean works, int position, View view) {
        if (works.getAdBean() != null || works.getJgADBean() != null || works.getFirstAd() != null) return true;
        new DeleteWorkWindow(activity, works.getId(), () -> notifyDelete(position)).show(activity);
        return true;
    }

    /**
     * The listener receives a data index; the owner is left to update the list and the view.
     */
    private void notifyDelete(int position) {
        if (deleteListener != null) deleteListener.OnDelete(position);
    }

    /**
     * Reads the like state from the current list, so a position beyond the list end does nothing.
     * The request asks for the opposite state and applies the result in its callback.
     */
    private void toggleLike(long worksId, int position, ImageView target) {
        if (position >= works.size()) return;
        final WorksBean currentWorks = works.get(position);
        final boolean nextLike = !currentWorks.isLike();
        CommonApi.getInstance().collectWork(worksId, nextLike, success ->
            applyLikeState(nextLike, currentWorks, target, success));
    }

    /**
     * The like state and icon flip whether or not the request succeeded; the like count moves by
     * one only on success.
     */
    private static void applyLikeState(boolean nextLike, WorksBean currentWorks,
                                       ImageView target, Boolean success) {
        if (nextLike) {
            if (success) currentWorks.setLikeNum(currentWorks.getLikeNum() + 1);
        } else {
            if (success) currentWorks.setLikeNum(currentWorks.getLikeNum() - 1);
        }
        currentWorks.setLike(nextLike);
        target.setImageResource(nextLike ? R.mipmap.icon_like_h : R.mipmap.icon_like_n);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Works on the list passed in, not the adapter's own. A null or empty id list leaves every
     * flag untouched rather than clearing them; otherwise each work is marked liked exactly when
     * its id is listed.
     */
    public void markLiked(List<WorksBean> works, List<Long> idLikes) {
        if (idLikes == null || idLikes.isEmpty()) {
            return;
        }
        for (int i = 0; i < works.size(); i++) {
            final WorksBean current = works.get(i);
            current.setLike(idLikes.contains(current.getId()));
        }
    }

    /**
     * Counts the label only when it sits strictly inside the list. Example with the label on: 40
     * works give 41 items, while 35 works give 35 and no label card.
     */
    @Override
    public int getItemCount() {
        if (works.size() > labelPosition && hasLabel) {
            return works.size() + 1;
        } else {
            return works.size();
        }
    }

    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }

    public void setDeleteListener(DeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public int getItemViewType(int adapterPosition) {
        return (adapterPosition == labelPosition && hasLabel) ? labelViewType : workViewType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLongClickEnabled(boolean longClickEnabled) {
        this.longClickEnabled = longClickEnabled;
    }

    /**
     * Changes the item count and the position mapping, so the owner should refresh the adapter
     * after calling it.
     */
    public void setHasLabel(boolean hasLabel) {
        this.hasLabel = hasLabel;
    }

    /**
     * Replaces the list reference without notifying; positions map onto the new list on the next
     * bind.
     */
    public void setWorks(List<WorksBean> works) {
        this.works = works;
    }

    /**
     * Notified after a work is deleted from its long-press window, with the data index of that
     * work.
     */
    public interface DeleteListener {

        void OnDelete(int position);
    }
}
