/*
 * Holds a FirstActivity reference and leaves onClick empty, giving a view a click listener that
 * has no effect.
 */
package com.branelor.photocollage.babyphotocollage;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final FirstActivity activity;

    EmptyClickListener(FirstActivity firstActivity) {

        activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        // clicks are consumed without action
    }
}
