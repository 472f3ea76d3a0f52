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
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Re-declares RequestBuilder methods with this class as the return type, so chains from
 * CollageRequestManager keep the subtype. Builders are created by CollageRequestManager.as, which
 * is what makes the load, c and d casts there hold.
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
    public CollageRequestBuilder<TranscodeType> I()
    {
        return (CollageRequestBuilder<TranscodeType>) super.I();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> J()
    {
        return (CollageRequestBuilder<TranscodeType>) super.J();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> K()
    {
        return (CollageRequestBuilder<TranscodeType>) super.K();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> a(float f)
    {
        return (CollageRequestBuilder<TranscodeType>) super.a(f);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> a(int i)
    {
        return (CollageRequestBuilder<TranscodeType>) super.a(i);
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
    public CollageRequestBuilder<TranscodeType> a(RequestListener<TranscodeType> listener)
    {
        // Returns this object after the parent registers the listener, not the parent's return
        // value.
        super.a(listener);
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
    public CollageRequestBuilder<TranscodeType> a(g value)
    {
        return (CollageRequestBuilder<TranscodeType>) super.a(value);
    }

    @Override
    public <Y> CollageRequestBuilder<TranscodeType> set(Option<Y> option, Y value)
    {
        return (CollageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> a(Transformation<Bitmap> transformation)
    {
        return (CollageRequestBuilder<TranscodeType>) super.a(transformation);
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
    public CollageRequestBuilder<TranscodeType> a(boolean flag)
    {
        return (CollageRequestBuilder<TranscodeType>) super.a(flag);
    }

    /**
     * Not an override. It exposes the parent's b() under this name and with the subclass return
     * type.
     */
    public CollageRequestBuilder<TranscodeType> withBaseOptions()
    {
        return (CollageRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> b(int i)
    {
        return (CollageRequestBuilder<TranscodeType>) super.b(i);
    }

    @Override
    public CollageRequestBuilder<TranscodeType> b(boolean flag)
    {
        return (CollageRequestBuilder<TranscodeType>) super.b(flag);
    }

    /**
     * Not an override. It exposes the parent's c() under this name and with the subclass return
     * type.
     */
    public CollageRequestBuilder<TranscodeType> withCachedOptions()
    {
        return (CollageRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public CollageRequestBuilder<TranscodeType> clone()
    {
        return (CollageRequestBuilder<TranscodeType>) super.clone();
    }

    public CollageRequestBuilder<TranscodeType> withoutDiskCache()
    {
        // Not an override. It exposes the parent's g() under this name and with the subclass
        // return type.
        return (CollageRequestBuilder<TranscodeType>) super.g();
    }
}
