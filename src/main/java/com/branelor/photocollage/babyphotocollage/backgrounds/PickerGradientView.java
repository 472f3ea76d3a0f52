/*
 * Custom view for editing a gradient, with a color picker, a four-column grid of eight swatch
 * slots, delete and apply buttons, nine direction buttons and a preview image. selectIndex stores
 * a slot and swaps panels so the picker shows, and updateColor tracks the picker's current color.
 * finishEditing swaps the panels back and has commitColor write that color into both colors and
 * swatches. colors is the list handed to the GradientStyle, while swatches mirrors it with zeros
 * in empty slots. Each change to colors or direction ends in refreshPreview, and
 * getGradientCollage hands out the GradientStyle.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rarepebble.colorpicker.ColorPickerView;
import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.adapters.GradientColorAdapter;

import java.util.ArrayList;

public class PickerGradientView extends FrameLayout implements com.rarepebble.colorpicker.ColorObserver {

    ImageView resultView;


    /**
     * Only records the color; the gradient does not change until finishEditing commits it.
     */
    @Override
    public void updateColor(com.rarepebble.colorpicker.ObservableColor color) {
        this.pickedColor =  colorPicker.getColor();
    }

    private ColorPickerView colorPicker;
    /**
     * Gradient stops in order, passed to GradientStyle in setup; the guard in deleteSelectedColor
     * keeps at least two.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    /**
     * One entry per grid slot, where 0 marks an empty slot; each deletion appends a 0, so the
     * count stays at eight.
     */
    ArrayList<Integer> swatches  = new ArrayList<>();
    private int pickedColor = Color.WHITE;
    private int selectedIndex = 0;
    private GradientStyle gradient;

    GradientColorAdapter swatchAdapter;


    public PickerGradientView(Context context) {
        super(context);
        setup(context);
    }

    public PickerGradientView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    public PickerGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    /**
     * Sets up the custom view.
     */
    private void setup(Context context) {
        // Inflate our layout view
        LayoutInflater.from(context).inflate(R.layout.picker_gradient_view, this);

        resultView = findViewById(R.id.resultGradient);
        colorPicker = findViewById(R.id.gradientColorPicker);
        // The picker starts on white, matching pickedColor's default, so committing without moving
        // the picker writes white.
        colorPicker.setColor(Color.WHITE);
        colorPicker.addColorObserver(this);


        colors.add(Color.WHITE);
        colors.add(Color.BLUE);
        gradient = new GradientStyle(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT, colors);


        swatches.addAll(colors);
        // Slots 2 to 7 start empty, giving eight swatches, or two rows of the four-column grid.
        for (int i=2; i<8; i++){
            swatches.add(0);
        }
        RecyclerView recyclerView = findViewById(R.id.recycle_gradient_color_choicher);
        int numberOfColumns = 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numberOfColumns);
        recyclerView.setLayoutManager(gridLayoutManager);


        swatchAdapter= new GradientColorAdapter(swatches, new SwatchSelectedListener(this));
        recyclerView.setAdapter(swatchAdapter);

        findViewById(R.id.buttonGradientColorReady).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.buttonGradientDelete).setOnClickListener(new ResetClickListener(this));

        // Builds the preview from resultView's width at this point in setup.
        refreshPreview();

        // connect buttons
        findViewById(R.id.buttonDirectionTL).setOnClickListener(new BrTlClickListener(this));
        findViewById(R.id.buttonDirectionT).setOnClickListener(new BottomTopClickListener(this));
        findViewById(R.id.buttonDirectionTR).setOnClickListener(new BlTrClickListener(this));
        findViewById(R.id.buttonDirectionL).setOnClickListener(new RightLeftClickListener(this));
        findViewById(R.id.buttonDirectionRadian).setOnClickListener(new RadialTopBottomClickListener(this));
        findViewById(R.id.buttonDirectionR).setOnClickListener(new LeftRightClickListener(this));
        findViewById(R.id.buttonDirectionBL).setOnClickListener(new TrBlClickListener(this));
        findViewById(R.id.buttonDirectionB).setOnClickListener(new TopBottomClickListener(this));
        findViewById(R.id.buttonDirectionBR).setOnClickListener(new TlBrClickListener(this));
    }

    /**
     * LINEAR_GRADIENT is 0, so this initial state maps to buttonDirectionR, matching the
     * LEFT_RIGHT linear gradient created in setup.
     */
    private int directionIndex = 0;
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

    /**
     * Maps a linear orientation to the button at the edge the gradient runs toward, e.g. TL_BR to
     * buttonDirectionBR; any non-linear type maps to the radial button, and BR_TL falls to the
     * final else.
     */
    private int directionButtonId(int type, GradientDrawable.Orientation orientation){
        if (type == GradientDrawable.LINEAR_GRADIENT) {
            if (orientation == GradientDrawable.Orientation.TL_BR) {
                return R.id.buttonDirectionBR;
            } else if (orientation == GradientDrawable.Orientation.TR_BL) {
                return R.id.buttonDirectionBL;
            } else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
                return R.id.buttonDirectionR;
            } else if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
                return R.id.buttonDirectionB;
            } else if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
                return R.id.buttonDirectionL;
            } else if (orientation == GradientDrawable.Orientation.BL_TR) {
                return R.id.buttonDirectionTR;
            } else if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
                return R.id.buttonDirectionT;
            } else {
                return R.id.buttonDirectionTL;
            }
        } else {
            return R.id.buttonDirectionRadian;
        }
    }


    final void setDirection(int type, GradientDrawable.Orientation orientation){
        gradient.setType(type);
        gradient.setOrientation(orientation);
        refreshPreview();
        // The old button is looked up from the stored type and orientation before they are
        // overwritten below; reversing the order would deactivate the new button.
        findViewById(directionButtonId(directionIndex, this.orientation))
                .setBackgroundResource(R.drawable.direction_bck_no_active);
        findViewById(directionButtonId(type, orientation))
                .setBackgroundResource(R.drawable.direction_bck_active);
        this.orientation =orientation;
        this.directionIndex = type;
    }


    /**
     * Slots past the end of colors are filled by padding with white up to the selected slot, then
     * appending the picked color.
     */
    private void commitColor() {
        if (selectedIndex < colors.size()){
            colors.set(selectedIndex, pickedColor);
        }
        else {
            int size = colors.size();
            // Example: with two colors and slot 4 selected, i runs 0 and 1, adding white at colors
            // 2 and 3 and setting swatches 2 and 3 to white, then the picked color lands at colors
            // index 4.
            for (int i=0; i<(selectedIndex - size); i++){
                colors.add(Color.WHITE);
                swatches.set(size + i, Color.WHITE);
            }
            colors.add(pickedColor);
        }

        // The guard keeps the write inside the fixed-size swatch list.
        if (selectedIndex < swatches.size()){
            swatches.set(selectedIndex, pickedColor);
            swatchAdapter.refreshItems();
        }
        refreshPreview();

    }

    /**
     * Hides the picker panel and shows the button panel, then commits the picked color.
     */
    final void finishEditing(){
        findViewById(R.id.gradientColorPanel_1).setVisibility(View.GONE);
        findViewById(R.id.gradientColorPanel_2).setVisibility(View.VISIBLE);
        commitColor();
    }

    private void refreshPreview(){
        if(gradient != null){
            resultView.setImageDrawable( gradient.createDrawable((float)resultView.getWidth()));
        }
    }

    final void deleteSelectedColor(){

        // Refuses only when at most two colors remain and one of the first two slots is chosen; an
        // empty higher slot with two colors passes, shifting swatches without touching colors.
        if (colors.size() <= 2 && selectedIndex < 2){
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setMessage(R.string.error_delete_color);
            builder.setNegativeButton("OK", null);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
        }
        else {
            if (selectedIndex < colors.size()) {
                colors.remove(selectedIndex);
            }

            if (selectedIndex < swatches.size()) {
                // Removing and appending 0 shifts later swatches left so they stay aligned with
                // colors, and keeps eight slots.
                swatches.remove(selectedIndex);
                swatches.add(0);
                swatchAdapter.refreshItems();
            }
            refreshPreview();

            // buttons switching
            findViewById(R.id.gradientColorPanel_1).setVisibility(View.GONE);
            findViewById(R.id.gradientColorPanel_2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Panel 2 is made INVISIBLE rather than GONE here, so it keeps its layout space while the
     * picker shows.
     */
    void selectIndex(final int index){
        selectedIndex=index;
        findViewById(R.id.gradientColorPanel_1).setVisibility(View.VISIBLE);
        findViewById(R.id.gradientColorPanel_2).setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the same GradientStyle this view keeps editing, so later direction changes reach
     * what the caller holds.
     */
    public GradientStyle getGradientCollage(){
        return gradient;
    }
}
