/*
 * On each tap, calls the picker's deleteSelectedColor, so it acts on whatever colour the picker
 * currently has selected.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final PickerGradientView picker;

    ResetClickListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        this.picker.deleteSelectedColor();
    }
}
