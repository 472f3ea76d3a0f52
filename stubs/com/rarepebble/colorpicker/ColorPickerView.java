// Stand-in for com.rarepebble.colorpicker.ColorPickerView of the library com.rarepebble:colorpicker,
// which is not served here. A small working picker, not the library's HSV/alpha sliders.
package com.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour field: hue from left to right, white at the top through the full colour in the middle
 * to black at the bottom. Touching it picks the colour under the finger and tells the observers.
 */
public class ColorPickerView extends FrameLayout {
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final ObservableColor observableColor = new ObservableColor(Color.WHITE);
    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Shows the colour without telling the observers. */
    public void setColor(int color) {
        observableColor.setColor(color);
        invalidate();
    }

    public int getColor() {
        return observableColor.getColor();
    }

    public void addColorObserver(ColorObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, huePaint);
        canvas.drawRect(0, 0, w, h, shadePaint);
        float[] hsv = new float[3];
        Color.colorToHSV(getColor(), hsv);
        float x = hsv[0] / 360f * w;
        float y = hsv[2] < 1f ? h / 2f + (1f - hsv[2]) * h / 2f : hsv[1] * h / 2f;
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, markerPaint.getStrokeWidth() * 3, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP;
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float fx = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        float fy = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        float[] hsv = {fx * 359.99f, Math.min(1f, fy * 2f), Math.min(1f, 2f - fy * 2f)};
        // The picked colour keeps the current alpha, because this field sets only hue, saturation
        // and value. The library's picker has its own alpha slider, which this stub does not.
        observableColor.setColor(Color.HSVToColor(Color.alpha(getColor()), hsv));
        invalidate();
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.updateColor(observableColor);
        }
        return true;
    }
}
