/*
 * Glide target that turns the delivered drawable into a bitmap. It passes that bitmap, with the
 * captured blur radius, size and renderer, to CollageSaver.onBackgroundLoaded, and a failed load
 * goes on with startSaving. FallbackTarget and GlideFallbackTarget load into it once Picasso has
 * failed.
 */
package com.branelor.photocollage.babyphotocollage.save;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundRenderer;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the background picture of a save from Glide (the fallback targets' second try); without
 * one the save goes on over the blank background.
 */
class DrawableTarget extends SimpleTarget<Drawable> {
    final CollageSaver saver;
    final int blurRadius;
    final int width;
    final int height;
    final BackgroundRenderer background;

    DrawableTarget(CollageSaver saver, int blurRadius, int width, int height, BackgroundRenderer background) {
        // Giving the size to SimpleTarget tells Glide which dimensions to deliver, so the resource
        // arrives at the output size rather than the file's own.
        super(width, height);
        this.saver = saver;
        this.blurRadius = blurRadius;
        this.width = width;
        this.height = height;
        this.background = background;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Bitmap bitmap;
        if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        } else {
            // Any other drawable type is drawn onto a new ARGB_8888 bitmap at its intrinsic size,
            // its bounds set to the whole canvas so it fills it.
            bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            resource.draw(canvas);
        }
        this.saver.onBackgroundLoaded(bitmap, this.blurRadius, this.width, this.height, this.background);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.saver.startSaving();
    }
}
