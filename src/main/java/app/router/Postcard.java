package app.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.callback.InterceptorCallback;

import app.route.Initializer;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.io.Serializable;

/**
 * Routing request: the path and group from RouteMeta, plus the extras bundle, flags, tag,
 * provider and navigation options.
 */
@SuppressWarnings("unused")
public final class Postcard extends RouteMeta {
    // Base
    private Uri uri;
    private Object tag;
    private Bundle mBundle;
    /**
     * Starts at -1, so getFlags returns -1 until setFlags is called.
     */
    private int flags = -1;
    /**
     * Fixed at 300; no method in this class changes it.
     */
    private int timeout = 300;
    private Initializer provider;
    private boolean greenChannel;

    // Animation
    private Bundle optionsCompat;
    private int enterAnim;
    private int exitAnim;

    public Postcard(String path, String group, Uri uri, Bundle bundle) {
        setPath(path);
        setGroup(group);
        setUri(uri);
        // A null bundle becomes an empty one, so the with* methods never write to null. A non-null
        // bundle is kept as given, so later with* calls also change the caller's bundle.
        mBundle = (null == bundle ? new Bundle() : bundle);
    }

    public Bundle getOptionsCompat() {
        return optionsCompat;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Initializer getProvider() {
        return provider;
    }

    public Postcard setProvider(Initializer initializer) {
        this.provider = initializer;
        return this;
    }


    /**
     * Path, group and uri start null and the bundle starts empty.
     */
    public Postcard() {
        this(null, null);
    }

    public Postcard(String path, String group) {
        this(path, group, null, null);
    }

    public boolean getGreenChannel() {
        return greenChannel;
    }

    public Object getTag() {
        return tag;
    }

    public Postcard setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Bundle getBundle() {
        return this.mBundle;
    }

    public int getTimeout() {
        return timeout;
    }

    public Uri getUri() {
        return uri;
    }

    public Postcard setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /**
     * A null context is passed on to ARouter unchanged.
     */
    public Object navigation(Context mContext) {
        return navigation(mContext, null);
    }

    /**
     * -1 is the request code for navigation that does not come from an Activity. The result is
     * whatever ARouter returns.
     */
    public Object navigation(Context mContext, InterceptorCallback callback) {
        return ARouter.getInstance().navigation(mContext, this, -1, callback);
    }

    public void navigation(Activity mContext, int requestCode) {
        navigation(mContext, requestCode, null);
    }

    /**
     * Same as the context overload, but passes the caller's requestCode. Any result from ARouter is
     * discarded.
     */
    public void navigation(Activity mContext, int requestCode, InterceptorCallback callback) {
        ARouter.getInstance().navigation(mContext, this, requestCode, callback);
    }

    /**
     * There is no way to turn this back off; greenChannel stays true for the rest of this
     * postcard's life.
     */
    public Postcard enableGreenChannel() {
        this.greenChannel = true;
        return this;
    }

    /**
     * Set the flags of this request.
     *
     * @param flag Flags.
     * @return this
     */
    public Postcard setFlags(int flag) {
        this.flags = flag;
        return this;
    }

    /**
     * {@link #setFlags(int)}
     * @return current flags.
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Set string value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withString(String key, String value) {
        // A key that is already set is overwritten. The same holds for every with* method, even
        // when the value type differs.
        mBundle.putString(key, value);
        return this;
    }

    /**
     * Set boolean value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    /**
     * Set short value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withShort(String key, short value) {
        mBundle.putShort(key, value);
        return this;
    }

    /**
     * Set int value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    /**
     * Set long value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withLong(String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    /**
     * Set double value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withDouble(String key, double value) {
        mBundle.putDouble(key, value);
        return this;
    }

    /**
     * Set byte value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withByte(String key, byte value) {
        mBundle.putByte(key, value);
        return this;
    }

    /**
     * Set float value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withFloat(String key, float value) {
        mBundle.putFloat(key, value);
        return this;
    }

    /**
     * Set Serializable value.
     *
     * @param key   The key.
     * @param value The value.
     * @return this.
     */
    public Postcard withSerializable(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    @Override
    public String toString() {
        // The RouteMeta fields follow on a new line after the closing brace.
        return "Postcard{"
                + "uri=" + uri
                + ", tag=" + tag
                + ", mBundle=" + mBundle
                + ", flags=" + flags
                + ", timeout=" + timeout
                + ", provider=" + provider
                + ", greenChannel=" + greenChannel
                + ", optionsCompat=" + optionsCompat
                + ", enterAnim=" + enterAnim
                + ", exitAnim=" + exitAnim
                + "}\n"
                + super.toString();
    }
}
