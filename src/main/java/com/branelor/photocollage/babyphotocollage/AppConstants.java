/*
 * Holds editor defaults and limits (text, frame, blur, rotation, alpha, stickers), preference key
 * strings, request codes, and the enums that name shapes, categories, editor properties, theme
 * groups, background kinds and aspect ratios. Every field is public static and not final, so any
 * class can read it directly, and an assignment anywhere changes it for the whole process. The
 * nested enums are implicitly static, so each is reached as AppConstants.Name without an outer
 * instance.
 */
package com.branelor.photocollage.babyphotocollage;

import android.graphics.Color;

public class AppConstants {
    /**
     * Default text size; maxTextSize below is 250, five times this value.
     */
    public static int defaultTextSize = 50;
    /**
     * Frame size is bounded 0 to 20 and frame padding likewise 0 to 20; both defaults are 0, the
     * bottom of their ranges.
     */
    public static int minFrameSize = 0;
    public static int maxFrameSize = 20;
    public static int minFramePadding = 0;
    public static int defaultFrameSize = 0;
    public static int maxFramePadding = 20;
    public static int defaultBlurEdges = 0;
    /**
     * The default size of 300 by 400 has a 3:4 width-to-height proportion.
     */
    public static float defaultWidth = 300f;
    public static float defaultHeight = 400f;
    /**
     * Key strings are matched by exact text wherever they are looked up, so editing one stops it
     * from finding data stored under the old text.
     */
    public static String collageTypeKey = "COLLAGE_TYPE";
    /**
     * Edge blurring runs from 0 to 30, and defaultBlurEdges of 0 is the lowest setting.
     */
    public static int minBlurringEdges = 0;
    public static int maxBlurringEdges = 30;
    public static int defaultSpacing = 12;
    public static int defaultFramePadding = 0;
    public static int opacityLevel = 0;
    public static String localePrefKey = "pref_locale";
    public static String savedImageSizeKey = "SIZE_SAVED_IMG";
    /**
     * pickPhotoRequest (1001) and cameraRequestCode (4444) are distinct values, so a result
     * handler that compares request codes can tell the two apart.
     */
    public static int pickPhotoRequest = 1001;
    public static String preferencesName = "app_preference";
    public static int cameraRequestCode = 4444;
    public static String launchCountKey = "amount_of_lauch";
    public static String privacyPolicyUrl = "https://docs.example/privacy-policy";
    public static String ageSettingKey = "age_setting";
    public static int startOffset = 0;
    /**
     * Saved through SettingsActivity.saveOption. The age-over listener writes the first
     * choice and the age-under listener writes the second.
     */
    public static int ageChoiceFirst = 0x1;//1
    public static int ageChoiceSecond = 0x2;//2
    /**
     * Collage types use the same 1 and 2 as the age choices, so a stored number alone does not
     * show which setting it came from.
     */
    public static int firstCollageType = 0x1;
    public static int secondCollageType = 0x2;
    public static int defaultBlurBckAmount = 0x0;
    public static int maxTextSize = 250;
    public static int maxStickers = 3;
    public static int maxLines = 7;
    public static int monthCount = 12;
    /**
     * Rotation is bounded to a span of 90, from -45 to 45, centred on 0.
     */
    public static int minRotation = -45;
    public static int maxRotation = 45;

    /**
     * Enum constants keep their declaration order: values() and ordinal() follow it, so inserting
     * or reordering a constant in any enum here shifts the index of every later constant for code
     * that stores or compares ordinals.
     */
    public static enum TileMode {
        TILE,
        WHOLE
    }

    public static int defaultRadius = 30;
    public static int defaultMaxCount = 50;
    public static int smallStep = 10;

    public static enum SelectionMode {
        ONE,
        ALL;

        SelectionMode() {
        }
    }

    /**
     * minAlpha 0 and maxAlpha 255 bound an 8-bit alpha channel, where 0 is fully transparent and
     * 255 is opaque.
     */
    public static int minAlpha=0;

    public static enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    /**
     * Constant names here mix upper and lower case; valueOf and name() are case-sensitive, so a
     * lookup must use the exact spelling, for example animal and not ANIMAL.
     */
    public static enum ShapeCategory {
        ALL,
        NEW,
        MONSTER,
        SPORT,
        animal,
        vehicles,
        toys,
        heart,
        designer,
        RECTANGULAR,
        SKEW,
        WAVY,
        Inclined,
        CIRCLE,
        hexagon,
        text,
        single,
        HALLOWEEN


    }

    /**
     * Several constants share a line, yet each still gets its own ordinal in reading order, so
     * HEXAGON is followed directly by HEXAGON2.
     */
    public static enum ShapeType
    {
        RECTANGLE,
        SQUARE,
        CIRCLE,
        HEART,
        HEXAGON,HEXAGON2,
        STAR,
        PUZZLE,
        TEMP1,
        TEMP2,
        TEMP3,
        TEMP4,
        TEMP5,
        TEMP6,
        TEMP7,
        TEMP8,
        FLOWER,STAR1,STAR2,STAR3,
        ULITKA,BALLOON,
        toys1,toys2,toys3,toys4,toys5,toys6,toys7,toys8,toys9,toys10,
        toys11,toys12,toys13,toys14,toys15,toys16,toys17,toys18,toys19,toys20,
        animal1,animal2,animal3,animal4,animal5,animal6,animal7,animal8,animal9,animal10,
        animal11,animal12,animal13,animal14,animal15,animal16,animal17,animal18,animal19,animal20,
        animal21,animal22,animal23,animal24,animal25,animal26,animal27,animal28,animal29,animal30,
        vehicles1,vehicles2,vehicles3,vehicles4,vehicles5,vehicles6,vehicles7,vehicles8,vehicles9,vehicles10,
        vehicles11,vehicles12,vehicles13,vehicles14,vehicles15,vehicles16,vehicles17,vehicles18,vehicles19,vehicles20,
        vehicles21,vehicles22,vehicles23,vehicles24,vehicles25,vehicles26,vehicles27,vehicles28,vehicles29,vehicles30,
        form_angular1,
        form_angular2,
        form_angular3,
        form_angular4,
        form_angular5,
        form_angular6,
        form_angular7,
        form_angular8,
        form_angular9,
        form_angular10,
        form_angular11,
        form_angular12,
        form_angular13,
        form_angular14,
        form_angular15,
        form_angular16,
        form_angular17,
        form_angular18,
        form_angular19,
        form_angular20,
        form_angular21,
        form_angular22,
        form_angular23,
        form_hex_20right,
        form_hex_osn1,
        form_hex_osn2,
        form_hex_osn3,
        form_hex_osn4,
        form_hex_osn5,
        form_hex_osn6,
        form_hex_osn7,
        form_hex_osn8,
        form_hex_osn9,
        form_hex_osn10,
        form_hex_osn11,
        form_hex_osn12,
        form_hex_osn13,
        form_rectangle_obrez_vert1,
        form_rectangle_obrez_gor,
        form_halfcircle,
        form_circle_1,
        form_circle_2,
        form_circle_3,
        form_circle_4,
        form_circle_5,
        form_circle_6,
        form_circle_7,
        form_circle_8,
        form_circle_9,
        form_circle_10,
        form_circle_11,
        form_circle_12,
        form_circle_13,
        form_circle_14,
        form_circle_15,
        form_circle_16,
        form_circle_17,
        form_circle_18,
        vin1,vin2,
        form_halfcircle_gor,
        vin3,
        vin4,
        vin5,
        vin6,
        vin7,
        vin8,
        sport1,sport2,sport3,sport4,sport5,sport6,sport7,sport8,sport9,sport10,sport11,sport12,sport13,sport14,sport15,sport16,mon1,
        mon2,mon3,mon4,mon5,mon6,mon7,mon8,mon9,mon10,
        mon11,mon12,mon13,mon14,mon15,mon16,mon17,mon18,mon19,
        mon20,
        num1,num2,num3,num4,
        num5,
        num6,
        form_rectangle25x75,
        form_rectangle25x75gor,
        form_rectangle30x75,
        form_rectangle30x75gor,
        form_rectangle50x75,
        form_rectangle50x75goriz,
        form_rectangle25x100gor,
        form_rectangle50x100gor,
        form_rectangle50x100,
        form_rectangle75x150,
        form_rectangle75x150gor,
        form_naklon_rectangle_gor,
        form_rectangle300x400goriz
    }

    /**
     * The blank lines only group the constants visually; ordinals continue without gaps, so TEXT
     * is 0 and BCKCOLOR is 7.
     */
    public static enum EditorProperty {
        TEXT,
        TEXTFONT,
        TEXTSIZE,
        TEXTCOLOR,
        FRAMECOLOR,
        FRAMESIZE,
        FRAMEPADDING,

        BCKCOLOR,
        BCKGRADIENT,
        BCKPICTURE,
        LASTBCKPICTURES,
        BLURBCKPICTURE,
        ROTATEBCK,
        ROTATEPICTURE,
        ROTATECONTAINER,
        ROTATETEXT,

        FILLINGCOLOR,
        ROTATESTICKER,
        SIZESTICKER,
        FRAMEGRADIENT,
        FRAMETRANSPARENCY,
        PHOTOTRANSPARENCY,
        BLURRINGEDGES,
        ACCELERATION
    }

    public static enum StickerCategory {
        ALL,
        BABY,
        ANIMALS,
        HEART,
        BIRTHDAY,
        TOYS,
        FLORA,
        RIBBON,
        DINO,
        OTHER
    }

    public static enum ThemeGroup {
        ALL,
        PRO,
        SUMMER,
        AUTUMN,
        LOVE,
        WINTER
    }

    public static int maxPercent = 100;

    /**
     * maxAlpha and maxColorChannel are both 255, the top of an 8-bit channel, but they are
     * separate fields, so changing one leaves the other unchanged.
     */
    public static int maxAlpha = 255;

    public static int maxColorChannel = 255;

    public static enum BackgroundType {
        COLOR,
        GRADIENT,
        PICTURE_PATH,
        PICTURE_RESOURCE,
        PICTURE_HTTP
    }

    /**
     * Color.BLACK is an opaque black ARGB int, with alpha at 255 and each color channel at 0.
     */
    public static int defaultTextColor = Color.BLACK;

    public static int minStickerSize = 5;

    public static enum AspectRatio {
        ONE_TO_ONE,
        THREE_TO_FOUR,
        FOUR_TO_THREE,
        ALL
    }

}
