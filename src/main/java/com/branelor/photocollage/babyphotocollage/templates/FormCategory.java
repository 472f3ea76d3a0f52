package com.branelor.photocollage.babyphotocollage.templates;

import com.branelor.photocollage.babyphotocollage.AppConstants;

/**
 * Key of one template group in FormCatalog: a shape category together with an aspect ratio. Two
 * keys are equal when both parts are.
 */
public class FormCategory {
    private AppConstants.ShapeCategory category;
    private AppConstants.AspectRatio ratio;

    public FormCategory(AppConstants.ShapeCategory category, AppConstants.AspectRatio ratio) {
        this.category = category;
        this.ratio = ratio;
    }

    public AppConstants.ShapeCategory getCategory() {
        return category;
    }

    /**
     * One digit per category for the pager's item ids: the categories FormCatalog labels get their
     * own code, every other one shares 0 with ALL.
     */
    public static int shapeCode(AppConstants.ShapeCategory category) {
        switch (category) {
            case NEW: return 1;
            case RECTANGULAR: return 2;
            case Inclined: return 3;
            case CIRCLE: return 4;
            case MONSTER: return 5;
            case hexagon: return 6;
            case single: return 7;
            case toys: return 8;
            case animal: return 9;
            default: return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FormCategory)) return false;
        FormCategory other = (FormCategory) o;
        return category == other.category && ratio == other.ratio;
    }

    @Override
    public int hashCode() {
        return category.hashCode() * 31 + ratio.hashCode();
    }
}
