/*
 * Shows sticker categories in a RecyclerView, one row per StickerOption, each with a square icon
 * loaded by Picasso and the option's label. onCreateViewHolder inflates recycle_item_category.
 * onBindViewHolder hands the option, the shared listener and the row position to
 * CategoryViewHolder.bind. bind attaches a CategoryClickListener, which sends taps back to the
 * OnCategoryClickListener given to the constructor.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.sticker.StickerOption;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so any change to it must be followed by a
     * RecyclerView notify call to keep the counts in step.
     */
    private final ArrayList<StickerOption> categories;
    private final OnCategoryClickListener listener;

    /**
     * Receives the tapped row's position and its StickerOption.
     */
    public interface OnCategoryClickListener {
        void onItemClick(int pos, StickerOption category);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private LinearLayout containerView;
        private TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.textView);
            containerView = itemView.findViewById(R.id.containerView);
        }

        public void bind(final StickerOption category, final OnCategoryClickListener listener, final int pos) {

            // The icon is a square half as wide as item_height_template; a 120px dimension loads
            // it at 60x60.
            int imgWidth = (int) imageView.getContext().getResources().getDimension(R.dimen.item_height_template) / 2;

            RequestCreator request = Picasso.with(imageView.getContext()).load(category.getId());
            request.resize(imgWidth, imgWidth);
            // centerInside scales the image to fit inside that square while keeping its
            // proportions.
            request.centerInside();
            request.into(imageView);
            titleView.setText(category.getLabel());
            // Only the container view reacts to taps, and the position reported is the one current
            // at bind time.
            containerView.setOnClickListener(new CategoryClickListener(this, listener, pos, category));
        }
    }

    public CategoryAdapter(ArrayList<StickerOption> list, OnCategoryClickListener onCategoryClickListener) {
        categories = list;
        listener = onCategoryClickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bind(categories.get(position), listener, position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_item_category, viewGroup, false);
        return new CategoryViewHolder(view);
    }
}
