package com.branelor.photocollage.babyphotocollage.save;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundRenderer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Receives the blurred background picture file of a save; when Picasso cannot read it, Glide
 * loads and blurs it into drawableTarget.
 */
class GlideFallbackTarget implements Target {
    final CollageSaver saver;
    final int blurRadius;
    final int width;
    final int height;
    final BackgroundRenderer background;
    final Uri uri;
    final int sampleSize;
    final DrawableTarget drawableTarget;

    GlideFallbackTarget(CollageSaver saver, int blurRadius, int width, int height, BackgroundRenderer background, Uri uri, int sampleSize, DrawableTarget drawableTarget) {
        this.saver = saver;
        this.blurRadius = blurRadius;
        this.width = width;
        this.height = height;
        this.background = background;
        this.uri = uri;
        this.sampleSize = sampleSize;
        this.drawableTarget = drawableTarget;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.saver.onBackgroundLoaded(bitmap, this.blurRadius, this.width, this.height, this.background);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Glide.with(this.saver.context)
                .load(this.uri)
                .override(this.width, this.height)
                .transform(new CenterCrop(), new BlurTransformation(this.blurRadius, this.sampleSize))
                .into(this.drawableTarget);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
