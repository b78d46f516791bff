// Stands in for TUIKit tuicore's TUIThemeManager: the light themes the kit's modules add, and
// resolving a theme attribute to its resource id (the context's theme first, then those themes).
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIThemeManager {
    private static final List<Integer> lightThemes = new CopyOnWriteArrayList<>();

    public static void addLightTheme(int themeResId) {
        if (!lightThemes.contains(themeResId)) {
            lightThemes.add(themeResId);
        }
    }

    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true)) {
            return value.resourceId;
        }
        Resources.Theme theme = context.getResources().newTheme();
        for (int themeResId : lightThemes) {
            theme.applyStyle(themeResId, true);
        }
        if (theme.resolveAttribute(attrId, value, true)) {
            return value.resourceId;
        }
        return android.R.color.black;
    }
}
