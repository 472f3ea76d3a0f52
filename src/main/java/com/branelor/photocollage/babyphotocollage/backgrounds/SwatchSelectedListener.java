/*
 * Turns a swatch click reported by GradientColorAdapter into a call to the picker's selectIndex
 * with the clicked position; the colour value that comes with the click is not used.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import com.branelor.photocollage.babyphotocollage.adapters.GradientColorAdapter;

class SwatchSelectedListener implements GradientColorAdapter.OnGradientColorClickListener {
    final PickerGradientView picker;

    SwatchSelectedListener(PickerGradientView picker) {
        this.picker = picker;
    }

    @Override
    public void onGradientColorClick(int position, Integer color) {
        this.picker.selectIndex(position);
    }
}
