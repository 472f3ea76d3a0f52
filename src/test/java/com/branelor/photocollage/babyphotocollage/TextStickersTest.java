/*
 * Robolectric tests that drive the collage editor only through its own buttons, lists, sliders and
 * touch events, then check the text and sticker layers, the managers' lists and selection, and the
 * panel's menu state. Each test starts from AppRunner.editor(). touch and drag send one-finger
 * events straight to a view, while pinch sends two-finger events through the activity so they
 * reach it by window position. addText and addSticker walk the menus and return whatever the
 * matching manager has selected afterwards. Most steps idle the main looper before asserting, so
 * work the views post (dialogs, layout, redraws) has already run.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.overlay.OverlayText;
import com.branelor.photocollage.babyphotocollage.gradients.StickerCatalog;
import com.branelor.photocollage.babyphotocollage.sticker.Sticker;
import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.branelor.photocollage.babyphotocollage.AppRunner.click;
import static com.branelor.photocollage.babyphotocollage.AppRunner.clickItem;
import static com.branelor.photocollage.babyphotocollage.AppRunner.idle;
import static com.branelor.photocollage.babyphotocollage.AppRunner.latestDialog;
import static com.branelor.photocollage.babyphotocollage.AppRunner.pointers;
import static com.branelor.photocollage.babyphotocollage.AppRunner.seekTo;

/** Texts and stickers on the collage, through the editor's own controls. */
@RunWith(RobolectricTestRunner.class)
public class TextStickersTest
{
    /**
     * Sends one event directly to the view, not through the activity, so view-local coordinates
     * are used as given. Idling the looper afterwards lets any dialog or layout posted by the
     * handler appear before the caller looks for it.
     */
    static void touch(View view, int action, float x, float y)
    {
        // Down time and event time are the same instant; metaState is 0.
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view sees a single jump from start to end, so its travel is exactly (x1 - x0, y1 - y0);
     * for example, (10,10) to (40,30) gives 30 and 20.
     */
    static void drag(View view, float x0, float y0, float x1, float y1)
    {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** TEXT menu -> add text -> type -> OK. */
    static OverlayText addText(MainActivity main, String text)
    {
        // The TEXT menu button is pressed only when that menu is not already shown, so calls made
        // while in TEXT go straight to add text.
        if (main.panel.getMenuState() != EditorPanelController.MenuState.TEXT) click(main, R.id.buttonText);
        click(main, R.id.buttonAddText);
        ((EditText) main.findViewById(R.id.inputText)).setText(text);
        click(main, R.id.buttonTextOk);
        // After an empty text nothing new stays in the manager, so callers check the layer rather
        // than trusting this value.
        return main.textManager.selected;
    }

    /** The box is the size of its content, or of its selection frame where that is larger. */
    static void assertWraps(View box, int width, int height)
    {
        // With no background the floor is 0 and only the content size counts; with content 100
        // wide and a frame of minimum width 120, the expected width is 120.
        assertEquals(Math.max(width, box.getBackground() == null ? 0 : box.getBackground().getMinimumWidth()), box.getWidth());
        assertEquals(Math.max(height, box.getBackground() == null ? 0 : box.getBackground().getMinimumHeight()), box.getHeight());
    }

    static View textView(OverlayText text)
    {
        // The text's own view is the first child of containerTxtView; the tests use it as the
        // touch target and to read size, typeface and pixels.
        return ((android.view.ViewGroup) text.getContainer().findViewById(R.id.containerTxtView)).getChildAt(0);
    }

    @Test
    public void addTextOkPutsSelectedTextOnLayerCancelAndEmptyAddNothing()
    {
        MainActivity main = AppRunner.editor();
        // The count is taken first because the editor can already hold template texts, so later
        // checks are relative to it.
        int before = main.textLayer.getChildCount();
        click(main, R.id.buttonText);
        assertEquals(EditorPanelController.MenuState.TEXT, main.panel.getMenuState());
        click(main, R.id.buttonAddText);
        assertEquals(View.VISIBLE, main.findViewById(R.id.inputTextSpace).getVisibility());
        // A fresh editor starts empty, not holding the last typed text.
        assertEquals("", ((EditText) main.findViewById(R.id.inputText)).getText().toString());
        ((EditText) main.findViewById(R.id.inputText)).setText("Hello");
        click(main, R.id.buttonTextOk);

        assertEquals(View.GONE, main.findViewById(R.id.inputTextSpace).getVisibility());
        assertEquals(before + 1, main.textLayer.getChildCount());
        OverlayText text = main.textManager.selected;
        assertEquals("Hello", text.getText());
        // The new container is appended at index before, on top of the layer's earlier children.
        assertSame(text.getContainer(), main.textLayer.getChildAt(before));
        assertTrue(main.textManager.texts.contains(text));

        // cancel: the editor closes, nothing is added
        click(main, R.id.buttonAddText);
        ((EditText) main.findViewById(R.id.inputText)).setText("Never");
        click(main, R.id.buttonTextCancel);
        assertEquals(View.GONE, main.findViewById(R.id.inputTextSpace).getVisibility());
        assertEquals(before + 1, main.textLayer.getChildCount());

        // back with the editor open only closes the editor
        click(main, R.id.buttonAddText);
        // The latest dialog is captured before back so the identity check below proves back opened
        // no new dialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.inputTextSpace).getVisibility());
        assertEquals(EditorPanelController.MenuState.TEXT, main.panel.getMenuState());
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // an empty text does not stay on the layer nor in the manager
        addText(main, "");
        assertEquals(before + 1, main.textLayer.getChildCount());
        // The manager holds only the template texts plus "Hello"; the empty text left no entry
        // behind.
        assertEquals(1 + main.templateTexts.size(), main.textManager.texts.size());
    }

    @Test
    public void textEditDragRotateFlipAndDelete()
    {
        MainActivity main = AppRunner.editor();
        OverlayText first = addText(main, "First");
        OverlayText second = addText(main, "Second");
        assertNotSame(first, second);

        // drag on the first text selects it and moves it by the finger's travel
        float x = first.getContainer().getTranslationX();
        float y = first.getContainer().getTranslationY();
        // The drag runs from (10,10) to (40,30) on the text view, so the container should move by
        // 30 and 20, within half a pixel.
        drag(textView(first), 10, 10, 40, 30);
        assertSame(first, main.textManager.selected);
        assertEquals(x + 30, first.getContainer().getTranslationX(), 0.5f);
        assertEquals(y + 20, first.getContainer().getTranslationY(), 0.5f);
        // its box wraps the text, so its frame and controls sit around the text
        int margin = main.getResources().getDimensionPixelSize(R.dimen.margin_textview);
        // The frame margin sits on each side, so the expected box is the text view's size plus
        // twice the margin in each direction.
        assertWraps(first.getContainer(), textView(first).getWidth() + 2 * margin, textView(first).getHeight() + 2 * margin);
        assertEquals(View.VISIBLE, first.getContainer().findViewById(R.id.buttonEdit).getVisibility());
        // Only the selected text shows its edit button.
        assertEquals(View.GONE, second.getContainer().findViewById(R.id.buttonEdit).getVisibility());

        // the edit button opens the editor with the text; OK changes that text only
        touch(first.getContainer().findViewById(R.id.buttonEdit), MotionEvent.ACTION_DOWN, 0, 0);
        EditText input = main.findViewById(R.id.inputText);
        assertEquals(View.VISIBLE, main.findViewById(R.id.inputTextSpace).getVisibility());
        assertEquals("First", input.getText().toString());
        input.setText("Edited");
        click(main, R.id.buttonTextOk);
        assertEquals("Edited", first.getText());
        assertEquals("Second", second.getText());

        // ROTATETEXT: the seek bar turns by the remainder, the 90-degree buttons by whole steps
        click(main, R.id.buttonRotateText);
        assertEquals(EditorPanelController.MenuState.ROTATETEXT, main.panel.getMenuState());
        SeekBar seekBar = main.findViewById(R.id.seekBar);
        // Slider progress is the angle minus minRotation, so 0 degrees shows -minRotation and
        // -minRotation + 10 means 10 degrees.
        assertEquals(-AppConstants.minRotation, seekBar.getProgress());
        seekTo(main, -AppConstants.minRotation + 10);
        assertEquals(10f, first.getRotation(), 0.5f);
        // The button adds a whole 90-degree step to the slider's 10, giving 100.
        click(main, R.id.buttonRotateRight);
        assertEquals(100f, first.getRotation(), 0.5f);
        assertEquals(0f, second.getRotation(), 0f);

        // the rotate handle, dragged through the window, selects the text, keeps ROTATETEXT and turns it around its centre on screen
        AppRunner.turnHandle(main, first.getContainer().findViewById(R.id.buttonRotate), first.getContainer(), 90);
        assertEquals(EditorPanelController.MenuState.ROTATETEXT, main.panel.getMenuState());
        assertEquals(190f, (first.getRotation() + 360) % 360, 1f);
        // The property read back for ROTATETEXT is the text's rotation truncated to an int.
        assertEquals((int) first.getRotation(), main.getTextProp(AppConstants.EditorProperty.ROTATETEXT));

        // flips mirror the selected text only
        click(main, R.id.buttonFlipH);
        assertTrue(first.isFlipHorizontal());
        assertFalse(first.isFlipVertical());
        click(main, R.id.buttonFlipV);
        assertTrue(first.isFlipVertical());
        assertFalse(second.isFlipHorizontal());

        // delete: the dialog's cancel keeps it, its delete takes it off the layer and the manager
        touch(first.getContainer().findViewById(R.id.buttonDelete), MotionEvent.ACTION_DOWN, 0, 0);
        // The negative button keeps the text; the looper is idled so the dismissal runs before the
        // parent is checked.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(first.getContainer().getParent(), main.textLayer);
        touch(first.getContainer().findViewById(R.id.buttonDelete), MotionEvent.ACTION_DOWN, 0, 0);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(first.getContainer().getParent());
        assertFalse(main.textManager.texts.contains(first));
        assertSame(main.textLayer, second.getContainer().getParent());
        // Deleting the selected text clears the selection even though another text remains.
        assertNull(main.textManager.selected);
    }

    /**
     * Native graphics mode gives real glyph rendering, which the typeface and pixel checks below
     * rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textFontSizeAndColourApplyToSelectedText()
    {
        MainActivity main = AppRunner.editor();
        OverlayText text = addText(main, "Fonts");
        TextView view = (TextView) textView(text);

        // TEXT opens the font list: the fonts in assets/fonts
        click(main, R.id.buttonFont);
        // A new FontLoader lists the same names as the activity, so both read the same font
        // source.
        assertEquals(main.getFontNames(), new FontLoader(main).getFontNames());
        assertTrue(main.getFontNames().contains("DejaVuSerif.ttf"));
        RecyclerView fonts = main.findViewById(R.id.horizontal_recycler_view);
        assertEquals(main.getFontNames().size(), fonts.getAdapter().getItemCount());
        // the font list is one row under the collage, which keeps its room
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.item_height_template_plus_padding), fonts.getHeight());
        assertTrue(main.collageArea.getHeight() > fonts.getHeight());
        Typeface before = view.getTypeface();
        // The row is chosen by the font's index in the activity's list, so the list order and the
        // adapter order must match.
        clickItem(main.findViewById(R.id.horizontal_recycler_view), main.getFontNames().indexOf("DejaVuSerif.ttf"));
        assertNotNull(view.getTypeface());
        assertNotSame(before, view.getTypeface());

        // TEXTSIZE: the slider starts at the text's size and sets it; a mirrored text stays mirrored about its own centre
        click(main, R.id.buttonFlipH);
        click(main, R.id.buttonTextSize);
        SeekBar seekBar = main.findViewById(R.id.seekBar);
        // Slider progress is the size minus smallStep; seeking to 40 - smallStep must therefore
        // set size 40.
        assertEquals(AppConstants.defaultTextSize - AppConstants.smallStep, seekBar.getProgress());
        seekTo(main, 40 - AppConstants.smallStep);
        assertEquals(40, main.getTextProp(AppConstants.EditorProperty.TEXTSIZE));
        // The stored size is in density-independent units; at density 2, size 40 is 80 pixels on
        // the view.
        assertEquals(40 * main.getResources().getDisplayMetrics().density, view.getTextSize(), 0.5f);
        // The looper is idled so the new size is laid out and drawn before the screenshot.
        idle(50);
        int[] mirrored = inkColumns(view);
        click(main, R.id.buttonFlipH);
        int[] plain = inkColumns(view);
        // Mirroring about the centre sends column c to width - 1 - c; with width 200 and plain ink
        // from 20 to 150, the mirrored ink should run from 49 to 179, within 2 pixels.
        assertEquals(view.getWidth() - 1 - plain[1], mirrored[0], 2);
        assertEquals(view.getWidth() - 1 - plain[0], mirrored[1], 2);

        // TEXTCOLOR: a tapped colour of the palette colours the text
        click(main, R.id.buttonTextColor);
        RecyclerView colors = main.findViewById(R.id.horizontal_recycler_view);
        assertTrue(colors.getAdapter().getItemCount() >= 125);
        // The last palette entry is tapped, so the colour is read from the panel's list at that
        // same position.
        int position = colors.getAdapter().getItemCount() - 1;
        clickItem(main.findViewById(R.id.horizontal_recycler_view), position);
        int color = main.panel.getTextColors().get(position);
        assertEquals(color, view.getCurrentTextColor());
        assertEquals(color, main.getTextProp(AppConstants.EditorProperty.TEXTCOLOR));
    }

    /** The first and last columns of the view with any drawn pixel. */
    static int[] inkColumns(View view)
    {
        android.graphics.Bitmap bitmap = AppRunner.shot(view);
        // Starts at {width, -1}, so a view with no ink returns a minimum greater than its maximum.
        int[] columns = {bitmap.getWidth(), -1};
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (android.graphics.Color.alpha(bitmap.getPixel(x, y)) > 0)
                {
                    columns[0] = Math.min(columns[0], x);
                    columns[1] = Math.max(columns[1], x);
                }
        return columns;
    }

    /** STICKERS menu -> category -> sticker. */
    static Sticker addSticker(MainActivity main, int category, int position)
    {
        // The STICKERS button is pressed on every call, then the category row and the sticker row
        // are tapped by index.
        click(main, R.id.buttonStickers);
        clickItem(main.findViewById(R.id.categories_recycler_view), category);
        clickItem(main.findViewById(R.id.horizontal_recycler_view), position);
        return main.stickerManager.selected;
    }

    @Test
    public void stickerCategoryFiltersListAndTappedStickerGoesOnLayer()
    {
        MainActivity main = AppRunner.editor();
        click(main, R.id.buttonStickers);
        assertEquals(EditorPanelController.MenuState.STICKERS, main.panel.getMenuState());
        RecyclerView list = main.findViewById(R.id.horizontal_recycler_view);
        int all = list.getAdapter().getItemCount();
        // Before any category is tapped, the list shows the whole catalogue.
        assertEquals(StickerCatalog.buildStickers().size(), all);

        // the RIBBON category (6th) shows only its stickers
        clickItem(main.findViewById(R.id.categories_recycler_view), 5);
        list = main.findViewById(R.id.horizontal_recycler_view);
        int ribbons = StickerCatalog.filterStickers(AppConstants.StickerCategory.RIBBON).size();
        // A non-empty, proper subset is required so the count check below shows real filtering and
        // not the full list.
        assertTrue(ribbons > 0 && ribbons < all);
        assertEquals(ribbons, list.getAdapter().getItemCount());

        int before = main.stickerLayer.getChildCount();
        clickItem(main.findViewById(R.id.horizontal_recycler_view), 0);
        assertEquals(before + 1, main.stickerLayer.getChildCount());
        Sticker sticker = main.stickerManager.selected;
        assertNotNull(sticker);
        assertSame(sticker.getContainer(), main.stickerLayer.getChildAt(before));
        // The first ribbon in the filtered list is the ribbon1 drawable.
        assertEquals(R.drawable.ribbon1, sticker.resId);
        assertTrue(main.stickerManager.stickers.contains(sticker));

        // the BIRTHDAY category (7th) keeps each birthday sticker of the catalogue, none taken over by another
        clickItem(main.findViewById(R.id.categories_recycler_view), 6);
        java.util.ArrayList<Integer> birthday = new java.util.ArrayList<>();
        // The catalogue's BIRTHDAY resource ids are collected; the list must show that many, and
        // each listed sticker id must be among them.
        for (StickerSource source : StickerCatalog.filterStickers(AppConstants.StickerCategory.BIRTHDAY)) birthday.add(source.getResId());
        assertEquals(birthday.size(), ((RecyclerView) main.findViewById(R.id.horizontal_recycler_view)).getAdapter().getItemCount());
        for (int id : new int[]{R.drawable.stik42, R.drawable.stik44, R.drawable.stik45, R.drawable.stik47, R.drawable.stik48, R.drawable.stik49}) assertTrue(birthday.contains(id));
    }

    @Test
    public void stickerSelectDragRotateSizeFlipPinchAndDelete()
    {
        MainActivity main = AppRunner.editor();
        // Two stickers come from the first category, at positions 0 and 1.
        Sticker first = addSticker(main, 0, 0);
        Sticker second = addSticker(main, 0, 1);

        // a touch on the first selects it (STICKERPROP) and drags it
        float x = first.getOffsetX();
        float y = first.getOffsetY();
        // A drag from (5,5) to (25,45) moves the sticker's offsets by 20 and 40.
        drag(first.imageView, 5, 5, 25, 45);
        assertSame(first, main.stickerManager.selected);
        assertEquals(EditorPanelController.MenuState.STICKERPROP, main.panel.getMenuState());
        assertEquals(x + 20, first.getOffsetX(), 0.5f);
        assertEquals(y + 40, first.getOffsetY(), 0.5f);
        // its box is the size of its image, so it turns and scales about its own centre
        assertWraps(first.getContainer(), first.imageView.getWidth(), first.imageView.getHeight());
        assertEquals(View.VISIBLE, first.getContainer().findViewById(R.id.buttonDelete).getVisibility());
        assertEquals(View.GONE, second.getContainer().findViewById(R.id.buttonDelete).getVisibility());

        // a pinch on it scales it
        pinch(main, first.imageView);
        // The pinch spreads the fingers from 200 to 800 pixels apart, so a scale above 2 shows the
        // gesture took effect.
        assertTrue(first.getScale() > 2f);
        assertEquals(1f, second.getScale(), 0f);

        // SIZESTICKER: the slider sets the scale
        click(main, R.id.buttonStickerSize);
        SeekBar seekBar = main.findViewById(R.id.seekBar);
        // Progress is scale times defaultRadius, truncated, minus minStickerSize; seeking to 2 *
        // defaultRadius - minStickerSize should give scale 2.
        assertEquals((int) (first.getScale() * AppConstants.defaultRadius) - AppConstants.minStickerSize, seekBar.getProgress());
        seekTo(main, 2 * AppConstants.defaultRadius - AppConstants.minStickerSize);
        assertEquals(2f, first.getContainer().getScaleX(), 0.01f);
        assertEquals(1f, second.getContainer().getScaleX(), 0.01f);

        // flips mirror the image
        click(main, R.id.buttonFlipH);
        // Flips negate the image view's scale, leaving the container's scale for the size.
        assertEquals(-1f, first.imageView.getScaleX(), 0f);
        click(main, R.id.buttonFlipV);
        assertEquals(-1f, first.imageView.getScaleY(), 0f);
        assertEquals(1f, second.imageView.getScaleX(), 0f);

        // the rotate handle, dragged through the window, turns it around its centre on screen; ROTATESTICKER's slider and steps too
        AppRunner.turnHandle(main, first.getContainer().findViewById(R.id.buttonRotate), first.getContainer(), 90);
        assertEquals(90f, (first.getRotation() + 360) % 360, 1f);
        click(main, R.id.buttonRotateSticker);
        assertEquals(EditorPanelController.MenuState.ROTATESTICKER, main.panel.getMenuState());
        // The slider value is added to the whole 90-degree part from the handle, so 90 and -20
        // give 70.
        seekTo(main, -AppConstants.minRotation - 20);
        assertEquals(70f, first.getRotation(), 0.5f);
        click(main, R.id.buttonRotateLeft);
        // Turning left takes 90 from 70, giving -20, which reads back as 340.
        assertEquals(340f, first.getRotation(), 0.5f);

        // delete: cancel keeps it; delete takes it off the layer and the manager
        touch(first.getContainer().findViewById(R.id.buttonDelete), MotionEvent.ACTION_DOWN, 0, 0);
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(main.stickerLayer, first.getContainer().getParent());
        touch(first.getContainer().findViewById(R.id.buttonDelete), MotionEvent.ACTION_DOWN, 0, 0);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(first.getContainer().getParent());
        assertFalse(main.stickerManager.stickers.contains(first));
        assertNull(main.stickerManager.selected);
        assertSame(main.stickerLayer, second.getContainer().getParent());

        // with no sticker selected, a pinch scales the selected text
        OverlayText text = addText(main, "Pinch");
        assertNull(main.stickerManager.selected);
        pinch(main, textView(text));
        assertTrue(text.getScale() > 2f);
        assertEquals(1f, second.getScale(), 0.01f);
    }

    /** One finger on the view, a second one spreading away from it, through the activity. */
    static void pinch(MainActivity main, View target)
    {
        // The looper is idled so the target is laid out and its window position and size are
        // current.
        idle(50);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The centre is in window coordinates because the events go through the activity, not the
        // view.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(pointers(t, t, MotionEvent.ACTION_DOWN, x, y));
        // Pointer index 1 comes down 200 pixels to the right of the first finger, shifted into the
        // action's pointer-index bits.
        main.dispatchTouchEvent(pointers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 200, y));
        for (int i = 1; i <= 6; i++)
        {
            // Each move takes the second finger another 100 pixels out, from 300 to 800, while the
            // first finger stays still.
            main.dispatchTouchEvent(pointers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, x, y, x + 200 + 100 * i, y));
        }
        // The second finger lifts before the first, and the event times keep rising: 200, then
        // 210.
        main.dispatchTouchEvent(pointers(t, t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 800, y));
        main.dispatchTouchEvent(pointers(t, t + 210, MotionEvent.ACTION_UP, x, y));
        ShadowLooper.idleMainLooper();
    }
}
