/*
 * Handles the end of a billing inventory query. It stops silently if the activity's billing helper
 * has been cleared, reports a failure through the activity's error display, and on success asks
 * the activity to refresh its ads for the purchase state. The inventory object itself is not read.
 */
package com.branelor.photocollage.babyphotocollage;

import android.util.Log;

import com.branelor.photocollage.babyphotocollage.billing.BillingHelper;
import com.branelor.photocollage.babyphotocollage.billing.BillingResult;
import com.branelor.photocollage.babyphotocollage.billing.Inventory;

class InventoryQueryCallback implements BillingHelper.InventoryListener {
    final MainActivity activity;

    InventoryQueryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        Log.d("ContentValues", "Query inventory finished.");
        // Has the billing helper been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            activity.showError("Failed to query inventory: " + result);
            return;
        }

        Log.d("ContentValues", "Query inventory was successful.");
        // Ads are refreshed only after a successful query, so a failure leaves the ad state
        // untouched.
        activity.refreshAdsForPro();
        Log.d("ContentValues", "Initial inventory query finished; enabling main UI.");
    }
}
