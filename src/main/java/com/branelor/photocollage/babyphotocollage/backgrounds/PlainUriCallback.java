package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.net.Uri;
import android.widget.ImageView;

import c.c.a.l;

import com.branelor.photocollage.babyphotocollage.GlideProvider;

/**
 * On a(), loads the URI through GlideProvider, sized to the view's current width and height.
 * onSuccess does nothing.
 */
class PlainUriCallback implements l {
    final BackgroundRenderer background;
    final Uri uri;
    final ImageView view;

    PlainUriCallback(BackgroundRenderer renderer, Uri uri, ImageView view) {
        this.background = renderer;
        this.uri = uri;
        this.view = view;
    }

    @Override
    public void a() {
        GlideProvider.getRequestManager(this.background.context).a(this.uri).a(this.view.getWidth(), this.view.getHeight()).b_5().a(this.view);
    }

    @Override
    public void onSuccess() {
    }
}
