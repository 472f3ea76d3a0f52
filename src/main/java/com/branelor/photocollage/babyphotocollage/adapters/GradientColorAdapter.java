/*
 * Lists the colors of a gradient as RecyclerView rows. Each bind fills the row's color container
 * with its color, or light gray when the entry is 0. It then sets a click listener on the row's
 * button that reports position and color. The caller's list is held directly, so after it is
 * edited in place, refreshItems rebinds every row.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.babyphotocollage.R;

import java.util.ArrayList;

public class GradientColorAdapter extends RecyclerView.Adapter<GradientColorAdapter.GradientColorViewHolder> {

    private final OnGradientColorClickListener listener;
    private final ArrayList<Integer> colors;

    public interface OnGradientColorClickListener {
        void onGradientColorClick(int position, Integer color);
    }

    public GradientColorAdapter(ArrayList<Integer> colors, OnGradientColorClickListener listener){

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

    /**
     * notifyDataSetChanged makes RecyclerView rebind every visible row against the current list,
     * without saying which items changed.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GradientColorAdapter.GradientColorViewHolder holder, int position) {

        holder.bind(colors.get(position), listener, position);
    }

    @Override
    public GradientColorAdapter.GradientColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.gradient_color_choicer_recycle_item, viewGroup, false);

        return new GradientColorAdapter.GradientColorViewHolder(view);
    }

    static class GradientColorViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout buttonColor;
        private RelativeLayout colorContainer;

        public GradientColorViewHolder(View view) {

            super(view);

            this.buttonColor = view.findViewById(R.id.buttonColor);
            this.colorContainer = view.findViewById(R.id.colorContainer);
        }

        public void bind(Integer color, OnGradientColorClickListener listener, int position){

            // A value of 0, fully transparent in ARGB, is painted light gray instead, yet the
            // listener still receives 0. A null entry fails when unboxed in this comparison.
            if(color != 0){
                colorContainer.setBackgroundColor(color);
            }
            else{
                colorContainer.setBackgroundColor(Color.LTGRAY);
            }

            // The listener goes on the buttonColor child, not on itemView, so taps elsewhere in
            // the row are not reported by it.
            buttonColor.setOnClickListener(new GradientColorClickListener(this, listener, position, color));
        }
    }
}
