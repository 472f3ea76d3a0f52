/*
 * Shows form choices as square RecyclerView cells. The holder sizes its container once to a square
 * from the item_height_template dimension. Each bind builds a new PlaceholderItem for the form at
 * that position, swaps its container into the cell, and installs a click listener that reports
 * position and FormInfo. The caller's list is used as given, not copied.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.forms.FormInfo;
import com.branelor.photocollage.babyphotocollage.forms.PlaceholderItem;

import java.util.List;

public class FormAdapter extends RecyclerView.Adapter<FormAdapter.FormViewHolder> {

    private final OnFormClickListener listener;
    private final List<FormInfo> forms;

    public interface OnFormClickListener {
        void onFormClick(int position, FormInfo form);
    }

    public FormAdapter(List<FormInfo> forms, OnFormClickListener listener){

        this.forms = forms;
        this.listener = listener;
    }
    /**
     * The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {

        return forms.size();
    }

    @Override
    public void onBindViewHolder(FormViewHolder holder, int position) {

        holder.bind(forms.get(position), listener, position);
    }

    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.recycler_item, viewGroup, false);

        return new FormViewHolder(view);
    }

    static class FormViewHolder extends RecyclerView.ViewHolder {

        private int itemWidth = 0;
        private int itemHeight = 0;
        private RelativeLayout container;

        public FormViewHolder(View view) {

            super(view);

            // The chained assignment sets itemHeight first and copies it into itemWidth, so both
            // sides equal the dimension in pixels, truncated to int.
            this.itemWidth = itemHeight = (int) view.getResources().getDimension(R.dimen.item_height_template);
            this.container = view.findViewById(R.id.containerView);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        }

        public void bind(FormInfo form, OnFormClickListener listener, int position){

            // The preview receives the cell's width and height as floats, with zero, false and
            // AppConstants.maxColorChannel constants for the other arguments. It is rebuilt on
            // every bind rather than reused.
            PlaceholderItem placeholderItem = new PlaceholderItem(
                    itemView.getContext(),
                    form.getForm(),
                    0.0f,
                    0.0f,
                    (float) itemWidth,
            (float) itemHeight,
                    0.0f,
                    false,
                    false,
                    0,
                    0,
                    AppConstants.maxColorChannel);

            // Attaches the preview's container inside this cell's layout, in place of the preview of
            // an earlier bind of this holder.
            container.removeAllViews();
            container.addView(placeholderItem.getContainer());

            // Set after the preview is attached; each bind replaces the previous listener, so taps
            // report this bind's position and form.
            itemView.setOnClickListener(new FormClickListener(this, listener, position, form));
        }
    }
}
