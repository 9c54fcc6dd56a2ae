/*
 * A Glide bitmap transformation that shrinks the incoming bitmap to the screen size divided by the
 * sampling factor, then blurs it with the given radius. transform draws the scaled source onto a
 * pooled or new ARGB_8888 bitmap and blurs it with RenderScript on API 18 and up, using the Java
 * blur on older devices or when RenderScript throws. equals, hashCode and updateDiskCacheKey
 * depend only on radius and sampling, so instances with the same two values share memory and disk
 * cache entries.
 */
package com.pellerex.hst.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends BitmapTransformation {

    private static String CHARSET_NAME = "UTF-8";
    /**
     * 磁盘缓存使用的Key
     */
    private static final String BLUR_KEY = "com.kevin.glidetest.BlurTransformation";
    private static Charset CHARSET = Charset.forName(CHARSET_NAME);
    /**
     * Encoded once with UTF-8 and written first into every disk cache digest, which keeps blurred
     * results apart from other transformations' entries.
     */
    private static final byte[] BLUR_KEY_BYTES = BLUR_KEY.getBytes(CHARSET);

    private BitmapPool bitmapPool;
    private Context appContext;
    private int radius;
    /**
     * Divisor for the screen width and height in transform; it must not be zero.
     */
    private int sampling;

    /*默认模糊半径*/
    private static int DEFAULT_RADIUS = 25;
    /*默认的压缩比例*/
    private static int DEFAULT_SAMPLING = 1;

    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        // Only the application context is kept, so the context passed in is not referenced after
        // construction.
        this.appContext = context.getApplicationContext();
        this.bitmapPool = pool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int screenW = ScreenUtils.getScreenWidth(appContext);
        int screenH = ScreenUtils.getScreenHeight(appContext);
        // With a 1080x1920 screen and sampling 2 the blur works on 540x960 pixels. The output size
        // comes from the screen, not from outWidth and outHeight.
        int compressW = screenW / sampling;
        int compressH = screenH / sampling;

        /*因为我们给的模糊图是压缩过的，所以看到模糊后的大小也应该是压缩过的大小*/
        Bitmap srcBmp = toTransform;
        Bitmap outBmp = bitmapPool.get(compressW, compressH, Bitmap.Config.ARGB_8888);
        //池中没有可复用的位图时新建一个
        if (outBmp == null) {
            outBmp = Bitmap.createBitmap(compressW, compressH, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(outBmp);
        Paint p = new Paint();
        p.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Stretches the whole source over the output: a 540-wide source drawn into a 1080-wide
        // output gets factor 2.0 on that axis.
        canvas.scale((float) compressW / srcBmp.getWidth(), (float) compressH / srcBmp.getHeight());
        canvas.drawBitmap(srcBmp, 0, 0, p);
        //API 18及以上优先使用RenderScript模糊，失败时退回到Java实现
        Bitmap blurBmp;
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                blurBmp = RSBlur.blur(appContext, outBmp, radius);
            } catch (RSRuntimeException e) {
                // Catching RenderScript failures here means the caller still gets a blurred bitmap
                // from the Java path.
                blurBmp = FastBlur.blur(outBmp, radius, true);
            }
        } else {
            blurBmp = FastBlur.blur(outBmp, radius, true);
        }
        return blurBmp;

    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal radius and sampling always give equal hashes, matching equals; radius 25 and
        // sampling 1 add 25010 to the constant.
        return -1101041951 + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(BLUR_KEY_BYTES);
        // Appends for example "25:1", so each radius and sampling pair gets its own disk cache
        // entry.
        messageDigest.update((radius + ":" + sampling).getBytes(CHARSET));
    }


}
