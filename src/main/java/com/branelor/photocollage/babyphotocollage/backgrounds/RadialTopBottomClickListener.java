/*
 * On each tap, passes type 1, the radial gradient type, with TOP_BOTTOM to the picker's
 * setDirection; GradientStyle's createShader ignores orientation for radial gradients.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

class RadialTopBottomClickListener implements View.OnClickListener {
    final PickerGradientView picker;

    RadialTopBottomClickListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.setDirection(1, GradientDrawable.Orientation.TOP_BOTTOM);
    }
}
