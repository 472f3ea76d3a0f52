/*
 * Shows a hint layout inside a given RelativeLayout and removes it again, with a flag in the
 * activity's private preferences recording a lasting dismissal. showHint adds the view only while
 * this instance still has its hint pending and the flag is unset. After one show, the pending flag
 * stays false, so later showHint calls on the same object do nothing.
 */
package com.branelor.photocollage.babyphotocollage.hints;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branelor.photocollage.babyphotocollage.R;

public class HintOverlay {
    public static int hintVersion = 1;
    private static String prefKey = "NEVER_SHOW_AGAIN";
    RelativeLayout container = null;
    private boolean hintPending = true;
    private boolean hintVisible = false;
    private int hintWidth = 200;
    private int hintHeight = 250;
    private LinearLayout hintView;

    public void hideHint() {
        if (!this.hintVisible) {
            return;
        }
        RelativeLayout container = this.container;
        if (container == null) {
            return;
        }
        container.removeView(this.hintView);
        this.hintVisible = false;
    }

    public void showHint(RelativeLayout container, int specialBottomWidth, float specialTrY, float specialBrY, int alignerLeft, int alignerTop) {
        // The container's context must be an Activity, or this cast throws.
        if (!shouldShow((Activity) container.getContext())) {
            return;
        }
        this.container = container;
        // The view is inflated without attaching it and then added, so it becomes the container's
        // last child and is drawn above the others.
        this.hintView = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.hint_message, container, false);
        container.addView(this.hintView);
        this.hintPending = false;
        this.hintVisible = true;
    }

    boolean isNotDismissed(Activity parentActivity) {
        // A missing key reads as 0, which means the hint has not been dismissed.
        return parentActivity.getPreferences(Activity.MODE_PRIVATE).getInt(prefKey, 0) == 0;
    }

    public boolean shouldShow(Activity parentActivity) {
        return this.hintPending && isNotDismissed(parentActivity);
    }

    /**
     * Writes 1, so isNotDismissed reads false from then on; commit writes synchronously.
     */
    public void saveDismissed(Activity parentActivity) {
        SharedPreferences.Editor editor = parentActivity.getPreferences(Activity.MODE_PRIVATE).edit();
        editor.putInt(prefKey, 1);
        editor.commit();
    }
}
