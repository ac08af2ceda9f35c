/*
 * Robolectric test that writes a 64 by 48 red PNG to the cache directory, asks ImageRequest to
 * load it into an ImageView with a placeholder, and waits until Glide has put a bitmap into the
 * view. It then checks the width and the centre pixel, which shows the file itself was decoded and
 * displayed rather than the placeholder.
 */
package app.display;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** A request built after ScreenHelper.init loads a local picture into its ImageView in place of the placeholder. */
@RunWith(RobolectricTestRunner.class)
public class ImageRequestTest extends BackendTest {

    @Test
    public void localPictureReplacesThePlaceholder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenHelper.init(app, 0, null, false);
        File picture = new File(app.getCacheDir(), "picture.png");
        Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        // Laying the view out at the picture's size gives Glide a target size at once, so its wait
        // for a measured view does not hold the load back.
        view.layout(0, 0, 64, 48);
        new ImageRequest.Builder(app).setSource(picture.getPath()).setPlaceholderResId(R.drawable.icon_default_store_head).into(view);
        // Polls until the drawable shown is a GlideBitmapDrawable, so while the placeholder or no
        // drawable is shown the wait goes on.
        Backend.waitUntil(() -> shown(view) instanceof GlideBitmapDrawable);
        Bitmap bitmap = ((GlideBitmapDrawable) shown(view)).getBitmap();
        assertEquals(64, bitmap.getWidth());
        // (32, 24) is the centre of the 64 by 48 picture; every pixel was erased to red, so it
        // must read Color.RED exactly.
        assertEquals(Color.RED, bitmap.getPixel(32, 24));
    }

    /** Glide cross-fades from the placeholder, so the picture is the top layer. */
    private static Drawable shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof TransitionDrawable ? ((TransitionDrawable) drawable).getDrawable(1) : drawable;
    }
}
