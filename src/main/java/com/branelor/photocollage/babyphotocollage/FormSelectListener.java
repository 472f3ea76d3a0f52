/*
 * Form taps go straight to MainActivity.setFrameProperty, which applies the shape to the selected
 * cell or to every cell, depending on the panel's selection mode.
 */
package com.branelor.photocollage.babyphotocollage;

import com.branelor.photocollage.babyphotocollage.adapters.FormAdapter;
import com.branelor.photocollage.babyphotocollage.forms.FormInfo;

/**
 * A tapped form becomes the shape of the selected cell.
 */
class FormSelectListener implements FormAdapter.OnFormClickListener {
    final EditorPanelController panel;

    FormSelectListener(EditorPanelController panel) {
        this.panel = panel;
    }

    @Override
    public void onFormClick(int position, FormInfo form) {
        ((MainActivity) panel.context).setFrameProperty(form);
    }
}
