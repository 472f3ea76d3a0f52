package com.branelor.photocollage.babyphotocollage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.android.vending.billing.InAppBillingService;
import com.branelor.photocollage.babyphotocollage.forms.CollageItem;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android does: the launcher activity, then the editor from its intent; and the tests' shared helpers. */
final class AppRunner
{
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** The halves of photo colour 0, so flips and turns show. */
    static final int LEFT = Color.RED;
    static final int RIGHT = Color.BLUE;

    private AppRunner() { }

    static FirstActivity startFirst()
    {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /** Clicks the control, answers the storage dialog and the permission request with a grant. */
    static Intent clickThrough(FirstActivity first, int control)
    {
        first.findViewById(control).performClick();
        AlertDialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing())
        {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
            first.onRequestPermissionsResult(123, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        return shadowOf(first).getNextStartedActivity();
    }

    static ActivityController<MainActivity> startEditor(int control)
    {
        return startEditor(startFirst(), control);
    }

    static ActivityController<MainActivity> startEditor(FirstActivity first, int control)
    {
        Intent intent = clickThrough(first, control);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static MainActivity editor()
    {
        return startEditor(R.id.buttonStartEditor).get();
    }

    /** Nothing bought: the billing stand-in owns nothing and the PRO group is locked. */
    static void unpaid()
    {
        InAppBillingService.reset();
        FormCatalog.getInstance().formsByType.get(AppConstants.ThemeGroup.PRO).setPurchased(false);
    }

    /** What the consent SDK answers: whether the user may be in the EEA, and the stored status. */
    static void consent(boolean inEea, ConsentStatus status)
    {
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        consent.setRequestLocationInEeaOrUnknown(inEea);
        consent.setConsentStatus(status);
    }

    // ---- waiting and clicking ----

    /** Runs the main looper's tasks, the clock moved on by this much. */
    static void idle(int millis)
    {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets the image loaders' threads work and moves the clock (Picasso delivers late) until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void click(View view)
    {
        view.performClick();
        idle(50);
    }

    static void click(Activity activity, int id)
    {
        click(activity.findViewById(id));
    }

    /** Moves the property panel's slider as a finger would: the app applies every progress change. */
    static void seekTo(MainActivity main, int progress)
    {
        ((SeekBar) main.findViewById(R.id.seekBar)).setProgress(progress);
    }

    static RecyclerView layOut(RecyclerView list)
    {
        list.measure(View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 6000, list.getMeasuredHeight());
        return list;
    }

    /** The list scrolled to the adapter position and laid out: the item view there. */
    static View itemView(RecyclerView list, int position)
    {
        list.scrollToPosition(position);
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's item at this adapter position as a user would. */
    static void clickItem(RecyclerView list, int position)
    {
        itemView(list, position).performClick();
        idle(10);
    }

    /** Opens the templates panel as the user sees it (the screen laid out again); returns its list. */
    static RecyclerView openTemplates(MainActivity main)
    {
        click(main, R.id.buttonTemplates);
        return layOut(main.findViewById(R.id.horizontal_recycler_view));
    }

    static MotionEvent pointers(long down, long time, int action, float... xy)
    {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++)
        {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** The view's centre on screen: through each parent's position, scroll and transform, and the window's place. */
    static float[] centreOnScreen(View view)
    {
        float[] point = {view.getWidth() / 2f, view.getHeight() / 2f};
        View v = view;
        for (; v.getParent() instanceof View; v = (View) v.getParent())
        {
            v.getMatrix().mapPoints(point);
            point[0] += v.getLeft() - ((View) v.getParent()).getScrollX();
            point[1] += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        int[] window = new int[2];
        v.getLocationOnScreen(window);
        return new float[]{point[0] + window[0], point[1] + window[1]};
    }

    /** A finger through the activity's window: down on the handle's centre, moved by the angle around the box's centre, up. */
    static void turnHandle(Activity activity, View handle, View box, double degrees)
    {
        float[] from = centreOnScreen(handle);
        float[] centre = centreOnScreen(box);
        double angle = Math.toRadians(degrees), dx = from[0] - centre[0], dy = from[1] - centre[1];
        float x = (float) (centre[0] + dx * Math.cos(angle) - dy * Math.sin(angle));
        float y = (float) (centre[1] + dx * Math.sin(angle) + dy * Math.cos(angle));
        long t = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(pointers(t, t, MotionEvent.ACTION_DOWN, from[0], from[1]));
        activity.dispatchTouchEvent(pointers(t, t + 10, MotionEvent.ACTION_MOVE, x, y));
        activity.dispatchTouchEvent(pointers(t, t + 20, MotionEvent.ACTION_UP, x, y));
        idle(10);
    }

    static <T extends View> T find(View view, Class<T> type)
    {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- dialogs ----

    static AlertDialog latestDialog()
    {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog)
    {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // ---- photos and cells ----

    /** Writes a 100 x 100 picture of one colour (0: LEFT and RIGHT halves) into the app's cache. */
    static File photo(Context context, String name, int colour, Bitmap.CompressFormat format) throws Exception
    {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour == 0 ? LEFT : colour);
        if (colour == 0)
        {
            for (int x = 50; x < 100; x++) for (int y = 0; y < 100; y++) bitmap.setPixel(x, y, RIGHT);
        }
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** The files as the gallery hands several over: file:// URIs in ClipData. */
    static ClipData clip(File... files)
    {
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        return clip;
    }

    /** Answers the editor's pending gallery request with one PNG per colour. */
    static void answerGallery(MainActivity main, int... colours) throws Exception
    {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_PICK_PHOTOS, request.requestCode);
        File[] files = new File[colours.length];
        for (int i = 0; i < colours.length; i++) files[i] = photo(main, "p" + i + ".png", colours[i], Bitmap.CompressFormat.PNG);
        Intent data = new Intent();
        data.setClipData(clip(files));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /** Answers the 'Photos' button with one photo per colour and waits until the first cell shows its photo. */
    static void givePhotos(MainActivity main, int... colours) throws Exception
    {
        main.findViewById(R.id.buttonPhotos).performClick();
        answerGallery(main, colours);
        waitFor(() -> photoShown(main.items.get(0)));
    }

    static boolean photoShown(CollageItem item)
    {
        return item.getPath() != null && item.getContainer().findViewById(R.id.tapLoadFile).getVisibility() == View.GONE
                && item.photoView.getDrawable() instanceof BitmapDrawable;
    }

    /** The view drawn into a bitmap of its size. */
    static Bitmap shot(View view)
    {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    static int pixel(CollageItem item, int x, int y)
    {
        return item.getBitmap().getPixel(x, y);
    }

    static void assertColour(int expected, int actual)
    {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 24);
        assertTrue(message, Math.abs(Color.green(expected) - Color.green(actual)) < 24);
        assertTrue(message, Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
        assertTrue(message, Color.alpha(actual) > 230);
    }
}
