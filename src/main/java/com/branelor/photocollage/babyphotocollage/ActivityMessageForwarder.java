/*
 * Adapts FirstActivity to TextCallbacks.Loader.StringListener: each message received goes
 * unchanged to sendFeedbackEmail, with no filtering, so null or empty messages reach it as well.
 */
package com.branelor.photocollage.babyphotocollage;

import com.branelor.photocollage.babyphotocollage.billing.TextCallbacks;

class ActivityMessageForwarder implements TextCallbacks.Loader.StringListener {

    final FirstActivity activity;

    ActivityMessageForwarder(FirstActivity firstActivity) {
        activity = firstActivity;
    }

    @Override
    public void onMessage(String message) {
        activity.sendFeedbackEmail(message);
    }
}
