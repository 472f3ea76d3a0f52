/*
 * Defines the sticker catalog in code and serves it three ways: buildStickers builds every
 * StickerSource from drawable resources tagged with a category, buildCategories builds the list of
 * selectable category options with localized labels and images, and filterStickers narrows the
 * full catalog to one category. No state is kept between calls, and each call to buildStickers or
 * filterStickers creates new lists and new StickerSource objects, so callers own what they
 * receive. A category option only shows stickers if some catalog entry carries that same category.
 * ALL is not attached to any sticker and is handled by returning the whole catalog.
 */
package com.branelor.photocollage.babyphotocollage.gradients;

import android.content.Context;

import com.branelor.photocollage.babyphotocollage.AppConstants.StickerCategory;
import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.sticker.StickerOption;
import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.branelor.photocollage.babyphotocollage.AppConstants.StickerCategory.*;

/**
 * Holds only static methods and no fields, so no instance is needed. Every list it returns is
 * built anew on each call.
 */
public class StickerCatalog {

    /**
     * Returns every sticker in the order it was put into the map below, not sorted by key. For
     * example, sticker6191 comes before sticker6150, and sticker42 to sticker44 come after
     * sticker6154. The string keys only keep entries distinct and are dropped from the result.
     * Each StickerSource takes two floats, a drawable id given twice, and one category; every
     * entry here passes the same drawable for both ids.
     */
    public static ArrayList<StickerSource> buildStickers() {
        // LinkedHashMap keeps insertion order, which fixes the order of the returned list. Reusing
        // a key replaces the earlier sticker but keeps the earlier key's position, so a copied
        // line whose key is left unchanged drops a sticker instead of adding one.
        Map<String, StickerSource> stickerSourceMap= new LinkedHashMap<>();

        // Every RIBBON entry from here to sticker37 uses 100 as its first float, with a second
        // value between 21 and 44. The BIRTHDAY ribbons further down reverse the pattern and use
        // 100 as the second float.
        stickerSourceMap.put("sticker1",new StickerSource(100f,25f,R.drawable.ribbon1,R.drawable.ribbon1,RIBBON));
        stickerSourceMap.put("sticker2",new StickerSource(100f,24f,R.drawable.ribbon24,R.drawable.ribbon24,RIBBON));
        stickerSourceMap.put("sticker3",new StickerSource(100f,27f,R.drawable.ribbon25,R.drawable.ribbon25,RIBBON));
        stickerSourceMap.put("sticker4",new StickerSource(100f,30f,R.drawable.ribbon26,R.drawable.ribbon26,RIBBON));
        stickerSourceMap.put("sticker5",new StickerSource(100f,23f,R.drawable.ribbon27,R.drawable.ribbon27,RIBBON));
        stickerSourceMap.put("sticker6",new StickerSource(100f,27f,R.drawable.ribbon28,R.drawable.ribbon28,RIBBON));
        stickerSourceMap.put("sticker7",new StickerSource(100f,23f,R.drawable.ribbon29,R.drawable.ribbon29,RIBBON));
        stickerSourceMap.put("sticker8",new StickerSource(100f,26f,R.drawable.ribbon30,R.drawable.ribbon30,RIBBON));
        stickerSourceMap.put("sticker9",new StickerSource(100f,30f,R.drawable.ribbon31,R.drawable.ribbon31,RIBBON));
        stickerSourceMap.put("sticker10",new StickerSource(100f,26f,R.drawable.ribbon32,R.drawable.ribbon32,RIBBON));
        stickerSourceMap.put("sticker11",new StickerSource(100f,23f,R.drawable.ribbon33,R.drawable.ribbon33,RIBBON));
        stickerSourceMap.put("sticker12",new StickerSource(100f,28f,R.drawable.ribbon6,R.drawable.ribbon6,RIBBON));
        stickerSourceMap.put("sticker13",new StickerSource(100f,26f,R.drawable.ribbon34,R.drawable.ribbon34,RIBBON));
        stickerSourceMap.put("sticker14",new StickerSource(100f,30f,R.drawable.ribbon35,R.drawable.ribbon35,RIBBON));
        stickerSourceMap.put("sticker15",new StickerSource(100f,30f,R.drawable.ribbon36,R.drawable.ribbon36,RIBBON));
        stickerSourceMap.put("sticker16",new StickerSource(100f,32f,R.drawable.ribbon37,R.drawable.ribbon37,RIBBON));
        stickerSourceMap.put("sticker17",new StickerSource(100f,30f,R.drawable.ribbon38,R.drawable.ribbon38,RIBBON));
        stickerSourceMap.put("sticker18",new StickerSource(100f,22f,R.drawable.ribbon39,R.drawable.ribbon39,RIBBON));
        stickerSourceMap.put("sticker19",new StickerSource(100f,30f,R.drawable.ribbon40,R.drawable.ribbon40,RIBBON));
        stickerSourceMap.put("sticker20",new StickerSource(100f,32f,R.drawable.ribbon41,R.drawable.ribbon41,RIBBON));
        stickerSourceMap.put("sticker21",new StickerSource(100f,21f,R.drawable.ribbon7,R.drawable.ribbon7,RIBBON));
        stickerSourceMap.put("sticker22",new StickerSource(100f,28f,R.drawable.ribbon8,R.drawable.ribbon8,RIBBON));
        stickerSourceMap.put("sticker23",new StickerSource(100f,25f,R.drawable.ribbon9,R.drawable.ribbon9,RIBBON));
        stickerSourceMap.put("sticker24",new StickerSource(100f,26f,R.drawable.ribbon10,R.drawable.ribbon10,RIBBON));
        stickerSourceMap.put("sticker25",new StickerSource(100f,27f,R.drawable.ribbon11,R.drawable.ribbon11,RIBBON));
        stickerSourceMap.put("sticker26",new StickerSource(100f,28f,R.drawable.ribbon12,R.drawable.ribbon12,RIBBON));
        stickerSourceMap.put("sticker27",new StickerSource(100f,41f,R.drawable.ribbon13,R.drawable.ribbon13,RIBBON));
        stickerSourceMap.put("sticker28",new StickerSource(100f,23f,R.drawable.ribbon14,R.drawable.ribbon14,RIBBON));

        stickerSourceMap.put("sticker29",new StickerSource(100f,35f,R.drawable.ribbon15,R.drawable.ribbon15,RIBBON));
        stickerSourceMap.put("sticker30",new StickerSource(100f,21f,R.drawable.ribbon16,R.drawable.ribbon16,RIBBON));
        stickerSourceMap.put("sticker31",new StickerSource(100f,24f,R.drawable.ribbon17,R.drawable.ribbon17,RIBBON));
        stickerSourceMap.put("sticker32",new StickerSource(100f,38f,R.drawable.ribbon18,R.drawable.ribbon18,RIBBON));
        stickerSourceMap.put("sticker33",new StickerSource(100f,44f,R.drawable.ribbon19,R.drawable.ribbon19,RIBBON));
        stickerSourceMap.put("sticker34",new StickerSource(100f,32f,R.drawable.ribbon20,R.drawable.ribbon20,RIBBON));
        stickerSourceMap.put("sticker35",new StickerSource(100f,32f,R.drawable.ribbon21,R.drawable.ribbon21,RIBBON));
        stickerSourceMap.put("sticker36",new StickerSource(100f,21f,R.drawable.ribbon22,R.drawable.ribbon22,RIBBON));
        stickerSourceMap.put("sticker37",new StickerSource(100f,33f,R.drawable.ribbon23,R.drawable.ribbon23,RIBBON));

        // ribbon2 to ribbon5 are tagged BIRTHDAY, not RIBBON. The category argument decides which
        // filter shows a sticker, not the drawable name, so these four appear under BIRTHDAY and
        // never under RIBBON.
        stickerSourceMap.put("sticker38",new StickerSource(30f,100f,R.drawable.ribbon2,R.drawable.ribbon2,BIRTHDAY));
        stickerSourceMap.put("sticker39",new StickerSource(20f,100f,R.drawable.ribbon3,R.drawable.ribbon3,BIRTHDAY));
        stickerSourceMap.put("sticker40",new StickerSource(18f,100f,R.drawable.ribbon4,R.drawable.ribbon4,BIRTHDAY));
        stickerSourceMap.put("sticker41",new StickerSource(24f,100f,R.drawable.ribbon5,R.drawable.ribbon5,BIRTHDAY));

        // Keys jump from sticker41 to sticker45 here. Only insertion order matters, so key numbers
        // need not be consecutive or ascending, only unique.
        stickerSourceMap.put("sticker45",new StickerSource(200f,200f,R.drawable.stik5,R.drawable.stik5,BIRTHDAY));
        stickerSourceMap.put("sticker46",new StickerSource(39f,50f,R.drawable.stik20,R.drawable.stik20,BIRTHDAY));
        stickerSourceMap.put("sticker47",new StickerSource(39f,50f,R.drawable.stik21,R.drawable.stik21,BIRTHDAY));
        stickerSourceMap.put("sticker48",new StickerSource(39f,50f,R.drawable.stik22,R.drawable.stik22,BIRTHDAY));
        stickerSourceMap.put("sticker49",new StickerSource(39f,50f,R.drawable.stik23,R.drawable.stik23,BIRTHDAY));
        stickerSourceMap.put("sticker50",new StickerSource(39f,50f,R.drawable.stik24,R.drawable.stik24,BIRTHDAY));
        stickerSourceMap.put("sticker51",new StickerSource(39f,50f,R.drawable.stik25,R.drawable.stik25,BIRTHDAY));
        stickerSourceMap.put("sticker52",new StickerSource(50f,50f,R.drawable.stik33,R.drawable.stik33,BIRTHDAY));
        stickerSourceMap.put("sticker53",new StickerSource(50f,50f,R.drawable.stik34,R.drawable.stik34,BIRTHDAY));
        stickerSourceMap.put("sticker54",new StickerSource(50f,50f,R.drawable.stik35,R.drawable.stik35,BIRTHDAY));
        stickerSourceMap.put("sticker55",new StickerSource(50f,50f,R.drawable.stik36,R.drawable.stik36,BIRTHDAY));
        stickerSourceMap.put("sticker56",new StickerSource(200f,45f,R.drawable.stik37,R.drawable.stik37,BIRTHDAY));
        // sticker6191 is inserted here, before sticker6150 to sticker6154, so it precedes them in
        // both the full list and the BIRTHDAY filter.
        stickerSourceMap.put("sticker6191",new StickerSource(75f,70f,R.drawable.stik49,R.drawable.stik49,BIRTHDAY));

        stickerSourceMap.put("sticker6150",new StickerSource(75f,70f,R.drawable.stik44,R.drawable.stik44,BIRTHDAY));
        stickerSourceMap.put("sticker6151",new StickerSource(75f,70f,R.drawable.stik45,R.drawable.stik45,BIRTHDAY));
        stickerSourceMap.put("sticker6152",new StickerSource(75f,70f,R.drawable.stik46,R.drawable.stik46,BIRTHDAY));
        stickerSourceMap.put("sticker6153",new StickerSource(75f,70f,R.drawable.stik47,R.drawable.stik47,BIRTHDAY));
        stickerSourceMap.put("sticker6154",new StickerSource(75f,70f,R.drawable.stik48,R.drawable.stik48,BIRTHDAY));

        // sticker42 to sticker44 are inserted after sticker6154, so they follow it in the returned
        // list despite their lower key numbers.
        stickerSourceMap.put("sticker42",new StickerSource(100f,100f,R.drawable.stik1,R.drawable.stik1,BIRTHDAY));
        stickerSourceMap.put("sticker43",new StickerSource(100f,100f,R.drawable.stik2,R.drawable.stik2,BIRTHDAY));
        stickerSourceMap.put("sticker44",new StickerSource(100f,100f,R.drawable.stik3,R.drawable.stik3,BIRTHDAY));

        stickerSourceMap.put("sticker57",new StickerSource(15f,50f,R.drawable.stik38,R.drawable.stik38,BIRTHDAY));
        stickerSourceMap.put("sticker58",new StickerSource(15f,50f,R.drawable.stik39,R.drawable.stik39,BIRTHDAY));
        stickerSourceMap.put("sticker59",new StickerSource(15f,50f,R.drawable.stik40,R.drawable.stik40,BIRTHDAY));
        stickerSourceMap.put("sticker60",new StickerSource(15f,50f,R.drawable.stik41,R.drawable.stik41,BIRTHDAY));
        stickerSourceMap.put("sticker61",new StickerSource(15f,50f,R.drawable.stik42,R.drawable.stik42,BIRTHDAY));
        stickerSourceMap.put("sticker62",new StickerSource(15f,50f,R.drawable.stik43,R.drawable.stik43,BIRTHDAY));

        stickerSourceMap.put("sticker63",new StickerSource(35f,50f,R.drawable.diz9,R.drawable.diz9,BIRTHDAY));
        stickerSourceMap.put("sticker64",new StickerSource(35f,50f,R.drawable.diz10,R.drawable.diz10,BIRTHDAY));
        stickerSourceMap.put("sticker65",new StickerSource(35f,50f,R.drawable.diz11,R.drawable.diz11,BIRTHDAY));
        stickerSourceMap.put("sticker66",new StickerSource(35f,50f,R.drawable.diz12,R.drawable.diz12,BIRTHDAY));
        stickerSourceMap.put("sticker67",new StickerSource(35f,50f,R.drawable.diz13,R.drawable.diz13,BIRTHDAY));
        stickerSourceMap.put("sticker68",new StickerSource(35f,50f,R.drawable.diz14,R.drawable.diz14,BIRTHDAY));

        //FLORA
        stickerSourceMap.put("sticker69",new StickerSource(50f,50f,R.drawable.dec5,R.drawable.dec5,FLORA));
        // The dec, flower_decor, flower and grass drawables from here down to sticker100 all share
        // the FLORA category. The FLORA option uses dec6 from this run as its image.
        stickerSourceMap.put("sticker70",new StickerSource(50f,50f,R.drawable.dec6,R.drawable.dec6,FLORA));
        stickerSourceMap.put("sticker71",new StickerSource(50f,50f,R.drawable.dec7,R.drawable.dec7,FLORA));
        stickerSourceMap.put("sticker72",new StickerSource(50f,50f,R.drawable.dec8,R.drawable.dec8,FLORA));
        stickerSourceMap.put("sticker73",new StickerSource(50f,50f,R.drawable.dec9,R.drawable.dec9,FLORA));
        stickerSourceMap.put("sticker74",new StickerSource(50f,50f,R.drawable.dec10,R.drawable.dec10,FLORA));
        stickerSourceMap.put("sticker75",new StickerSource(50f,50f,R.drawable.dec11,R.drawable.dec11,FLORA));
        stickerSourceMap.put("sticker76",new StickerSource(50f,50f,R.drawable.dec12,R.drawable.dec12,FLORA));
        stickerSourceMap.put("sticker77",new StickerSource(50f,50f,R.drawable.dec13,R.drawable.dec13,FLORA));

        stickerSourceMap.put("sticker78",new StickerSource(50f,50f,R.drawable.flower_decor22,R.drawable.flower_decor22,FLORA));
        stickerSourceMap.put("sticker79",new StickerSource(50f,50f,R.drawable.flower_decor23,R.drawable.flower_decor23,FLORA));
        stickerSourceMap.put("sticker80",new StickerSource(50f,50f,R.drawable.flower_decor24,R.drawable.flower_decor24,FLORA));
        stickerSourceMap.put("sticker81",new StickerSource(50f,50f,R.drawable.flower_decor25,R.drawable.flower_decor25,FLORA));
        stickerSourceMap.put("sticker82",new StickerSource(50f,50f,R.drawable.flower_decor26,R.drawable.flower_decor26,FLORA));
        stickerSourceMap.put("sticker83",new StickerSource(50f,50f,R.drawable.flower_decor27,R.drawable.flower_decor27,FLORA));
        stickerSourceMap.put("sticker84",new StickerSource(50f,50f,R.drawable.flower_decor28,R.drawable.flower_decor28,FLORA));
        stickerSourceMap.put("sticker85",new StickerSource(50f,50f,R.drawable.flower_decor29,R.drawable.flower_decor29,FLORA));

        stickerSourceMap.put("sticker86",new StickerSource(40f,50f,R.drawable.dec2,R.drawable.dec2,FLORA));
        stickerSourceMap.put("sticker87",new StickerSource(50f,50f,R.drawable.dec3,R.drawable.dec3,FLORA));
        stickerSourceMap.put("sticker88",new StickerSource(50f,50f,R.drawable.dec4,R.drawable.dec4,FLORA));

        stickerSourceMap.put("sticker89",new StickerSource(50f,50f,R.drawable.flower5,R.drawable.flower5,FLORA));

        stickerSourceMap.put("sticker90",new StickerSource(50f,50f,R.drawable.flower7,R.drawable.flower7,FLORA));
        stickerSourceMap.put("sticker91",new StickerSource(50f,50f,R.drawable.flower8,R.drawable.flower8,FLORA));
        stickerSourceMap.put("sticker92",new StickerSource(50f,50f,R.drawable.flower11,R.drawable.flower11,FLORA));

        stickerSourceMap.put("sticker93",new StickerSource(75f,75f,R.drawable.grass1,R.drawable.grass1,FLORA));
        stickerSourceMap.put("sticker94",new StickerSource(75f,75f,R.drawable.grass2,R.drawable.grass2,FLORA));
        stickerSourceMap.put("sticker95",new StickerSource(75f,75f,R.drawable.grass5,R.drawable.grass5,FLORA));
        stickerSourceMap.put("sticker96",new StickerSource(75f,75f,R.drawable.grass6,R.drawable.grass6,FLORA));
        stickerSourceMap.put("sticker97",new StickerSource(75f,75f,R.drawable.grass7,R.drawable.grass7,FLORA));
        stickerSourceMap.put("sticker98",new StickerSource(75f,75f,R.drawable.grass8,R.drawable.grass8,FLORA));
        stickerSourceMap.put("sticker99",new StickerSource(75f,75f,R.drawable.grass9,R.drawable.grass9,FLORA));
        stickerSourceMap.put("sticker100",new StickerSource(75f,75f,R.drawable.grass10,R.drawable.grass10,FLORA));

        // ANIMALS entries come in two runs, this one and a later run starting at sticker6200. The
        // ANIMALS filter returns both runs joined in insertion order, skipping everything inserted
        // between them.
        stickerSourceMap.put("sticker6101",new StickerSource(50f,38f,R.drawable.animal1,R.drawable.animal1,ANIMALS));
        stickerSourceMap.put("sticker6102",new StickerSource(42f,50f,R.drawable.animal2,R.drawable.animal2,ANIMALS));
        stickerSourceMap.put("sticker6103",new StickerSource(36f,50f,R.drawable.animal3,R.drawable.animal3,ANIMALS));
        stickerSourceMap.put("sticker6104",new StickerSource(36f,50f,R.drawable.animal4,R.drawable.animal4,ANIMALS));
        stickerSourceMap.put("sticker6105",new StickerSource(40f,50f,R.drawable.animal5,R.drawable.animal5,ANIMALS));
        stickerSourceMap.put("sticker6106",new StickerSource(37f,50f,R.drawable.animal6,R.drawable.animal6,ANIMALS));
        stickerSourceMap.put("sticker6107",new StickerSource(60f,100f,R.drawable.animal7,R.drawable.animal7,ANIMALS));
        stickerSourceMap.put("sticker6108",new StickerSource(48f,50f,R.drawable.animal8,R.drawable.animal8,ANIMALS));
        stickerSourceMap.put("sticker6109",new StickerSource(40f,50f,R.drawable.animal9,R.drawable.animal9,ANIMALS));
        stickerSourceMap.put("sticker6110",new StickerSource(40f,50f,R.drawable.animal10,R.drawable.animal10,ANIMALS));
        stickerSourceMap.put("sticker6111",new StickerSource(100f,60f,R.drawable.animal11,R.drawable.animal11,ANIMALS));


        // The rainbow drawables are tagged OTHER. They precede the stik entries below in the OTHER
        // filter because they are inserted first.
        stickerSourceMap.put("sticker6215",new StickerSource(100f,55f,R.drawable.rainbow1,R.drawable.rainbow1,OTHER));
        stickerSourceMap.put("sticker6216",new StickerSource(100f,37f,R.drawable.rainbow2,R.drawable.rainbow2,OTHER));
        stickerSourceMap.put("sticker6217",new StickerSource(100f,48f,R.drawable.rainbow3,R.drawable.rainbow3,OTHER));



        // This run continues the OTHER category. stik11 from this run is also the image of the
        // OTHER option in buildCategories.
        stickerSourceMap.put("sticker6112",new StickerSource(64f,64f,R.drawable.stik4,R.drawable.stik4,OTHER));
        stickerSourceMap.put("sticker6113",new StickerSource(64f,35f,R.drawable.stik6,R.drawable.stik6,OTHER));
        stickerSourceMap.put("sticker6114",new StickerSource(64f,53f,R.drawable.stik7,R.drawable.stik7,OTHER));
        stickerSourceMap.put("sticker6115",new StickerSource(64f,47f,R.drawable.stik8,R.drawable.stik8,OTHER));
        stickerSourceMap.put("sticker6116",new StickerSource(50f,50f,R.drawable.stik9,R.drawable.stik9,OTHER));
        stickerSourceMap.put("sticker6117",new StickerSource(50f,50f,R.drawable.stik10,R.drawable.stik10,OTHER));
        stickerSourceMap.put("sticker6118",new StickerSource(64f,46f,R.drawable.stik11,R.drawable.stik11,OTHER));
        stickerSourceMap.put("sticker6119",new StickerSource(64f,31f,R.drawable.stik12,R.drawable.stik12,OTHER));
        stickerSourceMap.put("sticker6120",new StickerSource(50f,50f,R.drawable.stik15,R.drawable.stik15,OTHER));
        stickerSourceMap.put("sticker6121",new StickerSource(50f,50f,R.drawable.stik16,R.drawable.stik16,OTHER));
        stickerSourceMap.put("sticker6122",new StickerSource(50f,50f,R.drawable.stik17,R.drawable.stik17,OTHER));
        stickerSourceMap.put("sticker6123",new StickerSource(50f,50f,R.drawable.stik18,R.drawable.stik18,OTHER));
        stickerSourceMap.put("sticker6124",new StickerSource(50f,50f,R.drawable.stik19,R.drawable.stik19,OTHER));
        stickerSourceMap.put("sticker6125",new StickerSource(50f,50f,R.drawable.stik26,R.drawable.stik26,OTHER));
        stickerSourceMap.put("sticker6126",new StickerSource(50f,50f,R.drawable.stik27,R.drawable.stik27,OTHER));
        stickerSourceMap.put("sticker6127",new StickerSource(50f,50f,R.drawable.stik28,R.drawable.stik28,OTHER));
        stickerSourceMap.put("sticker6128",new StickerSource(40f,64f,R.drawable.stik29,R.drawable.stik29,OTHER));
        stickerSourceMap.put("sticker6129",new StickerSource(30f,64f,R.drawable.stik30,R.drawable.stik30,OTHER));
        stickerSourceMap.put("sticker6130",new StickerSource(64f,64f,R.drawable.stik31,R.drawable.stik31,OTHER));
        stickerSourceMap.put("sticker6131",new StickerSource(30f,64f,R.drawable.stik32,R.drawable.stik32,OTHER));

        // DINO entries form one contiguous run, so the DINO filter returns dino1 to dino10 in
        // order. dino10 is also the image of the DINO option.
        stickerSourceMap.put("sticker6132",new StickerSource(50f,36f,R.drawable.dino1,R.drawable.dino1,DINO));
        stickerSourceMap.put("sticker6133",new StickerSource(40f,50f,R.drawable.dino2,R.drawable.dino2,DINO));
        stickerSourceMap.put("sticker6134",new StickerSource(50f,36f,R.drawable.dino3,R.drawable.dino3,DINO));
        stickerSourceMap.put("sticker6135",new StickerSource(50f,33f,R.drawable.dino4,R.drawable.dino4,DINO));
        stickerSourceMap.put("sticker6136",new StickerSource(50f,41f,R.drawable.dino5,R.drawable.dino5,DINO));
        stickerSourceMap.put("sticker6137",new StickerSource(29f,50f,R.drawable.dino6,R.drawable.dino6,DINO));
        stickerSourceMap.put("sticker6138",new StickerSource(43f,50f,R.drawable.dino7,R.drawable.dino7,DINO));
        stickerSourceMap.put("sticker6139",new StickerSource(50f,34f,R.drawable.dino8,R.drawable.dino8,DINO));
        stickerSourceMap.put("sticker6140",new StickerSource(50f,41f,R.drawable.dino9,R.drawable.dino9,DINO));
        stickerSourceMap.put("sticker6141",new StickerSource(50f,50f,R.drawable.dino10,R.drawable.dino10,DINO));

        //TOYS
        stickerSourceMap.put("sticker6187",new StickerSource(50f,34f,R.drawable.car15,R.drawable.car15,TOYS));
        // Car drawables are tagged TOYS. Keys sticker6187 to sticker6190 are inserted before
        // sticker6155, and the list keeps that order rather than the numeric one.
        stickerSourceMap.put("sticker6188",new StickerSource(50f,30f,R.drawable.car16,R.drawable.car16,TOYS));
        stickerSourceMap.put("sticker6189",new StickerSource(50f,29f,R.drawable.car17,R.drawable.car17,TOYS));
        stickerSourceMap.put("sticker6190",new StickerSource(50f,35f,R.drawable.car18,R.drawable.car18,TOYS));
        stickerSourceMap.put("sticker6155",new StickerSource(50f,28f,R.drawable.car24,R.drawable.car24,TOYS));
        stickerSourceMap.put("sticker6156",new StickerSource(50f,23f,R.drawable.car25,R.drawable.car25,TOYS));
        stickerSourceMap.put("sticker6157",new StickerSource(50f,23f,R.drawable.car26,R.drawable.car26,TOYS));
        stickerSourceMap.put("sticker6158",new StickerSource(50f,32f,R.drawable.car27,R.drawable.car27,TOYS));
        stickerSourceMap.put("sticker6159",new StickerSource(50f,31f,R.drawable.car28,R.drawable.car28,TOYS));
        stickerSourceMap.put("sticker6160",new StickerSource(50f,34f,R.drawable.car29,R.drawable.car29,TOYS));
        stickerSourceMap.put("sticker6161",new StickerSource(50f,38f,R.drawable.car30,R.drawable.car30,TOYS));

        stickerSourceMap.put("sticker6162",new StickerSource(50f,50f,R.drawable.toys9,R.drawable.toys9,TOYS));
        stickerSourceMap.put("sticker6163",new StickerSource(50f,36f,R.drawable.toys10,R.drawable.toys10,TOYS));
        stickerSourceMap.put("sticker6164",new StickerSource(50f,43f,R.drawable.toys11,R.drawable.toys11,TOYS));
        stickerSourceMap.put("sticker6165",new StickerSource(50f,37f,R.drawable.toys12,R.drawable.toys12,TOYS));
        stickerSourceMap.put("sticker6166",new StickerSource(50f,37f,R.drawable.toys13,R.drawable.toys13,TOYS));
        stickerSourceMap.put("sticker6167",new StickerSource(43f,50f,R.drawable.toys14,R.drawable.toys14,TOYS));
        stickerSourceMap.put("sticker6168",new StickerSource(50f,31f,R.drawable.toys16,R.drawable.toys16,TOYS));
        stickerSourceMap.put("sticker6169",new StickerSource(50f,45f,R.drawable.toys17,R.drawable.toys17,TOYS));
        stickerSourceMap.put("sticker6170",new StickerSource(50f,38f,R.drawable.toys18,R.drawable.toys18,TOYS));
        stickerSourceMap.put("sticker6171",new StickerSource(50f,50f,R.drawable.toys19,R.drawable.toys19,TOYS));
        stickerSourceMap.put("sticker6172",new StickerSource(50f,45f,R.drawable.toys20,R.drawable.toys20,TOYS));
        stickerSourceMap.put("sticker6173",new StickerSource(34f,50f,R.drawable.toys21,R.drawable.toys21,TOYS));
        stickerSourceMap.put("sticker6174",new StickerSource(50f,47f,R.drawable.toys22,R.drawable.toys22,TOYS));
        //BABY
        stickerSourceMap.put("sticker6175",new StickerSource(50f,45f,R.drawable.toys15,R.drawable.toys15,BABY));
        // This BABY run reuses toys drawables, and toys24 is the image of the BABY option. The
        // drawable name does not decide the category; only the last argument does.
        stickerSourceMap.put("sticker6176",new StickerSource(44f,50f,R.drawable.toys23,R.drawable.toys23,BABY));
        stickerSourceMap.put("sticker6177",new StickerSource(40f,50f,R.drawable.toys24,R.drawable.toys24,BABY));
        stickerSourceMap.put("sticker6178",new StickerSource(48f,50f,R.drawable.toys25,R.drawable.toys25,BABY));
        stickerSourceMap.put("sticker6179",new StickerSource(50f,32f,R.drawable.toys26,R.drawable.toys26,BABY));
        stickerSourceMap.put("sticker6180",new StickerSource(50f,26f,R.drawable.toys27,R.drawable.toys27,BABY));
        stickerSourceMap.put("sticker6181",new StickerSource(37f,50f,R.drawable.toys28,R.drawable.toys28,BABY));

        //birthday
        stickerSourceMap.put("sticker6182",new StickerSource(50f,37f,R.drawable.bir1,R.drawable.bir1,BIRTHDAY));
        // These bir drawables join BIRTHDAY far from its other entries. In the BIRTHDAY filter
        // they come right after diz14, because no other BIRTHDAY entry is inserted in between.
        stickerSourceMap.put("sticker6183",new StickerSource(50f,42f,R.drawable.bir2,R.drawable.bir2,BIRTHDAY));
        stickerSourceMap.put("sticker6184",new StickerSource(50f,50f,R.drawable.bir3,R.drawable.bir3,BIRTHDAY));
        stickerSourceMap.put("sticker6185",new StickerSource(50f,50f,R.drawable.bir4,R.drawable.bir4,BIRTHDAY));
        stickerSourceMap.put("sticker6186",new StickerSource(50f,50f,R.drawable.bir5,R.drawable.bir5,BIRTHDAY));

        // toys1 to toys8 come after the birthday run. Within the TOYS filter they therefore follow
        // the car entries and toys9 to toys22, even though their numbers are lower.
        stickerSourceMap.put("sticker6142",new StickerSource(50f,31f,R.drawable.toys1,R.drawable.toys1,TOYS));
        stickerSourceMap.put("sticker6143",new StickerSource(50f,27f,R.drawable.toys2,R.drawable.toys2,TOYS));
        stickerSourceMap.put("sticker6144",new StickerSource(40f,50f,R.drawable.toys3,R.drawable.toys3,TOYS));
        stickerSourceMap.put("sticker6145",new StickerSource(50f,50f,R.drawable.toys4,R.drawable.toys4,TOYS));
        stickerSourceMap.put("sticker6146",new StickerSource(50f,26f,R.drawable.toys5,R.drawable.toys5,TOYS));
        stickerSourceMap.put("sticker6147",new StickerSource(50f,22f,R.drawable.toys6,R.drawable.toys6,TOYS));
        stickerSourceMap.put("sticker6148",new StickerSource(42f,50f,R.drawable.toys7,R.drawable.toys7,TOYS));
        stickerSourceMap.put("sticker6149",new StickerSource(38f,50f,R.drawable.toys8,R.drawable.toys8,TOYS));

        // This is the second ANIMALS run. It is inserted after animal11, so the ANIMALS filter
        // lists animal1 to animal24 in their numeric order.
        stickerSourceMap.put("sticker6200",new StickerSource(45f,50f,R.drawable.animal12,R.drawable.animal12,ANIMALS));
        stickerSourceMap.put("sticker6201",new StickerSource(50f,32f,R.drawable.animal13,R.drawable.animal13,ANIMALS));
        stickerSourceMap.put("sticker6202",new StickerSource(50f,50f,R.drawable.animal14,R.drawable.animal14,ANIMALS));
        stickerSourceMap.put("sticker6203",new StickerSource(50f,44f,R.drawable.animal15,R.drawable.animal15,ANIMALS));
        stickerSourceMap.put("sticker6204",new StickerSource(24f,50f,R.drawable.animal16,R.drawable.animal16,ANIMALS));
        stickerSourceMap.put("sticker6205",new StickerSource(50f,36f,R.drawable.animal17,R.drawable.animal17,ANIMALS));
        stickerSourceMap.put("sticker6206",new StickerSource(43f,50f,R.drawable.animal18,R.drawable.animal18,ANIMALS));
        stickerSourceMap.put("sticker6207",new StickerSource(50f,32f,R.drawable.animal19,R.drawable.animal19,ANIMALS));
        stickerSourceMap.put("sticker6208",new StickerSource(50f,32f,R.drawable.animal20,R.drawable.animal20,ANIMALS));
        stickerSourceMap.put("sticker6209",new StickerSource(45f,50f,R.drawable.animal21,R.drawable.animal21,ANIMALS));
        stickerSourceMap.put("sticker6210",new StickerSource(40f,50f,R.drawable.animal22,R.drawable.animal22,ANIMALS));
        stickerSourceMap.put("sticker6211",new StickerSource(40f,50f,R.drawable.animal23,R.drawable.animal23,ANIMALS));
        stickerSourceMap.put("sticker6212",new StickerSource(50f,44f,R.drawable.animal24,R.drawable.animal24,ANIMALS));

        // Copies only the values into a new list. Iterating a LinkedHashMap's entrySet yields
        // insertion order, so index i in the result is the i-th distinct key put above.
        ArrayList<StickerSource> stickerSourceArrayList= new ArrayList<>();
        for(Map.Entry<String, StickerSource> stickerSource : stickerSourceMap.entrySet()) {
            stickerSourceArrayList.add(stickerSource.getValue());
        }
        // A new list on every call means callers can change it without affecting later calls. The
        // cost is that all StickerSource objects are rebuilt each time.
        return stickerSourceArrayList;
    }

    /**
     * Builds the category options with labels read from string resources through the given
     * Context, so labels follow the app's resource locale and a usable Context is required. The
     * order of options is fixed here and does not depend on the order in which stickers are
     * inserted into the catalog.
     */
    public static ArrayList<StickerOption> buildCategories(Context context) {
        ArrayList<StickerOption> stickerOptionArrayList = new ArrayList<>();
        // ALL is placed first and is the only option built with the extra true argument. It uses
        // back1 as its image, which is not a sticker drawable. No sticker is tagged ALL, which is
        // why filterStickers has to handle it separately.
        stickerOptionArrayList.add(new StickerOption(ALL,context.getString(R.string.type_collage_all),R.drawable.back1,true));
        // Each remaining option uses as its image the drawable of one sticker from its own
        // category, for example toys1 from the TOYS entries and animal1 from the first ANIMALS
        // run. The image is a plain resource id, so it does not depend on that sticker staying in
        // the catalog.
        stickerOptionArrayList.add(new StickerOption(TOYS,context.getString(R.string.type_collage_toys),R.drawable.toys1));
        stickerOptionArrayList.add(new StickerOption(ANIMALS,context.getString(R.string.type_collage_animals),R.drawable.animal1));
        stickerOptionArrayList.add(new StickerOption(FLORA,context.getString(R.string.type_collage_flora),R.drawable.dec6));
        stickerOptionArrayList.add(new StickerOption(BABY,context.getString(R.string.type_collage_baby),R.drawable.toys24));
        stickerOptionArrayList.add(new StickerOption(RIBBON,context.getString(R.string.type_collage_ribbon),R.drawable.ribbon1));
        stickerOptionArrayList.add(new StickerOption(BIRTHDAY,context.getString(R.string.type_collage_birthday),R.drawable.stik21));
        stickerOptionArrayList.add(new StickerOption(OTHER,context.getString(R.string.type_collage_other),R.drawable.stik11));
        stickerOptionArrayList.add(new StickerOption(DINO,context.getString(R.string.type_collage_dino),R.drawable.dino10));
        return stickerOptionArrayList;
    }

    /**
     * Returns the stickers whose categories include the given one, in catalog order, rebuilding
     * the whole catalog on every call. A category that no sticker carries yields an empty list,
     * not null.
     */
    public static ArrayList<StickerSource> filterStickers(StickerCategory stickerCategory) {
        ArrayList<StickerSource> allStickerSource = buildStickers();
        // The early return is needed because no entry is tagged ALL; without it, choosing ALL
        // would produce an empty list. The list returned here is the same new list built by
        // buildStickers.
        if(stickerCategory == ALL) return allStickerSource;
        ArrayList<StickerSource> filterStickers = new ArrayList<>();
        for(StickerSource sticker: allStickerSource) {
            // getItems supplies the categories of one sticker, and each of them is compared in
            // turn with the requested category.
            for(StickerCategory category: sticker.getItems()) {
                // The categories are compared by reference with ==. There is no break after a
                // match, so a sticker is added once for each matching element returned by
                // getItems.
                if(category == stickerCategory) {
                    filterStickers.add(sticker);
                }
            }
        }
        // Example: TOYS yields car15 to car18, then car24 to car30, then toys9 to toys22, then
        // toys1 to toys8, following the insertion order above.
        return filterStickers;
    }

}
