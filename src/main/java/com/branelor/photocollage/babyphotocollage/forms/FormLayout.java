/*
 * Holds the placement of one photo inside a form: shape, photo position, photo angle, border
 * alpha, flip flags and a frame style value. There are no setters, so every value is fixed once a
 * constructor returns. The three constructors differ only in whether they take flip flags or a
 * frame style; the remaining fields get the same values in each.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.graphics.Color;

import com.branelor.photocollage.babyphotocollage.AppConstants;

public class FormLayout {

    private float photoAngle;
    private int offsetX = 0;
    private int offsetY = 0;
    private float photoX;
    private float photoY;
    private boolean flipHorizontal = false;
    private boolean flipVertical = false;
    /**
     * Each constructor sets this to 0, so the Color.BLACK initializer does not survive
     * construction and getBorderColor returns 0.
     */
    private int borderColor = Color.BLACK;
    private int padding = 0;
    private float borderAlpha;
    private AppConstants.ShapeType form;
    /**
     * Only the third constructor replaces this value; the other two keep this field default.
     */
    private int frameStyle = AppConstants.maxColorChannel;

    /**
     * Stores the photo position, angle and border alpha as given, leaves both flips false, and
     * keeps the default frameStyle.
     */
    public FormLayout(AppConstants.ShapeType form, float photoX, float photoY, float photoAngle, float borderAlpha) {
        this.form = form;
        this.photoX = photoX;
        this.photoY = photoY;
        this.photoAngle = photoAngle;
        this.borderAlpha = borderAlpha;
        this.offsetX = 0;
        this.offsetY = 0;
        this.flipHorizontal = false;
        this.flipVertical = false;
        this.borderColor = 0;
        this.padding = 0;
    }

    /**
     * Same as the first constructor, except that the caller chooses the two flip flags.
     */
    public FormLayout(AppConstants.ShapeType form, float photoX, float photoY, float photoAngle, float borderAlpha, boolean flipHorizontal, boolean flipVertical) {
        this.form = form;
        this.photoX = photoX;
        this.photoY = photoY;
        this.photoAngle = photoAngle;
        this.borderAlpha = borderAlpha;
        this.offsetX = 0;
        this.offsetY = 0;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.borderColor = 0;
        this.padding = 0;
    }

    /**
     * The int named backgroundAlpha is stored unchanged as frameStyle; this is the only
     * constructor that sets that field.
     */
    public FormLayout(AppConstants.ShapeType form, float photoX, float photoY, float photoAngle, float borderAlpha, int backgroundAlpha) {
        this.form = form;
        this.photoX = photoX;
        this.photoY = photoY;
        this.photoAngle = photoAngle;
        this.borderAlpha = borderAlpha;
        this.offsetX = 0;
        this.offsetY = 0;
        this.flipHorizontal = false;
        this.flipVertical = false;
        this.borderColor = 0;
        this.padding = 0;
        this.frameStyle = backgroundAlpha;
    }


    /**
     * Both offsets and the padding are 0 in every instance, because each constructor sets them to
     * 0 and nothing changes them later.
     */
    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public boolean isFlipVertical() {
        return this.flipVertical;
    }

    public boolean isFlipHorizontal() {
        return this.flipHorizontal;
    }

    public AppConstants.ShapeType getForm() {
        return this.form;
    }

    public float getBorderAlpha() {
        return this.borderAlpha;
    }

    public float getPhotoX() {
        return this.photoX;
    }

    public float getPhotoY() {
        return this.photoY;
    }

    public int getFrameStyle() {
        return this.frameStyle;
    }

    public float getPhotoAngle() {
        return this.photoAngle;
    }

    public int getPadding() {
        return this.padding;
    }
}
