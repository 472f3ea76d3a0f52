package com.branelor.photocollage.babyphotocollage.overlay;

import android.view.MotionEvent;
import android.view.View;

/**
 * Rotates the overlay around its container centre while the rotate button is dragged. Returns true
 * for every event, so the button's own click handling never runs.
 */
class RotateTouchListener implements View.OnTouchListener {
    final OverlayText owner;

    RotateTouchListener(OverlayText owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.owner.select();
            // The pivot is the container centre on screen, as the raw touch points are: the
            // parent's screen position plus the container's. The integer division drops half a
            // pixel for odd sizes, e.g. width 201 gives 100.
            int[] parentOnScreen = new int[2];
            ((View) this.owner.container.getParent()).getLocationOnScreen(parentOnScreen);
            this.owner.pivotX = parentOnScreen[0] + this.owner.container.getX() + (this.owner.container.getWidth() / 2);
            this.owner.pivotY = parentOnScreen[1] + this.owner.container.getY() + (this.owner.container.getHeight() / 2);
            // angle of the touch point around the container centre, in degrees
            this.owner.startAngle = (float) ((Math.atan2(motionEvent.getRawY() - this.owner.pivotY, motionEvent.getRawX() - this.owner.pivotX) * 180.0d) / Math.PI);
            // Subtracting the current rotation keeps the first move from jumping. With the touch
            // at 90° and rotation 30°, startAngle becomes 60, and a move at 90° sets 90 - 60 = 30
            // again.
            this.owner.startAngle -= this.owner.container.getRotation();
            // State 3 is only acted on here. The drag listener moves only in state 1, so the text
            // view does not move while rotating.
            this.owner.touchState = 3;
            // The button is enlarged while pressed and set back to normalScale on up.
            this.owner.rotateButton.setScaleX(this.owner.pressedScale);
            this.owner.rotateButton.setScaleY(this.owner.pressedScale);
        } else if (actionMasked != MotionEvent.ACTION_UP) {
            if (actionMasked == MotionEvent.ACTION_MOVE && this.owner.touchState == 3) {
                float degrees = (float) ((Math.atan2(motionEvent.getRawY() - this.owner.pivotY, motionEvent.getRawX() - this.owner.pivotX) * 180.0d) / Math.PI);
                this.owner.container.setRotation(degrees - this.owner.startAngle);
            }
        } else {
            this.owner.touchState = 0;
            this.owner.rotateButton.setScaleX(this.owner.normalScale);
            this.owner.rotateButton.setScaleY(this.owner.normalScale);
        }
        return true;
    }
}
