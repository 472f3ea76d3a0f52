/*
 * Robolectric tests that work the collage editor through its buttons, lists, sliders and pickers.
 * Each test checks the model objects (forms, border colours, rotations) and also pixels read from
 * the rendered cells and background. Most tests start from twoCells, which picks a two-cell
 * template and waits until every cell shows a bitmap, so pixel reads see drawn content. Controls
 * opened from the main panel act on every cell, and controls opened from one cell act on that cell
 * only. An @After hook clears the process-wide database helper by reflection between tests.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.forms.CollageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.branelor.photocollage.babyphotocollage.AppRunner.clickItem;
import static com.branelor.photocollage.babyphotocollage.AppRunner.idle;
import static com.branelor.photocollage.babyphotocollage.AppRunner.latestDialog;
import static com.branelor.photocollage.babyphotocollage.AppRunner.layOut;
import static com.branelor.photocollage.babyphotocollage.AppRunner.photo;
import static com.branelor.photocollage.babyphotocollage.AppRunner.pixel;
import static com.branelor.photocollage.babyphotocollage.AppRunner.seekTo;
import static com.branelor.photocollage.babyphotocollage.AppRunner.shot;
import static com.branelor.photocollage.babyphotocollage.AppRunner.waitFor;

/** Frames, forms and backgrounds of the editor, through its panels, lists, sliders and pickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class FramesBackgroundsTest
{
    /**
     * Opaque colour the tests expect in an untouched cell, used to show that a change did not
     * reach another cell.
     */
    static final int GRAY = 0xFF9E9E9E;
    /** rgb(255, 3, 3): the 25th colour of the frame and background lists (5 x 5 x 5 steps downwards). */
    static final int RED = Color.rgb(255, 3, 3);
    /**
     * Adapter positions count from zero, so the 25th entry is 24. RED_INDEX + 1 is used once a
     * picked colour has been pushed to the front.
     */
    static final int RED_INDEX = 24;

    @Test
    public void formListAndSliderChangeShapeOfAllCellsOrOne() throws Exception
    {
        MainActivity main = twoCells();
        CollageItem first = main.items.get(0);
        CollageItem second = main.items.get(1);
        // Opened from the main panel, the form list acts on every cell: position 0 is HEART, and
        // its corner pixel (1,1) is cut away to alpha 0.
        main.findViewById(R.id.buttonForm).performClick();
        clickListItem(main.findViewById(R.id.minorPanel), 0);
        assertEquals(AppConstants.ShapeType.HEART, first.getForm());
        assertEquals(AppConstants.ShapeType.HEART, second.getForm());
        assertEquals(0, Color.alpha(pixel(first, 1, 1)));
        assertEquals(0, Color.alpha(pixel(second, 1, 1)));

        // Opened from one cell, the same list acts only on that cell: position 1 gives SQUARE, so
        // its corner shows GRAY while the first cell stays cut out.
        second.openFormPanel();
        clickListItem(main.findViewById(R.id.minorPanel), 1);
        assertEquals(AppConstants.ShapeType.SQUARE, second.getForm());
        assertEquals(GRAY, pixel(second, 1, 1));
        assertEquals(0, Color.alpha(pixel(first, 1, 1)));

        main.findViewById(R.id.buttonSlider).performClick();
        // Runs the main looper for 300 ms before the slider pager's grid is read.
        idle(300);
        RecyclerView grid = main.findViewById(R.id.sliderPager).findViewById(R.id.recycler_expand);
        // The third grid tile sets HEXAGON on the cell last selected. The first cell keeps HEART.
        grid.getChildAt(2).performClick();
        assertEquals(AppConstants.ShapeType.HEXAGON, second.getForm());
        assertEquals(0, Color.alpha(pixel(second, 1, 1)));
        assertEquals(AppConstants.ShapeType.HEART, first.getForm());
    }

    @Test
    public void frameColourSizePaddingTransparencyAndBlurChangeEveryCell() throws Exception
    {
        MainActivity main = twoCells();
        CollageItem first = main.items.get(0);
        CollageItem second = main.items.get(1);
        // Half the cell height, so every pixel read lies on the vertical middle of the edge.
        int h = (int) first.getHeight() / 2;
        main.findViewById(R.id.buttonFrame).performClick();
        clickListItem(propertyPanel(main), RED_INDEX);
        main.findViewById(R.id.buttonFrameSize).performClick();
        seekTo(main, 20);
        // Two pixels inside the frame width that size 20 gives, so the pixel sits in the red
        // border of both cells.
        int inside = first.getDynamicPaddingPx(20) - 2;
        assertEquals(RED, pixel(first, inside, h));
        assertEquals(RED, pixel(second, inside, h));

        main.findViewById(R.id.buttonFramePadding).performClick();
        SeekBar padding = propertyPanel(main).findViewById(R.id.seekBar);
        // The padding slider runs from 0 to 20 and starts at 0.
        assertEquals(20, padding.getMax());
        assertEquals(0, padding.getProgress());
        // Padding 10 opens a transparent gap at the very edge (x = 1) of both cells.
        seekTo(main, 10);
        assertEquals(0, Color.alpha(pixel(first, 1, h)));
        assertEquals(0, Color.alpha(pixel(second, 1, h)));

        main.findViewById(R.id.buttonFrameTransparency).performClick();
        seekTo(main, 0);
        // Two pixels past the padding of 10. With frame transparency at 0 this pixel shows GRAY
        // rather than RED.
        int border = first.getDynamicPaddingPx(10) + 2;
        assertEquals(GRAY, pixel(first, border, h));
        assertEquals(GRAY, pixel(second, border, h));

        main.findViewById(R.id.buttonBlurEdges).performClick();
        // Turning on blur puts every photo view on a software layer.
        assertEquals(View.LAYER_TYPE_SOFTWARE, first.photoView.getLayerType());
        assertEquals(View.LAYER_TYPE_SOFTWARE, second.photoView.getLayerType());
        seekTo(main, 30);
        // Blur 30 fades the same pixel to an alpha below 0x40 in both cells.
        assertTrue(Color.alpha(pixel(first, border, h)) < 0x40);
        assertTrue(Color.alpha(pixel(second, border, h)) < 0x40);
    }

    @Test
    public void oneCellFrameGradientTransparencyAndRotations() throws Exception
    {
        MainActivity main = twoCells();
        CollageItem first = main.items.get(0);
        CollageItem second = main.items.get(1);
        int w = (int) second.getWidth();
        int h = (int) second.getHeight() / 2;
        second.openFramePanel();
        // Opening the frame panel from one cell switches the mode button to its one-cell text.
        assertEquals(main.getString(R.string.mode_one), ((TextView) main.findViewById(R.id.buttonMode)).getText().toString());
        main.findViewById(R.id.buttonFrameFilling).performClick();
        // The gradient editor appears only once the gradient filling is chosen, and the colour
        // picker is then hidden.
        assertFalse(offered(main, R.id.buttonGradientEditor));
        main.findViewById(R.id.buttonFrameGradient).performClick();
        assertTrue(offered(main, R.id.buttonGradientEditor));
        assertFalse(offered(main, R.id.buttonColorPicker));
        clickListItem(propertyPanel(main), 0);
        int right = pixel(second, w - 1, h);
        // Gradient 0 makes the right edge of the second cell strongly blue (blue more than 100
        // above red), while the first cell keeps GRAY there.
        assertTrue(Integer.toHexString(right), Color.blue(right) > Color.red(right) + 100);
        assertEquals(GRAY, pixel(first, w - 1, h));

        second.selectContainer();
        // The rotation slider is offset by 45, so progress 55 means 10 degrees.
        seekTo(main, 45 + 10);
        assertEquals(10f, second.getContainer().getRotation(), 0f);
        main.findViewById(R.id.buttonRotateLeft).performClick();
        // Rotate left from 10 gives 280, that is 10 − 90 wrapped into 0..360. The first cell stays
        // at 0.
        assertEquals(280f, second.getContainer().getRotation(), 0f);
        assertEquals(0f, first.getContainer().getRotation(), 0f);

        second.openRotatePicture();
        givePhoto(main, second);
        // With the half-red, half-blue photo in place, the upper-right point shows blue before
        // rotation and red after rotate right.
        assertEquals(Color.BLUE, pixel(second, w * 3 / 4, h / 2));
        main.findViewById(R.id.buttonRotateRight).performClick();
        assertEquals(Color.RED, pixel(second, w * 3 / 4, h / 2));
        assertEquals(GRAY, pixel(first, w * 3 / 4, h / 2));

        second.openTransparency();
        // Transparency 0 makes the centre of the second cell fully transparent and leaves the
        // first cell GRAY.
        seekTo(main, 0);
        assertEquals(0, Color.alpha(pixel(second, w / 2, h)));
        assertEquals(GRAY, pixel(first, w / 2, h));
    }

    @Test
    public void backgroundColourGradientAndPictureLists() throws Exception
    {
        MainActivity main = editor();
        main.findViewById(R.id.buttonBackground).performClick();
        // Background list position 0 sets a picture. Its centre pixel is kept to prove later that
        // the gradient replaced it.
        clickListItem(propertyPanel(main), 0);
        assertTrue(main.backgroundView.getDrawable() instanceof BitmapDrawable);
        int picture = centre(main.backgroundView);

        main.findViewById(R.id.buttonBckColor).performClick();
        clickListItem(propertyPanel(main), RED_INDEX);
        assertEquals(RED, centre(main.backgroundView));

        main.findViewById(R.id.buttonBckGradient).performClick();
        // Gradient 0 renders a left edge with red and blue above 0xF0 and a right edge that is
        // mostly blue.
        clickListItem(propertyPanel(main), 0);
        Bitmap shot = shot(main.backgroundView);
        int left = shot.getPixel(0, shot.getHeight() / 2);
        assertTrue(Integer.toHexString(left), Color.red(left) > 0xF0 && Color.blue(left) > 0xF0);
        int right = shot.getPixel(shot.getWidth() - 1, shot.getHeight() / 2);
        assertTrue(Color.blue(right) > 0xB0 && Color.red(right) < 0x10);
        assertNotEquals(picture, centre(main.backgroundView));
    }

    @Test
    public void backgroundPictureFillingBlurRotationAndFlips() throws Exception
    {
        MainActivity main = editor();
        main.findViewById(R.id.buttonBackground).performClick();
        main.findViewById(R.id.buttonBckPicture).performClick();
        assertEquals(EditorPanelController.MenuState.BACKGROUND_PICTURE, main.panel.getMenuState());
        clickListItem(propertyPanel(main), 1);
        // The unblurred bitmap is kept so the blur step can be shown to produce different pixels.
        Bitmap plain = ((BitmapDrawable) main.backgroundView.getDrawable()).getBitmap();

        main.findViewById(R.id.buttonFilling).performClick();
        clickListItem(propertyPanel(main), RED_INDEX);
        // Filling sets a ColorDrawable background behind the picture, not the picture itself.
        assertEquals(RED, ((ColorDrawable) main.backgroundView.getBackground()).getColor());

        main.findViewById(R.id.buttonBlur).performClick();
        main.findViewById(R.id.buttonBlurHigh).performClick();
        Bitmap blurred = ((BitmapDrawable) main.backgroundView.getDrawable()).getBitmap();
        assertFalse(plain.sameAs(blurred));

        main.findViewById(R.id.buttonRotateBck).performClick();
        // Again offset by 45: progress 65 gives 20 degrees, and rotate right then adds 90 for 110.
        seekTo(main, 45 + 20);
        assertEquals(20f, main.backgroundView.getRotation(), 0f);
        main.findViewById(R.id.buttonRotateRight).performClick();
        assertEquals(110f, main.backgroundView.getRotation(), 0f);
        // A horizontal flip sets scaleX to −1 without changing the rotation.
        main.findViewById(R.id.buttonFlipH).performClick();
        assertEquals(-1f, main.backgroundView.getScaleX(), 0f);
        assertEquals(110f, main.backgroundView.getRotation(), 0f);
        main.findViewById(R.id.buttonFlipV).performClick();
        assertEquals(-1f, main.backgroundView.getScaleY(), 0f);
    }

    @Test
    public void pickedColourAppliesLiveAndComesFirstInTheList() throws Exception
    {
        MainActivity main = twoCells();
        CollageItem first = main.items.get(0);
        main.findViewById(R.id.buttonFrame).performClick();
        // The picker replaces the property panel with the colour panel. A tap at two-thirds of its
        // width sets the border live, before OK.
        main.findViewById(R.id.buttonColorPicker).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.colorPanel).getVisibility());
        assertEquals(View.GONE, propertyPanel(main).getVisibility());
        idle(100);
        View picker = main.findViewById(R.id.colorPicker);
        touch(picker, picker.getWidth() * 2 / 3f, picker.getHeight() / 2f);
        int picked = ((com.rarepebble.colorpicker.ColorPickerView) picker).getColor();
        assertEquals(picked, first.getBorderColor());
        int h = (int) first.getHeight() / 2;
        assertNotEquals(GRAY, pixel(first, 0, h));
        main.findViewById(R.id.buttonColorOk).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.colorPanel).getVisibility());
        assertEquals(View.VISIBLE, propertyPanel(main).getVisibility());

        main.findViewById(R.id.buttonFrameColor).performClick();
        // After OK the picked colour sits at position 0, so RED has moved from 24 to 25, and
        // position 0 gives back the picked colour.
        clickListItem(propertyPanel(main), RED_INDEX + 1);
        assertEquals(RED, first.getBorderColor());
        clickListItem(propertyPanel(main), 0);
        assertEquals(picked, first.getBorderColor());
        assertEquals(picked, pixel(first, 0, h));

        // the picker acts on colours only: not offered with the size, nor with the background's pictures
        main.findViewById(R.id.buttonFrameSize).performClick();
        assertFalse(offered(main, R.id.buttonColorPicker));
        // Returns to the main panel, so the background button that follows is reachable.
        main.panel.showMainPanel();
        main.findViewById(R.id.buttonBackground).performClick();
        assertFalse(offered(main, R.id.buttonColorPicker));
        assertFalse(offered(main, R.id.buttonGradientEditor));
        main.findViewById(R.id.buttonBckColor).performClick();
        assertTrue(offered(main, R.id.buttonColorPicker));
    }

    @Test
    public void gradientEditorAppliesToBackgroundAndComesFirstInTheList() throws Exception
    {
        MainActivity main = editor();
        main.findViewById(R.id.buttonBackground).performClick();
        main.findViewById(R.id.buttonBckGradient).performClick();
        main.findViewById(R.id.buttonGradientEditor).performClick();
        View editor = main.findViewById(R.id.gradientPanel);
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.minorPanel).getVisibility());
        idle(100);

        RecyclerView swatches = editor.findViewById(R.id.recycle_gradient_color_choicher);
        layOut(swatches);
        // With the second swatch selected, delete raises an error dialog, which the negative
        // button dismisses.
        swatches.getChildAt(1).performClick();
        editor.findViewById(R.id.buttonGradientDelete).performClick();
        AlertDialog error = latestDialog();
        assertTrue(error.isShowing());
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        swatches.getChildAt(0).performClick();
        idle(100);
        View picker = editor.findViewById(R.id.gradientColorPicker);
        // A tap at the far left of the gradient picker, then direction B, gives a background that
        // is red at the top and blue at the bottom.
        touch(picker, 1, picker.getHeight() / 2f);
        editor.findViewById(R.id.buttonGradientColorReady).performClick();
        editor.findViewById(R.id.buttonDirectionB).performClick();
        main.findViewById(R.id.buttonGradientApply).performClick();
        assertEquals(View.GONE, editor.getVisibility());
        Bitmap shot = shot(main.backgroundView);
        int top = shot.getPixel(shot.getWidth() / 2, 0);
        int bottom = shot.getPixel(shot.getWidth() / 2, shot.getHeight() - 1);
        assertTrue(Integer.toHexString(top), Color.red(top) > 0xE0 && Color.blue(top) < 0x20);
        assertTrue(Integer.toHexString(bottom), Color.blue(bottom) > 0xE0 && Color.red(bottom) < 0x20);

        main.findViewById(R.id.buttonBckColor).performClick();
        clickListItem(propertyPanel(main), RED_INDEX);
        main.findViewById(R.id.buttonBckGradient).performClick();
        clickListItem(propertyPanel(main), 0);
        // After a detour through the colour list, gradient position 0 is the edited gradient, so
        // its top pixel matches the one read before.
        AppRunner.assertColour(top, shot(main.backgroundView).getPixel(shot.getWidth() / 2, 0));
    }

    // ---- helpers ----

    /** The app keeps one database helper for the process; each test starts with an empty store. */
    @After
    public void forgetDatabase() throws Exception
    {
        // Reads the private static field by reflection. Closing before nulling releases the open
        // SQLite helper, and nulling leaves no instance for the next test.
        java.lang.reflect.Field instance = com.branelor.photocollage.babyphotocollage.database.DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((android.database.sqlite.SQLiteOpenHelper) instance.get(null)).close();
        instance.set(null, null);
    }

    static MainActivity editor() throws Exception
    {
        MainActivity main = AppRunner.editor();
        // Waits until every cell holds a bitmap and has a width, so pixel reads do not hit empty
        // views.
        waitFor(() -> drawn(main));
        return main;
    }

    /** The editor with the first template of two square cells chosen from the templates list. */
    static MainActivity twoCells() throws Exception
    {
        MainActivity main = editor();
        main.findViewById(R.id.buttonTemplates).performClick();
        // The size assertion guards the choice of list position 2.
        clickListItem(main.findViewById(R.id.minorPanel), 2);
        assertEquals(2, main.items.size());
        waitFor(() -> drawn(main));
        // Tests start from the main panel, where controls act on every cell.
        main.panel.showMainPanel();
        return main;
    }

    /** The photo picker answers with a photo whose left half is red and right half blue. */
    static void givePhoto(MainActivity main, CollageItem item) throws Exception
    {
        File file = photo(main, "halves.png", 0, Bitmap.CompressFormat.PNG);
        // pickPhotoForCell starts the picker for a result. The test takes that request and answers
        // it with the file's URI.
        main.pickPhotoForCell();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Done only when the cell's path is the file and its left-quarter pixel is red, meaning
        // the photo is decoded and drawn.
        waitFor(() -> file.getPath().equals(item.getPath()) && pixel(item, (int) item.getWidth() / 4, (int) item.getHeight() / 2) == Color.RED);
    }

    static boolean drawn(MainActivity main)
    {
        for (CollageItem item : main.items)
        {
            // A missing bitmap or a zero width means not yet drawn. An empty item list counts as
            // drawn.
            if (!(item.photoView.getDrawable() instanceof BitmapDrawable) || item.photoView.getWidth() == 0) return false;
        }
        return true;
    }

    /** The control is on screen, in the panels now shown. */
    static boolean offered(MainActivity main, int id)
    {
        View view = main.findViewById(id);
        // isShown also needs every ancestor to be visible, so a control inside a hidden panel
        // counts as not offered.
        return view != null && view.isShown();
    }

    static ViewGroup propertyPanel(MainActivity main)
    {
        return main.findViewById(R.id.propertyPanel);
    }

    /** Taps the item at this adapter position of the panel's list. */
    static void clickListItem(ViewGroup panel, int position)
    {
        clickItem(panel.findViewById(R.id.horizontal_recycler_view), position);
    }

    static void touch(View view, float x, float y)
    {
        // Down and up at the same point and time make a tap. The events are dispatched straight to
        // the view.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
    }

    static int centre(View view)
    {
        // Renders the view with shot and reads its middle pixel.
        Bitmap bitmap = shot(view);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
