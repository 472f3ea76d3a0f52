/*
 * On each tap, passes type 0, the linear gradient type in GradientStyle, and the TL_BR orientation
 * to the picker's setDirection.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

class TlBrClickListener implements View.OnClickListener {
    final PickerGradientView picker;

    TlBrClickListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.setDirection(0, GradientDrawable.Orientation.TL_BR);
    }
}
