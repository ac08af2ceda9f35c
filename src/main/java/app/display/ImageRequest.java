/*
 * Carries the options for one image load from a fluent Builder to the loading strategy. Builder
 * setters and public fields collect values; into(View) records the target, copies the builder's
 * options into a new ImageRequest and hands it to ScreenHelper.getStrategy().load. The strategy
 * reads the request through getters, of which getContext, getWidth and getHeight fill in a missing
 * value on first read and keep it. Both classes lean on ScreenHelper's static state: the debug
 * default, the application Context and the screen size.
 */
package app.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import loader.ImageLoader;

import java.io.File;

public class ImageRequest {

    private File file;
    private String source, format, suffix, prefix, key;
    private float ratio, alpha, radius;
    public float blur;


    /**
     * The constructor does not set this; getContext fills it from ScreenHelper.appContext.
     */
    private Context context;

    private int placeholderResId, loadingRes, priority, requestCode;


    private ImageListener postProcessor;
    private ImageLoader.ImageLoadCallback listener;
    private Animation animation;

    private int width, height, rotationDegrees, quality, sampleWidth, sampleHeight, maxSize,
            orientation, maxWidth, maxHeight, loadTimeout;
    private View target;
    /**
     * ignored backs isAutoRotate and is decided by the gif check in Builder.setSource.
     */
    private boolean ignored, preload, diskCache, useMemoryCache, lazy, fade,
            crossFade, animate, grayscale, circle, centerCrop, ignoreCache, fitCenter, debug, defaultDebug;

    private DiskCacheStrategy diskCacheStrategy;

    /**
     * Private, so requests are made only by Builder.into. Primitive options are copied by value,
     * so later builder changes do not reach this request, while objects such as the target,
     * listener and animation are shared references.
     */
    private ImageRequest(Builder builder) {
        source = builder.source;
        ratio = builder.ratio;
        format = builder.format;
        file = builder.file;
        placeholderResId = builder.placeholderResId;
        prefix = builder.prefix;
        suffix = builder.suffix;
        key = builder.key;
        target = builder.target;
        defaultDebug = builder.defaultDebug;
        orientation = builder.orientation;
        // rotation is only taken for orientation 1
        if (orientation == 1) {
            // For any other orientation rotationDegrees keeps its default of 0, whatever the
            // builder held.
            rotationDegrees = builder.rotationDegrees;
        }

        quality = builder.quality;
        diskCacheStrategy = builder.diskCacheStrategy;
        listener = builder.listener;
        sampleWidth = builder.sampleWidth;
        sampleHeight = builder.sampleHeight;
        animation = builder.animation;
        loadingRes = builder.loadingRes;
        priority = builder.priority;
        maxSize = builder.maxSize;
        requestCode = builder.requestCode;
        width = builder.width;
        height = builder.height;
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        useMemoryCache = builder.useMemoryCache;
        diskCache = builder.diskCache;
        radius = builder.radius;
        circle = builder.circle;
        grayscale = builder.grayscale;
        blur = builder.blur;
        animate = builder.animate;
        fade = builder.fade;
        crossFade = builder.crossFade;
        preload = builder.preload;
        lazy = builder.lazy;
        ignoreCache = builder.ignoreCache;
        alpha = builder.alpha;
        centerCrop = builder.centerCrop;
        fitCenter = builder.fitCenter;
        debug = builder.debug;
        postProcessor = builder.postProcessor;
        ignored = builder.ignored;
        loadTimeout = builder.loadTimeout;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Fills the field on first call and keeps it; if ScreenHelper.appContext is still null then,
     * null is returned and the lookup is retried on the next call.
     */
    public Context getContext() {
        if (context == null) {
            context = ScreenHelper.appContext;
        }
        return context;
    }

    /**
     * Null unless setDiskCacheStrategy supplied one.
     */
    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getKey() {
        return key;
    }

    public String getFormat() {
        return format;
    }

    public File getFile() {
        return file;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getQuality() {
        return quality;
    }

    public int getOrientation() {
        return orientation;
    }

    public View getTarget() {
        return target;
    }

    public String getSource() {
        return source;
    }

    /**
     * A height of 0 or less is resolved once and cached: first the target's measured height, then
     * the screen height. Example: height 0 on a view not yet laid out measures 0, so a 1920-pixel
     * screen height is stored and later calls return 1920 even after layout. The screen fallback
     * reads ScreenHelper.appContext, so init must have run by then.
     */
    public int getHeight() {
        if (height <= 0) {
            if (target != null) {
                height = target.getMeasuredHeight();
            }
            if (height <= 0) {
                height = ScreenHelper.getScreenHeight();
            }
        }
        return height;
    }

    /**
     * Same chain as getHeight with measured width and ScreenHelper.getScreenWidth; a positive
     * width set on the builder is returned untouched.
     */
    public int getWidth() {
        if (width <= 0) {
            if (target != null) {
                width = target.getMeasuredWidth();
            }
            if (width <= 0) {
                width = ScreenHelper.getScreenWidth();
            }
        }
        return width;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getSampleHeight() {
        return sampleHeight;
    }

    public int getSampleWidth() {
        return sampleWidth;
    }

    public Animation getAnimation() {
        return animation;
    }

    public ImageLoader.ImageLoadCallback getListener() {
        return listener;
    }

    public int getLoadingRes() {
        return loadingRes;
    }

    public int getPriority() {
        return priority;
    }

    public float getBlur() {
        return blur;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isIgnoreCache() {
        return ignoreCache;
    }

    public ImageListener getPostProcessor() {
        return postProcessor;
    }

    public float getRatio() {
        return ratio;
    }

    /**
     * Called only from Builder.into; ScreenHelper creates the strategy on demand, so load is
     * reached even before ScreenHelper.init.
     */
    private void dispatch() {
        ScreenHelper.getStrategy().load(this);
    }

    /**
     * Returns the ignored flag, which is true only when setSource saw a source containing gif.
     */
    public boolean isAutoRotate() {
        return ignored;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    public boolean isLazy() {
        return lazy;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isFade() {
        return fade;
    }

    public boolean isAnimate() {
        return animate;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public boolean isCircle() {
        return circle;
    }

    public float getRadius() {
        return radius;
    }

    public boolean isDiskCache() {
        return diskCache;
    }

    public boolean isUseMemoryCache() {
        return useMemoryCache;
    }

    /**
     * Takes a loaded Bitmap; a request holds one as its post-processor.
     */
    public interface ImageListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Each setter returns this for chaining and into(View) ends the chain. The same builder can
     * call into again to dispatch a further request with the same options and a new target.
     */
    public static class Builder {
        private DiskCacheStrategy diskCacheStrategy;
        private int quality, placeholderResId, orientation, maxWidth, maxHeight, priority, loadTimeout,
                width, height, loadingRes, maxSize, rotationDegrees, requestCode;
        public int sampleWidth, sampleHeight;
        private float alpha, ratio, blur, radius;
        /**
         * defaultDebug snapshots ScreenHelper.debugEnabled when the builder is created; later
         * changes to the flag do not reach it.
         */
        private boolean fade, circle, centerCrop, grayscale, crossFade, fitCenter,
                preload, diskCache, useMemoryCache, lazy, animate, ignoreCache, debug, defaultDebug = ScreenHelper.debugEnabled,
                ignored = false;
        private ImageListener postProcessor;
        private File file;
        private String source, format, suffix, prefix, key;

        private Context context;
        private View target;
        public Animation animation;
        public ImageLoader.ImageLoadCallback listener;

        public Builder(Context c) {
            context = c;
        }

        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * The match is a case-sensitive substring anywhere in the string: "/gifts/a.png" sets
         * ignored and "A.GIF" does not. ignored is never cleared here, so a later non-gif source
         * on the same builder leaves it true.
         */
        public Builder setSource(String s) {
            source = s;
            if (!TextUtils.isEmpty(s) && s.contains("gif")) {
                ignored = true;
            }
            return this;
        }

        public Builder setPlaceholderResId(int res) {
            placeholderResId = res;
            return this;
        }

        /**
         * The target is stored before construction because the constructor copies it. Nothing is
         * returned, so the caller keeps no handle on the dispatched request.
         */
        public void into(View target) {
            this.target = target;
            ImageRequest request = new ImageRequest(this);
            request.dispatch();
        }

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }
    }
}
