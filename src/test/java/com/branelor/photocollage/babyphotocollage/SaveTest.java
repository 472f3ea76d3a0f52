/*
 * Exercises saving the collage under Robolectric. Each test builds an editor holding a red and a
 * blue photo in a two-cell template through editorWithPhotos, then clicks Save through save(). It
 * then inspects the JPEG written to the save folder, the result dialog and the intents that dialog
 * starts. save() waits for a newly shown dialog rather than a fixed delay, and latest() and
 * saveFolder() find the output on the shadowed external storage. The third test puts a plain file
 * where the save folder should be, to force the failure path, then removes it to show that a later
 * save still writes a file.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.branelor.photocollage.babyphotocollage.forms.CollageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.branelor.photocollage.babyphotocollage.AppRunner.assertColour;
import static com.branelor.photocollage.babyphotocollage.AppRunner.clickItem;
import static com.branelor.photocollage.babyphotocollage.AppRunner.givePhotos;
import static com.branelor.photocollage.babyphotocollage.AppRunner.message;
import static com.branelor.photocollage.babyphotocollage.AppRunner.openTemplates;
import static com.branelor.photocollage.babyphotocollage.AppRunner.waitFor;

/**
 * Native graphics mode gives real Bitmap decoding and getPixel results, which the colour checks on
 * the saved JPEG depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest
{
    /**
     * Photo colours in cell order: the tests and loaded() index items and colours together, so
     * cell i must show COLOURS[i], and the array length fixes how many cells the chosen template
     * has.
     */
    static final int[] COLOURS = {Color.RED, Color.BLUE};

    @Test
    public void saveWritesJpegWithPhotosInCells() throws Exception
    {
        MainActivity main = editorWithPhotos();
        save(main);
        // After the save finishes, the progress overlay must be hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.progressOverlay).getVisibility());

        // The folder must hold exactly the one file written by this save.
        File[] files = saveFolder(main).listFiles();
        assertEquals(1, files.length);
        // The expected name is IMG_, a group of eight digits, an underscore, a group of six
        // digits, a trailing underscore and then .jpg.
        assertTrue(files[0].getName().matches("IMG_\\d{8}_\\d{6}_\\.jpg"));
        byte[] jpeg = Files.readAllBytes(files[0].toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The saved image is the canvas size times the saver's scale, truncated to int; for
        // example, a 300-pixel-wide canvas at scale 2.5 gives a width of 750.
        float scale = main.saver.getScale();
        assertEquals((int) (main.canvasWidth * scale), saved.getWidth());
        assertEquals((int) (main.canvasHeight * scale), saved.getHeight());
        for (int i = 0; i < COLOURS.length; i++)
        {
            CollageItem item = main.items.get(i);
            // Samples each cell's centre in canvas coordinates, scaled into the saved image; for
            // example, a cell at x 10 and 100 wide, at scale 2, is sampled at column (10 + 50) * 2
            // = 120.
            int pixel = saved.getPixel((int) ((item.getX() + item.getWidth() / 2) * scale), (int) ((item.getY() + item.getHeight() / 2) * scale));
            assertColour(COLOURS[i], pixel);
        }
        // outside the cells: the project's background, white by default
        assertColour(Color.WHITE, saved.getPixel(2, 2));

        // Keeps the last media-scanner broadcast the application sent; its data must be the file
        // URI of the saved file.
        Intent scan = null;
        for (Intent broadcast : shadowOf(main.getApplication()).getBroadcastIntents())
        {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction())) scan = broadcast;
        }
        assertEquals(Uri.fromFile(files[0]), scan.getData());
    }

    @Test
    public void resultDialogSaysWhereAndSharesAndPreviewsTheFile() throws Exception
    {
        MainActivity main = editorWithPhotos();
        AlertDialog dialog = save(main);
        // The success message is the saved-text string followed by one newline, matched exactly.
        assertEquals(main.getString(R.string.message_file_was_saved) + "\n", message(dialog));
        File file = latest(main);

        // Cleared so that the next started activity can only be the one the button starts.
        shadowOf(main).clearNextStartedActivities();
        // The neutral button shares the file: a chooser wrapping an ACTION_SEND of type
        // image/jpeg, with the file as a content-URI stream.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idles the main looper so work posted by the click runs before the started activity is
        // read.
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertProvidedFile(main, file, (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));

        // A fresh save gives a fresh dialog for the negative button, which opens a viewer;
        // latest() then picks the newer file by name.
        dialog = save(main);
        shadowOf(main).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The viewer gets read permission on the content URI through the intent flag.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertProvidedFile(main, latest(main), view.getData());
    }

    @Test
    public void unwritableSaveFolderEndsInErrorDialogAndNextSaveWorks() throws Exception
    {
        MainActivity main = editorWithPhotos();
        File folder = saveFolder(main);
        // deleteTree removes the folder and everything in it, and createNewFile puts a regular
        // file at the same path, so the save cannot write into a folder there.
        deleteTree(folder);
        assertTrue(folder.createNewFile());

        AlertDialog dialog = save(main);
        // The error dialog still names the file, so it contains IMG_, but it must not carry the
        // success text.
        assertTrue(message(dialog), message(dialog).contains("IMG_"));
        assertFalse(message(dialog), message(dialog).contains(main.getString(R.string.message_file_was_saved)));
        assertEquals(View.GONE, main.findViewById(R.id.progressOverlay).getVisibility());
        shadowOf(main).clearNextStartedActivities();
        // The positive button only closes the error dialog; no activity is started.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // the user frees the folder and saves again: the save is not left blocked
        assertTrue(folder.delete());
        // With the path freed, the next save must write exactly one file, so the earlier failure
        // leaves nothing blocking it.
        save(main);
        assertEquals(1, saveFolder(main).listFiles().length);
    }

    // ---- helpers ----

    /** The editor, its 'Photos' button answered by the gallery with a red and a blue photo. */
    static MainActivity editorWithPhotos() throws Exception
    {
        // as on a device: storage mounted, and Pictures lies in the external storage root
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Sets the shadowed external storage root to the parent of the public Pictures directory,
        // so paths built from either one land in the same tree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        MainActivity main = AppRunner.editor();
        givePhotos(main, COLOURS);
        // Chooses the first template listed for the photo count, which gives one cell per colour.
        clickItem(openTemplates(main), 0);
        assertEquals(COLOURS.length, main.items.size());
        // Photos load asynchronously, so waitFor polls until loaded() sees each cell's colour.
        waitFor(() -> loaded(main));
        return main;
    }

    /** Each cell shows its photo (not the grey placeholder). */
    static boolean loaded(MainActivity main)
    {
        for (int i = 0; i < COLOURS.length; i++)
        {
            Drawable drawable = main.items.get(i).photoView.getDrawable();
            // A drawable that isn't a BitmapDrawable has no pixels to check, so the cell counts as
            // not yet loaded.
            if (!(drawable instanceof BitmapDrawable)) return false;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Compares the exact centre pixel, so a cell still showing something other than its
            // own photo keeps the wait going.
            if (bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) != COLOURS[i]) return false;
        }
        return true;
    }

    /** Clicks Save and waits until the result dialog shows. */
    static AlertDialog save(MainActivity main) throws Exception
    {
        // Remembers the current dialog so the wait can tell a new one from a dialog left by an
        // earlier save in the same test; otherwise a second save would return the old dialog at
        // once.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.buttonSave).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static File latest(MainActivity main)
    {
        File latest = null;
        // Keeps the file with the lexically greatest name; with the fixed-width digit groups in
        // the name, that is the file whose digits are largest.
        for (File file : saveFolder(main).listFiles()) if (latest == null || file.getName().compareTo(latest.getName()) > 0) latest = file;
        return latest;
    }

    /** The URI is the app's FileProvider's content URI of the saved file. */
    static void assertProvidedFile(MainActivity main, File file, Uri uri)
    {
        // The expected URI is the provider authority, the pictures path segment, the save folder
        // string and then the file name.
        assertEquals("content://com.branelor.babyphotocollage.fileprovider/pictures/" + main.getString(R.string.app_save_folder) + "/" + file.getName(), uri.toString());
    }

    static void deleteTree(File file)
    {
        // listFiles returns null for a plain file or a missing path, which ends the recursion;
        // children are deleted first because java.io.File cannot delete a directory that still has
        // entries.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    static File saveFolder(MainActivity main)
    {
        // The save folder is the app_save_folder string under the public Pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), main.getString(R.string.app_save_folder));
    }
}
