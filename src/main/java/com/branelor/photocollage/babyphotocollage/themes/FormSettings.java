package com.branelor.photocollage.babyphotocollage.themes;

import android.content.Context;

/**
 * An in-app product that unlocks a theme group: its title, icon, store SKU and whether it is
 * bought. Bought and unlocked are the same flag.
 */
public class FormSettings {
    private int titleResId;
    private int iconResId;
    private String sku;
    private boolean purchased;

    // purchased: 0 = not bought
    public FormSettings(int titleResId, int iconResId, String sku, int purchased) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.sku = sku;
        this.purchased = purchased != 0;
    }

    public boolean isUnlocked() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle(Context context) {
        return context.getString(titleResId);
    }
}
