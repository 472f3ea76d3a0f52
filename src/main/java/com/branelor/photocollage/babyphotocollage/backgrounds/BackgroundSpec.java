/*
 * Describes one picture background: its tile mode, a preview resource id and the resource id that
 * BackgroundRenderer.setPicture loads. url starts empty and no member here changes it, so
 * setPicture takes the resource branch for these specs.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import com.branelor.photocollage.babyphotocollage.AppConstants.ThemeGroup;
import com.branelor.photocollage.babyphotocollage.AppConstants.TileMode;

import java.util.ArrayList;

public class BackgroundSpec {
    private String url = "";
    private TileMode mode;
    private int previewResourceId = -1;
    private int resourceId = -1;
    private ArrayList<ThemeGroup> overlays = new ArrayList<>();

    public BackgroundSpec(TileMode mode, int previewResourceId, int resourceId) {
        this.mode = mode;
        this.previewResourceId = previewResourceId;
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public String getUrl() {
        return this.url;
    }

    public int getPreviewResourceId() {
        return this.previewResourceId;
    }

    public TileMode getMode() {
        return this.mode;
    }
}
