/*
 * Represents one photo cell of the collage. It keeps the cell's geometry, frame, flip,
 * transparency and photo-transform settings, and it inflates the cell's view tree. Most setters
 * store the value and then push it to the ShaderImageView, followed by refresh, while the getters
 * return the stored values for saving. Photos load asynchronously through Picasso (or Glide) into
 * photoView, with a gray placeholder while the cell is empty. Gestures and menus reach this item
 * through listener objects that hold a reference to it, and selection goes through MainActivity.
 * selectionMode decides whether zooming acts on the whole container or on the photo.
 */
package com.branelor.photocollage.babyphotocollage.forms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.DialogActions;
import com.branelor.photocollage.babyphotocollage.GlideApp;
import com.branelor.photocollage.babyphotocollage.MainActivity;
import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class CollageItem {
    private int rotation =0;
    long timestamp;
    private float scale = 1.0f;
    private int borderWidth=0;
    private int borderColor=0;
    private int frameTransparency=AppConstants.maxColorChannel;
    private int photoTransparency=AppConstants.maxColorChannel;
    private int blurEdges= AppConstants.defaultBlurEdges;
    /**
     * containerScale scales the whole container view and scaleBy keeps it within 0.5–10. scale is
     * the photo's own zoom, which zoomBy keeps within 1–10.
     */
    private float containerScale = 1.0f;
    private AppConstants.ShapeType form;
    float x;
    float y;
    float rotationCenterX;
    float rotationCenterY;
    private float width;
    private float height;
    private GradientStyle background=null;
    private int photoAngle=0;
    private boolean flipVertical=false;
    private boolean flipHorizontal=false;
    private boolean containerFlipVertical=false;
    private boolean containerFlipHorizontal=false;
    public ShaderImageView photoView=null;
    private int dynamicPadding =0;
    /**
     * In CONTAINER mode zoomBy is sent to scaleBy. REPLACE is set by replaceImage and
     * showReplaceState.
     */
    SelectionMode selectionMode= SelectionMode.NONE;
    TouchState touchState=TouchState.NONE;
    PointF lastTouchPoint=new PointF();
    float rotationOffset=0.0f;
    Context context;
    RelativeLayout container;
    LinearLayout loadFileView;
    ImageButton rotateButton;
    private TextView placeholderText;
    float minScale=1f;
    float maxScale=1.5f;
    /**
     * These hold the offsets given to the constructor or saved by showReplaceState. The live
     * values sit in photoView, which getPhotoOffsetX/Y read.
     */
    public float photoOffsetX=0.0f;
    public float photoOffsetY=0.0f;

    /**
     * This is the file most recently passed to a load method. Null means the cell has no photo.
     */
    String path=null;
    Uri uri =null;

    /**
     * Rebuilds a cell from saved settings. insertNew resets the photo transform, and a null photoPath
     * shows the gray placeholder instead of loading a file.
     */
    public CollageItem(Context context, AppConstants.ShapeType form, float x, float y, float width, float height, int rotation,int photoAngle,
                       boolean containerFlipVertical,boolean containerFlipHorizontal,boolean flipVertical,boolean flipHorizontal,
                       int borderColor,int borderWidth,int dynamicPadding,int frameTransparency,GradientStyle background,int photoTransparency,int blurEdges,
                       float photoOffsetX,float photoOffsetY,float photoScale,float containerScale,boolean insertNew,String photoPath,ViewGroup scrollView) {
       this.scale=photoScale;
        this.context =context;
        this.form = form;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation=rotation;
        this.photoAngle=photoAngle;
        this.containerFlipHorizontal=containerFlipHorizontal;
        this.containerFlipVertical=containerFlipVertical;
        this.flipVertical = flipVertical;
        this.flipHorizontal=flipHorizontal;
        this.borderColor=borderColor;
        this.borderWidth=borderWidth;
        this.photoOffsetX=photoOffsetX;
        this.photoOffsetY=photoOffsetY;
        this.dynamicPadding = dynamicPadding;
        this.background=background;
        this.frameTransparency=frameTransparency;
        this.photoTransparency=photoTransparency;
        this.blurEdges=blurEdges;

        // Layout Inflater
        LayoutInflater inflater =  LayoutInflater.from(this.context);

        // The view is inflated with attachToRoot false, so the container is not yet inside
        // scrollView. The caller adds it through getContainer.
        container = (RelativeLayout) inflater.inflate(R.layout.item_view, scrollView, false);

        // These params carry only the size. The position comes from translation, which moves the
        // view without changing how its parent lays it out.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
        container.setLayoutParams(layoutParams);
        container.setTranslationX(x);
        container.setTranslationY(y);

        placeholderText =container.findViewById(R.id.tvReplaceHere);
        rotateButton=container.findViewById(R.id.buttonRotate);
        loadFileView = container.findViewById(R.id.tapLoadFile);
        photoView = container.findViewById(R.id.imageViewPhoto);

        photoView.setForm(this.form);
        // resetTransform runs before the saved flips, angle, offsets and scale below, so those
        // values still apply to a new cell.
        if (insertNew) {
            photoView.resetTransform();
        }

        photoView.setContainerFlipHorizontal(this.containerFlipHorizontal);//apply saved settings
        photoView.setContainerFlipVertical(containerFlipVertical);
        photoView.setFlipVertical(this.flipVertical);
        photoView.setFlipHorizontal(this.flipHorizontal);
        // Padding and border width are stored as width-relative values and converted to pixels
        // here, so they follow the cell's width.
        photoView.setDynamicPadding(getDynamicPaddingPx(this.dynamicPadding));

        container.setRotation(rotation);
        photoView.setPhotoAngle(this.photoAngle);
        photoView.setBorderWidth(getDynamicPaddingPx(this.borderWidth));
        photoView.setBorderColor(this.borderColor);

        // Optional settings are applied only when present. For example, offsets of (0,0) skip
        // setPhotoOffset and a blur of 0 skips setBlurEdges.
        if (this.background!=null) {
            photoView.setBackground(this.background,(int)width,(int)height);
        }

        photoView.setFrameTransparency(this.frameTransparency);
        photoView.setPhotoTransparency(this.photoTransparency);
        if (this.blurEdges>0) {
            photoView.setBlurEdges(this.blurEdges);
        }
        if (photoOffsetX!=0.0f || photoOffsetY!=0.0f) {
            photoView.setPhotoOffset(photoOffsetX, photoOffsetY);
        }
        photoView.setPhotoScale(scale);
        if (photoPath != null) {
                loadFile(photoPath);
        } else  {
            showPlaceholder();
        }

        // This runs right after the load request. A Picasso load finishes later and reports to
        // LoadCallback.
        photoView.refresh();//refresh by new scale params

        // Each of the three listeners is given this item so that it can call back into it.
        loadFileView.setOnClickListener(new EditClickListener(this));
        container.setOnTouchListener( new PhotoTouchListener(this));
        rotateButton.setOnTouchListener( new RotateTouchListener(this));

    }

    /**
     * Selects this cell first, so the activity's current item is this cell when photo picking
     * starts.
     */
    final void openItemOptions() {
        makeCurrent();
        ((MainActivity)context).pickPhotoForCell();
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of its current size. The view must already have a
     * non-zero width and height, because createBitmap rejects zero. layout(0, 0, w, h) puts the
     * view at the origin so that draw fills the whole bitmap.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getWidth(),view.getHeight());
        view.draw(canvas);
        return bitmap;
    }
    /**
     * Hit test by rendering: a pixel with alpha 0 lies outside the drawn shape. x and y are
     * photoView coordinates and must fall inside its bounds, or getPixel throws. Every call
     * renders a full new bitmap.
     */
    final  boolean isPixelVisible(int x, int y) {
        Bitmap bitmap = captureView(photoView);
        int pixel = bitmap.getPixel(x, y);
        int alphaValue = Color.alpha(pixel);
        return alphaValue!=0;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public  float getScale() {
        return this.scale;
    }
    public RelativeLayout getContainer(){
        return this.container;
    }

    public float getWidth() {
        return this.width;
    }
    /**
     * Reverses showReplaceState. It hides the replace text, then reloads the stored path, or
     * empties the cell when there is no path.
     */
    public void restoreImage(){
        placeholderText.setVisibility(View.GONE);
        if (path !=null) {
            loadFile(path);
        } else {
            resetToEmpty();

        }

    }
    public void showPlaceholder() {
        Picasso.with(context)
                .load(R.drawable.bck_gray)
                .into(photoView);

    }

    /**
     * Marks this cell as the source of a replace and asks the activity to show the replace
     * targets.
     */
    public void  replaceImage(){
        this.selectionMode= SelectionMode.REPLACE;
        makeCurrent();
        ((MainActivity)this.context).showReplaceTargets();
    }

    /**
     * Hands this cell to the activity as the other side of a photo swap.
     */
    public void select() {
        ((MainActivity)this.context).swapPhotosWith(this);

    }
    public void makeCurrent() {
        ((MainActivity)this.context).selectItem(this);
    }
    /**
     * Container flips and photo flips are separate flags on photoView. Each toggle also stores the
     * new value here, so the getters and saved state match the view.
     */
    public void toggleContainerFlipHorizontal() {
        containerFlipHorizontal =!containerFlipHorizontal;
        photoView.setContainerFlipHorizontal(containerFlipHorizontal);
        photoView.refresh();

    }
    public void toggleContainerFlipVertical() {
        containerFlipVertical =!containerFlipVertical;
        photoView.setContainerFlipVertical(containerFlipVertical);
        photoView.refresh();


    }
    public  void  toggleFlipHorizontal(){
        flipHorizontal =!flipHorizontal;
        photoView.setFlipHorizontal(flipHorizontal);
        photoView.refresh();

    }
    public  void  toggleFlipVertical(){
        flipVertical =!flipVertical;
        photoView.setFlipVertical(flipVertical);
        photoView.refresh();

    }

    /**
     * Leaves only container mode: CONTAINER becomes PHOTO, while NONE and REPLACE stay unchanged.
     */
    public void clearContainerMode(){
        if (selectionMode==SelectionMode.CONTAINER) {
            selectionMode=SelectionMode.PHOTO;
        }
    }
    public void openFormPanel(){
        makeCurrent();
        ((MainActivity)context).openFormPanel();
    }

    public void openFramePanel(){
        makeCurrent();
        ((MainActivity)context).openFramePanel();
    }
    /**
     * The photo offsets are read from photoView before the image is replaced by the black
     * background. This keeps the position for when restoreImage reloads the path.
     */
    public void showReplaceState() {
        selectionMode = SelectionMode.REPLACE;
        this.photoOffsetX = photoView.getPhotoDx();
        this.photoOffsetY = photoView.getPhotoDy();

        photoView.setImageResource(R.drawable.black_bck);

        placeholderText.setVisibility(View.VISIBLE);
        loadFileView.setVisibility(View.GONE);
    }

    public void openTransparency(){
        makeCurrent();
        ((MainActivity)context).openTransparency();
    }

    public void openRotatePicture(){
        makeCurrent();
        ((MainActivity) context).openRotatePicture();
    }

    /**
     * Container mode makes zoomBy scale the whole container instead of the photo.
     */
    public void selectContainer(){
        selectionMode=SelectionMode.CONTAINER;
        makeCurrent();
        ((MainActivity)context).openRotateContainer();
    }

    public enum SelectionMode {
        NONE,
        PHOTO,
        CONTAINER,
        REPLACE

    }
    public enum TouchState {
        NONE,
        DRAG,
        ZOOM,
        ROTATE
    }

    // converts a size given relative to this item's width into pixels
    public  int getDynamicPaddingPx(int padding) {
        return (int) DialogActions.scaleToWidth(width,padding);
    }

    public  void enableAcceleration(){
        photoView.enableAcceleration();
    }

    /**
     * Multiplies and then clamps to 0.5–10. For example, 4 × 3 = 12 becomes 10, and 0.8 × 0.5 =
     * 0.4 becomes 0.5. The scale goes on the container view, so width and height keep their
     * constructor values.
     */
    public void scaleBy(float factor) {
        containerScale *=factor;
        if (containerScale <0.5f) {
            containerScale =0.5f;
        }
        if (containerScale >10f) {
            containerScale =10f;
        }
        container.setScaleX(containerScale);
        container.setScaleY(containerScale);
        photoView.refresh();
    }






    public void setPhotoDrawable(Drawable drawable) {
       photoView.setImageDrawable(drawable);
    }

    /**
     * Border width is set before background is stored. setBorderWidth may call setBorderColor,
     * which sets background to null, so the reverse order would lose the new background.
     */
    public void setBackground(GradientStyle background) {
        if (this.borderWidth ==0) {
            setBorderWidth(2);
        }
        this.background = background;
        photoView.setBackground(background,0,0);
        photoView.refresh();
    }

    public void setForm(AppConstants.ShapeType form){
        this.form = form;
        photoView.setForm(this.form);
        photoView.refresh();
    }

    public void loadFile(String file) {
            loadFileWithCache(file);
    }

    public  void disableAcceleration(){
        photoView.disableAcceleration();
    }

    /**
     * In container mode the factor goes to scaleBy. Otherwise the photo scale is clamped to 1–10,
     * so 1.2 × 0.5 = 0.6 becomes 1. The scale only reaches the view when photoView exists.
     */
    public void zoomBy(float factor){
        if (selectionMode==SelectionMode.CONTAINER) {
            scaleBy(factor);
            return;
        }
        this.scale *=factor;
        if (this.scale <1) {
            this.scale =1;
        }
        if (this.scale >10) {
            this.scale =10;
        }
        if (photoView!=null) {
            photoView.setPhotoScale(this.scale);
            photoView.refresh();
        }

    }

    public void setBlurEdges(int blurEdges) {
        this.blurEdges = blurEdges;
        photoView.setBlurEdges(blurEdges);
        photoView.refresh();
    }
    public int getBlurEdges() {
        return blurEdges;
    }

    /**
     * Only the anchor's X moves, to the button's left screen edge, so the menu opens horizontally
     * at the button. The anchor's Y stays where it was.
     */
    public void showPopupMenu(View v) {
        // Find the anchor view
        RelativeLayout anchorLayout = (RelativeLayout) ((MainActivity) context).findViewById(R.id.anchorLayout);

        // Move anchor layout to the button position
        Rect rect = new Rect();//left, top, right, bottom
        v.getGlobalVisibleRect(rect);
        anchorLayout.setTranslationX(rect.left);
        // Create the PopupMenu
        PopupMenu popupMenu = new PopupMenu(context, anchorLayout);
        popupMenu.inflate(R.menu.popup_menu_picture);

        // Set the listener for menu item clicks
        popupMenu.setOnMenuItemClickListener(new PhotoMenuListener(this,popupMenu));

        // Show the popup menu
        popupMenu.show();
    }

    /**
     * Glide counterpart of loadFileWithCache. It does the same path bookkeeping and decodes at
     * cell size into a GlideImageTarget for this item. DATA keeps the source data in Glide's disk
     * cache.
     */
    public void loadFileWithGlide(String file) {
        path =file;
        // path is set before this check, so loading null also clears the previous path.
        if (path==null) {
            return;
        }
        if (photoView==null) {
            return;
        }

        Uri imageUri = Uri.fromFile(new File(file));
        GlideImageTarget imageTarget = new GlideImageTarget(this);

        GlideApp.with(context)
                .load(imageUri)
                .override((int) this.width, (int) this.height)
                .centerInside()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.bck_gray)
                .into(imageTarget);
        photoView.refresh();


    }

    /**
     * After removeAllViews the container has no children. photoView is still referenced here but
     * is no longer in the container.
     */
    public void clearContent() {
        photoView.setImageResource(0); // Clear the existing image
        photoView.setImageDrawable(null); // Clear the existing image
        // Remove the ImageView from the RelativeLayout
        container.removeAllViews();

    }

    /**
     * Choosing a border colour removes the gradient background. If no width is set yet, a width of
     * 2 is applied so the colour shows. The calls between this method and setBorderWidth end after
     * one round, because each calls the other only while the other's field is 0.
     */
    public void setBorderColor(int borderColor) {
        this.background=null;
        this.borderColor = borderColor;
        photoView.setBorderColor(this.borderColor);
        if (this.borderWidth ==0) {
            setBorderWidth(2);
        }
        photoView.refresh();
    }

    /**
     * The file is decoded at cell size with centerInside, so the whole image fits without
     * cropping. NO_STORE keeps the decoded bitmap out of Picasso's memory cache. bck_gray shows
     * until LoadCallback receives the result together with the file name.
     */
    public void loadFileWithCache(String file) {
        path =file;
        if (path==null) {
            return;
        }
        if (photoView==null) {
            return;
        }

        Uri imageUri = Uri.fromFile(new File(file));
        RequestCreator request = Picasso.with(context)
                .load(imageUri);
        request.resize((int) this.width, (int) this.height);
        request.centerInside();

        request.memoryPolicy(MemoryPolicy.NO_STORE);
        request.placeholder(R.drawable.bck_gray);
        request.into(this.photoView, new LoadCallback(this,file));
        photoView.refresh();
    }

    /**
     * Returns the cell to empty: it clears the path, shows the gray placeholder, clears the
     * selection mode and shows the tap-to-load view again.
     */
    public void resetToEmpty() {
        this.path=null;
        showPlaceholder();
        this.selectionMode= SelectionMode.NONE;
        this.loadFileView.setVisibility(View.VISIBLE);

    }

    /**
     * The width is converted through getDynamicPaddingPx. A border whose colour is still 0 is
     * given black so that it can be seen.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        photoView.setBorderWidth(getDynamicPaddingPx(this.borderWidth));
        if (this.borderColor ==0) {
            setBorderColor(Color.BLACK);
        }
        photoView.refresh();
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Only the container view turns. photoView is not refreshed here.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
        container.setRotation(this.rotation);
    }

    public Bitmap getBitmap() {
        return captureView(photoView);
    }

    public void setFrameTransparency(int transparency) {
        this.frameTransparency = transparency;
        photoView.setFrameTransparency(this.frameTransparency);
        photoView.refresh();
    }


    public void setDynamicPadding(int padding) {
        this.dynamicPadding = padding;
        photoView.setDynamicPadding(getDynamicPaddingPx(this.dynamicPadding));
        photoView.refresh();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setPhotoAngle(int angle) {
        this.photoAngle =angle;
        photoView.setPhotoAngle(this.photoAngle);
        photoView.refresh();
    }

    public int getFrameTransparency() {
        return frameTransparency;
    }

    public void setPhotoTransparency(int transparency) {
        this.photoTransparency=transparency;
        photoView.setPhotoTransparency(this.photoTransparency);
        photoView.refresh();
    }

    public int getBorderWidth() {
        return borderWidth;
    }
    public boolean isContainerFlipHorizontal() {
        return containerFlipHorizontal;
    }
    public boolean isContainerFlipVertical() {
        return containerFlipVertical;
    }
    public AppConstants.ShapeType getForm(){
        return this.form;
    }

    public float getContainerScale() {
        return containerScale;
    }

    public GradientStyle getBackground() {
        return background;
    }

    public float getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public int getDynamicPadding() {
        return dynamicPadding;
    }

    public int getPhotoAngle() {
        return photoAngle;
    }

    /**
     * Reads the live offset from photoView, not the photoOffsetX field.
     */
    public float getPhotoOffsetX() {
        return photoView.getPhotoDx();
    }

    public float getPhotoOffsetY() {
        return photoView.getPhotoDy();
    }

    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public boolean isFlipVertical() {
        return flipVertical;
    }

    public int getPhotoTransparency() {
        return photoTransparency;
    }

    /**
     * The centre is the container's translation plus half of photoView's size. Container scale and
     * rotation are not included.
     */
    public float getCenterX() {
        return container.getTranslationX() + (photoView.getWidth()/2);
    }

    public float getCenterY() {
        return container.getTranslationY() + (photoView.getHeight()/2);

    }

}
