/*
 * Same steps as StoragePermissionClickListener (disable ads, then request the listed permissions),
 * but with request code 124, which the permission result carries back, instead of 123.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.List;

class StoragePermissionRetryClickListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;
    final List permissions;

    StoragePermissionRetryClickListener(FirstActivity firstActivity, List permissions) {
        activity = firstActivity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.disableAds();
        ActivityCompat.requestPermissions(activity, (String[])permissions.toArray(new String[permissions.size()]), 124);
    }
}
