/*
 * Gives the pixel width and height of the context's display metrics, and the status bar height
 * from the framework dimen.
 */
package com.ms.baselib.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen and status bar sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Needs a non-null context, unlike getStatusBarHeight.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The system's status_bar_height, or 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        // A null context falls back to the system resources.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the dimen is absent, which gives 0.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getStatusHeight(Context context) {
        // Same result as getStatusBarHeight.
        return getStatusBarHeight(context);
    }
}
