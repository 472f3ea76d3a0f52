/*
 * Holds, in one eagerly built static instance, the app's collage templates and the tables they
 * draw on: a string label per category, PRO settings, and a shape mask per shape type, all in
 * insertion-ordered maps. Templates can be filtered by theme group and sliced into pages with
 * filterByType and getFilteredPage, or grouped and interleaved for a mixed grid. The grid path
 * needs a fixed order of calls. First prepareGroups builds one group per selected ratio and
 * category pair, each with a cursor of -1. Then paginate calls distributeItems once per page,
 * which takes from the groups in turn while currentIndex and categoryCounts carry its position
 * from page to page, and at the end clears both group maps. Pages are read back with getPageItems,
 * shape masks are paged the same way through getVisibleForms and getPageForms, and the static
 * helpers turn a width and the tile dimension into heights, column counts and cell counts.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.Context;

import com.branelor.photocollage.babyphotocollage.AppConstants.AspectRatio;
import com.branelor.photocollage.babyphotocollage.AppConstants.ShapeCategory;
import com.branelor.photocollage.babyphotocollage.AppConstants.ShapeType;
import com.branelor.photocollage.babyphotocollage.AppConstants.ThemeGroup;
import com.branelor.photocollage.babyphotocollage.forms.FormInfo;
import com.branelor.photocollage.babyphotocollage.forms.FormLayout;
import com.branelor.photocollage.babyphotocollage.overlay.TextSettings;
import com.branelor.photocollage.babyphotocollage.sticker.StickerRect;
import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;
import com.branelor.photocollage.babyphotocollage.templates.FormCategory;
import com.branelor.photocollage.babyphotocollage.templates.Template;
import com.branelor.photocollage.babyphotocollage.themes.FormSettings;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Single shared catalog of collage categories, their labels, theme settings and shape masks, held
 * in maps keyed by AppConstants enums.
 */
public class FormCatalog {
    /**
     * Created eagerly when the class loads, so the constructor's tables and templates all exist
     * before getInstance first returns.
     */
    private static FormCatalog instance = new FormCatalog();

    /**
     * Every template, built once by initCollections; it is the source list for filterByType and
     * prepareGroups, and getAllItems hands it out as is.
     */
    private ArrayList<Template> allItems;
    /**
     * Result of the last filterByType call, which getFilteredPage slices; it stays empty until
     * that call, so pages read before it are empty.
     */
    private ArrayList<Template> filteredItems = new ArrayList<>();

    /**
     * Templates per ratio and category group, filled by prepareGroups; paginate sets it to null,
     * so prepareGroups must run again before the next paginate or distributeItems.
     */
    Map<FormCategory, ArrayList<Template>> formsByCategory = new LinkedHashMap<>();

    /**
     * For each group, the index of the last template distributeItems has taken from it, starting
     * at -1 for none taken; its key order is the round-robin order that keyAt and currentIndex
     * walk.
     */
    Map<FormCategory, Integer> categoryCounts = new LinkedHashMap<>();
    /**
     * Page number to that page's templates, rebuilt by each paginate call and read by
     * getPageItems.
     */
    Map<Integer, ArrayList<Template>> formsByIndex = new LinkedHashMap<>();
    public Map<ThemeGroup, FormSettings> formsByType = new LinkedHashMap<>();
    /**
     * Position of the current group in categoryCounts key order; it is kept between
     * distributeItems calls so the next page resumes with the group the last one stopped in.
     */
    int currentIndex = 0;
    /**
     * Shape mask per shape type; its insertion order is the order getVisibleForms and getPageForms
     * return.
     */
    public Map<ShapeType, FormInfo> formInfos = new LinkedHashMap<>();

    // String resource of the label shown for each collage category
    public Map<ShapeCategory, Integer> labelIds = new LinkedHashMap<>();

    /**
     * Private, so the instance from getInstance is the only catalog; it fills the label, settings
     * and mask maps and then builds the templates.
     */
    private FormCatalog() {

        // The order of these puts is the order of the strings getLabels returns, starting with the
        // ALL label.
        labelIds.put(AppConstants.ShapeCategory.ALL, R.string.type_collage_all);
        labelIds.put(AppConstants.ShapeCategory.NEW, R.string.type_collage_new);
        labelIds.put(AppConstants.ShapeCategory.RECTANGULAR, R.string.type_collage_rectangular);
        labelIds.put(AppConstants.ShapeCategory.Inclined, R.string.type_collage_inclined);
        labelIds.put(AppConstants.ShapeCategory.CIRCLE, R.string.type_collage_circle);
        labelIds.put(AppConstants.ShapeCategory.MONSTER, R.string.type_collage_monster);
        labelIds.put(AppConstants.ShapeCategory.hexagon, R.string.type_collage_hexagon);
        labelIds.put(AppConstants.ShapeCategory.single, R.string.type_collage_single);
        labelIds.put(AppConstants.ShapeCategory.toys, R.string.type_collage_toys);
        labelIds.put(AppConstants.ShapeCategory.animal, R.string.type_collage_animals);
        labelIds.put(AppConstants.ShapeCategory.vehicles, R.string.type_collage_vehicles);

        // Only PRO gets settings, shared by ALL (the group the paid-category slider lists), so
        // formsByType.get for any other ThemeGroup returns null. The string id and the trailing 0
        // go to FormSettings as they stand.
        FormSettings formSettings = new FormSettings(R.string.buy_pro, R.drawable.category_new, "com.branelor.babyphotocollage.pro", 0);
        formsByType.put(AppConstants.ThemeGroup.PRO, formSettings);
        formsByType.put(AppConstants.ThemeGroup.ALL, formSettings);

        // Shape masks: raw resource and a flag passed to FormInfo
        formInfos.put(AppConstants.ShapeType.HEART, new FormInfo(R.raw.imgview_heart));
        formInfos.put(AppConstants.ShapeType.SQUARE, new FormInfo(R.raw.form_square));
        formInfos.put(AppConstants.ShapeType.TEMP3, new FormInfo(R.raw.obrezcircle, false));
        formInfos.put(AppConstants.ShapeType.HEXAGON, new FormInfo(R.raw.imgview_hexagon));
        formInfos.put(AppConstants.ShapeType.HEXAGON2, new FormInfo(R.raw.hexagon2, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle_obrez_vert1, new FormInfo(R.raw.form_rectangle_obrez_vert1, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle_obrez_gor, new FormInfo(R.raw.form_rectangle_obrez_gor, false));
        formInfos.put(AppConstants.ShapeType.CIRCLE, new FormInfo(R.raw.form_circle));

        formInfos.put(AppConstants.ShapeType.form_circle_1, new FormInfo(R.raw.form_circle_1, false));
        formInfos.put(AppConstants.ShapeType.form_circle_2, new FormInfo(R.raw.form_circle_2, false));
        formInfos.put(AppConstants.ShapeType.form_circle_3, new FormInfo(R.raw.form_circle_3, false));
        formInfos.put(AppConstants.ShapeType.form_circle_4, new FormInfo(R.raw.form_circle_4, false));
        formInfos.put(AppConstants.ShapeType.form_circle_5, new FormInfo(R.raw.form_circle_5, false));
        formInfos.put(AppConstants.ShapeType.form_circle_6, new FormInfo(R.raw.form_circle_6, false));
        formInfos.put(AppConstants.ShapeType.form_circle_7, new FormInfo(R.raw.form_circle_7, false));
        formInfos.put(AppConstants.ShapeType.form_circle_8, new FormInfo(R.raw.form_circle_8, false));
        formInfos.put(AppConstants.ShapeType.form_circle_9, new FormInfo(R.raw.form_circle_9, false));
        formInfos.put(AppConstants.ShapeType.form_halfcircle, new FormInfo(R.raw.form_halfcircle, false));

        formInfos.put(AppConstants.ShapeType.form_circle_10, new FormInfo(R.raw.form_circle_10, false));
        formInfos.put(AppConstants.ShapeType.form_circle_11, new FormInfo(R.raw.form_circle11, false));
        formInfos.put(AppConstants.ShapeType.form_circle_12, new FormInfo(R.raw.form_circle12, false));
        formInfos.put(AppConstants.ShapeType.form_circle_13, new FormInfo(R.raw.form_circle13, false));
        formInfos.put(AppConstants.ShapeType.form_circle_14, new FormInfo(R.raw.form_circle14, false));
        formInfos.put(AppConstants.ShapeType.form_circle_15, new FormInfo(R.raw.form_circle15, false));
        formInfos.put(AppConstants.ShapeType.form_circle_16, new FormInfo(R.raw.form_circle16, false));
        formInfos.put(AppConstants.ShapeType.form_circle_17, new FormInfo(R.raw.form_circle17, false));
        formInfos.put(AppConstants.ShapeType.form_circle_18, new FormInfo(R.raw.form_circle18, false));

        formInfos.put(AppConstants.ShapeType.form_rectangle25x75, new FormInfo(R.raw.form_rectangle25x75, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle25x75gor, new FormInfo(R.raw.form_rectangle25x75gor, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle30x75, new FormInfo(R.raw.form_rectangle30x75, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle30x75gor, new FormInfo(R.raw.form_rectangle30x75gor, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle50x75, new FormInfo(R.raw.form_rectangle50x75, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle50x75goriz, new FormInfo(R.raw.form_rectangle50x75goriz, false));
        // This entry and the next pass only the resource, as HEART, SQUARE, HEXAGON and CIRCLE do,
        // so FormInfo's one-argument constructor sets their flag.
        formInfos.put(AppConstants.ShapeType.form_rectangle50x100, new FormInfo(R.raw.form_rectangle50x100));
        formInfos.put(AppConstants.ShapeType.form_rectangle50x100gor, new FormInfo(R.raw.form_rectangle50x100gor));
        formInfos.put(AppConstants.ShapeType.form_rectangle75x150, new FormInfo(R.raw.form_rectangle75x150, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle75x150gor, new FormInfo(R.raw.form_rectangle75x150gor, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle25x100gor, new FormInfo(R.raw.form_rectangle25x100gor, false));
        formInfos.put(AppConstants.ShapeType.form_rectangle300x400goriz, new FormInfo(R.raw.form_rectangle300x400goriz, false));
        formInfos.put(AppConstants.ShapeType.form_hex_20right, new FormInfo(R.raw.form_hex_20right, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn1, new FormInfo(R.raw.form_hex_osn1, false));

        formInfos.put(AppConstants.ShapeType.form_hex_osn2, new FormInfo(R.raw.form_hex_osn2, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn3, new FormInfo(R.raw.form_hex_osn3, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn4, new FormInfo(R.raw.form_hex_osn4, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn5, new FormInfo(R.raw.form_hex_osn5, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn6, new FormInfo(R.raw.form_hex_osn6, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn7, new FormInfo(R.raw.form_hex_osn7, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn8, new FormInfo(R.raw.form_hex_osn8, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn9, new FormInfo(R.raw.form_hex_osn9, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn10, new FormInfo(R.raw.form_hex_osn10, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn11, new FormInfo(R.raw.form_hex_osn11, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn12, new FormInfo(R.raw.form_hex_osn12, false));
        formInfos.put(AppConstants.ShapeType.form_hex_osn13, new FormInfo(R.raw.form_hex_osn13, false));


        formInfos.put(AppConstants.ShapeType.form_angular1, new FormInfo(R.raw.form_angular1, false));
        formInfos.put(AppConstants.ShapeType.form_angular2, new FormInfo(R.raw.form_angular2, false));
        formInfos.put(AppConstants.ShapeType.form_angular3, new FormInfo(R.raw.form_angular3, false));
        formInfos.put(AppConstants.ShapeType.form_angular4, new FormInfo(R.raw.form_angular4, false));
        formInfos.put(AppConstants.ShapeType.form_angular5, new FormInfo(R.raw.form_angular5, false));
        formInfos.put(AppConstants.ShapeType.form_angular6, new FormInfo(R.raw.form_angular6, false));
        formInfos.put(AppConstants.ShapeType.form_angular7, new FormInfo(R.raw.form_angular7, false));
        formInfos.put(AppConstants.ShapeType.form_angular8, new FormInfo(R.raw.form_angular8, false));
        formInfos.put(AppConstants.ShapeType.form_angular9, new FormInfo(R.raw.form_angular9, false));
        formInfos.put(AppConstants.ShapeType.form_angular10, new FormInfo(R.raw.form_angular10, false));
        formInfos.put(AppConstants.ShapeType.form_angular11, new FormInfo(R.raw.form_angular11, false));
        formInfos.put(AppConstants.ShapeType.form_angular12, new FormInfo(R.raw.form_angular12, false));
        formInfos.put(AppConstants.ShapeType.form_angular13, new FormInfo(R.raw.form_angular13, false));
        formInfos.put(AppConstants.ShapeType.form_angular14, new FormInfo(R.raw.form_angular14, false));
        formInfos.put(AppConstants.ShapeType.form_angular15, new FormInfo(R.raw.form_angular15, false));
        formInfos.put(AppConstants.ShapeType.form_angular16, new FormInfo(R.raw.form_angular16, false));
        formInfos.put(AppConstants.ShapeType.form_angular17, new FormInfo(R.raw.form_angular17, false));
        formInfos.put(AppConstants.ShapeType.form_angular18, new FormInfo(R.raw.form_angular18, false));
        formInfos.put(AppConstants.ShapeType.form_angular19, new FormInfo(R.raw.form_angular19, false));
        formInfos.put(AppConstants.ShapeType.form_angular20, new FormInfo(R.raw.form_angular20, false));
        formInfos.put(AppConstants.ShapeType.form_angular21, new FormInfo(R.raw.form_angular21, false));
        formInfos.put(AppConstants.ShapeType.form_angular22, new FormInfo(R.raw.form_angular22, false));
        formInfos.put(AppConstants.ShapeType.form_angular23, new FormInfo(R.raw.form_angular23, false));

        formInfos.put(AppConstants.ShapeType.toys1, new FormInfo(R.raw.toys1, false));
        formInfos.put(AppConstants.ShapeType.toys2, new FormInfo(R.raw.toys2, false));
        formInfos.put(AppConstants.ShapeType.toys3, new FormInfo(R.raw.toys3, false));
        formInfos.put(AppConstants.ShapeType.toys4, new FormInfo(R.raw.toys4, false));
        formInfos.put(AppConstants.ShapeType.toys5, new FormInfo(R.raw.toys5, false));
        formInfos.put(AppConstants.ShapeType.toys6, new FormInfo(R.raw.toys6, false));
        formInfos.put(AppConstants.ShapeType.toys7, new FormInfo(R.raw.toys7, true));
        formInfos.put(AppConstants.ShapeType.toys8, new FormInfo(R.raw.toys8, false));
        formInfos.put(AppConstants.ShapeType.toys9, new FormInfo(R.raw.toys9, false));
        formInfos.put(AppConstants.ShapeType.toys10, new FormInfo(R.raw.toys10, false));
        formInfos.put(AppConstants.ShapeType.toys11, new FormInfo(R.raw.toys11, false));
        formInfos.put(AppConstants.ShapeType.toys12, new FormInfo(R.raw.toys12, false));
        formInfos.put(AppConstants.ShapeType.toys13, new FormInfo(R.raw.toys13, false));
        formInfos.put(AppConstants.ShapeType.toys14, new FormInfo(R.raw.toys14, false));
        formInfos.put(AppConstants.ShapeType.toys15, new FormInfo(R.raw.toys15, false));
        formInfos.put(AppConstants.ShapeType.toys16, new FormInfo(R.raw.toys16, false));
        formInfos.put(AppConstants.ShapeType.toys17, new FormInfo(R.raw.toys17, false));
        formInfos.put(AppConstants.ShapeType.toys18, new FormInfo(R.raw.toys18, false));
        formInfos.put(AppConstants.ShapeType.toys19, new FormInfo(R.raw.toys19, false));

        formInfos.put(AppConstants.ShapeType.animal1, new FormInfo(R.raw.animal1, true));
        formInfos.put(AppConstants.ShapeType.animal2, new FormInfo(R.raw.animal2, true));
        formInfos.put(AppConstants.ShapeType.animal3, new FormInfo(R.raw.animal3, true));
        formInfos.put(AppConstants.ShapeType.animal4, new FormInfo(R.raw.animal4, true));
        formInfos.put(AppConstants.ShapeType.animal5, new FormInfo(R.raw.animal5, true));
        formInfos.put(AppConstants.ShapeType.animal6, new FormInfo(R.raw.animal6, true));
        formInfos.put(AppConstants.ShapeType.animal7, new FormInfo(R.raw.animal7, true));
        formInfos.put(AppConstants.ShapeType.animal8, new FormInfo(R.raw.animal8, true));
        formInfos.put(AppConstants.ShapeType.animal9, new FormInfo(R.raw.animal9, true));
        formInfos.put(AppConstants.ShapeType.animal10, new FormInfo(R.raw.animal10, true));
        formInfos.put(AppConstants.ShapeType.animal11, new FormInfo(R.raw.animal11, true));
        formInfos.put(AppConstants.ShapeType.animal12, new FormInfo(R.raw.animal12, true));
        formInfos.put(AppConstants.ShapeType.animal13, new FormInfo(R.raw.animal13, false));
        formInfos.put(AppConstants.ShapeType.animal14, new FormInfo(R.raw.animal14, true));
        formInfos.put(AppConstants.ShapeType.animal15, new FormInfo(R.raw.animal15, true));
        formInfos.put(AppConstants.ShapeType.animal16, new FormInfo(R.raw.animal16, true));
        formInfos.put(AppConstants.ShapeType.animal17, new FormInfo(R.raw.animal17, true));
        formInfos.put(AppConstants.ShapeType.animal18, new FormInfo(R.raw.animal18, true));
        formInfos.put(AppConstants.ShapeType.animal19, new FormInfo(R.raw.animal19, true));
        formInfos.put(AppConstants.ShapeType.animal20, new FormInfo(R.raw.animal20, true));
        formInfos.put(AppConstants.ShapeType.animal21, new FormInfo(R.raw.animal21, true));

        formInfos.put(AppConstants.ShapeType.vehicles1, new FormInfo(R.raw.vehicles1, true));
        formInfos.put(AppConstants.ShapeType.vehicles2, new FormInfo(R.raw.vehicles2, true));
        formInfos.put(AppConstants.ShapeType.vehicles3, new FormInfo(R.raw.vehicles3, true));
        formInfos.put(AppConstants.ShapeType.vehicles4, new FormInfo(R.raw.vehicles4, true));
        formInfos.put(AppConstants.ShapeType.vehicles5, new FormInfo(R.raw.vehicles5, true));
        formInfos.put(AppConstants.ShapeType.vehicles6, new FormInfo(R.raw.vehicles6, true));
        formInfos.put(AppConstants.ShapeType.vehicles7, new FormInfo(R.raw.vehicles7, true));
        formInfos.put(AppConstants.ShapeType.vehicles8, new FormInfo(R.raw.vehicles8, true));
        formInfos.put(AppConstants.ShapeType.vehicles9, new FormInfo(R.raw.vehicles9, true));
        formInfos.put(AppConstants.ShapeType.vehicles10, new FormInfo(R.raw.vehicles10, true));
        formInfos.put(AppConstants.ShapeType.vehicles11, new FormInfo(R.raw.vehicles11, true));
        formInfos.put(AppConstants.ShapeType.vehicles12, new FormInfo(R.raw.vehicles12, true));
        formInfos.put(AppConstants.ShapeType.vehicles13, new FormInfo(R.raw.vehicles13, true));
        formInfos.put(AppConstants.ShapeType.vehicles14, new FormInfo(R.raw.vehicles14, true));
        formInfos.put(AppConstants.ShapeType.vehicles15, new FormInfo(R.raw.vehicles15, true));
        formInfos.put(AppConstants.ShapeType.vehicles16, new FormInfo(R.raw.vehicles16, true));
        formInfos.put(AppConstants.ShapeType.vehicles17, new FormInfo(R.raw.vehicles17, true));
        formInfos.put(AppConstants.ShapeType.vehicles18, new FormInfo(R.raw.vehicles18, false));
        formInfos.put(AppConstants.ShapeType.vehicles19, new FormInfo(R.raw.vehicles19, false));
        formInfos.put(AppConstants.ShapeType.vehicles20, new FormInfo(R.raw.vehicles20, false));
        formInfos.put(AppConstants.ShapeType.vehicles21, new FormInfo(R.raw.vehicles21, false));
        formInfos.put(AppConstants.ShapeType.vehicles22, new FormInfo(R.raw.vehicles22, false));
        formInfos.put(AppConstants.ShapeType.vehicles23, new FormInfo(R.raw.vehicles23, false));
        formInfos.put(AppConstants.ShapeType.vehicles24, new FormInfo(R.raw.vehicles24, false));
        formInfos.put(AppConstants.ShapeType.vehicles25, new FormInfo(R.raw.vehicles25, false));

        formInfos.put(AppConstants.ShapeType.vin1, new FormInfo(R.raw.vin1, false));
        formInfos.put(AppConstants.ShapeType.vin2, new FormInfo(R.raw.vin2, false));
        formInfos.put(AppConstants.ShapeType.form_halfcircle_gor, new FormInfo(R.raw.form_halfcircle_gor, false));
        formInfos.put(AppConstants.ShapeType.vin3, new FormInfo(R.raw.vin3_90_120, false));
        formInfos.put(AppConstants.ShapeType.vin4, new FormInfo(R.raw.vin4_120_90, false));
        formInfos.put(AppConstants.ShapeType.vin5, new FormInfo(R.raw.vin5, false));
        formInfos.put(AppConstants.ShapeType.vin6, new FormInfo(R.raw.vin6, false));
        formInfos.put(AppConstants.ShapeType.vin7, new FormInfo(R.raw.vin7, false));
        formInfos.put(AppConstants.ShapeType.vin8, new FormInfo(R.raw.vin8, false));
        formInfos.put(AppConstants.ShapeType.sport1, new FormInfo(R.raw.sport1, false));
        formInfos.put(AppConstants.ShapeType.sport2, new FormInfo(R.raw.sport2, false));
        formInfos.put(AppConstants.ShapeType.sport3, new FormInfo(R.raw.sport3, false));
        formInfos.put(AppConstants.ShapeType.sport4, new FormInfo(R.raw.sport4, false));
        formInfos.put(AppConstants.ShapeType.sport5, new FormInfo(R.raw.sport5, false));
        formInfos.put(AppConstants.ShapeType.sport6, new FormInfo(R.raw.sport6, false));
        formInfos.put(AppConstants.ShapeType.sport7, new FormInfo(R.raw.sport7, false));
        formInfos.put(AppConstants.ShapeType.sport8, new FormInfo(R.raw.sport8, false));
        formInfos.put(AppConstants.ShapeType.sport9, new FormInfo(R.raw.sport9, false));
        formInfos.put(AppConstants.ShapeType.sport10, new FormInfo(R.raw.sport10, false));


        formInfos.put(AppConstants.ShapeType.mon1, new FormInfo(R.raw.mon1, true));
        formInfos.put(AppConstants.ShapeType.mon2, new FormInfo(R.raw.mon2, true));
        formInfos.put(AppConstants.ShapeType.mon3, new FormInfo(R.raw.mon3, true));
        formInfos.put(AppConstants.ShapeType.mon4, new FormInfo(R.raw.mon4, true));
        formInfos.put(AppConstants.ShapeType.mon5, new FormInfo(R.raw.mon5, true));
        formInfos.put(AppConstants.ShapeType.mon6, new FormInfo(R.raw.mon6, true));
        formInfos.put(AppConstants.ShapeType.mon7, new FormInfo(R.raw.mon7, true));
        formInfos.put(AppConstants.ShapeType.mon8, new FormInfo(R.raw.mon8, true));
        formInfos.put(AppConstants.ShapeType.mon9, new FormInfo(R.raw.mon9,true));
        formInfos.put(AppConstants.ShapeType.mon10, new FormInfo(R.raw.mon10, true));
        formInfos.put(AppConstants.ShapeType.mon11, new FormInfo(R.raw.mon11, true));
        formInfos.put(AppConstants.ShapeType.mon12, new FormInfo(R.raw.mon12, true));
        formInfos.put(AppConstants.ShapeType.mon13, new FormInfo(R.raw.mon13, true));
        formInfos.put(AppConstants.ShapeType.mon14, new FormInfo(R.raw.mon14, true));

        formInfos.put(AppConstants.ShapeType.num1, new FormInfo(R.raw.num1, true));
        formInfos.put(AppConstants.ShapeType.num2, new FormInfo(R.raw.num2, true));
        formInfos.put(AppConstants.ShapeType.num3, new FormInfo(R.raw.num3, true));
        formInfos.put(AppConstants.ShapeType.num4, new FormInfo(R.raw.num4, true));
        formInfos.put(AppConstants.ShapeType.num5, new FormInfo(R.raw.num5, true));
        formInfos.put(AppConstants.ShapeType.num6, new FormInfo(R.raw.num6, true));

        // Runs last in the constructor, so the templates exist from the first getInstance call on.
        initCollections();

    }

    /**
     * Fills allItems with the templates: at least one for each photo count from 1 to 6, across the
     * three ratios, one PRO template and one with a text and a sticker. Each cell is (left, lower
     * edge, right, upper edge) in template units of its ratio, as DialogActions.computeRect takes
     * them: 300 x 300 for ONE_TO_ONE, 300 x 400 for THREE_TO_FOUR, 400 x 300 for FOUR_TO_THREE.
     */
    private void initCollections() {
        allItems = new ArrayList<>();

        // A single circle cell 280 units wide and tall, 10 to 290 across and 60 to 340 along the
        // 400 height, which leaves 60 units free at both vertical ends.
        allItems.add(new Template(AspectRatio.THREE_TO_FOUR, ShapeCategory.single, false,
                new FormLayout(ShapeType.CIRCLE, 10f, 340f, 290f, 60f)));

        // Of the templates built here, only this one passes true as the third argument.
        Template captioned = new Template(AspectRatio.ONE_TO_ONE, ShapeCategory.NEW, true,
                new FormLayout(ShapeType.SQUARE, 10f, 230f, 290f, 10f));
        captioned.addText(new TextSettings("Baby", 10f, 290f, 290f, 240f, 0xFFE91E63, 30f, "DejaVuSans.ttf"));
        captioned.addSticker(new StickerRect(new StickerSource(50f, 50f, R.drawable.dec6, R.drawable.dec6, AppConstants.StickerCategory.FLORA), 230f, 70f, 290f, 10f));
        allItems.add(captioned);

        // Two 185 x 280 cells side by side across the 400 width, split by a 10-unit gap from 195
        // to 205.
        allItems.add(new Template(AspectRatio.FOUR_TO_THREE, ShapeCategory.RECTANGULAR, false,
                new FormLayout(ShapeType.SQUARE, 10f, 290f, 195f, 10f),
                new FormLayout(ShapeType.SQUARE, 205f, 290f, 390f, 10f)));

        // ShapeCategory.heart has no entry in labelIds, so getLabels offers no label for this
        // template's category.
        Template hearts = new Template(AspectRatio.THREE_TO_FOUR, ShapeCategory.heart, false,
                new FormLayout(ShapeType.HEART, 10f, 195f, 290f, 10f),
                new FormLayout(ShapeType.HEART, 10f, 390f, 290f, 205f));
        // Of the templates built here, only this one has groups added; with both PRO and ALL
        // added, filterByType matches it for either.
        hearts.addGroup(ThemeGroup.PRO);
        hearts.addGroup(ThemeGroup.ALL);
        allItems.add(hearts);

        // One 280 x 135 cell across the first band (10 to 145) and two 135 x 135 cells in the
        // second band, with 10-unit margins and gaps.
        allItems.add(new Template(AspectRatio.ONE_TO_ONE, ShapeCategory.RECTANGULAR, false,
                new FormLayout(ShapeType.SQUARE, 10f, 145f, 290f, 10f),
                new FormLayout(ShapeType.SQUARE, 10f, 290f, 145f, 155f),
                new FormLayout(ShapeType.SQUARE, 155f, 290f, 290f, 155f)));

        // A 2 x 2 grid of 135 x 185 cells filling the 300 x 400 space with 10-unit margins and
        // gaps.
        allItems.add(new Template(AspectRatio.THREE_TO_FOUR, ShapeCategory.RECTANGULAR, false,
                new FormLayout(ShapeType.SQUARE, 10f, 195f, 145f, 10f),
                new FormLayout(ShapeType.SQUARE, 155f, 195f, 290f, 10f),
                new FormLayout(ShapeType.SQUARE, 10f, 390f, 145f, 205f),
                new FormLayout(ShapeType.SQUARE, 155f, 390f, 290f, 205f)));

        // Four 135 x 135 hexagon cells in a 2 x 2 grid, with 10-unit margins and gaps.
        allItems.add(new Template(AspectRatio.ONE_TO_ONE, ShapeCategory.hexagon, false,
                new FormLayout(ShapeType.HEXAGON, 10f, 145f, 145f, 10f),
                new FormLayout(ShapeType.HEXAGON, 155f, 145f, 290f, 10f),
                new FormLayout(ShapeType.HEXAGON, 10f, 290f, 145f, 155f),
                new FormLayout(ShapeType.HEXAGON, 155f, 290f, 290f, 155f)));

        // Three 120-wide cells in the first band (10 to 145) and two 185-wide cells in the second
        // (155 to 290), across the 400 width.
        allItems.add(new Template(AspectRatio.FOUR_TO_THREE, ShapeCategory.RECTANGULAR, false,
                new FormLayout(ShapeType.SQUARE, 10f, 145f, 130f, 10f),
                new FormLayout(ShapeType.SQUARE, 140f, 145f, 260f, 10f),
                new FormLayout(ShapeType.SQUARE, 270f, 145f, 390f, 10f),
                new FormLayout(ShapeType.SQUARE, 10f, 290f, 195f, 155f),
                new FormLayout(ShapeType.SQUARE, 205f, 290f, 390f, 155f)));

        // Two rows of three 90 x 90 circles at 55 to 145 and 155 to 245, so 55 units stay free at
        // both vertical ends of the 300 height.
        allItems.add(new Template(AspectRatio.ONE_TO_ONE, ShapeCategory.CIRCLE, false,
                new FormLayout(ShapeType.CIRCLE, 10f, 145f, 100f, 55f),
                new FormLayout(ShapeType.CIRCLE, 105f, 145f, 195f, 55f),
                new FormLayout(ShapeType.CIRCLE, 200f, 145f, 290f, 55f),
                new FormLayout(ShapeType.CIRCLE, 10f, 245f, 100f, 155f),
                new FormLayout(ShapeType.CIRCLE, 105f, 245f, 195f, 155f),
                new FormLayout(ShapeType.CIRCLE, 200f, 245f, 290f, 155f)));
    }

    // ---- Static helpers ----

    public static float scaleForRatio(float width, AspectRatio ratio) {
        // Turns a width into the height for the ratio: a width of 300 gives 300 for ONE_TO_ONE,
        // 400 for THREE_TO_FOUR and 225 for FOUR_TO_THREE.
        if (ratio == AspectRatio.ONE_TO_ONE) return width;
        // The int cast drops the fraction before the value widens back to float, so a width of 100
        // gives 133, not 133.33.
        if (ratio == AspectRatio.THREE_TO_FOUR) return (int)((width / 3.0) * 4.0);
        if (ratio == AspectRatio.FOUR_TO_THREE) return (int)((width / 4.0) * 3.0);
        // Any other ratio, such as ALL, gives 0.
        return 0.0F;
    }

    /**
     * Number of whole tiles that fit across the screen, rounded down: a 1080-pixel screen with a
     * 300-pixel tile dimension gives 3. distributeItems uses it as the run length per group.
     */
    public static int columnsFor(Context context) {
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        float tileSize = context.getResources().getDimension(R.dimen.item_height_template_plus_padding);
        return (int) (screenW / tileSize);
    }

    /**
     * Tiles that fit in a width by height area, each axis rounded down first: a 1000 x 700 area
     * with 300-pixel tiles gives 3 x 2 = 6.
     */
    public static int cellCount(Context context, float width, float height, AspectRatio ratio) {
        float tileSize = context.getResources().getDimension(R.dimen.item_height_template_plus_padding);
        return (int) Math.floor(width / tileSize) * (int) Math.floor(height / tileSize);
    }

    // ---- Singleton ----

    public static FormCatalog getInstance() {
        // Always returns the eagerly created instance, never null.
        return instance;
    }

    // ---- Round-robin cursor ----

    /** Returns the category key at a given index from the map's key set. */
    private FormCategory keyAt(int targetIndex) {
        // Walks the key set in insertion order, one step per group before the target; an index
        // past the last group gives null.
        int i = 0;
        for (FormCategory key : categoryCounts.keySet()) {
            if (targetIndex == i) return key;
            i++;
        }
        return null;
    }

    /**
     * Returns false at the first group whose stored last index is below its list size, and true
     * only when no such group is found, which includes having no groups at all. Both maps must
     * hold the same keys, as prepareGroups makes them.
     */
    private boolean allGroupsFilled() {
        for (FormCategory key : categoryCounts.keySet()) {
            if (categoryCounts.get(key) < formsByCategory.get(key).size()) {
                return false; // this group still has items left
            }
        }
        return true; // every group is done
    }

    /**
     * Moves currentIndex to the next group and wraps to 0 after the last one, so with 3 groups the
     * order is 0, 1, 2, 0. With no groups, size minus one is -1 and the index stays at 0.
     */
    private void advanceCursor() {
        if (currentIndex >= formsByCategory.size() - 1) {
            currentIndex = 0;
        } else {
            currentIndex++;
        }
    }

    // ---- Form data ----

    public ArrayList<FormInfo> getVisibleForms() {
        // Scans formInfos in insertion order and keeps the entries whose info reports visible.
        // Before adding each one it writes the map key into it, so callers can tell the shape from
        // the FormInfo alone. These are the map's own objects, so setForm changes them in the
        // catalog too.
        ArrayList<FormInfo> result = new ArrayList<>();
        for (Map.Entry<ShapeType, FormInfo> entry : formInfos.entrySet()) {
            ShapeType form = entry.getKey();
            FormInfo info = entry.getValue();
            if (info.isVisible()) {
                info.setForm(form);
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Reads a page built by the last paginate; a page number that paginate did not build gives
     * null, not an empty list.
     */
    public ArrayList<Template> getPageItems(int page) {
        return formsByIndex.get(page);
    }

    /**
     * Rebuilds the visible list on each call, then copies the slice from page * perPage up to but
     * not including (page + 1) * perPage, cut at the list's end. With perPage 12 and page 2 it
     * takes indices 24 to 35, or only 24 to 29 when there are 30 visible forms; a start past the
     * end gives an empty list.
     */
    public ArrayList<FormInfo> getPageForms(int perPage, int page) {
        ArrayList<FormInfo> filteredAll = getVisibleForms();
        ArrayList<FormInfo> result = new ArrayList<>();

        int start = page * perPage;
        for (int i = start; i < (page + 1) * perPage && i < filteredAll.size(); i++) {
            result.add(filteredAll.get(i));
        }

        return result;
    }

    // ---- Paging data ----

    public ArrayList<Template> filterByType(ThemeGroup product) {
        // Keeps, in allItems order, each template whose groups include the given one, comparing
        // the enum values by identity.
        ArrayList<Template> filtered = new ArrayList<>();
        for (Template item : allItems) {
            ArrayList<ThemeGroup> products = item.getGroups();
            // A template with no groups can never match, so it is skipped before the scan.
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
        // Stored so that getFilteredPage pages through this same list, which means this must run
        // before it.
        filteredItems = filtered;
        return filtered;
    }

    /**
     * Resets the round-robin state and splits allItems into groups, one per selected ratio and
     * category pair, for distributeItems to draw from; it returns every match in allItems order.
     * An ALL choice stands for every other value of its enum. It must run before paginate, since
     * paginate leaves the group maps null.
     */
    public ArrayList<Template> prepareGroups(
            AspectRatio selectedRatio,
            ShapeCategory selectedCategory, int photoCount) {

        // Each call puts the cursor back on the first group and replaces both maps, which drops
        // any state from an earlier grouping or paging.
        currentIndex = 0;
        formsByCategory = new LinkedHashMap<>();
        categoryCounts = new LinkedHashMap<>();
        ArrayList<Template> filtered = new ArrayList<>();

        ArrayList<AspectRatio> ratios = new ArrayList<>();
        ArrayList<ShapeCategory> categories = new ArrayList<>();

        // ALL expands to every other AspectRatio in declaration order, and that order becomes the
        // outer order of the groups.
        if (selectedRatio == AspectRatio.ALL) {
            for (AspectRatio ratio : AspectRatio.values()) {
                if (ratio != AspectRatio.ALL) {
                    ratios.add(ratio);
                }
            }
        } else {
            ratios.add(selectedRatio);
        }

        // The same expansion for categories, which gives the inner order of the groups within each
        // ratio.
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
                // Lookups below build a new FormCategory for the same pair, so these maps rely on
                // FormCategory comparing equal by category and ratio.
                FormCategory group = new FormCategory(category, ratio);
                formsByCategory.put(group, new ArrayList<>());
                // -1 means nothing has been taken yet, so the first read in distributeItems is at
                // index 0.
                categoryCounts.put(group, -1);
            }
        }
        //fill the group lists with items filtered
        for (Template item : allItems) {

            // A photoCount of 0 disables this filter.
            if (photoCount != 0 && item.getPhotoCount() != photoCount) {
                continue; // skip this item
            }
            AspectRatio itemRatio = item.getRatio();
            ArrayList<ShapeCategory> itemCategories = item.getCategories();

            // The ratio check comes before the categories, so a template whose ratio was not
            // selected adds nothing, even when its category was selected.
            if (!ratios.contains(itemRatio)) {
                continue; // skip this item
            }
            // an item is added once for each of its categories that is selected
            for (ShapeCategory category : itemCategories) {
                if (categories.contains(category)) {

                    // The group exists here, because the ratio passed the check above, the
                    // category is in the selected list, and the groups were built from both lists.
                    FormCategory group = new FormCategory(category, itemRatio);
                    formsByCategory.get(group).add(item);

                        // A template in two selected categories lands in both groups and twice in
                        // the returned list.
                        filtered.add(item);
                }
            }
        }
            // The returned list follows allItems order, not group order; the grouped order only
            // comes out of paginate.
            return filtered;
        }

        /**
         * Builds pages 0 to requiredPageCount - 1 in order, each with one distributeItems call.
         * Since currentIndex and categoryCounts are not reset between calls, each page continues
         * where the previous one stopped.
         */
        public void paginate(Context context,int itemsInPage, int requiredPageCount) {
            formsByIndex = new LinkedHashMap<>();
            for (int i = 0; i < requiredPageCount; i++) {
                ArrayList<Template> pageItems = distributeItems(context, itemsInPage, i);
                formsByIndex.put(i, pageItems);
            }
            // From here on, distributeItems and allGroupsFilled have no maps to read until
            // prepareGroups rebuilds them.
            categoryCounts = null;
            formsByCategory = null;
        }

        /**
         * Slices the last filterByType result the same way getPageForms slices visible forms:
         * itemsInPage 4 and page 1 give indices 4 to 7, fewer at the end of the list and none past
         * it.
         */
        public ArrayList<Template> getFilteredPage ( int itemsInPage, int page){

            ArrayList<Template> result = new ArrayList<>();
            for (int i = page * itemsInPage; i < (page + 1) * itemsInPage && i < filteredItems.size(); i++) {
                result.add(filteredItems.get(i));
            }
            return result;
        }

        /**
         * Returns one localised string per labelIds entry in its put order, with ALL first, so
         * positions follow the constructor's order rather than ShapeCategory declaration order.
         */
        public ArrayList<String> getLabels (Context context){
            ArrayList<String> labels = new ArrayList<>();
            for (Map.Entry<ShapeCategory, Integer> entry : labelIds.entrySet()) {
                ShapeCategory category = entry.getKey();
                labels.add(context.getString(entry.getValue()));
            }
            return labels;
        }

        /**
         * Fills one page by taking templates from the current group in list order up to a run
         * limit, then moving the cursor to the next group, until the page holds itemsInPage
         * templates. The run limit is the column count, or twice that for the designer category.
         * It needs at least one group from prepareGroups since the last paginate. Example with 3
         * columns, itemsInPage 5, group A of 4 and group B of 1: A gives 0, 1 and 2, which fills
         * the run, so B gives 0. B is then out, the cursor wraps to A, and A gives 3, which fills
         * the page.
         */
        public ArrayList<Template> distributeItems (Context context,int itemsInPage, int page){
            // takes items from the groups in turn; a designer group may give twice as many in a run

            int columns = columnsFor(context);
            int fullWidth = columns * 2;
            ArrayList<Template> items = new ArrayList<>();

            // Resumes at the group the last page ended with and at that group's stored index.
            FormCategory currentCategory = keyAt(currentIndex);
            int maxInARow = currentCategory.getCategory() == ShapeCategory.designer ? fullWidth : columns;
            ArrayList<Template> categoryList = formsByCategory.get(currentCategory);
            // The stored value is the last index taken, so the first pick below adds one before
            // reading.
            int currentCategoryIndex = categoryCounts.get(currentCategory);
            int categoryItemCount = 0;
            int pageItemCount = 0;

            // Capped at 1000 steps. Each step either takes a template or moves to another group,
            // so the loop always ends, even when every group has run out.
            for (int i = 0; i < 1000; i++) {

                if (allGroupsFilled()) {
                    return items;
                }

                // The new index is stored only once a template is taken, so when the group is left
                // here its stored index still points at its last real pick.
                currentCategoryIndex = currentCategoryIndex + 1;
                // Leave the group when it has no template at this index or when the current run
                // has reached its limit.
                if (currentCategoryIndex >= categoryList.size() || categoryItemCount >= maxInARow) {

                    advanceCursor();

                    // A null key skips the rest of this step and leaves the group fields as they
                    // were.
                    currentCategory = keyAt(currentIndex);
                    if (currentCategory == null) {
                        continue;
                    }
                    maxInARow = currentCategory.getCategory() == ShapeCategory.designer ? fullWidth : columns;
                    categoryList = formsByCategory.get(currentCategory);
                    // Reloads the next group's last taken index from categoryCounts.
                    currentCategoryIndex = categoryCounts.get(currentCategory);
                    // The run count resets only once it has reached the new group's limit. A group
                    // that ran out after 1 of 3 leaves the count at 1, so the next group can give
                    // only 2 before the cursor moves on.
                    if (categoryItemCount >= maxInARow) {
                        categoryItemCount = 0;
                    }
                    continue;
                }

                // Stored before the add, so later pages and allGroupsFilled see this template as
                // taken.
                categoryCounts.put(currentCategory, currentCategoryIndex);

                items.add(categoryList.get(currentCategoryIndex));
                pageItemCount++;
                categoryItemCount++;
                // Returning here leaves the cursor on the current group, so the next page
                // continues with it.
                if (pageItemCount >= itemsInPage) {
                    return items;
                }
            }
            // Reached only after 1000 steps, and the page may then hold fewer than itemsInPage
            // templates, or none.
            return items;
        }
    /**
     * Returns the catalog's own list, not a copy, so changes made through it reach filterByType
     * and prepareGroups.
     */
    public ArrayList<Template> getAllItems() { return allItems; }
}
