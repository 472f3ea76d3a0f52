package com.branelor.photocollage.babyphotocollage.forms;

import android.view.View;

/**
 * Any click on the view triggers the item's openItemOptions.
 */
class EditClickListener implements View.OnClickListener {

    final CollageItem item;

    EditClickListener(CollageItem item) {
        this.item = item;
    }


    @Override
    public void onClick(View view) {
        this.item.openItemOptions();
    }
}
