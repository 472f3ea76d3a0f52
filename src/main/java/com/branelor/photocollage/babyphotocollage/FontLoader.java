package com.branelor.photocollage.babyphotocollage;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the font files in the assets folder fontsDirectory. A font is named by its file name;
 * its asset path is fontsDirectory + "/" + name.
 */
public class FontLoader {
    public static String fontsDirectory = "fonts";
    private Context context;

    public FontLoader(Context context) {
        this.context = context;
    }

    public ArrayList<String> getFontNames() {
        ArrayList<String> names = new ArrayList<>();
        try {
            names.addAll(Arrays.asList(context.getAssets().list(fontsDirectory)));
        } catch (IOException e) {
        }
        return names;
    }
}
