/*
 * Keeps the list of stickers and the single selected one. It creates stickers from a source and a
 * computed rectangle and hands each container to the MainActivity sticker layer. Removal runs two
 * ways: Sticker.remove calls into the activity, and removeSticker takes a sticker out of this list
 * and clears the selection.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import android.content.Context;
import android.graphics.RectF;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.DialogActions;
import com.branelor.photocollage.babyphotocollage.MainActivity;

import java.util.ArrayList;

public class StickerManager {
    public ArrayList<Sticker> stickers = new ArrayList<>();
    public Sticker selected = null;
    Context context;

    public StickerManager(Context context) {
        this.context = context;
    }

    public void removeMarkedStickers() {
        // get the indexes of the marked stickers
        ArrayList<Integer> indexes = new ArrayList<>();
        // Indexes are gathered before any removal, so the scan does not depend on what each remove
        // call, which goes through the activity, does to the list.
        for(int i = 0; i < stickers.size(); ++i)
            if(stickers.get(i).marked)
                indexes.add(i);

        // remove them in reverse order to avoid affecting indexes of the remaining elements
        for(int i = indexes.size() - 1; i >= 0; --i)
            stickers.get(indexes.get(i)).remove();
    }

    public void scaleSelected(float delta) {
        if (selected != null) {
            // The delta is a factor, so 1 leaves the size unchanged and 2 doubles it.
            selected.scaleBy(delta);
        }
    }

    public void addSticker(float touchX, float touchY, AppConstants.AspectRatio aspectRatio, StickerSource source, float canvasOffsetX, float canvasOffsetY, float canvasWidth, float canvasHeight, boolean marked) {
        RectF bounds = DialogActions.computeRect(touchX, touchY, aspectRatio, canvasOffsetX, canvasOffsetY, canvasWidth, canvasHeight);
        float left = bounds.left;
        float top = bounds.bottom;
        float width = bounds.right - left;
        float height = bounds.top - top;

        // The source decides the image: its resource id if that is zero or more, otherwise its
        // path.
        Sticker newSticker = new Sticker(context, left, top, width, height, source.getPath(), source.getResId(), marked);
        stickers.add(newSticker);
        // The new sticker becomes the selection and replaces any earlier one.
        selected = newSticker;
        ((MainActivity)context).addToStickerLayer(newSticker.getContainer());
    }

    public void removeSticker(Sticker sticker) {
        stickers.remove(sticker);
        // Clears the selection even when a different sticker was the selected one.
        selected = null;
    }

    public void hideAllControls() {
        for (Sticker sticker : stickers) {
            sticker.hideControls();
        }
    }

    public void selectSticker(Sticker sticker) {
        selected = sticker;
    }
}
