/*
 * Typed image-request builders handed out by GlideRequests. Each one carries its target type (such
 * as Bitmap or Drawable), the source set by a load call and the options set by chained calls, all
 * held in the RequestBuilder parent. The load, listener and transition methods call the parent and
 * then return this, while the option methods cast the parent's result. The constructor is
 * package-private, so within this code only classes in this package, such as GlideRequests.as,
 * create builders.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Re-declares RequestBuilder methods with this class as the return type, so chains from
 * GlideRequests keep the subtype. Builders are created by GlideRequests.as, which
 * is what makes the load, asBitmap and asDrawable casts there hold.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
  GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        // Hands the shared Glide instance, the owning RequestManager and the target class straight
        // to RequestBuilder. cls decides what the finished request delivers; for example, asBitmap
        // leads here with Bitmap.class.
        super(glide, requestManager, cls, context);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop()
    {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside()
    {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter()
    {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float f)
    {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(f);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int i)
    {
        return (GlideRequest<TranscodeType>) super.placeholder(i);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height)
    {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri)
    {
        // The parent's result is ignored and this is returned, so the chained type holds whatever
        // the parent returns. Each load overload, listener and transition follows the same
        // pattern.
        super.load(uri);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options)
    {
        // Copies the given options onto this request, so a GlideOptions built once can be applied
        // to a single image load.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener)
    {
        // Stores the listener that hears about the request's success or failure on this builder;
        // the call returns the same builder, not a copy.
        super.listener(listener);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority)
    {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy)
    {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy)
    {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key value)
    {
        return (GlideRequest<TranscodeType>) super.signature(value);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value)
    {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation)
    {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options)
    {
        super.transition(options);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> cls)
    {
        return (GlideRequest<TranscodeType>) super.decode(cls);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object obj)
    {
        // Takes any model Glide has a loader for, such as a File. The Uri and String overloads
        // exist so that calls with those types pick the typed method.
        super.load(obj);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(String s)
    {
        super.load(s);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    /**
     * Overrides the parent's centerCrop() to keep the subclass return
     * type.
     */
    public GlideRequest<TranscodeType> centerCrop()
    {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> error(int i)
    {
        return (GlideRequest<TranscodeType>) super.error(i);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * Overrides the parent's centerInside() to keep the subclass return
     * type.
     */
    public GlideRequest<TranscodeType> centerInside()
    {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    public GlideRequest<TranscodeType> clone()
    {
        // The clone is an independent builder with the same source and options, so one base
        // request can be branched into several chains. The cast holds when the parent's clone
        // keeps the runtime class.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * fitCenter scales the image to fit inside the target and keeps its aspect ratio, whereas
     * centerCrop fills the target and crops the overflow.
     */
    public GlideRequest<TranscodeType> fitCenter()
    {
        // Overrides the parent's fitCenter() to keep the subclass
        // return type.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }
}
