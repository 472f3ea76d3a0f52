package com.branelor.photocollage.babyphotocollage;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideApp
{
    public static GlideRequests with(Context context)
    {
        // This cast holds only if Glide creates GlideRequests instances. Otherwise it
        // throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }
}
