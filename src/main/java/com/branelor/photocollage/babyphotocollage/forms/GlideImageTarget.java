/*
 * Receives the result of a Glide load for one collage item. On success it hides the load-file
 * view, switches the item to photo mode and shows the drawable. On failure it shows the load-file
 * view again. Both outcomes are reported through MainActivity.onPhotoLoaded, so the item's context
 * must be a MainActivity, or the cast throws ClassCastException.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.branelor.photocollage.babyphotocollage.MainActivity;

class GlideImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    final CollageItem item;


    GlideImageTarget(CollageItem item) {
        this.item = item;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        Log.d("debug", "onLoadFailed " + this.item.path);
        ((MainActivity) this.item.context).onPhotoLoaded(false, this.item.path);
        // The path is cleared only after the activity has received it, so the failure report still
        // names the file.
        this.item.path = null;
        this.item.loadFileView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        this.item.loadFileView.setVisibility(View.GONE);
        this.item.selectionMode = CollageItem.SelectionMode.PHOTO;
        this.item.setPhotoDrawable(resource);
        ((MainActivity) this.item.context).onPhotoLoaded(true, null);
        // A saved offset is applied after the drawable is in place; if both axes are zero, the
        // view's current offset is left as it is.
        if (this.item.photoOffsetX != 0.0f || this.item.photoOffsetY != 0.0f) {
            this.item.photoView.setPhotoOffset(this.item.photoOffsetX, this.item.photoOffsetY);
        }
    }
}
