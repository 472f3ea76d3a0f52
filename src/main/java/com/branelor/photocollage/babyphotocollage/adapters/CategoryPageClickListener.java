/*
 * Click listener for the paid-category pages built by SliderPageFragment; it keeps that fragment,
 * and its onItemClick takes no action.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import com.branelor.photocollage.babyphotocollage.templates.Template;

class CategoryPageClickListener implements GridItemAdapter.OnItemClickListener {
    final SliderPageFragment fragment;

    CategoryPageClickListener(SliderPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Template item) {
    }
}
