/*
 * Reads a whole local file into a byte array. Every failure, from an empty path to a read error,
 * yields an empty array, so callers cannot tell a failure from an empty file.
 */
package util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image file into memory for upload (the callers Base64-encode the bytes).
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * Returns the bytes of the file at path (a plain path or a file:// URI), or an empty array
     * when path is empty or the file cannot be read.
     */
    public static byte[] toBytes(String path) {
        if (path == null || path.isEmpty()) {
            return new byte[0];
        }
        if (path.startsWith("file://")) {
            // Only the prefix is removed; the rest is used as a path without URI decoding, so a
            // percent-escaped name is looked up as written.
            path = path.substring("file://".length());
        }
        File file = new File(path);
        if (!file.isFile()) {
            return new byte[0];
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length so that a full read does not have to grow
            // it; the floor of 32 covers zero-length files.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(file.length(), 32));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Same as {@link #toBytes(String)}. */
    public static byte[] toByteArray(String path) {
        return toBytes(path);
    }
}
