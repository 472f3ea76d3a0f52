package com.branelor.photocollage.babyphotocollage.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned in-app item, read from the purchase data the billing service returns.
 */
public class Purchase {
    private final String originalJson;
    private final String sku;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        originalJson = jsonPurchaseInfo;
        sku = new JSONObject(jsonPurchaseInfo).getString("productId");
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
