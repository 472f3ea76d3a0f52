package com.branelor.photocollage.babyphotocollage.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The items owned, by SKU, as the last inventory query found them.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    Inventory() {
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
