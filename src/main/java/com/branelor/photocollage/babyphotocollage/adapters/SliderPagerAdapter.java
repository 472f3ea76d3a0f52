/*
 * Supplies the pages of a slider to a ViewPager through FragmentPagerAdapter. The constructor
 * works out how many items fit on one page from the given area and aspect ratio, counts the items
 * for the chosen MenuState and derives the page count. For templates it also asks FormCatalog to
 * paginate up front, so SliderPageFragment can later fetch a page by its number. Each page is a
 * new SliderPageFragment.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.EditorPanelController;
import com.branelor.photocollage.babyphotocollage.FormCatalog;
import com.branelor.photocollage.babyphotocollage.templates.FormCategory;

public class SliderPagerAdapter extends FragmentPagerAdapter {

    private int pageCount;
    private EditorPanelController.MenuState sliderType;
    private AppConstants.ShapeCategory filter;
    private AppConstants.ThemeGroup category;
    private int itemsPerPage;
    private int pageFilter;

    public SliderPagerAdapter(Context context, FragmentManager fragmentManager, AppConstants.AspectRatio aspectRatio, float width, float height, EditorPanelController.MenuState menuState, AppConstants.ShapeCategory shapeCategory, int photoCount, AppConstants.ThemeGroup themeGroup) {
        super(fragmentManager);
        pageCount = 1;
        pageFilter = 0;
        filter = AppConstants.ShapeCategory.ALL;
        sliderType = menuState;
        pageFilter = photoCount;
        filter = shapeCategory;
        category = themeGroup;
        // Items per page come from FormCatalog.cellCount for the given area and ratio.
        itemsPerPage = FormCatalog.cellCount(context, width, height, aspectRatio);
        int size = 0;
        if (sliderType == EditorPanelController.MenuState.TEMPLATES) {
            size = FormCatalog.getInstance().prepareGroups(aspectRatio, shapeCategory, photoCount).size();
        } else if (sliderType == EditorPanelController.MenuState.FORM) {
            size = FormCatalog.getInstance().getVisibleForms().size();
        } else if (sliderType == EditorPanelController.MenuState.PAIDCATEGORY) {
            size = FormCatalog.getInstance().filterByType(themeGroup).size();
        }
        // The page count is rounded up: 10 items at 4 per page give 3 pages, and no items give 0
        // pages.
        pageCount = (int) Math.ceil((double) (((float) size) / ((float) itemsPerPage)));
        if (sliderType == EditorPanelController.MenuState.TEMPLATES) {
            FormCatalog.getInstance().paginate(context, itemsPerPage, pageCount);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return SliderPageFragment.newInstance(itemsPerPage, position, sliderType);
    }

    // Combines slider type, category, shape filter, filter page and position into one id
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter looks up existing page fragments by this id, so a change of filter
        // gives new ids and fresh fragments. For example, type code 2, category index 1, shape
        // code 0, photo count 3 and position 5 give 21,003,005. The parts stay apart only while
        // position is below 1000, photo count below 100, and shape code and category index below
        // 10.
        return (long) ((SliderPageFragment.getSliderTypeCode(sliderType) * 10000000) + (SliderPageFragment.indexOfCategory(category) * 1000000) + (FormCategory.shapeCode(filter) * 100000) + (pageFilter * 1000) + position);
    }
}
