/*
 * Handles taps in the template grid: each tap hands the tapped Template straight to the editor
 * panel's applyTemplate, which loads it into the collage.
 */
package com.branelor.photocollage.babyphotocollage;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branelor.photocollage.babyphotocollage.adapters.GridItemAdapter;
import com.branelor.photocollage.babyphotocollage.templates.Template;

/**
 * A tapped template is loaded into the collage.
 */
class ScrollingSelectListener implements GridItemAdapter.OnItemClickListener {
    final EditorPanelController panel;
    final LinearLayoutManager layoutManager;

    ScrollingSelectListener(EditorPanelController panel, LinearLayoutManager layoutManager) {
        this.panel = panel;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onItemClick(int position, Template template) {
        // Only the template itself is passed on; the grid position does not affect what is
        // applied.
        panel.applyTemplate(template);
    }
}
