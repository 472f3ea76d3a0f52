/*
 * Builds the default list of background choices, all with TileMode.TILE. Every entry passes the
 * same drawable as both resource arguments, so the preview that BackgroundAdapter loads through
 * getPreviewResourceId is that same drawable. The order of the adds is the list order, so a row
 * position in that adapter is an index here.
 */
package com.branelor.photocollage.babyphotocollage.gradients;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundSpec;

import java.util.ArrayList;

public class DefaultBackgrounds {

    /**
     * Static and without caching: each call allocates a new ArrayList and 53 new BackgroundSpec
     * objects, so a caller may change its list without affecting later calls.
     */
    public static ArrayList<BackgroundSpec> getDefaultBackgrounds(){

        ArrayList<BackgroundSpec> backgrounds = new ArrayList<>();

        // Indices 0 to 36 hold back1 to back37 in order, so each index is the number in the
        // drawable name less one; back1 is index 0.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back1, R.drawable.back1));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back2, R.drawable.back2));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back3, R.drawable.back3));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back4, R.drawable.back4));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back5, R.drawable.back5));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back6, R.drawable.back6));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back7, R.drawable.back7));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back8, R.drawable.back8));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back9, R.drawable.back9));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back10, R.drawable.back10));

        // back11 sits at index 10 and back20 at index 19.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back11, R.drawable.back11));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back12, R.drawable.back12));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back13, R.drawable.back13));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back14, R.drawable.back14));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back15, R.drawable.back15));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back16, R.drawable.back16));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back17, R.drawable.back17));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back18, R.drawable.back18));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back19, R.drawable.back19));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back20, R.drawable.back20));

        // back21 sits at index 20 and back30 at index 29.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back21, R.drawable.back21));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back22, R.drawable.back22));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back23, R.drawable.back23));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back24, R.drawable.back24));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back25, R.drawable.back25));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back26, R.drawable.back26));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back27, R.drawable.back27));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back28, R.drawable.back28));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back29, R.drawable.back29));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back30, R.drawable.back30));

        // This group ends with back37 at index 36, the last index where the name number minus one
        // still matches.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back31, R.drawable.back31));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back32, R.drawable.back32));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back33, R.drawable.back33));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back34, R.drawable.back34));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back35, R.drawable.back35));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back36, R.drawable.back36));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back37, R.drawable.back37));
        // There is no back38 entry, so back39 takes index 37, and from here the number in the name
        // is no longer the index plus one.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back39, R.drawable.back39));

        // back40 to back46 fill indices 38 to 44, each name number two above its index.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back40, R.drawable.back40));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back41, R.drawable.back41));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back42, R.drawable.back42));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back43, R.drawable.back43));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back44, R.drawable.back44));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back45, R.drawable.back45));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back46, R.drawable.back46));
        // back47 is not listed, so back48 takes index 45, three above.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back48, R.drawable.back48));
        // back49 is not listed either, so back50 takes index 46 and back51 index 47, each name
        // number four above its index.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back50, R.drawable.back50));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back51, R.drawable.back51));

        // back52 to back56 fill indices 48 to 52, so back56 is the last entry.
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back52, R.drawable.back52));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back53, R.drawable.back53));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back54, R.drawable.back54));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back55, R.drawable.back55));
        backgrounds.add(new BackgroundSpec(AppConstants.TileMode.TILE, R.drawable.back56, R.drawable.back56));


        // The returned list has 53 entries with valid indices 0 to 52, and it stays mutable.
        return backgrounds;
    }
}
