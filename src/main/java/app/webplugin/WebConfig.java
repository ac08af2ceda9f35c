/*
 * Supplies the objects a WebView page calls as JavaScript bridges. The base class answers
 * questions that need no context; the private subclass adds calls that use the context given at
 * creation. Both hold that context and a Handler on the main looper. UI work is posted to that
 * handler. After release the queue is empty and the context is null, so every call that needs the
 * context does nothing or returns an empty string.
 */
package app.webplugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * A plugin of the JS bridge ({@link app.web.WebHelper#addPlugin}): an object exposed to pages under
 * {@link #getName()}. Two plugins exist:
 * <ul>
 * <li>{@link #createDefault()}, named {@value #NAME_DEFAULT}: context-free facts about the app
 * ({@code getPlatform()}, {@code getOsVersion()}).</li>
 * <li>{@link #createForContext(Context)}, named {@value #NAME_NATIVE}: calls that need the hosting
 * screen ({@code getAppVersion()}, {@code showToast(text)}, {@code closePage()}).</li>
 * </ul>
 * The JavaScript calls arrive on a background thread; UI work is posted to the main thread.
 */
public class WebConfig {

    public static final String NAME_DEFAULT = "AppBridge";
    public static final String NAME_NATIVE = "NativeBridge";

    private final String name;
    private Context context;
    /**
     * Bound to the main looper whatever thread builds the plugin, so posted work always runs on
     * the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Protected, so instances come only from createDefault, createForContext or a subclass.
     */
    protected WebConfig(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public static WebConfig createDefault() {
        // No context is passed; the base class's bridge methods never use one.
        return new WebConfig(NAME_DEFAULT, null);
    }

    public static WebConfig createForContext(Context context) {
        return new NativePlugin(context);
    }

    /** The JavaScript name the plugin is exposed under. */
    public String getName() {
        return name;
    }

    protected Context getContext() {
        return context;
    }

    protected void runOnMainThread(Runnable action) {
        mainHandler.post(action);
    }

    /** Drops the context and pending main-thread work; called by WebHelper.release(). */
    public void release() {
        // A null token removes every pending callback and message of this handler, so a toast or
        // close posted just before release never runs.
        mainHandler.removeCallbacksAndMessages(null);
        context = null;
    }

    @JavascriptInterface
    public String getPlatform() {
        return "android";
    }

    @JavascriptInterface
    public String getOsVersion() {
        // The user-visible Android release string, such as a major version number.
        return Build.VERSION.RELEASE;
    }

    /** The plugin bound to the hosting screen. */
    private static class NativePlugin extends WebConfig {

        NativePlugin(Context context) {
            super(NAME_NATIVE, context);
        }

        @JavascriptInterface
        public String getAppVersion() {
            // Read once into a local, so that a release between the check and the use cannot cause
            // a null dereference.
            Context ctx = getContext();
            if (ctx == null) {
                return "";
            }
            try {
                PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                // A null versionName and a missing package both give an empty string, so the page
                // always receives a string.
                return info.versionName == null ? "" : info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }

        @JavascriptInterface
        public void showToast(final String text) {
            // The bridge call returns at once. The context and text are checked only when the
            // posted task runs, so a null text shows nothing.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Context ctx = getContext();
                    if (ctx != null && text != null) {
                        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /** Finishes the hosting activity, if the plugin was made for one. */
        @JavascriptInterface
        public void closePage() {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Context ctx = getContext();
                    // A context that is not an activity, or an activity already finishing, is left
                    // alone, so repeated closePage calls finish the activity only once.
                    if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
                        ((Activity) ctx).finish();
                    }
                }
            });
        }
    }
}
