package com.branelor.photocollage.babyphotocollage;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideProvider
{
    public static CollageRequestManager getRequestManager(Context context)
    {
        // This cast holds only if Glide creates CollageRequestManager instances. Otherwise it
        // throws ClassCastException.
        return (CollageRequestManager) Glide.with(context);
    }
}
