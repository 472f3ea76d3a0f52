/*
 * Forwards a tap on a sticker row to StickerAdapter's OnStickerClickListener with the position and
 * StickerSource captured when StickerViewHolder.bind created it. A new instance is made on every
 * bind, so a tap reports that bind's values.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter.StickerViewHolder holder;
    final StickerAdapter.OnStickerClickListener listener;
    final int position;
    final StickerSource sticker;

    StickerClickListener(StickerAdapter.StickerViewHolder holder, StickerAdapter.OnStickerClickListener listener, int position, StickerSource sticker) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, sticker);
    }
}
