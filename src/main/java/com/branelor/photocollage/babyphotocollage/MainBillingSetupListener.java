package com.branelor.photocollage.babyphotocollage;

import android.content.IntentFilter;
import android.util.Log;

import com.branelor.photocollage.babyphotocollage.billing.BillingBroadcastReceiver;
import com.branelor.photocollage.babyphotocollage.billing.BillingHelper;
import com.branelor.photocollage.babyphotocollage.billing.BillingResult;

/**
 * Runs when billing setup completes and starts the inventory query.
 */
class MainBillingSetupListener implements BillingHelper.OnIabSetupFinishedListener {
    private static final String TAG = "ContentValues";

    final MainActivity activity;

    MainBillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        // Setup failed: drop the helper.
        if (!result.isSuccess()) {
            // Clearing the helper makes later billing callbacks quit at their own null checks, as
            // the purchase listener does.
            activity.billingHelper = null;
            return;
        }
        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;

        // Listen for purchase updates while the activity is running.
        activity.billingReceiver = new BillingBroadcastReceiver(activity);
        // The receiver is registered only after setup succeeds and before the inventory query
        // starts.
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        activity.registerReceiver(activity.billingReceiver, broadcastFilter);

        // Billing is set up. Now query the inventory.
        Log.d(TAG, "Setup successful. Querying inventory.");
        try {
            // Only one async helper operation may run at a time. The exception covers an overlap.
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        } catch (BillingHelper.BillingException e) {
            // The receiver stays registered even when the query cannot start.
            activity.showError("Error querying inventory. Another async operation in progress.");
        }
    }
}
