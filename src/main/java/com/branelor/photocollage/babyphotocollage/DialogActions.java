package com.branelor.photocollage.babyphotocollage;

import android.content.Context;
import android.graphics.RectF;

/**
 * Static helpers for sizes: template units to pixels, width-relative sizes, dp to pixels.
 */
public class DialogActions {

    /**
     * Maps a rectangle given in template units onto a canvas of canvasW x canvasH pixels. The
     * template is defaultWidth x defaultHeight units for THREE_TO_FOUR, defaultHeight x
     * defaultWidth for FOUR_TO_THREE and defaultWidth square for ONE_TO_ONE. (x1, y1) is the
     * lower-left corner and (x2, y2) the upper-right one, y growing downwards, so the result holds
     * the upper edge in bottom and the lower edge in top: height is top - bottom.
     */
    public static RectF computeRect(float canvasW, float canvasH, AppConstants.AspectRatio ratio, float x1, float y1, float x2, float y2) {
        float unitsW = ratio == AppConstants.AspectRatio.FOUR_TO_THREE ? AppConstants.defaultHeight : AppConstants.defaultWidth;
        float unitsH = ratio == AppConstants.AspectRatio.THREE_TO_FOUR ? AppConstants.defaultHeight : AppConstants.defaultWidth;
        float scaleX = canvasW / unitsW;
        float scaleY = canvasH / unitsH;
        return new RectF(x1 * scaleX, y1 * scaleY, x2 * scaleX, y2 * scaleY);
    }

    // a size given in units of a defaultWidth-wide item, in pixels of an item this wide
    public static float scaleToWidth(float width, int size) {
        return width / AppConstants.defaultWidth * size;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    // An AlertDialog closes itself after any of its buttons, so nothing is left to do here.
    public static void dismiss() {
    }
}
