/*
 * Links the category list to the sticker list through the panel. Unlike the other list listeners,
 * it does not scroll.
 */
package com.branelor.photocollage.babyphotocollage;

import com.branelor.photocollage.babyphotocollage.adapters.CategoryAdapter;
import com.branelor.photocollage.babyphotocollage.gradients.StickerCatalog;
import com.branelor.photocollage.babyphotocollage.sticker.StickerOption;

/**
 * A tapped sticker category replaces the sticker list with that category's stickers.
 */
class ItemSelectListener implements CategoryAdapter.OnCategoryClickListener {
    final EditorPanelController panel;

    ItemSelectListener(EditorPanelController panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(int pos, StickerOption category) {
        // Only the category's source is passed on. StickerCatalog.filterStickers picks the
        // stickers that the panel then lists.
        panel.showStickerList(StickerCatalog.filterStickers(category.getSource()));
    }
}
