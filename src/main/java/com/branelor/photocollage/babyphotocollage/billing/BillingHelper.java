package com.branelor.photocollage.babyphotocollage.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Talks to the Play Store's in-app billing service (version 3, in-app items). Results come back on
 * the caller's thread, before the call returns, except a purchase that needs the Play Store's
 * screen: it ends in handleActivityResult. Only one operation may run at a time.
 */
public class BillingHelper {
    static final int BILLING_RESPONSE_RESULT_OK = InAppBillingService.BILLING_RESPONSE_RESULT_OK;
    private static final int BAD_RESPONSE = -1002;
    private static final int SEND_INTENT_FAILED = -1004;
    private static final int USER_CANCELLED = -1005;
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";

    /** Thrown when an operation starts while another is still running. */
    public static class BillingException extends Exception {
        BillingException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface InventoryListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    private final Context context;
    private String asyncOperation;
    private Inventory inventory = new Inventory();
    private int purchaseRequestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        int response = InAppBillingService.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            listener.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));
            return;
        }
        listener.onSetupFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    /** Asks the service for the owned items; the listener gets them before this returns. */
    public void queryInventoryAsync(InventoryListener listener) throws BillingException {
        flagStartAsync("refresh inventory");
        Bundle owned = InAppBillingService.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, null);
        int response = owned.getInt(InAppBillingService.RESPONSE_CODE);
        Inventory found = new Inventory();
        BillingResult result;
        if (response != BILLING_RESPONSE_RESULT_OK) {
            result = new BillingResult(response, "Error refreshing inventory (querying owned items).");
        } else {
            result = new BillingResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
            ArrayList<String> dataList = owned.getStringArrayList(InAppBillingService.RESPONSE_INAPP_PURCHASE_DATA_LIST);
            try {
                for (String data : dataList) {
                    found.addPurchase(new Purchase(data));
                }
                inventory = found;
            } catch (JSONException e) {
                result = new BillingResult(BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
            }
        }
        flagEndAsync();
        listener.onQueryInventoryFinished(result, found);
    }

    /** Whether the last successful inventory query (or a finished purchase) holds the item. */
    public boolean isPurchased(String sku) {
        return inventory.hasPurchase(sku);
    }

    /**
     * Starts buying an in-app item. When the service gives no buy screen, the listener gets the
     * failure before this returns; otherwise the activity's onActivityResult must hand the result
     * to handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) throws BillingException {
        flagStartAsync("launchPurchaseFlow");
        Bundle buyIntentBundle = InAppBillingService.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
        int response = buyIntentBundle.getInt(InAppBillingService.RESPONSE_CODE);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            flagEndAsync();
            listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
            return;
        }
        PendingIntent pendingIntent = buyIntentBundle.getParcelable(InAppBillingService.RESPONSE_BUY_INTENT);
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        try {
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            purchaseListener = null;
            flagEndAsync();
            listener.onPurchaseFinished(new BillingResult(SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /** Ends a purchase started by launchPurchaseFlow; false if the result is not for it. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        flagEndAsync();
        if (data == null) {
            listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        int response = data.getIntExtra(InAppBillingService.RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
            int code = resultCode == Activity.RESULT_CANCELED ? USER_CANCELLED : response;
            listener.onPurchaseFinished(new BillingResult(code, "Purchase did not complete."), null);
            return true;
        }
        Purchase purchase;
        try {
            purchase = new Purchase(data.getStringExtra(InAppBillingService.RESPONSE_INAPP_PURCHASE_DATA));
        } catch (JSONException e) {
            listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
            return true;
        }
        inventory.addPurchase(purchase);
        listener.onPurchaseFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        return true;
    }

    /** Drops a purchase in progress; its listener is not called any more. */
    public void dispose() {
        purchaseListener = null;
        asyncOperation = null;
    }

    private void flagStartAsync(String operation) throws BillingException {
        if (asyncOperation != null) {
            throw new BillingException("Can't start async operation (" + operation + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }

    private void flagEndAsync() {
        asyncOperation = null;
    }
}
