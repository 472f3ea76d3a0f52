/*
 * Lists StickerSource items in a RecyclerView, each shown as a square image loaded by Picasso.
 * onBindViewHolder hands the sticker, the shared listener and its position to
 * StickerViewHolder.bind. bind loads the image and attaches a StickerClickListener, so taps reach
 * the OnStickerClickListener passed to the constructor.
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
import com.branelor.photocollage.babyphotocollage.sticker.StickerSource;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    /**
     * This is the caller's list itself and must not be null, because getItemCount reads its size
     * directly.
     */
    private final ArrayList<StickerSource> stickers;
    private final OnStickerClickListener listener;

    public interface OnStickerClickListener {
        void onItemClick(int pos, StickerSource sticker);
    }

    static class StickerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;


        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgView);

        }

        public void bind(final StickerSource sticker, final OnStickerClickListener listener, final int pos) {

            // Images are loaded into a square as wide as the full item_width_color dimension, then
            // fitted with centerInside.
            int imgWidth = (int) itemView.getContext().getResources().getDimension(R.dimen.item_width_color);

            // The value of getType() is what Picasso is asked to load.
            RequestCreator request = Picasso.with(imageView.getContext()).load(sticker.getType());
            request.resize(imgWidth, imgWidth);
            request.centerInside();
            request.into(imageView);
            // Here the whole row is tappable, and the position is fixed at bind time.
            itemView.setOnClickListener(new StickerClickListener(this, listener, pos, sticker));
        }
    }

    public StickerAdapter(ArrayList<StickerSource> list, OnStickerClickListener onStickerClickListener) {
        stickers = list;
        listener = onStickerClickListener;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.bind(stickers.get(position), listener, position);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_sticker, viewGroup, false);
        return new StickerViewHolder(view);
    }
}
