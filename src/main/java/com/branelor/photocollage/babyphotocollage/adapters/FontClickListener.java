/*
 * Click handler made on each FontAdapter bind that passes the bound position and font name to the
 * adapter's listener when tapped.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

class FontClickListener implements View.OnClickListener {

    final FontAdapter.FontViewHolder viewHolder;
    final FontAdapter.OnFontClickListener listener;
    final int position;
    final String font;

    FontClickListener(FontAdapter.FontViewHolder viewHolder, FontAdapter.OnFontClickListener listener, int position, String font){
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.position = position;
        this.font = font;
    }

    @Override
    public void onClick(View view) {
        listener.onFontClick(this.position, this.font);
    }
}
