/*
 * Keeps the list of text overlays and the selected one, and drives the shared text editor in the
 * activity layout. newText and editSelectedText open the editor and set creatingNew, which decides
 * whether confirmEdit creates an overlay or rewrites the selected one; closeEditor hides the
 * editor again. Overlays come from addText or restoreText, each appended to the list, made the
 * selection and handed to MainActivity's text layer, and removeText drops one. Adding, restoring
 * and confirming need the context to be that MainActivity.
 */
package com.branelor.photocollage.babyphotocollage.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.DialogActions;
import com.branelor.photocollage.babyphotocollage.FontLoader;
import com.branelor.photocollage.babyphotocollage.MainActivity;
import com.branelor.photocollage.babyphotocollage.R;

import java.util.ArrayList;
import java.util.Iterator;

public class TextManager {
    private boolean creatingNew;
    private FontLoader fontLoader;
    /**
     * Vertical gap in pixels between newly added overlays. An overlay added while the list holds 2
     * starts at y 100.
     */
    int itemSpacing = 50;
    /**
     * Set by openEditor and cleared by closeEditor, so isEditorOpen reports whether the editor
     * panel is open, not what the soft keyboard actually did.
     */
    private boolean keyboardVisible = false;
    public OverlayText selected = null;
    public ArrayList<OverlayText> texts = new ArrayList<>();

    public TextManager(Context context) {
        this.creatingNew = false;
        this.fontLoader = new FontLoader(context);
    }

    /**
     * Indices are collected first and removed highest first, so the list is not walked while
     * removeFromParent runs. If that removal reaches removeText, the lower indices still point at
     * the same overlays.
     */
    public void removeEmptyTexts() {
        ArrayList<Integer> emptyIndices = new ArrayList<>();
        for (int i = 0; i < this.texts.size(); i++) {
            if (this.texts.get(i).getText().length() == 0) {
                emptyIndices.add(Integer.valueOf(i));
            }
        }
        for (int i = emptyIndices.size() - 1; i >= 0; i--) {
            this.texts.get(emptyIndices.get(i).intValue()).removeFromParent();
        }
    }

    public void scaleSelected(float scaleFactor) {
        if (this.selected != null) {
            this.selected.scaleBy(scaleFactor);
        }
    }

    public void dismissEditor(Context context) {
        closeEditor(context);
    }

    /**
     * Each new overlay starts at x 0 with wrap-content size, below the ones already added, and
     * becomes the selection.
     */
    public void addText(Context context, Editable text) {
        prepareEditor(context);
        OverlayText newText = new OverlayText(context, 0.0f, this.texts.size() * this.itemSpacing, 0, 0);
        newText.setText(text);
        this.selected = newText;
        this.texts.add(newText);
        ((MainActivity) context).addToTextLayer(newText.getContainer());
    }

    /**
     * Asks the input method service to toggle the soft keyboard into forced-shown mode, and does
     * nothing if the service is missing.
     */
    public void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Rebuilds an overlay from saved settings. computeRect maps the template-unit box into the
     * current photo area, and the position is shifted back by the margin while w and h come out as
     * the box's own size. A box with left 100, right 300, bottom 50 and top 120 and a margin of 10
     * gives x 90, y 40, w 200 and h 70.
     */
    public void restoreText(Context context, TextSettings textSettings, float origH, float origW, AppConstants.AspectRatio ratio) {
        RectF bbox = DialogActions.computeRect(origH, origW, ratio, textSettings.getPosX(), textSettings.getPosY(), textSettings.getWidth(), textSettings.getHeight());
        float offset = context.getResources().getDimension(R.dimen.margin_textview);
        float x = bbox.left - offset;
        float y = bbox.bottom - offset;
        float w = (bbox.right - x) - offset;
        float h = (bbox.top - y) - offset;
        OverlayText newText = new OverlayText(context, x, y, (int) w, (int) h);
        newText.setText(textSettings.getText());
        newText.setProperty(AppConstants.EditorProperty.TEXTCOLOR, textSettings.getColor());
        newText.setFontProperty(AppConstants.EditorProperty.TEXTFONT, textSettings.getFontPath());
        newText.setProperty(AppConstants.EditorProperty.TEXTSIZE, (int) textSettings.getTextSize());
        // Replaces the dip size just set with a pixel size scaled by origW over the template's
        // reference dimension. With a reference of 1000 and origW 500, a saved size of 40 becomes
        // 20 px on the view.
        newText.setTextSize(textSettings.getTextSize() / (ratio == AppConstants.AspectRatio.FOUR_TO_THREE ? AppConstants.defaultHeight : AppConstants.defaultWidth) * origW);
        this.selected = newText;
        this.texts.add(newText);
        ((MainActivity) context).addToTextLayer(newText.getContainer());
    }

    /**
     * The shared EditText is emptied and then filled with the given text. The panel is shown
     * before the keyboard is requested and focus is taken.
     */
    public void openEditor(Context context, String text) {
        Activity activity = (Activity) context;
        ((LinearLayout) activity.findViewById(R.id.inputTextSpace)).setVisibility(View.VISIBLE);
        EditText editText = (EditText) activity.findViewById(R.id.inputText);
        editText.setText("");
        editText.append(text);
        editText.setFocusable(true);
        showKeyboard(context, editText);
        this.keyboardVisible = true;
        editText.requestFocus();
    }

    /**
     * The selection is cleared even when text was not the selected overlay.
     */
    public void removeText(OverlayText text) {
        this.texts.remove(text);
        this.selected = null;
    }

    public ArrayList<String> getFontNames() {
        return this.fontLoader.getFontNames();
    }

    public void editSelected(Context context) {
        editSelectedText(context);
    }

    public void setSelected(OverlayText selectedText) {
        this.selected = selectedText;
    }

    /**
     * Empty overlays are dropped before the loop hides the controls of the rest.
     */
    public void hideAllControls() {
        removeEmptyTexts();
        Iterator<OverlayText> it = this.texts.iterator();
        while (it.hasNext()) {
            OverlayText txt = it.next();
            txt.hideControls();
        }
    }

    /**
     * Used by both confirmEdit and dismissEditor. The keyboard is hidden while the EditText still
     * has focus, because hideKeyboard takes the focused view's window token.
     */
    public void closeEditor(Context context) {
        hideKeyboard(context);
        Activity activity = (Activity) context;
        ((EditText) activity.findViewById(R.id.inputText)).clearFocus();
        ((LinearLayout) activity.findViewById(R.id.inputTextSpace)).setVisibility(View.GONE);
        this.keyboardVisible = false;
    }

    public void hideKeyboard(Context context) {
        // If no view has focus, getCurrentFocus returns null; the catch absorbs the resulting
        // exception and hiding is skipped.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    public boolean isEditorOpen() {
        return this.keyboardVisible;
    }

    /**
     * Reads the shared EditText. In create mode it adds a new overlay; otherwise it sets the text
     * of the selected overlay, or drops the input when nothing is selected. The editor closes in
     * every case.
     */
    public void confirmEdit(Context context) {
        EditText editText = (EditText) ((Activity) context).findViewById(R.id.inputText);
        Editable text = editText.getText();
        if (this.creatingNew) {
            addText(context, text);
        } else if (this.selected != null) {
            this.selected.setText(text);
        }
        closeEditor(context);
    }

    public void editSelectedText(Context context) {
        this.creatingNew = false;
        if (this.selected != null) {
            openEditor(context, this.selected.getText());
        }
    }

    public void newText(Context context) {
        this.creatingNew = true;
        openEditor(context, "");
    }

    /**
     * Called by addText so that the activity's text panel is shown before each new overlay is
     * created.
     */
    public void prepareEditor(Context context) {
        ((MainActivity) context).showTextPanel();
    }
}
