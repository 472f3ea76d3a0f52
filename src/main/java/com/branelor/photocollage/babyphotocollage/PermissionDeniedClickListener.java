/*
 * Dialog button handler that opens the app's settings through FirstActivity.openAppSettings, then
 * shows the how_set_permission_storage string as a long toast using the application context.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;
import android.widget.Toast;

class PermissionDeniedClickListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;

    PermissionDeniedClickListener(FirstActivity firstActivity) {

        activity = firstActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.openAppSettings();
        Toast.makeText(activity.getApplicationContext(), R.string.how_set_permission_storage, Toast.LENGTH_LONG).show();
    }
}
