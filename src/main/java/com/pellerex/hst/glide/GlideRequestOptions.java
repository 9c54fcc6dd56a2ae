/*
 * Extends Glide's RequestOptions so that every builder call returns GlideRequestOptions and chains
 * keep the subclass type. Each overridden builder method forwards to a matching applyX method,
 * which calls the superclass version through super and casts the result. The cast holds because
 * the base methods return this instance or a clone of it. Static withX factories create a fresh
 * instance and apply one setting. The getXOptions getters lazily create one shared instance per
 * preset and mark it auto-clone, so changing a shared preset yields a copy instead.
 */
package com.pellerex.hst.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Cloneable is declared so clone() can return this type; the superclass clone gives a new
 * GlideRequestOptions with the same settings.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Shared presets, null until their getter first runs and then kept for the life of the class.
     * Each is built with applyAutoClone, so any change made through it goes to a clone.
     */
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions dontTransformOptions;
    private static GlideRequestOptions dontAnimateOptions;

    /**
     * Merges in the settings that the given options set explicitly; forwarding to applyOptions
     * keeps the return type.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions options) {
        return applyOptions(options);
    }

    /**
     * Each override must reach the superclass through its applyX method, which uses super. If an
     * applyX method called the overridden name on this, it would come back into the override and
     * recurse without end.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return applyAutoClone();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return applyCenterCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return applyCenterInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return applyCircleCrop();
    }

    /**
     * The raw Class parameter matches the generic base signature after erasure, so this still
     * overrides it; applyDecodeClass restores the generic form.
     */
    @Override
    public GlideRequestOptions decode(Class resourceClass) {
        return applyDecodeClass(resourceClass);
    }

    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        return applyDisallowHardwareConfig();
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return applyDiskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return applyDontAnimate();
    }

    @Override
    public GlideRequestOptions dontTransform() {
        return applyDontTransform();
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return applyDownsample(strategy);
    }

    @Override
    public GlideRequestOptions encodeFormat(Bitmap.CompressFormat format) {
        return applyEncodeFormat(format);
    }

    @Override
    public GlideRequestOptions encodeQuality(int quality) {
        return applyEncodeQuality(quality);
    }

    @Override
    public GlideRequestOptions error(int resourceId) {
        return applyError(resourceId);
    }

    @Override
    public GlideRequestOptions error(Drawable drawable) {
        return applyError(drawable);
    }

    @Override
    public GlideRequestOptions fallback(int resourceId) {
        return applyFallback(resourceId);
    }

    @Override
    public GlideRequestOptions fallback(Drawable drawable) {
        return applyFallback(drawable);
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return applyFitCenter();
    }

    @Override
    public GlideRequestOptions format(DecodeFormat format) {
        return applyFormat(format);
    }

    /**
     * The value is a time in microseconds into a video at which to take the frame, as applyFrame's
     * parameter name says.
     */
    @Override
    public GlideRequestOptions frame(long value) {
        return applyFrame(value);
    }

    /**
     * After locking, a further change to this instance throws IllegalStateException unless
     * auto-clone is on; clone() gives a modifiable copy.
     */
    @Override
    public GlideRequestOptions lock() {
        return applyLock();
    }

    /**
     * With true, the load fails instead of fetching when the resource is in neither the memory nor
     * the disk cache.
     */
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return applyOnlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return applyOptionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return applyOptionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return applyOptionalCircleCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return applyOptionalFitCenter();
    }

    @Override
    public GlideRequestOptions optionalTransform(Transformation transformation) {
        return applyOptionalTransform(transformation);
    }

    /**
     * Typed transforms apply only to the given resource class. This optional form skips resource
     * types it has no transformation for, while transform(Class, Transformation) fails the load in
     * that case.
     */
    @Override
    public  GlideRequestOptions optionalTransform(Class aClass, Transformation transformation) {
        return applyOptionalTypedTransform(aClass, transformation);
    }

    /**
     * A single size sets both width and height: override(200) requests 200 by 200.
     */
    @Override
    public GlideRequestOptions override(int size) {
        return applyOverride(size);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return applyOverride(width, height);
    }

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return applyPlaceholder(resourceId);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return applyPlaceholder(drawable);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return applyPriority(priority);
    }

    /**
     * The raw Option and Object types let this match the generic base set method. The value is not
     * checked against the option's type at compile time, so the caller must pass the option's own
     * type.
     */
    @Override
    public  GlideRequestOptions set(Option option, Object object) {
        return applyOption(option, object);
    }

    @Override
    public GlideRequestOptions signature(Key signature) {
        return applySignature(signature);
    }

    /**
     * Glide rejects multipliers outside 0 to 1 with IllegalArgumentException; 0.5 requests half
     * the target's width and height.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return applySizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return applySkipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions theme(Resources.Theme theme) {
        return applyTheme(theme);
    }

    /**
     * The timeout is in milliseconds and applies to HTTP loads.
     */
    @Override
    public GlideRequestOptions timeout(int timeout) {
        return applyTimeout(timeout);
    }

    @Override
    public GlideRequestOptions transform(Transformation transformation) {
        return applyTransformation(transformation);
    }

    @Override
    public  GlideRequestOptions transform(Class aClass, Transformation transformation) {
        return applyTypedTransform(aClass, transformation);
    }

    /**
     * The array is passed on as varargs to applyTransformations, so the transformations run in
     * array order as one combined transformation.
     */
    @Override
    public GlideRequestOptions transform(Transformation[] transformations) {
        return applyTransformations(transformations);
    }

    /**
     * Kept only to override the deprecated superclass method, forwarding to applyTransforms.
     */
    @Override
    @Deprecated
    public GlideRequestOptions transforms(Transformation[] transformations) {
        return applyTransforms(transformations);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return applyUseAnimationPool(flag);
    }

    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return applyUseUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Each withX factory returns a new, unlocked instance with one setting, so further chained
     * calls change that instance in place.
     */
    public static GlideRequestOptions withSizeMultiplier(
        float sizeMultiplier) {
        return new GlideRequestOptions().applySizeMultiplier(sizeMultiplier);
    }

    public static GlideRequestOptions withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return new GlideRequestOptions().applyDiskCacheStrategy(strategy);
    }

    public static GlideRequestOptions withPriority(Priority priority) {
        return new GlideRequestOptions().applyPriority(priority);
    }

    public static GlideRequestOptions withPlaceholder(Drawable drawable) {
        return new GlideRequestOptions().applyPlaceholder(drawable);
    }

    public static GlideRequestOptions withPlaceholder(int resourceId) {
        return new GlideRequestOptions().applyPlaceholder(resourceId);
    }

    public static GlideRequestOptions withError(Drawable drawable) {
        return new GlideRequestOptions().applyError(drawable);
    }

    public static GlideRequestOptions withError(int resourceId) {
        return new GlideRequestOptions().applyError(resourceId);
    }

    public static GlideRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return new GlideRequestOptions().applySkipMemoryCache(skipMemoryCache);
    }

    public static GlideRequestOptions withOverride(int width, int height) {
        return new GlideRequestOptions().applyOverride(width, height);
    }

    public static GlideRequestOptions withOverride(int size) {
        return new GlideRequestOptions().applyOverride(size);
    }

    public static GlideRequestOptions withSignature(Key signature) {
        return new GlideRequestOptions().applySignature(signature);
    }

    /**
     * Built once and shared. Because it is auto-clone, getFitCenterOptions().override(100) returns
     * a new copy, and the shared preset stays fit-center only.
     */
    public static GlideRequestOptions getFitCenterOptions() {
        if (fitCenterOptions == null) {
            fitCenterOptions =
                new GlideRequestOptions().applyFitCenter().applyAutoClone();
        }
        return fitCenterOptions;
    }

    /**
     * Same lazy, shared, auto-clone pattern as getFitCenterOptions, with center-inside scaling.
     */
    public static GlideRequestOptions getCenterInsideOptions() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().applyCenterInside().applyAutoClone();
        }
        return centerInsideOptions;
    }

    /**
     * Same pattern with center-crop scaling.
     */
    public static GlideRequestOptions getCenterCropOptions() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().applyCenterCrop().applyAutoClone();
        }
        return centerCropOptions;
    }

    /**
     * Same pattern with a circle crop.
     */
    public static GlideRequestOptions getCircleCropOptions() {
        if (circleCropOptions == null) {
            circleCropOptions =
                new GlideRequestOptions().applyCircleCrop().applyAutoClone();
        }
        return circleCropOptions;
    }

    /**
     * Unlike the raw transform override, this factory requires a Transformation<Bitmap> at compile
     * time.
     */
    public static GlideRequestOptions withTransformation(
        Transformation<Bitmap> transformation) {
        return new GlideRequestOptions().applyTransformation(transformation);
    }

    /**
     * Same shared pattern; the preset carries no transformation at all.
     */
    public static GlideRequestOptions getDontTransformOptions() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideRequestOptions().applyDontTransform()
                .applyAutoClone();
        }
        return dontTransformOptions;
    }

    /**
     * The type parameter ties the value to the option's own type, unlike the raw set override.
     */
    public static <T> GlideRequestOptions withOption(Option<T> option, T value) {
        return new GlideRequestOptions().applyOption(option, value);
    }

    public static GlideRequestOptions withDecodeClass(Class<?> decodeClass) {
        return new GlideRequestOptions().applyDecodeClass(decodeClass);
    }

    public static GlideRequestOptions withDecodeFormat(DecodeFormat format) {
        return new GlideRequestOptions().applyFormat(format);
    }

    public static GlideRequestOptions withFrame(long value) {
        return new GlideRequestOptions().applyFrame(value);
    }

    public static GlideRequestOptions withDownsample(DownsampleStrategy strategy) {
        return new GlideRequestOptions().applyDownsample(strategy);
    }

    public static GlideRequestOptions withTimeout(int value) {
        return new GlideRequestOptions().applyTimeout(value);
    }

    public static GlideRequestOptions withEncodeQuality(int value) {
        return new GlideRequestOptions().applyEncodeQuality(value);
    }

    public static GlideRequestOptions withEncodeFormat(Bitmap.CompressFormat format) {
        return new GlideRequestOptions().applyEncodeFormat(format);
    }

    /**
     * Same shared pattern; the preset turns off transition animations.
     */
    public static GlideRequestOptions getDontAnimateOptions() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions =
                new GlideRequestOptions().applyDontAnimate().applyAutoClone();
        }
        return dontAnimateOptions;
    }

    /**
     * From here on, each applyX method calls the superclass through super, so it never lands back
     * in this class's overrides. The cast to this type succeeds because the base method returns
     * this instance or a clone of it.
     */
    public GlideRequestOptions applySizeMultiplier(
        float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public GlideRequestOptions applyUseUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public GlideRequestOptions applyUseAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    public GlideRequestOptions applyOnlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    public GlideRequestOptions applyDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    public GlideRequestOptions applyPriority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    public GlideRequestOptions applyPlaceholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    public GlideRequestOptions applyPlaceholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    public GlideRequestOptions applyFallback(Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    public GlideRequestOptions applyFallback(int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    public GlideRequestOptions applyError(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    public GlideRequestOptions applyError(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    public GlideRequestOptions applyTheme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    public GlideRequestOptions applySkipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    public GlideRequestOptions applyOverride(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    public GlideRequestOptions applyOverride(int size) {
        return (GlideRequestOptions) super.override(size);
    }

    public GlideRequestOptions applySignature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    /**
     * The covariant return gives callers a modifiable copy of this type, for example of a locked
     * preset.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    public <T> GlideRequestOptions applyOption(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    public GlideRequestOptions applyDecodeClass(Class<?> decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }

    public GlideRequestOptions applyEncodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    public GlideRequestOptions applyEncodeQuality(int value) {
        return (GlideRequestOptions) super.encodeQuality(value);
    }

    public GlideRequestOptions applyFrame(long frameTimeMicros) {
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    public GlideRequestOptions applyFormat(DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    public GlideRequestOptions applyDisallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    public GlideRequestOptions applyDownsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    public GlideRequestOptions applyTimeout(int timeout) {
        return (GlideRequestOptions) super.timeout(timeout);
    }

    public GlideRequestOptions applyOptionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    public GlideRequestOptions applyCenterCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    public GlideRequestOptions applyOptionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    public GlideRequestOptions applyFitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    public GlideRequestOptions applyOptionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    public GlideRequestOptions applyCenterInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    public GlideRequestOptions applyOptionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    public GlideRequestOptions applyCircleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Applies a Bitmap transformation to the default resource types as a required transformation.
     * The load fails for a resource type it cannot handle, which is what separates it from
     * applyOptionalTransform.
     */
    public GlideRequestOptions applyTransformation(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    public final GlideRequestOptions applyTransformations(
        Transformation<Bitmap>... transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Kept to back the deprecated transforms override and forwards to the superclass's deprecated
     * transforms.
     */
    @Deprecated
    @SafeVarargs
    public final GlideRequestOptions applyTransforms(
        Transformation<Bitmap>... transformation) {
        return (GlideRequestOptions) super.transforms(transformation);
    }

    public GlideRequestOptions applyOptionalTransform(
        Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    public <Y> GlideRequestOptions applyOptionalTypedTransform(
        Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    public <Y> GlideRequestOptions applyTypedTransform(
        Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    /**
     * Removes any transformations set so far on this instance.
     */
    public GlideRequestOptions applyDontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    /**
     * Turns off the transition animation when the result is shown.
     */
    public GlideRequestOptions applyDontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * Explicitly set values in the given options replace the values in this instance.
     */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    public GlideRequestOptions applyLock() {
        return (GlideRequestOptions) super.lock();
    }

    /**
     * Unlike lock, later changes first clone this instance and change the copy, leaving this one
     * as it was.
     */
    public GlideRequestOptions applyAutoClone() {
        return (GlideRequestOptions) super.autoClone();
    }
}
