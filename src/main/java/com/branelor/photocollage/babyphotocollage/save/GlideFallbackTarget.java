/*
 * A FallbackTarget whose failure path asks Glide for the same file with a center crop and a blur
 * at the captured radius and sample size. As a result, drawableTarget receives a picture that is
 * already cropped and blurred.
 */
package com.branelor.photocollage.babyphotocollage.save;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundRenderer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Receives the blurred background picture file of a save; when Picasso cannot read it, Glide
 * loads and blurs it into drawableTarget.
 */
class GlideFallbackTarget extends FallbackTarget {
    final int sampleSize;

    GlideFallbackTarget(CollageSaver saver, int blurRadius, int width, int height, BackgroundRenderer background, Uri uri, int sampleSize, DrawableTarget drawableTarget) {
        super(saver, blurRadius, width, height, background, uri, drawableTarget);
        this.sampleSize = sampleSize;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // The transformations run in the order given: the crop to the output size comes first,
        // then the blur is applied to the cropped bitmap.
        Glide.with(this.saver.context)
                .load(this.uri)
                .override(this.width, this.height)
                .transform(new CenterCrop(), new BlurTransformation(this.blurRadius, this.sampleSize))
                .into(this.drawableTarget);
    }
}
