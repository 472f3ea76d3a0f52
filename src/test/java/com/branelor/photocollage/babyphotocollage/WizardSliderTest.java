/*
 * Drives the collage editor under Robolectric through the help wizard, the template and form
 * slider, the hint row and the leave dialog, and checks the activity's state after each step. Each
 * test gets its activity from AppRunner's startEditor or editor and acts through click,
 * answerGallery, touch events or dialog buttons. Tests call idle(50) after actions whose effects
 * the next assertions read. The helpers are shared: openSlider returns the shown pager, pageGrid
 * lays out that pager's first child grid so its view holders can be tapped, and label reads a
 * TextView's text.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.adapters.CustomViewPager;
import com.branelor.photocollage.babyphotocollage.adapters.SliderPagerAdapter;
import com.branelor.photocollage.babyphotocollage.forms.CollageItem;
import com.branelor.photocollage.babyphotocollage.templates.Template;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.branelor.photocollage.babyphotocollage.AppRunner.answerGallery;
import static com.branelor.photocollage.babyphotocollage.AppRunner.click;
import static com.branelor.photocollage.babyphotocollage.AppRunner.idle;
import static com.branelor.photocollage.babyphotocollage.AppRunner.latestDialog;
import static com.branelor.photocollage.babyphotocollage.AppRunner.message;

/** The help wizard, the slider pager, the hint and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class WizardSliderTest
{
    /**
     * Works only for a TextView or a subclass; any other view type found under the id fails the
     * cast with ClassCastException.
     */
    static String label(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wizardStepsPhotosTemplatesFrameBackgroundTextAndSave() throws Exception
    {
        // Before any photo is picked, the wizard panel is already shown and the wizard is at step
        // 1.
        MainActivity main = AppRunner.startEditor(R.id.buttonStartWizard).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.wizardPanel).getVisibility());
        assertEquals(1, main.wizard.currentStep);

        // step 1 asked for photos; two arrive: step 2 loads a two-photo template and shows TEMPLATES
        answerGallery(main, Color.RED, Color.BLUE);
        idle(50);
        assertEquals(2, main.wizard.currentStep);
        assertEquals(2, main.selectedQuantity);
        assertEquals(2, main.currentTemplate.getPhotoCount());
        assertEquals(2, main.items.size());
        // The first cell takes the first picked photo's name as its path, so the cells follow the
        // order the photos were picked in.
        assertEquals(main.photoNames.get(0), main.items.get(0).getPath());
        assertEquals(EditorPanelController.MenuState.TEMPLATES, main.panel.getMenuState());
        assertEquals(main.getString(R.string.help_choice_template), label(main, R.id.helpWizardText));
        // At step 2 the editor's own Back button is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.buttonBack).getVisibility());

        // Each Next moves the menu one stage, TEMPLATES to FRAME to BCK to WIZARD, and swaps the
        // help text. At the last stage the Next label turns into the save string.
        click(main, R.id.textNextStep);
        assertEquals(EditorPanelController.MenuState.FRAME, main.panel.getMenuState());
        assertEquals(main.getString(R.string.help_setting_frame), label(main, R.id.helpWizardText));
        click(main, R.id.textNextStep);
        assertEquals(EditorPanelController.MenuState.BCK, main.panel.getMenuState());
        assertEquals(main.getString(R.string.help_add_background), label(main, R.id.helpWizardText));
        click(main, R.id.textNextStep);
        assertEquals(EditorPanelController.MenuState.WIZARD, main.panel.getMenuState());
        assertEquals(main.getString(R.string.help_add_text_stickers), label(main, R.id.helpWizardText));
        assertEquals(main.getString(R.string.main_save), label(main, R.id.textNextStep));
        // At step 5 the text button sits in the minor panel and the sticker button in the property
        // panel.
        ViewGroup minor = main.findViewById(R.id.minorPanel);
        ViewGroup property = main.findViewById(R.id.propertyPanel);
        assertNotNull(minor.findViewById(R.id.buttonAddText));
        assertNotNull(property.findViewById(R.id.buttonAddSticker));

        // the wizard's own text and sticker controls work
        click(main, R.id.buttonAddText);
        assertEquals(View.VISIBLE, main.findViewById(R.id.inputTextSpace).getVisibility());
        click(main, R.id.buttonTextCancel);

        // previous from 5 restores the label; next again returns to 5, the step after saves
        click(main, R.id.textPrevStep);
        // Step 5 had renamed Next to the save label, so going back to step 4 must set it back to
        // next_step.
        assertEquals(4, main.wizard.currentStep);
        assertEquals(EditorPanelController.MenuState.BCK, main.panel.getMenuState());
        assertEquals(main.getString(R.string.next_step), label(main, R.id.textNextStep));
        click(main, R.id.textNextStep);
        assertEquals(5, main.wizard.currentStep);
        assertEquals(View.GONE, main.findViewById(R.id.progressOverlay).getVisibility());
        // At step 5, Next starts the save instead of moving on. The progress overlay shows and the
        // step stays at 5.
        click(main, R.id.textNextStep);
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressOverlay).getVisibility());
        assertEquals(5, main.wizard.currentStep);
        // the save ends here, so its dialog cannot turn up in a later test
        AppRunner.waitFor(() -> main.findViewById(R.id.progressOverlay).getVisibility() == View.GONE);
    }

    @Test
    public void wizardBackToTemplatesKeepsProjectAndBackFromTwoAsksForPhotosAgain() throws Exception
    {
        MainActivity main = AppRunner.startEditor(R.id.buttonStartWizard).get();
        answerGallery(main, Color.RED, Color.BLUE, Color.GREEN);
        idle(50);
        assertEquals(3, main.currentTemplate.getPhotoCount());
        // The cells are copied into a new list so they can be compared by equals after Next and
        // then Previous.
        ArrayList<CollageItem> cells = new ArrayList<>(main.items);
        click(main, R.id.textNextStep);
        click(main, R.id.textPrevStep);
        assertEquals(2, main.wizard.currentStep);
        assertEquals(EditorPanelController.MenuState.TEMPLATES, main.panel.getMenuState());
        // Going forward and back again must not rebuild the project: the cells equal those from
        // before.
        assertEquals(cells, main.items);

        // back from step 2: step 1 asks for photos again; back from 1 does nothing
        click(main, R.id.textPrevStep);
        assertEquals(1, main.wizard.currentStep);
        click(main, R.id.textPrevStep);
        assertEquals(1, main.wizard.currentStep);
        answerGallery(main, Color.RED);
        idle(50);
        // Pops the next activity started for a result. If it were another photo pick, the extra
        // Previous tap at step 1 would have opened a second picker.
        ShadowActivity.IntentForResult older = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(older == null || older.requestCode != MainActivity.REQUEST_PICK_PHOTOS);
        // The single new photo starts step 2 again with a one-photo template and one cell.
        assertEquals(2, main.wizard.currentStep);
        assertEquals(1, main.currentTemplate.getPhotoCount());
        assertEquals(1, main.items.size());
    }

    /** Shows the slider through the control and waits for PagerSetupTask and the first page. */
    static CustomViewPager openSlider(MainActivity main, int control)
    {
        click(main, control);
        // The panel must be visible straight after the click, before any idling.
        assertEquals(View.VISIBLE, main.findViewById(R.id.sliderPanel).getVisibility());
        CustomViewPager pager = main.findViewById(R.id.sliderPager);
        idle(50);
        return pager;
    }

    static RecyclerView pageGrid(CustomViewPager pager)
    {
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recycler_expand);
        assertNotNull(grid);
        // An exact 1000x1000 px measure and layout give the RecyclerView bounds, so it creates and
        // binds holders. Without this, findViewHolderForAdapterPosition finds no holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        return grid;
    }

    @Test
    public void sliderPagesTemplatesAndFormsWithIndicator()
    {
        MainActivity main = AppRunner.editor();
        click(main, R.id.buttonTemplates);
        CustomViewPager pager = openSlider(main, R.id.buttonSlider);
        assertTrue(pager.getAdapter() instanceof SliderPagerAdapter);
        int pages = pager.getAdapter().getCount();
        assertTrue(pages > 0);
        View indicator = main.findViewById(R.id.pageIndicatorView);
        // A positive width from an unspecified measure is taken as the indicator having dots, one
        // for each page.
        indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(indicator.getMeasuredWidth() > 0);

        // a tapped template of the page is loaded
        RecyclerView grid = pageGrid(pager);
        int last = grid.getAdapter().getItemCount() - 1;
        // last > 0 requires at least two templates on the page, so the last one is not the only
        // choice.
        assertTrue(last > 0);
        Template before = main.currentTemplate;
        grid.findViewHolderForAdapterPosition(last).itemView.performClick();
        idle(50);
        assertNotSame(before, main.currentTemplate);
        // Loading a template rebuilds the cells, one for each form of the new template.
        assertEquals(main.currentTemplate.getForms().size(), main.items.size());

        // FORM: a tapped form is set on the cells
        click(main, R.id.buttonCloseSlider);
        // The slider is closed and Back pressed before the Form control is clicked.
        main.onBackPressed();
        click(main, R.id.buttonForm);
        pager = openSlider(main, R.id.buttonSlider);
        assertTrue(pager.getAdapter().getCount() > 0);
        grid = pageGrid(pager);
        AppConstants.ShapeType form = main.items.get(0).getForm();
        // Taps forms from the last one down and stops as soon as the first cell's form changes.
        // Tapping the form that is already set would leave it unchanged, so one tap might not be
        // enough.
        for (int i = grid.getAdapter().getItemCount() - 1; i >= 0 && main.items.get(0).getForm() == form; i--)
        {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle(50);
        }
        assertNotSame(form, main.items.get(0).getForm());
        // The chosen form is set on every cell, not only on the first.
        for (CollageItem item : main.items) assertSame(main.items.get(0).getForm(), item.getForm());
        // a form cell whose holder the list binds again shows the new form's preview alone
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) grid.getAdapter()).bindViewHolder(holder, 1);
        // Position 1 is bound into the holder that showed position 0. A leftover preview would
        // give the container two children.
        assertEquals(1, ((ViewGroup) holder.itemView.findViewById(R.id.containerView)).getChildCount());

        // PRO: the paid-category slider lists the PRO templates
        click(main, R.id.buttonCloseSlider);
        main.onBackPressed();
        click(main, R.id.buttonTemplates);
        pager = openSlider(main, R.id.buttonProTemplates);
        // The PRO control opens a single-page slider. Its grid holds as many items as the
        // catalogue lists under ThemeGroup.PRO.
        assertEquals(1, pager.getAdapter().getCount());
        grid = pageGrid(pager);
        int pro = FormCatalog.getInstance().filterByType(AppConstants.ThemeGroup.PRO).size();
        assertTrue(pro > 0);
        assertEquals(pro, grid.getAdapter().getItemCount());
    }

    @Test
    public void hintShowsUntilDismissedForGood()
    {
        MainActivity main = AppRunner.editor();
        View hint = main.findViewById(R.id.hintMessage);
        assertNotNull(hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // it has a row of its own under the collage area, so it covers no part of the collage
        int[] hintAt = new int[2];
        int[] areaAt = new int[2];
        hint.getLocationInWindow(hintAt);
        main.collageArea.getLocationInWindow(areaAt);
        // The hint's top must be at or below the bottom edge of the collage area.
        assertTrue(hintAt[1] >= areaAt[1] + main.collageArea.getHeight());

        // an open slider stands above the hint: its Back takes the first tap
        click(main, R.id.buttonTemplates);
        openSlider(main, R.id.buttonSlider);
        View back = main.findViewById(R.id.buttonCloseSlider);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // A real down and up pair at Back's centre goes through the activity's touch dispatch, so
        // whichever view is on top at that point gets it. performClick would skip that check.
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0));
        idle(50);
        assertEquals(View.GONE, main.findViewById(R.id.sliderPanel).getVisibility());
        // After the slider closes, the same hint view is still in the layout: closing the slider
        // does not dismiss it.
        assertSame(hint, main.findViewById(R.id.hintMessage));

        // not dismissed: the next start shows it again
        MainActivity again = AppRunner.editor();
        hint = again.findViewById(R.id.hintMessage);
        assertNotNull(hint);
        hint.performClick();
        idle(50);
        // Tapping the hint removes the view from the layout rather than hiding it, so findViewById
        // gives null.
        assertNull(again.findViewById(R.id.hintMessage));

        // dismissed for good: no later start shows it
        MainActivity later = AppRunner.editor();
        // The dismissal carries over to a later activity start.
        assertNull(later.findViewById(R.id.hintMessage));
    }

    @Test
    public void backOnMainPanelAsksToLeave()
    {
        MainActivity main = AppRunner.editor();
        click(main, R.id.buttonStickers);
        android.app.Dialog started = ShadowDialog.getLatestDialog();
        // From the sticker menu, Back only returns to MAIN. The unchanged latest dialog shows that
        // no leave dialog opened.
        main.onBackPressed();
        idle(50);
        assertEquals(EditorPanelController.MenuState.MAIN, main.panel.getMenuState());
        assertSame(started, ShadowDialog.getLatestDialog());

        // A second Back, now on MAIN, opens the leave dialog.
        main.onBackPressed();
        idle(50);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and keeps the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // save instead of leaving (ResetDialogListener): the dialog closes and the save ends in its result dialog
        main.onBackPressed();
        idle(50);
        dialog = latestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(50);
        assertFalse(dialog.isShowing());
        // The save's result dialog is the latest one, and its message must contain IMG_.
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("IMG_"));
        assertFalse(main.isFinishing());

        // The on-screen Back button opens the leave dialog too. Its positive button finishes the
        // activity.
        click(main, R.id.buttonBack);
        dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertTrue(main.isFinishing());
    }
}
