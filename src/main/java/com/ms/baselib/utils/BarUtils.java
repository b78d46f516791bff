/*
 * Reads system bar sizes from the framework's dimen resources and changes an activity's status
 * bar. getStatusBarHeight also sizes a placeholder view in setStatusBarCustom. The status bar
 * color and light mode are set on the activity's window and decor view. Each method taking an
 * activity or view returns quietly on null.
 */
package com.ms.baselib.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and navigation bar helpers.
 */
public class BarUtils {

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks the dimen up by name in the android package. getIdentifier returns 0 when it is
        // not found, and the method then returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /** True when the window's real size exceeds its usable size, i.e. a navigation bar takes room. */
    public static boolean isNavBarVisible(Window window) {
        if (window == null) {
            return false;
        }
        WindowManager windowManager = window.getWindowManager();
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize leaves out the room system decorations take, while getRealSize does not. A real
        // size of 1080x2400 against a usable 1080x2274 therefore gives true.
        return realSize.y != size.y || realSize.x != size.x;
    }

    /** Gives view the status bar's height, so it stands in for the bar under a transparent status bar. */
    public static void setStatusBarCustom(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // A view not yet in a parent has no params, so full-width params are made with the
            // bar's height.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        } else {
            layoutParams.height = getStatusBarHeight();
        }
        // Setting the params again is what makes the new height take effect in layout.
        view.setLayoutParams(layoutParams);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window draws the bar color only with this flag set and translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    /** true: dark icons on a light status bar; false: light icons. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Read, modify, write, so every other visibility flag on the decor view is kept.
        int vis = decorView.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }
}
