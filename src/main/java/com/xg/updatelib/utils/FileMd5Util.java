/*
 * Computes a file's MD5 as lowercase hex, reading the file in 1 KB chunks. It returns null when
 * the file isn't a regular file or can't be read.
 */
package com.xg.updatelib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileMd5Util {
    public static String getFileMd5(File file) {
        String value = null;
        if (file.isFile()){
            MessageDigest digest;
            FileInputStream fileInputStream;
            byte[] buffer = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                fileInputStream = new FileInputStream(file);
                while ((len = fileInputStream.read(buffer,0,buffer.length)) != -1){
                    digest.update(buffer,0,len);
                }
                fileInputStream.close();
            }catch (Exception e){
                e.printStackTrace();
                // Any read or digest error gives null, which verifyMd5 treats as a failed check.
                return null;
            }
            value = toHex(digest.digest());
        }

        return value;
    }

    private static String toHex(byte[] d) {
        String value = null;
        StringBuilder sb = new StringBuilder("");
        if (d != null && d.length > 0) {
            for (byte aD : d) {
                // Masking maps signed bytes into 0..255, so -1 becomes 255 and prints as "ff"
                // rather than a long negative hex string.
                int v = aD & 0xFF;
                String hv = Integer.toHexString(v);
                // Pads single digits: 10 gives "a", written as "0a", which keeps a 16-byte digest
                // at 32 characters.
                if (hv.length() < 2) {
                    sb.append(0);
                }
                sb.append(hv);
            }
            value = sb.toString();
        }
        return value;
    }
}
