/*
 * Forwards a tap on a template preview to GridItemAdapter's OnItemClickListener with the position
 * and Template captured when ItemViewHolder.bind created it; each bind replaces the previous
 * instance with a fresh one.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

import com.branelor.photocollage.babyphotocollage.templates.Template;

class ItemClickListener implements View.OnClickListener {
    final GridItemAdapter.ItemViewHolder holder;
    final GridItemAdapter.OnItemClickListener listener;
    final int position;
    final Template item;

    ItemClickListener(GridItemAdapter.ItemViewHolder holder, GridItemAdapter.OnItemClickListener listener, int position, Template item) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, item);
    }
}
