// Stands in for TUIKit tuicore's ToastUtil: a short platform toast.
package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.kb.common.BaseApplication;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        if (BaseApplication.instance != null) {
            Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toastLongMessage(String message) {
        if (BaseApplication.instance != null) {
            Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_LONG).show();
        }
    }
}
