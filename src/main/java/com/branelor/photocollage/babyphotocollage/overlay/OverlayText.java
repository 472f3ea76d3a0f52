/*
 * Represents one movable text overlay on the collage: a container inflated from a layout, holding
 * a FlipTextView and rotate, edit and delete buttons. The constructor attaches four touch
 * listeners, which read and write the package-visible fields (touchState, lastTouch, pivot,
 * startAngle, lastTapTime) to drag, rotate, edit and delete it. Selection and removal go through
 * the hosting MainActivity, so context must be that activity for activate, edit, select and
 * removeFromParent. Style is kept both on the view and in textSize, textColor and fontPath, and
 * renderBitmap redraws the text from those fields and scaleFactor.
 */
package com.branelor.photocollage.babyphotocollage.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.FlipTextView;
import com.branelor.photocollage.babyphotocollage.FontLoader;
import com.branelor.photocollage.babyphotocollage.MainActivity;
import com.branelor.photocollage.babyphotocollage.R;

public class OverlayText {
    Context context;
    FrameLayout container;
    private String fontPath;
    private int textColor;
    private float textSize;
    FlipTextView textView;
    ImageButton rotateButton = null;
    ImageButton editButton = null;
    ImageButton deleteButton = null;
    private float scaleFactor = 1.0f;
    /**
     * 0 means idle, 1 dragging, 2 a second finger down and 3 rotating. The drag and rotate
     * listeners write it, and each one acts on move events only in its own state.
     */
    int touchState = 0;
    PointF lastTouch = new PointF();
    /**
     * Screen coordinates of the container centre, set when a press on the rotate button starts.
     */
    float pivotX;
    float pivotY;
    /**
     * Touch angle in degrees when rotation starts, minus the container's rotation at that moment,
     * so that moves continue from the current angle instead of jumping.
     */
    float startAngle = 0.0f;
    float normalScale = 1.0f;
    /**
     * The rotate button grows to this scale while pressed, and normalScale restores it on release.
     */
    float pressedScale = 1.25f;
    long lastTapTime = 0;
    /**
     * Bounds from the last clampPosition call.
     */
    float clampX;
    float clampY;

    public OverlayText(Context context, float x, float y, int w, int h) {
        this.fontPath = "";
        this.textColor = AppConstants.defaultTextColor;
        this.textSize = AppConstants.defaultTextSize;
        this.context = context;
        // The container is inflated without a parent; TextManager hands it to
        // MainActivity.addToTextLayer to attach it.
        this.container = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.container_text, null, false);
        this.container.setTranslationX(x);
        this.container.setTranslationY(y);
        this.textView = new FlipTextView(this.context);
        this.textView.setLongClickable(false);
        this.textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // A width or height of 0 means wrap content. addText always passes 0, while restoreText
        // passes the size of the computed box.
        if (w == 0) {
            w = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        if (h == 0) {
            h = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        this.textView.setLayoutParams(layoutParams);
        this.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        RelativeLayout relativeLayout = (RelativeLayout) this.container.findViewById(R.id.containerTxtView);
        relativeLayout.addView(this.textView);
        // Defaults are applied only after the text view is attached.
        setProperty(AppConstants.EditorProperty.TEXTSIZE, AppConstants.defaultTextSize);
        setProperty(AppConstants.EditorProperty.TEXTCOLOR, AppConstants.defaultTextColor);
        this.rotateButton = (ImageButton) this.container.findViewById(R.id.buttonRotate);
        this.editButton = (ImageButton) this.container.findViewById(R.id.buttonEdit);
        this.deleteButton = (ImageButton) this.container.findViewById(R.id.buttonDelete);
        // The text view handles dragging, and each button gets its own listener that holds this
        // overlay as owner.
        this.textView.setOnTouchListener(new DragTouchListener(this));
        this.rotateButton.setOnTouchListener(new RotateTouchListener(this));
        this.deleteButton.setOnTouchListener(new DeleteTouchListener(this));
        this.editButton.setOnTouchListener(new EditTouchListener(this));
    }

    private void applyFont(TextView textView, String fontPath) {
        if (fontPath != "" && fontPath != "fonts/") {
            try {
                // The asset path is the fonts directory, a slash, then fontPath.
                StringBuilder sb = new StringBuilder();
                sb.append(FontLoader.fontsDirectory);
                sb.append("/");
                sb.append(fontPath);
                // If the asset cannot be loaded, the exception is swallowed and the view keeps its
                // previous typeface.
                textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), sb.toString()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the stored size and colour, or the container's rotation, each truncated to an int.
     * For example, a rotation of 45.8 reads as 45. Any other property gives 0.
     */
    public int getProperty(AppConstants.EditorProperty property) {
        if (property == AppConstants.EditorProperty.TEXTSIZE) {
            return (int) this.textSize;
        }
        if (property == AppConstants.EditorProperty.TEXTCOLOR) {
            return this.textColor;
        }
        if (property == AppConstants.EditorProperty.ROTATETEXT) {
            return (int) this.container.getRotation();
        }
        return 0;
    }

    /**
     * Clears the container's children, then passes this overlay to MainActivity.deleteText.
     */
    public void removeFromParent() {
        this.container.removeAllViews();
        ((MainActivity) this.context).deleteText(this);
    }

    /**
     * Scaling multiplies, so calls with 1.5 and then 2 leave scaleFactor at 3. Both axes get the
     * same factor, and renderBitmap uses it too.
     */
    public void scaleBy(float amount) {
        this.scaleFactor *= amount;
        this.container.setScaleX(this.scaleFactor);
        this.container.setScaleY(this.scaleFactor);
    }

    /**
     * Only the right and bottom limits are checked. A translation past w or h is pulled back to 10
     * px inside it, so w 500 with translation 520 gives 490. Negative translations are left alone.
     */
    public void clampPosition(float w, float h) {
        this.clampX = w;
        this.clampY = h;
        if (this.container.getTranslationX() > this.clampX) {
            this.container.setTranslationX(this.clampX - 10.0f);
        }
        if (this.container.getTranslationY() > this.clampY) {
            this.container.setTranslationY(this.clampY - 10.0f);
        }
    }

    /**
     * Copies the editable's current characters, so later typing in the shared EditText does not
     * change the overlay.
     */
    public void setText(Editable text) {
        this.textView.setText(text.toString());
    }

    /**
     * TEXTSIZE is applied to the view in dip and stored as given, unlike setTextSize. ROTATETEXT
     * goes only to the container, which getProperty reads back.
     */
    public void setProperty(AppConstants.EditorProperty property, int value) {
        if (property == AppConstants.EditorProperty.TEXTSIZE) {
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value);
            this.textSize = value;
        } else if (property == AppConstants.EditorProperty.TEXTCOLOR) {
            this.textView.setTextColor(value);
            this.textColor = value;
        } else if (property == AppConstants.EditorProperty.ROTATETEXT) {
            this.container.setRotation(value);
        }
        this.textView.invalidate();
    }

    /**
     * Only TEXTFONT is handled. The path is stored even when applyFont cannot load it, so
     * renderBitmap will try it again.
     */
    public void setFontProperty(AppConstants.EditorProperty property, String value) {
        if (property == AppConstants.EditorProperty.TEXTFONT) {
            this.fontPath = value;
            applyFont(this.textView, this.fontPath);
        }
    }

    public void setText(String text) {
        this.textView.setText(text);
    }

    public Bitmap renderBitmap(float ratio) {
        // The bitmap size is the on-screen view size times ratio and the pinch scale, rounded up,
        // with one extra pixel of width. A 200 by 50 view at ratio 2 and scale 1.5 gives 601 by
        // 150.
        float width = ((float) Math.ceil(this.textView.getWidth() * ratio * this.scaleFactor)) + 1.0f;
        float height = (float) Math.ceil(this.textView.getHeight() * ratio * this.scaleFactor);
        Bitmap image = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Flag 1 turns on anti-aliasing. The paint size is the view's pixel text size, scaled by
        // the same two factors as the bitmap.
        TextPaint p = new TextPaint(1);
        p.setColor(this.textColor);
        p.setTextSize((this.textView.getTextSize() * ratio) * this.scaleFactor);
        Layout.Alignment a = Layout.Alignment.ALIGN_CENTER;
        // The font is loaded from assets again on every render, and a failure leaves the paint's
        // default typeface.
        if (!this.fontPath.equals("") && !this.fontPath.equals("fonts/")) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(FontLoader.fontsDirectory);
                sb.append("/");
                sb.append(this.fontPath);
                String file = sb.toString();
                Typeface font = Typeface.createFromAsset(this.context.getAssets(), file);
                p.setTypeface(font);
            } catch (Exception e) {
            }
        }
        // The layout wraps the text at the bitmap width, centres each line, uses no extra line
        // spacing and draws from the canvas origin. Container rotation and view flips are not
        // applied to the canvas.
        StaticLayout l = new StaticLayout(this.textView.getText(), p, (int) width, a, 1.0f, 0.0f, true);
        l.draw(canvas);
        return image;
    }

    public void edit() {
        activate();
        ((MainActivity) this.context).editSelectedText();
    }

    public float getRotation() {
        return this.container.getRotation();
    }

    /**
     * The view gets the value in pixels, but textSize stores it converted as dip to
     * pixels. At density 2, an input of 20 shows as 20 px and stores 40.
     */
    public void setTextSize(float textSize) {
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, this.context.getResources().getDisplayMetrics());
    }

    public boolean isFlipHorizontal() {
        return this.textView.getFlipHorizontal();
    }

    public boolean isFlipVertical() {
        return this.textView.getFlipVertical();
    }

    /**
     * Returns 0 without a text view; otherwise returns the laid-out height in pixels, which is
     * also 0 before the first layout pass.
     */
    public float getTextHeight() {
        if (this.textView != null) {
            return this.textView.getHeight();
        }
        return 0.0f;
    }

    /**
     * Adds the margin_textview dimension, truncated to whole pixels, to the container's x
     * translation. A translation of 100 and a margin of 12.5 px give 112.
     */
    public float getLeftEdge() {
        int margin = (int) this.context.getResources().getDimension(R.dimen.margin_textview);
        return this.container.getTranslationX() + margin;
    }

    public float getTopEdge() {
        int margin = (int) this.context.getResources().getDimension(R.dimen.margin_textview);
        return this.container.getTranslationY() + margin;
    }

    public float getScale() {
        return this.scaleFactor;
    }

    public String getText() {
        return this.textView.getText().toString();
    }

    public FrameLayout getContainer() {
        return this.container;
    }

    public float getTextWidth() {
        if (this.textView != null) {
            return this.textView.getWidth();
        }
        return 0.0f;
    }

    /**
     * Background resource 0 removes the frame drawable.
     */
    public void hideControls() {
        this.editButton.setVisibility(View.GONE);
        this.deleteButton.setVisibility(View.GONE);
        this.rotateButton.setVisibility(View.GONE);
        this.container.setBackgroundResource(0);
    }

    /**
     * Reached from a drag down, edit and select. MainActivity.selectText runs before the controls
     * are shown.
     */
    public void activate() {
        ((MainActivity) this.context).selectText(this);
        showControls();
    }

    /**
     * refresh flips horizontally and reset flips vertically. Each call toggles, so calling the
     * same one twice restores the view.
     */
    public void refresh() {
        this.textView.toggleFlipHorizontal();
    }

    public void reset() {
        this.textView.toggleFlipVertical();
    }

    /**
     * This restores what hideControls removed.
     */
    public void showControls() {
        this.editButton.setVisibility(View.VISIBLE);
        this.deleteButton.setVisibility(View.VISIBLE);
        this.rotateButton.setVisibility(View.VISIBLE);
        this.container.setBackgroundResource(R.drawable.viewbck);
    }

    /**
     * Reached from a press on the rotate button: it selects the overlay, shows its controls, then
     * asks MainActivity to open the rotate panel.
     */
    public void select() {
        activate();
        ((MainActivity) this.context).openRotateText();
    }
}
