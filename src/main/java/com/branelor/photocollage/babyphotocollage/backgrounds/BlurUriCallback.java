package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.net.Uri;
import android.widget.ImageView;

import c.c.a.l;

import com.branelor.photocollage.babyphotocollage.GlideProvider;

/**
 * Same as PlainUriCallback, but the load also uses the renderer's blurRadius and sampling. Both
 * values are read at the time a() runs.
 */
class BlurUriCallback implements l {
    final BackgroundRenderer background;
    final Uri uri;
    final ImageView view;

    BlurUriCallback(BackgroundRenderer renderer, Uri uri, ImageView view) {
        this.background = renderer;
        this.uri = uri;
        this.view = view;
    }

    @Override
    public void a() {
        GlideProvider.getRequestManager(this.background.context).a(this.uri).a(this.view.getWidth(), this.view.getHeight()).a(new com.bumptech.glide.load.h(new com.bumptech.glide.load.d.a.i(), new d.a.a.a.b_2(this.background.blurRadius, this.background.sampling))).a(this.view);
    }

    @Override
    public void onSuccess() {
    }
}
