/*
 * Value holder that pairs a StickerSource with four edge coordinates. The getters return the
 * values exactly as passed, with no check that left is below right or top below bottom.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

/**
 * Read-only bounds of a sticker together with its source; only the constructor assigns the
 * fields.
 */
public class StickerRect {
    private float left;
    private float top;
    private float right;
    private float bottom;
    private StickerSource source;

    public StickerRect(StickerSource source, float left, float top, float right, float bottom) {
        this.source = source;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public StickerSource getSource() {
        return source;
    }

    public float getRight() {
        return right;
    }
}
