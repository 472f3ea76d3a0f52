/*
 * Applies a tapped form from a FORM page by passing its FormInfo to MainActivity.setFrameProperty.
 * The context given at construction must be a MainActivity, otherwise the cast throws
 * ClassCastException.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.content.Context;

import com.branelor.photocollage.babyphotocollage.MainActivity;
import com.branelor.photocollage.babyphotocollage.forms.FormInfo;

class SliderFormClickListener implements FormAdapter.OnFormClickListener {
    final SliderPageFragment fragment;
    final Context context;

    SliderFormClickListener(SliderPageFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onFormClick(int position, FormInfo formInfo) {
        ((MainActivity) context).setFrameProperty(formInfo);
    }
}
