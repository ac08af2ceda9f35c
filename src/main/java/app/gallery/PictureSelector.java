package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zennonix.image.ugallery.activity.ActivityGalleryImage;
import com.zennonix.image.ugallery.activity.ActivityTakePhotos;

import java.io.File;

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

    public static final int REQUEST_ALBUM = 1100;
    /** Request code ActivityTakePhotos expects for a crop result. */
    public static final int REQUEST_CROP = 1200;

    private static final int MAX_COUNT = 9;

    private static PictureSelectorBuilder current = new PictureSelectorBuilder();
    private static final UiConfig UI_CONFIG = new UiConfig();
    /** Application context remembered at launch, used by compress(). */
    private static Context appContext;

    private PictureSelector() {
    }

    /** A new set of options; it becomes the one used by the following launches. */
    public static synchronized PictureSelectorBuilder builder() {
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
        remember(context);
        PictureSelectorBuilder options = currentOptions();
        int maxCount = options.isMultiSelect() ? MAX_COUNT : 1;
        if (context instanceof Activity) {
            ActivityGalleryImage.start((Activity) context, REQUEST_ALBUM, options.isMultiSelect(),
                    maxCount, true);
        } else {
            Intent intent = new Intent(context, ActivityGalleryImage.class);
            intent.putExtra(ActivityGalleryImage.EXTRA_MULTI_SELECT, options.isMultiSelect());
            intent.putExtra(ActivityGalleryImage.EXTRA_MAX_COUNT, maxCount);
            intent.putExtra(ActivityGalleryImage.EXTRA_SHOW_CAMERA, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the camera; the photo is compressed before its path is returned. No crop is offered,
     * since no crop screen exists (see {@link #startCrop(Activity, Uri)}).
     */
    public static void openCamera(Activity activity) {
        remember(activity);
        ActivityTakePhotos.startWithOptions(activity, false, true);
    }

    // ---------------------------------------------------------------- results

    /**
     * The image returned by the gallery or camera, as a file uri (use {@code getPath()}).
     * Returns {@link Uri#EMPTY}, whose path is null, when the result carries no image.
     */
    public static Uri parseResult(Intent data) {
        if (data != null) {
            String path = data.getStringExtra(EXTRA_IMAGE_PATH);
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
     * Cropping is not available: the app has no crop screen. The image is handed back unchanged,
     * as a {@link #REQUEST_CROP} result of the camera screen, so the caller's crop branch receives
     * the original image uri.
     */
    public static void startCrop(final Activity activity, final Uri source) {
        final Intent result = new Intent();
        result.setData(source);
        if (source != null) {
            result.putExtra(EXTRA_IMAGE_PATH, source.getPath());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof ActivityTakePhotos && !activity.isFinishing()) {
                    ((ActivityTakePhotos) activity).onActivityResult(REQUEST_CROP, Activity.RESULT_OK, result);
                }
            }
        });
    }

    /** The image of a {@link #startCrop} result: the original image, since nothing is cropped. */
    public static Uri getCropResult(Intent data) {
        return parseResult(data);
    }

    // ---------------------------------------------------------------- files

    /**
     * Compresses the image synchronously (longer side at most 1280 px, JPEG) into the cache dir
     * and returns the new file's uri. Returns the original image's uri when it cannot be
     * compressed or no picker launch has supplied a context yet.
     */
    public static Uri compress(String path) {
        if (TextUtils.isEmpty(path)) {
            return Uri.EMPTY;
        }
        File source = new File(path);
        Context context = appContext;
        if (context != null) {
            try {
                return toUri(Luban.with(context).load(source).get());
            } catch (Exception e) {
                // Falls through to the uncompressed image.
            }
        }
        return toUri(source);
    }

    public static Uri compress(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return uri == null ? Uri.EMPTY : uri;
        }
        return compress(uri.getPath());
    }

    public static Uri toUri(File file) {
        return file == null ? Uri.EMPTY : Uri.fromFile(file);
    }

    private static void remember(Context context) {
        if (context != null) {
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
        private int aspectX;
        private int aspectY;

        /** Label of the add/title area of the picker. */
        public PictureSelectorBuilder setAddText(String addText) {
            this.addText = addText;
            return this;
        }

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

        /** Wanted crop aspect ratio; recorded only, as no crop is available. */
        public PictureSelectorBuilder setAspectRatio(int x, int y) {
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
     * are stored for callers but no screen reads them, as the app has no crop screen.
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
