/*
 * Fills a gap of the host (Robolectric's Android runtime), not of the app: ARouter rescans its route
 * classes only when it is in debug mode or the app's version differs from the one cached in its
 * SharedPreferences; otherwise it reuses the cached list. A test process must always scan (see
 * ShadowArouterClassUtils), so "new version" is always true here. Registered in robolectric.properties.
 */
package com.selnotor.cavalier.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.PackageUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PackageUtils.class)
public class ShadowArouterPackageUtils {

    /**
     * Always true, so every init scans with ShadowArouterClassUtils instead of reading a list
     * cached by an earlier test.
     */
    @Implementation
    public static boolean isNewVersion(Context context) {
        return true;
    }

    /**
     * Stores no version in SharedPreferences, which leaves isNewVersion as the only answer that
     * counts.
     */
    @Implementation
    public static void updateVersion(Context context) {
        // nothing cached: the next init scans again
    }
}
