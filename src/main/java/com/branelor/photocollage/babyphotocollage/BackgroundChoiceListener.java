/*
 * Turns a tap in the gradient list into two steps: the list scrolls, then MainActivity receives
 * the gradient together with the property the panel has selected at that moment.
 */
package com.branelor.photocollage.babyphotocollage;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.adapters.GradientAdapter;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;

/**
 * A tapped gradient is applied to the panel's selected property and scrolled to the middle of its
 * list.
 */
class BackgroundChoiceListener implements GradientAdapter.OnGradientClickListener {
    final EditorPanelController panel;
    final RecyclerView recyclerView;
    final int itemWidth;

    BackgroundChoiceListener(EditorPanelController panel, RecyclerView recyclerView, int itemWidth) {
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.itemWidth = itemWidth;
    }

    @Override
    public void onGradientClick(int position, GradientStyle gradientStyle) {
        // Centres the item, provided every item is exactly itemWidth wide: item 5 of width 100,
        // with offset 200 in a view 500 wide, scrolls 500-200-200 = 100.
        recyclerView.smoothScrollBy(position * itemWidth - recyclerView.computeHorizontalScrollOffset() - (recyclerView.getWidth() - itemWidth) / 2, 0);
        ((MainActivity) panel.context).applyGradient(panel.getSelectedProperty(), gradientStyle);
    }
}
