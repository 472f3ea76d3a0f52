package com.branelor.photocollage.babyphotocollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager
{

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
    {
         super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri)
    {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> cls)
    {
        // Every builder comes from here, so the load, asBitmap and asDrawable casts below get a
        // GlideRequest.
        return new GlideRequest<>(glide, this, cls, context);
    }

    @Override
    public GlideRequest<Drawable> load(String s)
    {
        return (GlideRequest<Drawable>) super.load(s);
    }

    @Override
    protected void setRequestOptions(RequestOptions options)
    {
        // Plain options are wrapped into a new GlideOptions, so the stored options always
        // have the subclass type that the option casts expect.
        if (!(options instanceof GlideOptions))
            options = (new GlideOptions()).apply(options);
        super.setRequestOptions(options);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap()
    {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable()
    {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
}
