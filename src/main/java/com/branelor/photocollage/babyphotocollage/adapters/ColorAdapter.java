/*
 * Shows a RecyclerView row of solid color swatches. Each holder sizes its container once, in its
 * constructor, from the color item dimensions. Each bind paints that container with the color at
 * the row's position and installs a click listener that sends position and color to the listener
 * passed in. The caller's list is held directly.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.R;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    private final OnColorClickListener listener;
    private final ArrayList<Integer> colors;

    public interface OnColorClickListener {
        void onColorClick(int position, Integer color);
    }

    public ColorAdapter(ArrayList<Integer> colors, OnColorClickListener listener){

        this.colors = colors;
        this.listener = listener;
    }
    /**
     * The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {

        return colors.size();
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {

        holder.bind(colors.get(position), listener, position);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.color_recycler_item, viewGroup, false);

        return new ColorViewHolder(view);
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {

        private int itemWidth = 0;
        private int itemHeight = 0;
        private RelativeLayout container;

        public ColorViewHolder(View view) {

            super(view);

            // Both dimensions are read in pixels and truncated to int; the zero defaults above are
            // always replaced here before any bind.
            this.itemWidth = (int) view.getResources().getDimension(R.dimen.item_width_color);
            this.itemHeight = (int) view.getResources().getDimension(R.dimen.item_height_color);
            this.container = view.findViewById(R.id.containerView);
            // Fresh RelativeLayout parameters replace those from the inflated layout, so the item
            // width and height dimensions, not the XML, fix the swatch size.
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        }

        public void bind(Integer color, OnColorClickListener listener, int position){

            // The entry is unboxed to an ARGB int, so every list entry must be non-null.
            container.setBackgroundColor(color);

            itemView.setOnClickListener(new ColorClickListener(this, listener, position, color));
        }
    }
}
