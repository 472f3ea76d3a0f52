/*
 * Handles taps in the sticker list with the same centring scroll as the other list listeners, then
 * passes the sticker to EditorPanelController.addSticker.
 */
package com.branelor.photocollage.babyphotocollage;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.adapters.StickerAdapter;
import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;

/**
 * A tapped sticker is added to the collage and scrolled to the middle of its list.
 */
class ElementChoiceListener implements StickerAdapter.OnStickerClickListener {
    final EditorPanelController panel;
    final RecyclerView recyclerView;
    final int itemWidth;

    ElementChoiceListener(EditorPanelController panel, RecyclerView recyclerView, int itemWidth) {
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.itemWidth = itemWidth;
    }

    @Override
    public void onItemClick(int pos, StickerSource sticker) {
        // The list cannot scroll past its start, so the first items end up left of centre instead
        // of in the middle.
        recyclerView.smoothScrollBy(pos * itemWidth - recyclerView.computeHorizontalScrollOffset() - (recyclerView.getWidth() - itemWidth) / 2, 0);
        panel.addSticker(sticker);
    }
}
