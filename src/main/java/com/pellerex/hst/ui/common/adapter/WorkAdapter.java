/*
 * Binds a list of WorksBean into a RecyclerView grid where each row is one of four kinds, checked
 * in this order: a house ad (ADBean), a native feed ad (ADJgNativeFeedAdInfo), a banner-style
 * first ad, or a plain work card. All four kinds share one layout. Each bind therefore sets the
 * visibility of every group and rewrites the item-view tags, so a recycled holder does not keep
 * content from its previous row. The cell width is fixed in the constructor and drives every size
 * computed while binding. Taps go to ad click reporting, URL routing, author pages, a like toggle
 * through CommonApi that changes the bean in place, or WorkDetailActivity with the following work
 * ids and the extras set through the public setters.
 */
package com.pellerex.hst.ui.common.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.jgssp.ad.data.ADJgNativeFeedAdInfo;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.databinding.ItemCommonWorkBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.manage.ADManage;
import com.pellerex.hst.manage.bean.ADBean;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.RatioUtils;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter {

    public static final int comment = 1;
    public static final int like = 2;

    private Context context;
    /**
     * Optional; when set, openWorkDetail adds !fragment.isNoMore() as the isLoadMore extra.
     */
    public WorkFragment fragment;
    /**
     * Held by reference, not copied, and read by position on every bind and in like(); callers
     * that change this list must notify the adapter themselves.
     */
    private List<WorksBean> works;
    /**
     * Tagged onto plain work rows under R.id.section; ad rows get null there.
     */
    private String section;
    private int columnCount;
    public ItemClickListener itemListener;
    /**
     * item 宽高
     */
    private int itemWidth;
    /**
     * Called on each bind of a plain work row with that row's position; ad rows never call it.
     */
    public LoadMoreListener loadMoreListener;
    /**
     * url, userId, tagId, index and word are only forwarded as WorkDetailActivity extras in
     * openWorkDetail; userId and tagId only when positive, word only when not blank.
     */
    public String url;
    public long userId,tagId;
    public int index;
    public String word;

    public WorkAdapter(Context context, List<WorksBean> works, int columnCount,String section) {
        this.context = context;
        this.works = works;
        this.section = section;
        this.columnCount = columnCount;
        // Screen width minus 20dp per column, split evenly; e.g. a 1080px screen, 2 columns at 3x
        // density: (1080 - 120) / 2 = 480px. columnCount must be positive.
        itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(this.context, 20 * columnCount)) / columnCount;
    }


    public void setFragment(WorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public long getItemId(int position) {
        return works.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    /**
     * Always builds a WorkHolder from item_common_work and ignores viewType, because all four row
     * kinds share one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkHolder(LayoutInflater.from(this.context).inflate(R.layout.item_common_work, parent, false));
    }

    class WorkHolder extends RecyclerView.ViewHolder {

        public ItemCommonWorkBinding binding;
        /**
         * Created lazily on the first bind that has an average color, then recolored on later
         * binds of the same holder.
         */
        public GradientDrawable background;

        public WorkHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        LogUtils.log("onBindViewHolder="+position);
        // The cast holds because onCreateViewHolder only ever creates WorkHolder.
        WorkHolder holder = (WorkHolder) viewHolder;
        WorksBean work = works.get(position);
        ItemCommonWorkBinding binding = holder.binding;
        // Branch order sets precedence: an entry with several ad fields set is shown as the first
        // non-null one.
        if (work.getAdBean() != null) {
            ADBean adBean = work.getAdBean();
            binding.czadLayout.setVisibility(View.GONE);
            binding.adContainer.setVisibility(View.VISIBLE);
            binding.adTitleLayout.setVisibility(View.VISIBLE);
            binding.workLayout.setVisibility(View.GONE);
            binding.adCloseImage.setVisibility(View.GONE);
            binding.adImage.setVisibility(View.VISIBLE);
            binding.mediaContainer.setVisibility(View.GONE);
            binding.adTitleText.setText(adBean.getTitle());
            // Only the first image is shown; an empty list skips loading.
            if (!adBean.getImgs().isEmpty()){
                binding.adImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                GlideImageLoader2.getInstance().load2(context, binding.adImage, adBean.getImgs().get(0));
            }
            // Ad content is a square of itemWidth on each side.
            ViewGroup.LayoutParams layoutParams = binding.adContentLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            binding.adContentLayout.setLayoutParams(layoutParams);

            // Type 777 carries the ADBean under R.id.ad; id and section are cleared so a recycled
            // holder keeps nothing from a work row.
            holder.itemView.setTag(R.id.object_type, 777);
            holder.itemView.setTag(R.id.object_id, null);
            holder.itemView.setTag(R.id.section, null);
            holder.itemView.setTag(R.id.ad, adBean);
            // Records the touch points that onAdClick reports later; returning false lets the
            // event continue through normal dispatch.
            binding.adContainer.setOnTouchListener((v, event) -> onItemTouch(v, event));

            // A click reports the ad through onAdClick; a long press is consumed.
            KotlinUtil.Companion.delayClick(binding.containerLayout, v -> onAdClick(adBean,binding,v));
            binding.containerLayout.setOnLongClickListener(v -> onAdLongClick(v));
        }else if (work.getJgADBean()!=null){
            LogUtils.log("onBindViewHolder jg="+position);
            // The cast holds only if getJgADBean returns an ADJgNativeFeedAdInfo; any other type
            // throws ClassCastException.
            ADJgNativeFeedAdInfo adJgNativeFeedAdInfo = (ADJgNativeFeedAdInfo) work.getJgADBean();
            binding.adContainer.setVisibility(View.VISIBLE);
            binding.workLayout.setVisibility(View.GONE);
            binding.czadLayout.setVisibility(View.GONE);
            binding.adTitleLayout.setVisibility(View.VISIBLE);
            binding.adCloseImage.setVisibility(View.VISIBLE);
            binding.adTitleText.setText(adJgNativeFeedAdInfo.getTitle());
            binding.adImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Video ads put the ad's media view into mediaContainer and hide adImage; image ads do
            // the reverse and load the image URL.
            if(adJgNativeFeedAdInfo.isVideo()){
                View view = adJgNativeFeedAdInfo.getMediaView(binding.mediaContainer);
                ADJgViewUtil.addAdViewToAdContainer(binding.mediaContainer, view);
                binding.adImage.setVisibility(View.GONE);
                binding.mediaContainer.setVisibility(View.VISIBLE);
            }else {
                binding.adImage.setVisibility(View.VISIBLE);
                binding.mediaContainer.setVisibility(View.GONE);
                GlideImageLoader2.getInstance().load2(context, binding.adImage, adJgNativeFeedAdInfo.getImageUrl());
            }
            ViewGroup.LayoutParams layoutParams = binding.adContentLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            binding.adContentLayout.setLayoutParams(layoutParams);

            holder.itemView.setTag(R.id.object_type, 778);
            holder.itemView.setTag(R.id.object_id, null);
            holder.itemView.setTag(R.id.section, null);
            holder.itemView.setTag(R.id.ad, null);
            binding.adContainer.setOnTouchListener((v, event) -> onAdTouch(v, event));

            KotlinUtil.Companion.delayClick(binding.containerLayout, v -> onJgAdClick(v));
            binding.containerLayout.setOnLongClickListener(v -> onJgAdLongClick(v));

            // Passes the container and its child views to the ad object, then registers
            // adCloseImage as its close view.
            adJgNativeFeedAdInfo.registerViewForInteraction(binding.adContainer,
                    binding.adImage, binding.adTitleText, binding.adTagText, binding.mediaContainer
                    , binding.adContentLayout, binding.adCloseImage);

            adJgNativeFeedAdInfo.registerCloseView(binding.adCloseImage);
        }else if (work.getFirstAd()!=null){
            BannerBean adv = work.getFirstAd();

            binding.adContainer.setVisibility(View.GONE);
            binding.workLayout.setVisibility(View.GONE);
            binding.czadLayout.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().load2(context, binding.czadImage, adv.getImageUrl());

            // The first-ad cell is itemWidth wide and 40dp taller than that; with itemWidth 480 at
            // 3x density this gives 480 x 600.
            ViewGroup.LayoutParams layoutParams = binding.czadContentLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth+ DensityUtils.dp2px(context,40);
            binding.czadContentLayout.setLayoutParams(layoutParams);

            holder.itemView.setTag(R.id.object_type, 779);
            holder.itemView.setTag(R.id.object_id, null);
            holder.itemView.setTag(R.id.section, null);
            holder.itemView.setTag(R.id.ad, adv);

            // A click opens appUrl if set, otherwise url; a long press is consumed.
            KotlinUtil.Companion.delayClick(binding.containerLayout, v -> onBannerClick(adv,v));
            binding.containerLayout.setOnLongClickListener(v -> onBannerLongClick(v));

        }else {

            // Clears any ad object left on a recycled holder before tagging the row as a work
            // (type 1) with its id and section.
            holder.itemView.setTag(R.id.ad, null);
            binding.adContainer.setVisibility(View.GONE);
            binding.workLayout.setVisibility(View.VISIBLE);
            binding.czadLayout.setVisibility(View.GONE);

            holder.itemView.setTag(R.id.object_type, 1);
            holder.itemView.setTag(R.id.object_id, work.getId());
            holder.itemView.setTag(R.id.section, section);

            // Fires on every bind of a work row, so the same position can be reported again when a
            // row is rebound.
            if (loadMoreListener != null) {
                loadMoreListener.loaderMore(position);
            }

            ImageView workImage = binding.workImage;
            ImageView holderImage = binding.holderImage;
            ImageView headImage = binding.headImage;
            LevelColorTextView nameText = binding.nameText;
            TextView statusText = binding.statusText;
            ImagesBean workImages = work.getCoverImage();

            if (workImages != null) {
                // The average color gets a '#' prefix, so it must be hex digits without one;
                // otherwise Color.parseColor throws IllegalArgumentException.
                if (!StringUtils2.isBlank(workImages.getAve())) {
                    if (null == holder.background) {
                        holder.background = (GradientDrawable) context.getDrawable(R.drawable.holder_bg);
                    }
                    if (null != holder.background) {
                        holder.background.setColor(Color.parseColor("#" + workImages.getAve()));
                        workImage.setBackgroundColor(context.getResources().getColor(R.color.transparents));
                        holderImage.setImageDrawable(holder.background);
                    }
                }

                ViewGroup.LayoutParams iptParams = workImage.getLayoutParams();
                // Height is itemWidth times the ratio, clamped to between half and double
                // itemWidth; with itemWidth 480, a ratio of 3.0 gives 1440, capped to 960, and 0.3
                // gives 144, raised to 240.
                if (workImages.getHeight() > 0 && workImages.getWidth() > 0) {
                    double ratio = RatioUtils.getRatio(workImages.getHeight(), workImages.getWidth(), 2);
                    int maxHeight = itemWidth * 2;//最大高度
                    int minHeight = itemWidth / 2;//最小高度
                    int wantHeight = (int) (itemWidth * ratio);
                    if (wantHeight > maxHeight) {
                        wantHeight = maxHeight;
                    } else if (wantHeight < minHeight) {
                        wantHeight = minHeight;
                    }
                    iptParams.height = wantHeight;
                } else {
                    // Missing or zero dimensions fall back to a square cell.
                    iptParams.height = itemWidth;
                }

                workImage.setLayoutParams(iptParams);
                // Both image views get the same params object, so they share one height.
                binding.holderImage.setLayoutParams(iptParams);
                GlideImageLoader2.getInstance().loadWorkImage(context, workImage, workImages.getPath(), work);
            }

            // Text is cleared first so a blank title or name does not leave a recycled holder's
            // previous text.
            statusText.setText("");
            if (!StringUtils2.isBlank(work.getTitle())) {
                statusText.setText(work.getTitle());
            }

            nameText.setText("");
            // Creative type 5 with a share user shows that user's avatar and name; otherwise the
            // painter's are shown when a painter is present.
            if (work.getCreativeType() == 5 && work.getShareUser() != null) {
                GlideImageLoader2.getInstance().loadCircleAvatar(context, headImage, work.getShareUser().getFaceUrl());
                if (!StringUtils2.isBlank(work.getShareUser().getName())) {
                    nameText.setText(work.getShareUser().getName());
                }

            } else if (work.getPainter() != null) {
                GlideImageLoader2.getInstance().loadCircleAvatar(context, headImage, work.getPainter().getCoverImageUrl());
                if (!StringUtils2.isBlank(work.getPainter().getName())) {
                    nameText.setText(work.getPainter().getName());
                }
            }
            // The two like views both toggle through like(), and each call refreshes only the view
            // it was passed; the bound image follows isLike().
            binding.likeImage.setImageResource(work.isLike() ? R.mipmap.icon_like_h : R.mipmap.icon_like_n);
            binding.likeImage.setOnClickListener(new TrackedClickListener(v -> onLikeImageClick(work, position, binding, v)));

            binding.likeIcon.setImageResource(!work.isLike() ? R.mipmap.icon_like_n : R.mipmap.icon_like_h);
            binding.likeIcon.setOnClickListener(new TrackedClickListener(v -> onLikeClick(work, position, binding, v)));


            // The avatar tags follow the same choice as onAuthorClick: author type 2 tags the user
            // id with type 5, otherwise a painter id is tagged with type 2.
            if (work.getCreativeType() == 5) {
                if (work.getAuthorType() == 2 && work.getShareUser() != null) {
                    headImage.setTag(R.id.object_type, 5);
                    headImage.setTag(R.id.object_id, work.getShareUser().getId());
                } else if (work.getShareUser() != null && work.getShareUser().getPainterId() > 0) {
                    headImage.setTag(R.id.object_type, 2);
                    headImage.setTag(R.id.object_id, work.getShareUser().getPainterId());
                }
            } else if (work.getPainter() != null) {
                headImage.setTag(R.id.object_type, 2);
                headImage.setTag(R.id.object_id, work.getPainter().getId());
            }
            binding.headImage.setOnClickListener(new TrackedClickListener(v -> onAuthorClick(work, v)));

            binding.containerLayout.setTag(R.id.object_type, 1);
            binding.containerLayout.setTag(R.id.object_id, work.getId());
            // Opens the detail screen for this work, using the position captured at bind time.
            KotlinUtil.Companion.delayClick(binding.containerLayout, v -> openWorkDetail(workImages,position,workImage,work,v));

            int imageNum = work.getImageNum();
            // The badge is shown only for more than one image, though its text is always set.
            binding.countText.setVisibility(imageNum> 1 ? View.VISIBLE : View.GONE);
            binding.countText.setText(imageNum + "");
            //解锁或付费
            if (work.getAdvanceContentCount()>0){
                // A markup with no image URL becomes a text badge, a markup with an image URL
                // becomes an icon, and no markup shows unlockText as it stands.
                if (work.getMarkup()!=null) {
                    if (StringUtils2.isEmpty(work.getMarkup().getImageUrl())){
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        // Radii are x/y pairs clockwise from top-left, so [4,4,0,0,4,4,0,0] dp
                        // rounds only the top-left and bottom-right corners.
                        gradientDrawable.setCornerRadii(new float[]{
                                DensityUtils.dp2px(this.context, 4), DensityUtils.dp2px(this.context, 4),
                                0, 0,
                                DensityUtils.dp2px(this.context, 4), DensityUtils.dp2px(this.context, 4),
                                0, 0
                        });
                        // bgColor and color must be strings Color.parseColor accepts, such as
                        // #RRGGBB or #AARRGGBB; anything else throws.
                        gradientDrawable.setColor(Color.parseColor(work.getMarkup().getBgColor()));
                        binding.unlockText.setBackground(gradientDrawable);
                        binding.unlockText.setTextColor(Color.parseColor(work.getMarkup().getColor()));
                        binding.unlockText.setText(work.getMarkup().getText());
                        binding.unlockText.setVisibility(View.VISIBLE);
                        binding.unlockIcon.setVisibility(View.GONE);
                    }else {
                        binding.unlockText.setVisibility(View.GONE);
                        binding.unlockIcon.setVisibility(View.VISIBLE);
                        GlideImageLoader2.getInstance().load2(context,binding.unlockIcon,work.getMarkup().getImageUrl());
                    }
                }else {
                    binding.unlockText.setVisibility(View.VISIBLE);
                    binding.unlockIcon.setVisibility(View.GONE);
                }
            }else {
                binding.unlockText.setVisibility(View.GONE);
                binding.unlockIcon.setVisibility(View.GONE);
            }

            LogUtils.log("onBindViewHolder2="+position);
        }
    }

    /**
     * These are shared by the whole adapter, not kept per item: the last touch on any house-ad
     * container overwrites them, and onAdClick reads whatever was stored.
     */
    private float touchDownX = 0f,touchDownY = 0f;
    private float touchLastX = 0f,touchLastY = 0f;

    /**
     * Stores the raw screen coordinates of the down event and of the latest move or up event;
     * returns false so the event is not consumed.
     */
    private boolean onItemTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getRawX();
            touchDownY = event.getRawY();
            touchLastX = event.getRawX();
            touchLastY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            touchLastX = event.getRawX();
            touchLastY = event.getRawY();
        }
        return false;
    }

    private static boolean onAdTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Reports the click to ADManage with the ad image's current size and the stored down and last
     * touch points.
     */
    private void onAdClick(ADBean adBean, ItemCommonWorkBinding binding,View v) {
        ADManage.INSTANCE.adClickEvent(context,adBean, binding.adImage.getWidth(), binding.adImage.getHeight(),
                touchDownX,touchDownY,touchLastX,touchLastY);
    }

    /**
     * Returning true consumes the long press so no other handler receives it.
     */
    private static boolean onAdLongClick(View v) {
        return true;
    }

    private static void onJgAdClick(View v) {
    }

    private static boolean onJgAdLongClick(View v) {
        return true;
    }

    private static boolean onBannerLongClick(View v) {
        return true;
    }
    /**
     * The app link is preferred; the web url is used when appUrl is empty.
     */
    private void onBannerClick(BannerBean adv, View v) {
        if (!StringUtils2.isEmpty(adv.getAppUrl())) {
            UrlRouter.openUrl(context, adv.getAppUrl());
        } else {
            UrlRouter.openUrl(context, adv.getUrl());
        }
    }

    private void onLikeImageClick(WorksBean work, int position, ItemCommonWorkBinding binding, View v) {
        like(work.getId(),position,binding.likeImage);
    }

    private void onLikeClick(WorksBean work, int position, ItemCommonWorkBinding binding, View v) {
        like(work.getId(),position,binding.likeIcon);

    }
    /**
     * For creative type 5, a share user with author type 2 opens the user page; otherwise a share
     * user with a positive painter id opens the painter page. Other works open the painter page
     * when a painter is present. If nothing matches, the tap does nothing.
     */
    private static void onAuthorClick(WorksBean work, View v) {
        if (work.getCreativeType() == 5) {
            if (work.getAuthorType() == 2 && work.getShareUser() != null) {
                UserActivity.Companion.startUserActivity(work.getShareUser().getId());
            } else if (work.getShareUser() != null && work.getShareUser().getPainterId() > 0) {
                UserActivity.Companion.startPainterActivity(work.getShareUser().getPainterId());
            }
        } else if (work.getPainter() != null) {
            UserActivity.Companion.startPainterActivity(work.getPainter().getId());
        }
    }

    private void openWorkDetail(ImagesBean images, int position, ImageView workImage, WorksBean work,View v) {

        // Without loaded config the detail screen is not opened: a toast is shown and a config
        // fetch starts, so the user must tap again.
        if (Env.configBean == null) {
            ToastUtils.showStyled("配置错误请重试");
            HstApplication.fetchConfig();
            return;
        }

        // Without a cover image there is no height to compute, so the tap is ignored.
        if (images == null) {
            return;
        }

        double ratio = RatioUtils.getRatio(images.getHeight(), images.getWidth(), 2);
        // The shared-element height scales the ratio by the full screen width; a ratio of 1.25 on
        // a 1080px screen gives 1350.
        int imageHeight = (int) (ratio * ScreenUtils.getScreenWidth(context));

        // Collects the tapped work and every entry after it, skipping non-positive ids, so the id
        // list starts with the tapped work when its id is positive.
        List<WorksBean> tempWorks = new ArrayList<>();
        for (int i = position; i < works.size(); i++) {
            if (works.get(i).getId() > 0) {
                tempWorks.add(works.get(i));
            }
        }
        List<Long> workIds = WorkDetailActivity.getIds(tempWorks);

        Bundle bundle = WorkDetailActivity.getBundle(workImage.getDrawable(), workIds, work.getPainterId(), imageHeight,
                images.getOriginalPath());

        bundle.putString("url",url);
        bundle.putInt("index",index);
        if (userId>0)
            bundle.putLong("userId",userId);
        if (tagId>0)
            bundle.putLong("tagId",tagId);
        if (!StringUtils2.isBlank(word))
            bundle.putString("word",word);
        // isLoadMore is sent only when a fragment was set.
        if (fragment != null)
            bundle.putBoolean("isLoadMore",!fragment.isNoMore());
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtras(bundle);
        // The cast requires context to be an Activity; workImage is the shared element, named by
        // R.string.imWork.
        Bundle animatorBundle = ActivityOptions.makeSceneTransitionAnimation((Activity) context,
                Pair.create(workImage, context.getString(R.string.imWork))).toBundle();
        context.startActivity(intent, animatorBundle);

    }

    private void like(long workId,  int position, ImageView likeView) {
        // The position was captured when the row was bound; if the list has since shrunk below it,
        // the tap is ignored.
        if (position >= works.size()) {
            return;
        }
        WorksBean bean = works.get(position);
        // The target state is the opposite of the bean's current flag; workId, not the bean at the
        // position, is what goes to collectWork.
        boolean like = !bean.isLike();
        // In the callback, the like count moves by one only when success is true; the flag and
        // icon are then set to the target state.
        CommonApi.getInstance().collectWork(workId, like, success -> {
            if (like) {
                if (success) {
                    bean.setLikeNum(bean.getLikeNum() + 1);
                }
            } else {
                if (success) {
                    bean.setLikeNum(bean.getLikeNum() - 1);
                }
            }
            bean.setLike(like);
            likeView.setImageResource(like ? R.mipmap.icon_like_h : R.mipmap.icon_like_n);
        });
    }


    /**
     * Marks each work in list as liked if its id is in ids and unliked otherwise, then rebinds all
     * rows. A null or empty ids list returns early and leaves every flag unchanged. getId() is
     * boxed to Long for contains, and each check scans ids linearly.
     */
    public void updateLikeStates(List<WorksBean> list, List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            WorksBean work = list.get(i);
            if (ids.contains(work.getId())) {
                work.setLike(true);
            } else {
                work.setLike(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView workImage = ((WorkHolder) holder).binding.workImage;
        workImage.setImageResource(0);
        workImage.setBackground(null);
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface LoadMoreListener {
        /**
         * Receives the position of each bound work row.
         */
        void loaderMore(int position);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setWord(String word) {
        this.word = word;
    }
    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Cell width fixed at construction from the screen width and column count.
     */
    public int getItemWidth(){
        return itemWidth;
    }


}
