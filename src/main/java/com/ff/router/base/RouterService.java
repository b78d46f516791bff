/*
 * Looks up a service implementation through ARouter navigation by class and returns it, possibly
 * null, logging an error on null and the implementing class name otherwise.
 */
package com.ff.router.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kb.common.utils.LogUtils;

public class RouterService {

    public static<T> T getService(Class<? extends T> service){
        T Service = ARouter.getInstance()
                .navigation(service);
        if (Service == null)
            LogUtils.logError("RouterService-navigation=null?是否在实现类配置path注解");
        else
            LogUtils.log("RouterService-navigation获取成功=="+Service.getClass().getName());
        return Service;
    }
}
