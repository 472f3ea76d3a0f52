/*
 * Touch handler for a sticker's delete button. Each press (ACTION_DOWN) opens a confirmation
 * dialog; its positive button removes the sticker and its negative button only closes the dialog.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.branelor.photocollage.babyphotocollage.R;

class StickerDeleteListener implements View.OnTouchListener {
    final Sticker sticker;

    StickerDeleteListener(Sticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.sticker.context);
                alertDialog.setMessage(R.string.message_deletesticker);
                alertDialog.setPositiveButton(R.string.message_delete, new DeleteConfirmListener(this));
                alertDialog.setNegativeButton(R.string.menu_cancel, new DeleteCancelListener(this));
                alertDialog.show();
                break;
            }

        }
        // Consuming every event keeps the rest of the gesture on this button, so no other view
        // reacts to the press.
        return true;
    }
}
