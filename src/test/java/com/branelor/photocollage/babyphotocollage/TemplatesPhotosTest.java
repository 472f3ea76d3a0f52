/*
 * Checks the editor's templates, photo loading and collage cells under Robolectric native
 * graphics, so that drawn pixels can be read back. Tests build the editor through AppRunner and
 * hand it photos with givePhotos or by returning gallery results. They pick templates from the
 * list that openTemplates shows, compare cell geometry with DialogActions.computeRect and compare
 * cell colours through pixel samples. Touch input is built from MotionEvents: tap() sends a short
 * down and up and returns the popup it opens, clickMenu picks an item by id, and pinch() spreads
 * two pointers over the activity. Photos decode asynchronously, so checks on shown photos first
 * wait through waitFor.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.forms.CollageItem;
import com.branelor.photocollage.babyphotocollage.templates.Template;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.branelor.photocollage.babyphotocollage.AppRunner.LEFT;
import static com.branelor.photocollage.babyphotocollage.AppRunner.RIGHT;
import static com.branelor.photocollage.babyphotocollage.AppRunner.assertColour;
import static com.branelor.photocollage.babyphotocollage.AppRunner.clickItem;
import static com.branelor.photocollage.babyphotocollage.AppRunner.clip;
import static com.branelor.photocollage.babyphotocollage.AppRunner.find;
import static com.branelor.photocollage.babyphotocollage.AppRunner.givePhotos;
import static com.branelor.photocollage.babyphotocollage.AppRunner.openTemplates;
import static com.branelor.photocollage.babyphotocollage.AppRunner.photo;
import static com.branelor.photocollage.babyphotocollage.AppRunner.photoShown;
import static com.branelor.photocollage.babyphotocollage.AppRunner.pixel;
import static com.branelor.photocollage.babyphotocollage.AppRunner.pointers;
import static com.branelor.photocollage.babyphotocollage.AppRunner.shot;
import static com.branelor.photocollage.babyphotocollage.AppRunner.waitFor;

/** Templates, photos and collage cells of the editor, started as FirstActivity starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesPhotosTest
{
    @Test
    public void templatesMenuListsTemplatesOfPhotoCountAndTapRebuildsCollage() throws Exception
    {
        MainActivity main = AppRunner.editor();
        // the editor's first template came in through DeferredCallback once the area had a size
        assertSame(FormCatalog.getInstance().getAllItems().get(0), main.currentTemplate);
        // The first template has one cell.
        assertEquals(1, main.items.size());
        givePhotos(main, Color.RED, Color.BLUE);
        // Two photos set selectedQuantity to 2, which filters the template list.
        assertEquals(2, main.selectedQuantity);

        RecyclerView list = openTemplates(main);
        ArrayList<Template> twoPhotos = new ArrayList<>();
        // The list must hold only the templates with two forms; the test rebuilds that subset in
        // catalogue order and takes list position i as twoPhotos.get(i).
        for (Template t : FormCatalog.getInstance().getAllItems()) if (t.getForms().size() == 2) twoPhotos.add(t);
        assertEquals(twoPhotos.size(), list.getAdapter().getItemCount());

        clickItem(list, 0);
        Template template = twoPhotos.get(0);
        assertSame(template, main.currentTemplate);
        assertEquals(2, main.items.size());
        // The canvas height follows the template ratio from the width, within one pixel.
        assertEquals(FormCatalog.scaleForRatio(main.canvasWidth, template.getRatio()), main.canvasHeight, 1f);
        for (int i = 0; i < 2; i++)
        {
            CollageItem item = main.items.get(i);
            // Rebuilds each cell's rectangle from the canvas size, the ratio and the form's
            // position, angle and border alpha; the asserts read rect.bottom as the top offset and
            // top minus bottom as the height, so bottom 40 and top 240 mean a cell at y 40 that is
            // 200 tall.
            RectF rect = DialogActions.computeRect(main.canvasWidth, main.canvasHeight, template.getRatio(), template.getForms().get(i).getPhotoX(),
                    template.getForms().get(i).getPhotoY(), template.getForms().get(i).getPhotoAngle(), template.getForms().get(i).getBorderAlpha());
            assertEquals(rect.left, item.getContainer().getTranslationX(), 0.5f);
            assertEquals(rect.bottom, item.getContainer().getTranslationY(), 0.5f);
            // Width and height are compared after truncation to int, and translations within half
            // a pixel.
            assertEquals((int) (rect.right - rect.left), item.getContainer().getWidth());
            assertEquals((int) (rect.top - rect.bottom), item.getContainer().getHeight());
            // Photos go to the cells in the order of photoNames.
            assertEquals(main.photoNames.get(i), item.getPath());
        }
        waitFor(() -> photoShown(main.items.get(0)) && photoShown(main.items.get(1)));
        assertColour(Color.RED, centre(main.items.get(0)));
        assertColour(Color.BLUE, centre(main.items.get(1)));

        // a PRO template stays locked while PRO is not bought: the collage is left as it was
        Template pro = twoPhotos.get(1);
        assertTrue(pro.getGroups().contains(AppConstants.ThemeGroup.PRO));
        // Tapping the locked template at position 1 leaves the current template and its two cells
        // unchanged.
        clickItem(openTemplates(main), 1);
        assertSame(template, main.currentTemplate);
        assertEquals(2, main.items.size());
    }

    @Test
    public void templateTextsAndMarkedStickersComeAndGoWithTheTemplate() throws Exception
    {
        MainActivity main = AppRunner.editor();
        RecyclerView list = openTemplates(main);
        // With no photos given, the list shows the whole catalogue, so list position 1 is
        // catalogue item 1, a template with one caption.
        assertEquals(FormCatalog.getInstance().getAllItems().size(), list.getAdapter().getItemCount());
        Template captioned = FormCatalog.getInstance().getAllItems().get(1);
        assertEquals(1, captioned.getTexts().size());

        clickItem(list, 1);
        assertSame(captioned, main.currentTemplate);
        assertEquals(1, main.items.size());
        // Choosing it adds its caption to the text layer and one sticker to the sticker layer.
        assertTrue(texts(main.textLayer).contains(captioned.getTexts().get(0).getText()));
        assertEquals(1, main.stickerLayer.getChildCount());
        // the text shows on the collage's background as loaded
        ShadowLooper.idleMainLooper();
        // Once the posted layout has run, the text view has a position and size before the canvas
        // is captured.
        View text = find(main.textLayer, TextView.class);
        Bitmap shot = shot(main.collageCanvas);
        int[] at = new int[2];
        int[] canvasAt = new int[2];
        text.getLocationInWindow(at);
        main.collageCanvas.getLocationInWindow(canvasAt);
        int shown = 0;
        // Counts non-white pixels inside the text view's bounds; window coordinates become shot
        // coordinates by subtracting the canvas's window position, so text at window x 120 over a
        // canvas at x 20 starts at shot column 100.
        for (int x = 0; x < text.getWidth(); x++)
            for (int y = 0; y < text.getHeight(); y++) if (shot.getPixel(at[0] - canvasAt[0] + x, at[1] - canvasAt[1] + y) != Color.WHITE) shown++;
        assertTrue(shown > 0);

        // Switching back to template 0 removes both the caption and the sticker.
        clickItem(openTemplates(main), 0);
        assertFalse(texts(main.textLayer).contains(captioned.getTexts().get(0).getText()));
        assertEquals(0, main.stickerLayer.getChildCount());
    }

    @Test
    public void catalogueHoldsTemplatesForEveryPhotoCountRatioAndPro()
    {
        MainActivity main = AppRunner.editor();
        FormCatalog catalog = FormCatalog.getInstance();
        // For each photo count from 1 to maxQuantity, the list matches prepareGroups for that
        // count, is non-empty and holds only templates with that many forms.
        for (int count = 1; count <= main.maxQuantity; count++)
        {
            main.selectedQuantity = count;
            RecyclerView list = openTemplates(main);
            ArrayList<Template> shown = catalog.prepareGroups(AppConstants.AspectRatio.ALL, AppConstants.ShapeCategory.ALL, count);
            assertTrue("count " + count, shown.size() > 0);
            assertEquals(shown.size(), list.getAdapter().getItemCount());
            for (Template t : shown) assertEquals(count, t.getForms().size());
        }
        for (AppConstants.AspectRatio ratio : AppConstants.AspectRatio.values())
        {
            // Called with a count of 0 for each ratio; the test only needs a non-empty result for
            // each.
            assertTrue(ratio.toString(), catalog.prepareGroups(ratio, AppConstants.ShapeCategory.ALL, 0).size() > 0);
        }
        assertTrue(catalog.filterByType(AppConstants.ThemeGroup.PRO).size() > 0);
        boolean textAndSticker = false;
        // At least one template must carry both texts and stickers.
        for (Template t : catalog.getAllItems()) textAndSticker |= t.getTexts().size() > 0 && t.getStickers().size() > 0;
        assertTrue(textAndSticker);
    }

    @Test
    public void galleryPhotosFillCellsAndEmptyCellAsksForOne() throws Exception
    {
        MainActivity main = AppRunner.editor();
        CollageItem cell = main.items.get(0);
        // An empty cell shows the tap-to-load prompt.
        assertEquals(View.VISIBLE, cell.getContainer().findViewById(R.id.tapLoadFile).getVisibility());

        main.findViewById(R.id.buttonPhotos).performClick();
        // The Photos button starts a chooser for a result under REQUEST_PICK_PHOTOS, wrapping
        // ACTION_GET_CONTENT with multiple selection allowed.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_PICK_PHOTOS, request.requestCode);
        Intent gallery = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertTrue(gallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        // The gallery's answer comes as ClipData holding a red JPEG and a blue PNG, so both
        // formats are decoded.
        data.setClipData(clip(photo(main, "a.jpg", Color.RED, Bitmap.CompressFormat.JPEG), photo(main, "b.png", Color.BLUE, Bitmap.CompressFormat.PNG)));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Both photos are recorded, the first cell shows the red one, and its prompt is hidden.
        assertEquals(2, main.photoNames.size());
        waitFor(() -> photoShown(cell));
        assertColour(Color.RED, centre(cell));
        assertEquals(View.GONE, cell.getContainer().findViewById(R.id.tapLoadFile).getVisibility());

        // an empty cell asks the gallery for one photo of its own
        MainActivity other = AppRunner.editor();
        // Remembers the latest dialog so the test can show that loading the photo opened none.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        CollageItem empty = other.items.get(0);
        empty.getContainer().findViewById(R.id.tapLoadFile).performClick();
        // Tapping the prompt selects that cell and asks for a single photo, with multiple
        // selection off.
        assertSame(empty, other.selectedItem);
        request = shadowOf(other).getNextStartedActivityForResult();
        assertFalse(((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // A single-photo answer arrives as the intent's data URI rather than as ClipData.
        shadowOf(other).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(other, "c.png", Color.GREEN, Bitmap.CompressFormat.PNG))));
        waitFor(() -> photoShown(empty));
        assertColour(Color.GREEN, centre(empty));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fileThatIsNoPictureIsReportedAndCellStaysEmpty() throws Exception
    {
        MainActivity main = AppRunner.editor();
        CollageItem cell = main.items.get(0);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // A file named .jpg whose bytes are plain text cannot decode; the result is a new dialog,
        // a null path and the prompt still visible.
        File broken = new File(main.getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken))
        {
            out.write("not a picture".getBytes());
        }
        cell.getContainer().findViewById(R.id.tapLoadFile).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(cell.getPath());
        assertEquals(View.VISIBLE, cell.getContainer().findViewById(R.id.tapLoadFile).getVisibility());
    }

    @Test
    public void cellMasksPhotoWithItsShapeAndDrawsSettings() throws Exception
    {
        MainActivity main = AppRunner.editor();
        // The photo given here reads as LEFT on its left half and RIGHT on its right half, which
        // the flip and rotation checks rely on.
        givePhotos(main, 0);
        CollageItem cell = main.items.get(0);
        int w = cell.photoView.getWidth();
        int h = cell.photoView.getHeight();
        // circle mask: the photo inside, nothing in the corners
        assertColour(LEFT, pixel(cell, w / 4, h / 2));
        assertColour(RIGHT, pixel(cell, 3 * w / 4, h / 2));
        // The corners outside the circle are fully transparent.
        assertEquals(0, Color.alpha(pixel(cell, 1, 1)));

        // A horizontal flip brings RIGHT to the left quarter; it is undone before the next check,
        // and a 180-degree photo angle gives the same swap.
        cell.toggleFlipHorizontal();
        assertColour(RIGHT, pixel(cell, w / 4, h / 2));
        cell.toggleFlipHorizontal();
        cell.setPhotoAngle(180);
        assertColour(RIGHT, pixel(cell, w / 4, h / 2));
        // Each setting is reset after its check so the next check starts from a plain cell.
        cell.setPhotoAngle(0);

        // A 30-pixel green border covers column 3; with frame transparency 0 the border vanishes
        // and the photo shows there.
        cell.setBorderWidth(30);
        cell.setBorderColor(Color.GREEN);
        assertColour(Color.GREEN, pixel(cell, 3, h / 2));
        cell.setFrameTransparency(0);
        assertColour(LEFT, pixel(cell, 3, h / 2));
        cell.setBorderWidth(0);

        // Padding of 30 leaves column 3 empty and transparent.
        cell.setDynamicPadding(30);
        assertEquals(0, Color.alpha(pixel(cell, 3, h / 2)));
        cell.setDynamicPadding(0);

        // Blurred edges of 20 make column 20 partly transparent, with alpha strictly between 0 and
        // 255.
        cell.setBlurEdges(20);
        int edge = Color.alpha(pixel(cell, 20, h / 2));
        assertTrue("alpha " + edge, edge > 0 && edge < 255);
        cell.setBlurEdges(0);

        // Photo transparency 0 clears the photo's alpha, and 255 restores it.
        cell.setPhotoTransparency(0);
        assertEquals(0, Color.alpha(pixel(cell, w / 4, h / 2)));
        cell.setPhotoTransparency(255);

        // The square shape fills the corner that the circle left empty.
        cell.setForm(AppConstants.ShapeType.SQUARE);
        assertColour(LEFT, pixel(cell, 1, 1));
        // the container flip turns the heart's point upwards; the photo itself stays as it was
        cell.setForm(AppConstants.ShapeType.HEART);
        // Before the flip, the heart is empty low at 13/16 of the height and filled high at 3/16;
        // the vertical container flip swaps which of these is filled.
        assertEquals(0, Color.alpha(pixel(cell, w / 8, 13 * h / 16)));
        assertColour(LEFT, pixel(cell, w / 8, 3 * h / 16));
        cell.toggleContainerFlipVertical();
        assertColour(LEFT, pixel(cell, w / 8, 13 * h / 16));
        assertEquals(0, Color.alpha(pixel(cell, w / 8, 3 * h / 16)));
    }

    @Test
    public void dragPinchRotateAndTapMenuActOnCell() throws Exception
    {
        MainActivity main = AppRunner.editor();
        givePhotos(main, 0);
        CollageItem cell = main.items.get(0);
        ViewGroup container = cell.getContainer();
        int w = cell.photoView.getWidth();
        int h = cell.photoView.getHeight();

        // drag pans the photo: the colour under the left quarter moves right
        long t = SystemClock.uptimeMillis();
        // Moving by half the width from the centre pans the photo by w/2, so the LEFT colour that
        // sat at the left quarter now shows at 3w/4; sampling 2 pixels short of that keeps the
        // sample inside the shifted half.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2f, h / 2f, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w / 2f + w / 2f, h / 2f, 0));
        assertSame(cell, main.selectedItem);
        assertEquals(w / 2f, cell.getPhotoOffsetX(), 0.5f);
        assertColour(LEFT, pixel(cell, 3 * w / 4 - 2, h / 2));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, w, h / 2f, 0));

        // pinch zooms the selected cell's photo
        pinch(main);
        // The pinch must raise the photo's scale above 1.2.
        assertTrue("scale " + cell.getScale(), cell.getScale() > 1.2f);

        // the rotate handle, dragged a quarter turn around the cell's centre on screen, turns the cell a quarter turn
        AppRunner.turnHandle(main, container.findViewById(R.id.buttonRotate), container, 90);
        // The rotation is normalised into 0 to 360 before comparing within one degree; for
        // example, -270 gives (-270 + 360) % 360 = 90.
        assertEquals(90, (cell.getRotation() + 360) % 360, 1);
        assertEquals(cell.getRotation(), container.getRotation(), 0.01f);

        // a short tap opens the photo menu; its items open the panels for this cell
        int[][] panels = {{R.id.pictureMenuChangeForm, EditorPanelController.MenuState.FORM.ordinal()},
                {R.id.pictureMenuChangeFrame, EditorPanelController.MenuState.FRAME.ordinal()},
                {R.id.pictureMenuRotate, EditorPanelController.MenuState.ROTATEPICTURE.ordinal()},
                {R.id.pictureMenuTransparency, EditorPanelController.MenuState.TRANSPARENCY.ordinal()},
                {R.id.pictureTransformItem, EditorPanelController.MenuState.ROTATECONTAINER.ordinal()}};
        for (int[] panel : panels)
        {
            // Clearing the selection first shows that each menu click selects the tapped cell
            // again.
            main.selectedItem = null;
            clickMenu(tap(cell), panel[0]);
            assertSame(cell, main.selectedItem);
            assertEquals(EditorPanelController.MenuState.values()[panel[1]], main.panel.getMenuState());
            assertEquals(AppConstants.SelectionMode.ONE, main.panel.mode);
        }
        // transform mode: a pinch now scales the whole cell
        pinch(main);
        // The last panel opened is ROTATECONTAINER, and in that state the pinch scales the
        // container rather than the photo.
        assertTrue(container.getScaleX() > 1.2f);

        PopupWindow menu = tap(cell);
        // The close item dismisses the popup.
        clickMenu(menu, R.id.pictureMenuClose);
        assertFalse(menu.isShowing());

        // The change-photo item asks for one photo under REQUEST_PICK_ONE.
        clickMenu(tap(cell), R.id.pictureMenuChangePhoto);
        assertEquals(MainActivity.REQUEST_PICK_ONE, shadowOf(main).getNextStartedActivityForResult().requestCode);

        // The delete item clears the cell's path and brings the prompt back.
        clickMenu(tap(cell), R.id.pictureMenuDeletePhoto);
        assertNull(cell.getPath());
        assertEquals(View.VISIBLE, container.findViewById(R.id.tapLoadFile).getVisibility());
        // a touch on the emptied cell asks for a photo instead of opening the menu
        waitFor(() -> cell.photoView.getDrawable() != null);
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2f, h / 5f, 0));
        assertEquals(MainActivity.REQUEST_PICK_ONE, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void replacePhotoSwapsWithTappedCell() throws Exception
    {
        MainActivity main = twoPhotoCells();
        CollageItem first = main.items.get(0);
        CollageItem second = main.items.get(1);

        clickMenu(tap(first), R.id.pictureMenuReplacePhoto);
        // Replace mode marks the other cell as the target and not the cell it started from.
        assertEquals(View.VISIBLE, second.getContainer().findViewById(R.id.tvReplaceHere).getVisibility());
        assertEquals(View.GONE, first.getContainer().findViewById(R.id.tvReplaceHere).getVisibility());

        int w = second.photoView.getWidth();
        int h = second.photoView.getHeight();
        long t = SystemClock.uptimeMillis();
        // A touch on the target swaps the two paths and selects the target.
        second.getContainer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2f, h / 2f, 0));
        assertSame(second, main.selectedItem);
        assertEquals(main.photoNames.get(0), second.getPath());
        assertEquals(main.photoNames.get(1), first.getPath());
        // The swap is complete once the marker hides and each cell's centre shows the other
        // colour, with that channel above 200.
        waitFor(() -> second.getContainer().findViewById(R.id.tvReplaceHere).getVisibility() == View.GONE
                && Color.blue(centre(first)) > 200 && Color.red(centre(second)) > 200);
        assertColour(Color.BLUE, centre(first));
        assertColour(Color.RED, centre(second));
    }

    @Test
    public void selectedCellTakesOneModeAndAllModeTakesEveryCell() throws Exception
    {
        MainActivity main = twoPhotoCells();
        CollageItem first = main.items.get(0);
        CollageItem second = main.items.get(1);

        // Opening the frame panel from one cell's menu sets ONE mode, so list item 3 gives a
        // border colour to that cell only.
        clickMenu(tap(second), R.id.pictureMenuChangeFrame);
        assertEquals(AppConstants.SelectionMode.ONE, main.panel.mode);
        clickItem(main.findViewById(R.id.horizontal_recycler_view), 3);
        assertTrue(second.getBorderColor() != 0);
        assertEquals(0, first.getBorderColor());

        main.onBackPressed();
        // After Back, the main panel's Frame button sets ALL mode, and list item 5 gives every
        // cell the same border colour.
        main.findViewById(R.id.buttonFrame).performClick();
        assertEquals(AppConstants.SelectionMode.ALL, main.panel.mode);
        clickItem(main.findViewById(R.id.horizontal_recycler_view), 5);
        assertTrue(first.getBorderColor() != 0);
        assertEquals(first.getBorderColor(), second.getBorderColor());
    }

    // ---- helpers ----

    static int centre(CollageItem item)
    {
        // Samples the pixel at the centre of the cell's photo view.
        return pixel(item, item.photoView.getWidth() / 2, item.photoView.getHeight() / 2);
    }

    /** A short tap on the cell: returns the popup menu it opens. */
    static PopupWindow tap(CollageItem item)
    {
        int x = item.photoView.getWidth() / 2;
        int y = item.photoView.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the photo centre, then idling, so the popup shows before
        // it is read.
        item.getContainer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        item.getContainer().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Clicks the menu item with this id in the popup's list. */
    static void clickMenu(PopupWindow popup, int id)
    {
        // Finds the popup's ListView and matches each adapter entry's MenuItem id; the click
        // passes a null view with the row position and id, and a missing id throws.
        ListView list = find(popup.getContentView(), ListView.class);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            if (((android.view.MenuItem) adapter.getItem(i)).getItemId() == id)
            {
                list.performItemClick(null, i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    /** Two fingers spread apart on the activity. */
    static void pinch(MainActivity main)
    {
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(pointers(t, t, MotionEvent.ACTION_DOWN, 60, 100));
        // The pointer-down action is shifted so that it marks pointer index 1, the second finger.
        main.dispatchTouchEvent(pointers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 100, 260, 300));
        for (int i = 1; i <= 5; i++)
        {
            // The fingers move from (60, 100) and (260, 300) to (10, 50) and (310, 450), so the
            // distance between them grows from about 283 to 500, roughly 1.77 times.
            main.dispatchTouchEvent(pointers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, 60 - 10 * i, 100 - 10 * i, 260 + 10 * i, 300 + 30 * i));
        }
        main.dispatchTouchEvent(pointers(t, t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 50, 310, 450));
        main.dispatchTouchEvent(pointers(t, t + 210, MotionEvent.ACTION_UP, 10, 50));
        // Idles the main looper so work posted by the gesture runs before the tests check the
        // scale.
        ShadowLooper.idleMainLooper();
    }

    static ArrayList<String> texts(View view)
    {
        ArrayList<String> found = new ArrayList<>();
        // Collects the text of every TextView in the tree, depth first, parents before children.
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The editor with a red and a blue photo in the two cells of the first 2-photo template. */
    static MainActivity twoPhotoCells() throws Exception
    {
        MainActivity main = AppRunner.editor();
        givePhotos(main, Color.RED, Color.BLUE);
        clickItem(openTemplates(main), 0);
        // Waits until both cells show their photos, so tests that use this helper can sample
        // colours at once.
        waitFor(() -> photoShown(main.items.get(0)) && photoShown(main.items.get(1)));
        return main;
    }
}
