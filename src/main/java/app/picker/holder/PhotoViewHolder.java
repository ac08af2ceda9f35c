/*
 * Binds one photo cell from the selection state that the caller computes and sends both taps to a
 * PhotoSelectListener by adapter position. The holder keeps no selection state of its own, so the
 * adapter must rebind the affected cells after a change for the badge, number and mask to update.
 */
package app.picker.holder;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.R;

import app.picker.common.ThumbnailLoader;
import app.picker.listener.PhotoSelectListener;
import app.picker.model.Photo;

/**
 * A photo cell of the grid: the thumbnail opens the preview, the check mark in the corner
 * selects or unselects the photo and shows its place in the selection (1, 2, ...).
 */
public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT = R.layout.picker_item_photo;

    private final ImageView thumbnail;
    private final TextView check;
    private final View mask;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        thumbnail = (ImageView) itemView.findViewById(R.id.iv_photo);
        check = (TextView) itemView.findViewById(R.id.tv_photo_check);
        mask = itemView.findViewById(R.id.v_photo_mask);
    }

    /**
     * selectPosition is the photo's index in the selection, -1 when it is not selected.
     */
    public void bind(Photo photo, boolean selected, int selectPosition, final PhotoSelectListener listener,
                     ThumbnailLoader loader) {
        loader.display(photo, thumbnail);
        check.setSelected(selected);
        // A new drawable on every bind means cells never share one drawable whose colour another
        // cell has changed.
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(selected ? 0xFF1AAD19 : 0x66000000);
        badge.setStroke(2, 0xFFFFFFFF);
        check.setBackground(badge);
        // Example: selectPosition 0 shows "1" and 2 shows "3"; a selected photo with -1 shows an
        // empty badge, and an unselected one is always empty.
        check.setText(selected && selectPosition >= 0 ? String.valueOf(selectPosition + 1) : "");
        // The mask view is optional in the layout; a null view only skips the dimming.
        if (mask != null) {
            mask.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        // Two separate targets: the check toggles selection and the thumbnail opens the preview.
        // Both read the position at tap time and ignore NO_POSITION.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onPhotoSelected(position);
                }
            }
        });
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onPreviewClicked(position);
                }
            }
        });
    }
}
