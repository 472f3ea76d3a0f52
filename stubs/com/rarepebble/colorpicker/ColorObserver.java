// Stand-in for com.rarepebble.colorpicker.ColorObserver of the library com.rarepebble:colorpicker,
// which is not served here.
package com.rarepebble.colorpicker;

/**
 * Told when the user picks a colour in a {@link ColorPickerView}.
 */
public interface ColorObserver {
    void updateColor(ObservableColor observableColor);
}
