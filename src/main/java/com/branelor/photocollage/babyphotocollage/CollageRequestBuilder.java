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
 * CollageRequestManager keep the subtype. Builders are created by CollageRequestManager.as, which
 * is what makes the load, asBitmap and asDrawable casts there hold.
 */
public class CollageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
  /**
   * Package-private, so outside callers obtain builders through the request manager rather than
   * constructing them.
   */
  CollageRequestBuilder(Glide glide, RequestManager collageRequestManager, Class<TranscodeType> cls, Context context) {
        super(glide, collageRequestManager, cls, context);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> optionalCenterCrop()
    {
        return (CollageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> optionalCenterInside()
    {
        return (CollageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> optionalFitCenter()
    {
        return (CollageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> sizeMultiplier(float f)
    {
        return (CollageRequestBuilder<TranscodeType>) super.sizeMultiplier(f);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> placeholder(int i)
    {
        return (CollageRequestBuilder<TranscodeType>) super.placeholder(i);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> override(int width, int height)
    {
        return (CollageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> load(Uri uri)
    {
        // The parent's result is discarded and this object is returned. That holds only while the
        // parent load changes this builder in place.
        super.load(uri);
        return this;
    }

    @Override
    public CollageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options)
    {
        return (CollageRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener)
    {
        // Returns this object after the parent registers the listener, not the parent's return
        // value.
        super.listener(listener);
        return this;
    }

    @Override
    public CollageRequestBuilder<TranscodeType> priority(Priority priority)
    {
        return (CollageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy)
    {
        return (CollageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy)
    {
        return (CollageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> signature(Key value)
    {
        return (CollageRequestBuilder<TranscodeType>) super.signature(value);
    }

    @Override
    public <Y> CollageRequestBuilder<TranscodeType> set(Option<Y> option, Y value)
    {
        return (CollageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation)
    {
        return (CollageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options)
    {
        // Returns this object after the parent sets the transition, not the parent's return value.
        super.transition(options);
        return this;
    }

    @Override
    public CollageRequestBuilder<TranscodeType> decode(Class<?> cls)
    {
        return (CollageRequestBuilder<TranscodeType>) super.decode(cls);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> load(Object obj)
    {
        // Returns this object, so the chain continues on this builder whatever the parent returns.
        super.load(obj);
        return this;
    }

    @Override
    public CollageRequestBuilder<TranscodeType> load(String s)
    {
        super.load(s);
        return this;
    }

    @Override
    public CollageRequestBuilder<TranscodeType> skipMemoryCache(boolean flag)
    {
        return (CollageRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    /**
     * Overrides the parent's centerCrop() to keep the subclass return
     * type.
     */
    public CollageRequestBuilder<TranscodeType> centerCrop()
    {
        return (CollageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> error(int i)
    {
        return (CollageRequestBuilder<TranscodeType>) super.error(i);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> useAnimationPool(boolean flag)
    {
        return (CollageRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * Overrides the parent's centerInside() to keep the subclass return
     * type.
     */
    public CollageRequestBuilder<TranscodeType> centerInside()
    {
        return (CollageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> clone()
    {
        return (CollageRequestBuilder<TranscodeType>) super.clone();
    }

    public CollageRequestBuilder<TranscodeType> fitCenter()
    {
        // Overrides the parent's fitCenter() to keep the subclass
        // return type.
        return (CollageRequestBuilder<TranscodeType>) super.fitCenter();
    }
}
