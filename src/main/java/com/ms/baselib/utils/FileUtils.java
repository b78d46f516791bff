/*
 * Null-safe file existence checks.
 */
package com.ms.baselib.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String filePath) {
        // A null or empty path gives false before the disk is touched.
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }
}
