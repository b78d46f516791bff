/*
 * Sets up the login module's process. After the base class starts, it creates the KV cache
 * instance and then initialises LoginManager with this application, false and null.
 */
package com.weldabex.login

import com.lanmeto.router_center.base.MSBaseApplication
import com.lanmeto.router_center.service.login.LoginManager
import com.synoro.kvcache.KVCacheHelper

class LoginApplication : MSBaseApplication(){

    override fun onCreate() {
        super.onCreate()
        initSpCache()
        initLoginModel()
    }

    /**
     * 初始化 LoginModel
     */
    private fun initLoginModel() {
        LoginManager.getInstance().initLogin(this, false, null)
    }

    /**
     * kv缓存初始化
     */
    private fun initSpCache() {
        KVCacheHelper.getInstance(this)
    }
}
