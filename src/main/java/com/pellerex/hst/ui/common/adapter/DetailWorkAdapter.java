/*
 * Shows a work's images as rows of a vlayout DelegateAdapter section. When collapsed it shows at
 * most two rows, with the second clipped under a white fade and an "expand remaining" label, and
 * tapping the fade toggles the expanded flag and inserts or removes rows from index 2 onward. Each
 * row binds a tap that opens the large-image page, a download button, a long-press menu (save,
 * copy link, share, wallpaper) and, on the first row, a link to merchandise. The adapter listens
 * on EventBus for TimeState events matching its workId. It unregisters on the activity's
 * ON_DESTROY or when detached from the RecyclerView.
 */
package com.pellerex.hst.ui.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ItemDetailWorkBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.glide.progress.GlideImageLoader;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.event.SwitchState;
import com.pellerex.hst.ui.common.event.TimeState;
import com.pellerex.hst.ui.common.bean.DownloadCheckBean;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.window.BottomListWindow;
import com.pellerex.hst.ui.common.window.DownloadPictureWindow;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.RatioUtils;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.share.ShareHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailWorkAdapter extends DelegateAdapter.Adapter {

    /**
     * Read by getItemCount and bindImageLayout: false limits the list to two rows and clips row 1;
     * it is flipped by the shade's click listener.
     */
    public boolean expanded; // 是否展开
    private Context context;
    /**
     * Owned by the adapter: updateImages copies callers' items into it instead of keeping their
     * list.
     */
    private ArrayList<ImagesBean> images = new ArrayList<>();
    /**
     * Starts from the work's advance-content count; when positive the long-press menu drops the
     * wallpaper entry and goBigImgPage receives true.
     */
    private int advanceCount;
    private WorksBean works;
    private int screenWidth;
    /**
     * When true, every bind clears the image and returns before layout, loading or listeners run.
     */
    private boolean imagesHidden;
    private LayoutHelper layoutHelper;
    /**
     * Zero means unset: update ignores all TimeState events until setWorkId gives a positive id.
     */
    private long workId;//作品id

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }

    /**
     * Takes the advance count from works once here; later changes need setAdvanceCount, because
     * setWorks does not refresh it.
     */
    public DetailWorkAdapter(Context context, LayoutHelper layoutHelper, WorksBean works) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.works = works;
        this.advanceCount = works.getAdvanceContentCount();
        screenWidth = ScreenUtils.getScreenWidth(context);
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // construction paths.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only a WorkDetailActivity context gets the destroy-time unregistration; other contexts
        // rely on onDetachedFromRecyclerView.
        if (context instanceof WorkDetailActivity){
            ((WorkDetailActivity) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {

                if(event == Lifecycle.Event.ON_DESTROY){
                    if (EventBus.getDefault().isRegistered(DetailWorkAdapter.this)){
                        EventBus.getDefault().unregister(DetailWorkAdapter.this);
                    }
                }

            });
        }
    }

    /**
     * Rebinds every row when a TimeState names this adapter's work, so time-dependent row content
     * refreshes.
     */
    @Subscribe
    public void update(TimeState state) {
        if (workId > 0 && workId == state.getWorkId()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailWorkHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_work, null));
    }

    public void setImagesHidden(boolean hidden) {
        this.imagesHidden = hidden;
    }

    /**
     * Skips the update when both lists are non-empty and their first ids match, so re-delivering
     * the same set causes no flicker. Otherwise it announces removal of the rows counted from the
     * old list and expanded state, then clears, copies and announces insertion of the new count.
     */
    public void updateImages(ArrayList<ImagesBean> images) {
        if (images == null) return;
        if (images.size() > 0 && this.images.size() > 0 && images.get(0).getId() == this.images.get(0).getId()) {
            return;
        }
        if (this.images.size() > 0) {
            notifyItemRangeRemoved(0, getItemCount());
            this.images.clear();
        }
        this.images.addAll(images);
        notifyItemRangeInserted(0, getItemCount());
    }

    /**
     * Caches per-row drawables: the gradient is created once per holder and reused on later binds.
     */
    class DetailWorkHolder extends RecyclerView.ViewHolder {

        public ItemDetailWorkBinding binding;
        public ColorDrawable placeholder;
        public GradientDrawable gradient;

        public DetailWorkHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailWorkHolder detailWorkHolder = (DetailWorkHolder) holder;
        ItemDetailWorkBinding binding = detailWorkHolder.binding;
        // Reset on every bind because a recycled collapsed row 1 may have hidden it.
        binding.downloadIcon.setVisibility(View.VISIBLE);
        if (imagesHidden) {
            binding.workImage.setImageResource(0);
            return;
        }
        // An empty or null slot stops binding with the row left as last bound.
        ImagesBean bean = images.get(position);
        if (bean == null) return;
        String thumbPath = bean.getOriginalPath();
        Drawable thumb = null;
        // Cut at the first underscore to form the activity's thumbnail cache key, e.g. "img_small"
        // becomes "img".
        if (!StringUtils2.isBlank(thumbPath)) {
            if (thumbPath.contains("_")) {
                thumbPath = thumbPath.substring(0, thumbPath.indexOf("_"));
            }
            thumb = WorkDetailActivity.thumbs.get(thumbPath);
        }
        if (context instanceof WorkDetailActivity) {
            ((WorkDetailActivity) context).hideHolderIm();
        }
        //没有缓存时才设置
        if (thumb == null) {
            //设置占位图色
            setPlaceholderColor(detailWorkHolder, binding, bean);
        }

        // The merchandise banner shows only on the first row and only when the work has both
        // merchandise and advance content.
        if (works.getMarketGoodsCount() > 0 && position == 0 && works.getAdvanceContentCount() > 0) {
            binding.marketGoodsCountLayout.setVisibility(View.VISIBLE);
            binding.marketGoodsCountText.setText(works.getMarketGoodsCount() + "个作品同款实物周边，前往查看>>");
        } else {
            binding.marketGoodsCountLayout.setVisibility(View.GONE);
        }

        // Called before layout so the first row's progress listener is in place when
        // bindImageLayout starts the load.
        loadThumbnail(position, bean.getPath());
        //设置图片layout
        bindImageLayout(detailWorkHolder, binding, bean, position, thumb);
        //绑定点击监听
        bindClickListeners(binding, bean, position);

    }

    /**
     * 设置占位图色
     */
    private void setPlaceholderColor(DetailWorkHolder detailWorkHolder, ItemDetailWorkBinding binding, ImagesBean bean) {
        // The placeholder field is read but never assigned here, so a new drawable is made on each
        // bind where it is null.
        ColorDrawable placeholder = detailWorkHolder.placeholder;
        if (placeholder == null) {
            placeholder = new ColorDrawable();
        }
        // getAve must hold the hex digits of a color: Color.parseColor throws
        // IllegalArgumentException on anything else.
        placeholder.setColor(Color.parseColor("#" + bean.getAve()));
        binding.workImage.setBackground(placeholder);
    }

    private void bindImageLayout(DetailWorkHolder holder, ItemDetailWorkBinding binding, ImagesBean bean, int position, Drawable thumb) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.workImage.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full-height layout applies to every row except row 1 while collapsed.
        if (expanded || position != 1) {
            if (bean.getHeight() > 0) {
                // Scales the image's height-to-width ratio to screen width, capping height at
                // twice the screen width. Example: width 1080 and a 1000x3000 image give ratio 3.0
                // and height 3240 > 2160, so ratio becomes 2160/3240 ≈ 0.667, width 720 and height
                // 2160, keeping the 1:3 shape.
                double ratio = RatioUtils.divide(bean.getHeight(), bean.getWidth(), 2);
                int height = (int) (screenWidth * ratio);
                if (height > screenWidth * 2) {
                    ratio = 2.0f * screenWidth / height;
                    layoutParams.width = (int) (screenWidth * ratio);
                    height = screenWidth * 2;
                }
                layoutParams.height = height;

            }
            binding.moreText.setVisibility(View.GONE);
            binding.shadowImage.setVisibility(View.GONE);
        } else {
            // Counts images past the first, e.g. five images show "展开剩余4张".
            int remaining = images.size() - 1;
            binding.moreText.setText("展开剩余" + remaining + "张");
            binding.moreText.setVisibility(View.VISIBLE);
            binding.shadowImage.setVisibility(View.VISIBLE);
            if (holder.gradient == null) {
                // Fades from transparent to opaque white top to bottom, so the clipped image
                // dissolves into the page.
                int[] colors = new int[]{Color.parseColor("#00ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#ccffffff"), Color.parseColor("#ffffffff")};
                holder.gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            }
            binding.shadowImage.setImageDrawable(holder.gradient);
            // Compares the image's own pixel height with 219dp in pixels; taller images are
            // clipped to that fixed height.
            if (bean.getHeight() > DensityUtils.dp2px(context, 219.0F)) {
                layoutParams.height = DensityUtils.dp2px(context, 219.0F);
            } else {
                if (bean.getHeight() > 0) {
                    double ratio = RatioUtils.divide(bean.getHeight(), bean.getWidth(), 2);
                    int height = (int) (screenWidth * ratio);
                    if (height > screenWidth * 2) {
                        ratio = 2.0f * screenWidth / height;
                        layoutParams.width = (int) (screenWidth * ratio);
                        height = screenWidth * 2;
                    }
                    layoutParams.height = height;
                }
            }
            // The download button is hidden only on the clipped preview row.
            binding.downloadIcon.setVisibility(View.GONE);
        }
        binding.workImage.setLayoutParams(layoutParams);

        // Loads at screen width and the row's final height with a top crop, so a clipped row shows
        // the top of the image.
        GlideImageLoader2.getInstance().loadCropped(context, binding.workImage, bean.getPath(), screenWidth, layoutParams.height, CropTransformation.CropType.TOP);
    }

    /**
     * Only the first row reports load progress, keyed by image path; the weak reference keeps the
     * listener from holding the activity alive.
     */
    private void loadThumbnail(int position, String imagePath) {
        if (position == 0) {
            WeakReference<Context> contextWeakReference = new WeakReference<>(context);
            GlideImageLoader.addProgressListener(imagePath, percent -> notifyProgress(contextWeakReference, percent));
        }
    }

    /**
     * Static so the progress callback captures no adapter instance, only the weak context.
     */
    private static void notifyProgress(WeakReference<Context> contextWeakReference, int percent) {
        if (contextWeakReference.get() != null && contextWeakReference.get() instanceof WorkDetailActivity) {
            WeakReference<WorkDetailActivity> activityWeakReference = new WeakReference<>((WorkDetailActivity) contextWeakReference.get());
            if (activityWeakReference.get() != null) {
                activityWeakReference.get().updateProgress(percent);
            }
        }
    }

    private void bindClickListeners(ItemDetailWorkBinding binding, ImagesBean bean, int position) {
        // Rebinds row 1 to switch between clipped and full layout, then adds or removes rows 2 to
        // size-1. With five images, expanding inserts three rows at index 2; with two it inserts
        // none.
        binding.shadowImage.setOnClickListener(new TrackedClickListener(v -> {
            expanded = !expanded;
            notifyItemChanged(1);
            if (expanded) {
                notifyItemRangeInserted(2, images.size() - 2);
            } else {
                notifyItemRangeRemoved(2, images.size() - 2);
            }
        }));

        binding.workImage.setOnClickListener(new TrackedClickListener(v -> {
            openBigImage((ImageView) v, position);
        }));

        binding.downloadIcon.setOnClickListener(new TrackedClickListener(v -> {
            BuriedPointUtil.INSTANCE.onEvent(context, "show_locked_content_panel", "download_btn");
            checkDownload(bean);
        }));

        // Menu indexes below follow the items array order; index 3 exists only when advanceCount
        // is zero.
        binding.workImage.setOnLongClickListener(v -> {
            String[] items;
            if (advanceCount > 0) {
                items = new String[]{"保存图片", "复制链接作品", "分享"};
            } else {
                items = new String[]{"保存图片", "复制链接作品", "分享", "设为壁纸"};
            }
            BottomListWindow dialog = new BottomListWindow(context, (view, position1) -> {
                switch (position1) {
                    case 0:
                        checkDownload(bean);
                        break;
                    case 1:
                        // Without loaded configuration the link cannot be built, so a fetch is
                        // started and the user asked to retry.
                        if (Env.configBean == null) {
                            HstApplication.fetchConfig();
                            ToastUtils.showStyled("配置错误,请重试");
                            break;
                        }
                        // Braces are escaped because replaceAll takes a regex; every "{id}"
                        // becomes the work id.
                        String url = Env.configBean.getUrl().getWorksDetail().replaceAll("\\{id\\}", "" + workId);
                        AppSdkInitializer.copyToClipboard(context, url);
                        break;
                    case 2:
                        shareImage(position);
                        break;
                    case 3:
                        if (context instanceof Activity) {
                            // Reuses the download window in wallpaper mode; it needs an Activity
                            // to show.
                            DownloadPictureWindow window = new DownloadPictureWindow(context, workId, bean);
                            window.setAsWallpaper(true);
                            window.showForDownload((Activity) context);
                        }
                        break;
                }

            }, items);
            dialog.setAnimationStyle(R.style.__picker_ActionSheetDialogAnimation);
            dialog.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            return true;
        });

        // Still gated on configuration, although the URL comes from works; "{id}" is replaced
        // literally here.
        KotlinUtil.Companion.delayClick(binding.marketGoodsCountLayout, v -> {
            if (Env.configBean == null) {
                HstApplication.fetchConfig();
                ToastUtils.showStyled("配置错误,请重试");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", works.getMarketGoodsUrl().replace("{id}", String.valueOf(workId)));
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        });

    }

    /**
     * 分享图片
     */
    public void shareImage(int position) {
        // Returns without a toast when configuration is missing, after starting a fetch.
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            return;
        }
        ImagesBean bean = images.get(position);
        if (bean == null) return;
        // 分享参数，键为分享器定义的参数编号
        Map<Integer, Object> map = new HashMap<>();
        map.put(ShareHelper.KEY_KIND, ShareHelper.KIND_IMAGE);
        map.put(ShareHelper.KEY_IMAGE, bean.getPath());
        map.put(ShareHelper.KEY_WIDTH, bean.getWidth());
        map.put(ShareHelper.KEY_HEIGHT, bean.getHeight());
        map.put(ShareHelper.KEY_SHOW_FLUSH, false);
        map.put(ShareHelper.KEY_OBJECT_ID, workId);
        // Object type 1 is passed with the work id alongside image kind, path and size.
        map.put(ShareHelper.KEY_OBJECT_TYPE, 1);
        new ShareHelper(map).share();
    }

    private void openBigImage(ImageView imageView, int position) {
        if(images.isEmpty()){
            return;
        }
        // Only bitmap drawables are cached, keyed by the first image's original path whichever row
        // was tapped.
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BigImAdapter.drawableCache.put(images.get(0).getOriginalPath(), (BitmapDrawable) imageView.getDrawable());
        }
        if (context instanceof WorkDetailActivity) {
            ((WorkDetailActivity) context).goBigImgPage(workId, position, advanceCount > 0);
        }
    }

    public void downloadWork(long workId) {
        // Records a download action of type 1 for the given id; the reply message is discarded by
        // ignoreMessage.
        CommonApi.getInstance().postAction(workId, 1, "download", DetailWorkAdapter::ignoreMessage);
    }

    private static void ignoreMessage(String msg) {

    }

    private void checkDownload(ImagesBean image) {
        // The server decides: if it asks to show advance content, a SwitchState event is posted;
        // otherwise the activity downloads the image. Failures show the server's message.
        CommonApi.getInstance().downloadCheck(workId, image.getId(), new Callback2() {
            @Override
            public void onSuccess(Object data) {
                DownloadCheckBean bean = (DownloadCheckBean) data;
                if (bean.isShowAdvance()) {
                    EventBus.getDefault().post(new SwitchState());
                } else {
                    if (context instanceof WorkDetailActivity) {
                        ((WorkDetailActivity) context).DownloadPicture(workId, image);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showStyled(msg);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from image ids, so two images with the same id would clash.
        if (images == null) return 0;
        return images.get(position).getId();
    }

    @Override
    public int getItemCount() {
        if (images == null) return 0;
        // Collapsed shows min(size, 2) rows, e.g. five images give 2 and one gives 1; expanded
        // shows all.
        return expanded ? images.size() : images.size() > 2 ? 2 : images.size();
    }

    public void setAdvanceCount(int advanceCount) {
        this.advanceCount = advanceCount;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Second unregistration path covering contexts that are not WorkDetailActivity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setWorks(WorksBean works) {
        // Replaces the work used for the merchandise banner and link; the advance count is left
        // unchanged.
        this.works = works;
    }
}
