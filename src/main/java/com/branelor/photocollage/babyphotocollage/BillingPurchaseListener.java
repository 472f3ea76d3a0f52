/*
 * Handles the outcome of a billing purchase for the main activity. It logs the result and stops if
 * the billing helper has been cleared. A failed result shows an error. A successful purchase of
 * the pro SKU thanks the user, marks the pro item purchased and refreshes the activity's ads.
 */
package com.branelor.photocollage.babyphotocollage;

import android.util.Log;

import com.branelor.photocollage.babyphotocollage.billing.BillingHelper;
import com.branelor.photocollage.babyphotocollage.billing.BillingResult;
import com.branelor.photocollage.babyphotocollage.billing.Purchase;

class BillingPurchaseListener implements BillingHelper.OnIabPurchaseFinishedListener {
    private static final String TAG = "ContentValues";

    final MainActivity activity;

    BillingPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            activity.showError("Error purchasing: " + result);
            return;
        }

        Log.d(TAG, "Purchase successful.");

        // Only the pro SKU is acted on; a successful purchase of any other SKU ends here after the
        // log line, with no state changed.
        if (purchase.getSku().equals(activity.proInfo.getSku())) {
            Log.d(TAG, "Purchase is done. Congratulating user.");
            activity.showAlert(activity.getString(R.string.thank_for_buying) + " " + activity.proInfo.getTitle(activity));
            activity.proInfo.setPurchased(true);
            activity.refreshAdsForPro();
        }
    }
}
