package com.branelor.photocollage.babyphotocollage.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives com.android.vending.billing.PURCHASES_UPDATED and tells the listener, which queries the
 * inventory again.
 */
public class BillingBroadcastReceiver extends BroadcastReceiver {
    /** Implemented by the activity that registers the receiver. */
    public interface BillingBroadcastListener {
        void receivedBroadcast();
    }

    private final BillingBroadcastListener listener;

    public BillingBroadcastReceiver(BillingBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.receivedBroadcast();
    }
}
