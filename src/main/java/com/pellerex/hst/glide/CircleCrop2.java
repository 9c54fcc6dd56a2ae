/*
 * Crops a bitmap to a circle whose diameter is the smaller output side. It identifies itself to
 * Glide's caches by one fixed id, so all instances count as the same transformation.
 */
package com.pellerex.hst.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 头像的圆形裁剪（居中裁成正方形后取圆）
 */
public class CircleCrop2 extends CircleCrop {
    private static final String ID = "com.pellerex.hst.glide.CircleCrop2";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For an output of 200 by 120, the bitmap is first centre-cropped to 120 by 120 and then
        // cut to a circle 120 pixels across.
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        return TransformationUtils.circleCrop(pool, square, size, size);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal and share the hash and disk cache key below, so Glide can
        // reuse cached results between them.
        return o instanceof CircleCrop2;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
