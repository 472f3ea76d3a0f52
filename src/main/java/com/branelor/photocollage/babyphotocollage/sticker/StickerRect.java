package com.branelor.photocollage.babyphotocollage.sticker;

/**
 * Read-only bounds of a sticker together with its source; nothing in this class assigns the
 * fields.
 */
public class StickerRect {
    private float left;
    private float top;
    private float right;
    private float bottom;
    private StickerSource source;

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
