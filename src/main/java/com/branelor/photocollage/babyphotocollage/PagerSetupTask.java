/*
 * Builds the template slider from the pager's current size. It creates a slider adapter from the
 * activity's scale, template type, photo count and the given menu state, attaches it, and links a
 * page indicator that starts on the first page. Width and height are read only when run()
 * executes, so they are 0 if it runs before the pager is laid out.
 */
package com.branelor.photocollage.babyphotocollage;

import android.graphics.Color;

import com.rd.PageIndicatorView;
import com.branelor.photocollage.babyphotocollage.adapters.CustomViewPager;
import com.branelor.photocollage.babyphotocollage.adapters.SliderPagerAdapter;

class PagerSetupTask implements Runnable {
    final MainActivity activity;
    final CustomViewPager pager;
    final EditorPanelController.MenuState menuState;

    PagerSetupTask(final MainActivity activity, final CustomViewPager pager, final EditorPanelController.MenuState menuState) {
        this.activity = activity;
        this.pager = pager;
        this.menuState = menuState;
    }

    @Override
    public void run() {
        int w = pager.getWidth();
        int h = pager.getHeight();

        // The activity's fields are read at run time, not at construction, and every theme group
        // is offered.
        final SliderPagerAdapter adapter = new SliderPagerAdapter(activity, activity.getSupportFragmentManager(), activity.templateScale, w, h, menuState, activity.templateType, activity.selectedQuantity, AppConstants.ThemeGroup.ALL);
        pager.setAdapter(adapter);
        PageIndicatorView pageIndicatorView = (PageIndicatorView) activity.findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setViewPager(pager);
        pageIndicatorView.setSelection(0);
        pageIndicatorView.setPadding(3);
        pageIndicatorView.setUnselectedColor(Color.GRAY);
        pageIndicatorView.setSelectedColor(Color.CYAN);
    }
}
