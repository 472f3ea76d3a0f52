/*
 * Renders a scaled preview of each collage Template in a RecyclerView grid. On every bind,
 * ItemViewHolder.bind sizes a preview box from item_height_template and the template ratio. It
 * then draws the photo placeholders, text boxes and stickers at positions mapped through
 * DialogActions.computeRect, and finally lays a translucent lock layer, group icons and a "new"
 * badge on top. Taps go through ItemClickListener to the OnItemClickListener passed in, which
 * SliderPageFragment supplies as TemplateClickListener or CategoryPageClickListener.
 */
package com.branelor.photocollage.babyphotocollage.adapters;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.DialogActions;
import com.branelor.photocollage.babyphotocollage.FontLoader;
import com.branelor.photocollage.babyphotocollage.FormCatalog;
import com.branelor.photocollage.babyphotocollage.R;
import com.branelor.photocollage.babyphotocollage.forms.FormLayout;
import com.branelor.photocollage.babyphotocollage.forms.PlaceholderItem;
import com.branelor.photocollage.babyphotocollage.templates.Template;
import com.branelor.photocollage.babyphotocollage.overlay.TextSettings;
import com.branelor.photocollage.babyphotocollage.sticker.StickerRect;

import java.util.List;

public class GridItemAdapter extends RecyclerView.Adapter<GridItemAdapter.ItemViewHolder> {

    private final List<Template> items;
    private final OnItemClickListener listener;

    public GridItemAdapter(List<Template> list, OnItemClickListener onItemClickListener) {
        items = list;
        listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing and onBindViewHolder is never
        // reached.
        List<Template> list = items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(GridItemAdapter.ItemViewHolder holder, int position) {
        holder.bind(items.get(position), listener, position);
    }

    @Override
    public GridItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GridItemAdapter.ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item, viewGroup, false));
    }

    /**
     * Rebuilds every child of containerView on each bind; the width and height fields are
     * recomputed each time and read only inside bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private int itemHeight = 0;
        private int itemWidth = 0;
        private RelativeLayout containerView;

        public ItemViewHolder(View view) {
            super(view);
            containerView = view.findViewById(R.id.containerView);
        }

        public void bind(Template template, OnItemClickListener listener, int position) {
            // Width starts at item_height_template, and for THREE_TO_FOUR it shrinks to three
            // quarters, so 120px becomes 90px; the height is then derived from that width by
            // FormCatalog.scaleForRatio.
            itemWidth = (int) itemView.getResources().getDimension(R.dimen.item_height_template);
            if (template.getRatio() == AppConstants.AspectRatio.THREE_TO_FOUR) {
                itemWidth = (int) (((float) itemWidth) / 4.0 * 3.0);
            }
            itemHeight = (int) FormCatalog.scaleForRatio(itemWidth, template.getRatio());
            RelativeLayout relativeLayout = new RelativeLayout(itemView.getContext());
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
            // Clearing first removes the previous template's preview and overlays from a recycled
            // holder; without it, views would pile up on each rebind.
            containerView.removeAllViews();
            containerView.addView(relativeLayout);

            for (FormLayout formLayout : template.getForms()) {
                // Each form's rectangle is mapped into the preview box. Width is right minus left
                // and height is top minus bottom, so this code expects top to hold the larger
                // vertical value, while left and bottom give the placement offset passed to
                // PlaceholderItem.
                RectF computeRect = DialogActions.computeRect(itemWidth, itemHeight, template.getRatio(), formLayout.getPhotoX(), formLayout.getPhotoY(), formLayout.getPhotoAngle(), formLayout.getBorderAlpha());
                float left = computeRect.left;
                float bottom = computeRect.bottom;
                float width = computeRect.right - computeRect.left;
                float height = computeRect.top - computeRect.bottom;
                relativeLayout.addView(new PlaceholderItem(itemView.getContext(), formLayout.getForm(), left, bottom, width, height, formLayout.getOffsetX(), formLayout.isFlipHorizontal(), formLayout.isFlipVertical(), formLayout.getBorderColor(), formLayout.getPadding(), formLayout.getFrameStyle()).getContainer());
            }

            for (TextSettings textSettings : template.getTexts()) {
                RectF computeRect = DialogActions.computeRect(itemWidth, itemHeight, template.getRatio(), textSettings.getPosX(), textSettings.getPosY(), textSettings.getWidth(), textSettings.getHeight());
                float left = computeRect.left;
                float bottom = computeRect.bottom;
                float width = computeRect.right - computeRect.left;
                float height = computeRect.top - computeRect.bottom;
                TextView textView = new TextView(itemView.getContext());
                // Each text view gets the mapped rectangle's size, truncated to whole pixels.
                textView.setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) height));
                textView.setText(textSettings.getText());
                textView.setTextColor(textSettings.getColor());
                // The font is read from assets under FontLoader.fontsDirectory on every bind, and
                // Typeface.createFromAsset throws if that file is absent.
                textView.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), FontLoader.fontsDirectory + "/" + textSettings.getFontPath()));
                // Text size is stored relative to the reference size of the template's ratio
                float baseSize = (template.getRatio() == AppConstants.AspectRatio.FOUR_TO_THREE) ? AppConstants.defaultHeight : AppConstants.defaultWidth;
                // With a stored size of 60, a base size of 1200 and a 150px preview height, the
                // text is drawn at 60 / 1200 * 150 = 7.5px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSettings.getTextSize() / baseSize) * ((float) itemHeight));
                // Text and stickers are placed by translation from the preview's top-left corner,
                // using the left and bottom of the mapped rectangle.
                textView.setTranslationX(left);
                textView.setTranslationY(bottom);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                relativeLayout.addView(textView);
            }

            for (StickerRect stickerRect : template.getStickers()) {
                RectF computeRect = DialogActions.computeRect(itemWidth, itemHeight, template.getRatio(), stickerRect.getLeft(), stickerRect.getTop(), stickerRect.getRight(), stickerRect.getBottom());
                float left = computeRect.left;
                float bottom = computeRect.bottom;
                float width = computeRect.right - computeRect.left;
                float height = computeRect.top - computeRect.bottom;
                ImageView imageView = new ImageView(itemView.getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) height));
                imageView.setTranslationX(left);
                imageView.setTranslationY(bottom);
                int resId = stickerRect.getSource().getResId();
                String path = stickerRect.getSource().getPath();
                // A resource id of zero or more wins; otherwise a non-empty path is loaded; with
                // neither, the empty ImageView is still added.
                if (resId >= 0) {
                    RequestCreator request = Picasso.with(itemView.getContext()).load(resId);
                    request.resize((int) width, (int) height);
                    request.centerInside();
                    request.into(imageView);
                } else if (path.length() > 0) {
                    RequestCreator pathRequest = Picasso.with(itemView.getContext()).load(path);
                    pathRequest.resize((int) width, (int) height);
                    pathRequest.centerInside();
                    pathRequest.into(imageView);
                }
                relativeLayout.addView(imageView);
            }

            // Group decorations apply only to templates that belong to at least one ThemeGroup.
            if (template.getGroups().size() > 0) {
                // While the PRO group is locked, a half-transparent layer the size of the preview
                // is added after it, so it draws over the preview.
                if (!FormCatalog.getInstance().formsByType.get(AppConstants.ThemeGroup.PRO).isUnlocked()) {
                    RelativeLayout relativeLayout2 = new RelativeLayout(itemView.getContext());
                    relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
                    relativeLayout2.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorHalfTransparent));
                    containerView.addView(relativeLayout2);
                }

                // Each group adds an icon one third of item_height_template square. With no layout
                // rules or translation, every icon sits at the container's top-left, so several
                // icons overlap there.
                for (AppConstants.ThemeGroup themeGroup : template.getGroups()) {
                    int iconResId = FormCatalog.getInstance().formsByType.get(themeGroup).getIconResId();
                    ImageView groupIcon = new ImageView(itemView.getContext());
                    groupIcon.setLayoutParams(new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.item_height_template) / 3, (int) itemView.getResources().getDimension(R.dimen.item_height_template) / 3));
                    groupIcon.setImageResource(iconResId);
                    containerView.addView(groupIcon);
                }
            }
            // The badge is added last, so it sits above the lock layer and the group icons.
            if (template.isNew()) {
                ImageView newBadge = new ImageView(itemView.getContext());
                newBadge.setLayoutParams(new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.item_height_template) / 3, (int) itemView.getResources().getDimension(R.dimen.item_height_template) / 3));
                // The "new" badge position depends on the template's aspect ratio
                float badgeX;
                float badgeY;
                // For a 120px dimension, ONE_TO_ONE puts the badge at x 80, y 88; FOUR_TO_THREE at
                // x 80, y 56; any other ratio at x 53, y 88.
                if (template.getRatio() == AppConstants.AspectRatio.ONE_TO_ONE) {
                    badgeX = itemView.getResources().getDimension(R.dimen.item_height_template) * 2.0f / 3.0f;
                    badgeY = (2.2f * itemView.getResources().getDimension(R.dimen.item_height_template)) / 3.0f;
                } else if (template.getRatio() == AppConstants.AspectRatio.FOUR_TO_THREE) {
                    badgeX = itemView.getResources().getDimension(R.dimen.item_height_template) * 2.0f / 3.0f;
                    badgeY = 0.4666667f * itemView.getResources().getDimension(R.dimen.item_height_template);
                } else {
                    badgeY = (2.2f * itemView.getResources().getDimension(R.dimen.item_height_template)) / 3.0f;
                    badgeX = 0.4416667f * itemView.getResources().getDimension(R.dimen.item_height_template);
                }
                newBadge.setTranslationX(badgeX);
                newBadge.setTranslationY(badgeY);
                newBadge.setImageResource(R.drawable.category_new);
                containerView.addView(newBadge);
            }
            // The position is fixed at bind time and is not refreshed if items move later.
            itemView.setOnClickListener(new ItemClickListener(this, listener, position, template));
        }
    }

    /**
     * Implemented in this package by TemplateClickListener, which opens the template, and by
     * CategoryPageClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Template template);
    }
}
