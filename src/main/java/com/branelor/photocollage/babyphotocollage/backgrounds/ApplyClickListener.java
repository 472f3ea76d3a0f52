/*
 * Forwards each tap on the view it is attached to into the picker's finishEditing call, passing
 * nothing from the view.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final PickerGradientView picker;

    ApplyClickListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        this.picker.finishEditing();
    }
}
