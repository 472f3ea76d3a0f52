package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import com.branelor.photocollage.babyphotocollage.GlideApp;

/**
 * Same as PlainUriCallback, but the load also uses the renderer's blurRadius and sampling. Both
 * values are read at the time onError() runs.
 */
class BlurUriCallback implements Callback {
    final BackgroundRenderer background;
    final Uri uri;
    final ImageView view;

    BlurUriCallback(BackgroundRenderer renderer, Uri uri, ImageView view) {
        this.background = renderer;
        this.uri = uri;
        this.view = view;
    }

    @Override
    public void onError() {
        GlideApp.with(this.background.context).load(this.uri).override(this.view.getWidth(), this.view.getHeight()).transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new jp.wasabeef.glide.transformations.BlurTransformation(this.background.blurRadius, this.background.sampling))).into(this.view);
    }

    @Override
    public void onSuccess() {
    }
}
