/*
 * Launches the gallery or camera screens with options held in one static, shared
 * PictureSelectorBuilder, then turns their results into file uris. Each launch stores the
 * application context, which compress() later needs in order to run Luban. Camera photos are
 * cropped by startCrop: on the main thread it decodes the image, cuts a centred region, writes it
 * as a cache-dir JPEG and feeds the result straight back into the camera screen. All state is
 * static: builder() replaces the options for every later launch, and UiConfig is a single instance
 * for the whole process.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zennonix.image.ugallery.activity.ActivityGalleryImage;
import com.zennonix.image.ugallery.activity.ActivityTakePhotos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import top.zibin.luban.Luban;

/**
 * Entry point of the app's photo picker. {@link #openAlbum(Context)} opens the gallery screen,
 * {@link #openCamera(Activity)} the camera; both return the chosen image's file path to the
 * caller's onActivityResult under {@link #EXTRA_IMAGE_PATH}, read with {@link #parseResult(Intent)}.
 * Options set on the most recent {@link #builder()} apply to the launches that follow; the
 * gallery toolbar style comes from {@link #getConfig()}.
 */
public final class PictureSelector {

    /** Result extra holding the absolute path of the picked or taken image. */
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";

    /**
     * Request code that the gallery result carries when it reaches the launching activity's
     * onActivityResult.
     */
    public static final int REQUEST_ALBUM = 1100;
    /** Request code ActivityTakePhotos expects for a crop result. */
    public static final int REQUEST_CROP = 1200;

    /**
     * Limit on selected images in multi-select mode; single-select passes 1 instead.
     */
    private static final int MAX_COUNT = 9;

    /**
     * builder() replaces this rather than resetting it, so a launch reads whichever builder was
     * created last, even one set up for another screen.
     */
    private static PictureSelectorBuilder current = new PictureSelectorBuilder();
    /**
     * One instance for the process; its setters change the style of every picker screen opened
     * afterwards.
     */
    private static final UiConfig UI_CONFIG = new UiConfig();
    /** Application context remembered at launch, used by compress(). */
    private static Context appContext;

    private PictureSelector() {
    }

    /** A new set of options; it becomes the one used by the following launches. */
    public static synchronized PictureSelectorBuilder builder() {
        // This method and currentOptions() both lock the class, so a launch on another thread sees
        // the newly assigned builder.
        current = new PictureSelectorBuilder();
        return current;
    }

    static synchronized PictureSelectorBuilder currentOptions() {
        return current;
    }

    /** The shared toolbar style of the picker screens. */
    public static UiConfig getConfig() {
        return UI_CONFIG;
    }

    // ---------------------------------------------------------------- launchers

    /**
     * Opens the gallery. From an activity the result comes back to its onActivityResult (request
     * code {@link #REQUEST_ALBUM}); from another context the gallery is only shown.
     */
    public static void openAlbum(Context context) {
        // Storing the context before launching is what lets a later compress() call reach Luban.
        remember(context);
        PictureSelectorBuilder options = currentOptions();
        // Example: with multi-select on, up to 9 images can be picked; with it off, 1. Both
        // branches pass the same flag and limit.
        int maxCount = options.isMultiSelect() ? MAX_COUNT : 1;
        // Only an Activity can receive a result, so any other context just starts the screen.
        if (context instanceof Activity) {
            ActivityGalleryImage.start((Activity) context, REQUEST_ALBUM, options.isMultiSelect(),
                    maxCount, true);
        } else {
            Intent intent = new Intent(context, ActivityGalleryImage.class);
            intent.putExtra(ActivityGalleryImage.EXTRA_MULTI_SELECT, options.isMultiSelect());
            intent.putExtra(ActivityGalleryImage.EXTRA_MAX_COUNT, maxCount);
            intent.putExtra(ActivityGalleryImage.EXTRA_SHOW_CAMERA, true);
            // Android requires this flag to start an activity from a non-activity context, such as
            // the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the camera; the photo is cropped when the builder was given an aspect ratio (see
     * {@link #startCrop(Activity, Uri)}) and compressed before its path is returned.
     */
    public static void openCamera(Activity activity) {
        remember(activity);
        PictureSelectorBuilder options = currentOptions();
        // The second argument is true only when both aspect parts are positive: 1:1 gives true,
        // while 4:0 or the default 0:0 gives false.
        ActivityTakePhotos.startWithOptions(activity, options.aspectX > 0 && options.aspectY > 0, true);
    }

    // ---------------------------------------------------------------- results

    /**
     * The image returned by the gallery or camera, as a file uri (use {@code getPath()}).
     * Returns {@link Uri#EMPTY}, whose path is null, when the result carries no image.
     */
    public static Uri parseResult(Intent data) {
        // A null intent, which a screen that returns no data produces, falls straight through to
        // Uri.EMPTY.
        if (data != null) {
            String path = data.getStringExtra(EXTRA_IMAGE_PATH);
            // The path extra takes priority; the intent's data uri is only the fallback for
            // results that set no path.
            if (!TextUtils.isEmpty(path)) {
                return Uri.fromFile(new File(path));
            }
            if (data.getData() != null) {
                return data.getData();
            }
        }
        return Uri.EMPTY;
    }

    /**
     * Cuts the image to the builder's aspect ratio (centred, the whole image when none is set),
     * writes it as a JPEG to the cache dir and hands it back as a {@link #REQUEST_CROP} result of
     * the camera screen. An image that cannot be read or written comes back as RESULT_CANCELED.
     */
    public static void startCrop(final Activity activity, final Uri source) {
        // The options are read before posting, so a builder() call made before the runnable runs
        // does not change this crop.
        final PictureSelectorBuilder options = currentOptions();
        // Posting to the main looper lets callers on any thread use this method; the decode, cut
        // and file write then all run on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only a camera screen that is still open gets a result; otherwise the crop is
                // skipped and nothing is sent back.
                if (activity instanceof ActivityTakePhotos && !activity.isFinishing()) {
                    Intent result = new Intent();
                    // Starts as cancelled and becomes OK only after crop() returns a file, so any
                    // IOException leaves it cancelled with an empty intent.
                    int resultCode = Activity.RESULT_CANCELED;
                    try {
                        File cropped = crop(activity, source, options.aspectX, options.aspectY);
                        result.setData(Uri.fromFile(cropped));
                        result.putExtra(EXTRA_IMAGE_PATH, cropped.getPath());
                        resultCode = Activity.RESULT_OK;
                    } catch (IOException e) {
                        // Handed back as cancelled below.
                    }
                    ((ActivityTakePhotos) activity).onActivityResult(REQUEST_CROP, resultCode, result);
                }
            }
        });
    }

    /**
     * Decodes the whole image into memory, cuts the largest centred region with the ratio x:y, and
     * saves it as a quality-90 JPEG named after the current time.
     */
    private static File crop(Context context, Uri source, int x, int y) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null for data it cannot decode; turning that into an IOException
        // sends it to the cancelled result in startCrop.
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (x > 0 && y > 0) {
            // Comparing width*y with height*x avoids fractions. Example: 4000x3000 at 1:1 gives
            // 4000 > 3000, so width becomes 3000. 3000x4000 at 16:9 gives 27000 < 64000, so height
            // becomes 3000*9/16 = 1687.
            if (width * y > height * x) {
                width = height * x / y;
            } else {
                height = width * y / x;
            }
        }
        // The offsets centre the cut: cutting 4000x3000 down to 3000x3000 starts x at
        // (4000-3000)/2 = 500 and y at 0.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
        // The millisecond timestamp in the name makes each crop a separate file in the cache dir.
        File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Always written as JPEG at quality 90, whatever format the source image had.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The cropped image of a {@link #startCrop} result. */
    public static Uri getCropResult(Intent data) {
        // Uses the same parsing as parseResult, because startCrop puts the file in both the path
        // extra and the data uri.
        return parseResult(data);
    }

    // ---------------------------------------------------------------- files

    /**
     * Compresses the image synchronously (longer side at most 1280 px, JPEG) into the cache dir
     * and returns the new file's uri. Returns the original image's uri when it cannot be
     * compressed or no picker launch has supplied a context yet.
     */
    public static Uri compress(String path) {
        // A null or empty path returns Uri.EMPTY without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return Uri.EMPTY;
        }
        File source = new File(path);
        // The static field is read once into a local, so the null check and the Luban call use the
        // same context.
        Context context = appContext;
        if (context != null) {
            // Any exception from Luban, not only an IOException, is swallowed, so the caller
            // always gets a uri back.
            try {
                return toUri(Luban.with(context).load(source).get());
            } catch (Exception e) {
                // Falls through to the uncompressed image.
            }
        }
        return toUri(source);
    }

    public static Uri compress(Uri uri) {
        // A null uri becomes Uri.EMPTY; a uri without a path, such as Uri.EMPTY itself, is
        // returned unchanged.
        if (uri == null || uri.getPath() == null) {
            return uri == null ? Uri.EMPTY : uri;
        }
        return compress(uri.getPath());
    }

    public static Uri toUri(File file) {
        // Maps null to Uri.EMPTY rather than null, matching the other helpers here.
        return file == null ? Uri.EMPTY : Uri.fromFile(file);
    }

    private static void remember(Context context) {
        if (context != null) {
            // The application context outlives the launching activity, so storing it does not keep
            // that activity alive; the raw context is used only when it is null.
            appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
        }
    }

    // ---------------------------------------------------------------- nested types

    /** Options of the picker. Colors and icons are resource ids; 0 keeps the default. */
    public static class PictureSelectorBuilder {
        private String addText;
        private boolean multiSelect;
        private String cameraText;
        private int cameraIcon;
        private int textColor;
        private int themeColor;
        private int checkedIcon;
        private int uncheckedIcon;
        /**
         * The outer class reads these directly. A ratio counts as set only when both parts are
         * above zero, so negative values also turn cropping off.
         */
        private int aspectX;
        private int aspectY;

        /** Label of the add/title area of the picker. */
        public PictureSelectorBuilder setAddText(String addText) {
            this.addText = addText;
            return this;
        }

        /**
         * Read at each launch to choose between a limit of 9 images and a limit of 1.
         */
        public PictureSelectorBuilder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public PictureSelectorBuilder setCameraText(String cameraText) {
            this.cameraText = cameraText;
            return this;
        }

        public PictureSelectorBuilder setCameraIcon(int cameraIcon) {
            this.cameraIcon = cameraIcon;
            return this;
        }

        public PictureSelectorBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public PictureSelectorBuilder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public PictureSelectorBuilder setCheckIcons(int checkedIcon, int uncheckedIcon) {
            this.checkedIcon = checkedIcon;
            this.uncheckedIcon = uncheckedIcon;
            return this;
        }

        /** Crop aspect ratio; with one set, the camera's photo is cropped to it. */
        public PictureSelectorBuilder setAspectRatio(int x, int y) {
            // Stored without checks; swapping the parts, for example 16:9 against 9:16, switches
            // between a wide cut and a tall cut.
            this.aspectX = x;
            this.aspectY = y;
            return this;
        }

        public boolean isMultiSelect() {
            return multiSelect;
        }
    }

    /**
     * Toolbar style of the picker screens (read by ActivityUGalleryBase). A value of 0 means
     * unset: the layout default is kept. The "bar" values describe a crop screen's title bar; they
     * are stored for callers but no screen reads them, as the crop cuts the image centred with no
     * screen of its own.
     */
    public static class UiConfig {
        private int toolbarBackgroundColor;
        private int titleTextColor;
        private int titleTextSize;
        private int rightButtonTextSize;
        private int rightButtonBackgroundColor;
        private int backIconResId;
        private int rightButtonTextColor;
        private int buttonTextSize;
        /**
         * Measured in pixels, unlike the size fields, which are in sp.
         */
        private int toolbarHeight;

        private String barRightText;
        private String barTitle;
        private int titleBarRightBtnBg;
        private int titleBarRightBtnTextColor;
        private int rightBtnTextSize;

        public int getToolbarBackgroundColor() {
            return toolbarBackgroundColor;
        }

        public void setToolbarBackgroundColor(int color) {
            this.toolbarBackgroundColor = color;
        }

        public int getTitleTextColor() {
            return titleTextColor;
        }

        public void setTitleTextColor(int color) {
            this.titleTextColor = color;
        }

        /** Title text size in sp, shared by the picker toolbar. */
        public int getTitleTextSize() {
            return titleTextSize;
        }

        public void setTitleTextSize(int sp) {
            this.titleTextSize = sp;
        }

        public int getRightButtonTextSize() {
            return rightButtonTextSize;
        }

        public void setRightButtonTextSize(int sp) {
            this.rightButtonTextSize = sp;
        }

        public int getRightButtonBackgroundColor() {
            return rightButtonBackgroundColor;
        }

        public void setRightButtonBackgroundColor(int color) {
            this.rightButtonBackgroundColor = color;
        }

        public int getBackIconResId() {
            return backIconResId;
        }

        public void setBackIconResId(int resId) {
            this.backIconResId = resId;
        }

        public int getRightButtonTextColor() {
            return rightButtonTextColor;
        }

        public void setRightButtonTextColor(int color) {
            this.rightButtonTextColor = color;
        }

        public int getButtonTextSize() {
            return buttonTextSize;
        }

        public void setButtonTextSize(int sp) {
            this.buttonTextSize = sp;
        }

        /** Toolbar height in pixels. */
        public int getToolbarHeight() {
            return toolbarHeight;
        }

        public void setToolbarHeight(int px) {
            this.toolbarHeight = px;
        }

        public String getBarRightText() {
            return barRightText;
        }

        public void setBarRightText(String text) {
            this.barRightText = text;
        }

        public String getBarTitle() {
            return barTitle;
        }

        public void setBarTitle(String title) {
            this.barTitle = title;
        }

        /** Background color resource id of the crop bar's right button. */
        public int getTitleBarRightBtnBg() {
            return titleBarRightBtnBg;
        }

        public void setTitleBarRightBtnBg(int colorResId) {
            this.titleBarRightBtnBg = colorResId;
        }

        /** Text color resource id of the crop bar's right button. */
        public int getTitleBarRightBtnTextColor() {
            return titleBarRightBtnTextColor;
        }

        public void setTitleBarRightBtnTextColor(int colorResId) {
            this.titleBarRightBtnTextColor = colorResId;
        }

        public int getRightBtnTextSize() {
            return rightBtnTextSize;
        }

        public void setRightBtnTextSize(int sp) {
            this.rightBtnTextSize = sp;
        }
    }
}
