package com.branelor.photocollage.babyphotocollage.overlay;

/**
 * Read-only values for restoring one overlay. restoreText passes the position and size to
 * DialogActions.computeRect and rescales textSize against origW.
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

    /**
     * posX, posY, width and height are the four template-unit values handed to computeRect as
     * x1, y1, x2, y2; textSize is in template units too.
     */
    public TextSettings(String text, float posX, float posY, float width, float height, int color, float textSize, String fontPath) {
        this.text = text;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.color = color;
        this.textSize = textSize;
        this.fontPath = fontPath;
    }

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
