/*
 * Turns a collage item's container by dragging its rotate handle around the container's centre. On
 * press it records the centre in screen coordinates and the difference between the finger's angle
 * and the current rotation. Each move then sets the rotation to the finger's angle minus that
 * difference, so the container follows the finger without jumping. While held, the handle is
 * scaled to maxScale, and it returns to minScale on release.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.view.MotionEvent;
import android.view.View;

class RotateTouchListener implements View.OnTouchListener {

    final CollageItem item;

    RotateTouchListener(CollageItem item) {
        this.item = item;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The centre on screen, as the raw touch points are: the parent's screen position
                // plus the container position plus half its size. The half is integer-divided
                // before the cast.
                int[] parentOnScreen = new int[2];
                ((View) this.item.container.getParent()).getLocationOnScreen(parentOnScreen);
                this.item.rotationCenterX = parentOnScreen[0] + this.item.container.getX() + ((float) (this.item.container.getWidth() / 2));
                this.item.rotationCenterY = parentOnScreen[1] + this.item.container.getY() + ((float) (this.item.container.getHeight() / 2));
                // atan2 gives the angle from the positive x axis in degrees, from -180 to 180,
                // with y growing downward on screen.
                this.item.rotationOffset = (float) ((Math.atan2(event.getRawY() - this.item.rotationCenterY, event.getRawX() - this.item.rotationCenterX) * 180.0d) / Math.PI);
                // Brings the angle into 0 to 360; for example, -90 becomes 270.
                if (this.item.rotationOffset < 0.0f) {
                    this.item.rotationOffset = 360.0f + this.item.rotationOffset;
                }
                // For example, a finger at 90 degrees on a container already turned 30 gives an
                // offset of 60, so a later finger angle of 100 sets the rotation to 40.
                this.item.rotationOffset -= this.item.container.getRotation();
                this.item.touchState = CollageItem.TouchState.ROTATE;
                this.item.rotateButton.setScaleX(this.item.maxScale);
                this.item.rotateButton.setScaleY(this.item.maxScale);
                return true;
            case MotionEvent.ACTION_UP:
                this.item.touchState = CollageItem.TouchState.NONE;
                this.item.rotateButton.setScaleX(this.item.minScale);
                this.item.rotateButton.setScaleY(this.item.minScale);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.item.touchState == CollageItem.TouchState.ROTATE) {
                    // Here the raw atan2 angle is used without the 0 to 360 step, and the result
                    // is cut to whole degrees, so it can be negative.
                    this.item.setRotation((int) ((float) ((Math.atan2(event.getRawY() - this.item.rotationCenterY, event.getRawX() - this.item.rotationCenterX) * 180.0d) / Math.PI) - this.item.rotationOffset));
                    break;
                } else {
                    return true;
                }
        }
        // Pointer and other actions also end up here and are consumed.
        return true;
    }
}
