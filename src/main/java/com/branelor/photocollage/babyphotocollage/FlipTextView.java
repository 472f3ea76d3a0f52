package com.branelor.photocollage.babyphotocollage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.TextView;

/**
 * A TextView whose text can be mirrored horizontally, vertically or both; the flip is applied only
 * while drawing.
 */
public class FlipTextView extends TextView{
    private boolean flipVertical = false;
    private boolean flipHorizontal = false;
    private Matrix matrix = new Matrix();

    public FlipTextView(Context context) {
        super(context);
    }

    public void toggleFlipHorizontal() {
        flipHorizontal = !flipHorizontal;
        updateMatrix();
        invalidate();
    }

    public void toggleFlipVertical() {
        flipVertical = !flipVertical;
        updateMatrix();
        invalidate();
    }

    /**
     * Rebuilds from identity each time, so toggling twice gives no flip. The pivot is the size at
     * call time with integer halves: a 101 by 40 view pivots at (50, 20).
     */
    public void updateMatrix() {
        matrix.reset();
        matrix.preScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1, getWidth()/ 2, getHeight()/ 2);
    }
    public boolean getFlipHorizontal(){
        return flipHorizontal;
    }
    public boolean getFlipVertical(){
        return flipVertical;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The pivot follows the current size, which may have changed since the last flip.
        updateMatrix();
        canvas.save();//saves the current matrix and clip onto a private stack.
        canvas.concat(matrix);//Preconcat the current matrix with the specified matrix
        // Text is drawn under the flip matrix, and restore keeps the flip out of later drawing on
        // this canvas.
        super.onDraw(canvas);
        canvas.restore();//Efficient way to pop any calls to save() that happened after the last call
    }
    public void setFlipHorizontal(boolean flipHorizontal){
        this.flipHorizontal=flipHorizontal;
        updateMatrix();
        invalidate();
    }
    public void setFlipVertical(boolean flipVertical){
        this.flipVertical=flipVertical;
        updateMatrix();
        invalidate();
    }
}
