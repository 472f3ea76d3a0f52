/*
 * Touch handler on a sticker's rotate button. It turns the container to follow the finger around
 * the container's centre and enlarges the button while the gesture lasts.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import android.view.MotionEvent;
import android.view.View;

class StickerRotateListener implements View.OnTouchListener {
    final Sticker sticker;

    StickerRotateListener(Sticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // The centre on screen, as the raw touch points are: the parent's screen position
                // plus the container's.
                int[] parentOnScreen = new int[2];
                ((View) this.sticker.container.getParent()).getLocationOnScreen(parentOnScreen);
                // Integer division halves the width, so an odd width loses half a pixel.
                this.sticker.centerX = parentOnScreen[0] + this.sticker.container.getX() + this.sticker.container.getWidth() / 2;
                this.sticker.centerY = parentOnScreen[1] + this.sticker.container.getY() + this.sticker.container.getHeight() / 2;
                // The finger's angle from the centre in degrees, in the range (-180, 180].
                this.sticker.rotationOffset = (float) (Math.atan2(event.getRawY() - this.sticker.centerY, event.getRawX() - this.sticker.centerX) * 180 / Math.PI);
                // Storing how far the finger leads the current rotation stops a jump on the first
                // move. With rotation 30 and the finger at 90, a move to 120 sets the rotation to
                // 60.
                this.sticker.rotationOffset -= this.sticker.container.getRotation();
                this.sticker.touchMode = 3;	// rotate mode
                this.sticker.rotateButton.setScaleX(this.sticker.enlargedScale);
                this.sticker.rotateButton.setScaleY(this.sticker.enlargedScale);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (this.sticker.touchMode == 3) {
                    // Uses the same centre captured on press, so the pivot stays fixed for the
                    // whole gesture.
                    float degrees = (float) (Math.atan2(event.getRawY() - this.sticker.centerY, event.getRawX() - this.sticker.centerX) * 180 / Math.PI);
                    this.sticker.container.setRotation(degrees - this.sticker.rotationOffset);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Mode 0 makes later moves on this button ignored until the next press.
                this.sticker.touchMode = 0;
                this.sticker.rotateButton.setScaleX(this.sticker.normalScale);
                this.sticker.rotateButton.setScaleY(this.sticker.normalScale);
                break;
            }
        }
        return true;
    }
}
