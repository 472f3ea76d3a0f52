/*
 * Turns a tap in the background picture list into a centring scroll and a call to
 * MainActivity.setBackgroundPicture. panel.context must be a MainActivity, or the cast fails.
 */
package com.branelor.photocollage.babyphotocollage;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.adapters.BackgroundAdapter;
import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundSpec;

/**
 * A tapped picture becomes the collage background and is scrolled to the middle of its list.
 */
class BackgroundSelectListener implements BackgroundAdapter.OnBackgroundClickListener {
    final EditorPanelController panel;
    final RecyclerView recyclerView;
    final int itemWidth;

    BackgroundSelectListener(EditorPanelController panel, RecyclerView recyclerView, int itemWidth) {
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBackgroundClick(int position, BackgroundSpec background) {
        // The distance is the item's left edge, minus the current offset, minus half the spare
        // width. For example, 3*120-0-(600-120)/2 = 120 leaves the item at 240..360 in a 600 px
        // view.
        recyclerView.smoothScrollBy(position * itemWidth - recyclerView.computeHorizontalScrollOffset() - (recyclerView.getWidth() - itemWidth) / 2, 0);
        ((MainActivity) panel.context).setBackgroundPicture(background);
    }
}
