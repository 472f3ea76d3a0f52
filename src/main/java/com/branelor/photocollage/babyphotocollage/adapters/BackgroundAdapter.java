/*
 * Supplies a RecyclerView with background thumbnails. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the spec at that position to the holder. The holder loads the spec's
 * preview drawable through Picasso at a fixed square size and installs a listener that reports
 * position and spec. The adapter keeps the caller's list itself, not a copy.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.backgrounds.BackgroundSpec;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    private final OnBackgroundClickListener listener;
    private final ArrayList<BackgroundSpec> backgrounds;

    public interface OnBackgroundClickListener {
        void onBackgroundClick(int position, BackgroundSpec background);
    }

    public BackgroundAdapter(ArrayList<BackgroundSpec> backgrounds, OnBackgroundClickListener listener){

        this.backgrounds = backgrounds;
        this.listener = listener;
    }
    /**
     * The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {

        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {

        holder.bind(backgrounds.get(position), listener, position);
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's parameters resolve against it.
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.bckpicture_recycler_item, viewGroup, false);

        return new BackgroundViewHolder(view);
    }

    static class BackgroundViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public BackgroundViewHolder(View view) {

            super(view);

            this.imageView = view.findViewById(R.id.imageView);
        }

        public void bind(BackgroundSpec background, OnBackgroundClickListener listener, int position){

            // Square edge in pixels: the halfHeight dimension truncated to int, then 8 less; for
            // example 100.7 px becomes 100 and then 92.
            int resourceHeight = (int) (itemView.getResources().getDimension(R.dimen.halfHeight));

            resourceHeight = resourceHeight - 8;

            RequestCreator builder = Picasso.with(imageView.getContext())
                    .load(background.getPreviewResourceId());

            // Picasso scales the image to fit inside that square, keeping its aspect ratio without
            // cropping.
            builder.resize(resourceHeight, resourceHeight);
            builder.centerInside();
            builder.into(imageView);

            // A new listener is installed on every bind, so a recycled row reports the position
            // and spec of its latest bind.
            itemView.setOnClickListener(new BackgroundClickListener(this, listener, position, background));
        }
    }
}
