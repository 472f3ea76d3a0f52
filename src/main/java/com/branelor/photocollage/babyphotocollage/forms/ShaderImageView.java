/*
 * Image view that hands measuring, sizing and drawing of its photo to a PathHelper, built on first
 * use as a ShapePathHelper for the form's catalog type. Most setters just forward to that helper;
 * only setBorderAlpha, setSquare and refresh also invalidate, so other changes appear on the next
 * redraw. The image setters pass the new drawable to the helper so it can rebuild around it. If
 * the helper's onDraw returns false, normal ImageView drawing runs instead.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.FormCatalog;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;
import com.branelor.photocollage.babyphotocollage.paths.PathHelper;
import com.branelor.photocollage.babyphotocollage.paths.ShapePathHelper;

public class ShaderImageView extends AppCompatImageView {
    /**
     * Records whether enableAcceleration has applied its layer change, so that change and its
     * reverse each run only once.
     */
    private boolean accelerated = false;
    private PathHelper pathHelper;
    /**
     * Default form for constructors that take none; a form takes effect only if it is set before
     * the helper is first built.
     */
    private AppConstants.ShapeType form = AppConstants.ShapeType.toys1;

    public ShaderImageView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ShaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public ShaderImageView(Context context, AppConstants.ShapeType form) {
        super(context);
        // Assigned before initView, because initView builds the helper from this field.
        this.form = form;
        initView(context, null, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // The first getPathHelper call builds the helper, so each constructor leaves pathHelper
        // non-null. Methods that read the field directly depend on this.
        getPathHelper().init(context, attrs, defStyle);
        // Below API 17 the view uses a software layer for its whole life.
        if (Build.VERSION.SDK_INT < 17) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }


    public int getFormId(AppConstants.ShapeType form) {
        // If the catalog map has no entry for this form, the getType call throws
        // NullPointerException.
        return FormCatalog.getInstance().formInfos.get(form).getType();
    }

    public void enableAcceleration() {
        if (Build.VERSION.SDK_INT >= 17 && !this.accelerated) {
            Log.d("TAG1", "AddAcceleration");
            this.accelerated = true;
            // Switches to a software layer and sets the image alpha to 0, hiding what the base
            // ImageView draws.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setImageAlpha(0);
        }
    }

    public void setPhotoScale(float scale) {
        getPathHelper().setPhotoScale(scale);
    }

    public void setPhotoOffset(float dx, float dy) {
        getPathHelper().setPhotoOffset(dx, dy);
    }

    public void setBackground(GradientStyle style, int width, int height) {
        this.pathHelper.setBackground(style, width, height);
    }

    public void disableAcceleration() {
        // Keeps the software layer while blur edges are non-zero, and leaves the image alpha at 0.
        if (this.pathHelper.getBlurEdges() == 0 && Build.VERSION.SDK_INT >= 17 && this.accelerated) {
            Log.d("TAG1", "RemoveAcceleration");
            this.accelerated = false;
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    protected PathHelper createPathHelper() {
        // Reads the current form field, so the shape is whatever form was set before the first
        // getPathHelper call.
        return new ShapePathHelper(getFormId(this.form), 1);
    }

    public void resetTransform() {
        getPathHelper().resetTransform();
    }

    public void refresh() {
        // The helper recomputes first, then invalidate schedules a redraw with the new state.
        this.pathHelper.refresh();
        invalidate();
    }


    public float getBorderAlpha() {
        return getPathHelper().getBorderAlpha();
    }

    public int getBorderWidth() {
        return getPathHelper().getBorderWidth();
    }


    protected PathHelper getPathHelper() {
        if (this.pathHelper == null) {
            this.pathHelper = createPathHelper();
        }
        return this.pathHelper;
    }

    public float getPhotoDx() {
        return getPathHelper().getPhotoDx();
    }


    public float getPhotoDy() {
        return getPathHelper().getPhotoDy();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The helper reports whether it drew; false falls back to plain ImageView drawing.
        if (!getPathHelper().onDraw(canvas)) {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square form takes its height from the width spec
        if (getPathHelper().isSquare()) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The helper gets the final size only after the base class has recorded it.
        getPathHelper().onSizeChanged(width, height);
    }

    public void setBlurEdges(int progress) {
        this.pathHelper.setBlurEdges(progress);
    }

    public void setBorderAlpha(float alpha) {
        getPathHelper().setBorderAlpha(alpha);
        invalidate();
    }

    public void setBorderColor(int newColor) {
        getPathHelper().setBorderColor(newColor);
    }

    public void setBorderWidth(int width) {
        getPathHelper().setBorderWidth(width);
    }

    public void setContainerAngle(float angle) {
        getPathHelper().setContainerAngle(angle);
    }

    public void setContainerFlipHorizontal(boolean value) {
        getPathHelper().setContainerFlipHorizontal(value);
    }

    public void setContainerFlipVertical(boolean value) {
        getPathHelper().setContainerFlipVertical(value);
    }

    public void setDynamicPadding(int newPadding) {
        getPathHelper().setDynamicPadding(newPadding);
    }

    public void setFlipHorizontal(boolean value) {
        getPathHelper().setFlipHorizontal(value);
    }

    public void setFlipVertical(boolean value) {
        getPathHelper().setFlipVertical(value);
    }

    public void setForm(AppConstants.ShapeType form) {
        // Changes the shape on the existing helper instead of building a new one. The cast relies
        // on the helper being a ShapePathHelper, which is what createPathHelper here builds.
        this.form = form;
        ((ShapePathHelper) this.pathHelper).setShape(getContext(), getFormId(this.form));
    }

    public void setFormScale(float scale) {
        getPathHelper().setFormScale(scale);
    }

    public void setFrameTransparency(int progress) {
        this.pathHelper.setFrameTransparency(progress);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // getDrawable returns what super just stored, so the helper sees the same drawable the
        // view now holds.
        getPathHelper().onImageChanged(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        getPathHelper().onImageChanged(getDrawable());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        getPathHelper().onImageChanged(getDrawable());
    }

    public void setPhotoAngle(float angle) {
        getPathHelper().setPhotoAngle(angle);
    }

    public void setPhotoTransparency(int progress) {
        this.pathHelper.setPhotoTransparency(progress);
    }

    public void setSquare(boolean value) {
        getPathHelper().setSquare(value);
        // Square mode changes how onMeasure works, so the view is invalidated to redraw at once.
        invalidate();
    }
}
