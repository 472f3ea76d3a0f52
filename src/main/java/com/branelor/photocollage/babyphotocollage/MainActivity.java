/*
 * Runs the collage editor screen. onCreate wires the panel controller, help wizard, text and
 * sticker managers, background renderer, billing and ads, then either starts the wizard or loads
 * the first catalog template. Button clicks arrive at onMainButton and onPanelButton, which
 * dispatch by view id to the panel or the managers. loadProject rebuilds the cell list from a
 * template and the measured size of the collage area. Form and gradient choices then go to the
 * selected cell or to every cell, depending on panel.mode. Picked photos return through
 * onActivityResult and are copied to cache files, unless they are already file: URIs, before cells
 * load them.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.branelor.photocollage.babyphotocollage.adapters.CustomViewPager;
import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundRenderer;
import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundSpec;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;
import com.branelor.photocollage.babyphotocollage.billing.BillingBroadcastReceiver;
import com.branelor.photocollage.babyphotocollage.billing.BillingHelper;
import com.branelor.photocollage.babyphotocollage.forms.CollageItem;
import com.branelor.photocollage.babyphotocollage.forms.FormInfo;
import com.branelor.photocollage.babyphotocollage.forms.FormLayout;
import com.branelor.photocollage.babyphotocollage.hints.HintOverlay;
import com.branelor.photocollage.babyphotocollage.overlay.OverlayText;
import com.branelor.photocollage.babyphotocollage.overlay.TextManager;
import com.branelor.photocollage.babyphotocollage.overlay.TextSettings;
import com.branelor.photocollage.babyphotocollage.save.CollageSaver;
import com.branelor.photocollage.babyphotocollage.sticker.Sticker;
import com.branelor.photocollage.babyphotocollage.sticker.StickerManager;
import com.branelor.photocollage.babyphotocollage.sticker.StickerRect;
import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;
import com.branelor.photocollage.babyphotocollage.templates.Template;
import com.branelor.photocollage.babyphotocollage.themes.FormSettings;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The collage editor: holds the cells, texts, stickers and background of the project and carries
 * out what EditorPanelController and the cells ask for.
 */
public class MainActivity extends AppCompatActivity implements BillingBroadcastReceiver.BillingBroadcastListener
{
    /**
     * Request code for the multi-photo pick. onActivityResult tells it apart from
     * REQUEST_PICK_ONE.
     */
    public static int REQUEST_PICK_PHOTOS = AppConstants.pickPhotoRequest;
    /**
     * Single photo for the selected cell. Only the first returned path is used.
     */
    static int REQUEST_PICK_ONE = 2;
    /**
     * Request code of the purchase flow. billingHelper gets the first look at each result in
     * onActivityResult.
     */
    static int REQUEST_PURCHASE = 3;
    static String publisherId = "pub-0000000000000000";

    public EditorPanelController panel;
    /**
     * Set to the number of photos loaded when a pick finishes outside the wizard's first step.
     */
    public int selectedQuantity = 0;
    /**
     * In pickPhotos it only decides multi-select. onActivityResult copies at most this many picked
     * items.
     */
    public int maxQuantity = 6;
    /**
     * The last picked set of file paths. loadProject draws on it for cells beyond those that
     * already had a path.
     */
    public List<String> photoNames = new ArrayList<>();
    public AppConstants.AspectRatio templateScale = AppConstants.AspectRatio.ALL;
    public AppConstants.ShapeCategory templateType = AppConstants.ShapeCategory.ALL;
    public BillingHelper billingHelper;
    public BillingBroadcastReceiver billingReceiver;
    public BillingHelper.InventoryListener inventoryListener;
    /**
     * The PRO catalog entry, read once in onCreate and used by every unlock check in this class.
     */
    public FormSettings proInfo;
    public InterstitialAd interstitialAd;

    HelpWizard wizard;
    HintOverlay hint = new HintOverlay();
    TextManager textManager;
    StickerManager stickerManager;
    BackgroundRenderer background;
    CollageSaver saver = new CollageSaver();
    /**
     * Cells in template form order. Each loadProject clears and rebuilds the list.
     */
    ArrayList<CollageItem> items = new ArrayList<>();
    /**
     * Only loadProject adds here, so the next load removes just the texts that the previous
     * template created.
     */
    ArrayList<OverlayText> templateTexts = new ArrayList<>();
    /**
     * Target of single-cell edits, flips and pinch zoom. It is null after each loadProject until a
     * cell is selected.
     */
    CollageItem selectedItem;
    Template currentTemplate;
    /**
     * Canvas size in pixels from the last completed loadProject. Stickers, texts and the saver all
     * use these values.
     */
    float canvasWidth;
    float canvasHeight;
    /**
     * The space the canvas is fitted into. collageCanvas gets the fitted size as its layout
     * params.
     */
    RelativeLayout collageArea;
    FrameLayout collageCanvas;
    RelativeLayout cellLayer;
    FrameLayout textLayer;
    FrameLayout stickerLayer;
    ImageView backgroundView;
    AdView adView;
    /**
     * Receives every touch from dispatchTouchEvent.
     */
    ScaleGestureDetector scaleDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        panel = new EditorPanelController(this);
        wizard = new HelpWizard(this);
        textManager = new TextManager(this);
        stickerManager = new StickerManager(this);
        background = new BackgroundRenderer(this);
        collageArea = findViewById(R.id.collageArea);
        collageCanvas = findViewById(R.id.collageCanvas);
        cellLayer = findViewById(R.id.cellLayer);
        textLayer = findViewById(R.id.textLayer);
        stickerLayer = findViewById(R.id.stickerLayer);
        backgroundView = findViewById(R.id.backgroundView);
        adView = findViewById(R.id.adView);
        // The renderer gets its view before any background setter can run.
        background.setView(backgroundView);
        scaleDetector = new ScaleGestureDetector(this, new PinchListener());
        // Must be set before loadProjectWithReset below, which checks it for PRO templates.
        proInfo = FormCatalog.getInstance().formsByType.get(AppConstants.ThemeGroup.PRO);

        billingHelper = new BillingHelper(this);
        inventoryListener = new InventoryQueryCallback(this);
        billingHelper.startSetup(new MainBillingSetupListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new AdLoadListener(this));
        // Billing setup and the consent update finish asynchronously, and their listeners hold
        // this activity.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{publisherId}, new ConsentListener(this, this));

        showHint();
        panel.showMainPanel();
        // A missing extra counts as the second type, so only an explicit first type opens the
        // wizard.
        if (getIntent().getIntExtra(AppConstants.collageTypeKey, AppConstants.secondCollageType) == AppConstants.firstCollageType)
        {
            findViewById(R.id.wizardPanel).setVisibility(View.VISIBLE);
            // The wizard resumes at its current step, and no template is loaded here.
            wizard.showStep(wizard.currentStep);
        }
        else
        {
            // Other types load the catalog's first item with reset. loadProject defers itself if
            // the area is not measured yet.
            loadProjectWithReset(FormCatalog.getInstance().getAllItems().get(0), true);
        }
    }

    @Override
    protected void onDestroy()
    {
        if (billingReceiver != null) unregisterReceiver(billingReceiver);
        if (billingHelper != null) billingHelper.dispose();
        // A null helper makes buyPro report billing as unavailable. It also keeps
        // receivedBroadcast, refreshAdsForPro and onActivityResult from using it.
        billingHelper = null;
        super.onDestroy();
    }

    // ---- controls of the layouts (android:onClick) ----

    public void onMainButton(View v)
    {
        // Dispatches by view id, and unknown ids reach only showMode. Form and frame open in ALL
        // mode, so edits reach every cell until the mode button switches.
        int id = v.getId();
        if (id == R.id.buttonTemplates) panel.setMenuState(EditorPanelController.MenuState.TEMPLATES);
        else if (id == R.id.buttonForm) openPanel(EditorPanelController.MenuState.FORM, AppConstants.SelectionMode.ALL);
        else if (id == R.id.buttonFrame) openPanel(EditorPanelController.MenuState.FRAME, AppConstants.SelectionMode.ALL);
        else if (id == R.id.buttonBackground) panel.setMenuState(EditorPanelController.MenuState.BCK);
        else if (id == R.id.buttonText) panel.setMenuState(EditorPanelController.MenuState.TEXT);
        else if (id == R.id.buttonStickers) panel.setMenuState(EditorPanelController.MenuState.STICKERS);
        else if (id == R.id.buttonPhotos) pickPhotos(REQUEST_PICK_PHOTOS, maxQuantity);
        else if (id == R.id.buttonSave) saveProject();
        else if (id == R.id.buttonBack) onBackPressed();
        else if (id == R.id.textNextStep) wizard.nextStep();
        else if (id == R.id.textPrevStep) wizard.previousStep();
        else if (id == R.id.buttonTextOk) textManager.confirmEdit(this);
        else if (id == R.id.buttonTextCancel) textManager.dismissEditor(this);
        else if (id == R.id.buttonColorOk) panel.hideColorPicker();
        else if (id == R.id.buttonCloseSlider) findViewById(R.id.sliderPanel).setVisibility(View.GONE);
        // a wizard step may have opened the frame panel
        showMode();
    }

    public void onPanelButton(View v)
    {
        int id = v.getId();
        // Read before dispatch, so the flip buttons act on whatever panel was open when pressed.
        EditorPanelController.MenuState state = panel.getMenuState();
        // Property buttons open their controls. The blur presets pass none, a small step or the
        // default radius, and the rotate buttons pass quarter-turn deltas. The PRO templates
        // button opens the paid slider whatever panel is current.
        if (id == R.id.buttonFrameColor) panel.showPropertyControls(AppConstants.EditorProperty.FRAMECOLOR);
        else if (id == R.id.buttonFrameGradient) panel.showPropertyControls(AppConstants.EditorProperty.FRAMEGRADIENT);
        else if (id == R.id.buttonFrameSize) panel.showPropertyControls(AppConstants.EditorProperty.FRAMESIZE);
        else if (id == R.id.buttonFramePadding) panel.showPropertyControls(AppConstants.EditorProperty.FRAMEPADDING);
        else if (id == R.id.buttonFrameTransparency) panel.showPropertyControls(AppConstants.EditorProperty.FRAMETRANSPARENCY);
        else if (id == R.id.buttonBlurEdges) panel.showPropertyControls(AppConstants.EditorProperty.BLURRINGEDGES);
        else if (id == R.id.buttonFrameFilling) panel.setMenuState(EditorPanelController.MenuState.FRAMEPROP);
        else if (id == R.id.buttonMode)
        {
            // Toggles between all cells and the selected cell, then relabels the mode button.
            panel.mode = panel.mode == AppConstants.SelectionMode.ALL ? AppConstants.SelectionMode.ONE : AppConstants.SelectionMode.ALL;
            showMode();
        }
        else if (id == R.id.buttonColorPicker) panel.showColorPicker();
        else if (id == R.id.buttonGradientEditor) panel.showGradientPanel();
        else if (id == R.id.buttonGradientApply)
        {
            panel.applyGradient();
            panel.hideGradientPanel();
        }
        else if (id == R.id.buttonBckColor) panel.showPropertyControls(AppConstants.EditorProperty.BCKCOLOR);
        else if (id == R.id.buttonBckGradient) panel.showPropertyControls(AppConstants.EditorProperty.BCKGRADIENT);
        else if (id == R.id.buttonBckPicture) panel.setMenuState(EditorPanelController.MenuState.BACKGROUND_PICTURE);
        else if (id == R.id.buttonBckPictures) panel.showPropertyControls(AppConstants.EditorProperty.BCKPICTURE);
        else if (id == R.id.buttonFilling) panel.showPropertyControls(AppConstants.EditorProperty.FILLINGCOLOR);
        else if (id == R.id.buttonBlur) panel.showPropertyControls(AppConstants.EditorProperty.BLURBCKPICTURE);
        else if (id == R.id.buttonBlurNone) panel.applyValue(0);
        else if (id == R.id.buttonBlurLow) panel.applyValue(AppConstants.smallStep);
        else if (id == R.id.buttonBlurHigh) panel.applyValue(AppConstants.defaultRadius);
        else if (id == R.id.buttonRotateBck) panel.setMenuState(EditorPanelController.MenuState.ROTATEBCK);
        else if (id == R.id.buttonRotateLeft) panel.adjustRotation(-90);
        else if (id == R.id.buttonRotateRight) panel.adjustRotation(90);
        else if (id == R.id.buttonFlipH) flip(state, true);
        else if (id == R.id.buttonFlipV) flip(state, false);
        else if (id == R.id.buttonAddText) textManager.newText(this);
        else if (id == R.id.buttonEditText) textManager.editSelectedText(this);
        else if (id == R.id.buttonFont) panel.showPropertyControls(AppConstants.EditorProperty.TEXTFONT);
        else if (id == R.id.buttonTextSize) panel.showPropertyControls(AppConstants.EditorProperty.TEXTSIZE);
        else if (id == R.id.buttonTextColor) panel.showPropertyControls(AppConstants.EditorProperty.TEXTCOLOR);
        else if (id == R.id.buttonRotateText) openRotateText();
        else if (id == R.id.buttonStickerSize) panel.showPropertyControls(AppConstants.EditorProperty.SIZESTICKER);
        else if (id == R.id.buttonRotateSticker) panel.setMenuState(EditorPanelController.MenuState.ROTATESTICKER);
        else if (id == R.id.buttonAddSticker) panel.setMenuState(EditorPanelController.MenuState.STICKERS);
        else if (id == R.id.buttonSlider) showSlider(state);
        else if (id == R.id.buttonProTemplates) showSlider(EditorPanelController.MenuState.PAIDCATEGORY);
        else if (id == R.id.buttonBuyPro) buyPro();
        else if (id == R.id.buttonPanelBack) panel.showMainPanel();
    }

    void openPanel(EditorPanelController.MenuState state, AppConstants.SelectionMode mode)
    {
        // Sets the mode, then the state, then relabels the button. Panels opened from a cell pass
        // ONE, and the main buttons pass ALL.
        panel.mode = mode;
        panel.setMenuState(state);
        showMode();
    }

    /** The frame panel's mode button names the mode in force. */
    void showMode()
    {
        TextView modeButton = findViewById(R.id.buttonMode);
        // findViewById gives null when no view with this id is in the hierarchy, and then nothing
        // is relabelled.
        if (modeButton != null) modeButton.setText(panel.mode == AppConstants.SelectionMode.ALL ? R.string.mode_all : R.string.mode_one);
    }

    void flip(EditorPanelController.MenuState state, boolean horizontal)
    {
        // The open panel picks the target: background, text, sticker or the selected cell's
        // container. For any other state it is the selected cell's photo.
        if (state == EditorPanelController.MenuState.ROTATEBCK || state == EditorPanelController.MenuState.BACKGROUND_PICTURE)
        {
            if (horizontal) background.toggleHorizontalFlip(); else background.toggleVerticalFlip();
        }
        else if (state == EditorPanelController.MenuState.ROTATETEXT || state == EditorPanelController.MenuState.TEXT)
        {
            // With no selected text or sticker, the flip does nothing rather than falling back to
            // a cell.
            if (textManager.selected == null) return;
            if (horizontal) textManager.selected.refresh(); else textManager.selected.reset();
        }
        else if (state == EditorPanelController.MenuState.ROTATESTICKER || state == EditorPanelController.MenuState.STICKERPROP)
        {
            if (stickerManager.selected == null) return;
            if (horizontal) stickerManager.selected.flipHorizontal(); else stickerManager.selected.flipVertical();
        }
        else if (selectedItem != null && state == EditorPanelController.MenuState.ROTATECONTAINER)
        {
            if (horizontal) selectedItem.toggleContainerFlipHorizontal(); else selectedItem.toggleContainerFlipVertical();
        }
        else if (selectedItem != null)
        {
            // With no cell selected, flips in other states do nothing.
            if (horizontal) selectedItem.toggleFlipHorizontal(); else selectedItem.toggleFlipVertical();
        }
    }

    /**
     * Shows the slider pager for templates, forms or the paid category; PagerSetupTask fills it
     * once the pager has its size.
     */
    void showSlider(EditorPanelController.MenuState state)
    {
        findViewById(R.id.sliderPanel).setVisibility(View.VISIBLE);
        CustomViewPager pager = findViewById(R.id.sliderPager);
        // post runs the setup after the now visible panel has been laid out, when the pager has a
        // size.
        pager.post(new PagerSetupTask(this, pager, state));
    }

    void showHint()
    {
        // The hint has a row of its own under the collage area: it covers no part of the collage, and an open slider covers it.
        RelativeLayout container = findViewById(R.id.hintSpace);
        hint.showHint(container, 0, 0, 0, 0, 0);
        // The click handler is attached only when the container's last child is the hint message.
        // Otherwise the container is left as it is.
        if (container.getChildCount() > 0 && container.getChildAt(container.getChildCount() - 1).getId() == R.id.hintMessage)
        {
            container.getChildAt(container.getChildCount() - 1).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    hint.saveDismissed(MainActivity.this);
                    hint.hideHint();
                }
            });
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back closes the innermost layer first: the text editor, then any sub-panel. Only on the
        // main panel does it ask to leave.
        if (textManager.isEditorOpen())
        {
            textManager.dismissEditor(this);
        }
        else if (panel.getMenuState() != EditorPanelController.MenuState.MAIN)
        {
            // The color picker is hidden only when visible, while the gradient panel is hidden in
            // any case.
            if (findViewById(R.id.colorPanel).getVisibility() == View.VISIBLE) panel.hideColorPicker();
            panel.hideGradientPanel();
            panel.showMainPanel();
        }
        else
        {
            // OK goes to ExitDialogListener, cancel only closes the dialog, and the neutral button
            // goes to ResetDialogListener.
            new AlertDialog.Builder(this).setMessage(R.string.exit_message)
                    .setPositiveButton(R.string.ok, new ExitDialogListener(this))
                    .setNegativeButton(R.string.cancel, new CloseDialogListener(this))
                    .setNeutralButton(R.string.main_save, new ResetDialogListener(this)).show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every touch reaches the detector before normal dispatch, so a pinch works over any view
        // and child views still receive the event.
        scaleDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** A pinch scales the selected sticker or text, else zooms the selected cell. */
    class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            float factor = detector.getScaleFactor();
            // Only one target per event, in the order sticker, text, cell. With nothing selected
            // the gesture changes nothing.
            if (stickerManager.selected != null) stickerManager.scaleSelected(factor);
            else if (textManager.selected != null) textManager.scaleSelected(factor);
            else if (selectedItem != null) selectedItem.zoomBy(factor);
            // Returning true consumes the factor, so the next one is measured from this event.
            return true;
        }
    }

    // ---- photos ----

    public void pickPhotos(int requestCode, int count)
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multi-select is on only when more than one photo is wanted. The result comes back as
        // ClipData or as a single data URI, and onActivityResult reads both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_photos)), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Billing results are consumed first, and every other code goes on to photo handling.
        if (billingHelper != null && billingHelper.handleActivityResult(requestCode, resultCode, data)) return;
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        ArrayList<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null)
        {
            // Copies at most maxQuantity items: nine picked with maxQuantity 6 keeps the first
            // six.
            for (int i = 0; i < clip.getItemCount() && paths.size() < maxQuantity; i++) paths.add(copyToFile(clip.getItemAt(i).getUri()));
        }
        else if (data.getData() != null)
        {
            paths.add(copyToFile(data.getData()));
        }
        // Nothing to load if the result carried neither ClipData nor a URI.
        if (paths.isEmpty()) return;
        if (requestCode == REQUEST_PICK_PHOTOS)
        {
            // The new set replaces photoNames entirely rather than adding to it.
            photoNames = paths;
            // During the wizard's first step the photos are only stored and the wizard advances.
            // Cells are not filled here.
            if (wizard.currentStep == 1 && findViewById(R.id.wizardPanel).getVisibility() == View.VISIBLE)
            {
                wizard.nextStep();
            }
            else
            {
                selectedQuantity = photoNames.size();
                // Fills cells in order up to the shorter list. With 4 cells and 6 photos all 4 are
                // filled, and with 6 cells and 2 photos cells 2 to 5 stay as they were.
                for (int i = 0; i < items.size() && i < photoNames.size(); i++) items.get(i).loadFile(photoNames.get(i));
            }
        }
        else if (requestCode == REQUEST_PICK_ONE && selectedItem != null)
        {
            // The selected cell's image is restored before the new file goes in, and other cells
            // are untouched.
            selectedItem.restoreImage();
            selectedItem.loadFile(paths.get(0));
        }
    }

    /** A file URI is used as it is; other content is copied into the cache so cells load a file. */
    String copyToFile(Uri uri)
    {
        // A file: URI already names a path, so no copy is made.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // nanoTime keeps the copies' names apart. The .jpg suffix is used whatever the source
        // format.
        File file = new File(getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file))
        {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports no more data.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        catch (Exception e)
        {
            // On failure the error is shown and the path is still returned, and the file may then
            // be missing or hold only part of the data.
            showError(e.toString());
        }
        return file.getPath();
    }

    public void onPhotoLoaded(boolean success, String message)
    {
        // Success needs no message, and a failure shows its message in the alert dialog.
        if (!success) showError(message);
    }

    // ---- templates and cells ----

    public void loadProjectWithReset(Template template, boolean reset)
    {
        // A PRO template while PRO is locked starts the purchase flow instead and loads nothing.
        if (template.getGroups().contains(AppConstants.ThemeGroup.PRO) && !proInfo.isUnlocked())
        {
            buyPro();
            return;
        }
        if (reset)
        {
            // reset brings back the panel's defaults and removes marked stickers before the
            // template loads.
            panel.resetDefaults();
            stickerManager.removeMarkedStickers();
        }
        currentTemplate = template;
        loadProject(template);
    }

    /**
     * Rebuilds the cells of the template on the collage area, keeping the photos already chosen,
     * and restores its texts and marked stickers. Before layout it waits for the area's size.
     */
    public void loadProject(Template template)
    {
        currentTemplate = template;
        // A width of 0 means the area has no layout yet. DeferredCallback receives the template so
        // that this can run again later.
        if (collageArea.getWidth() == 0)
        {
            collageArea.post(new DeferredCallback(this, template));
            return;
        }
        AppConstants.AspectRatio ratio = template.getRatio();
        // Fits the template ratio into the area: full width first, and if that is too tall, full
        // height with the width cut by the same ratio. Example: a 900x1000 area where
        // scaleForRatio(900) is 1200 gives height 1000 and width 1000*900/1200 = 750.
        canvasWidth = collageArea.getWidth();
        canvasHeight = FormCatalog.scaleForRatio(canvasWidth, ratio);
        if (canvasHeight > collageArea.getHeight())
        {
            canvasHeight = collageArea.getHeight();
            canvasWidth = canvasHeight * canvasWidth / FormCatalog.scaleForRatio(canvasWidth, ratio);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) canvasWidth, (int) canvasHeight);
        // Centred, so the spare space is split evenly on the free axis.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        collageCanvas.setLayoutParams(params);

        // Photos carry over: each old cell's path in order, then any picked photos past that
        // count. Example: 3 old cells and 5 photoNames give the 3 cell paths, then photoNames 3
        // and 4.
        ArrayList<String> paths = new ArrayList<>();
        for (CollageItem item : items) paths.add(item.getPath());
        for (int i = paths.size(); i < photoNames.size(); i++) paths.add(photoNames.get(i));
        // Old cells drop acceleration before their views are removed.
        for (CollageItem item : items) item.disableAcceleration();
        items.clear();
        cellLayer.removeAllViews();
        // No cell stays selected across a rebuild.
        selectedItem = null;
        int index = 0;
        for (FormLayout form : template.getForms())
        {
            // The four values are the cell's corners in template units, in computeRect's order:
            // lower-left x and y, then upper-right x and y.
            RectF rect = DialogActions.computeRect(canvasWidth, canvasHeight, ratio, form.getPhotoX(), form.getPhotoY(), form.getPhotoAngle(), form.getBorderAlpha());
            // Cells past the last carried path get null and start empty.
            String path = index < paths.size() ? paths.get(index) : null;
            // rect.bottom holds the upper edge and top minus bottom the height, as computeRect
            // returns them. Example: y1 800 and y2 200 at scale 1 give y 200 and height 600.
            CollageItem item = new CollageItem(this, form.getForm(), rect.left, rect.bottom, rect.right - rect.left, rect.top - rect.bottom, 0, 0,
                    form.isFlipVertical(), form.isFlipHorizontal(), false, false, form.getBorderColor(), 0, form.getPadding(),
                    form.getFrameStyle(), null, AppConstants.maxColorChannel, 0, 0f, 0f, 1f, 1f, true, path, cellLayer);
            items.add(item);
            // The cell's container view, not the cell itself, goes into the layer.
            cellLayer.addView(item.getContainer());
            index++;
        }
        // Only the previous template's texts are removed, from both the manager and the layer, and
        // other texts stay.
        for (OverlayText text : templateTexts)
        {
            textManager.removeText(text);
            textLayer.removeView(text.getContainer());
        }
        templateTexts.clear();
        for (TextSettings settings : template.getTexts())
        {
            textManager.restoreText(this, settings, canvasWidth, canvasHeight, ratio);
            // Collects the new text through textManager.selected, so restoreText must leave the
            // text it restores selected.
            templateTexts.add(textManager.selected);
        }
        // After restoring, no text shows controls or stays selected.
        textManager.hideAllControls();
        textManager.setSelected(null);
        // Template stickers are added with true as the last argument, and those from addStickerAt
        // with false. removeMarkedStickers runs before this template's stickers are added.
        stickerManager.removeMarkedStickers();
        for (StickerRect rect : template.getStickers())
        {
            stickerManager.addSticker(canvasWidth, canvasHeight, ratio, rect.getSource(), rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), true);
        }
        stickerManager.hideAllControls();
        stickerManager.selectSticker(null);
    }

    /** Tap on an empty cell: asks for one photo for it. */
    public void pickPhotoForCell()
    {
        // A single pick keeps multi-select off, and the result goes to the selected cell only.
        pickPhotos(REQUEST_PICK_ONE, 1);
    }

    /** Replace mode: every other cell waits to be chosen as the swap target. */
    public void showReplaceTargets()
    {
        for (CollageItem item : items)
        {
            if (item != selectedItem) item.showReplaceState();
        }
    }

    /** The replace target was chosen: the photos of the current cell and the target swap. */
    public void swapPhotosWith(CollageItem target)
    {
        CollageItem source = selectedItem;
        // Without a selected cell the source path is null, and the target is loaded with null.
        String sourcePath = source == null ? null : source.getPath();
        String targetPath = target.getPath();
        for (CollageItem item : items)
        {
            if (item == target) item.loadFile(sourcePath);
            else if (item == source) item.loadFile(targetPath);
            // Every cell restores its image, whether it was swapped or not.
            item.restoreImage();
        }
        selectedItem = target;
    }

    /** Makes the cell the current one. */
    public void selectItem(CollageItem item)
    {
        selectedItem = item;
        // Selecting a cell clears the text and sticker selection, so a pinch reaches the cell.
        textManager.hideAllControls();
        textManager.setSelected(null);
        stickerManager.hideAllControls();
        stickerManager.selectSticker(null);
    }

    public void openFormPanel()
    {
        // Panels opened from a cell use ONE mode, unlike the main buttons, which use ALL.
        openPanel(EditorPanelController.MenuState.FORM, AppConstants.SelectionMode.ONE);
    }

    public void openFramePanel()
    {
        openPanel(EditorPanelController.MenuState.FRAME, AppConstants.SelectionMode.ONE);
    }

    public void openTransparency()
    {
        openPanel(EditorPanelController.MenuState.TRANSPARENCY, AppConstants.SelectionMode.ONE);
    }

    public void openRotatePicture()
    {
        openPanel(EditorPanelController.MenuState.ROTATEPICTURE, AppConstants.SelectionMode.ONE);
    }

    public void openRotateContainer()
    {
        openPanel(EditorPanelController.MenuState.ROTATECONTAINER, AppConstants.SelectionMode.ONE);
    }

    public void setFrameProperty(FormInfo info)
    {
        // Starts from the form the info carries. The catalog lookup by identity replaces it when
        // this same FormInfo object is registered, and the last match wins.
        AppConstants.ShapeType form = info.getForm();
        for (Map.Entry<AppConstants.ShapeType, FormInfo> entry : FormCatalog.getInstance().formInfos.entrySet())
        {
            if (entry.getValue() == info) form = entry.getKey();
        }
        // ONE mode with a selected cell changes only that cell. Otherwise, including ONE with
        // nothing selected, every cell changes.
        if (panel.mode == AppConstants.SelectionMode.ONE && selectedItem != null)
        {
            selectedItem.setForm(form);
        }
        else
        {
            for (CollageItem item : items) item.setForm(form);
        }
    }

    public int getFramePropValue(AppConstants.EditorProperty property)
    {
        CollageItem item = selectedItem;
        // No selected cell, or a property not listed below, reads as 0. The panel mode is not
        // consulted.
        if (item == null) return 0;
        if (property == AppConstants.EditorProperty.FRAMEPADDING) return item.getDynamicPadding();
        if (property == AppConstants.EditorProperty.FRAMESIZE) return item.getBorderWidth();
        if (property == AppConstants.EditorProperty.FRAMETRANSPARENCY) return item.getFrameTransparency();
        if (property == AppConstants.EditorProperty.BLURRINGEDGES) return item.getBlurEdges();
        if (property == AppConstants.EditorProperty.PHOTOTRANSPARENCY) return item.getPhotoTransparency();
        if (property == AppConstants.EditorProperty.ROTATEPICTURE) return item.getPhotoAngle();
        if (property == AppConstants.EditorProperty.ROTATECONTAINER) return item.getRotation();
        return 0;
    }

    /** Applies a frame value to the selected cell. */
    public void applyFrameValue(AppConstants.EditorProperty property, int value)
    {
        if (selectedItem != null) applyToItem(selectedItem, property, value);
    }

    /** Applies a frame value to every cell. */
    public void applyFrameProperties(AppConstants.EditorProperty property, int value)
    {
        for (CollageItem item : items) applyToItem(item, property, value);
    }

    void applyToItem(CollageItem item, AppConstants.EditorProperty property, int value)
    {
        // Properties not listed here, FRAMEGRADIENT among them, are ignored.
        if (property == AppConstants.EditorProperty.FRAMEPADDING) item.setDynamicPadding(value);
        else if (property == AppConstants.EditorProperty.FRAMECOLOR) item.setBorderColor(value);
        else if (property == AppConstants.EditorProperty.FRAMESIZE) item.setBorderWidth(value);
        else if (property == AppConstants.EditorProperty.FRAMETRANSPARENCY) item.setFrameTransparency(value);
        else if (property == AppConstants.EditorProperty.BLURRINGEDGES) item.setBlurEdges(value);
        else if (property == AppConstants.EditorProperty.PHOTOTRANSPARENCY) item.setPhotoTransparency(value);
        else if (property == AppConstants.EditorProperty.ROTATEPICTURE) item.setPhotoAngle(value);
        else if (property == AppConstants.EditorProperty.ROTATECONTAINER) item.setRotation(value);
        else if (property == AppConstants.EditorProperty.ACCELERATION)
        {
            // 1 turns acceleration on, and any other value turns it off.
            if (value == 1) item.enableAcceleration(); else item.disableAcceleration();
        }
    }

    // ---- background ----

    public void applyGradient(AppConstants.EditorProperty property, GradientStyle gradient)
    {
        // BCKGRADIENT goes to the collage background. Any other property goes to the cells: the
        // selected one in ONE mode, otherwise all of them.
        if (property == AppConstants.EditorProperty.BCKGRADIENT)
        {
            background.setGradient(gradient, backgroundView);
        }
        else if (panel.mode == AppConstants.SelectionMode.ONE && selectedItem != null)
        {
            selectedItem.setBackground(gradient);
        }
        else
        {
            for (CollageItem item : items) item.setBackground(gradient);
        }
    }

    public void applyBackgroundValue(AppConstants.EditorProperty property, int value)
    {
        // Properties other than these three are ignored.
        if (property == AppConstants.EditorProperty.BCKCOLOR) background.setColorBackground(value, backgroundView);
        else if (property == AppConstants.EditorProperty.FILLINGCOLOR) background.setTintColor(value, backgroundView);
        else if (property == AppConstants.EditorProperty.BLURBCKPICTURE) background.setBlurRadius(value, backgroundView);
    }

    /** Receives the background's rotation angle. */
    public void setBackgroundRotation(int angle)
    {
        // Only the renderer is told, and backgroundView is not passed, unlike the other background
        // setters.
        background.setRotation(angle);
    }

    public void setBackgroundPicture(BackgroundSpec spec)
    {
        background.setPicture(spec, backgroundView, 1f);
    }

    // ---- texts ----

    public ArrayList<String> getFontNames()
    {
        return textManager.getFontNames();
    }

    public int getTextProp(AppConstants.EditorProperty property)
    {
        // 0 when no text is selected, and the setters below likewise do nothing then.
        return textManager.selected == null ? 0 : textManager.selected.getProperty(property);
    }

    public void applyTextProp(AppConstants.EditorProperty property, int value)
    {
        if (textManager.selected != null) textManager.selected.setProperty(property, value);
    }

    public void applyText(AppConstants.EditorProperty property, String font)
    {
        if (textManager.selected != null) textManager.selected.setFontProperty(property, font);
    }

    public void addToTextLayer(FrameLayout container)
    {
        textLayer.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Adding a text hides the controls of all texts.
        textManager.hideAllControls();
    }

    public void showTextPanel()
    {
        if (panel.getMenuState() != EditorPanelController.MenuState.TEXT) panel.setMenuState(EditorPanelController.MenuState.TEXT);
    }

    /** The text's delete: it leaves the manager and the layer. */
    public void deleteText(OverlayText text)
    {
        textManager.removeText(text);
        // Also removed from templateTexts, so a later loadProject does not try to remove it again.
        templateTexts.remove(text);
        textLayer.removeView(text.getContainer());
    }

    /** The text's select. */
    public void selectText(OverlayText text)
    {
        // Selecting a text clears the sticker selection but keeps the selected cell, so a pinch
        // goes to the text.
        textManager.hideAllControls();
        stickerManager.hideAllControls();
        stickerManager.selectSticker(null);
        textManager.setSelected(text);
    }

    /** The text's edit button: opens the editor for the selected text. */
    public void editSelectedText()
    {
        textManager.editSelectedText(this);
    }

    public void openRotateText()
    {
        panel.setMenuState(EditorPanelController.MenuState.ROTATETEXT);
    }

    // ---- stickers ----

    /**
     * Puts a sticker of the list on the collage, offset by x and y in template units; computeRect
     * takes the lower edge first.
     */
    public void addStickerAt(StickerSource source, int x, int y)
    {
        // The sticker's size is a third of defaultWidth in template units. Example with width 300
        // and height 600, x 0 and y 0: size 100, left 100, upper edge 200, lower edge 300, right
        // 200.
        float size = AppConstants.defaultWidth / 3;
        float left = x + size;
        float top = y + AppConstants.defaultHeight / 3;
        stickerManager.hideAllControls();
        textManager.hideAllControls();
        textManager.setSelected(null);
        // The lower edge, top + size, comes first, as computeRect expects, and currentTemplate
        // must already be loaded. The final false sets this sticker apart from template stickers.
        stickerManager.addSticker(canvasWidth, canvasHeight, currentTemplate.getRatio(), source, left, top + size, left + size, top, false);
    }

    public void addToStickerLayer(FrameLayout container)
    {
        stickerLayer.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /** The sticker's delete. */
    public void deleteSticker(Sticker sticker)
    {
        stickerManager.removeSticker(sticker);
        stickerLayer.removeView(sticker.getContainer());
    }

    /** The sticker's select. */
    public void selectSticker(Sticker sticker)
    {
        textManager.hideAllControls();
        textManager.setSelected(null);
        stickerManager.hideAllControls();
        stickerManager.selectSticker(sticker);
        // All sticker controls are hidden first, then only this sticker's are shown.
        sticker.showControls();
        EditorPanelController.MenuState state = panel.getMenuState();
        // Stays in ROTATESTICKER if already there, and any other state switches to the sticker
        // properties panel.
        if (state != EditorPanelController.MenuState.STICKERPROP && state != EditorPanelController.MenuState.ROTATESTICKER)
            panel.setMenuState(EditorPanelController.MenuState.STICKERPROP);
    }

    public int getStickerProp(AppConstants.EditorProperty property)
    {
        // 0 when no sticker is selected, and the setter below does nothing then.
        return stickerManager.selected == null ? 0 : stickerManager.selected.getAttribute(property);
    }

    public void applyStickerProp(AppConstants.EditorProperty property, int value)
    {
        if (stickerManager.selected != null) stickerManager.selected.setAttribute(property, value);
    }

    // ---- save ----

    public void saveProject()
    {
        // Text and sticker controls are hidden and the main panel is shown before the save starts.
        textManager.hideAllControls();
        stickerManager.hideAllControls();
        panel.showMainPanel();
        // The output scale is twice defaultHeight over the canvas height, never below 1. With a
        // height constant of 600, an 800 px canvas gives 1.5, and a 1600 px canvas gives 0.75,
        // raised to 1.
        float scale = AppConstants.defaultHeight * 2 / canvasHeight;
        saver.setScale(scale < 1 ? 1 : scale);
        saver.startSave(this, CollageSaver.createImagePath(this), canvasWidth, canvasHeight, background, items, textManager, stickerManager,
                (RelativeLayout) findViewById(R.id.saveContainer), (ImageView) findViewById(R.id.saveImageView),
                (RelativeLayout) findViewById(R.id.progressOverlay), (TextView) findViewById(R.id.progressText));
    }

    // ---- messages, purchase and ads ----

    public void showError(String message)
    {
        // Errors use the same OK dialog as any other alert.
        showAlert(message);
    }

    public void showAlert(String message)
    {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener()).show();
    }

    void buyPro()
    {
        // billingHelper is null after onDestroy, and the user then gets a message instead of a
        // purchase flow.
        if (billingHelper == null)
        {
            showError(getString(R.string.billing_unavailable));
            return;
        }
        try
        {
            // The result comes back through onActivityResult under REQUEST_PURCHASE, where
            // billingHelper handles it first.
            billingHelper.launchPurchaseFlow(this, proInfo.getSku(), REQUEST_PURCHASE, new BillingPurchaseListener(this));
        }
        catch (BillingHelper.BillingException e)
        {
            showError(e.getMessage());
        }
    }

    @Override
    public void receivedBroadcast()
    {
        try
        {
            // Unlike on the start screen, a failed query here is shown to the user.
            if (billingHelper != null) billingHelper.queryInventoryAsync(inventoryListener);
        }
        catch (BillingHelper.BillingException e)
        {
            showError(e.getMessage());
        }
    }

    /** An owned PRO unlocks the PRO templates and removes the ads. */
    public void refreshAdsForPro()
    {
        // isUnlocked is checked separately, so an entry that is already unlocked hides the ads
        // even if this purchase check fails.
        if (billingHelper != null && billingHelper.isPurchased(proInfo.getSku())) proInfo.setPurchased(true);
        if (proInfo.isUnlocked())
        {
            adView.setVisibility(View.GONE);
            // Only an open template menu is refreshed, so that it can show the unlocked PRO
            // templates.
            if (panel.getMenuState() == EditorPanelController.MenuState.TEMPLATES) panel.refreshMenu();
        }
    }

    /** Non-personalised (npa=1) when the user may be in the EEA and the stored consent is not PERSONALIZED. */
    public AdRequest buildAdRequest(Context context)
    {
        ConsentInformation consent = ConsentInformation.getInstance(context);
        // When the location is known to be outside the EEA, the full request is used whatever
        // consent is stored.
        if (consent.isRequestLocationInEeaOrUnknown() && consent.getConsentStatus() != ConsentStatus.PERSONALIZED) return nonPersonalizedRequest();
        return new AdRequest.Builder().build();
    }

    AdRequest nonPersonalizedRequest()
    {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    public void loadBanner()
    {
        // Checked on every load, so a PRO purchase stops the next banner.
        if (proInfo.isUnlocked()) return;
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(buildAdRequest(this));
    }

    public void loadPlainBanner()
    {
        // The same PRO check, but the request is always non-personalised and skips the consent
        // lookup.
        if (proInfo.isUnlocked()) return;
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(nonPersonalizedRequest());
    }
}
