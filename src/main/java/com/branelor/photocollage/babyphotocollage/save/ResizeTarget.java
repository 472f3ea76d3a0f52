package com.branelor.photocollage.babyphotocollage.save;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Receives one sticker image of a save, sized to the output, and draws it where the sticker
 * stands; a sticker that cannot be loaded is skipped.
 */
class ResizeTarget implements Target {
    final CollageSaver saver;
    final float left;
    final float top;
    final float rotation;
    final boolean flipV;
    final boolean flipH;

    ResizeTarget(CollageSaver saver, float left, float top, float rotation, boolean flipV, boolean flipH) {
        this.saver = saver;
        this.left = left;
        this.top = top;
        this.rotation = rotation;
        this.flipV = flipV;
        this.flipH = flipH;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.saver.drawPiece(bitmap, this.left, this.top, this.rotation, this.flipV, this.flipH);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        this.saver.nextPiece();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
