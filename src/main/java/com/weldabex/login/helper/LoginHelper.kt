/*
 * Keeps one process-wide login helper that records the user's privacy-consent state and relays
 * login events to an optional outer callback. init builds the single instance, which reads the
 * stored consent and calls initOneLogin with it; before init, instance and getInstance return
 * null. A consent change is first written to LoginCacheConfig, may then re-run initOneLogin, and
 * only after that reaches the outer callback.
 */
package com.weldabex.login.helper

import android.app.Application

import com.lanmeto.router_center.service.login.ILoginService
import com.weldabex.login.constant.LoginCons

/**
 * Description : 登录组件工具类
 */
class LoginHelper private constructor(private val context: Application, private val isDebug: Boolean, private val callback: ILoginService.LoginCallBack?) :
    ILoginService.LoginCallBack {
    //是否同意隐私状态
    private var agree = false

    init {
        // Runs once per instance, so agree reflects the consent stored at the moment init was
        // first called.
        updateStatus(context, isDebug)
    }

    private fun updateStatus(context: Application, isDebug: Boolean) {
        // getProtocolState leaves a stored value unchanged, since or(0) adds no bits, and turns a
        // missing one into 0. agree is true only when that equals AGREE.
        agree = getProtocolState() == LoginCons.UserProtocolState.AGREE
        initOneLogin(context, isDebug, agree)
    }

    override fun onLoginSucceed() {
        callback?.onLoginSucceed()
    }

    override fun onQuitLogin() {
        callback?.onQuitLogin()
    }

    //获取用户是否同意过协议
    fun getProtocolState(): Int = LoginCacheConfig.getInstance().userProtocolState?.or(0) ?: 0

    //protocolState 隐私政策同意状态，1：不同意 2：已同意
    override fun onPrivacyStatusChange(isAgree: Boolean) {
        LoginCacheConfig.getInstance().userProtocolState = if (isAgree) LoginCons.UserProtocolState.AGREE else LoginCons.UserProtocolState.REFUSE
        //第一次同意之后初始化
        if (!agree) {
            // Reached only while agree is false. Once consent is held in memory, a later refusal
            // is stored but never resets agree or re-runs initOneLogin. Example: stored REFUSE
            // gives agree false; agreeing sets it true and calls initOneLogin with true; a later
            // refusal writes REFUSE and skips this block. A refusal while agree is false still
            // calls initOneLogin with false.
            agree = isAgree
            initOneLogin(context, isDebug, isAgree)
        }
        callback?.onPrivacyStatusChange(isAgree)
    }

    override fun onUpdateUserTags(oldTags: List<String>, newTags: List<String>) {
        callback?.onUpdateUserTags(oldTags, newTags)
    }

    private fun initOneLogin(context: Application, isDebug: Boolean, allow: Boolean) {
    }

    companion object {
        @Volatile
        private var sInstance: LoginHelper? = null

        /**
         * Renaming the Java getter to instance() keeps it from clashing with the static
         * getInstance() below. Both read the same field.
         */
        @get:JvmName("instance")
        val instance: LoginHelper? get() = sInstance

        @JvmStatic
        fun getInstance(): LoginHelper? {
            return sInstance
        }

        @JvmStatic
        fun init(context: Application, isDebug: Boolean, callback: ILoginService.LoginCallBack?) {
            synchronized(this) {
                // Only the first call builds the helper. Later calls are ignored, even with
                // another callback or debug flag.
                if (sInstance == null) {
                    sInstance = LoginHelper(context, isDebug, callback)
                }
            }
        }
    }
}
