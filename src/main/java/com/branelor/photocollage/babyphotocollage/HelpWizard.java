/*
 * Drives a five-step guided editing flow on the main activity. Step 1 opens the photo picker,
 * steps 2 to 4 switch the editor panel's menu, hide the back button and show a help string, and a
 * sixth step past the end saves the project. nextStep and previousStep move currentStep by one and
 * record the step just left in lastStep, which showStep uses to tell forward moves into step 2
 * from backward ones.
 */
package com.branelor.photocollage.babyphotocollage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelor.photocollage.babyphotocollage.templates.Template;

import java.util.ArrayList;

public class HelpWizard {

    /**
     * The two movers keep this within 1..maxStep.
     */
    public int currentStep = 1;
    private int lastStep = 0;
    private int maxStep = 5;
    private MainActivity activity;

    public HelpWizard(MainActivity activity) {
        super();
        this.activity = activity;
    }

    private void setHelpText(int resId) {
        TextView helpText = (TextView) activity.findViewById(R.id.helpWizardText);
        helpText.setText(resId);
    }

    public void nextStep() {
        if (currentStep < maxStep) {
            lastStep = currentStep;
            currentStep++;
            showStep(currentStep);
        } else {
            // currentStep is not advanced here, so every further call at the last step saves
            // again.
            showStep(maxStep + 1);
        }
    }

    public void showStep(int step) {

        switch (step) {
            case 1:
                activity.pickPhotos(MainActivity.REQUEST_PICK_PHOTOS, activity.maxQuantity);
                break;
            case 6:
                activity.saveProject();
                break;
            case 5:
                setHelpText(R.string.help_add_text_stickers);
                TextView nextStepText = (TextView) activity.findViewById(R.id.textNextStep);
                nextStepText.setText(R.string.main_save);
                activity.panel.setMenuState(EditorPanelController.MenuState.WIZARD);
                break;
            case 4:
                activity.panel.setMenuState(EditorPanelController.MenuState.BCK);
                Button backButton = (Button) activity.findViewById(R.id.buttonBack);
                backButton.setVisibility(View.GONE);
                setHelpText(R.string.help_add_background);
                break;
            case 3:
                activity.panel.setMenuState(EditorPanelController.MenuState.FRAME);
                Button backButton1 = (Button) activity.findViewById(R.id.buttonBack);
                backButton1.setVisibility(View.GONE);
                setHelpText(R.string.help_setting_frame);
                break;
            case 2:
                // Only a forward move (lastStep 1, currentStep 2) resets the project to the first
                // template matching the picked photo count. Returning from step 3 (lastStep 3)
                // keeps the user's chosen template.
                if (lastStep < currentStep) {
                    activity.selectedQuantity = activity.photoNames.size();
                    ArrayList<Template> templates = FormCatalog.getInstance().prepareGroups(AppConstants.AspectRatio.ALL, AppConstants.ShapeCategory.ALL, activity.selectedQuantity);
                    // If no template fits that photo count, the current project stays as it is.
                    if (templates.size() > 0) {
                        activity.loadProjectWithReset(templates.get(0),true);
                    }
                }
                activity.panel.setMenuState(EditorPanelController.MenuState.TEMPLATES);
                Button backButton2 = (Button) activity.findViewById(R.id.buttonBack);
                backButton2.setVisibility(View.GONE);
                setHelpText(R.string.help_choice_template);
                break;
        }
    }

    public void previousStep() {
        // Leaving the last step restores the next-step label that step 5 replaced with the save
        // text.
        if (currentStep == maxStep) {
            TextView nextStepText = (TextView) activity.findViewById(R.id.textNextStep);
            nextStepText.setText(R.string.next_step);
        }
        // From step 2 this goes back to step 1, which reopens the photo picker. Step 1 itself is
        // the floor.
        if (currentStep >= 2) {
            lastStep = currentStep;
            currentStep--;
            showStep(currentStep);
        }
    }
}
