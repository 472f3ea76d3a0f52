package com.branelor.photocollage.babyphotocollage;

import com.branelor.photocollage.babyphotocollage.forms.FormInfo;
import com.branelor.photocollage.babyphotocollage.templates.FormCategory;
import com.branelor.photocollage.babyphotocollage.templates.Template;
import com.branelor.photocollage.babyphotocollage.themes.FormSettings;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Single shared catalog of collage categories, their labels, theme settings and shape masks, held
 * in maps keyed by CollageTypes enums.
 */
public class FormCatalog {
    /**
     * Created eagerly when the class is initialized, which the JVM does once per class loader, so
     * the constructor runs exactly once. Field initializers run before the constructor body, so
     * every map below already exists when the constructor fills it.
     */
    private static FormCatalog instance = new FormCatalog();

    /**
     * Has no initializer, so it starts null, unlike filteredItems, which starts as an empty list.
     */
    private ArrayList<Template> allItems;
    private ArrayList<Template> filteredItems = new ArrayList<>();

    Map<FormCategory, ArrayList<Template>> formsByCategory = new LinkedHashMap<>();

    Map<FormCategory, Integer> categoryCounts = new LinkedHashMap<>();
    Map<Integer, ArrayList<Template>> formsByIndex = new LinkedHashMap<>();
    /**
     * Public and mutable: any caller can add, replace or remove entries, and every user of the
     * single instance sees the change.
     */
    public Map<CollageTypes.ThemeGroup, FormSettings> formsByType = new LinkedHashMap<>();
    int currentIndex = 0;
    /**
     * A ShapeType with no entry here yields null from formInfos.get. R.raw ids are generated from
     * the raw resources, so naming one that does not exist fails the build.
     */
    public Map<CollageTypes.ShapeType, FormInfo> formInfos = new LinkedHashMap<>();

    // String resource of the label shown for each collage category
    public Map<CollageTypes.ShapeCategory, Integer> labelIds = new LinkedHashMap<>();

    /**
     * Private, so the only instance is the one held in the static field. It fills the label, theme
     * and shape tables first and builds the remaining collections last.
     */
    private FormCatalog() {

        // LinkedHashMap keeps insertion order, so the order of these puts is the iteration order
        // of labelIds, with ALL first and NEW second. Putting an existing key again replaces its
        // value but keeps its first position.
        labelIds.put(CollageTypes.ShapeCategory.ALL, R.string.type_collage_all);
        labelIds.put(CollageTypes.ShapeCategory.NEW, R.string.type_collage_new);
        labelIds.put(CollageTypes.ShapeCategory.RECTANGULAR, R.string.type_collage_rectangular);
        labelIds.put(CollageTypes.ShapeCategory.Inclined, R.string.type_collage_inclined);
        labelIds.put(CollageTypes.ShapeCategory.CIRCLE, R.string.type_collage_circle);
        labelIds.put(CollageTypes.ShapeCategory.MONSTER, R.string.type_collage_monster);
        labelIds.put(CollageTypes.ShapeCategory.hexagon, R.string.type_collage_hexagon);
        labelIds.put(CollageTypes.ShapeCategory.single, R.string.type_collage_single);
        labelIds.put(CollageTypes.ShapeCategory.toys, R.string.type_collage_toys);
        labelIds.put(CollageTypes.ShapeCategory.animal, R.string.type_collage_animals);
        labelIds.put(CollageTypes.ShapeCategory.vehicles, R.string.type_collage_vehicles);

        // Only PRO gets settings, so formsByType.get for any other ThemeGroup returns null. The
        // string id and the trailing 0 go to FormSettings as they stand.
        FormSettings formSettings = new FormSettings(R.string.buy_pro, R.drawable.category_new, "com.branelor.babyphotocollage.pro", 0);
        formsByType.put(CollageTypes.ThemeGroup.PRO, formSettings);

        // Shape masks: raw resource and a flag passed to FormInfo
        formInfos.put(CollageTypes.ShapeType.HEART, new FormInfo(R.raw.imgview_heart));
        formInfos.put(CollageTypes.ShapeType.SQUARE, new FormInfo(R.raw.form_square));
        // TEMP3 is backed by R.raw.obrezcircle, a resource not named after the key.
        formInfos.put(CollageTypes.ShapeType.TEMP3, new FormInfo(R.raw.obrezcircle, false));
        formInfos.put(CollageTypes.ShapeType.HEXAGON, new FormInfo(R.raw.imgview_hexagon));
        formInfos.put(CollageTypes.ShapeType.HEXAGON2, new FormInfo(R.raw.hexagon2, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle_obrez_vert1, new FormInfo(R.raw.form_rectangle_obrez_vert1, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle_obrez_gor, new FormInfo(R.raw.form_rectangle_obrez_gor, false));
        formInfos.put(CollageTypes.ShapeType.CIRCLE, new FormInfo(R.raw.form_circle));

        formInfos.put(CollageTypes.ShapeType.form_circle_1, new FormInfo(R.raw.form_circle_1, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_2, new FormInfo(R.raw.form_circle_2, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_3, new FormInfo(R.raw.form_circle_3, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_4, new FormInfo(R.raw.form_circle_4, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_5, new FormInfo(R.raw.form_circle_5, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_6, new FormInfo(R.raw.form_circle_6, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_7, new FormInfo(R.raw.form_circle_7, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_8, new FormInfo(R.raw.form_circle_8, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_9, new FormInfo(R.raw.form_circle_9, false));
        formInfos.put(CollageTypes.ShapeType.form_halfcircle, new FormInfo(R.raw.form_halfcircle, false));

        formInfos.put(CollageTypes.ShapeType.form_circle_10, new FormInfo(R.raw.form_circle_10, false));
        // From form_circle_11 on, the resource names drop the underscore before the number while
        // the ShapeType names keep it, so keys and resources cannot be paired by one renaming
        // pattern.
        formInfos.put(CollageTypes.ShapeType.form_circle_11, new FormInfo(R.raw.form_circle11, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_12, new FormInfo(R.raw.form_circle12, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_13, new FormInfo(R.raw.form_circle13, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_14, new FormInfo(R.raw.form_circle14, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_15, new FormInfo(R.raw.form_circle15, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_16, new FormInfo(R.raw.form_circle16, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_17, new FormInfo(R.raw.form_circle17, false));
        formInfos.put(CollageTypes.ShapeType.form_circle_18, new FormInfo(R.raw.form_circle18, false));

        formInfos.put(CollageTypes.ShapeType.form_rectangle25x75, new FormInfo(R.raw.form_rectangle25x75, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle25x75gor, new FormInfo(R.raw.form_rectangle25x75gor, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle30x75, new FormInfo(R.raw.form_rectangle30x75, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle30x75gor, new FormInfo(R.raw.form_rectangle30x75gor, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle50x75, new FormInfo(R.raw.form_rectangle50x75, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle50x75goriz, new FormInfo(R.raw.form_rectangle50x75goriz, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle50x100, new FormInfo(R.raw.form_rectangle50x100));
        formInfos.put(CollageTypes.ShapeType.form_rectangle50x100gor, new FormInfo(R.raw.form_rectangle50x100gor));
        formInfos.put(CollageTypes.ShapeType.form_rectangle75x150, new FormInfo(R.raw.form_rectangle75x150, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle75x150gor, new FormInfo(R.raw.form_rectangle75x150gor, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle25x100gor, new FormInfo(R.raw.form_rectangle25x100gor, false));
        formInfos.put(CollageTypes.ShapeType.form_rectangle300x400goriz, new FormInfo(R.raw.form_rectangle300x400goriz, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_20right, new FormInfo(R.raw.form_hex_20right, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn1, new FormInfo(R.raw.form_hex_osn1, false));

        formInfos.put(CollageTypes.ShapeType.form_hex_osn2, new FormInfo(R.raw.form_hex_osn2, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn3, new FormInfo(R.raw.form_hex_osn3, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn4, new FormInfo(R.raw.form_hex_osn4, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn5, new FormInfo(R.raw.form_hex_osn5, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn6, new FormInfo(R.raw.form_hex_osn6, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn7, new FormInfo(R.raw.form_hex_osn7, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn8, new FormInfo(R.raw.form_hex_osn8, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn9, new FormInfo(R.raw.form_hex_osn9, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn10, new FormInfo(R.raw.form_hex_osn10, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn11, new FormInfo(R.raw.form_hex_osn11, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn12, new FormInfo(R.raw.form_hex_osn12, false));
        formInfos.put(CollageTypes.ShapeType.form_hex_osn13, new FormInfo(R.raw.form_hex_osn13, false));


        formInfos.put(CollageTypes.ShapeType.form_angular1, new FormInfo(R.raw.form_angular1, false));
        formInfos.put(CollageTypes.ShapeType.form_angular2, new FormInfo(R.raw.form_angular2, false));
        formInfos.put(CollageTypes.ShapeType.form_angular3, new FormInfo(R.raw.form_angular3, false));
        formInfos.put(CollageTypes.ShapeType.form_angular4, new FormInfo(R.raw.form_angular4, false));
        formInfos.put(CollageTypes.ShapeType.form_angular5, new FormInfo(R.raw.form_angular5, false));
        formInfos.put(CollageTypes.ShapeType.form_angular6, new FormInfo(R.raw.form_angular6, false));
        formInfos.put(CollageTypes.ShapeType.form_angular7, new FormInfo(R.raw.form_angular7, false));
        formInfos.put(CollageTypes.ShapeType.form_angular8, new FormInfo(R.raw.form_angular8, false));
        formInfos.put(CollageTypes.ShapeType.form_angular9, new FormInfo(R.raw.form_angular9, false));
        formInfos.put(CollageTypes.ShapeType.form_angular10, new FormInfo(R.raw.form_angular10, false));
        formInfos.put(CollageTypes.ShapeType.form_angular11, new FormInfo(R.raw.form_angular11, false));
        formInfos.put(CollageTypes.ShapeType.form_angular12, new FormInfo(R.raw.form_angular12, false));
        formInfos.put(CollageTypes.ShapeType.form_angular13, new FormInfo(R.raw.form_angular13, false));
        formInfos.put(CollageTypes.ShapeType.form_angular14, new FormInfo(R.raw.form_angular14, false));
        formInfos.put(CollageTypes.ShapeType.form_angular15, new FormInfo(R.raw.form_angular15, false));
        formInfos.put(CollageTypes.ShapeType.form_angular16, new FormInfo(R.raw.form_angular16, false));
        formInfos.put(CollageTypes.ShapeType.form_angular17, new FormInfo(R.raw.form_angular17, false));
        formInfos.put(CollageTypes.ShapeType.form_angular18, new FormInfo(R.raw.form_angular18, false));
        formInfos.put(CollageTypes.ShapeType.form_angular19, new FormInfo(R.raw.form_angular19, false));
        formInfos.put(CollageTypes.ShapeType.form_angular20, new FormInfo(R.raw.form_angular20, false));
        formInfos.put(CollageTypes.ShapeType.form_angular21, new FormInfo(R.raw.form_angular21, false));
        formInfos.put(CollageTypes.ShapeType.form_angular22, new FormInfo(R.raw.form_angular22, false));
        formInfos.put(CollageTypes.ShapeType.form_angular23, new FormInfo(R.raw.form_angular23, false));

        formInfos.put(CollageTypes.ShapeType.toys1, new FormInfo(R.raw.toys1, false));
        formInfos.put(CollageTypes.ShapeType.toys2, new FormInfo(R.raw.toys2, false));
        formInfos.put(CollageTypes.ShapeType.toys3, new FormInfo(R.raw.toys3, false));
        formInfos.put(CollageTypes.ShapeType.toys4, new FormInfo(R.raw.toys4, false));
        formInfos.put(CollageTypes.ShapeType.toys5, new FormInfo(R.raw.toys5, false));
        formInfos.put(CollageTypes.ShapeType.toys6, new FormInfo(R.raw.toys6, false));
        // toys7 is the only toys entry passed true, so a bulk edit of this group must keep it
        // apart.
        formInfos.put(CollageTypes.ShapeType.toys7, new FormInfo(R.raw.toys7, true));
        formInfos.put(CollageTypes.ShapeType.toys8, new FormInfo(R.raw.toys8, false));
        formInfos.put(CollageTypes.ShapeType.toys9, new FormInfo(R.raw.toys9, false));
        formInfos.put(CollageTypes.ShapeType.toys10, new FormInfo(R.raw.toys10, false));
        formInfos.put(CollageTypes.ShapeType.toys11, new FormInfo(R.raw.toys11, false));
        formInfos.put(CollageTypes.ShapeType.toys12, new FormInfo(R.raw.toys12, false));
        formInfos.put(CollageTypes.ShapeType.toys13, new FormInfo(R.raw.toys13, false));
        formInfos.put(CollageTypes.ShapeType.toys14, new FormInfo(R.raw.toys14, false));
        formInfos.put(CollageTypes.ShapeType.toys15, new FormInfo(R.raw.toys15, false));
        formInfos.put(CollageTypes.ShapeType.toys16, new FormInfo(R.raw.toys16, false));
        formInfos.put(CollageTypes.ShapeType.toys17, new FormInfo(R.raw.toys17, false));
        formInfos.put(CollageTypes.ShapeType.toys18, new FormInfo(R.raw.toys18, false));
        formInfos.put(CollageTypes.ShapeType.toys19, new FormInfo(R.raw.toys19, false));

        formInfos.put(CollageTypes.ShapeType.animal1, new FormInfo(R.raw.animal1, true));
        formInfos.put(CollageTypes.ShapeType.animal2, new FormInfo(R.raw.animal2, true));
        formInfos.put(CollageTypes.ShapeType.animal3, new FormInfo(R.raw.animal3, true));
        formInfos.put(CollageTypes.ShapeType.animal4, new FormInfo(R.raw.animal4, true));
        formInfos.put(CollageTypes.ShapeType.animal5, new FormInfo(R.raw.animal5, true));
        formInfos.put(CollageTypes.ShapeType.animal6, new FormInfo(R.raw.animal6, true));
        formInfos.put(CollageTypes.ShapeType.animal7, new FormInfo(R.raw.animal7, true));
        formInfos.put(CollageTypes.ShapeType.animal8, new FormInfo(R.raw.animal8, true));
        formInfos.put(CollageTypes.ShapeType.animal9, new FormInfo(R.raw.animal9, true));
        formInfos.put(CollageTypes.ShapeType.animal10, new FormInfo(R.raw.animal10, true));
        formInfos.put(CollageTypes.ShapeType.animal11, new FormInfo(R.raw.animal11, true));
        formInfos.put(CollageTypes.ShapeType.animal12, new FormInfo(R.raw.animal12, true));
        // animal13 is the only animal entry passed false.
        formInfos.put(CollageTypes.ShapeType.animal13, new FormInfo(R.raw.animal13, false));
        formInfos.put(CollageTypes.ShapeType.animal14, new FormInfo(R.raw.animal14, true));
        formInfos.put(CollageTypes.ShapeType.animal15, new FormInfo(R.raw.animal15, true));
        formInfos.put(CollageTypes.ShapeType.animal16, new FormInfo(R.raw.animal16, true));
        formInfos.put(CollageTypes.ShapeType.animal17, new FormInfo(R.raw.animal17, true));
        formInfos.put(CollageTypes.ShapeType.animal18, new FormInfo(R.raw.animal18, true));
        formInfos.put(CollageTypes.ShapeType.animal19, new FormInfo(R.raw.animal19, true));
        formInfos.put(CollageTypes.ShapeType.animal20, new FormInfo(R.raw.animal20, true));
        formInfos.put(CollageTypes.ShapeType.animal21, new FormInfo(R.raw.animal21, true));

        formInfos.put(CollageTypes.ShapeType.vehicles1, new FormInfo(R.raw.vehicles1, true));
        formInfos.put(CollageTypes.ShapeType.vehicles2, new FormInfo(R.raw.vehicles2, true));
        formInfos.put(CollageTypes.ShapeType.vehicles3, new FormInfo(R.raw.vehicles3, true));
        formInfos.put(CollageTypes.ShapeType.vehicles4, new FormInfo(R.raw.vehicles4, true));
        formInfos.put(CollageTypes.ShapeType.vehicles5, new FormInfo(R.raw.vehicles5, true));
        formInfos.put(CollageTypes.ShapeType.vehicles6, new FormInfo(R.raw.vehicles6, true));
        formInfos.put(CollageTypes.ShapeType.vehicles7, new FormInfo(R.raw.vehicles7, true));
        formInfos.put(CollageTypes.ShapeType.vehicles8, new FormInfo(R.raw.vehicles8, true));
        formInfos.put(CollageTypes.ShapeType.vehicles9, new FormInfo(R.raw.vehicles9, true));
        formInfos.put(CollageTypes.ShapeType.vehicles10, new FormInfo(R.raw.vehicles10, true));
        formInfos.put(CollageTypes.ShapeType.vehicles11, new FormInfo(R.raw.vehicles11, true));
        formInfos.put(CollageTypes.ShapeType.vehicles12, new FormInfo(R.raw.vehicles12, true));
        formInfos.put(CollageTypes.ShapeType.vehicles13, new FormInfo(R.raw.vehicles13, true));
        formInfos.put(CollageTypes.ShapeType.vehicles14, new FormInfo(R.raw.vehicles14, true));
        formInfos.put(CollageTypes.ShapeType.vehicles15, new FormInfo(R.raw.vehicles15, true));
        formInfos.put(CollageTypes.ShapeType.vehicles16, new FormInfo(R.raw.vehicles16, true));
        formInfos.put(CollageTypes.ShapeType.vehicles17, new FormInfo(R.raw.vehicles17, true));
        // The flag switches here: vehicles1 to vehicles17 pass true, vehicles18 to vehicles25 pass
        // false.
        formInfos.put(CollageTypes.ShapeType.vehicles18, new FormInfo(R.raw.vehicles18, false));
        formInfos.put(CollageTypes.ShapeType.vehicles19, new FormInfo(R.raw.vehicles19, false));
        formInfos.put(CollageTypes.ShapeType.vehicles20, new FormInfo(R.raw.vehicles20, false));
        formInfos.put(CollageTypes.ShapeType.vehicles21, new FormInfo(R.raw.vehicles21, false));
        formInfos.put(CollageTypes.ShapeType.vehicles22, new FormInfo(R.raw.vehicles22, false));
        formInfos.put(CollageTypes.ShapeType.vehicles23, new FormInfo(R.raw.vehicles23, false));
        formInfos.put(CollageTypes.ShapeType.vehicles24, new FormInfo(R.raw.vehicles24, false));
        formInfos.put(CollageTypes.ShapeType.vehicles25, new FormInfo(R.raw.vehicles25, false));

        formInfos.put(CollageTypes.ShapeType.vin1, new FormInfo(R.raw.vin1, false));
        formInfos.put(CollageTypes.ShapeType.vin2, new FormInfo(R.raw.vin2, false));
        formInfos.put(CollageTypes.ShapeType.form_halfcircle_gor, new FormInfo(R.raw.form_halfcircle_gor, false));
        // vin3 and vin4 point at resources whose names carry extra suffixes. form_halfcircle_gor,
        // put just above among the vin entries, takes that place in the iteration order of
        // formInfos.
        formInfos.put(CollageTypes.ShapeType.vin3, new FormInfo(R.raw.vin3_90_120, false));
        formInfos.put(CollageTypes.ShapeType.vin4, new FormInfo(R.raw.vin4_120_90, false));
        formInfos.put(CollageTypes.ShapeType.vin5, new FormInfo(R.raw.vin5, false));
        formInfos.put(CollageTypes.ShapeType.vin6, new FormInfo(R.raw.vin6, false));
        formInfos.put(CollageTypes.ShapeType.vin7, new FormInfo(R.raw.vin7, false));
        formInfos.put(CollageTypes.ShapeType.vin8, new FormInfo(R.raw.vin8, false));
        formInfos.put(CollageTypes.ShapeType.sport1, new FormInfo(R.raw.sport1, false));
        formInfos.put(CollageTypes.ShapeType.sport2, new FormInfo(R.raw.sport2, false));
        formInfos.put(CollageTypes.ShapeType.sport3, new FormInfo(R.raw.sport3, false));
        formInfos.put(CollageTypes.ShapeType.sport4, new FormInfo(R.raw.sport4, false));
        formInfos.put(CollageTypes.ShapeType.sport5, new FormInfo(R.raw.sport5, false));
        formInfos.put(CollageTypes.ShapeType.sport6, new FormInfo(R.raw.sport6, false));
        formInfos.put(CollageTypes.ShapeType.sport7, new FormInfo(R.raw.sport7, false));
        formInfos.put(CollageTypes.ShapeType.sport8, new FormInfo(R.raw.sport8, false));
        formInfos.put(CollageTypes.ShapeType.sport9, new FormInfo(R.raw.sport9, false));
        formInfos.put(CollageTypes.ShapeType.sport10, new FormInfo(R.raw.sport10, false));


        formInfos.put(CollageTypes.ShapeType.mon1, new FormInfo(R.raw.mon1, true));
        formInfos.put(CollageTypes.ShapeType.mon2, new FormInfo(R.raw.mon2, true));
        formInfos.put(CollageTypes.ShapeType.mon3, new FormInfo(R.raw.mon3, true));
        formInfos.put(CollageTypes.ShapeType.mon4, new FormInfo(R.raw.mon4, true));
        formInfos.put(CollageTypes.ShapeType.mon5, new FormInfo(R.raw.mon5, true));
        formInfos.put(CollageTypes.ShapeType.mon6, new FormInfo(R.raw.mon6, true));
        formInfos.put(CollageTypes.ShapeType.mon7, new FormInfo(R.raw.mon7, true));
        formInfos.put(CollageTypes.ShapeType.mon8, new FormInfo(R.raw.mon8, true));
        formInfos.put(CollageTypes.ShapeType.mon9, new FormInfo(R.raw.mon9,true));
        formInfos.put(CollageTypes.ShapeType.mon10, new FormInfo(R.raw.mon10, true));
        formInfos.put(CollageTypes.ShapeType.mon11, new FormInfo(R.raw.mon11, true));
        formInfos.put(CollageTypes.ShapeType.mon12, new FormInfo(R.raw.mon12, true));
        formInfos.put(CollageTypes.ShapeType.mon13, new FormInfo(R.raw.mon13, true));
        formInfos.put(CollageTypes.ShapeType.mon14, new FormInfo(R.raw.mon14, true));

        formInfos.put(CollageTypes.ShapeType.num1, new FormInfo(R.raw.num1, true));
        formInfos.put(CollageTypes.ShapeType.num2, new FormInfo(R.raw.num2, true));
        formInfos.put(CollageTypes.ShapeType.num3, new FormInfo(R.raw.num3, true));
        formInfos.put(CollageTypes.ShapeType.num4, new FormInfo(R.raw.num4, true));
        formInfos.put(CollageTypes.ShapeType.num5, new FormInfo(R.raw.num5, true));
        formInfos.put(CollageTypes.ShapeType.num6, new FormInfo(R.raw.num6, true));

        // Runs last, after labelIds, formsByType and formInfos are filled, so it never sees partly
        // filled maps. It runs inside the static initialization of instance, so an exception
        // thrown here fails class initialization: the first use of FormCatalog gets
        // ExceptionInInitializerError, and later uses get NoClassDefFoundError.
        initCollections();

    }

}
