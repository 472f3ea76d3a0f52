/*
 * Record for one form: an integer type, a visibility flag, and a shape that is null until setForm
 * is called. ShaderImageView.getFormId finds one of these in FormCatalog by shape and passes
 * getType to ShapePathHelper.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import com.branelor.photocollage.babyphotocollage.AppConstants;

import java.util.ArrayList;

public class FormInfo {
    private boolean visible;
    private ArrayList<AppConstants.ThemeGroup> items;
    private AppConstants.ShapeType form;
    private int type;

    public FormInfo(int type) {
        this.visible = true;
        this.type = type;
        this.items = new ArrayList<>();
        this.visible = true;
    }


    /**
     * The last assignment decides visibility, so a record built here is visible exactly when
     * isFeatured is true.
     */
    public FormInfo(int type, boolean isFeatured) {
        this.visible = true;
        this.type = type;
        this.items = new ArrayList<>();
        this.visible = isFeatured;
    }

    public AppConstants.ShapeType getForm() {
        return this.form;
    }

    public void setForm(AppConstants.ShapeType form) {
        this.form = form;
    }

    public int getType() {
        return this.type;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
