/*
 * Click handler created on each FormAdapter bind; it stores the position and FormInfo of that bind
 * and hands both to the adapter's listener on a tap.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.View;

import com.branelor.photocollage.babyphotocollage.forms.FormInfo;

class FormClickListener implements View.OnClickListener {

    final FormAdapter.FormViewHolder viewHolder;
    final FormAdapter.OnFormClickListener listener;
    final int position;
    final FormInfo form;

    FormClickListener(FormAdapter.FormViewHolder viewHolder, FormAdapter.OnFormClickListener listener, int position, FormInfo form){
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.position = position;
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        listener.onFormClick(this.position, this.form);
    }
}
