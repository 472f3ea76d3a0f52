/*
 * Shows gradient styles as RecyclerView thumbnails. Each bind asks the GradientStyle at that
 * position to create a drawable at the item_height_template size and puts it in the row's
 * ImageView. It also installs a click listener that reports the position and style to the listener
 * given at construction. The list passed in is kept by reference.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;

import java.util.ArrayList;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {

    private final OnGradientClickListener listener;
    private final ArrayList<GradientStyle> gradients;

    public interface OnGradientClickListener {
        void onGradientClick(int position, GradientStyle gradientStyle);
    }

    public GradientAdapter(ArrayList<GradientStyle> gradients, OnGradientClickListener listener){

        this.gradients = gradients;
        this.listener = listener;
    }
    /**
     * The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {

        return gradients.size();
    }

    @Override
    public void onBindViewHolder(GradientViewHolder holder, int position) {

        holder.bind(gradients.get(position), listener, position);
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.gradient_recycler_item, viewGroup, false);

        return new GradientViewHolder(view);
    }

    static class GradientViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public GradientViewHolder(View view) {

            super(view);

            this.imageView = view.findViewById(R.id.imageView);
        }

        public void bind(GradientStyle gradient, OnGradientClickListener listener, int position){

            // The dimension stays a float in pixels, not truncated as in the other adapters here,
            // and goes straight to createDrawable.
            float resourceHeight = itemView.getResources().getDimension(R.dimen.item_height_template);

            // A new drawable is created on every bind, so a recycled row never keeps the previous
            // style's image.
            this.imageView.setImageDrawable(gradient.createDrawable(resourceHeight));

            itemView.setOnClickListener(new GradientClickListener(this, listener, position, gradient));
        }
    }
}
