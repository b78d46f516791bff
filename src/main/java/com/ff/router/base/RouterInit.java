package com.ff.router.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterInit {
    /**
     * This is always true here, so every build runs ARouter with logging and debug mode.
     */
    private static boolean isDebug = true;

    public static void init( Application application) {
        if (isDebug) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();   // 打印日志
            ARouter.openDebug();
            // 开启调试模式
        }

        ARouter.init(application);
    }
}
