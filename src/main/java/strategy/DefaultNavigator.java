/*
 * Navigator that ignores init and loads each ImageRequest with Glide into the request's target,
 * using the request's context, its file or source, its placeholder and, when set, its disk cache
 * strategy.
 */
package strategy;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.display.ImageRequest;
import loading.LoadCallback;

/** The navigator ScreenHelper creates: loads each request's image into its target with Glide. */
public class DefaultNavigator implements Navigator {

    @Override
    public void init(Context context, int mode, LoadCallback callback, boolean fontDebug) {
    }

    @Override
    public void load(ImageRequest request) {
        RequestManager glide = Glide.with(request.getContext());
        // A file, when the request has one, is loaded instead of the source (a URL or a path).
        DrawableTypeRequest<?> image = request.getFile() != null ? glide.load(request.getFile()) : glide.load(request.getSource());
        image.placeholder(request.getPlaceholderResId());
        // Without a strategy, Glide's default disk caching applies.
        if (request.getDiskCacheStrategy() != null) {
            image.diskCacheStrategy(request.getDiskCacheStrategy());
        }
        // The target is cast to ImageView, so a request with a target of any other type fails here
        // with ClassCastException.
        image.into((ImageView) request.getTarget());
    }
}
