/*
 * Dialog button handler that disables ads through FirstActivity and then requests every permission
 * in the given list, using request code 123.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.List;

class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;
    final List permissions;

    StoragePermissionClickListener(FirstActivity firstActivity, List permissions) {
        activity = firstActivity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.disableAds();
        // The raw List is copied into a String array, and a non-String element would make toArray
        // throw ArrayStoreException.
        ActivityCompat.requestPermissions(activity, (String[])permissions.toArray(new String[permissions.size()]), 123);
    }
}
