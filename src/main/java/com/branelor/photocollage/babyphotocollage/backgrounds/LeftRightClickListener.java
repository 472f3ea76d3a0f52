/*
 * On each tap, passes type 0, the linear gradient type in GradientStyle, and the LEFT_RIGHT
 * orientation to the picker's setDirection.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

class LeftRightClickListener implements View.OnClickListener {
    final PickerGradientView picker;

    LeftRightClickListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.setDirection(0, GradientDrawable.Orientation.LEFT_RIGHT);
    }
}
