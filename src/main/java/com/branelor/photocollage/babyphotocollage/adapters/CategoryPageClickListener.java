package com.branelor.photocollage.babyphotocollage.adapters;

import com.branelor.photocollage.babyphotocollage.templates.Template;

/**
 * Listener for paid-category grid pages; its onItemClick takes no action.
 */
class CategoryPageClickListener implements GridItemAdapter.OnItemClickListener {
    final SliderPageFragment fragment;

    CategoryPageClickListener(SliderPageFragment sliderPageFragment) {
        fragment = sliderPageFragment;
    }

    @Override
    public void onItemClick(int i, Template item) {
    }
}
