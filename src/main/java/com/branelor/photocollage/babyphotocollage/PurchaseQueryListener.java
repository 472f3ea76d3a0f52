/*
 * Receives the result of the inventory query started by BillingSetupListener. When billing is
 * still active and the query did not fail, it asks FirstActivity to check the pro purchase.
 */
package com.branelor.photocollage.babyphotocollage;

import com.branelor.photocollage.babyphotocollage.billing.BillingHelper;
import com.branelor.photocollage.babyphotocollage.billing.BillingResult;
import com.branelor.photocollage.babyphotocollage.billing.Inventory;

class PurchaseQueryListener implements BillingHelper.InventoryListener {
    final FirstActivity activity;

    PurchaseQueryListener(FirstActivity firstActivity) {

        activity = firstActivity;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        // BillingSetupListener sets this to null when setup fails, and results are then ignored.
        if (activity.billingProcessor == null) {
            return;
        }
        if (!result.isFailure()) {
            activity.checkProPurchase();
        }
    }
}
