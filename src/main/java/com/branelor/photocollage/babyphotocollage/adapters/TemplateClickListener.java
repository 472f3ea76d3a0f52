/*
 * Opens a tapped template by passing it to MainActivity.loadProjectWithReset with false as the
 * second argument. The context must be a MainActivity, otherwise the cast throws
 * ClassCastException.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.content.Context;

import com.branelor.photocollage.babyphotocollage.MainActivity;
import com.branelor.photocollage.babyphotocollage.templates.Template;

class TemplateClickListener implements GridItemAdapter.OnItemClickListener {
    final SliderPageFragment fragment;
    final Context context;

    TemplateClickListener(SliderPageFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(int position, Template item) {
        ((MainActivity) context).loadProjectWithReset(item, false);
    }
}
