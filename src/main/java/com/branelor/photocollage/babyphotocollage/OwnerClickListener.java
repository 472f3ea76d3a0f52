package com.branelor.photocollage.babyphotocollage;

import com.branelor.photocollage.babyphotocollage.adapters.FontAdapter;

/**
 * A tapped font is set on the selected text.
 */
class OwnerClickListener implements FontAdapter.OnFontClickListener {
    final EditorPanelController panel;

    OwnerClickListener(EditorPanelController panel) {
        this.panel = panel;
    }

    @Override
    public void onFontClick(int position, String font) {
        panel.setTextFont(font);
    }
}
