package com.branelor.photocollage.babyphotocollage.save;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundRenderer;
import com.bumptech.glide.Glide;

/**
 * Receives the unblurred background picture file of a save; when Picasso cannot read it, Glide
 * loads it into drawableTarget.
 */
class FallbackTarget extends BitmapTarget {
    final Uri uri;
    final DrawableTarget drawableTarget;

    FallbackTarget(CollageSaver saver, int blurRadius, int width, int height, BackgroundRenderer background, Uri uri, DrawableTarget drawableTarget) {
        super(saver, blurRadius, width, height, background);
        this.uri = uri;
        this.drawableTarget = drawableTarget;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Glide.with(this.saver.context)
                .load(this.uri)
                .override(this.width, this.height)
                .centerCrop()
                .into(this.drawableTarget);
    }
}
