/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, its
 * external cache folder. Size is summed recursively and formatted in KB, MB or GB. Clearing
 * deletes the folders' contents but keeps the folders.
 */
package com.ms.baselib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and removal of the app's cache folders (internal, and external when mounted).
 */
public class CleanCacheUtil {

    /** The size of the cache folders, formatted like "0.0K" (less than 1 KB), "1.50MB". */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache folder is only counted when storage is mounted. A null folder adds 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes everything under dir; the folder itself stays. */
    private static boolean deleteDir(File dir) {
        // Null or absent counts as done.
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Children are emptied first, because File.delete fails on a folder that still
                    // holds files.
                    deleteDir(child);
                }
                child.delete();
            }
        }
        return true;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file is its own size. For a folder, the loop sums its children recursively.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Anything below 1024 bytes shows as "0.0K", with a different unit spelling from the
            // others.
            return "0.0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // 1,572,864 bytes is 1536 KB, which is at least 1 MB, so the next branch gives
            // "1.50MB". 512,000 bytes stops here as "500.00KB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
