/*
 * Pages a ViewPager through the given photos, creating one gesture-enabled image view per page
 * from the photo's URI string. Rotation is turned off, and a tap on any page is forwarded to the
 * preview activity, which must be the context passed in.
 */
package app.picker.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zennonix.image.imageview.toolbox.GestureBaseImageView;
import com.zennonix.image.ugallery.activity.ActivityPreviewImage;

import app.picker.model.Photo;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {
    private List<Photo> photos;
    private Context context;

    public PreviewPagerAdapter(Context context,List<Photo> photos) {
        this.photos=photos;
        this.context=context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GestureBaseImageView imageView = new GestureBaseImageView(context);
        imageView.setImageUri(photos.get(position).getUri().toString());
        container.addView(imageView);
        imageView.setId(position);
        imageView.setRotateEnabled(false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityPreviewImage)context).onImageClicked();
            }
        });

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned by instantiateItem; pages are rebuilt rather than reused.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page key is the view itself, so identity comparison is enough.
        return arg0 == arg1;
    }
}
