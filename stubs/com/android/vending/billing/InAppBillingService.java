// Stand-in for the Play Store's in-app billing service (the IInAppBillingService AIDL interface,
// version 3, which an app binds with the action com.android.vending.billing.InAppBillingService.BIND).
// There is no Play Store here: the methods are plain static calls with the AIDL's arguments and
// answers. It answers "unpaid": nothing is owned and every purchase flow ends without a purchase.
// Only a test's own call to setOwned makes an item owned.
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class InAppBillingService {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";

    private static final Set<String> owned = new LinkedHashSet<>();

    private InAppBillingService() {
    }

    public static int isBillingSupported(int apiVersion, String packageName, String type) {
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** The owned items, all in one page (no continuation token). */
    public static synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        for (String sku : owned) {
            Map<String, Object> purchase = new HashMap<>();
            purchase.put("packageName", packageName);
            purchase.put("productId", sku);
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", packageName + ":" + sku);
            items.add(sku);
            data.add(new JSONObject(purchase).toString());
        }
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        bundle.putStringArrayList(RESPONSE_INAPP_ITEM_LIST, items);
        bundle.putStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST, data);
        return bundle;
    }

    /** No buy intent: the flow ends at once as cancelled by the user, nothing bought. */
    public static Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_USER_CANCELED);
        return bundle;
    }

    /** Test hook: makes an item owned or not owned. */
    public static synchronized void setOwned(String sku, boolean isOwned) {
        if (isOwned) {
            owned.add(sku);
        } else {
            owned.remove(sku);
        }
    }

    /** Test hook: back to nothing owned. */
    public static synchronized void reset() {
        owned.clear();
    }
}
