package com.ff.router.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterInit {
    /**
     * Set from the application's debuggable flag, so only debuggable builds run ARouter with logging and debug mode.
     */
    private static boolean isDebug = false;

    public static void init( Application application) {
        isDebug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();   // 打印日志
            ARouter.openDebug();
            // 开启调试模式
        }

        ARouter.init(application);
    }
}
