/*
 * On each tap, passes type 0, the linear gradient type in GradientStyle, and the RIGHT_LEFT
 * orientation to the picker's setDirection.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

class RightLeftClickListener implements View.OnClickListener {
    final PickerGradientView picker;

    RightLeftClickListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.setDirection(0, GradientDrawable.Orientation.RIGHT_LEFT);
    }
}
