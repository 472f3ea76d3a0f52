package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.List;

class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;
    final List permissions;

    StoragePermissionClickListener(FirstActivity firstActivity, List list) {
        activity = firstActivity;
        permissions = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Ads are disabled before the permission request starts.
        activity.disableAds();
        FirstActivity firstActivity = activity;
        List list = permissions;
        // Request code 123 marks this first request; the retry listener uses 124, so results can
        // be told apart.
        ActivityCompat.requestPermissions(firstActivity, (String[])list.toArray(new String[list.size()]), 123);
    }
}
