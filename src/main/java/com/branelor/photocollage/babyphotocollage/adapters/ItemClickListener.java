package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

import com.branelor.photocollage.babyphotocollage.templates.Template;

/**
 * Forwards a grid-cell tap to the listener with the position and template captured when the cell
 * was bound.
 */
class ItemClickListener implements View.OnClickListener {
    final GridItemAdapter.ItemViewHolder holder;
    final GridItemAdapter.OnItemClickListener listener;
    final int position;
    final Template item;

    ItemClickListener(GridItemAdapter.ItemViewHolder itemViewHolder, GridItemAdapter.OnItemClickListener onItemClickListener, int i, Template item2) {
        holder = itemViewHolder;
        listener = onItemClickListener;
        position = i;
        item = item2;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, item);
    }
}
