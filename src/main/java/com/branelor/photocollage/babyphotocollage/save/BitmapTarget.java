/*
 * Picasso target that hands a loaded background bitmap to CollageSaver.onBackgroundLoaded,
 * together with the blur radius, output size and renderer captured at construction. A failed load
 * calls startSaving instead, so the save still finishes. Subclasses override only the failure path
 * to try other loaders.
 */
package com.branelor.photocollage.babyphotocollage.save;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundRenderer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Receives the background picture of a save; without one the save goes on over the blank
 * background.
 */
class BitmapTarget implements Target {
    final CollageSaver saver;
    final int blurRadius;
    final int width;
    final int height;
    final BackgroundRenderer background;

    BitmapTarget(CollageSaver saver, int blurRadius, int width, int height, BackgroundRenderer background) {
        this.saver = saver;
        this.blurRadius = blurRadius;
        this.width = width;
        this.height = height;
        this.background = background;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.saver.onBackgroundLoaded(bitmap, this.blurRadius, this.width, this.height, this.background);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        this.saver.startSaving();
    }

    /**
     * No placeholder is used; the save waits for one of the two callbacks above.
     */
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
