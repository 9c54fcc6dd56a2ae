/*
 * Feeds a two-column grid of recommended works and ad tiles to a vlayout DelegateAdapter, using
 * the LayoutHelper it is given. Until setItems supplies a list it reports 20 placeholder tiles
 * sized to the column width. After that, each position binds one of three kinds: a house ADBean
 * tile, a native feed ad from the jgssp SDK, or a work tile that opens its link through UrlRouter.
 * When built with an Activity it subscribes to EventBus, so an AdCloseEvent removes the matching
 * ad item from the shared list, and it unsubscribes when that activity reaches ON_DESTROY.
 */
package com.pellerex.hst.ui.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.jgssp.ad.data.ADJgNativeFeedAdInfo;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.GuessLikeBean;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.manage.bean.ADBean;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.event.AdCloseEvent;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.StringUtils2;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuessLikeAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<GuessLikeBean.ItemsBean> items;
    /**
     * Pixel width and height of one square tile, fixed at construction: half of the screen width
     * left after 44dp of horizontal padding.
     */
    private int itemSize;
    private WorkDetailActivity activity;

    public GuessLikeAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        // The 44dp matches the padding onBindViewHolder gives a row: 16+6 on the left tile plus
        // 6+16 on the right. Example: a 1080px screen at density 3 loses 132px, giving
        // (1080-132)/2 = 474px per tile.
        this.itemSize = (ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 44.0F)) / 2;

        // Registration happens only for an Activity context; with any other Context no
        // AdCloseEvent reaches this adapter and no lifecycle observer is added.
        if (context instanceof Activity) {
            // EventBus throws when an already registered subscriber registers again, so the check
            // keeps a repeated call from failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            activity = (WorkDetailActivity) context;
            // Unsubscribing is tied to the activity's destruction, so the bus stops delivering
            // events to this adapter after that.
            activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleChanged(source, event));
        }
    }

    private void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout_* attributes of the item's root view; tile
        // sizes are set in onBindViewHolder instead.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_detail_guess_like, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;

        // Even positions form the left column with the wide 16dp padding on the outer left, odd
        // positions the right column with it on the right; both share a 10dp bottom gap.
        if (position % 2 == 0) {
            h.itemView.setPadding(DensityUtils.dpToPx(context, 16), 0, DensityUtils.dpToPx(context, 6), DensityUtils.dpToPx(context, 10));
        } else {
            h.itemView.setPadding(DensityUtils.dpToPx(context, 6), 0, DensityUtils.dpToPx(context, 16), DensityUtils.dpToPx(context, 10));
        }

        // Positions 0 and 1 are the first row of the two columns and take a separate drawable
        // background; later rows use a plain color.
        if (position == 0 || position == 1) {
            h.itemView.setBackgroundResource(R.drawable.app_f8f8f8_f2f2f2);
        } else {
            h.itemView.setBackgroundResource(R.color.color_f2f2f2);
        }

        // Before setItems is called getItemCount reports 20, so these rows only show a square
        // placeholder of itemSize and skip all data binding.
        if (items == null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) h.placeholderView.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            h.placeholderView.setLayoutParams(layoutParams);
            h.placeholderView.setVisibility(View.VISIBLE);
            h.parentLayout.setVisibility(View.GONE);
            return;
        } else {
            // A holder may have been a placeholder before, so both visibilities are reset here.
            h.placeholderView.setVisibility(View.GONE);
            h.parentLayout.setVisibility(View.VISIBLE);
        }

        // Items are read by adapter position; once a list is set, the count is its size, so every
        // position is in range.
        GuessLikeBean.ItemsBean item = items.get(position);

        // The cover image height is set to the tile size so the image area is square whatever the
        // image's own size.
        ConstraintLayout.LayoutParams imageViewLp = (ConstraintLayout.LayoutParams) h.workImage.getLayoutParams();
        imageViewLp.height = itemSize;

        ConstraintLayout.LayoutParams adContainerLp = (ConstraintLayout.LayoutParams) h.adContainer.getLayoutParams();
        adContainerLp.height = itemSize;
        h.workImage.setLayoutParams(imageViewLp);

        // Fixing the content width to itemSize keeps both columns equal whatever the parent width.
        FrameLayout.LayoutParams parentLayoutLp = (FrameLayout.LayoutParams) h.parentLayout.getLayoutParams();
        parentLayoutLp.width = itemSize;
        h.parentLayout.setLayoutParams(parentLayoutLp);

        // Three cases, checked in order: a house ad bean, then a jgssp native feed ad, otherwise
        // an ordinary work; an item with both ad fields takes the first branch.
        if (item.getAdBean() != null) {
            h.adContainer.setVisibility(View.VISIBLE);
            h.workLayout.setVisibility(View.GONE);
            h.adCloseImage.setVisibility(View.GONE);
            h.adImage.setVisibility(View.VISIBLE);
            h.mediaContainer.setVisibility(View.GONE);

            // Ad tiles clear the object type and id tags so a recycled holder does not keep the
            // previous work's identifiers; only the section tag is set.
            h.itemView.setTag(R.id.object_type, null);
            h.itemView.setTag(R.id.object_id, null);
            h.itemView.setTag(R.id.section, "作品详情/猜你喜欢");

            ADBean adBean = item.getAdBean();
            h.adTitle.setText(adBean.getTitle());
            // Only the first image is shown; an empty list skips loading.
            if (adBean.getImgs().size() > 0) {
                GlideImageLoader2.getInstance().load2(context, h.adImage, adBean.getImgs().get(0));
            }
        } else if (item.getJgAdBean() != null) {
            h.adContainer.setVisibility(View.VISIBLE);
            h.workLayout.setVisibility(View.GONE);

            h.itemView.setTag(R.id.object_type, null);
            h.itemView.setTag(R.id.object_id, null);
            h.itemView.setTag(R.id.section, "作品详情/猜你喜欢");

            // The SDK object is cast here, so whatever getJgAdBean returns must be an
            // ADJgNativeFeedAdInfo.
            ADJgNativeFeedAdInfo adInfo = (ADJgNativeFeedAdInfo) item.getJgAdBean();
            h.adTitle.setText(adInfo.getTitle());
            // Video ads put the SDK's media view into mediaContainer and hide the still image;
            // image ads do the reverse and load the image URL.
            if (adInfo.isVideo()) {
                View mediaView = adInfo.getMediaView(h.mediaContainer);
                ADJgViewUtil.addAdViewToAdContainer(h.mediaContainer, mediaView);
                h.adImage.setVisibility(View.GONE);
                h.mediaContainer.setVisibility(View.VISIBLE);
            } else {
                h.adImage.setVisibility(View.VISIBLE);
                h.mediaContainer.setVisibility(View.GONE);
                GlideImageLoader2.getInstance().load2(context, h.adImage, adInfo.getImageUrl());
            }

            // The container and its child views are handed to the SDK for click and close handling
            // on every bind, so a recycled holder is tied to the ad it now shows.
            adInfo.registerViewForInteraction(h.adContainer, h.adImage, h.adTitle, h.adMarkup, h.mediaContainer, h.adLayout, h.adCloseImage);
            adInfo.registerCloseView(h.adCloseImage);
        } else {
            h.adContainer.setVisibility(View.GONE);
            h.workLayout.setVisibility(View.VISIBLE);

            h.itemView.setTag(R.id.object_type, item.getResourceType());
            h.itemView.setTag(R.id.object_id, item.getResourceId());
            h.itemView.setTag(R.id.section, "作品详情/猜你喜欢");

            // Work covers are cropped to an itemSize square from the top and rounded by 4dp.
            GlideImageLoader2.getInstance().loadCroppedRounded(context, h.workImage, item.getImageUrl(), itemSize, itemSize, DensityUtils.dpToPx(context, 4), CropTransformation.CropType.TOP);
            h.nameText.setText(item.getTitle());
            h.workImage.setTag(R.id.object_type, item.getResourceType());
            h.workImage.setTag(R.id.object_id, item.getResourceId());
            // Only the image takes clicks, not the whole tile, and a click opens the item's link
            // URL.
            h.workImage.setOnClickListener(new TrackedClickListener(v -> onItemClick(item, v)));

            // A markup with no image URL is drawn as text on a colored badge; one with an image
            // URL shows only the image. bgColor and color go through Color.parseColor, which
            // throws IllegalArgumentException on a string it cannot parse.
            if (item.getLeftMarkup() != null) {
                if (StringUtils2.isEmpty(item.getLeftMarkup().getImageUrl())) {
                    GradientDrawable drawable = new GradientDrawable();
                    // Radii come in top-left, top-right, bottom-right, bottom-left pairs, so this
                    // badge rounds its top-left and bottom-right corners by 4dp.
                    drawable.setCornerRadii(new float[]{DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 4), 0, 0, DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 4), 0, 0});
                    drawable.setColor(Color.parseColor(item.getLeftMarkup().getBgColor()));
                    h.unlockText.setBackground(drawable);
                    h.unlockText.setTextColor(Color.parseColor(item.getLeftMarkup().getColor()));
                    h.unlockText.setText(item.getLeftMarkup().getText());
                    h.unlockText.setVisibility(View.VISIBLE);
                    h.unlockImage.setVisibility(View.GONE);
                } else {
                    h.unlockText.setVisibility(View.GONE);
                    h.unlockImage.setVisibility(View.VISIBLE);
                    GlideImageLoader2.getInstance().load2(context, h.unlockImage, item.getLeftMarkup().getImageUrl());
                }
            } else {
                // Both views are hidden so a recycled holder does not show the previous item's
                // markup.
                h.unlockText.setVisibility(View.GONE);
                h.unlockImage.setVisibility(View.GONE);
            }

            if (item.getRightMarkup() != null) {
                if (StringUtils2.isEmpty(item.getRightMarkup().getImageUrl())) {
                    GradientDrawable drawable = new GradientDrawable();
                    // Mirrors the left badge: here the top-right and bottom-left corners are
                    // rounded.
                    drawable.setCornerRadii(new float[]{0, 0, DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 4), 0, 0, DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 4)});
                    drawable.setColor(Color.parseColor(item.getRightMarkup().getBgColor()));
                    h.rightMarkupText.setBackground(drawable);
                    h.rightMarkupText.setTextColor(Color.parseColor(item.getRightMarkup().getColor()));
                    h.rightMarkupText.setText(item.getRightMarkup().getText());
                    h.rightMarkupText.setVisibility(View.VISIBLE);
                    h.rightMarkupImage.setVisibility(View.GONE);
                } else {
                    h.rightMarkupText.setVisibility(View.GONE);
                    h.rightMarkupImage.setVisibility(View.VISIBLE);
                    GlideImageLoader2.getInstance().load2(context, h.rightMarkupImage, item.getRightMarkup().getImageUrl());
                }
            } else {
                h.rightMarkupText.setVisibility(View.GONE);
                h.rightMarkupImage.setVisibility(View.GONE);
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        public ImageView workImage;
        public TextView nameText;
        public TextView unlockText;
        public ImageView unlockImage;
        public TextView rightMarkupText;
        public ImageView rightMarkupImage;

        public NativeAdContainer adContainer;
        public ConstraintLayout adLayout;
        public ImageView adImage;
        public TextView adTitle;
        public TextView adMarkup;
        public ImageView adCloseImage;
        public FrameLayout mediaContainer;
        public ConstraintLayout workLayout;
        public ConstraintLayout parentLayout;
        public View placeholderView;

        public Holder(@NonNull View itemView) {
            super(itemView);

            workImage = itemView.findViewById(R.id.iv_work);
            nameText = itemView.findViewById(R.id.tv_name);
            unlockText = itemView.findViewById(R.id.tv_unlock);
            unlockImage = itemView.findViewById(R.id.iv_unlock);
            rightMarkupText = itemView.findViewById(R.id.tv_right_markup);
            rightMarkupImage = itemView.findViewById(R.id.iv_right_markup);

            adContainer = itemView.findViewById(R.id.fl_ad);
            adLayout = itemView.findViewById(R.id.cl_ad);
            adImage = itemView.findViewById(R.id.iv_ad);
            adTitle = itemView.findViewById(R.id.tv_ad_title);
            adMarkup = itemView.findViewById(R.id.tv_ad_markup);
            adCloseImage = itemView.findViewById(R.id.iv_ad_close);
            mediaContainer = itemView.findViewById(R.id.fl_media_container);
            workLayout = itemView.findViewById(R.id.cl_work);
            parentLayout = itemView.findViewById(R.id.parent);
            placeholderView = itemView.findViewById(R.id.view);
        }
    }

    private void onItemClick(GuessLikeBean.ItemsBean item, View v) {
        UrlRouter.openUrl(context, item.getLinkUrl());
    }

    /**
     * Keeps the caller's list object itself and redraws everything; adClose later removes from
     * this same list, so it must support removal.
     */
    public void setItems(List<GuessLikeBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without data, 20 placeholder tiles fill the grid; an empty list set through setItems
        // gives zero rows instead.
        if (items == null) {
            return 20;
        }
        return items.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given at construction, which decides how vlayout arranges these rows.
        return layoutHelper;
    }

    /**
     * Runs on the main thread, so the list change and notifyDataSetChanged happen on the thread
     * where the RecyclerView reads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent e) {
        if (items == null) {
            return;
        }
        for (GuessLikeBean.ItemsBean item : items) {
            // Matching is by reference: only an item holding the very ad object carried by the
            // event is removed, and at most one.
            if (item.getJgAdBean() == e.getAd()) {
                items.remove(item);
                notifyDataSetChanged();
                // the list was changed, so iteration must not go on
                break;
            }
        }
    }
}
