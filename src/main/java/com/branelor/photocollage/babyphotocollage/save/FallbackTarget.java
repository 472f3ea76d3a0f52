package com.branelor.photocollage.babyphotocollage.save;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundRenderer;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Receives the unblurred background picture file of a save; when Picasso cannot read it, Glide
 * loads it into drawableTarget.
 */
class FallbackTarget implements Target {
    final CollageSaver saver;
    final int blurRadius;
    final int width;
    final int height;
    final BackgroundRenderer background;
    final Uri uri;
    final DrawableTarget drawableTarget;

    FallbackTarget(CollageSaver saver, int blurRadius, int width, int height, BackgroundRenderer background, Uri uri, DrawableTarget drawableTarget) {
        this.saver = saver;
        this.blurRadius = blurRadius;
        this.width = width;
        this.height = height;
        this.background = background;
        this.uri = uri;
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
                .centerCrop()
                .into(this.drawableTarget);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
