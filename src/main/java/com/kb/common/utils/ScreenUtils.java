/*
 * Reads pixel sizes from the context's resources: the screen width and height from the display
 * metrics, and the status-bar height from the platform dimension resource.
 */
package com.kb.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen and status-bar sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform has no such resource, so the status-bar height is reported
        // as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusHeight(Context context) {
        return getStatusBarHeight(context);
    }
}
