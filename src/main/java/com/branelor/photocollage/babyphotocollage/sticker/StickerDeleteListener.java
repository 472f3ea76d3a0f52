package com.branelor.photocollage.babyphotocollage.sticker;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.l;

import com.branelor.photocollage.babyphotocollage.R;

class StickerDeleteListener implements View.OnTouchListener {
    final Sticker sticker;

    StickerDeleteListener(Sticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Only ACTION_DOWN opens the dialog, so one press shows it once, not again on move or
            // release. The sticker is removed only through DeleteConfirmListener.
            case MotionEvent.ACTION_DOWN: {
                l.a_2 alertDialog = new l.a_2(this.sticker.context);
                alertDialog.a(R.string.message_deletesticker);
                alertDialog.c(R.string.message_delete, new DeleteConfirmListener(this));
                alertDialog.a(R.string.menu_cancel, new DeleteCancelListener(this));
                alertDialog.c();
                break;
            }

        }
        return true;
    }
}
