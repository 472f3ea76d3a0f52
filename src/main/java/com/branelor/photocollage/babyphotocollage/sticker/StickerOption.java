/*
 * Menu entry for a sticker choice: a category, a display label and a resource id, set only by its
 * constructors. The four-argument constructor also records a flag, which otherwise defaults to
 * false.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import com.branelor.photocollage.babyphotocollage.AppConstants;

public class StickerOption {

    private AppConstants.StickerCategory source;
    private String label;
    private int id;
    private boolean flagged = false;

    public StickerOption(AppConstants.StickerCategory source, String displayText, int resourceId) {
        this.source = source;
        this.label = displayText;
        this.id = resourceId;
    }

    public StickerOption(AppConstants.StickerCategory src, String label, int resId, boolean flagged) {
        this.source = src;
        this.label = label;
        this.id = resId;
        this.flagged = flagged;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    public AppConstants.StickerCategory getSource() {
        return source;
    }
}
