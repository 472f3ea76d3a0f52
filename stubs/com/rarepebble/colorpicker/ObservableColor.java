// Stand-in for com.rarepebble.colorpicker.ObservableColor of the library com.rarepebble:colorpicker,
// which is not served here.
package com.rarepebble.colorpicker;

/**
 * The colour a {@link ColorPickerView} holds.
 */
public class ObservableColor {
    private int color;

    ObservableColor(int color) {
        this.color = color;
    }

    void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
