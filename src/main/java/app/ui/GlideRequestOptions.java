/*
 * Narrows the return type of each RequestOptions chain method to GlideRequestOptions, so options
 * built here, or copied into an instance by GlideRequestManager.setRequestOptions, keep the
 * subclass type along a chain. Each override delegates to the superclass and casts the result;
 * none changes behaviour.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Key;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions {

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * Y ties the value to the option's type, e.g. an Option<Integer> only takes an Integer.
     */
    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Copies the other options' set values onto this object; GlideRequestManager.setRequestOptions
     * calls it on a fresh instance to convert plain RequestOptions.
     */
    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }

    /**
     * Like every cast here, it holds only while the superclass returns this object or a copy of
     * the same class.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Returns a copy typed as GlideRequestOptions, so changes made to the copy leave these options
     * as they are.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Stores the drawable shown when a load fails.
     */
    @Override
    public GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * Sizes are passed through unchecked; the superclass decides how to treat them.
     */
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }
}
