/*
 * Holds a gradient's type, orientation and colour list, and turns them into Android drawing
 * objects: either a Shader sized to given pixel bounds or a GradientDrawable. Type 0 is linear and
 * type 1 is radial, matching GradientDrawable's gradient type constants, which createDrawable
 * passes straight to setGradientType. Orientations convert to and from the integer codes 1 to 8,
 * so they can be kept as plain numbers. Colours are stored boxed and copied into a fresh int array
 * each time they are read.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;

public class GradientStyle {
    private ArrayList<Integer> colors;
    private GradientDrawable.Orientation orientation;
    private int type;

    public GradientStyle(int type, GradientDrawable.Orientation orientation, int color1, int color2) {
        this.colors = new ArrayList<>();
        this.colors.add(color1);
        this.colors.add(color2);
        this.type = type;
        this.orientation = orientation;
    }

    public GradientStyle(int type, GradientDrawable.Orientation orientation, int color1, int color2, int color3) {
        this.colors = new ArrayList<>();
        this.colors.add(color1);
        this.colors.add(color2);
        this.colors.add(color3);
        this.type = type;
        this.orientation = orientation;
    }

    public GradientStyle(int type, GradientDrawable.Orientation orientation, ArrayList<Integer> colors) {
        // The list is kept as passed and is not copied, so later changes by the caller show up in
        // this style.
        this.colors = colors;
        this.type = type;
        this.orientation = orientation;
    }

    /**
     * Any orientation outside the eight cases, including null, gives 0; for example, TOP_BOTTOM
     * gives 3.
     */
    public static int orientationToCode(GradientDrawable.Orientation orientation) {
        return orientation == GradientDrawable.Orientation.LEFT_RIGHT ? 1 : orientation == GradientDrawable.Orientation.RIGHT_LEFT ? 2 : orientation == GradientDrawable.Orientation.TOP_BOTTOM ? 3 : orientation == GradientDrawable.Orientation.BOTTOM_TOP ? 4 : orientation == GradientDrawable.Orientation.BL_TR ? 5 : orientation == GradientDrawable.Orientation.BR_TL ? 6 : orientation == GradientDrawable.Orientation.TL_BR ? 7 : orientation == GradientDrawable.Orientation.TR_BL ? 8 : 0;
    }

    /**
     * Codes 1 to 7 map back exactly, and every other code falls through to TR_BL, so both 8 and 0
     * decode to TR_BL.
     */
    public static GradientDrawable.Orientation codeToOrientation(int code) {
        return code == 1 ? GradientDrawable.Orientation.LEFT_RIGHT : code == 2 ? GradientDrawable.Orientation.RIGHT_LEFT : code == 3 ? GradientDrawable.Orientation.TOP_BOTTOM : code == 4 ? GradientDrawable.Orientation.BOTTOM_TOP : code == 5 ? GradientDrawable.Orientation.BL_TR : code == 6 ? GradientDrawable.Orientation.BR_TL : code == 7 ? GradientDrawable.Orientation.TL_BR : GradientDrawable.Orientation.TR_BL;
    }

    public int getType() {
        return this.type;
    }

    public GradientDrawable.Orientation getOrientation() {
        return this.orientation;
    }

    /**
     * Builds a new array on each call, so callers can change it without affecting this style.
     */
    public int[] getColors() {
        int[] colorArray = new int[this.colors.size()];
        for (int i = 0; i < this.colors.size(); i++) {
            colorArray[i] = this.colors.get(i);
        }
        return colorArray;
    }

    public void setType(int value) {
        this.type = value;
    }

    public void setOrientation(GradientDrawable.Orientation value) {
        this.orientation = value;
    }

    // Type 1 gives a radial shader, type 0 a linear one along the orientation; other types give null.
    public Shader createShader(int width, int height) {
        // The radial gradient is centred on the bounds, with a radius of half the width; integer
        // division applies, so 401x300 gives centre (200,150) and radius 200. Beyond that radius,
        // CLAMP repeats the last colour.
        RadialGradient rg = null;
        int halfHeight = height / 2;
        int halfWidth = width / 2;
        if (getType() == 1) {
            rg = new RadialGradient(halfWidth, halfHeight, halfWidth, getColors(), null, Shader.TileMode.CLAMP);
        }
        LinearGradient lg = null;
        if (getType() == 0) {

            // Each branch below sets a start point (x0,y0) and an end point (x1,y1). Straight
            // orientations run along the centre line, and diagonal ones run corner to corner; for
            // example, BL_TR on 400x300 runs from (0,300) to (400,0).
            int x0 = 0;
            int x1 = 0;
            int y0 = 0;
            int y1 = 0;
            if (getOrientation() == GradientDrawable.Orientation.LEFT_RIGHT) {
                x1 = width;
                x0 = 0;
                y0 = height / 2;
                y1 = height / 2;

            } else if (getOrientation() == GradientDrawable.Orientation.RIGHT_LEFT) {
                x0 = width;
                x1 = 0;
                y0 = height / 2;
                y1 = height / 2;

            } else if (getOrientation() == GradientDrawable.Orientation.TOP_BOTTOM) {
                y1 = height;
                y0 = 0;
                x0 = width / 2;
                x1 = width / 2;
            } else if (getOrientation() == GradientDrawable.Orientation.BOTTOM_TOP) {
                y0 = height;
                y1 = 0;
                x0 = width / 2;
                x1 = width / 2;
            } else if (getOrientation() == GradientDrawable.Orientation.BL_TR) {
                y0 = height;
                y1 = 0;
                x1 = width;
                x0 = 0;
            } else if (getOrientation() == GradientDrawable.Orientation.BR_TL) {
                y0 = height;
                y1 = 0;
                x0 = width;
                x1 = 0;
            } else if (getOrientation() == GradientDrawable.Orientation.TL_BR) {
                y0 = 0;
                y1 = height;
                x0 = 0;
                x1 = width;
            } else if (getOrientation() == GradientDrawable.Orientation.TR_BL) {
                y0 = 0;
                y1 = height;
                x0 = width;
                x1 = 0;
            }

            // Because positions are null, the colours are spaced evenly along the line, and CLAMP
            // extends the end colours past both ends.
            lg = new LinearGradient(x0, y0, x1, y1,
                    getColors(),
                    null, Shader.TileMode.CLAMP);
        }

        // Only the gradient matching the type is built, so any type other than 0 or 1 returns
        // null.
        return getType() == 1 ? rg : lg;
    }

    /**
     * The height is used only for the radial radius, which is half of it; for example, 600 gives
     * 300. A linear drawable gets a rectangle shape and follows the stored orientation.
     */
    public GradientDrawable createDrawable(float height) {
        int[] colorArray = getColors();
        GradientDrawable gd = new GradientDrawable(this.orientation, colorArray);
        if (this.type == 1) {
            gd.setGradientRadius((height / 2.0f));
        } else {
            gd.setShape(GradientDrawable.RECTANGLE);
        }
        // Passed unchanged as GradientDrawable's gradient type, so 0 draws linear and 1 draws
        // radial.
        gd.setGradientType(this.type);
        return gd;
    }
}
