/*
 * Renders the collage into one off-screen bitmap at a chosen scale and writes it as a JPEG.
 * startSave allocates the bitmap and draws the background, either directly or through Picasso
 * targets that hold this saver and re-enter at onBackgroundLoaded. Collage items are drawn one at
 * a time (saveItem, onItemLoaded, nextItem), then stickers (loadPiece, drawPiece, nextPiece), then
 * text overlays in finishSave, which saves, scans and shows the result dialog. Each step starts
 * the next, so the layers stack in that order on the shared canvas. pieceIndex is the cursor for
 * both the item and the sticker phases, and running blocks a second save until finishSave or a
 * failure clears it.
 */
package com.branelor.photocollage.babyphotocollage.save;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.branelor.photocollage.babyphotocollage.AppConstants.BackgroundType;
import com.branelor.photocollage.babyphotocollage.AppConstants.TileMode;
import com.branelor.photocollage.babyphotocollage.MainActivity;
import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundRenderer;
import com.branelor.photocollage.babyphotocollage.forms.CollageItem;
import com.branelor.photocollage.babyphotocollage.overlay.OverlayText;
import com.branelor.photocollage.babyphotocollage.overlay.TextManager;
import com.branelor.photocollage.babyphotocollage.sticker.Sticker;
import com.branelor.photocollage.babyphotocollage.sticker.StickerManager;
import com.branelor.photocollage.babyphotocollage.storage.DcimLocator;
import com.branelor.photocollage.babyphotocollage.storage.PicturesLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds the state of one save in progress. The fields are filled by startSave and cleared by
 * finishSave, so an instance can be reused for later saves.
 */
public class CollageSaver {
  String filePath;
  Context context;
  /**
   * Set by startSave and cleared when the save finishes or the allocation fails. Calls made while
   * it is true are ignored.
   */
  private boolean running = false;
  private ArrayList<CollageItem> items;
  private TextManager textManager;
  private StickerManager stickerManager;
  private RelativeLayout progressOverlay;
  private TextView progressText;
  /**
   * Output bitmap and the canvas drawing into it. Every layer is painted here, and both are nulled
   * in finishSave.
   */
  private Bitmap bitmap;
  private Canvas canvas;
  CollageItem currentItem;
  RelativeLayout container;
  private ImageView imageView;
  /**
   * Cycles the progress text through up to three dots. The fourth call resets it, see
   * updateSavingDots.
   */
  private int dotCount = 0;
  private float screenWidth;
  private float screenHeight;
  /**
   * Multiplier from screen coordinates to output pixels. startSave can lower it to 1.0 or 0.65
   * when allocation fails.
   */
  private float scale = 1.0f;
  /**
   * Cursor into items during the item phase and into stickers during the sticker phase.
   * beginPieces resets it between them.
   */
  int pieceIndex = 0;
  String currentPath = null;
  private SaveLog status;

  private Long startTime;

  /**
   * Returns null when external storage is not mounted, or when the folder can neither be created
   * nor found.
   */
  public static File getStorageDir(Context context) {
    File storageDir = null;
    
    if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
      // From Froyo on the folder goes under the pictures location, otherwise under the DCIM
      // location. Both resolve the configured save folder name.
      storageDir = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
              ? new PicturesLocator()
              : new DcimLocator()).resolve(getSaveFolderName(context));
      Log.d("ContentValues", "storageDir " + storageDir);
      if (storageDir != null) {
        // mkdirs also returns false when the folder already exists, so only a folder that is still
        // missing counts as a failure.
        if (!storageDir.mkdirs()) {
          if (!storageDir.exists()) {
            Log.d("ContentValues", "failed to create directory");
            return null;
          }
        }
      }
    } else {
      Log.v(context.getString(R.string.app_name), "External storage is not mounted READ/WRITE.");
    }

    return storageDir;

  }

  public static String getSaveFolderName(Context context) {
    return context.getString(R.string.app_save_folder);
  }

  /**
   * Writes the bitmap as a JPEG at quality 100. Returns an empty string on success, otherwise the
   * exception messages joined together.
   */
  public static String saveJpeg(Bitmap bitmap, String fileName) {
    String error = "";
    FileOutputStream fos = null;
    try {
      // If the file cannot be opened, the outer catch records the message and fos stays null, so
      // close is skipped.
      fos = new FileOutputStream(fileName);
      try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      } catch (Exception e) {
        error = error + e.getMessage();
        e.printStackTrace();
      }
    } catch (Exception e) {
      error = error + e.getMessage();
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          error = error + e.getMessage();
          e.printStackTrace();
        }
      }
    }
    return error;
  }

  /**
   * The name is "IMG_" plus a second-resolution timestamp and "_.jpg", placed in the directory
   * from getStorageDir.
   */
  public static String createImagePath(Context context) {
    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "IMG_" + timestamp + "_";
    return getStorageDir(context) + "/" + imageFileName + ".jpg";
  }

  public static String saveBitmap(Bitmap bitmap, String filePath) {
    return saveJpeg(bitmap, filePath);
  }

  /**
   * Asks the media scanner to index the written file so it appears in gallery apps.
   */
  public static void scanMedia(Context context, String path) {
    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    Uri contentUri = Uri.fromFile(new File(path));
    scanIntent.setData(contentUri);
    context.sendBroadcast(scanIntent);
  }
  
  /**
   * Called after each collage item. Once the index passes the last item, control moves to the
   * sticker phase.
   */
  final void nextItem() {
    pieceIndex++;
    if (pieceIndex < items.size()) {
      saveItem();
    } else {
      finishItems();
    }
  }
  
  /**
   * Only resets startTime to the current time. The message is not stored.
   */
  private void logStep(String message) {
    long newTime = System.currentTimeMillis();
    startTime = newTime;
  }
    
  /**
   * Last step of the chain. Text overlays are drawn here, after items and stickers, so they end up
   * on top. The file is then written and the dialog shown.
   */
  private void finishSave() {
    updateSavingDots();
    drawLayers();
    
    String error = saveBitmap(bitmap, filePath);
    status.appendLog(error);
    // Any non-empty error from writing marks the whole save as failed, even if earlier steps
    // succeeded.
    if (error.length() > 0) status.setStatus(SaveLog.Status.ERROR);

    // The scan is requested even when writing failed.
    scanMedia(context, filePath);

    hideProgress();

    String statusMessage = error;
    if (status.getStatus() == SaveLog.Status.SUCCESS) {
      statusMessage = statusMessage + context.getString(R.string.message_file_was_saved) + "\n";
    }
    statusMessage = statusMessage + status.getLog();

    androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(context);
    dialog.setMessage(statusMessage);
    dialog.setPositiveButton("OK", new DismissClickListener(this));
    dialog.setNegativeButton(R.string.message_preview, new PreviewClickListener(this));
    dialog.setNeutralButton(R.string.main_share, new ShareClickListener(this));
    dialog.show();

    // Clearing the flag here lets the next startSave run.
    running = false;

    // Clears the preview view whose tag held the last Picasso target.
    imageView.setImageResource(0);
    imageView.setImageDrawable(null);


    pieceIndex = 0;
    currentItem = null;

    // Dropping these references lets the large output bitmap and the managers be garbage-collected
    // between saves.
    bitmap = null;
    canvas = null;
    textManager = null;
    stickerManager = null;
  }

  /**
   * Starts the asynchronous load of the sticker at pieceIndex. The ResizeTarget carries its
   * position, rotation and flips.
   */
  private void loadPiece() {
    updateSavingDots();

    Sticker sticker = stickerManager.stickers.get(pieceIndex);
    final float[] v = new float[9];
    // Indices 2 and 5 of a 3x3 Matrix are its x and y translation, which is where the sticker
    // image sits in its view.
    sticker.imageView.getImageMatrix().getValues(v);

    final float left = v[2];
    final float top = v[5];
    final float rotation = sticker.getRotation();
    final boolean flipV = sticker.isFlipY();
    final boolean flipH = sticker.isFlipX();

    ResizeTarget target = new ResizeTarget(this, left, top, rotation, flipV, flipH);

    // Resource stickers (resId >= 0) take precedence. Otherwise the sticker is loaded from its
    // file path.
    if (sticker.resId >= 0) {
      RequestCreator requestCreator = Picasso.with(context).load(sticker.resId);
      // Requested size in output pixels. For example, a 200 px wide image at sticker scale 1.5 and
      // save scale 2 gives 600. onlyScaleDown keeps smaller sources from being enlarged.
      int imageWidth = (int)(sticker.getImageWidth() * sticker.getScale() * scale);
      int imageHeight = (int)(sticker.getImageHeight() * sticker.getScale() * scale);
      requestCreator.resize(imageWidth, imageHeight);
      requestCreator.centerInside();
      requestCreator.onlyScaleDown();
      requestCreator.memoryPolicy(MemoryPolicy.NO_STORE);
      requestCreator.into(target);

    } else if (sticker.path.length() > 0) {
      RequestCreator requestCreator = Picasso.with(context).load(sticker.path);
      int imageWidth = (int)(sticker.getImageWidth() * sticker.getScale() * scale);
      int imageHeight = (int)(sticker.getImageHeight() * sticker.getScale() * scale);

      requestCreator.resize(imageWidth, imageHeight);
      requestCreator.centerInside();
      requestCreator.onlyScaleDown();
      requestCreator.memoryPolicy(MemoryPolicy.NO_STORE);
      requestCreator.into(target);
    }

    // Picasso holds targets only weakly, so tagging the target on the view keeps it alive until
    // the load finishes.
    imageView.setTag(target);
  }

  /**
   * Begins the item phase. With no items it goes straight to the stickers.
   */
  public void startSaving() {
    updateSavingDots();
    if (items.size() > 0) {
      saveItem();
    } else {
      finishItems();
    }
  }

  public void setScale(float scale) {
    this.scale = scale;
  }


  /**
   * Entry point of a save. Layers are drawn in order: background, collage items, stickers, text.
   * Each asynchronous load continues the chain from its callback.
   */
  public void startSave(Context context, String outputPath, float width, float height, BackgroundRenderer backgroundSettings, ArrayList<CollageItem> items, TextManager textManager, StickerManager stickerManager, RelativeLayout container, ImageView imageView, RelativeLayout progress, TextView progressText) {
    startTime = System.currentTimeMillis();

    // A save already in progress is not restarted and its state is left untouched.
    if (running) {
      return;
    }
    running = true;

    status = new SaveLog();

    this.context = context;
    this.filePath = outputPath;
    this.progressOverlay = progress;
    this.progressText = progressText;
    this.screenWidth = width;
    this.screenHeight = height;
    this.items = items;
    this.textManager = textManager;
    this.stickerManager = stickerManager;
    this.container = container;
    this.imageView = imageView;

    showProgress();

    Log.d("TAG1", "all screen mWidth " + screenWidth + " mHeight " + screenHeight + " mScale " + scale);
    // Retry with smaller scales when the bitmap cannot be allocated
    bitmap = backgroundSettings.createBlankBitmap(screenWidth, screenHeight, scale);
    // First fallback is scale 1.0. If that also fails, 0.65 is tried, and each fallback adds a
    // warning to the log.
    if (bitmap == null) {
      scale = 1.0f;
      bitmap = backgroundSettings.createBlankBitmap(screenWidth, screenHeight, scale);
      status.appendLog("Warring! Quality was decrease");
    }
    if (bitmap == null) {
      scale = 0.65f;
      bitmap = backgroundSettings.createBlankBitmap(screenWidth, screenHeight, scale);
      status.appendLog("Warring! Quality was decrease");
    }
    // All three allocations failed. The progress overlay is hidden and the log shown as a toast,
    // and no layer is drawn.
    if (bitmap == null) {
      status.setStatus(SaveLog.Status.ERROR);
      status.appendLog("Error! Not enough memory");
      hideProgress();
      running = false;
      Toast.makeText(context, status.getLog(), Toast.LENGTH_LONG).show();
      return;
    }


    canvas = new Canvas(bitmap);

    // Blur radius grows with the output scale, so the blur looks the same as on screen. A result
    // of 0 selects the non-blur branches below.
    int blurRadius = (int)(backgroundSettings.getBlurRadius() * scale);
    int sampleSize = backgroundSettings.getSampling();
    BackgroundType type = backgroundSettings.getType();
    TileMode tile = backgroundSettings.getMode();

    // Background target size in output pixels. For example, 1080x1920 at scale 2 gives 2160x3840.
    int imageWidth = (int) (screenWidth * scale);
    int imageHeight = (int) (screenHeight * scale);


    // The drawable target is passed to the fallback targets used for local pictures. The bitmap
    // target serves resource and web backgrounds.
    DrawableTarget drawableTarget = new DrawableTarget(this, blurRadius, imageWidth, imageHeight, backgroundSettings);
    BitmapTarget target = new BitmapTarget(this, blurRadius, imageWidth, imageHeight, backgroundSettings);
    // Keeps the target strongly referenced. The branches for local pictures replace it with their
    // fallback target.
    this.imageView.setTag(target);

    // A local picture is loaded from its file URI. With blur, a GlideFallbackTarget that also
    // receives the sample size is used; without blur, a FallbackTarget.
    if (type == BackgroundType.PICTURE_PATH) {
      File file = new File(backgroundSettings.picturePath);
      Uri imageUri = Uri.fromFile(file);

      if (blurRadius == 0) {
        FallbackTarget fallbackTarget = new FallbackTarget(this, blurRadius, imageWidth, imageHeight, backgroundSettings, imageUri, drawableTarget);
        this.imageView.setTag(fallbackTarget);
        RequestCreator requestCreator = Picasso.with(context).load(imageUri);
        requestCreator.resize(imageWidth, imageHeight);
        requestCreator.centerCrop();
        requestCreator.onlyScaleDown();
        requestCreator.memoryPolicy(MemoryPolicy.NO_STORE);
        requestCreator.into(fallbackTarget);
      } else {
        GlideFallbackTarget fallbackTarget = new GlideFallbackTarget(this, blurRadius, imageWidth, imageHeight, backgroundSettings, imageUri, sampleSize, drawableTarget);
        this.imageView.setTag(fallbackTarget);
        RequestCreator requestCreator = Picasso.with(context).load(imageUri);
        requestCreator.resize(imageWidth, imageHeight);
        // The blur transformation runs on a downsampled copy using sampleSize.
        requestCreator.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(context, blurRadius, sampleSize));
        requestCreator.memoryPolicy(MemoryPolicy.NO_STORE);
        requestCreator.centerCrop();
        requestCreator.onlyScaleDown();
        requestCreator.into(fallbackTarget);
      }


    } else if (type == BackgroundType.PICTURE_RESOURCE && tile == TileMode.WHOLE) {
      RequestCreator requestCreator;
      if (blurRadius == 0) {
        requestCreator = Picasso.with(context).load(backgroundSettings.resourceId);
        requestCreator.resize(imageWidth, imageHeight);
        requestCreator.centerCrop();
        requestCreator.onlyScaleDown();
        requestCreator.memoryPolicy(MemoryPolicy.NO_STORE);
      } else {
        requestCreator = Picasso.with(context).load(backgroundSettings.resourceId);
        requestCreator.resize(imageWidth, imageHeight);
        requestCreator.centerCrop();
        requestCreator.onlyScaleDown();
        requestCreator.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(context, blurRadius, sampleSize));
        requestCreator.memoryPolicy(MemoryPolicy.NO_STORE);
      }
      requestCreator.into(target);
    } else if (type == BackgroundType.PICTURE_HTTP) {
      RequestCreator requestCreator;
      if (blurRadius == 0) {
        requestCreator = Picasso.with(context).load(backgroundSettings.pictureUrl);
        requestCreator.resize(imageWidth, imageHeight);
        requestCreator.centerCrop();
        requestCreator.onlyScaleDown();
        requestCreator.memoryPolicy(MemoryPolicy.NO_STORE);
      } else {
        requestCreator = Picasso.with(context).load(backgroundSettings.pictureUrl);
        requestCreator.resize(imageWidth, imageHeight);
        requestCreator.centerCrop();
        requestCreator.onlyScaleDown();
        requestCreator.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(context, blurRadius, sampleSize));
        requestCreator.memoryPolicy(MemoryPolicy.NO_STORE);
      }
      requestCreator.into(target);
    } else {

      // Draws straight into the output bitmap with no async load, so the item phase starts at
      // once.
      backgroundSettings.drawBackground(bitmap);
      logStep("saving background");
      startSaving();
    }
  }

  /**
   * Continues the chain once a background picture arrives: the picture is drawn with the
   * background's transform, then the items start.
   */
  public void onBackgroundLoaded(Bitmap bitmap, int blurRadius, int width, int height, BackgroundRenderer background) {

    // Blurred results can come back at a different size from the sampling, so they are scaled back
    // to width x height.
    if (blurRadius != 0) {
      bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    Matrix matrix = background.createTransformMatrix(width, height);

    // White means no tint. Otherwise a filled rectangle of the tint colour, rotated about the
    // picture centre, is painted before the picture and so sits beneath it.
    if (background.tintColor != Color.WHITE) {
      canvas.save();
      canvas.rotate(background.rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
      Paint paint = new Paint();
      Rect rect = new Rect(0, 0,
          bitmap.getWidth(),
          bitmap.getHeight());
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(background.tintColor);
      canvas.drawRect(rect, paint);
      canvas.restore();
    }

    canvas.drawBitmap(bitmap, matrix, null);

    Log.d("ContentValues", "debug onBitmapLoaded into target");
    startSaving();
  }

  /**
   * The first three calls add one dot each. The fourth resets the text to the plain "saving"
   * string, for example "Saving." then ".." then "...", then back.
   */
  public void updateSavingDots() {
    dotCount++;
    String dots = progressText.getText().toString();
    if (dotCount == 4) {
      dotCount = 0;
      dots = context.getString(R.string.saving);
    } else {
      dots = dots + ".";
    }
    progressText.setText(dots);
  }

  public float getScale() {
    return scale;
  }

  public void hideProgress() {
    progressOverlay.setVisibility(View.GONE);
  }

  /**
   * Separates the item phase from the sticker phase.
   */
  public void finishItems() {
    beginPieces();
  }

  /**
   * Builds an off-screen copy of the item at pieceIndex, scaled to output pixels.
   */
  public void saveItem() {
    CollageItem item = items.get(pieceIndex);

    logStep("saving item " + pieceIndex + " step 1");

    // The container scale enlarges the item about its centre, so the origin moves back by half the
    // growth. For example, width 100, container scale 1.2 and save scale 2 give a shift of
    // 100*0.2*2/2 = 20 for a 240 px box.
    float moveX = item.getWidth() * (item.getContainerScale() - 1) * scale / 2;
    float moveY = item.getHeight() * (item.getContainerScale() - 1) * scale / 2;

    currentItem = new CollageItem(
            context,
            item.getForm(),
            item.getX() * scale - moveX,
            item.getY() * scale - moveY,
            item.getWidth() * scale * item.getContainerScale(),
            item.getHeight() * scale * item.getContainerScale(),
            item.getRotation(),
            item.getPhotoAngle(),
            item.isContainerFlipVertical(),
            item.isContainerFlipHorizontal(),
            item.isFlipVertical(),
            item.isFlipHorizontal(),
            item.getBorderColor(),
            (int)(item.getBorderWidth() * item.getContainerScale()),
            (int)(item.getDynamicPadding() * item.getContainerScale()),
            item.getFrameTransparency(),
            item.getBackground(),
            item.getPhotoTransparency(),
            (int)(item.getBlurEdges() * scale),
            item.getPhotoOffsetX() * scale * item.getContainerScale(),
            item.getPhotoOffsetY() * scale * item.getContainerScale(),
            item.getScale(), item.getContainerScale(),
            true,
            null,
            container
    );

    currentPath = item.getPath();

    // Items without a photo path are skipped. Others are added to the container, and drawing waits
    // for a layout pass through the registered LayoutListener.
    if (currentPath != null) {
      container.addView(currentItem.getContainer());
      container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    } else {
      nextItem();
    }
  }

  /**
   * Draws the laid-out item. It stops if the activity is finishing, and context must be a
   * MainActivity for the cast to work.
   */
  public void onItemLoaded() {
    if (context == null || ((MainActivity)context).isFinishing()) {
      return;
    }
    updateSavingDots();

    Bitmap imageBitmap = currentItem.getBitmap();


    Log.d("TAG1", "savingPostLoad imageBitmap width " + imageBitmap.getWidth() + " imageBitmap height " + imageBitmap.getHeight());
    Log.d("TAG1", Picasso.with(context).getSnapshot().toString());

    logStep("saving item " + pieceIndex + " step 3.1");

    // Rotates about the item bitmap's centre, then moves it to the item's scaled position.
    Matrix matrix = new Matrix();
    if (currentItem.getRotation() != 0) {
      matrix.preRotate(currentItem.getRotation(), imageBitmap.getWidth() / 2, imageBitmap.getHeight() / 2);
    }
    matrix.postTranslate(
            currentItem.getX(), currentItem.getY()
    );

    canvas.drawBitmap(imageBitmap, matrix, null);

    logStep("saving item " + pieceIndex + " step 4");

    // Releases the item's content and empties the container, so the next item's layout starts from
    // a clean view tree.
    currentItem.clearContent();
    container.removeAllViews();

    logStep("saving item " + pieceIndex + " step 5");
    
    nextItem();
  }

  /**
   * The item phase leaves pieceIndex at items.size(), so it is reset before indexing stickers.
   */
  void beginPieces() {
    pieceIndex = 0;
    if (stickerManager.stickers.size() == 0) {
      finishSave();
    } else {
      loadPiece();
    }
  }

  /**
   * Draws every text overlay onto the canvas.
   */
  public void drawLayers() {
    for(OverlayText overlay: textManager.texts) {
      // Size of the rendered text in output pixels, used as the pivot for the flip and the
      // rotation.
      float textWidth = overlay.getTextWidth() * scale * overlay.getScale();
      float textHeight = overlay.getTextHeight() * scale * overlay.getScale();

      Bitmap textBitmap = overlay.renderBitmap(scale);

      Matrix matrix = new Matrix();
      // A negative scale about the centre mirrors the text in place. Flipping both axes gives (-1,
      // -1).
      if (overlay.isFlipVertical() || overlay.isFlipHorizontal()) {
        matrix.preScale(
                overlay.isFlipHorizontal() ? -1 : 1,
                overlay.isFlipVertical() ? -1 : 1,
                textWidth / 2f,
                textHeight / 2f
        );
      }
      matrix.postRotate(overlay.getRotation(), textWidth / 2f, textHeight / 2f);
      // Same centre-growth correction as for items. For example, text width 100, overlay scale 1.5
      // and save scale 2 give a shift of 2*100*0.5/2 = 50 to the left.
      float moveX = scale * overlay.getTextWidth() * (overlay.getScale() - 1) / 2f;
      float moveY = scale * overlay.getTextHeight() * (overlay.getScale() - 1) / 2f;
      matrix.postTranslate(
              overlay.getLeftEdge() * scale - moveX,
              overlay.getTopEdge() * scale - moveY
      );

      canvas.drawBitmap(textBitmap, matrix, null);
    }
  }

  /**
   * Shows the overlay and restarts the dot cycle from the plain "saving" text.
   */
  public void showProgress() {
    progressOverlay.setVisibility(View.VISIBLE);
    progressText.setText(R.string.saving);
    dotCount = 0;
  }

  /**
   * Draws one loaded sticker image and moves on to the next. left and top come from the on-screen
   * image matrix captured in loadPiece.
   */
  final void drawPiece(Bitmap image, float left, float top, float rotation, boolean flipV, boolean flipH) {
    Matrix matrix = new Matrix();

    // The flip is applied first, then the rotation, both about the image centre, then the
    // translation to the output position.
    if (flipV || flipH) {
      matrix.preScale(
              flipH ? -1 : 1,
              flipV ? -1 : 1,
              image.getWidth() / 2,
              image.getHeight() / 2
      );
    }
    matrix.postRotate(rotation, image.getWidth() / 2, image.getHeight() / 2);

    // Same centre-growth correction as for items and text. The sticker offset and image position
    // are scaled into output pixels.
    float stickerScale = stickerManager.stickers.get(pieceIndex).getScale();
    float moveX = scale * stickerManager.stickers.get(pieceIndex).getImageWidth() * (stickerScale - 1f) / 2f;
    float moveY = scale * stickerManager.stickers.get(pieceIndex).getImageHeight() * (stickerScale - 1f) / 2f;
    matrix.postTranslate(
            scale * stickerManager.stickers.get(pieceIndex).getOffsetX() + scale * left * stickerScale - moveX,
            scale * stickerManager.stickers.get(pieceIndex).getOffsetY() + scale * top * stickerScale - moveY
    );

    canvas.drawBitmap(image, matrix, null);

    nextPiece();
  }

  /**
   * After the last sticker, finishSave draws the text, writes the file and resets the state.
   */
  final void nextPiece() {
    pieceIndex++;
    if (pieceIndex < stickerManager.stickers.size()) {
      loadPiece();
    } else {
      finishSave();
    }
  }

}
