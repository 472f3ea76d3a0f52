package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import com.branelor.photocollage.babyphotocollage.GlideApp;

/**
 * On onError(), loads the URI through GlideApp, sized to the view's current width and height.
 * onSuccess does nothing.
 */
class PlainUriCallback implements Callback {
    final BackgroundRenderer renderer;
    final Uri uri;
    final ImageView view;

    PlainUriCallback(BackgroundRenderer renderer, Uri uri, ImageView view) {
        this.renderer = renderer;
        this.uri = uri;
        this.view = view;
    }

    @Override
    public void onError() {
        GlideApp.with(this.renderer.context).load(this.uri).override(this.view.getWidth(), this.view.getHeight()).centerCrop().into(this.view);
    }

    @Override
    public void onSuccess() {
    }
}
