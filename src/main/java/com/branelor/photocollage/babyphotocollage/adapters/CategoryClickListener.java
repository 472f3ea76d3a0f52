/*
 * Forwards a tap on a category row to the adapter's OnCategoryClickListener with the position and
 * StickerOption fixed when CategoryViewHolder.bind created it. A new instance is made on each
 * bind, so a tap reports the values of the bind that made it.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

import com.branelor.photocollage.babyphotocollage.sticker.StickerOption;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter.CategoryViewHolder holder;
    final CategoryAdapter.OnCategoryClickListener listener;
    final int position;
    final StickerOption category;

    CategoryClickListener(CategoryAdapter.CategoryViewHolder holder, CategoryAdapter.OnCategoryClickListener listener, int position, StickerOption category) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, category);
    }
}
