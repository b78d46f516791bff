/*
 * Static logging helpers that pass a tag, an android.util.Log priority, a message and an optional
 * throwable to the matching Log method. The shorter overloads fill in the default tag, the INFO
 * level or a given level, and a null throwable, then delegate to the four-argument form.
 */
package com.ff.net_work.helper;

import android.util.Log;

public class LogUtils {
    private static final String DEFAULT_TAG = "callBack";
    /**
     * Every call checks this constant; while it is false, the four-argument log returns before
     * writing anything.
     */
    private static final boolean isLog = false;

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        log(tag, Log.INFO, msg, null);
    }

    public static void logDebug(String msg) {
        log(DEFAULT_TAG, Log.DEBUG, msg);
    }

    public static void logError(String msg) {
        log(DEFAULT_TAG, Log.ERROR, msg);
    }

    public static void log(String tag, int logLevel, String msg) {
        log(tag, logLevel, msg, null);
    }


    public static void log(String tag, int logLevel, String msg, Throwable e) {
        if (!isLog) return;
        switch (logLevel) {
            case Log.DEBUG:
                if (e != null) {
                    Log.d(tag, msg, e);
                } else {
                    Log.d(tag, msg);
                }
                break;
            case Log.INFO:
                if (e != null) {
                    Log.i(tag, msg, e);
                } else {
                    Log.i(tag, msg);
                }
                break;
            case Log.WARN:
                if (e != null) {
                    Log.w(tag, msg, e);
                } else {
                    Log.w(tag, msg);
                }
                break;
            case Log.ERROR:
                if (e != null) {
                    Log.e(tag, msg, e);
                } else {
                    Log.e(tag, msg);
                }
                break;
            // Priorities other than DEBUG, INFO, WARN and ERROR, such as VERBOSE or ASSERT, are
            // written at debug level.
            default:
                if (e != null) {
                    Log.d(tag, msg, e);
                } else {
                    Log.d(tag, msg);
                }
                break;
        }
    }

}
