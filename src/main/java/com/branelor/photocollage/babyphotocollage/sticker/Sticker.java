/*
 * Builds and drives one on-screen sticker: an image inside an inflated FrameLayout container that
 * also holds a rotate button and a delete button. The constructor places the container by
 * translation, sizes and loads the image with Picasso, and wires three touch listeners. Those
 * listeners read and write this object's package fields (touchMode, lastTouch, the centre and
 * rotationOffset) to drag, rotate or delete the sticker. Size and rotation are applied to the
 * container, while flips are applied to the inner image, so flipping never changes the reported
 * scale or angle. Selection and deletion go through the hosting MainActivity, so the context must
 * be that activity.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.MainActivity;
import com.branelor.photocollage.babyphotocollage.R;

public class Sticker {
    public String path;
    public int resId;
    public ImageView imageView;
    float maxX;
    float maxY;
    float centerX;
    float centerY;
    boolean flipY;
    String tag;
    Context context;
    FrameLayout container;
    ImageButton rotateButton;
    ImageButton deleteButton;
    /**
     * Current gesture, shared by the listeners: 0 idle, 1 drag, 2 pinch, 3 rotate.
     */
    int touchMode = 0;
    PointF lastTouch = new PointF();
    float rotationOffset = 0.0F;
    float normalScale = 1.0F;
    float enlargedScale = 1.25F;
    long lastTapTime = 0;
    boolean marked = false;
    /**
     * Uniform scale of the container; scaleBy changes it by a factor and setAttribute sets it
     * outright.
     */
    private float scale = 1.0F;
    boolean flipX;

    public Sticker(Context context, float layoutX, float layoutY, float layoutWidth, float layoutHeight, String imagePath, int imageResourceId, boolean isMarked) {
        flipX = false;
        flipY = false;
        tag = "StickerClass";
        this.context = context;
        this.path = imagePath;
        this.resId = imageResourceId;
        this.marked = isMarked;

        container = (FrameLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.container_sticker, null, false);
        container.setTranslationX(layoutX);
        container.setTranslationY(layoutY);

        // A zero size becomes -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the image
        // view wraps its content.
        if(layoutWidth == 0)
            layoutWidth = (float) -2.0;
        if(layoutHeight == 0)
            layoutHeight = (float) -2.0;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) layoutWidth, (int) layoutHeight);
        this.imageView = new ImageView(this.context);

        this.imageView.setLayoutParams(lp);

        // A resource id of zero or more takes priority over the path; when there is neither, the
        // image view stays empty. The path must not be null here, because length() is called on
        // it.
        if(imageResourceId >= 0) {
            RequestCreator requestBuilder = Picasso.with(this.context).load(imageResourceId);
            requestBuilder.resize((int) layoutWidth, (int) layoutHeight);
            requestBuilder.centerInside();
            requestBuilder.into(this.imageView);

        } else if(imagePath.length() > 0) {
            RequestCreator requestBuilder = Picasso.with(this.context).load(imagePath);
            requestBuilder.resize((int) layoutWidth, (int) layoutHeight);
            requestBuilder.centerInside();
            requestBuilder.into(this.imageView);
        }

        RelativeLayout viewGroup = container.findViewById(R.id.containerImgView);
        viewGroup.addView(this.imageView);

        rotateButton = (ImageButton) container.findViewById(R.id.buttonRotate);
        deleteButton = (ImageButton) container.findViewById(R.id.buttonDelete);

        // Each listener holds this sticker and changes its fields, so all three share one gesture
        // state.
        imageView.setOnTouchListener(new StickerDragListener(this));
        rotateButton.setOnTouchListener(new StickerRotateListener(this));
        deleteButton.setOnTouchListener(new StickerDeleteListener(this));
    }

    public int getAttribute(AppConstants.EditorProperty property) {
        int result = 0;
        if(property == AppConstants.EditorProperty.SIZESTICKER) {
            // Converts the scale to the editor's size value. setAttribute divides by the same
            // defaultRadius, so a round trip returns the value up to int truncation.
            result = (int)(this.scale * AppConstants.defaultRadius);
            Log.d(tag, "debug SIZESTICKER " + result);
        }
        else if(property == AppConstants.EditorProperty.ROTATESTICKER) {
            result = (int) this.container.getRotation();
        }

        return result;
    }

    /**
     * Empties the container, then passes the sticker to the activity. The cast throws unless the
     * context is a MainActivity.
     */
    public void remove() {
        this.container.removeAllViews();
        ((MainActivity)this.context).deleteSticker(this);
    }

    public void scaleBy(float rate) {
        // Multiplies rather than sets, so two calls with 1.1 give a scale of about 1.21.
        scale = scale * rate;

        container.setScaleX(scale);
        container.setScaleY(scale);

        // read the translation of the image matrix
        float[] values = new float[9];
        this.imageView.getImageMatrix().getValues(values);
        float translateX = values[Matrix.MTRANS_X];
        float translateY = values[Matrix.MTRANS_Y];
    }

    public void clampPosition(float maxWidth, float maxHeight) {
        this.maxX = maxWidth;
        this.maxY = maxHeight;

        // Only the upper bounds are checked. A translation past a bound is pulled back to 10
        // pixels inside it; for example, a max of 800 and a translation of 850 give 790.
        if(container.getTranslationX() > maxX) {
            container.setTranslationX(maxX - 10);
        }
        if(container.getTranslationY() > maxY) {
            container.setTranslationY(maxY - 10);
        }
    }

    public void setAttribute(AppConstants.EditorProperty property, int value) {
        if(property == AppConstants.EditorProperty.SIZESTICKER) {
            // Uses float division, so a value equal to defaultRadius gives scale 1.0 and half of
            // that value gives 0.5.
            scale = (float)value / AppConstants.defaultRadius;

            container.setScaleX(scale);
            container.setScaleY(scale);
        }
        else if(property == AppConstants.EditorProperty.ROTATESTICKER) {
            // Rotation is in degrees and applies to the whole container, buttons included.
            this.container.setRotation(value);
        }
    }

    public float getRotation() {
        return this.container.getRotation();
    }

    public boolean isFlipX() {
        return flipX;
    }

    public boolean isFlipY() {
        return flipY;
    }

    /**
     * Returns the laid-out height, which is 0 before the first layout pass.
     */
    public float getImageHeight() {
        if(this.imageView != null) {
            return this.imageView.getHeight();
        }
        else
            return 0.0f;
    }

    public float getOffsetX() {
        return container.getTranslationX();
    }

    public float getOffsetY() {
        return container.getTranslationY();
    }

    public float getScale() {
        return scale;
    }

    public FrameLayout getContainer() {
        return this.container;
    }

    public float getImageWidth() {
        if(this.imageView != null) {
            return this.imageView.getWidth();
        }
        else
            return 0.0f;
    }

    public void hideControls() {
        deleteButton.setVisibility(View.GONE);
        rotateButton.setVisibility(View.GONE);
        // Resource 0 removes the selection background that showControls sets.
        container.setBackgroundResource(0);
    }

    /**
     * Tells the activity first, then shows this sticker's buttons and frame.
     */
    public void select() {
        ((MainActivity)this.context).selectSticker(this);
        this.showControls();
    }

    public void flipHorizontal() {
        // Mirroring sets a scale of -1 on the image only, so the container's scale and rotation
        // stay the same.
        flipX = !flipX;

        if(this.imageView != null) {
            this.imageView.setScaleX(flipX ? -1.0f : 1.0f);
        }
    }

    public void flipVertical() {
        flipY = !flipY;

        if(this.imageView != null) {
            this.imageView.setScaleY(flipY ? -1.0f : 1.0f);
        }
    }

    public void showControls() {
        deleteButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);
        container.setBackgroundResource(R.drawable.viewbck);
    }
}
