/*
 * Options of this type reach Glide when GlideRequests.setRequestOptions wraps plain options with
 * new GlideOptions().apply(options), and chains such as override(...).centerCrop() then stay typed
 * as GlideOptions with no cast at the call site. Most methods delegate to RequestOptions and cast
 * its result, while lock returns this directly. The class holds no state of its own, so every
 * setting lives in the RequestOptions fields.
 */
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
 * class. GlideRequests wraps any other options into this class, and that keeps the casts
 * valid.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideOptions lock()
    {
        // The parent's return value is dropped and this object is returned, so lock does not rely
        // on the cast that the other methods need.
        super.lock();
        return this;
    }

    @Override
    public GlideOptions optionalCenterCrop()
    {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside()
    {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalFitCenter()
    {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions autoClone()
    {
        // autoClone marks the options so that later changes go to a copy; the cast relies on that
        // copy being a GlideOptions.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions sizeMultiplier(float multiplier)
    {
        return (GlideOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideOptions placeholder(int i)
    {
        return (GlideOptions) super.placeholder(i);
    }

    @Override
    public GlideOptions override(int width, int height)
    {
        // The sizes pass through unchanged: override(200, 300) asks Glide to load for a 200 x 300
        // pixel target.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> options)
    {
        // Copies the settings of options into this object. GlideRequests uses it to turn any
        // RequestOptions into a GlideOptions, so the subtype is kept even when options is a plain
        // RequestOptions.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions priority(Priority priority)
    {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy)
    {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy)
    {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions signature(Key value)
    {
        return (GlideOptions) super.signature(value);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value)
    {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation)
    {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions decode(Class<?> resourceClass)
    {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean flag)
    {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideOptions centerCrop()
    {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions error(int value)
    {
        return (GlideOptions) super.error(value);
    }

    @Override
    public GlideOptions useAnimationPool(boolean flag)
    {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideOptions clone()
    {
        // The copy is a separate object with the same settings. The cast holds when the parent's
        // clone keeps the runtime class, as Object.clone does.
        return (GlideOptions) super.clone();
    }

}
