/*
 * Drives the app's start path under Robolectric: it launches the first activity, takes the intent
 * that its editor button sends, and builds the editor activity from that intent. It pumps the main
 * looper until image loads have landed. Each screen then goes through show, which prints the texts
 * of visible views and writes a PNG of the window into target/screens.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): starts the launcher activity as Android does, clicks the
 * control that opens the editor, prints the texts on screen and writes a PNG of each window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    @Test
    public void start() throws Exception
    {
        FirstActivity first = AppRunner.startFirst();
        show(first, "1-FirstActivity");
        Intent intent = AppRunner.clickThrough(first, R.id.buttonStartEditor);
        // setup().visible() runs the lifecycle and attaches the window, so the decor view has a
        // size before show draws it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        // Twenty rounds of a 20 ms real sleep and 50 ms of looper time give about 400 ms of wall
        // time and 1000 ms of main-looper time.
        for (int i = 0; i < 20; i++)
        {
            // lets the image loaders' threads finish and their delayed results reach the views
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        show(main, "2-MainActivity");
    }

    static void show(Activity activity, String name) throws Exception
    {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(root);
        // createBitmap rejects a zero size, so a window that was never laid out still yields a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png")))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view)
    {
        // A hidden view skips its whole subtree, so texts inside a gone panel are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
