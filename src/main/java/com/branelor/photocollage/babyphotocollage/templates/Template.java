/*
 * Plain data holder that is filled by its constructor and then by calls to addGroup, addText and
 * addSticker. The getters return the live lists, so a caller that changes one changes the template
 * itself. The constructor records a single category; any further category can only be added
 * through the list returned by getCategories.
 */
package com.branelor.photocollage.babyphotocollage.templates;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.forms.FormLayout;
import com.branelor.photocollage.babyphotocollage.overlay.TextSettings;
import com.branelor.photocollage.babyphotocollage.sticker.StickerRect;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One collage layout: its aspect ratio, photo cells, texts and stickers, the categories it is
 * listed under and the theme groups (PRO) that lock it. The photo count is the number of cells.
 */
public class Template {
    private AppConstants.AspectRatio ratio;
    private boolean isNew;
    private ArrayList<FormLayout> forms = new ArrayList<>();
    private ArrayList<TextSettings> texts = new ArrayList<>();
    private ArrayList<StickerRect> stickers = new ArrayList<>();
    /**
     * An empty list means no theme group is attached to the template.
     */
    private ArrayList<AppConstants.ThemeGroup> groups = new ArrayList<>();
    private ArrayList<AppConstants.ShapeCategory> categories = new ArrayList<>();

    /**
     * The forms are copied into the template's own list in the order given, which becomes the cell
     * order; passing no forms gives a photo count of 0.
     */
    public Template(AppConstants.AspectRatio ratio, AppConstants.ShapeCategory category, boolean isNew, FormLayout... forms) {
        this.ratio = ratio;
        this.categories.add(category);
        this.isNew = isNew;
        this.forms.addAll(Arrays.asList(forms));
    }

    /**
     * Duplicates are not filtered, so adding the same group twice lists it twice.
     */
    public void addGroup(AppConstants.ThemeGroup group) {
        groups.add(group);
    }

    public void addText(TextSettings text) {
        texts.add(text);
    }

    public void addSticker(StickerRect sticker) {
        stickers.add(sticker);
    }

    public AppConstants.AspectRatio getRatio() {
        return ratio;
    }

    public ArrayList<FormLayout> getForms() {
        return forms;
    }

    public ArrayList<TextSettings> getTexts() {
        return texts;
    }

    public ArrayList<StickerRect> getStickers() {
        return stickers;
    }

    public ArrayList<AppConstants.ThemeGroup> getGroups() {
        return groups;
    }

    public ArrayList<AppConstants.ShapeCategory> getCategories() {
        return categories;
    }

    // the number of photos the template holds
    public int getPhotoCount() {
        return forms.size();
    }

    public boolean isNew() {
        return isNew;
    }
}
