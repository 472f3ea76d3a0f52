/*
 * Click handler created on each ColorAdapter bind; it keeps that bind's position and color and
 * passes them to the adapter's listener when the row is tapped.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

class ColorClickListener implements View.OnClickListener {

    final ColorAdapter.ColorViewHolder viewHolder;
    final ColorAdapter.OnColorClickListener listener;
    final int position;
    final Integer color;

    ColorClickListener(ColorAdapter.ColorViewHolder viewHolder, ColorAdapter.OnColorClickListener listener, int position, Integer color){
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.position = position;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        listener.onColorClick(this.position, this.color);
    }
}
