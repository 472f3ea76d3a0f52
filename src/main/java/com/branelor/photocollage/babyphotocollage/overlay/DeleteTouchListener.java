/*
 * Handles touches on an overlay's delete button. A finger going down builds a confirmation dialog,
 * and ConfirmDeleteListener or CancelDeleteListener handles its two buttons, each holding this
 * listener to reach the overlay.
 */
package com.branelor.photocollage.babyphotocollage.overlay;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.branelor.photocollage.babyphotocollage.R;

class DeleteTouchListener implements View.OnTouchListener {
    final OverlayText owner;

    DeleteTouchListener(OverlayText owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking strips the pointer-index bits. Only a down action opens the dialog, so move and
        // up events of the same press do not show it again.
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context);
            builder.setMessage(R.string.message_deletetext);
            ConfirmDeleteListener confirmDeleteListener = new ConfirmDeleteListener(this);
            builder.setPositiveButton(R.string.message_delete, confirmDeleteListener);
            CancelDeleteListener cancelDeleteListener = new CancelDeleteListener(this);
            builder.setNegativeButton(R.string.menu_cancel, cancelDeleteListener);
            builder.show();
        }
        // Returning true for every action consumes the whole gesture on the button.
        return true;
    }
}
