/*
 * Turns a choice from a collage item's popup menu into a call on that item. Each known id returns
 * true to mark the click as handled. Any other id returns false.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.branelor.photocollage.babyphotocollage.R;

class PhotoMenuListener implements PopupMenu.OnMenuItemClickListener {


    final CollageItem item;
    final PopupMenu menu;

    PhotoMenuListener(CollageItem item, PopupMenu menu) {
        this.item = item;
        this.menu = menu;
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // This is set before the switch, so every click leaves the item in photo mode, including
        // Close and unknown ids, and each panel opened below starts from that mode.
        this.item.selectionMode = CollageItem.SelectionMode.PHOTO;
        switch (menuItem.getItemId()) {
            case R.id.pictureMenuChangeForm:
                this.item.openFormPanel();
                return true;
            case R.id.pictureMenuChangeFrame:
                this.item.openFramePanel();
                return true;
            case R.id.pictureMenuChangePhoto:
                this.item.openItemOptions();
                return true;
            case R.id.pictureMenuClose:
                // Close only hides the menu; the item keeps the mode set above.
                this.menu.dismiss();
                return true;
            case R.id.pictureMenuDeletePhoto:
                this.item.resetToEmpty();
                return true;
            case R.id.pictureMenuReplacePhoto:
                this.item.replaceImage();
                return true;
            case R.id.pictureMenuRotate:
                this.item.openRotatePicture();
                return true;
            case R.id.pictureMenuTransparency:
                this.item.openTransparency();
                return true;
            // This entry acts on the whole container rather than on the photo inside it.
            case R.id.pictureTransformItem:
                this.item.selectContainer();
                return true;
            default:
                return false;
        }
    }
}
