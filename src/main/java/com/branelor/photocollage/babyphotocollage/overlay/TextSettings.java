package com.branelor.photocollage.babyphotocollage.overlay;

/**
 * Read-only values for restoring one overlay. restoreText passes the position and size to
 * DialogActions.computeBounds and rescales textSize against origW.
 */
public class TextSettings {
    private int color;
    private String fontPath;
    private float height;
    private float posX;
    private float posY;
    private String text;
    private float textSize;
    private float width;

    public String getFontPath() {
        return this.fontPath;
    }

    public float getHeight() {
        return this.height;
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public String getText() {
        return this.text;
    }

    public int getColor() {
        return this.color;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public float getWidth() {
        return this.width;
    }
}
