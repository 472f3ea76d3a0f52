/*
 * Holds one background choice (solid color, gradient, file path, bundled resource or web URL)
 * together with tint, blur, flip and rotation, and applies it in two ways. Most setters record a
 * value and then call loadInto, which previews the choice in an ImageView through plain drawables
 * or Picasso requests, with the callback classes retrying failed file loads through Glide.
 * drawBackground paints the same choice onto a full-size bitmap for the color, gradient and
 * tiled-resource types. It applies flips and rotation through transformCanvas or
 * createTransformMatrix, so output matches the preview. createBlankBitmap supplies a white target
 * bitmap for that step.
 */
package com.branelor.photocollage.babyphotocollage.backgrounds;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.branelor.photocollage.babyphotocollage.AppConstants.BackgroundType;
import com.branelor.photocollage.babyphotocollage.AppConstants.TileMode;

import java.io.File;

public class BackgroundRenderer {
    /**
     * Angle in degrees, applied about the center both to the preview view and to rendered output.
     */
    public float rotation;
    private GradientStyle gradient;
    /**
     * Both flip flags change only through the toggle methods, and both rendering paths mirror
     * about the center when they are set.
     */
    private boolean flipVertical = false;
    private boolean flipHorizontal = false;
    public String picturePath = null;
    public String pictureUrl = null;
    public int resourceId = 0;
    /**
     * Fill color for the COLOR type; loadInto also sets it as the view background.
     */
    private int color = Color.WHITE;
    /**
     * Painted behind picture types: loadInto sets it as the view background before a picture
     * loads, and drawBackground fills it under the tiles.
     */
    public int tintColor = Color.WHITE;
    public ImageView view = null;
    Context context;
    /**
     * Zero means no blur on every picture path; the tiled output path multiplies it by scale.
     */
    int blurRadius = 0;
    /**
     * Stays null until a set method picks a type; with null, loadInto returns without touching the
     * view and drawBackground leaves the bitmap as it was.
     */
    private BackgroundType type = null;
    /**
     * Read only for PICTURE_RESOURCE: TILE repeats the bitmap, and any other mode goes through a
     * center-cropped Picasso load.
     */
    private TileMode mode = TileMode.WHOLE;
    /**
     * Sampling factor passed to the blur on Picasso and Glide loads; the tile paths pass blurStep
     * instead.
     */
    int sampling = 4;
    private int blurStep = 1;
    /**
     * Set only by setPicture; the tiled output multiplies tile size and blur radius by it, e.g. a
     * 200px tile at scale 2.5 becomes 500px.
     */
    private float scale = 1.0F;
    BitmapFactory.Options decodeOptions;

    public BackgroundRenderer(Context pContext) {
        this.context = pContext;
        this.decodeOptions = new BitmapFactory.Options();
        // inScaled lets decodeResource scale resources to the display density, so the decoded tile
        // size depends on the device.
        this.decodeOptions.inScaled = true;
    }

    public int getBlurRadius() {
        return this.blurRadius;
    }

    /**
     * Each side is truncated toward zero, e.g. 333 at scale 1.5 gives 499; an out-of-memory
     * allocation returns null instead of throwing, so callers must check.
     */
    public Bitmap createBlankBitmap(float srcWidth, float srcHeight, float scale) {
        int width = (int) (srcWidth * scale);
        int height = (int) (srcHeight * scale);

        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Paints in place and returns the same bitmap; PICTURE_PATH, PICTURE_HTTP, a non-tiled
     * resource and a null type fall through and leave the bitmap unchanged.
     */
    public Bitmap drawBackground(Bitmap targetBitmap) {
        if (this.type == BackgroundType.COLOR) {
            Canvas canvas = new Canvas(targetBitmap);
            canvas.save();
            transformCanvas(canvas, (float) targetBitmap.getWidth(), (float) targetBitmap.getHeight());
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.color);
            canvas.drawRect(rect, paint);
            canvas.restore();
        } else if (this.type == BackgroundType.GRADIENT) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            // The shader is built for the untransformed bitmap size, and the canvas transform then
            // rotates and flips it.
            Shader shader = this.gradient.createShader(targetBitmap.getWidth(), targetBitmap.getHeight());
            Canvas canvas = new Canvas(targetBitmap);
            canvas.save();
            transformCanvas(canvas, (float) targetBitmap.getWidth(), (float) targetBitmap.getHeight());
            paint.setShader(shader);
            canvas.drawRect(0.0F, 0.0F, (float) targetBitmap.getWidth(), (float) targetBitmap.getHeight(), paint);
            canvas.restore();
        } else if (this.type == BackgroundType.PICTURE_RESOURCE && this.mode == TileMode.TILE) {
            Bitmap decodedBitmap = BitmapFactory.decodeResource(this.context.getResources(), this.resourceId, this.decodeOptions);
            // Resized by scale without filtering, so tiles grow in step with the output size the
            // caller passed to setPicture.
            Bitmap tilableBitmap = Bitmap.createScaledBitmap(decodedBitmap, (int) (decodedBitmap.getWidth() * this.scale), (int) (decodedBitmap.getHeight() * this.scale), false);
            
            if (blurRadius > 0)
            {
                // The radius is multiplied by scale like the tile, e.g. radius 10 at scale 2 gives
                // 20, and blurStep is passed rather than sampling.
                tilableBitmap =
                new jp.wasabeef.picasso.transformations.BlurTransformation(
                context, 
                (int)(blurRadius * scale), 
                blurStep
                ).transform(tilableBitmap);
                Log.d (TAG, "debug blurTransformation");
            }
            
            Canvas canvas = new Canvas(targetBitmap);
            // Tint and tiles are drawn onto a separate bitmap so the whole tiled layer can then be
            // drawn once through the flip and rotate matrix.
            Bitmap transparentBitmap = Bitmap.createBitmap(targetBitmap, 0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
            Canvas transparentCanvas = new Canvas(transparentBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tintColor);
            // Tint is filled first so it shows through any transparent pixels of the tiles.
            transparentCanvas.drawRect(rect, paint);
            Matrix mat = new Matrix();
            // The integer division already truncates; the loops below run to <= count to add one
            // extra partial tile. Example: width 1000 and tile 300 give 3, so columns 0..3 are
            // drawn at 0, 300, 600 and 900, and the last one overhangs the edge.
            int countHorizontal = (int) Math.floor((double) (targetBitmap.getWidth() / tilableBitmap.getWidth()));
            int countVertical =  (int) Math.floor((double) (targetBitmap.getHeight() / tilableBitmap.getHeight()));

            for (int ih = 0; ih <= countHorizontal; ih++) {
                for (int iv = 0; iv <= countVertical; iv++) {
                    mat.setTranslate((float) (tilableBitmap.getWidth() * ih), (float) (tilableBitmap.getHeight() * iv));
                    transparentCanvas.drawBitmap(tilableBitmap, mat, null);
                }
            }

            // The matrix applies the flip first and then the rotation, both about the bitmap
            // center.
            canvas.drawBitmap(transparentBitmap, createTransformMatrix((float) targetBitmap.getWidth(), (float) targetBitmap.getHeight()), null);
        }

        return targetBitmap;
    }

    /**
     * Canvas calls pre-concatenate, so rotating first and scaling second makes drawn content flip
     * first and then rotate, the same order createTransformMatrix builds.
     */
    public Canvas transformCanvas(Canvas canvas, float width, float height) {
        if (this.rotation != 0.0F) {
            canvas.rotate(this.rotation, width / 2.0F, height / 2.0F);
        }

        if (this.flipVertical || this.flipHorizontal) {
            float verticalScale = this.flipVertical ? -1.0F : 1.0F;
            float horizontalScale = this.flipHorizontal ? -1.0F : 1.0F;
            canvas.scale(horizontalScale, verticalScale, width / 2.0F, height / 2.0F);
        }

        return canvas;
    }

    /**
     * preScale followed by postRotate gives flip-then-rotate about the center, matching
     * transformCanvas; e.g. a horizontal flip with 90 degrees mirrors left-right and then turns
     * the result a quarter turn clockwise.
     */
    public Matrix createTransformMatrix(float width, float height) {
        Matrix matrix = new Matrix();
        if (this.flipVertical || this.flipHorizontal) {
            float verticalScale = this.flipVertical ? -1.0F : 1.0F;
            float horizontalScale = this.flipHorizontal ? -1.0F : 1.0F;
            matrix.preScale(horizontalScale, verticalScale, width / 2.0F, height / 2.0F);
        }

        if (this.rotation != 0.0F) {
            matrix.postRotate(this.rotation, width / 2.0F, height / 2.0F);
        }

        return matrix;
    }

    /**
     * Only updates the stored angle and the preview view; setView must run first, and output picks
     * the angle up on the next drawBackground.
     */
    public void setRotation(float angle) {
        this.rotation = angle;
        this.view.setRotation(this.rotation);
    }

    public void setColorBackground(int color, ImageView view) {
        this.type = BackgroundType.COLOR;
        Log.d (TAG, "debug setBckColor " + color);
        this.color = color;
        this.loadInto(view);
    }

    public void setView(ImageView view) {
        this.view = view;
    }

    /**
     * A non-empty URL takes precedence over resourceId. The spec's preview is not used here, and
     * scale is only set here.
     */
    public void setPicture(BackgroundSpec spec, ImageView targetView, float scale) {
        this.mode = spec.getMode();
        this.scale = scale;
        BackgroundType pictureType;
        if (spec.getUrl().length() > 0) {
            this.pictureUrl = spec.getUrl();
            pictureType = BackgroundType.PICTURE_HTTP;
        } else {
            this.resourceId = spec.getResourceId();
            pictureType = BackgroundType.PICTURE_RESOURCE;
        }

        // Type is assigned last because loadInto dispatches on it.
        this.type = pictureType;
        this.loadInto(targetView);
    }

    public void setGradient(GradientStyle gradient, ImageView view) {
        this.type = BackgroundType.GRADIENT;
        this.gradient = gradient;
        this.loadInto(view);
    }

    public void setPicturePath(String path, ImageView view) {
        // Forces whole mode, though only the PICTURE_RESOURCE branch reads mode; a later
        // setPicture overwrites it.
        this.mode = TileMode.WHOLE;
        this.picturePath = path;
        this.type = BackgroundType.PICTURE_PATH;
        this.loadInto(view);
    }

    public int getSampling() {
        return this.sampling;
    }

    public void setBlurRadius(int blurRadius, ImageView view) {
        this.blurRadius = blurRadius;
        this.loadInto(view);
    }

    /**
     * Dispatches on type; the picture types size their Picasso requests to the view's current
     * width and height, and each call replaces what the view shows.
     */
    public void loadInto(ImageView targetView) {
        if (this.type == BackgroundType.COLOR) {

            // Clearing the image lets the background color show; otherwise an earlier picture or
            // gradient would cover it.
            targetView.setImageResource(0);
            targetView.setBackgroundColor(this.color);

        } else if (this.type == BackgroundType.GRADIENT) {
            targetView.setImageResource(0);
            // The gradient drawable is built from the view's width alone.
            targetView.setImageDrawable(this.gradient.createDrawable((float) targetView.getWidth()));

        } else if (this.type == BackgroundType.PICTURE_PATH) {
            // Tint becomes the view background, visible through any transparent parts of the
            // loaded picture.
            targetView.setBackgroundColor (this.tintColor);

            Uri uri = Uri.fromFile(new File(this.picturePath));
            RequestCreator request;
            Callback callback;
            // Both branches load the file URI resized and center-cropped; blurRadius decides
            // whether the blur is added and which callback handles errors, and each callback
            // retries through Glide with the same crop and, for blur, the renderer's blur values.
            if (this.blurRadius == 0) {
                request = Picasso.with(this.context).load(uri);
                request.resize(targetView.getWidth(), targetView.getHeight());
                request.centerCrop();
                callback = new PlainUriCallback(this, uri, targetView);
            } else {
                request = Picasso.with(this.context).load(uri);
                request.resize(targetView.getWidth(), targetView.getHeight());
                request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this.context, this.blurRadius, this.sampling));
                request.centerCrop();
                callback = new BlurUriCallback(this, uri, targetView);
            }

            request.into(targetView, callback);

        } else if (this.type == BackgroundType.PICTURE_RESOURCE) {
            targetView.setBackgroundColor (this.tintColor);

            if (this.mode == TileMode.TILE) {
                // The preview tile is not scaled by scale and is blurred with blurStep; REPEAT
                // tiling plus FIT_XY let the drawable fill the view with repeated copies.
                Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), this.resourceId, this.decodeOptions);
                if (this.blurRadius > 0) {
                    bitmap = new jp.wasabeef.picasso.transformations.BlurTransformation(this.context, this.blurRadius, this.blurStep).transform(bitmap);
                }

                BitmapDrawable drawable = new BitmapDrawable(this.context.getResources(), bitmap);
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                targetView.setScaleType(ImageView.ScaleType.FIT_XY);
                targetView.setImageDrawable(drawable);
            } else {
                RequestCreator request;
                if (this.blurRadius != 0) {
                    request = Picasso.with(this.context).load(this.resourceId);
                    request.resize(targetView.getWidth(), targetView.getHeight());
                    request.centerCrop();
                    request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this.context, this.blurRadius, this.sampling));
                } else {
                    request = Picasso.with(this.context).load(this.resourceId);
                    request.resize(targetView.getWidth(), targetView.getHeight());
                    request.centerCrop();
                }

                request.into(targetView);
            }
        } else {
            // A null or any other type leaves the view untouched.
            if (this.type != BackgroundType.PICTURE_HTTP) {
                return;
            }

            targetView.setBackgroundColor (this.tintColor);
            
            RequestCreator request;
            if (this.blurRadius != 0) {
                request = Picasso.with(this.context).load(this.pictureUrl);
                request.resize(targetView.getWidth(), targetView.getHeight());
                request.centerCrop();
                request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this.context, this.blurRadius, this.sampling));
            } else {
                request = Picasso.with(this.context).load(this.pictureUrl);
                request.resize(targetView.getWidth(), targetView.getHeight());
                request.centerCrop();
            }

            request.into(targetView);
        }
    }

    public BackgroundType getType() {
        return this.type;
    }

    public void setTintColor(int tintColor, ImageView view) {
        this.tintColor = tintColor;
        this.loadInto(view);
    }

    public TileMode getMode() {
        return this.mode;
    }

    /**
     * Resets rotation to 0, sets the preview's X scale to -1 or 1, then restores the stored
     * rotation; the stored flag also drives the flip in rendered output.
     */
    public void toggleHorizontalFlip() {
        this.view.setRotation(0.0F);
        this.flipHorizontal = !this.flipHorizontal;
        if (this.view != null) {
            this.view.setScaleX(this.flipHorizontal ? -1.0F : 1.0F);
        }

        this.view.setRotation(this.rotation);
    }

    public void toggleVerticalFlip() {
        this.view.setRotation(0.0F);
        this.flipVertical = !this.flipVertical;
        if (this.view != null) {
            this.view.setScaleY(this.flipVertical ? -1.0F : 1.0F);
        }

        this.view.setRotation(this.rotation);
    }
}
