/*
 * Touch handler on the sticker's image. On press it selects the sticker, and with one finger it
 * moves the container, keeping the gesture state in the shared Sticker fields.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class StickerDragListener implements View.OnTouchListener {
    final Sticker sticker;

    StickerDragListener(Sticker sticker) {
        this.sticker = sticker;
    }

    // drag an object
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift view-relative coordinates.
                sticker.lastTouch.set(event.getRawX(), event.getRawY());
                Log.d(sticker.tag, "mode=DRAG" );
                sticker.touchMode = 1;

                // select the object
                this.sticker.select();
                this.sticker.lastTapTime = System.currentTimeMillis();
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                sticker.touchMode = 2;	// pinch mode
                Log.d(sticker.tag, "mode=ZOOM" );
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (sticker.touchMode == 1) {
                    // Sets the translation to the container's current x plus the finger's raw
                    // movement since the last event. For example, x 100, last touch 300 and
                    // current touch 320 give 120.
                    float dx =  sticker.container.getX() - sticker.lastTouch.x + event.getRawX();
                    float dy = sticker.container.getY() - sticker.lastTouch.y + event.getRawY();
                    sticker.container.setTranslationX(dx);
                    sticker.container.setTranslationY(dy);
                    // Moving the reference point to the current touch makes each move add only its
                    // own step, not the total distance.
                    sticker.lastTouch.set(event.getRawX(), event.getRawY());
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                long now = System.currentTimeMillis();

                // a release within 500 ms of the press resets the tap time
                if(now - this.sticker.lastTapTime <= 500) {
                    this.sticker.lastTapTime = 0;
                }
                sticker.touchMode = 0;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting a second finger leaves mode 0, so moves of the remaining finger no
                // longer drag.
                sticker.touchMode = 0;
                break;
            }
        }
        return true;
    }
}
