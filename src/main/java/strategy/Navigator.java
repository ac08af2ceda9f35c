/*
 * Strategy interface for image loading: init receives the setup values, and load handles one
 * ImageRequest per call.
 */
package strategy;

import android.content.Context;

import app.display.ImageRequest;
import loading.LoadCallback;

/** Loads the ImageRequests that ScreenHelper hands it. */
public interface Navigator {

    void init(Context context, int mode, LoadCallback callback, boolean fontDebug);

    void load(ImageRequest request);
}
