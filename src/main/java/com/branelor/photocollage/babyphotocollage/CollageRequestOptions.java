package com.branelor.photocollage.babyphotocollage;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Re-declares RequestOptions methods with this class as the return type, so chained calls keep the
 * subtype. Each cast assumes the parent returns this object or an object of the same runtime
 * class. CollageRequestManager wraps any other options into this class, and that keeps the casts
 * valid.
 */
public final class CollageRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public CollageRequestOptions lock()
    {
        // Returns this object itself rather than the parent's result.
        super.lock();
        return this;
    }

    @Override
    public CollageRequestOptions optionalCenterCrop()
    {
        return (CollageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public CollageRequestOptions optionalCenterInside()
    {
        return (CollageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public CollageRequestOptions optionalFitCenter()
    {
        return (CollageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public CollageRequestOptions autoClone()
    {
        return (CollageRequestOptions) super.autoClone();
    }

    @Override
    public CollageRequestOptions sizeMultiplier(float multiplier)
    {
        return (CollageRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public CollageRequestOptions placeholder(int i)
    {
        return (CollageRequestOptions) super.placeholder(i);
    }

    @Override
    public CollageRequestOptions override(int width, int height)
    {
        return (CollageRequestOptions) super.override(width, height);
    }

    @Override
    public CollageRequestOptions apply(BaseRequestOptions<?> options)
    {
        return (CollageRequestOptions) super.apply(options);
    }

    @Override
    public CollageRequestOptions priority(Priority priority)
    {
        return (CollageRequestOptions) super.priority(priority);
    }

    @Override
    public CollageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy)
    {
        return (CollageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public CollageRequestOptions downsample(DownsampleStrategy strategy)
    {
        return (CollageRequestOptions) super.downsample(strategy);
    }

    /**
     * Same covariant pattern. A parent result of another class would fail here with
     * ClassCastException.
     */
    @Override
    public CollageRequestOptions signature(Key value)
    {
        return (CollageRequestOptions) super.signature(value);
    }

    @Override
    public <Y> CollageRequestOptions set(Option<Y> option, Y value)
    {
        return (CollageRequestOptions) super.set(option, value);
    }

    @Override
    public CollageRequestOptions transform(Transformation<Bitmap> transformation)
    {
        return (CollageRequestOptions) super.transform(transformation);
    }

    @Override
    public CollageRequestOptions decode(Class<?> resourceClass)
    {
        return (CollageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public CollageRequestOptions skipMemoryCache(boolean flag)
    {
        return (CollageRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public CollageRequestOptions centerCrop()
    {
        return (CollageRequestOptions) super.centerCrop();
    }

    @Override
    public CollageRequestOptions error(int value)
    {
        return (CollageRequestOptions) super.error(value);
    }

    @Override
    public CollageRequestOptions useAnimationPool(boolean flag)
    {
        return (CollageRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * The cast holds only while the parent clone keeps the runtime class, as Object.clone does.
     */
    @Override
    public CollageRequestOptions clone()
    {
        return (CollageRequestOptions) super.clone();
    }

}
