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

public class CollageRequestManager extends RequestManager
{

    public CollageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
    {
         super(glide, lifecycle, treeNode, context);
    }

    @Override
    public CollageRequestBuilder<Drawable> load(Uri uri)
    {
        return (CollageRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public <ResourceType> CollageRequestBuilder<ResourceType> as(Class<ResourceType> cls)
    {
        // Every builder comes from here, so the load, asBitmap and asDrawable casts below get a
        // CollageRequestBuilder.
        return new CollageRequestBuilder<>(glide, this, cls, context);
    }

    @Override
    public CollageRequestBuilder<Drawable> load(String s)
    {
        return (CollageRequestBuilder<Drawable>) super.load(s);
    }

    @Override
    protected void setRequestOptions(RequestOptions options)
    {
        // Plain options are wrapped into a new CollageRequestOptions, so the stored options always
        // have the subclass type that the option casts expect.
        if (!(options instanceof CollageRequestOptions))
            options = (new CollageRequestOptions()).apply(options);
        super.setRequestOptions(options);
    }

    @Override
    public CollageRequestBuilder<Bitmap> asBitmap()
    {
        return (CollageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public CollageRequestBuilder<Drawable> asDrawable()
    {
        return (CollageRequestBuilder<Drawable>) super.asDrawable();
    }
}
