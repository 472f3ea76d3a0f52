/*
 * Builds a fixed white shape entirely in code. A RelativeLayout, sized and placed from the given
 * geometry, holds a ShaderImageView with the requested shape, flips, angle, transparency and a
 * thin black border. The caller attaches it through getContainer, and nothing in this class
 * changes it after construction.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.DialogActions;
import com.branelor.photocollage.babyphotocollage.R;

public class PlaceholderItem {
    private float rotation =0f;
    private int borderWidth=0;
    private int borderColor=0;
    private int padding=0;
    private boolean flipVertical =false;
    private boolean flipHorizontal=false;
    private int photoTransparency=AppConstants.maxColorChannel;

    private AppConstants.ShapeType form;
    private float x;
    private float y;
    private float width;
    private float height;
    private Context context;
    private RelativeLayout container;
    private ShaderImageView photoView;

    public PlaceholderItem(Context context, AppConstants.ShapeType form, float x, float y, float width, float height, float rotation,
                           boolean isFlippedVertical, boolean isFlippedHorizontal,int padding,int borderWidth,int photoTransparency) {
        this.form = form;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation=rotation;

        this.context =context;
        this.flipHorizontal=isFlippedHorizontal;
        this.flipVertical = isFlippedVertical;
        // The border width is cut to a fifth, with a minimum of 1, and then treated as dp. For
        // example, 12 gives 2 dp, 3 gives 0 and so becomes 1, and 0 or a negative value also
        // becomes 1.
        if (borderWidth>0) {
            this.borderWidth=borderWidth/5;
        }
        if (this.borderWidth ==0) {
            this.borderWidth=1;
        }
        this.borderWidth = (int)DialogActions.dpToPx(context,(float) this.borderWidth);
        this.borderColor =Color.BLACK;


        // Create the layout
        container = new RelativeLayout(this.context);

        // Width and height are truncated to whole pixels, and the translation sets the position.
        RelativeLayout.LayoutParams containerParams =new RelativeLayout.LayoutParams((int) width, (int) this.height);
        container.setLayoutParams(containerParams);
        container.setTranslationX(this.x);
        container.setTranslationY(this.y);
        container.setPadding(this.padding,this.padding, this.padding, this.padding);

        // Create the ShaderImageView
        photoView = new ShaderImageView(this.context,this.form);
        LinearLayout.LayoutParams shaderImageViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(shaderImageViewParams);
        photoView.setImageResource(R.drawable.white_bck);
        photoView.setContainerFlipHorizontal(isFlippedHorizontal);
        photoView.setContainerFlipVertical(isFlippedVertical);
        // The rotation is passed to photoView as its container angle instead of rotating the
        // RelativeLayout, unlike CollageItem, which rotates its container view.
        photoView.setContainerAngle(this.rotation);
        photoView.setPhotoTransparency(photoTransparency);
        // The border is applied only if the dp conversion produced a width above 0.
        if (this.borderWidth >0) {
            photoView.setBorderColor(this.borderColor);
            photoView.setBorderWidth(this.borderWidth);
        }
        photoView.refresh();

        // Add the ShaderImageView to the RelativeLayout
        container.addView(photoView);
    }


    public RelativeLayout getContainer(){
        return container;
    }


}
