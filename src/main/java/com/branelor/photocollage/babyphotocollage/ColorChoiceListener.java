package com.branelor.photocollage.babyphotocollage;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.adapters.ColorAdapter;

/**
 * A tapped color is applied to the panel's selected property and scrolled to the middle of its
 * list.
 */
class ColorChoiceListener implements ColorAdapter.OnColorClickListener {
    final EditorPanelController panel;
    final RecyclerView recyclerView;
    final int itemWidth;

    ColorChoiceListener(EditorPanelController panel, RecyclerView recyclerView, int itemWidth) {
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.itemWidth = itemWidth;
    }

    @Override
    public void onColorClick(int position, Integer color) {
        recyclerView.smoothScrollBy(position * itemWidth - recyclerView.computeHorizontalScrollOffset() - (recyclerView.getWidth() - itemWidth) / 2, 0);
        panel.applyValue(color);
    }
}
