/*
 * Handles touches on an overlay's edit button. A finger going down calls OverlayText.edit, which
 * selects the overlay and asks MainActivity to open the text editor.
 */
package com.branelor.photocollage.babyphotocollage.overlay;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
    final OverlayText owner;

    EditTouchListener(OverlayText owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            this.owner.edit();
        }
        return true;
    }
}
