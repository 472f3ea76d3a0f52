/*
 * Picasso callback for loading one item's photo. Success hides the load-file view, switches to
 * photo mode and tells MainActivity. Error does not report anything; it retries the same path with
 * Glide.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.view.View;

import com.squareup.picasso.Callback;

import com.branelor.photocollage.babyphotocollage.MainActivity;

class LoadCallback implements Callback {
    final CollageItem item;
    final String path;


    LoadCallback(CollageItem item, String path) {
        this.item = item;
        this.path = path;
    }


    @Override
    public void onError() {
        // Any failure from this retry is reported by GlideImageTarget, not here.
        this.item.loadFileWithGlide(this.path);
    }


    @Override
    public void onSuccess() {
        this.item.loadFileView.setVisibility(View.GONE);
        this.item.selectionMode = CollageItem.SelectionMode.PHOTO;
        ((MainActivity) this.item.context).onPhotoLoaded(true, null);
        // As in GlideImageTarget, a stored non-zero offset is reapplied once the photo is showing.
        if (this.item.photoOffsetX != 0.0f || this.item.photoOffsetY != 0.0f) {
            this.item.photoView.setPhotoOffset(this.item.photoOffsetX, this.item.photoOffsetY);
        }
    }
}
