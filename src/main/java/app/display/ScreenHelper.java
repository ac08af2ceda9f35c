/*
 * Holds process-wide static display state. init stores the application Context and mode, reads the
 * default display's width and height once, then initializes the Navigator strategy with the same
 * arguments. getStrategy creates a DefaultNavigator on first call and returns that instance
 * afterwards, so ImageRequest can dispatch before init; the screen-size getters, though, read
 * appContext and need init first.
 */
package app.display;

import loading.LoadCallback;

import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import strategy.DefaultNavigator;

import strategy.Navigator;

public class ScreenHelper {

    public static int mode;
    public static Context appContext;
    public static String tag;
    public static boolean debugEnabled = false;

    private static int screenWidth, screenHeight;
    private static Navigator strategy;

    public static void init(Context c, int mode, LoadCallback callback, boolean fontDebug) {
        appContext = c;
        ScreenHelper.mode = mode;
        // Measured only here; later rotation is handled by the getters reordering these two
        // values, not by re-reading the display.
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        getStrategy().init(c, mode, callback, fontDebug);
    }

    public static Navigator getStrategy() {
        if (strategy == null) {
            strategy = new DefaultNavigator();
        }
        return strategy;
    }


    // Screen height for the current orientation, from the size captured in init.
    public static int getScreenHeight() {
        // Example: with 1080 by 1920 captured, landscape gives 1080, portrait 1920, and any other
        // orientation the stored height.
        if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return screenHeight < screenWidth ? screenHeight : screenWidth;
        } else if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return screenHeight > screenWidth ? screenHeight : screenWidth;
        }
        return screenHeight;
    }

    // Screen width for the current orientation, from the size captured in init.
    public static int getScreenWidth() {
        if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return screenHeight > screenWidth ? screenHeight : screenWidth;
        } else if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return screenHeight < screenWidth ? screenHeight : screenWidth;
        }
        return screenWidth;
    }

}
