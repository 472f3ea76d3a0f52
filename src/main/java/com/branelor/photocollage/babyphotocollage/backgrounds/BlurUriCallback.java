package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.squareup.picasso.Callback;

import com.branelor.photocollage.babyphotocollage.GlideApp;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Same as PlainUriCallback, but the load also uses the renderer's blurRadius and sampling. Both
 * values are read at the time onError() runs.
 */
class BlurUriCallback implements Callback {
    final BackgroundRenderer renderer;
    final Uri uri;
    final ImageView view;

    BlurUriCallback(BackgroundRenderer renderer, Uri uri, ImageView view) {
        this.renderer = renderer;
        this.uri = uri;
        this.view = view;
    }

    @Override
    public void onError() {
        GlideApp.with(this.renderer.context).load(this.uri).override(this.view.getWidth(), this.view.getHeight()).transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(this.renderer.blurRadius, this.renderer.sampling))).into(this.view);
    }

    @Override
    public void onSuccess() {
    }
}
