/*
 * Wraps the drawable loaded for a resource id and keeps that id, so a caller can tell which
 * resource the wrapper shows. The drawable is loaded through ResourcesCompat with no theme.
 */
package com.pellerex.hst.glide;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

import androidx.core.content.res.ResourcesCompat;

/**
 * 一个图片资源的 Drawable（按资源 id 缓存复用）
 */
public class ResourceDrawable extends DrawableWrapper {
    private final int resourceId;

    public ResourceDrawable(Resources resources, int resourceId) {
        super(ResourcesCompat.getDrawable(resources, resourceId, null));
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
