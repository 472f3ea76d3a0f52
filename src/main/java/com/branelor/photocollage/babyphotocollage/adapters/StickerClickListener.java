package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;

/**
 * Forwards a sticker tap with the position and sticker captured at bind time. A later change to
 * the list does not update them.
 */
class StickerClickListener implements View.OnClickListener {
    final StickerAdapter.StickerViewHolder holder;
    final StickerAdapter.OnStickerClickListener listener;
    final int position;
    final StickerSource sticker;

    StickerClickListener(StickerAdapter.StickerViewHolder stickerViewHolder, StickerAdapter.OnStickerClickListener onStickerClickListener, int i, StickerSource stickerSource) {
        holder = stickerViewHolder;
        listener = onStickerClickListener;
        position = i;
        sticker = stickerSource;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, sticker);
    }
}
