package com.branelor.photocollage.babyphotocollage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android does: the launcher activity, then the editor from its intent. */
final class AppRunner
{
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AppRunner() { }

    static FirstActivity startFirst()
    {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /** Clicks the control, answers the storage dialog and the permission request with a grant. */
    static Intent clickThrough(FirstActivity first, int control)
    {
        first.findViewById(control).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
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
        Intent intent = clickThrough(startFirst(), control);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static MainActivity editor()
    {
        return startEditor(R.id.buttonStartEditor).get();
    }
}
