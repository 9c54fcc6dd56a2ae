/*
 * Pages a list of images for a ViewPager, each page holding a zoomable PhotoView and a SectorView
 * download indicator. instantiateItem subscribes to GlideImageLoader progress for the page's
 * original path, shows whatever drawableCache already holds for that path, then asks Glide for the
 * full-size image. Only the first page built by an adapter waits 500 ms before loading. Animated
 * GIF, WebP and APNG results are started and shown as they are, and other drawables are redrawn
 * into a bitmap. Built pages are kept in itemViews by position, so getPhotoView can reach them
 * later.
 */
package com.pellerex.hst.ui.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.webp.WebPDrawable;
import com.pellerex.hst.R;
import com.pellerex.hst.glide.progress.GlideImageLoader;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.widget.SectorView;
import com.pellerex.hst.ui.widget.bigimg.PhotoView;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.LifecycleUtils;
import com.pellerex.hst.util.DrawableUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BigImAdapter extends PagerAdapter {
    /**
     * LruCache counts entries here, so at most three drawables are kept, keyed by original path.
     * The field is static, so every adapter instance shares it. It is read twice per page: once
     * for the first frame and once as the Glide placeholder.
     */
    public static LruCache<String, Drawable> drawableCache = new LruCache<>(3);
    private Context context;
    private List<ImagesBean> images = new ArrayList<>();
    private int screenWidth;
    private boolean firstLoad = true;
    /**
     * Has one slot per image, sized from the constructor's list. instantiateItem fills a slot and
     * destroyItem does not clear it, so a slot can still hold a page that was removed from the
     * pager.
     */
    public View[] itemViews;

    public BigImAdapter(Context context, List<ImagesBean> images) {
        this.context = context;
        // The entries are copied into this adapter's own list, so getCount does not follow later
        // changes to the caller's list.
        this.images.addAll(images);
        screenWidth = ScreenUtils.getScreenWidth(this.context);
        itemViews = new View[images.size()];
    }

    /**
     * Returns null when the index is beyond the array or that page was never instantiated. It
     * expects a non-negative index.
     */
    public PhotoView getPhotoView(int index) {
        if (itemViews != null && itemViews.length > index && itemViews[index] != null)
            return itemViews[index].findViewById(R.id.im);
        else
            return null;
    }


    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, not just
        // reposition the existing ones.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this for whichever page is current, so the page in view is reset to
        // CENTER_INSIDE each time.
        PhotoView photoView = ((View) object).findViewById(R.id.im);
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null parent skips the root's layout attributes; the ViewPager applies
        // its own params when addView runs.
        View view = LayoutInflater.from(context).inflate(R.layout.item_big_img, null);
        PhotoView imageView = view.findViewById(R.id.im);
        SectorView progressView = view.findViewById(R.id.progress);
        imageView.enable();

        // This is checked once, before any loading. If the context is not valid, the page shows
        // only the cached drawable and progress updates.
        boolean needLoad = LifecycleUtils.isContextValid(context);
        String originalPath = images.get(position).getOriginalPath();

        //显示loading
        WeakReference progressViewWeak = new WeakReference(progressView);
        // Emits every progress value GlideImageLoader reports for this path; updateProgress runs
        // on the main thread. Only a weak reference to the indicator is captured, so the
        // subscription does not keep a destroyed page's view alive.
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            GlideImageLoader.addListener(originalPath, e::onNext);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    updateProgress(progressViewWeak, progress);
                });
        // 先显示缓存中的图片
        imageView.setImageDrawable(drawableCache.get(originalPath));

        if (needLoad) {
            // firstLoad belongs to the adapter, so only the very first page built is delayed by
            // 500 ms; every later page loads at once.
            if (firstLoad) {
                firstLoad = false;
                //只在第一次延迟加载
                new Handler().postDelayed(() -> loadImage(originalPath, imageView), 500);
            } else {
                loadImage(originalPath, imageView);
            }
        }


        itemViews[position] = view;
        container.addView(view);
        return view;
    }

    /**
     * Values below 10 are raised to 10, so a report of 3 draws 10 percent. A report of 57 shows
     * the indicator at 57. Exactly 100 hides it. Nothing happens once the view has been collected.
     */
    private static void updateProgress(WeakReference progressViewWeak, Integer progress) throws Exception {
        if (progressViewWeak.get() == null) {
            return;
        }
        LogUtils.log("integer=" + progress);
        if (progress < 10) {
            progress = 10;
        }
        ((SectorView) progressViewWeak.get()).setVisibility(View.VISIBLE);
        ((SectorView) progressViewWeak.get()).setPercent(progress);
        if (progress == 100) {
            ((SectorView) progressViewWeak.get()).setVisibility(View.GONE);
        }
    }



    private void loadImage(String originalPath, PhotoView imageView) {
        loadGlideImage(context, originalPath, imageView);
    }


    private void loadGlideImage(Context mContext, String originalPath, PhotoView imageView) {
        // Glide.with rejects a destroyed Activity, so the load is skipped instead.
        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // A cached drawable is used as the placeholder, so the lower-quality version stays on
        // screen until the full image arrives. Otherwise the default holder image is used.
        Drawable cachedDrawable = drawableCache.get(originalPath);
        if (cachedDrawable == null) {
            options.placeholder(R.mipmap.work_holder);
        } else {
            options.placeholder(cachedDrawable);
        }
        Glide.with(mContext)
                .load(originalPath)
                .apply(options)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .addListener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // On both failure and success the path's progress listener is removed, so
                        // no more updates reach the indicator. Returning false lets Glide go on to
                        // call the target.
                        GlideImageLoader.removeListener(originalPath);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return onReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    public boolean onReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        GlideImageLoader.removeListener(originalPath);
                        return false;
                    }

                })
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Shows the placeholder chosen in the options: the cached drawable or the
                        // holder image.
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        onReadyResource(resource, transition);
                    }

                    public void onReadyResource(Drawable resource, Transition<? super Drawable> transition) {
                        showDrawable(resource, imageView);
                    }

                });
    }

    private void showDrawable(Drawable resource, ImageView imageView) {
        // A CustomTarget does not start Animatable resources itself, so each animated type is
        // started here before it is shown.
        boolean isGif = resource instanceof GifDrawable;
        if (isGif) {
            ((GifDrawable) resource).start();
        }
        boolean isWebp = resource instanceof WebPDrawable;
        if (isWebp) {
            ((WebPDrawable) resource).start();
        }
        boolean isApng = resource instanceof APNGDrawable;
        if (isApng) {
            ((APNGDrawable) resource).start();
        }
        Drawable tranDrawable = resource;
        // A drawable that is none of the three animated types is drawn into a bitmap and wrapped
        // with the app's resources, which gives it the display density.
        if (!isGif && !isWebp && !isApng) {
            Bitmap bitmap = DrawableUtils.toBitmap(resource);
            tranDrawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        imageView.setImageDrawable(tranDrawable);
    }

    /**
     * Falls back from the intrinsic size to the minimum size, then to the bounds. It returns 0 or
     * less when all three are unknown.
     */
    private int getDrawableWidth(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        if (w <= 0) {
            w = drawable.getMinimumWidth();
        }
        if (w <= 0) {
            w = drawable.getBounds().width();
        }
        return w;
    }

    private int getDrawableHeight(Drawable drawable) {
        int h = drawable.getIntrinsicHeight();
        if (h <= 0) {
            h = drawable.getMinimumHeight();
        }
        if (h <= 0) {
            h = drawable.getBounds().height();
        }
        return h;
    }
}
