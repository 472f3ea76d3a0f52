/*
 * Forwards a tap to GradientAdapter's OnGradientClickListener with the position and GradientStyle
 * given at construction. Because these values are fixed then, a tap reports the item as it was
 * when the listener was made.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;

class GradientClickListener implements View.OnClickListener {
    final GradientAdapter.GradientViewHolder holder;
    final GradientAdapter.OnGradientClickListener listener;
    final int position;
    final GradientStyle background;

    GradientClickListener(GradientAdapter.GradientViewHolder holder, GradientAdapter.OnGradientClickListener listener, int position, GradientStyle background) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.background = background;
    }

    @Override
    public void onClick(View view) {
        listener.onGradientClick(position, background);
    }
}
