package com.ff.router.base;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 模块间通信服务的基础接口,实现类需配置路由path注解,通过 RouterService.getService 获取
 */
public interface IRouterService extends IProvider {
}
