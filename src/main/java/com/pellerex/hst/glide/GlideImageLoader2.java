/*
 * Loads images from URLs into ImageViews through Glide, with each public method shaping one
 * request with its own crop, rounding, placeholder, priority or listener. It also clears Glide's
 * caches and reports the size of a cache directory as text. Every load method first calls
 * isContextDestroyed and returns without starting a request when the Activity is already
 * destroyed. Loads that use a CustomTarget hand the result to showDrawable, which starts GIF, WebP
 * and APNG animations before display. loadWorkImage tags the view with its URL and checks the tag
 * when the result arrives, so a result for a view since bound to another URL is dropped; it
 * cross-fades once per WorksBean through buildCrossFade.
 */
package com.pellerex.hst.glide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.webp.WebPDrawable;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.glide.progress.GlideImageLoader;

import java.io.File;
import java.math.BigDecimal;
import java.util.Objects;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader2 {
    private static GlideImageLoader2 instance;
    /**
     * Holds at most 5 drawables keyed by resource id. getCachedDrawable is the only code here that
     * reads or writes it, and a sixth distinct id evicts the least recently used entry.
     */
    private LruCache<Integer, Drawable> cache = new LruCache<>(5);

    /**
     * Private, so the only instance comes from getInstance.
     */
    private GlideImageLoader2() {

    }

    /**
     * Returns null for ids of zero or below. Otherwise it returns the cached drawable for the id,
     * or builds a ResourceDrawable, stores it and returns it, so repeated calls with one id share
     * one drawable object until it is evicted.
     */
    private Drawable getCachedDrawable(Resources resources, int resourceId) {
        if (resourceId <= 0) return null;

        Drawable cachedDrawable = cache.get(resourceId);
        if (cachedDrawable != null) {
            return cachedDrawable;
        }

        Drawable drawable = new ResourceDrawable(resources, resourceId);
        cache.put(resourceId, drawable);
        return drawable;
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from each creating an instance.
     */
    public static GlideImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader2.class) {
                if (instance == null) {
                    instance = new GlideImageLoader2();
                }
            }
        }
        return instance;
    }

    /**
     * On failure the default avatar resource is shown. The ANIMATION_ROUNDED option is attached to
     * the request with the value true.
     */
    public void loadCircleAvatar(Context context, final ImageView imageView, String url) {
        if (isContextDestroyed(context)) return;
        RequestOptions avatarOptions = new RequestOptions()
                .error(R.mipmap.default_avatar)
                .optionalTransform(new CircleCrop())
                .transform(new CircleCrop2());
        Glide.with(context)
                .load(url)
                .apply(avatarOptions)
                .set(AnimationOptions.ANIMATION_ROUNDED, true)
                .into(imageView);
    }

    /**
     * Both listener callbacks pass the URL to GlideImageLoader.reportLoad, so the URL is reported
     * whether the load succeeds or fails.
     */
    public void loadCropped(Context context, final ImageView imageView, final String url, int width, int height, CropTransformation.CropType cropType) {
        if (isContextDestroyed(context)) return;
        Glide.with(context)
                .load(url)
                .optionalTransform(new CenterCrop())
                .transform(new CropTransformation(width, height, cropType))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        GlideImageLoader.reportLoad(url);
                        // Returning false from either callback lets Glide still put the result or
                        // the error into the view itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        GlideImageLoader.reportLoad(url);
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Same as loadCroppedRounded. The radius argument is what tells this overload apart from the
     * one above.
     */
    public void loadCropped(Context context, ImageView imageView, String url, int width, int height, int radius, CropTransformation.CropType cropType) {
        loadCroppedRounded(context, imageView, url, width, height, radius, cropType);
    }

    public void loadAvatar(Context context, ImageView imageView, String url) {
        loadCircleAvatar(context, imageView, url);
    }

    /**
     * load2 applies no options, so the view's size and Glide's defaults decide decoding and
     * caching.
     */
    public void loadImage(Context context, ImageView imageView, String url) {
        load2(context, imageView, url);
    }

    public void load2(Context context, ImageView imageView, String url) {
        if (isContextDestroyed(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Target.SIZE_ORIGINAL in both dimensions makes Glide decode at the source image's own size
     * instead of the view's. The empty onLoadCleared leaves the last drawable in the view when the
     * request is cleared.
     */
    public void loadOriginalSize(Context context, ImageView imageView, String url) {
        if (isContextDestroyed(context)) return;
        Glide.with(context)
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        showDrawable(resource, imageView);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    public void loadImmediate(Context context, ImageView imageView, String url) {
        if (isContextDestroyed(context)) return;
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.IMMEDIATE)
                )
                .into(imageView);
    }

    /**
     * Because a CustomTarget replaces Glide's own view handling, each callback sets the view
     * itself. The placeholder is shown at start and the error drawable on failure (both icon_picl
     * here), the result goes through showDrawable, and icon_picl is set again when the request is
     * cleared.
     */
    public void loadWithPlaceholder(Context context, ImageView imageView, String url) {
        if (isContextDestroyed(context)) return;
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_picl)
                .error(R.mipmap.icon_picl)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        showDrawable(resource, imageView);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        imageView.setImageResource(R.mipmap.icon_picl);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        imageView.setImageDrawable(errorDrawable);
                    }
                });
    }

    /**
     * The crop runs before the rounding, so the corners are cut on the width-by-height result.
     * RoundedCornersTransformation gets a margin of 0, and the same radius is also passed as
     * ANIMATION_RADIUS.
     */
    public void loadCroppedRounded(Context context, ImageView imageView, String url, int width, int height, int radius, CropTransformation.CropType cropType) {
        if (isContextDestroyed(context)) return;
        Glide.with(context)
                .load(url)
                .transform(new CropTransformation(width, height, cropType), new RoundedCornersTransformation(radius, 0))
                .set(AnimationOptions.ANIMATION_RADIUS, radius)
                .into(imageView);
    }

    public void loadRounded(Context context, ImageView imageView, String url, int radius) {
        if (isContextDestroyed(context)) return;
        Glide.with(context)
                .load(url)
                .transform(new RoundedCornersTransformation(radius, 0))
                .set(AnimationOptions.ANIMATION_RADIUS, radius)
                .into(imageView);
    }

    public void loadWorkImage(Context context, ImageView imageView, String urlToLoad, WorksBean worksBean) {
        if (isContextDestroyed(context)) return;
        // The view is cleared and tagged with the URL before the request starts; showResource
        // compares this tag with urlToLoad when the result arrives.
        imageView.setImageDrawable(null);
        imageView.setTag(R.id.glide_tag, urlToLoad);

        Glide.with(context)
                .load(urlToLoad)
                .apply(new RequestOptions().
                        optionalTransform(new CenterCrop()))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        showResource(resource, transition);
                    }

                    private void showResource(Drawable resource, Transition<? super Drawable> transition) {
                        // If the view was rebound to another URL in the meantime, the tag no
                        // longer matches and this result is ignored. A null urlToLoad never
                        // matches, because the tag is read back through String.valueOf as the text
                        // "null".
                        if (!Objects.equals(String.valueOf(imageView.getTag(R.id.glide_tag)), urlToLoad)) {
                            return;
                        }

                        // Animated drawables skip the cross-fade and go to showDrawable, which
                        // starts their animation.
                        if (resource instanceof GifDrawable || resource instanceof WebPDrawable || resource instanceof APNGDrawable) {
                            showDrawable(resource, imageView);
                            return;
                        }

                        // The flag is cleared before fading, so only the first result delivered
                        // for a given WorksBean fades in over 500 ms. Later binds of the same bean
                        // set the drawable directly.
                        if (worksBean.getShowAnimation()) {
                            worksBean.setShowAnimation(false);
                            TransitionDrawable drawable = buildCrossFade(imageView.getDrawable(), resource);
                            imageView.setImageDrawable(drawable);
                            drawable.startTransition(500);
                            return;
                        }

                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**
     * Reuses an existing TransitionDrawable by swapping its layer with id 1 for the new drawable;
     * otherwise it builds a two-layer drawable going from a fully transparent ColorDrawable to the
     * new one. Ids 0 and 1 are set on every call so a later call can find the top layer by id 1.
     * Cross-fade is enabled so the bottom layer fades out while the top fades in.
     */
    private TransitionDrawable buildCrossFade(Drawable from, Drawable to) {
        TransitionDrawable drawable;
        if (from instanceof TransitionDrawable) {
            drawable = (TransitionDrawable) from;
            drawable.setDrawableByLayerId(1, to);
        } else {
            drawable = new TransitionDrawable(new Drawable[]{new ColorDrawable(Color.parseColor("#00000000")), to});
        }

        drawable.setId(0, 0);
        drawable.setId(1, 1);
        drawable.setCrossFadeEnabled(true);
        return drawable;
    }

    /**
     * Reads the view's background, not its image. From a TransitionDrawable it takes the layer
     * with id 1, from a ColorDrawable the drawable itself, and with any other background it only
     * logs. With both an old and a new drawable, it either builds a new transition and sets it as
     * the image or swaps the layers of the existing one, then runs the transition over 600 ms.
     */
    private void setImageWithTransition(ImageView imageView, Drawable newDrawable) {
        Drawable drawable = imageView.getBackground();
        Drawable oldDrawable = null;
        TransitionDrawable transitionDrawable = null;
        //先判断图片来源是否已设置过透明图，判断是否进来过这套逻辑
        if (drawable instanceof TransitionDrawable) {
            //把原来的图片取出
            transitionDrawable = (TransitionDrawable) drawable;
            oldDrawable = transitionDrawable;
            //拿到transitionDrawable的第二层图片
            oldDrawable = (ColorDrawable) transitionDrawable.findDrawableByLayerId(transitionDrawable.getId(1));
        } else if (drawable instanceof ColorDrawable) {
            //透明图
            oldDrawable = (ColorDrawable) drawable;
        } else {
            Log.e("-----", "Some Error in setImageSourceAndDoAni");
        }

        // With a background that is neither type, oldDrawable stays null and nothing changes; a
        // null newDrawable also changes nothing.
        if (oldDrawable != null && newDrawable != null) {
            if (null == transitionDrawable) {
                //第一次
                Log.i("创建", "创建");
                transitionDrawable = new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
                transitionDrawable.setId(0, 0);
                transitionDrawable.setId(1, 1);
                transitionDrawable.setCrossFadeEnabled(true);
                imageView.setImageDrawable(transitionDrawable);

            } else {
                //更新图片
                transitionDrawable.setDrawableByLayerId(transitionDrawable.getId(0), oldDrawable);
                transitionDrawable.setDrawableByLayerId(transitionDrawable.getId(1), newDrawable);
            }

            transitionDrawable.startTransition(600);
        }
    }

    /**
     * Glide requires clearDiskCache to run off the main thread, so it runs on a new thread, and
     * this call returns before clearing ends.
     */
    public void clearDiskCacheAsync(Context context) {
        new Thread(() -> {
            clearDiskCache2(context);
        }).start();
    }

    private static void clearDiskCache2(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Glide requires clearMemory to be called on the main thread.
     */
    public void clearMemory2(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * A paused value of 0 resumes the context's requests; any other value pauses them.
     */
    public static void setRequestsPaused(Context context, int paused) {
        if (isContextDestroyed(context)) return;
        if (paused == 0) {
            Glide.with(context).resumeRequests();
        } else {
            Glide.with(context).pauseRequests();
        }
    }

    /**
     * Only an Activity can be reported as destroyed; any other Context, such as the application,
     * counts as live.
     */
    private static boolean isContextDestroyed(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isDestroyed();
        }
        return false;
    }

    public String getCacheSizeText(Context context) {
        try {
            // If getExternalCacheDir returns null, string concatenation gives "null/cache". A
            // directory that doesn't exist makes getDirectorySize return 0, so the text becomes
            // "0B".
            String dirPath = context.getExternalCacheDir() + "/cache";
            File dir = new File(dirPath);
            return formatSize(getDirectorySize(dir));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 调用此方法来计算指定目录的缓存大小，返回的数据是Byte字节
     *
     * @param dir :指定的目录（文件夹）
     * @return：返回该目录的大小，返回的数据是Byte字节
     * @throws Exception
     */
    private long getDirectorySize(File dir) throws Exception {
        // Sums file lengths depth-first. When listFiles returns null, as for a missing path, the
        // loop throws, the exception is caught and that directory adds 0. Sizes added before an
        // exception in the loop are kept.
        long dirSize = 0;
        try {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    dirSize += getDirectorySize(file);
                } else {
                    dirSize += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 格式化单位
     *
     * @param size 字节数
     */
    private static String formatSize(double size) {

        // Anything under 1024 bytes prints as "0B": 1000 bytes gives about 0.98 KB, which is below
        // 1.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives the BigDecimal the double's short decimal form
            // before it is rounded half-up to two places: 1536 bytes gives 1.5 KB and prints
            // "1.50KB".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Only this branch builds the BigDecimal straight from the double; the result is still
        // rounded to two places and suffixed "TB".
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * The three animated types are started before being set; any other drawable is just set.
     */
    private void showDrawable(Drawable drawable, ImageView imageView) {
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }

        if (drawable instanceof WebPDrawable) {
            ((WebPDrawable) drawable).start();
        }

        if (drawable instanceof APNGDrawable) {
            ((APNGDrawable) drawable).start();
        }

        imageView.setImageDrawable(drawable);
    }
}
