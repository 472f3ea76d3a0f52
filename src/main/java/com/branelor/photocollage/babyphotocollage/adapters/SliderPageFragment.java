/*
 * Shows one page of a slider as a grid. newInstance packs the page number, slider type code and
 * items per page into the arguments; onCreate reads the page number and onCreateView reads the
 * rest. onCreateView then fills a RecyclerView whose adapter and listener depend on the slider
 * type: template previews for TEMPLATES, forms for FORM, and a filtered template page for
 * PAIDCATEGORY. The static code helpers turn a MenuState into the integer kept in the bundle and
 * back, and SliderPagerAdapter also uses them to build page ids.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.EditorPanelController;
import com.branelor.photocollage.babyphotocollage.FormCatalog;
import com.branelor.photocollage.babyphotocollage.R;

public class SliderPageFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView and used by the FORM and PAIDCATEGORY pages.
     */
    int itemsPerPage;
    /**
     * Set from the arguments in onCreate, which runs before onCreateView, so it is ready when the
     * adapter is built.
     */
    int pageNumber = 0;

    EditorPanelController.MenuState sliderType;

    /**
     * The codes are FORM 1, TEMPLATES 2, PAIDCATEGORY 3, and any other state 0.
     */
    public static int getSliderTypeCode(EditorPanelController.MenuState menuState) {
        if (menuState == EditorPanelController.MenuState.FORM) {
            return 1;
        }
        if (menuState == EditorPanelController.MenuState.TEMPLATES) {
            return 2;
        }
        if (menuState == EditorPanelController.MenuState.PAIDCATEGORY) {
            return 3;
        }
        return 0;
    }

    /**
     * Returns the group's position in ThemeGroup.values(). A group that is not found, null
     * included, yields values.length, for example 5 when there are five constants.
     */
    public static int indexOfCategory(AppConstants.ThemeGroup themeGroup) {
        int i = 0;
        AppConstants.ThemeGroup[] values = AppConstants.ThemeGroup.values();
        int length = values.length;
        while (i < length) {
            if (values[i] == themeGroup) {
                return i;
            }
            i++;
        }
        return i;
    }

    /**
     * The item count per page and the page number travel in the arguments
     * bundle because arguments survive fragment recreation and fields do not.
     */
    public static SliderPageFragment newInstance(int itemsPerPage, int pageNumber, EditorPanelController.MenuState menuState) {
        SliderPageFragment fragment = new SliderPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_page_number", pageNumber);
        bundle.putInt("arg_slider_type", getSliderTypeCode(menuState));
        bundle.putInt("arg_count_of_items_on_page", itemsPerPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Codes 1 and 3 map back to FORM and PAIDCATEGORY; every other code, 0 and 2 included, becomes
     * TEMPLATES.
     */
    public static EditorPanelController.MenuState sliderTypeFromCode(int code) {
        if (code == 1) {
            return EditorPanelController.MenuState.FORM;
        }
        if (code == 3) {
            return EditorPanelController.MenuState.PAIDCATEGORY;
        }
        return EditorPanelController.MenuState.TEMPLATES;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The arguments are filled by newInstance, so the fragment must be created through it.
        itemsPerPage = getArguments().getInt("arg_count_of_items_on_page");
        sliderType = sliderTypeFromCode(getArguments().getInt("arg_slider_type"));
        RecyclerView.Adapter adapter;
        View view = layoutInflater.inflate(R.layout.fragment_pager, null);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_expand);
        recyclerView.setItemViewCacheSize(16000);
        Context context = view.getContext();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context, FormCatalog.columnsFor(context)));
        EditorPanelController.MenuState menuState = sliderType;
        if (menuState == EditorPanelController.MenuState.TEMPLATES) {
            // Template pages are fetched by page number alone, because SliderPagerAdapter has
            // already split the templates with FormCatalog.paginate before any page is requested.
            adapter = new GridItemAdapter(FormCatalog.getInstance().getPageItems(pageNumber), new TemplateClickListener(this, context));
        } else {
            if (menuState != EditorPanelController.MenuState.FORM) {
                if (menuState == EditorPanelController.MenuState.PAIDCATEGORY) {
                    // The paid-category page sets its own adapter and returns early, skipping the
                    // shared setAdapter call below.
                    recyclerView.setAdapter(new GridItemAdapter(FormCatalog.getInstance().getFilteredPage(itemsPerPage, pageNumber), new CategoryPageClickListener(this)));
                }
                return view;
            }

            adapter = new FormAdapter(FormCatalog.getInstance().getPageForms(itemsPerPage, pageNumber), new SliderFormClickListener(this, context));
        }
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageNumber = getArguments().getInt("arg_page_number");
    }
}
