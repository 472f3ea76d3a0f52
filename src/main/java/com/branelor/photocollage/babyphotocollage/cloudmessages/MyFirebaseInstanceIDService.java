/*
 * Receives Firebase instance ID token refreshes and passes the current token from
 * FirebaseInstanceId to sendTokenToServer.
 */
package com.branelor.photocollage.babyphotocollage.cloudmessages;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        sendTokenToServer(FirebaseInstanceId.getInstance().getToken());
    }

    private void sendTokenToServer(String refreshedToken) {
    }
}
