/*
 * Handles touches on an overlay's text view: a single finger drags the container, and each press
 * selects the overlay. It shares its state with OverlayText. touchState is 1 while dragging, 2
 * after a second finger lands and 0 after release, lastTouch holds the previous raw screen point,
 * and lastTapTime holds the time of the last press.
 */
package com.branelor.photocollage.babyphotocollage.overlay;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
    final OverlayText owner;

    DragTouchListener(OverlayText owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    // second pointer down / up
                    if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                        // A second finger moves the state to 2, so later move events no longer
                        // drag until a new first-finger down sets it back to 1.
                        this.owner.touchState = 2;
                    } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                        this.owner.touchState = 0;
                    }
                } else if (this.owner.touchState == 1) {
                    // move the container by the distance the finger travelled since the last event
                    this.owner.container.setTranslationX((this.owner.container.getX() - this.owner.lastTouch.x) + motionEvent.getRawX());
                    this.owner.container.setTranslationY((this.owner.container.getY() - this.owner.lastTouch.y) + motionEvent.getRawY());
                    this.owner.lastTouch.set(motionEvent.getRawX(), motionEvent.getRawY());
                }
                return true;
            }
            // A release within 300 ms of the press that stored lastTapTime resets it to 0.
            if (System.currentTimeMillis() - this.owner.lastTapTime <= 300) {
                this.owner.lastTapTime = 0L;
            }
            this.owner.touchState = 0;
            return true;
        }
        // The raw start point is recorded before any move arrives, so the first move measures from
        // here. activate then makes this overlay the selection and shows its controls.
        this.owner.lastTouch.set(motionEvent.getRawX(), motionEvent.getRawY());
        this.owner.touchState = 1;
        this.owner.activate();
        this.owner.lastTapTime = System.currentTimeMillis();
        return true;
    }
}
