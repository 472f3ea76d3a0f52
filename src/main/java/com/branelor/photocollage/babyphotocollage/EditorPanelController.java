/*
 * Drives the editor's three stacked panels (main, minor and property). setMenuState hides the main
 * panel, swaps a layout into the minor panel and picks a property, then showPropertyControls fills
 * the property panel with a color, gradient, picture or font list, or a seek bar, for that
 * property. Edits come back through applyValue from seek bar progress and from the color picker
 * observer, and go to MainActivity either for all frames (setProperty) or for the selection
 * (writeProperty), depending on mode. The field property is shared state and must be set before
 * applyValue, applyGradient, hideColorPicker or the color getters run. A rotation is split into a
 * 90-degree base kept in rotationBase and a remainder that the seek bar edits.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rarepebble.colorpicker.ColorObserver;
import com.rarepebble.colorpicker.ColorPickerView;
import com.rarepebble.colorpicker.ObservableColor;
import com.branelor.photocollage.babyphotocollage.adapters.BackgroundAdapter;
import com.branelor.photocollage.babyphotocollage.adapters.CategoryAdapter;
import com.branelor.photocollage.babyphotocollage.adapters.ColorAdapter;
import com.branelor.photocollage.babyphotocollage.adapters.FontAdapter;
import com.branelor.photocollage.babyphotocollage.adapters.FormAdapter;
import com.branelor.photocollage.babyphotocollage.adapters.GradientAdapter;
import com.branelor.photocollage.babyphotocollage.adapters.GridItemAdapter;
import com.branelor.photocollage.babyphotocollage.adapters.StickerAdapter;
import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundSpec;
import com.branelor.photocollage.babyphotocollage.backgrounds.PickerGradientView;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;
import com.branelor.photocollage.babyphotocollage.gradients.DefaultBackgrounds;
import com.branelor.photocollage.babyphotocollage.gradients.GradientPresets;
import com.branelor.photocollage.babyphotocollage.gradients.StickerCatalog;
import com.branelor.photocollage.babyphotocollage.sticker.StickerOption;
import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;
import com.branelor.photocollage.babyphotocollage.templates.Template;

import java.util.ArrayList;

/**
 * Also acts as the listener for the shared seek bar and the color picker, so both feed applyValue
 * with whatever property is current.
 */
public class EditorPanelController implements SeekBar.OnSeekBarChangeListener, ColorObserver
{
    /**
     * Property being edited; setMenuState and showPropertyControls set it, and applyValue,
     * applyGradient and the color getters read it.
     */
    AppConstants.EditorProperty property;
    /**
     * SeekBar progress starts at 0, so this offset turns progress back into the real value: value
     * = progress + seekBarMin.
     */
    private int seekBarMin;
    private ColorPickerView colorPicker;
    /**
     * refreshMenu rebuilds the panels from this state.
     */
    MenuState menuState= MenuState.MAIN;
    /**
     * setMenuState sets this to MINORPANEL on every call.
     */
    PanelSlot panelSlot=PanelSlot.MAINPANEL;
    /**
     * Reset to 0 each time a color, gradient, background or sticker list is shown.
     */
    int scrollPosition=0;
    /**
     * ALL sends edits through setProperty and caches them in the fields below; any other mode
     * sends them through writeProperty and reads values back with readProperty.
     */
    public AppConstants.SelectionMode mode=AppConstants.SelectionMode.ALL;
    /**
     * framePadding, frameSize, frameTransparency and blurringEdges are the values shown for ALL
     * mode, and resetDefaults restores them.
     */
    private int framePadding=AppConstants.defaultFramePadding;
    private int frameSize=AppConstants.defaultFrameSize;
    private int frameTransparency=AppConstants.maxColorChannel;
    private int blurringEdges=0;
    /**
     * The only source for the background blur value, whatever the mode.
     */
    private int blurBckAmount=AppConstants.defaultBlurBckAmount;
    /**
     * Full background angle in 0..359; ROTATEBCK reads it from here rather than from MainActivity.
     */
    private int bckRotation=0;
    /**
     * Set by splitRotation; applyValue adds rotationBase back to the remainder from the seek bar
     * to rebuild the full angle.
     */
    private int rotationRemainder=0;
    private int rotationBase=0;
    /**
     * Last color reported by the picker, saved by hideColorPicker; it stays 0 if the picker never
     * reported a color.
     */
    int pickedColor=0;
    public boolean showSaveButton=true;
    Context context;
    private TableLayout mainPanel;
    private LinearLayout minorPanel;
    private LinearLayout propertyPanel;
    /**
     * The context is cast to MainActivity here and in nearly every method, and its layout must
     * contain the three panels.
     */
    public EditorPanelController(Context context)
    {
        this.context=context;
        mainPanel=((MainActivity)context).findViewById(R.id.mainPanel);
        minorPanel=((MainActivity)context).findViewById(R.id.minorPanel);
        propertyPanel=((MainActivity)context).findViewById(R.id.propertyPanel);
    }
    /**
     * Puts back the panels that showColorPicker hid and saves pickedColor under the name of the
     * current property, so property must not be null.
     */
    public void hideColorPicker()
    {
        ((LinearLayout)((MainActivity)context).findViewById(R.id.colorPanel)).setVisibility(View.GONE);
        minorPanel.setVisibility(View.VISIBLE);
        propertyPanel.setVisibility(View.VISIBLE);
        com.branelor.photocollage.babyphotocollage.database.ColorStore.saveColor(context,pickedColor,property.toString());
        com.branelor.photocollage.babyphotocollage.database.ColorStore.logColors(context);
    }
    /**
     * Only restores visibility; applyGradient is where the gradient is applied and saved.
     */
    public void hideGradientPanel()
    {
        ((PickerGradientView)((MainActivity)context).findViewById(R.id.gradientPanel)).setVisibility(View.GONE);
        minorPanel.setVisibility(View.VISIBLE);
        propertyPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Menu states handled by setMenuState; a state with no branch there, such as SAVE or
     * PAIDCATEGORY, only hides the main panel and shows the other two.
     */
    public enum MenuState
    {
        MAIN, TEMPLATES, BCK,TEXT,FRAME,SAVE,FORM,ROTATEBCK,ROTATEPICTURE,BACKGROUND_PICTURE,
        ROTATECONTAINER,ROTATETEXT,STICKERS,ROTATESTICKER,PAIDCATEGORY,STICKERPROP,
        WIZARD, FRAMEPROP, TRANSPARENCY
    }
    public enum PanelSlot
    {
        MAINPANEL,MINORPANEL,PROPERTYPANEL
    }

    public MenuState getMenuState(){
        return menuState;
    }
    public void showTextPanel()
    {
        inflateMinorPanel(R.layout.text_panel);
    }
    public void showFramePanel()
    {
        inflateMinorPanel(R.layout.frame_panel);
    }
    public void showBackgroundPanel()
    {
        inflateMinorPanel(R.layout.backgroundpicture_panel);
    }
    public void showAnglePanel()
    {
        inflateMinorPanel(R.layout.angle_panel);
    }
    public void showBckPanel()
    {
        inflateMinorPanel(R.layout.bck_panel);
    }
    /**
     * The layout is inflated first because setupSeekBar looks up R.id.seekBar in the activity,
     * which only exists once this layout is in place.
     */
    void showSeekBarPanel(int minValue, int maxValue, int value)
    {
        inflatePropertyPanel( R.layout.seekbar_panel);
        setupSeekBar(minValue, maxValue, value);
    }

    void showLastBackgroundPictures()
    {

    }
    /**
     * Same as showSeekBarPanel, but with the angle layout.
     */
    void showAngleSeekBar(int minValue, int maxValue, int value)
    {
        inflatePropertyPanel( R.layout.seekbar_angle_panel);
        setupSeekBar(minValue, maxValue, value);
    }
    /**
     * Starts the picker at green on each call and registers this controller as its observer; the
     * minor and property panels are hidden until hideColorPicker runs.
     */
    public void showColorPicker()
    {
        ((LinearLayout)((MainActivity)context).findViewById(R.id.colorPanel)).setVisibility(View.VISIBLE);
        colorPicker = ((MainActivity)context).findViewById(R.id.colorPicker);
        colorPicker.setColor(Color.GREEN);
        colorPicker.addColorObserver(this);
        minorPanel.setVisibility(View.GONE);
        propertyPanel.setVisibility(View.GONE);
    }
    public void showGradientPanel()
    {
        ((PickerGradientView)((MainActivity)context).findViewById(R.id.gradientPanel)).setVisibility(View.VISIBLE);
        minorPanel.setVisibility(View.GONE);
        propertyPanel.setVisibility(View.GONE);
    }
    /**
     * Clears the panel first so it holds only one child. Inflating with attachToRoot false takes
     * layout params from the panel without adding the view twice.
     */
    void inflateMinorPanel(int layoutId)
    {
        minorPanel.removeAllViews();
        View childView=((MainActivity)context).getLayoutInflater()  .inflate(layoutId,minorPanel,false);
        minorPanel.addView(childView);
    }
    void inflatePropertyPanel(int layoutId)
    {
        propertyPanel.removeAllViews();
        View childView=((MainActivity)context).getLayoutInflater()  .inflate(layoutId,propertyPanel,false);
        propertyPanel.addView(childView);
    }
    /**
     * Rebuilds the panels for the current state without changing it.
     */
    public void refreshMenu()
    {
        setMenuState(menuState);
    }
    /**
     * Each branch chooses the minor layout and usually a starting property for
     * showPropertyControls. TEMPLATES, FORM, STICKERS and WIZARD fill both panels directly and
     * leave property as it was.
     */
    public void setMenuState(MenuState menuState)
    {
        this.menuState=menuState;
        panelSlot=PanelSlot.MINORPANEL;
        mainPanel.setVisibility(View.GONE);
        minorPanel.setVisibility(View.VISIBLE);
        if (menuState==MenuState.TEMPLATES)
        {
            // selectedQuantity is passed as the template count; showTemplates filters only when it
            // is above 0.
            showTemplates(((MainActivity)context).selectedQuantity);
            inflatePropertyPanel(R.layout.templates_buttons);
        }
        else if (menuState==MenuState.FORM)
        {
            showCategories();
            inflatePropertyPanel(R.layout.templates_buttons);
        }
        else if (menuState==MenuState.FRAMEPROP)
        {
            // FRAMEPROP and FRAME both start on FRAMECOLOR but use different minor layouts.
            inflateMinorPanel(R.layout.frame_filling);
            property=AppConstants.EditorProperty.FRAMECOLOR;
            showPropertyControls(property);
        }
        else if (menuState==MenuState.BACKGROUND_PICTURE)
        {
            showBackgroundPanel();
            property=AppConstants.EditorProperty.BCKPICTURE;
            showPropertyControls(property);//фон
        }
        else if (menuState==MenuState.FRAME)
        {
            showFramePanel();
            property=AppConstants.EditorProperty.FRAMECOLOR;
            showPropertyControls(property);//фрейм
        }
        else if (menuState==MenuState.BCK)
        {
            // BCK starts on the picture list like BACKGROUND_PICTURE, but with the bck_panel
            // layout.
            showBckPanel();
            property=AppConstants.EditorProperty.BCKPICTURE;
            showPropertyControls(property);
        }
        else if (menuState==MenuState.TRANSPARENCY)
        {
            inflateMinorPanel(R.layout.submenu_back);
            property=AppConstants.EditorProperty.PHOTOTRANSPARENCY;
            showPropertyControls(property);//фотка
        }
        else if (menuState==MenuState.ROTATEBCK)
        {
            showAnglePanel();
            property=AppConstants.EditorProperty.ROTATEBCK;
            showPropertyControls(property);//фон
        }
        else if (menuState==MenuState.ROTATETEXT)
        {
            showAnglePanel();
            property=AppConstants.EditorProperty.ROTATETEXT;
            showPropertyControls(property);//текст
        }
        else if (menuState==MenuState.ROTATEPICTURE)
        {
            showAnglePanel();
            property=AppConstants.EditorProperty.ROTATEPICTURE;
            showPropertyControls(property);
        }
        else if (menuState==MenuState.ROTATECONTAINER)
        {
            showAnglePanel();
            property=AppConstants.EditorProperty.ROTATECONTAINER;
            showPropertyControls(property);
        }
        else if (menuState==MenuState.TEXT)
        {
            showTextPanel();
            property=AppConstants.EditorProperty.TEXTFONT;
            showPropertyControls(property);
        }
        else if (menuState==MenuState.STICKERS)
        {
            // Sticker categories go into the minor panel and the stickers into the property panel.
            ArrayList<StickerOption> categories = StickerCatalog.buildCategories(context);
            showStickerCategories(categories);
            showStickerList(StickerCatalog.buildStickers());
        }
        else if (menuState==MenuState.STICKERPROP)
        {
            inflateMinorPanel(R.layout.stickerprop_panel);
            property=AppConstants.EditorProperty.SIZESTICKER;
            showPropertyControls(property);
        }
        else if (menuState==MenuState.ROTATESTICKER)
        {
            showAnglePanel();
            property=AppConstants.EditorProperty.ROTATESTICKER;
            showPropertyControls(property);
        }
        else if (menuState==MenuState.WIZARD)
        {
            inflateMinorPanel(R.layout.wizard_panel_text);
            inflatePropertyPanel(R.layout.wizard_panel_sticker);
        }
        // Runs for every state, including those with no branch above.
        propertyPanel.setVisibility(View.VISIBLE);
    }
    /**
     * Fills the minor panel with a horizontal list of sticker categories; selections go to an
     * ItemSelectListener bound to this controller.
     */
    private void showStickerCategories(ArrayList<StickerOption> stickerOptions)
    {
        inflateMinorPanel(R.layout.sticker_buttons);
        RecyclerView categoryRecyclerView = ((MainActivity)context).findViewById(R.id.categories_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        categoryRecyclerView.setAdapter(new CategoryAdapter(stickerOptions, new ItemSelectListener(this)));
    }
    /**
     * Replaces the property panel with a horizontal sticker list. The item width in pixels and the
     * recycler view are passed to the ElementChoiceListener.
     */
    public void showStickerList(ArrayList<StickerSource> stickers)
    {
        inflatePropertyPanel(R.layout.recyclerlayout);
        scrollPosition=0;
        int width=(int)context.getResources().getDimension(R.dimen.item_width_color);
        RecyclerView recyclerView = ((MainActivity)context).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        StickerAdapter adapter = new StickerAdapter(stickers, new ElementChoiceListener(this, recyclerView,width));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Stores the property first, so later seek bar and picker events apply to it, then shows one
     * control for it. A property with no branch here, such as ACCELERATION, leaves the property
     * panel as it was.
     */
    public void showPropertyControls(AppConstants.EditorProperty property)
    {
        this.property=property;
        if ((property == AppConstants.EditorProperty.FRAMECOLOR)||(property==AppConstants.EditorProperty.BCKCOLOR)||(property== AppConstants.EditorProperty.FILLINGCOLOR))
        {
            // The fill palette is the stored colors for this property followed by the generated
            // grid in descending order.
            showColorPalette(getFillColors());
        }
        else if (property== AppConstants.EditorProperty.FRAMEGRADIENT||property== AppConstants.EditorProperty.BCKGRADIENT)
        {
            showGradientPalette(GradientPresets.buildGradients(context,property));
        }
        else if (property== AppConstants.EditorProperty.ROTATEBCK||(property== AppConstants.EditorProperty.ROTATEPICTURE)||(property== AppConstants.EditorProperty.ROTATECONTAINER)||
                (property== AppConstants.EditorProperty.ROTATETEXT )||(property== AppConstants.EditorProperty.ROTATESTICKER))
        {
            // The seek bar holds only the remainder; getPropertyValue also sets rotationBase,
            // which applyValue adds back later.
            showAngleSeekBar(AppConstants.minRotation,AppConstants.maxRotation, getPropertyValue(property));
        }
        else if (property== AppConstants.EditorProperty.BCKPICTURE)
        {
            showBackgroundPictures(DefaultBackgrounds.getDefaultBackgrounds());//фон
        }
        else if (property== AppConstants.EditorProperty.LASTBCKPICTURES)
        {
            showLastBackgroundPictures();
        }
        else if (property== AppConstants.EditorProperty.PHOTOTRANSPARENCY)
        {
            showSeekBarPanel(AppConstants.minAlpha,AppConstants.maxAlpha, getPropertyValue(property));
        }
        else if (property== AppConstants.EditorProperty.FRAMETRANSPARENCY)
        {
            showSeekBarPanel(AppConstants.minAlpha,AppConstants.maxAlpha, getPropertyValue(property));//фрейм
        }
        else if (property== AppConstants.EditorProperty.TEXTSIZE)
        {
            // Text size runs from AppConstants.smallStep up to maxTextSize.
            showSeekBarPanel(AppConstants.smallStep,AppConstants.maxTextSize, getPropertyValue(property));//текст
        }
        else if (property== AppConstants.EditorProperty.SIZESTICKER)
        {
            showSeekBarPanel(AppConstants.minStickerSize,AppConstants.maxPercent, getPropertyValue(property));
        }
        else if (property== AppConstants.EditorProperty.TEXTCOLOR)
        {
            showColorPalette(getTextColors());//текст
        }
        else if (property== AppConstants.EditorProperty.FRAMESIZE)
        {
            showSeekBarPanel(AppConstants.minFrameSize,AppConstants.maxFrameSize, getPropertyValue(property));//фрейм
        }
        else if (property== AppConstants.EditorProperty.FRAMEPADDING)
        {
            showSeekBarPanel(AppConstants.minFramePadding,AppConstants.maxFramePadding,getPropertyValue(property));//фрейм
        }
        else if (property== AppConstants.EditorProperty.BLURBCKPICTURE)
        {
            // No setupSeekBar call here; the blur_panel layout brings its own controls.
            inflatePropertyPanel(R.layout.blur_panel);//фон
        }
        else if (property== AppConstants.EditorProperty.BLURRINGEDGES)
        {
            // Writes ACCELERATION as 1 for all frames or for the selection, according to mode,
            // before the edge blur seek bar appears.
            setAcceleration(1);
            showSeekBarPanel(AppConstants.minBlurringEdges,AppConstants.maxBlurringEdges, getPropertyValue(property));
        }
        else if (property== AppConstants.EditorProperty.TEXTFONT)
        {
            showFontList(getFontNames());
        }
    }
    /**
     * Sends the value for all frames in ALL mode and for the selection otherwise, without caching
     * it.
     */
    public void setAcceleration(int value)
    {
        if (mode == AppConstants.SelectionMode.ALL) // всех
        {
            setProperty(AppConstants.EditorProperty.ACCELERATION, value);
        }
        else
        {
            writeProperty(AppConstants.EditorProperty.ACCELERATION, value);
        }
    }
    /**
     * Reads the gradient built in the picker panel, applies it to the current property, then saves
     * it under that property's name.
     */
    public void applyGradient()
    {
        GradientStyle gradient = ((PickerGradientView)((MainActivity)context).findViewById(R.id.gradientPanel)).getGradientCollage();
        ((MainActivity)context).applyGradient(property,gradient);
        com.branelor.photocollage.babyphotocollage.database.GradientStore.saveGradient(context,gradient,property.toString());
        com.branelor.photocollage.babyphotocollage.database.GradientStore.logGradients(context);
    }
    /**
     * Horizontal gradient presets; choices go to a BackgroundChoiceListener along with the
     * recycler view and the item width.
     */
    public void showGradientPalette(ArrayList<GradientStyle> gradients) // в showPropertyControls(property)
    {
        scrollPosition=0;
        inflatePropertyPanel(R.layout.gradient_recycle);
        int width=(int)context.getResources().getDimension(R.dimen.item_width_color);
        RecyclerView recyclerView = ((MainActivity)context).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        GradientAdapter adapter = new GradientAdapter(gradients, new BackgroundChoiceListener(this, recyclerView,width));
        recyclerView.setAdapter(adapter);
    }
    /**
     * The item height dimension for templates is used as the item width passed to the listener.
     */
    public void showBackgroundPictures(ArrayList<BackgroundSpec> pictures) // в showPropertyControls(property)
    {
        inflatePropertyPanel(R.layout.bckpicture_recycler_layout);
        scrollPosition=0;
        int width=(int)context.getResources().getDimension(R.dimen.item_height_template);
        RecyclerView recyclerView = ((MainActivity)context).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        BackgroundAdapter adapter = new BackgroundAdapter(pictures, new BackgroundSelectListener(this, recyclerView,width));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Horizontal color list; choices go to a ColorChoiceListener along with the recycler view and
     * the item width.
     */
    public void showColorPalette(ArrayList<Integer> colors)
    {
        scrollPosition=0;
        inflatePropertyPanel(R.layout.color_recycler_layout);
        int width=(int)context.getResources().getDimension(R.dimen.item_width_color);
        RecyclerView recyclerView = ((MainActivity)context).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        ColorAdapter adapter = new ColorAdapter(colors, new ColorChoiceListener(this, recyclerView,width));
        recyclerView.setAdapter(adapter);
    }
    /**
     * A count of 0 or less shows every template. A positive count replaces the list with
     * prepareGroups for that count, over all aspect ratios and shape categories.
     */
    public void showTemplates(int count)
    {
        inflateMinorPanel(R.layout.recyclerlayout);
        RecyclerView recyclerView = ((MainActivity)context).findViewById(R.id.horizontal_recycler_view);
        // Caches up to 1000 item views so templates scrolled off screen keep their views.
        recyclerView.setItemViewCacheSize(20*50);//1000
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<Template> templates= FormCatalog.getInstance().getAllItems();
        if (count>0) templates=FormCatalog.getInstance().prepareGroups(AppConstants.AspectRatio.ALL, AppConstants.ShapeCategory.ALL, count);
        // This listener gets the layout manager rather than the recycler view.
        GridItemAdapter adapter = new GridItemAdapter(templates,new ScrollingSelectListener(this, layoutManager));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Font names go into the property panel; clicks go to an OwnerClickListener bound to this
     * controller.
     */
    public void showFontList(ArrayList<String> fonts)
    {
        inflatePropertyPanel(R.layout.recyclerlayout);
        RecyclerView recyclerView = ((MainActivity)context).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        FontAdapter adapter = new FontAdapter(fonts, new OwnerClickListener(this));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Shows only the forms FormCatalog reports as visible, with the same large view cache as
     * showTemplates.
     */
    public void showCategories()
    {
        inflateMinorPanel(R.layout.recyclerlayout);
        RecyclerView recyclerView = ((MainActivity)context).findViewById(R.id.horizontal_recycler_view);
        recyclerView.setItemViewCacheSize(20*50);//1000
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        FormAdapter adapter=new FormAdapter(FormCatalog.getInstance().getVisibleForms(),new FormSelectListener(this));
        recyclerView.setAdapter(adapter);
    }
    public AppConstants.EditorProperty getSelectedProperty()
    {
        return property;
    }
    /**
     * Gives the starting value for the property's seek bar. Frame properties in ALL mode come from
     * the cached fields; otherwise they are read from MainActivity. The rotation branches also set
     * rotationBase, so this must run before applyValue rebuilds an angle. Any property not matched
     * returns 0.
     */
    public int getPropertyValue(AppConstants.EditorProperty property)
    {
        if (property == AppConstants.EditorProperty.FRAMEPADDING)
        {
            if (mode == AppConstants.SelectionMode.ALL)
                return framePadding;
            else
                return readProperty(property);
        }
        else if (property == AppConstants.EditorProperty.FRAMESIZE)
        {
            if (mode == AppConstants.SelectionMode.ALL)
                return frameSize;
            else
                return readProperty(property);
        }
        else if (property == AppConstants.EditorProperty.FRAMETRANSPARENCY) // frame
            {
                if (mode == AppConstants.SelectionMode.ALL)
                    return frameTransparency;
                else
                    return readProperty(property);
            }
        else if (property == AppConstants.EditorProperty.BLURRINGEDGES)
        {
            if (mode == AppConstants.SelectionMode.ALL)
                return blurringEdges;
            else
                return readProperty(property);
        }
        else if (property == AppConstants.EditorProperty.PHOTOTRANSPARENCY) // picture
        {
            // Photo transparency is always read from MainActivity, whatever the mode.
            return readProperty(property);
        }
        else if (property == AppConstants.EditorProperty.BLURBCKPICTURE) // bckpicture
        {
            return blurBckAmount;
        }
        else if (property == AppConstants.EditorProperty.ROTATEPICTURE||(property == AppConstants.EditorProperty.ROTATECONTAINER))// picture
        {
            // Only the remainder goes to the seek bar; the base stays in rotationBase.
            splitRotation(readProperty(property));
            return rotationRemainder;
        }
            else if (property == AppConstants.EditorProperty.ROTATESTICKER) // sticker
            {
                splitRotation(((MainActivity)context).getStickerProp(property));
                return rotationRemainder;
            }
            else if (property == AppConstants.EditorProperty.SIZESTICKER) // sticker
            {
                return ((MainActivity)context).getStickerProp(property);
            }
            else if ((property == AppConstants.EditorProperty.ROTATEBCK)) // background
        {
            // The background angle comes from the field kept by applyValue, not from MainActivity.
            splitRotation(bckRotation);
            return rotationRemainder;
        }
        else if ((property == AppConstants.EditorProperty.ROTATETEXT)) // text
        {
            splitRotation(((MainActivity)context).getTextProp(property));
            return rotationRemainder;
        }
        else if ((this.property == AppConstants.EditorProperty.TEXTSIZE)) // text
        {
            return ((MainActivity)context).getTextProp(this.property);
        }

        return 0;
    }
    /**
     * One add or subtract of 360 brings angles from -360 to 719 into 0..359. For example -30
     * becomes 330 and 370 becomes 10, while -400 comes out as -40.
     */
    public int normalizeAngle(int angle)
    {
        if (angle<0) angle=angle+360;
        if (angle>=360) angle=angle-360;
        return angle;
    }
    // splits the angle into a multiple of 90 and a remainder shown on the seek bar
    public void splitRotation(int angle)
    {
        angle=normalizeAngle(angle);
        // angle/90 is already integer division, so 250 gives base 180 and remainder 70. If the
        // remainder is above maxRotation, 90 moves into the base: with maxRotation below 70 this
        // becomes base 270 and remainder -20. The base can reach 360 here, and applyValue
        // normalizes the sum later.
        rotationBase=(int)Math.floor(angle/90)*90;
        rotationRemainder=angle-rotationBase;
        if (rotationRemainder>AppConstants.maxRotation)
        {
            rotationRemainder=rotationRemainder-90;
            rotationBase=rotationBase+90;
        }
    }
    /**
     * Moves the base by rotationStep, then reapplies the current remainder so the new full angle
     * takes effect at once for the current property.
     */
    public void adjustRotation(int rotationStep)
    {
        rotationBase=rotationBase+rotationStep;
        rotationBase=normalizeAngle(rotationBase);
        applyValue(rotationRemainder);
    }
    /**
     * Reads the value for the selection from MainActivity; the ALL branches and setAcceleration
     * use cached fields or setProperty instead.
     */
    public int readProperty(AppConstants.EditorProperty property)
    {
        return ((MainActivity)context).getFramePropValue(property);
    }
    /**
     * Applies the font name to the current property, which is TEXTFONT after the TEXT menu.
     */
    public void setTextFont(String font)
    {
        ((MainActivity)context).applyText(property,font);
    }

    /**
     * Loads the template as a new project through MainActivity, passing false as the second flag.
     */
    public void applyTemplate(Template template)
    {
        ((MainActivity)context).loadProjectWithReset(template,false);
    }

    /**
     * Used when mode is not ALL, so the value goes to the selection through applyFrameValue
     * instead of to every frame.
     */
    public void writeProperty(AppConstants.EditorProperty  property, int value)
    {
        ((MainActivity)context).applyFrameValue(property,value);
    }
    /**
     * Appends to the given list in place and returns it, with red varying slowest and blue
     * fastest. A step of 63 gives five levels per channel, so 125 colors: 0, 63, 126, 189 and 252
     * when ascending, and 255, 192, 129, 66 and 3 when descending.
     */
    public ArrayList<Integer> fillColorPalette(boolean ascending,ArrayList<Integer> colors)
    {
        if (ascending){
        for (int r = 0; r < 256; r = r + 63)
            for (int g = 0; g < 256; g = g + 63)
                for (int b = 0; b < 256; b = b + 63)
                {
                    colors.add(Color.rgb(r, g, b));
                }
        } else {
            for (int r = 255; r >= 0; r = r + -63)
                for (int g = 255; g >= 0; g = g + -63)
                    for (int b = 255; b >= 0; b = b + -63)
                    {
                        colors.add(Color.rgb(r, g, b));
                    }
        }
        return colors;
    }
    /**
     * Stored colors for the current property come first, then the ascending grid; duplicates are
     * kept.
     */
    public ArrayList<Integer> getTextColors()
    {
        ArrayList<Integer> colors= com.branelor.photocollage.babyphotocollage.database.ColorStore.getColors(context,property.toString());
        fillColorPalette(true,colors);
        return colors;
    }
    /**
     * Same as getTextColors, but the grid is appended in descending order.
     */
    public ArrayList<Integer> getFillColors()
    {
        ArrayList<Integer> colors= com.branelor.photocollage.babyphotocollage.database.ColorStore.getColors(context,property.toString());
        fillColorPalette(false,colors);
        return colors;
    }
    public ArrayList<String> getFontNames()
    {
        return ((MainActivity)context).getFontNames();
    }
    /**
     * ALL-mode path: the value goes to every frame through applyFrameProperties.
     */
    public void setProperty(AppConstants.EditorProperty property, int value)
    {
        ((MainActivity)context).applyFrameProperties(property,value);
    }
    /**
     * Routes a value from the seek bar, picker or palettes to the current property. In ALL mode
     * padding, size, transparency and edge blur are cached before being applied, but frame color
     * is not. Rotation values are rebuilt as base plus remainder. A property with no branch here,
     * such as TEXTFONT or ACCELERATION, is ignored.
     */
    public void applyValue(int value)
    {
    	if (property == AppConstants.EditorProperty.FRAMEPADDING)
        {
        if (mode == AppConstants.SelectionMode.ALL)
        {
            framePadding = value;
            setProperty(property, framePadding);
        }
        else
            writeProperty(property, value);
        }
    	else if (property == AppConstants.EditorProperty.FRAMECOLOR)
     	{
        	if (mode == AppConstants.SelectionMode.ALL)
            {
            	setProperty(property, value);
            }
        	else
            	writeProperty(property, value);    
     	}
    	else if (property == AppConstants.EditorProperty.FRAMESIZE)
     	{
        if (mode == AppConstants.SelectionMode.ALL)
        {
            frameSize = value;
            setProperty(property, frameSize);
        }
        else
            writeProperty(property, value);    
     	}
    	else if (property == AppConstants.EditorProperty.FRAMETRANSPARENCY)
    	{
    		if (mode == AppConstants.SelectionMode.ALL)
    		{
    			frameTransparency = value;
    			setProperty(property, frameTransparency);
    		}
    		else
    			writeProperty(property, value);
    	}
    	else if (property == AppConstants.EditorProperty.BLURBCKPICTURE)
    	{
        	// Cached and applied to the background whatever the mode.
        	blurBckAmount = value;
        	((MainActivity)context).applyBackgroundValue(property, blurBckAmount);

        } 
        else if (property == AppConstants.EditorProperty.BLURRINGEDGES)
    	{
    		if (mode == AppConstants.SelectionMode.ALL)
    		{
        		blurringEdges = value;
        		setProperty(property, blurringEdges);
    		}
    		else
    		{
    			writeProperty(property, value);
    		}
        } 
        else if (property == AppConstants.EditorProperty.ROTATEPICTURE||(property == AppConstants.EditorProperty.ROTATECONTAINER))
    	{
            rotationRemainder=value;
            // For example, base 180 plus a seek bar value of 30 writes 210, and base 270 plus 100
            // wraps to 10.
            value=normalizeAngle(rotationBase+rotationRemainder);
            writeProperty(property, value);
        }
        else if (property == AppConstants.EditorProperty.PHOTOTRANSPARENCY)
        {
            writeProperty(property, value);
        }
        else if (property == AppConstants.EditorProperty.ROTATETEXT)
        {
            rotationRemainder=value;
            value=normalizeAngle(rotationBase+rotationRemainder);
            ((MainActivity)context).applyTextProp(property, value);
        }
        else if (property == AppConstants.EditorProperty.ROTATESTICKER)
        {
            rotationRemainder=value;
            value=normalizeAngle(rotationBase+rotationRemainder);
            ((MainActivity)context).applyStickerProp(property, value);
        }
        else if (property == AppConstants.EditorProperty.SIZESTICKER)
        {
            ((MainActivity)context).applyStickerProp(property, value);
        }
        else if (property == AppConstants.EditorProperty.ROTATEBCK)
    	{
        	rotationRemainder=value;
        	// Stored in normalized form so getPropertyValue can split it again the next time the
        	// angle panel opens.
        	value=rotationBase+rotationRemainder;
        	bckRotation=normalizeAngle(value);
        	((MainActivity)context).setBackgroundRotation(bckRotation);
        }                
     	else if (property == AppConstants.EditorProperty.BCKCOLOR||property == AppConstants.EditorProperty.FILLINGCOLOR)
     	{
            ((MainActivity)context).applyBackgroundValue(property, value);
        }
     	else if ((property == AppConstants.EditorProperty.TEXTSIZE)||(property == AppConstants.EditorProperty.TEXTCOLOR))
     	{
            ((MainActivity)context).applyTextProp(property, value);
        }
    }
    /**
     * Returns to the main panel, hides the other two and sets the state to MAIN before the save
     * button is updated, since updateSaveButton checks that state.
     */
    public void showMainPanel()
    {
        mainPanel.setVisibility(View.VISIBLE);
        minorPanel.setVisibility(View.GONE);
        propertyPanel.setVisibility(View.GONE);
        menuState= MenuState.MAIN;
        updateSaveButton();
    }
    /**
     * Only in the MAIN state is the save button text reset to main_save.
     */
    public void updateSaveButton()
    {
        if (menuState==MenuState.MAIN)
        {
            Button saveButton= ((MainActivity)context).findViewById(R.id.buttonSave);
            saveButton.setText(R.string.main_save);
        }
    }
    /**
     * Restores the cached ALL-mode frame values and blur amount; bckRotation and the rotation
     * split are left as they are.
     */
    public void resetDefaults()
    {
        framePadding=AppConstants.defaultFramePadding;
        frameSize=AppConstants.defaultFrameSize;
        blurBckAmount=AppConstants.defaultBlurBckAmount;
        frameTransparency = AppConstants.maxColorChannel;
        blurringEdges=0;
    }   
    /**
     * The fromUser flag is ignored, so any later progress change applies a value. With min 10, max
     * 50 and value 30, setupSeekBar sets max 40 and progress 20, and moving to progress 25 applies
     * 35.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        applyValue(seekBar.getProgress()+seekBarMin);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
    /**
     * The range is shifted to start at 0. setProgress runs before this controller is registered,
     * so placing the initial value does not apply it.
     */
    void setupSeekBar(int minValue, int maxValue, int value)
    {
        SeekBar seekBar= ((MainActivity)context).findViewById(R.id.seekBar);
        seekBar.setMax(maxValue-minValue);
        seekBar.setProgress(value-minValue);
        seekBarMin=minValue;
        seekBar.setOnSeekBarChangeListener(this);
    }
    //for color picker
    @Override
    public void updateColor(ObservableColor newColor)
    {
        applyValue(colorPicker.getColor());
        pickedColor=colorPicker.getColor();
    }
    /**
     * The sticker is added at position 0,0 through MainActivity.
     */
    public void addSticker(StickerSource source)
    {
        ((MainActivity)context).addStickerAt(source,0,0);
    }
}
