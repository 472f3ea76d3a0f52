/*
 * Handles touch on a collage item's photo. A press on a transparent pixel is passed through. In
 * NONE mode a press opens the item options, in REPLACE mode it selects the item, and in any other
 * mode it starts a drag. Moves use raw screen coordinates and the item's lastTouchPoint: they move
 * the whole container in CONTAINER mode and shift the photo inside its form in PHOTO mode. A
 * release within 300 ms of the press opens the popup menu anchored on the rotate button.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.view.MotionEvent;
import android.view.View;

class PhotoTouchListener implements View.OnTouchListener {

    final CollageItem item;


    PhotoTouchListener(CollageItem item) {
        this.item = item;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Returning false lets the touch reach whatever view lies below this transparent
                // area.
                if (!this.item.isPixelVisible((int) event.getX(), (int) event.getY())) {
                    return false;
                }
                if (this.item.selectionMode == CollageItem.SelectionMode.NONE) {
                    this.item.openItemOptions();
                    return true;
                } else if (this.item.selectionMode == CollageItem.SelectionMode.REPLACE) {
                    this.item.select();
                    return true;
                } else {
                    this.item.makeCurrent();
                    // The press time is stored so ACTION_UP can tell a tap from a drag.
                    this.item.timestamp = System.currentTimeMillis();
                    this.item.lastTouchPoint.set(event.getRawX(), event.getRawY());
                    this.item.touchState = CollageItem.TouchState.DRAG;
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                if (this.item.selectionMode == CollageItem.SelectionMode.CONTAINER) {
                    if (this.item.touchState != CollageItem.TouchState.DRAG) {
                        return true;
                    }
                    // The new position is the old one plus the finger's movement since the last
                    // event. For example, a container at x 100 with last raw x 300 and a current
                    // raw x of 320 ends at 120.
                    this.item.x = (this.item.container.getX() - this.item.lastTouchPoint.x) + event.getRawX();
                    this.item.y = (this.item.container.getY() - this.item.lastTouchPoint.y) + event.getRawY();
                    this.item.container.setTranslationX(this.item.x);
                    this.item.container.setTranslationY(this.item.y);
                } else if (this.item.selectionMode != CollageItem.SelectionMode.PHOTO || this.item.touchState != CollageItem.TouchState.DRAG) {
                    return true;
                } else {
                    // Only the movement since the previous event is passed on.
                    this.item.photoView.setPhotoOffset(event.getRawX() - this.item.lastTouchPoint.x, event.getRawY() - this.item.lastTouchPoint.y);
                    this.item.photoView.refresh();
                }
                // This runs after every handled move, so the next delta is measured from here.
                this.item.lastTouchPoint.set(event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (this.item.selectionMode != CollageItem.SelectionMode.CONTAINER) {
                    return true;
                }
                // In container mode a second finger ends the drag state, so later moves skip the
                // translation branch until the touch state changes.
                this.item.touchState = CollageItem.TouchState.ZOOM;
                return true;
            case MotionEvent.ACTION_UP:
                this.item.touchState = CollageItem.TouchState.NONE;
                // A short tap opens the popup menu
                if (System.currentTimeMillis() - this.item.timestamp > 300) {
                    // More than 300 ms since the press counts as a drag or a hold, and no menu
                    // opens.
                    return true;
                }
                // Resetting the timestamp to 0 means a later ACTION_UP without a fresh press
                // always counts as long.
                this.item.timestamp = 0;
                this.item.makeCurrent();
                this.item.showPopupMenu(this.item.rotateButton);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                this.item.touchState = CollageItem.TouchState.NONE;
                return true;
            default:
                return true;
        }
    }
}
