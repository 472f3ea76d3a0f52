/*
 * On each tap, passes type 0, the linear gradient type in GradientStyle, and the BL_TR orientation
 * to the picker's setDirection.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

class BlTrClickListener implements View.OnClickListener {
    final PickerGradientView picker;

    BlTrClickListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.setDirection(0, GradientDrawable.Orientation.BL_TR);
    }
}
