/*
 * Hashes a password once with SHA-256 and renders the 32 digest bytes as 64 lower-case hex
 * characters. No key or salt is used, so the same password always gives the same string.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encoding of login and pay passwords before they leave the device: the lower-case hex
 * SHA-256 of the UTF-8 password. The server stores and compares the same digest.
 */
public final class PasswordCipher {

    private PasswordCipher() {
    }

    /** Returns the hex SHA-256 digest of {@code password}; null stays null. */
    public static String encrypt(String password) {
        if (password == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first. The & 0xF masks drop the sign
                // bits that the shift carries, so byte -1 becomes "ff" and byte 10 becomes "0a".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected. It is rethrown
            // unchecked rather than turned into a null result.
            throw new IllegalStateException(e);
        }
    }
}
