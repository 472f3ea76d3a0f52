/*
 * Describes where a new sticker comes from: an anchor point, a resource type and id, and a
 * category list that holds the category given to the constructor. The path stays empty and resId
 * starts at -1, so Sticker loads the resource only when the id passed in is zero or more.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import com.branelor.photocollage.babyphotocollage.AppConstants;

import java.util.ArrayList;

public class StickerSource {

    private float x;
    private float y;
    private String path = "";
    private int type = -1;
    private int resId = -1;
    private ArrayList<AppConstants.ThemeGroup> frames = new ArrayList<>();
    private ArrayList<AppConstants.StickerCategory> items = new ArrayList<>();

    public StickerSource(float left, float top, int resourceType, int resourceId, AppConstants.StickerCategory item) {
        this.x = left;
        this.y = top;
        this.type = resourceType;
        this.resId = resourceId;
        this.items.add(item);
    }

    public ArrayList<AppConstants.StickerCategory> getItems() {
        return items;
    }

    public int getResId() {
        return resId;
    }

    public String getPath() {
        return path;
    }

    public float getY() {
        return y;
    }

    public int getType() {
        return type;
    }

    public float getX() {
        return x;
    }
}
