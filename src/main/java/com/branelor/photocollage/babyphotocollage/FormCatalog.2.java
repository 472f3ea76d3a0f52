package com.branelor.photocollage.babyphotocollage;

import android.content.Context;

import com.branelor.photocollage.babyphotocollage.CollageTypes.AspectRatio;
import com.branelor.photocollage.babyphotocollage.CollageTypes.ShapeCategory;
import com.branelor.photocollage.babyphotocollage.CollageTypes.ShapeType;
import com.branelor.photocollage.babyphotocollage.CollageTypes.ThemeGroup;
import com.branelor.photocollage.babyphotocollage.forms.FormInfo;
import com.branelor.photocollage.babyphotocollage.templates.FormCategory;
import com.branelor.photocollage.babyphotocollage.templates.Template;
import com.branelor.photocollage.babyphotocollage.themes.FormSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormCatalog {

    private static FormCatalog instance = new FormCatalog();

    private ArrayList<Template> allItems;
    private ArrayList<Template> filteredItems = new ArrayList<>();
    Map<FormCategory, ArrayList<Template>> formsByCategory = new LinkedHashMap<>();

    Map<FormCategory, Integer> categoryCounts = new LinkedHashMap<>();
    Map<Integer, ArrayList<Template>> formsByIndex = new LinkedHashMap<>();
    public Map<ThemeGroup, FormSettings> formsByType = new LinkedHashMap<>();

    int currentIndex = 0;
    public Map<ShapeType, FormInfo> formInfos = new LinkedHashMap<>();
    public Map<ShapeCategory, Integer> labelIds = new LinkedHashMap<>();

    // ---- Static helpers ----

    public static float scaleForRatio(float width, AspectRatio ratio) {
        // Results are truncated to whole pixels. For example, width 300 gives 400 for
        // THREE_TO_FOUR and 225 for FOUR_TO_THREE. ALL and any other ratio give 0.
        if (ratio == AspectRatio.ONE_TO_ONE) return width;
        if (ratio == AspectRatio.THREE_TO_FOUR) return (int)((width / 3.0) * 4.0);
        if (ratio == AspectRatio.FOUR_TO_THREE) return (int)((width / 4.0) * 3.0);
        return 0.0F;
    }

    public static int columnsFor(Context context) {
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        float tileSize = context.getResources().getDimension(R.dimen.item_height_template_plus_padding);
        // The fraction is dropped, so only whole tiles count. For example, 1080 px over a 120 px
        // tile gives 9 columns.
        return (int) (screenW / tileSize);
    }

    public static int cellCount(Context context, float width, float height, AspectRatio ratio) {
        float tileSize = context.getResources().getDimension(R.dimen.item_height_template_plus_padding);
        // Each side is floored before multiplying. For example, 1000 x 500 with a 120 px tile
        // gives 8 x 4 = 32 cells. The ratio argument is not used.
        return (int) Math.floor(width / tileSize) * (int) Math.floor(height / tileSize);
    }

    // ---- Singleton ----

    public static FormCatalog getInstance() {
        return instance;
    }

    // ---- Round-robin cursor ----

    /** Returns the category key at a given index from the map's key set. */
    private FormCategory keyAt(int targetIndex) {
        int i = 0;
        for (FormCategory key : categoryCounts.keySet()) {
            if (targetIndex == i) return key;
            i++;
        }
        return null;
    }

    private boolean allGroupsFilled() {
        for (FormCategory key : categoryCounts.keySet()) {
            if (categoryCounts.get(key) < formsByCategory.get(key).size()) {
                return false; // this group still has items left
            }
        }
        return true; // every group is done
    }

    private void advanceCursor() {
        // Wraps back to the first group after the last one, giving the round-robin order.
        if (currentIndex >= formsByCategory.size() - 1) {
            currentIndex = 0;
        } else {
            currentIndex++;
        }
    }

    // ---- Form data ----

    public ArrayList<FormInfo> getVisibleForms() {
        ArrayList<FormInfo> result = new ArrayList<>();
        for (Map.Entry<ShapeType, FormInfo> entry : formInfos.entrySet()) {
            ShapeType form = entry.getKey();
            FormInfo info = entry.getValue();
            if (info.isVisible()) {
                // The map key is written into the shared FormInfo object itself, not into a copy.
                info.setForm(form);
                result.add(info);
            }
        }
        return result;
    }

    public ArrayList<Template> getPageItems(int page) {
        // Returns null for any page that paginate did not build.
        return formsByIndex.get(page);
    }

    public ArrayList<FormInfo> getPageForms(int perPage, int page) {
        ArrayList<FormInfo> filteredAll = getVisibleForms();
        ArrayList<FormInfo> result = new ArrayList<>();

        // For example, page 2 with perPage 6 reads indices 12 to 17. It stops early at the end of
        // the list and returns an empty list past it.
        int start = page * perPage;
        for (int i = start; i < (page + 1) * perPage && i < filteredAll.size(); i++) {
            result.add(filteredAll.get(i));
        }

        return result;
    }

    // ---- Paging data ----

    public ArrayList<Template> filterByType(ThemeGroup product) {
        ArrayList<Template> filtered = new ArrayList<>();
        for (Template item : allItems) {
            ArrayList<ThemeGroup> products = item.getThemeGroups();
            // Items with no theme groups never match.
            if (products.size() == 0) {
                continue; // skip this item
            }
            boolean match = false;
            for (ThemeGroup p : products) {
                if (p == product) match = true;
            }
            if (!match) {
                continue; // skip this item
            }
            filtered.add(item);
        }
        // getFilteredPage pages over this stored list, so it reflects the last call here.
        filteredItems = filtered;
        return filtered;
    }

    public ArrayList<Template> prepareGroups(
            AspectRatio selectedRatio,
            ShapeCategory selectedCategory, int productType) {

        currentIndex = 0;
        formsByCategory = new LinkedHashMap<>();
        categoryCounts = new LinkedHashMap<>();
        ArrayList<Template> filtered = new ArrayList<>();

        ArrayList<AspectRatio> ratios = new ArrayList<>();
        ArrayList<ShapeCategory> categories = new ArrayList<>();

        if (selectedRatio == AspectRatio.ALL) {
            for (AspectRatio ratio : AspectRatio.values()) {
                if (ratio != AspectRatio.ALL) {
                    ratios.add(ratio);
                }
            }
        } else {
            ratios.add(selectedRatio);
        }

        if (selectedCategory == ShapeCategory.ALL) {
            for (ShapeCategory category : ShapeCategory.values()) {
                if (category != ShapeCategory.ALL) {
                    categories.add(category);
                }
            }
        } else {
            categories.add(selectedCategory);
        }

        // one group per category + ratio pair, each holding its list of filtered items
        for (AspectRatio ratio : ratios) {
            for (ShapeCategory category : categories) {
                FormCategory group = new FormCategory(category, ratio);
                formsByCategory.put(group, new ArrayList<>());
                // -1 means nothing has been taken from the group yet. The first increment in
                // distributeItems gives index 0.
                categoryCounts.put(group, -1);
            }
        }
        //fill the group lists with items filtered
        for (Template item : allItems) {

            // A productType of 0 disables this filter.
            if (productType != 0 && item.getProductType() != productType) {
                continue; // skip this item
            }
            AspectRatio itemRatio = item.getRatio();
            ArrayList<ShapeCategory> itemCategories = item.getCategories();

            if (!ratios.contains(itemRatio)) {
                continue; // skip this item
            }
            // an item is added once for each of its categories that is selected
            for (ShapeCategory category : itemCategories) {
                if (categories.contains(category)) {

                    // This new key finds the list put in above only if FormCategory equality
                    // depends on category and ratio alone.
                    FormCategory group = new FormCategory(category, itemRatio);
                    formsByCategory.get(group).add(item);

                        // An item in two selected categories is added to this list twice.
                        filtered.add(item);
                }
            }
        }
            for (FormCategory key : categoryCounts.keySet()) {
                int listSize = formsByCategory.get(key).size();
            }

            return filtered;
        }

        public void paginate(Context context,int itemsInPage, int requiredPageCount) {
            // Pages must be built in order, because each call resumes from the cursor and
            // per-group positions left by the one before.
            formsByIndex = new LinkedHashMap<>();
            for (int i = 0; i < requiredPageCount; i++) {
                ArrayList<Template> pageItems = distributeItems(context, itemsInPage, i);
                formsByIndex.put(i, pageItems);
            }
            // Both maps are cleared here, so prepareGroups must run again before the next
            // paginate.
            categoryCounts = null;
            formsByCategory = null;
        }

        public ArrayList<Template> getFilteredPage ( int itemsInPage, int getPage){

            ArrayList<Template> result = new ArrayList<>();
            for (int i = getPage * itemsInPage; i < (getPage + 1) * itemsInPage && i < filteredItems.size(); i++) {
                result.add(filteredItems.get(i));
            }
            return result;
        }

        public ArrayList<String> getLabels (Context context){
            ArrayList<String> labels = new ArrayList<>();
            for (Map.Entry<ShapeCategory, Integer> entry : labelIds.entrySet()) {
                ShapeCategory category = entry.getKey();
                // Only the resource ids are used. The category key does not affect the label.
                labels.add(context.getString(entry.getValue()));
            }
            return labels;
        }

        public ArrayList<Template> distributeItems (Context context,int itemsInPage, int getPage){
            // takes items from the groups in turn; a designer group may give twice as many in a run

            int columns = columnsFor(context);
            int fullWidth = columns * 2;
            ArrayList<Template> items = new ArrayList<>();

            // Needs at least one group from prepareGroups. With none, keyAt gives null here.
            FormCategory currentCategory = keyAt(currentIndex);
            // Designer groups may give a run of twice the column count. For example, 9 columns
            // allow 18.
            int maxInARow = currentCategory.getCategory() == ShapeCategory.designer ? fullWidth : columns;
            ArrayList<Template> categoryList = formsByCategory.get(currentCategory);
            int currentCategoryIndex = categoryCounts.get(currentCategory);
            int categoryItemCount = 0;
            int itemsInRow = 0;

            // Capped at 1000 steps. Group switches count as steps too, so a page can come back
            // short.
            for (int i = 0; i < 1000; i++) {

                if (allGroupsFilled()) {
                    return items;
                }

                currentCategoryIndex = currentCategoryIndex + 1;
                // Moves to the next group when this one is used up or its run limit is reached.
                if (currentCategoryIndex >= categoryList.size() || categoryItemCount >= maxInARow) {

                    advanceCursor();

                    currentCategory = keyAt(currentIndex);
                    if (currentCategory == null) {
                        continue;
                    }
                    maxInARow = currentCategory.getCategory() == ShapeCategory.designer ? fullWidth : columns;
                    categoryList = formsByCategory.get(currentCategory);
                    currentCategoryIndex = categoryCounts.get(currentCategory);
                    // A run count below the new group's limit carries over into that group.
                    if (categoryItemCount >= maxInARow) {
                        categoryItemCount = 0;
                    }
                    continue;
                }

                // The position is saved only when an item is actually taken, so the next page
                // resumes right after it.
                categoryCounts.put(currentCategory, currentCategoryIndex);

                items.add(categoryList.get(currentCategoryIndex));
                itemsInRow++;
                categoryItemCount++;
                if (itemsInRow >= itemsInPage) {
                    return items;
                }
            }
            return items;
        }
    public ArrayList<Template> getAllItems() { return allItems; }
    }
