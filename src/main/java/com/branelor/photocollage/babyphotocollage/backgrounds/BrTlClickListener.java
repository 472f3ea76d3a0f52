/*
 * On each tap, passes type 0, the linear gradient type in GradientStyle, and the BR_TL orientation
 * to the picker's setDirection.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

class BrTlClickListener implements View.OnClickListener {
    final PickerGradientView picker;

    BrTlClickListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.setDirection(0, GradientDrawable.Orientation.BR_TL);
    }
}
