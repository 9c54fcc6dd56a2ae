/*
 * Declares two Glide options made with Option.memory, so they travel with a request but do not
 * enter the disk cache key. Requests that never set them read false and 0.
 */
package com.pellerex.hst.glide;

import com.bumptech.glide.load.Option;

/**
 * 动图（APNG/WebP）加载时随请求带上的圆角选项：是否圆形、圆角半径
 */
public final class AnimationOptions {
    public static final Option<Boolean> ANIMATION_ROUNDED =
            Option.memory("com.pellerex.hst.glide.AnimationOptions.ROUNDED", false);
    public static final Option<Integer> ANIMATION_RADIUS =
            Option.memory("com.pellerex.hst.glide.AnimationOptions.RADIUS", 0);

    private AnimationOptions() {
    }
}
