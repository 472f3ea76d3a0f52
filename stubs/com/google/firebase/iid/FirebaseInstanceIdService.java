// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService of Firebase (com.google.firebase:
// firebase-iid), which is not served here. Nothing refreshes the local token, so onTokenRefresh is
// called only by whoever calls it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
