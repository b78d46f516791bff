/*
 * Hashes a string with MD5 into hex, and decodes Base64 text that may carry a data URI prefix.
 */
package com.ms.baselib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DESUtils {

    /** The MD5 of the string's UTF-8 bytes as 32 lower-case hex digits ("" for null). */
    public static String getFileMD5(String text) {
        // Null and any digest failure both give "".
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops sign extension, so a byte of -1 prints "ff" and each
                // byte stays exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Decodes Base64 text; a "data:...;base64," prefix is skipped. */
    public static byte[] base64Decode(String input) {
        if (input == null) {
            return new byte[0];
        }
        int comma = input.indexOf(";base64,");
        // 8 is the length of ";base64,", so only the text after the comma is decoded.
        String data = comma >= 0 ? input.substring(comma + 8) : input;
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(data, Base64.DEFAULT);
    }
}
