/*
 * Builds the list of gradient backgrounds offered for one editor property. It first takes whatever
 * GradientStore returns for that property's string form, then appends a fixed run of 107 built-in
 * presets to that same list and returns it. Each preset is a GradientStyle made from a
 * GradientDrawable gradient type, a GradientDrawable.Orientation, and its colors, given either as
 * separate ints or as an ArrayList. The method is static and the class has no fields, so it keeps
 * no state of its own between calls. List order matters: the store's entries come first, and the
 * presets follow in source order.
 */
package com.branelor.photocollage.babyphotocollage.gradients;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;
import com.branelor.photocollage.babyphotocollage.database.GradientStore;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holder for one static factory method; it has no fields and no instance state, and nothing in it
 * needs an instance.
 */
public class GradientPresets {

    /**
     * Returns the store's entries followed by every preset below, in the order written. The
     * Context is used only to reach GradientStore, and editorProperty only to form the store key,
     * so two different properties can yield different leading entries but always the same trailing
     * presets. Positions of presets are offset by the store's count: if the store returns 2
     * entries, the first preset sits at index 2 and the list ends with size 2 + 107 = 109.
     */
    public static ArrayList<GradientStyle> buildGradients(Context context, AppConstants.EditorProperty editorProperty){
        // The presets are added to this exact list object rather than a new one, so the returned
        // reference is the one the store handed back. It must be non-null, because add is called
        // on it directly and would throw NullPointerException otherwise.
        ArrayList<GradientStyle>gradientStyles = GradientStore.getGradients(context,editorProperty.toString());
        // Two-color linear preset. Color.parseColor turns a six-digit hex string into an opaque
        // ARGB int and throws IllegalArgumentException on a string it cannot parse. Any bad
        // literal here would therefore abort the whole build, not just skip one entry. Hex digits
        // may be upper or lower case; both spellings appear below and parse alike.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#fefefe"), Color.parseColor("#0000c8")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#a5fae5"), Color.parseColor("#0c9ca4")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, Color.parseColor("#91dac7"), Color.parseColor("#d591aa")));
        // GradientDrawable.Orientation.TOP_BOTTOM runs the gradient from the top edge to the
        // bottom edge. If this pair reaches a GradientDrawable in the given order, the first color
        // lies along the top and the second along the bottom.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#5d36b3"), Color.parseColor("#f005cc")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#598200"), Color.parseColor("#e9f48c")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, Color.parseColor("#fffcb7"), Color.parseColor("#2f74b9")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#2f74b9"), Color.parseColor("#59a7e5")));
        // BR_TL runs from the bottom-right corner to the top-left corner, a diagonal. The other
        // corner values used in this list are TL_BR, TR_BL and BL_TR.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.parseColor("#ff4a73"), Color.parseColor("#fef64d")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#7cf979"), Color.parseColor("#0188fd")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, Color.parseColor("#88e0e1"), Color.parseColor("#ff755b")));
        // Last entry of the first two-color block. Every entry so far pairs LINEAR_GRADIENT with
        // one of the eight Orientation values.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.parseColor("#ed1697"), Color.parseColor("#ffd507")));

        // In this block of eleven entries, each one starts with the same first color string and
        // varies only the second color and the orientation. The block therefore forms a set of
        // gradients that all share one end color.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, Color.parseColor("#fefefe"), Color.parseColor("#0047AB")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#fefefe"), Color.parseColor("#00008B")));
        // BOTTOM_TOP reverses TOP_BOTTOM, so with the same pair the two ends swap places
        // vertically.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BOTTOM_TOP, Color.parseColor("#fefefe"), Color.parseColor("#009B76")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.parseColor("#fefefe"), Color.parseColor("#99FF99")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.parseColor("#fefefe"), Color.parseColor("#E6D690")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, Color.parseColor("#fefefe"), Color.parseColor("#F2DDC6")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#fefefe"), Color.parseColor("#FCDD76")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, Color.parseColor("#fefefe"), Color.parseColor("#CC7722")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#fefefe"), Color.parseColor("#F19CBB")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BOTTOM_TOP, Color.parseColor("#fefefe"), Color.parseColor("#8A9597")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.parseColor("#fefefe"), Color.parseColor("#A2231D")));

        // Only four presets in the whole list use RADIAL_GRADIENT: this one, the next one, and the
        // last two. In GradientDrawable, orientation steers only linear gradients; a radial
        // gradient is shaped by its center and radius. The orientation argument here therefore
        // decides nothing about direction if it is handed to the drawable as is.
        gradientStyles.add(new GradientStyle(GradientDrawable.RADIAL_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.parseColor("#9F3ED5"), Color.parseColor("#FFFF40")));
        gradientStyles.add(new GradientStyle(GradientDrawable.RADIAL_GRADIENT,GradientDrawable.Orientation.TL_BR,  Color.parseColor("#4962D6"), Color.parseColor("#FFC740")));
        // TR_BL runs from the top-right corner to the bottom-left corner. The list goes back to
        // linear gradients from here.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, Color.parseColor("#FFAD40"), Color.parseColor("#3F92D2")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BOTTOM_TOP, Color.parseColor("#009999"), Color.parseColor("#1240AB")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#C50080"), Color.parseColor("#680BAB")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.parseColor("#0BFFED"), Color.parseColor("#22FF0B")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, Color.parseColor("#0969A2"), Color.parseColor("#00B358")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, Color.parseColor("#218484"), Color.parseColor("#218521")));
        // Both colors in this pair are close in value, which gives a low-contrast blend. The
        // constructor and type are the same as in the stronger pairs.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.parseColor("#BFB5B8"), Color.parseColor("#AEA5AF")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#E4DCD8"), Color.parseColor("#B7C1BF")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.parseColor("#FAE7B5"), Color.parseColor("#FADAB5")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, Color.parseColor("#7397C4"), Color.parseColor("#E9C180")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.parseColor("#FDD9B5"), Color.parseColor("#FDBDB5")));

        // Stands alone between blank lines, but it uses the same two-color linear form as its
        // neighbors.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#FFCBDB"), Color.parseColor("#E3FFCB")));

        // Diagonal from the bottom-left corner to the top-right corner, with two parsed colors.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.parseColor("#00BFFF"), Color.parseColor("#00FF56")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, Color.parseColor("#C7D0CC"), Color.parseColor("#E9EFE5")));

        // Start of the last two-color hex block before the multi-color entries; each entry still
        // uses the four-argument constructor.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#017970"), Color.parseColor("#0E3583")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR,Color.parseColor("#DAA520"), Color.parseColor("#DA8220")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.parseColor("#009B78"), Color.parseColor("#38CD00")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, Color.parseColor("#FFFF99"), Color.parseColor("#CEEE8F")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.parseColor("#6C6960"), Color.parseColor("#3E4245")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#B5A642"), Color.parseColor("#4D357C")));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#FF8243"), Color.parseColor("#2DAA81")));

        /**Three Color Gradient**/

        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#64A8D1"),Color.parseColor("#7279D8"),Color.parseColor("#62D99C")))));
        // These entries pass the colors as an ArrayList<Integer> built from Arrays.asList, which
        // selects the list-taking constructor instead of the two-int one. If the list reaches a
        // GradientDrawable color array, the platform spaces n colors evenly, so three colors sit
        // at offsets 0, 0.5 and 1.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#0666a2"),Color.parseColor("#cee1b3"),Color.parseColor("#bad433")))));
        // The first two colors are the same string. Under even spacing, the span from 0 to 0.5
        // stays one flat color, and the blend happens only in the second half.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#02b1b6"),Color.parseColor("#02b1b6"),Color.parseColor("#ffbc76")))));
        // The first and last colors match and the middle one differs. Under even spacing, the ends
        // meet in the same color and the contrast sits at the 0.5 point.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#a6000a"),Color.parseColor("#60e5f4"),Color.parseColor("#a6000a")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#f54f5b"),Color.parseColor("#05b1b3"),Color.parseColor("#f54f5b")))));
        // Same start-middle-end layout, drawn TOP_BOTTOM, so the middle color forms a horizontal
        // band across the center.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#ffd200"),Color.parseColor("#fffffd"),Color.parseColor("#ffe173")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#2C17B1"),Color.parseColor("#FFF400"),Color.parseColor("#FF9F00")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#29b0e7"),Color.parseColor("#f160bd"),Color.parseColor("#ffc7c6")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#feee05"),Color.parseColor("#fc2717"),Color.parseColor("#fd24d3")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#59adf6"),Color.parseColor("#44faed"),Color.parseColor("#92f16f")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#0fd6fd"),Color.parseColor("#fe06e1"),Color.parseColor("#fff402")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#7d09e4"),Color.parseColor("#1994e2"),Color.parseColor("#6f15e7")))));
        // Same three colors as the next entry; only the orientation differs, TR_BL here against
        // RIGHT_LEFT there.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#9005de"),Color.parseColor("#fb527b"),Color.parseColor("#9309db")))));
        // Repeats the previous color list with RIGHT_LEFT. Each entry is a separate GradientStyle
        // with its own index even though the colors match.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#9005de"),Color.parseColor("#fb527b"),Color.parseColor("#9309db")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#2C17B1"),Color.parseColor("#620CAC"),Color.parseColor("#0F4FA8")))));
        // Leaves out the space after the orientation argument, but it uses the same list-taking
        // constructor as its neighbors.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR,new ArrayList<Integer>(Arrays.asList(Color.parseColor("#FF4540"),Color.parseColor("#FF9840"),Color.parseColor("#E73A98")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#E73A98"),Color.parseColor("#3BDA00"),Color.parseColor("#FFF400")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#34CFBE"),Color.parseColor("#4577D4"),Color.parseColor("#52E93A")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#00AF64"),Color.parseColor("#0B61A4"),Color.parseColor("#67E300")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#FDEEC8"),Color.parseColor("#BBADD5"),Color.parseColor("#A6C1CF")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#62EAE0"),Color.parseColor("#719BED"),Color.parseColor("#74F567")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#C7D0CC"),Color.parseColor("#C0C5C8"),Color.parseColor("#E9EFE5")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#FFE4B2"),Color.parseColor("#FFF1B2"),Color.parseColor("#FFD3B2")))));

        // Four-color lists start here. Under even spacing, four colors sit at offsets 0, 1/3, 2/3
        // and 1, so each of the three segments covers a third of the span.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#74A7A7"),Color.parseColor("#7D8BAC"),Color.parseColor("#C1AE87"),Color.parseColor("#C1A187")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#FFCBDB"),Color.parseColor("#FFDACB"),Color.parseColor("#CBFFE9"),Color.parseColor("#E3FFCB")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BOTTOM_TOP, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#69859b"),Color.parseColor("#fcfcfa"),Color.parseColor("#6a8da0"),Color.parseColor("#427384")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BOTTOM_TOP, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#6c6a6f"),Color.parseColor("#fefefe"),Color.parseColor("#dcdedd"),Color.parseColor("#c1c2c4")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#d20200"),Color.parseColor("#fffe66"),Color.parseColor("#d50100"),Color.parseColor("#fac400")))));
        // The last three colors are the same string. Under even spacing, only the first third
        // blends, and the final two thirds hold one flat color.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#fce51d"),Color.parseColor("#dc6805"),Color.parseColor("#dc6805"),Color.parseColor("#dc6805")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#e68400"),Color.parseColor("#852900"),Color.parseColor("#852900"),Color.parseColor("#e98700")))));
        // The list alternates two colors twice, which gives three bands of change across the TL_BR
        // diagonal.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#9aadbb"),Color.parseColor("#fafbff"),Color.parseColor("#9aadbb"),Color.parseColor("#fafbff")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#716f70"),Color.parseColor("#fcfcfc"),Color.parseColor("#646263"),Color.parseColor("#646263")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BOTTOM_TOP, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#97b2bd"),Color.parseColor("#97b2bd"),Color.parseColor("#fefefe"),Color.parseColor("#99b1bd")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BOTTOM_TOP, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#fdfe00"),Color.parseColor("#b8b101"),Color.parseColor("#fdfe26"),Color.parseColor("#fdfe26")))));
        // The first two colors match, then one differs, then the first returns.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#fffe18"),Color.parseColor("#fffe18"),Color.parseColor("#fffefc"),Color.parseColor("#fffe18")))));
        // Same type, orientation and colors as the entry above. It is still added as its own list
        // element, so the list size grows by one for it.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#fffe18"),Color.parseColor("#fffe18"),Color.parseColor("#fffefc"),Color.parseColor("#fffe18")))));
        // Color.rgb packs three 0–255 channels into an opaque ARGB int with alpha 255. Every
        // channel passed here and below stays inside that range, so no packing overflows into a
        // neighboring channel. The result has the same int form Color.parseColor gives for a
        // six-digit hex string.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, Color.rgb(172,240,0),Color.rgb(253,0,6)));
        // Two-color form again, now with rgb ints; it feeds the same two-int constructor as the
        // hex entries.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BOTTOM_TOP, Color.rgb(255,245,0),Color.rgb(100,12,171)));

        // In this block of four, three entries share the same second color, and the orientation
        // differs among them.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.rgb(18,10,143),Color.rgb(135,206,250)));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.rgb(255,255,240),Color.rgb(135,206,250)));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, Color.rgb(252,221,118),Color.rgb(135,206,250)));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, Color.rgb(38,24,177),Color.rgb(255,198,0)));
        // RIGHT_LEFT places the first color at the right edge and the second at the left edge, the
        // mirror of LEFT_RIGHT.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, Color.rgb(255,215,0),Color.rgb(192,192,192)));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.rgb(0,153,153),Color.rgb(255,116,0)));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, Color.rgb(255,191,0),Color.rgb(27,27,179)));
        // Closes the eight-entry rgb block; both colors here are built from channel values alone.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TOP_BOTTOM, Color.rgb(255,0,0),Color.rgb(0,204,0)));

        // In this block, the same rgb triple appears as the first color in two entries and the
        // second color in a third.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, Color.rgb(18,10,143),Color.rgb(204, 119, 34)));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.rgb(18,10,143),Color.rgb(255, 192, 203)));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, Color.rgb(255, 0, 51),Color.rgb(18,10,143)));
        // Last two-color rgb pair of the block; the same first color as the entry above, with a
        // different second color and the TL_BR diagonal.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, Color.rgb(255, 0, 51),Color.rgb(255,255,240)));

        // Six-color lists alternate two colors three times. Under even spacing, six colors sit at
        // offsets 0, 0.2, 0.4, 0.6, 0.8 and 1, so the gradient reverses direction five times
        // across the diagonal.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#00B358"),Color.parseColor("#fefefe"),Color.parseColor("#00B358"),Color.parseColor("#fefefe"),Color.parseColor("#00B358"),Color.parseColor("#fefefe")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TL_BR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#FFD700"),Color.parseColor("#F3FD00"),Color.parseColor("#FFD700"),Color.parseColor("#F3FD00"),Color.parseColor("#FFD700"),Color.parseColor("#F3FD00")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#FBA0E3"),Color.parseColor("#fefefe"),Color.parseColor("#FBA0E3"),Color.parseColor("#fefefe"),Color.parseColor("#FBA0E3"),Color.parseColor("#fefefe")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#FF7640"),Color.parseColor("#fefefe"),Color.parseColor("#FF7640"),Color.parseColor("#fefefe"),Color.parseColor("#FF7640"),Color.parseColor("#fefefe")))));
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.RIGHT_LEFT, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#30D5C9"),Color.parseColor("#fefefe"),Color.parseColor("#30D5C9"),Color.parseColor("#fefefe"),Color.parseColor("#30D5C9"),Color.parseColor("#fefefe")))));
        // Unlike the other six-color entries, this one rotates three strings: the same color
        // returns in every second slot, and the other slots switch between two colors.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BR_TL, new ArrayList<Integer>(Arrays.asList(Color.parseColor("#1C6B72"),Color.parseColor("#fefefe"),Color.parseColor("#BB702C"),Color.parseColor("#fefefe"),Color.parseColor("#1C6B72"),Color.parseColor("#fefefe")))));

        // Uses Color's named constants RED, YELLOW, GREEN, BLUE and MAGENTA. Under even spacing,
        // five colors land at offsets 0, 0.25, 0.5, 0.75 and 1.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL, new ArrayList<Integer>(Arrays.asList(Color.RED,Color.YELLOW,Color.GREEN ,Color.BLUE,Color.MAGENTA))));
        // The same six-slot alternation as the hex block above, written with Color.rgb instead of
        // parseColor, along TR_BL.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.TR_BL,new ArrayList<Integer>(Arrays.asList(Color.rgb(254,254,254),Color.rgb(0,0,200),Color.rgb(254,254,254),Color.rgb(0,0,200),Color.rgb(254,254,254),Color.rgb(0,0,200)))));
        // Two colors with only the red and blue channels set, each equal within its color, so the
        // blend changes brightness along the BL_TR diagonal.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.rgb(50,0,50),Color.rgb(250,0,250)));
        // Passes three colors as separate int arguments rather than as an ArrayList. It therefore
        // relies on a constructor form that takes loose ints after the orientation, not the list
        // form used elsewhere.
        gradientStyles.add(new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.BL_TR,Color.rgb(50,0,50),Color.rgb(0,0,120) ,Color.rgb(0,0,250)));
        // One of the two radial presets at the end. As with the earlier radial entries, the BL_TR
        // value does not set a direction for a GradientDrawable radial gradient.
        gradientStyles.add(new GradientStyle(GradientDrawable.RADIAL_GRADIENT, GradientDrawable.Orientation.BL_TR, Color.rgb(50,0,50),Color.rgb(200,0,200)));
        // Same five named colors as the linear entry a few lines up, but radial, so the colors
        // would spread outward from a center rather than along a line.
        gradientStyles.add(new GradientStyle(GradientDrawable.RADIAL_GRADIENT, GradientDrawable.Orientation.BL_TR,new ArrayList<Integer>(Arrays.asList(Color.RED,Color.YELLOW,Color.GREEN ,Color.BLUE,Color.MAGENTA))));


        // Returns the list fetched from the store, now holding the stored entries followed by the
        // 107 presets in source order.
        return gradientStyles;
    }


}
