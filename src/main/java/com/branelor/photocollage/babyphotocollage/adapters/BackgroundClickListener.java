/*
 * Per-row click handler built by BackgroundAdapter's view holder on each bind. It fixes the
 * position and background spec at that moment and, on click, passes both to the adapter's
 * listener, ignoring which view was clicked.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundSpec;

class BackgroundClickListener implements View.OnClickListener {

    final BackgroundAdapter.BackgroundViewHolder viewHolder;
    final BackgroundAdapter.OnBackgroundClickListener listener;
    final int position;
    final BackgroundSpec background;

    BackgroundClickListener(BackgroundAdapter.BackgroundViewHolder viewHolder, BackgroundAdapter.OnBackgroundClickListener listener, int position, BackgroundSpec background){
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.position = position;
        this.background = background;
    }

    @Override
    public void onClick(View view) {
        listener.onBackgroundClick(this.position, this.background);
    }
}
