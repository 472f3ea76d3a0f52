package com.branelor.photocollage.babyphotocollage.save;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Waits until the rebuilt cell of a save is laid out, then loads its photo at the cell's size.
 * A loaded photo is drawn by onItemLoaded; a photo that cannot be loaded is skipped.
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, Callback {
    final CollageSaver saver;

    LayoutListener(CollageSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onGlobalLayout() {
        this.saver.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Picasso.with(this.saver.context)
                .load(Uri.fromFile(new File(this.saver.currentPath)))
                .resize((int) this.saver.currentItem.getWidth(), (int) this.saver.currentItem.getHeight())
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .into(this.saver.currentItem.photoView, this);
    }

    @Override
    public void onSuccess() {
        // A new picture starts without offset, so the saved one is put back.
        if (this.saver.currentItem.photoOffsetX != 0.0f || this.saver.currentItem.photoOffsetY != 0.0f) {
            this.saver.currentItem.photoView.setPhotoOffset(this.saver.currentItem.photoOffsetX, this.saver.currentItem.photoOffsetY);
        }
        this.saver.onItemLoaded();
    }

    @Override
    public void onError() {
        this.saver.currentItem.clearContent();
        this.saver.container.removeAllViews();
        this.saver.nextItem();
    }
}
