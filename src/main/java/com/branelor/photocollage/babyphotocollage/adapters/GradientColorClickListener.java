/*
 * Click handler attached to the color button on each GradientColorAdapter bind; it passes the
 * stored position and color, including a 0 entry, to the adapter's listener.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

class GradientColorClickListener implements View.OnClickListener {

    final GradientColorAdapter.GradientColorViewHolder viewHolder;
    final GradientColorAdapter.OnGradientColorClickListener listener;
    final int position;
    final Integer color;

    GradientColorClickListener(GradientColorAdapter.GradientColorViewHolder viewHolder, GradientColorAdapter.OnGradientColorClickListener listener, int position, Integer color){
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.position = position;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        listener.onGradientColorClick(this.position, this.color);
    }
}
