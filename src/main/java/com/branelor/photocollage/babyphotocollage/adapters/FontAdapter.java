/*
 * Lists font files as RecyclerView cells, each showing the sample text "Abc" in that font. A
 * holder fixes its cell width once. Each bind tags the container with the font name, builds a
 * Typeface from the app's assets for that file, and sets a click listener that reports the
 * position and font name to the listener given at construction.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.FontLoader;
import com.branelor.photocollage.babyphotocollage.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    private final OnFontClickListener listener;
    private final ArrayList<String> fonts;

    public interface OnFontClickListener {
        void onFontClick(int position, String font);
    }

    public FontAdapter(ArrayList<String> fonts, OnFontClickListener listener){

        this.fonts = fonts;
        this.listener = listener;
    }
    /**
     * The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {

        return fonts.size();
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {

        holder.bind(fonts.get(position), listener, position);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_font, viewGroup, false);

        return new FontViewHolder(view);
    }

    static class FontViewHolder extends RecyclerView.ViewHolder {

        private int itemHeight = 0;
        private RelativeLayout container;

        public FontViewHolder(View view) {

            super(view);

            // The cell is as wide as the item_height_template dimension in pixels, truncated to
            // int, and as tall as its parent.
            this.itemHeight = (int) view.getResources().getDimension(R.dimen.item_height_template);
            this.container = view.findViewById(R.id.containerView);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(itemHeight, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public void bind(String font, OnFontClickListener listener, int position){

            // The tag carries the font file name on the container view and is replaced on each
            // bind.
            this.container.setTag(font);

            TextView textView = container.findViewById(R.id.fontText);
            textView.setText("Abc");
            // The asset path is FontLoader.fontsDirectory, a slash and the entry, so entries are
            // file names inside that folder. A new Typeface is created on every bind, and Android
            // throws a RuntimeException if the asset cannot be found.
            Typeface typeface = Typeface.createFromAsset(container.getContext().getAssets(), FontLoader.fontsDirectory + "/" + font);
            textView.setTypeface(typeface);

            itemView.setOnClickListener(new FontClickListener(this, listener, position, font));
        }
    }
}
