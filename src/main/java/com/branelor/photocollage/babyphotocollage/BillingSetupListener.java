/*
 * Handles the end of billing setup. On success it registers a billing broadcast receiver on
 * FirstActivity and starts an asynchronous inventory query, whose result goes to the activity's
 * purchaseListener. On failure it clears billingProcessor.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.IntentFilter;

import com.branelor.photocollage.babyphotocollage.billing.BillingBroadcastReceiver;
import com.branelor.photocollage.babyphotocollage.billing.BillingHelper;
import com.branelor.photocollage.babyphotocollage.billing.BillingResult;

class BillingSetupListener implements BillingHelper.OnIabSetupFinishedListener {
    final FirstActivity activity;

    BillingSetupListener(FirstActivity firstActivity) {

        activity = firstActivity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (result.isSuccess()) {
            // If the processor has been cleared in the meantime, setup stops here, before any
            // receiver is registered.
            if (activity.billingProcessor == null) {
                return;
            }
            activity.billingReceiver = new BillingBroadcastReceiver(activity);
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            activity.registerReceiver(activity.billingReceiver, filter);
            try {
                activity.billingProcessor.queryInventoryAsync(activity.purchaseListener);
            } catch (BillingHelper.BillingException e) {
                // a failed query is ignored
            }
        } else {
            // PurchaseQueryListener returns early on a null processor, so a failed setup also
            // silences later inventory results.
            activity.billingProcessor = null;
        }
    }
}
