// Stands in for TUIKit timcommon's ScreenUtil: dp to pixels.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    public static int getPxByDp(float dp) {
        return dip2px(dp);
    }
}
