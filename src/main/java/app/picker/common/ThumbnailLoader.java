/*
 * Wraps one Glide request shape so every grid and folder cell loads a fixed square, center-cropped
 * thumbnail from a URI string; a null photo clears the cell instead.
 */
package app.picker.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.picker.model.Photo;

/**
 * Loads the square thumbnails of the picker grid and folder list with Glide.
 */
public class ThumbnailLoader {
    /**
     * Both sides of the decoded image, whatever the size of the target view.
     */
    private static final int THUMBNAIL_PX = 240;

    private final Context context;

    public ThumbnailLoader(Context context) {
        this.context = context;
    }

    public void display(Photo photo, ImageView target) {
        // Clearing cancels any pending load on a recycled view, so an older photo cannot land in
        // it afterwards.
        if (photo == null) {
            Glide.clear(target);
            target.setImageDrawable(null);
            return;
        }
        display(photo.getUri().toString(), target);
    }

    public void display(String uri, ImageView target) {
        Glide.with(context)
                .load(uri)
                .override(THUMBNAIL_PX, THUMBNAIL_PX)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .into(target);
    }
}
