/*
 * Fills a gap of the host (Robolectric's Android runtime), not of the app: on a device ARouter finds
 * the route classes its annotation processor generated (package com.alibaba.android.arouter.routes,
 * e.g. ARouter$$Root$$app) by reading the dex files of the installed APK. Under Robolectric there is
 * no APK and no dex, so ClassUtils.getFileNameByPackageName would find nothing and every route would
 * be "lost". This shadow answers the same question from the test class path (directories and jars).
 * Registered in src/test/resources/robolectric.properties (shadows=...).
 */
package com.selnotor.cavalier.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

@Implements(ClassUtils.class)
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // A TreeSet gathers the names sorted and without duplicates across every class-path root;
        // the result is copied into a HashSet on return.
        Set<String> names = new TreeSet<>();
        String dir = packageName.replace('.', '/');
        ClassLoader loader = ShadowArouterClassUtils.class.getClassLoader();
        // Returns every directory or jar on the class path that holds the package, for example
        // compiled classes and dependency jars.
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // URL paths escape characters such as spaces as %xx, so the path is decoded first.
                // listFiles gives null when the path is not a readable directory, and that root is
                // then skipped.
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files == null) continue;
                for (File f : files) {
                    addIfClass(names, packageName, f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                // Without caches the connection opens its own JarFile, so closing it in
                // try-with-resources closes no shared handle.
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        // Keeps only entries directly in the package: with dir a/b, a/b/X.class
                        // passes, while a/b/c/Y.class fails because another slash follows the
                        // prefix.
                        if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                            addIfClass(names, packageName, entry.substring(dir.length() + 1));
                        }
                    }
                }
            }
        }
        return new HashSet<>(names);
    }

    /** Only top-level classes of the package itself, as the dex scan returns them. */
    private static void addIfClass(Set<String> names, String packageName, String fileName) {
        // X.class becomes packageName.X and other files are skipped; inner-class files such as
        // X$1.class pass too, since their names hold no slash.
        if (fileName.endsWith(".class") && !fileName.contains("/")) {
            String simple = fileName.substring(0, fileName.length() - ".class".length());
            names.add(packageName + "." + simple);
        }
    }
}
