package com.branelor.photocollage.babyphotocollage.paths;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;

/**
 * Draws a ShaderImageView's photo through a shape path: the photo fills the shape through a
 * BitmapShader, and the border (a colour or a gradient) is stroked along the shape's outline.
 * Subclasses give the shape.
 */
public abstract class PathHelper {
    protected int viewWidth = 0;
    protected int viewHeight = 0;
    private boolean square = false;

    private Bitmap bitmap;
    private BitmapShader shader;
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix photoMatrix = new Matrix();
    private final Matrix containerMatrix = new Matrix();
    private final Path path = new Path();
    private final RectF shapeRect = new RectF();

    private int borderWidth = 0;
    private int borderColor = Color.BLACK;
    private float borderAlpha = 1.0f;
    private int frameTransparency = AppConstants.maxAlpha;
    private int photoTransparency = AppConstants.maxAlpha;
    private int blurEdges = 0;
    private int dynamicPadding = 0;
    private float formScale = 1.0f;
    private GradientStyle background;
    private int backgroundWidth;
    private int backgroundHeight;

    private float photoScale = 1.0f;
    private float photoDx = 0.0f;
    private float photoDy = 0.0f;
    private float photoAngle = 0.0f;
    private boolean flipHorizontal = false;
    private boolean flipVertical = false;
    private float containerAngle = 0.0f;
    private boolean containerFlipHorizontal = false;
    private boolean containerFlipVertical = false;

    /**
     * Fills dst with the shape stretched over rect.
     */
    protected abstract void calculatePath(RectF rect, Path dst);

    /**
     * True when the border lies inside the shape; otherwise it is centred on the outline.
     */
    protected abstract boolean isBorderInside();

    public void init(Context context, AttributeSet attrs, int defStyle) {
        imagePaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        refresh();
    }

    /**
     * A new picture starts without offset; a non-bitmap drawable leaves drawing to the ImageView.
     */
    public void onImageChanged(Drawable drawable) {
        photoDx = 0.0f;
        photoDy = 0.0f;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imagePaint.setShader(shader);
        } else {
            bitmap = null;
            shader = null;
            imagePaint.setShader(null);
        }
        refresh();
    }

    /**
     * Rebuilds the shape path for the current size, padding, border and container transform.
     */
    public void refresh() {
        path.reset();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float inset = dynamicPadding + blurEdges;
        if (!isBorderInside()) {
            inset += borderWidth / 2f;
        }
        float cx = viewWidth / 2f;
        float cy = viewHeight / 2f;
        float halfWidth = Math.max(0, (viewWidth / 2f - inset) * formScale);
        float halfHeight = Math.max(0, (viewHeight / 2f - inset) * formScale);
        shapeRect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        calculatePath(shapeRect, path);
        containerMatrix.reset();
        containerMatrix.postScale(containerFlipHorizontal ? -1 : 1, containerFlipVertical ? -1 : 1, cx, cy);
        containerMatrix.postRotate(containerAngle, cx, cy);
        path.transform(containerMatrix);
    }

    /**
     * The photo is centre-cropped to the shape, then flipped, scaled and turned around the view
     * centre and moved by the offset.
     */
    private void updatePhotoMatrix() {
        float cx = viewWidth / 2f;
        float cy = viewHeight / 2f;
        float fit = Math.max(shapeRect.width() / bitmap.getWidth(), shapeRect.height() / bitmap.getHeight());
        photoMatrix.setScale(fit, fit);
        photoMatrix.postTranslate(cx - bitmap.getWidth() * fit / 2f, cy - bitmap.getHeight() * fit / 2f);
        photoMatrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1, cx, cy);
        photoMatrix.postScale(photoScale, photoScale, cx, cy);
        photoMatrix.postRotate(photoAngle, cx, cy);
        photoMatrix.postTranslate(photoDx, photoDy);
        shader.setLocalMatrix(photoMatrix);
    }

    /**
     * Returns false when there is no bitmap to mask, so the ImageView draws as usual.
     */
    public boolean onDraw(Canvas canvas) {
        if (bitmap == null) {
            return false;
        }
        if (viewWidth == 0 || viewHeight == 0) {
            return true;
        }
        updatePhotoMatrix();
        imagePaint.setAlpha(photoTransparency);
        canvas.drawPath(path, imagePaint);

        if (borderWidth > 0) {
            if (background != null) {
                borderPaint.setColor(Color.BLACK);
                borderPaint.setShader(background.createShader(
                        backgroundWidth > 0 ? backgroundWidth : viewWidth,
                        backgroundHeight > 0 ? backgroundHeight : viewHeight));
                borderPaint.setAlpha((int) (frameTransparency * borderAlpha));
            } else {
                borderPaint.setShader(null);
                borderPaint.setColor(borderColor);
                borderPaint.setAlpha((int) (Color.alpha(borderColor) * frameTransparency * borderAlpha / 255f));
            }
            if (isBorderInside()) {
                canvas.save();
                canvas.clipPath(path);
                borderPaint.setStrokeWidth(borderWidth * 2);
                canvas.drawPath(path, borderPaint);
                canvas.restore();
            } else {
                borderPaint.setStrokeWidth(borderWidth);
                canvas.drawPath(path, borderPaint);
            }
        }
        return true;
    }

    public void resetTransform() {
        photoScale = 1.0f;
        photoDx = 0.0f;
        photoDy = 0.0f;
        photoAngle = 0.0f;
        flipHorizontal = false;
        flipVertical = false;
    }

    /**
     * Sets the photo scale (1 fills the shape).
     */
    public void setPhotoScale(float scale) {
        photoScale = scale;
    }

    /**
     * Moves the photo by dx, dy pixels from where it is.
     */
    public void setPhotoOffset(float dx, float dy) {
        photoDx += dx;
        photoDy += dy;
    }

    public float getPhotoDx() {
        return photoDx;
    }

    public float getPhotoDy() {
        return photoDy;
    }

    /**
     * Paints the border with the gradient, spread over width x height (the view's size when 0).
     */
    public void setBackground(GradientStyle style, int width, int height) {
        background = style;
        backgroundWidth = width;
        backgroundHeight = height;
    }

    /**
     * A colour replaces the gradient.
     */
    public void setBorderColor(int color) {
        borderColor = color;
        background = null;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public float getBorderAlpha() {
        return borderAlpha;
    }

    public void setBorderAlpha(float alpha) {
        borderAlpha = alpha;
    }

    /**
     * 0..255: opacity of the border.
     */
    public void setFrameTransparency(int progress) {
        frameTransparency = progress;
    }

    /**
     * 0..255: opacity of the photo.
     */
    public void setPhotoTransparency(int progress) {
        photoTransparency = progress;
    }

    public int getBlurEdges() {
        return blurEdges;
    }

    /**
     * Softens the shape's edge over this many pixels; the shape shrinks by as much to keep the
     * fade inside the view.
     */
    public void setBlurEdges(int progress) {
        blurEdges = progress;
        imagePaint.setMaskFilter(progress > 0 ? new BlurMaskFilter(progress, BlurMaskFilter.Blur.NORMAL) : null);
    }

    public void setDynamicPadding(int padding) {
        dynamicPadding = padding;
    }

    public void setFormScale(float scale) {
        formScale = scale;
    }

    public void setPhotoAngle(float angle) {
        photoAngle = angle;
    }

    public void setFlipHorizontal(boolean value) {
        flipHorizontal = value;
    }

    public void setFlipVertical(boolean value) {
        flipVertical = value;
    }

    public void setContainerAngle(float angle) {
        containerAngle = angle;
    }

    public void setContainerFlipHorizontal(boolean value) {
        containerFlipHorizontal = value;
    }

    public void setContainerFlipVertical(boolean value) {
        containerFlipVertical = value;
    }

    public boolean isSquare() {
        return square;
    }

    public void setSquare(boolean value) {
        square = value;
    }
}
