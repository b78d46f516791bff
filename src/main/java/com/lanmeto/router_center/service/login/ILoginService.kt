/*
 * Defines the login and user-profile service that LoginManager resolves through the router and
 * wraps. Callers read user data, register lifecycle-bound listeners for profile and login changes,
 * and open login screens. The implementation reports login results back through the LoginCallBack
 * passed to initLogin.
 */
package com.lanmeto.router_center.service.login

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ff.router.base.IRouterService
import com.kb.common.BaseApplication
import com.synoro.room.phone.CountryPhoneCodeTable

interface ILoginService : IRouterService {

    /**
     * Being const, these are compile-time constants that can be used in annotation arguments.
     */
    companion object {
        const val SERVICE_PATH = "/login/service"
        const val VISITOR_URL = "/leke/api/getToken"
    }

    fun getLoginClass(): Class<out AppCompatActivity>?

    fun getUserAvatar(): String?

    /** 获取用户名称 */
    fun getUserName(): String?

    /** 获取用户id */
    fun getUserId(): String

    /** 获取用户标签 */
    fun getUserTags(): List<String>?

    /** 获取手机号码 */
    fun getPhone(): String?

    /** 获取部分隐藏的手机号码 */
    fun getHiddenPartPhone(): String?

    /** 获取用户昵称 */
    fun getUserNickname(): String?

    /** 是否已登录 */
    fun isLogin(): Boolean

    /** 清除访客的信息 */
    fun clearVisitorCache() : Boolean

    /** 清除用户的信息 */
    fun clearUserCache(): Boolean

    /** 显示被封号的窗口 */
    fun showBanAccountTip(tip: String)

    /**
     * The argument is untyped, so the implementation decides what data it accepts.
     */
    fun checkAccounting(data: Any?)

    /** 设置用户信息 */
    fun setUserInfo(
        nickname: String,
        name: String,
        headImgUrl: String,
        des: String,
        levelStr: String,
        phone: String,
        userTags: List<String>?,
        voicePlay: Int,
        level: Int,
        subAccount: Int,
        isRealNameAuthentication: Boolean
    )

    /** 是否实名认证 */
    fun isRealName(): Boolean

    /** 更新实名认证状态 */
    fun updateIsRealName(isRealName: Boolean?, name: String?)

    /** 监听用户昵称变化 */
    fun addUserNicknameUpdateListener(owner: LifecycleOwner, observer: Observer<Any>)

    /** 监听用户头像变化 */
    fun addUserAvatarUpdateListener(owner: LifecycleOwner, observer: Observer<Any>)

    /** 监听实名认证状态变化 */
    fun addRealNameUpdateListener(owner: LifecycleOwner, observer: Observer<Any>)

    /** 监听登录状态变化 */
    fun addIsLoginChangeListener(owner: LifecycleOwner, observer: Observer<Any>)

    /** 监听隐私协议是否同意变化 */
    fun addProtocolStateChangeListener(owner: LifecycleOwner, observer: Observer<Any>)

    /** 设置用户的默认手机号码 */
    fun setUserPhone(phone: String)

    /** 获取加密的手机号码 */
    fun getPhoneEncryption(phone: String?, back: (telecom: String, encryptPhone: String) -> Unit)

    /** 获取用户身份 */
    fun getUserLevel() : Int

    /** 获取用户身份 */
    fun getLevelStr(): String?

    fun initLogin(
        context: BaseApplication,
        isDebug: Boolean,
        callback: LoginCallBack?
    )

    /** 跳转到登录页面 */
    fun toLogin()

    fun toConfirmLogin(agree : String,refuse : String)

    /**
     * These defaults apply to calls made through this interface. Kotlin forbids overrides from
     * redeclaring default values, so every implementation receives url null and prefix true unless
     * the caller passes other values.
     */
    fun getToken(url: String? = null, prefix: Boolean = true): String?

    fun getLiveToken(): String?

    fun saveLiveToken(liveToken: String)

    /**
     * Accepts null, unlike LoginManager.updateUserNickname, which only passes a non-null name.
     */
    fun updateUserNickname(nickname: String?)

    fun updateUserAvatar(avatar: String?)

    /**
     * Not suspending here, though LoginManager wraps it in a suspend function that returns null
     * when no service exists.
     */
    fun getCountryPhoneCodeList(): List<CountryPhoneCodeTable>

    /**
     * LoginManager's constructor supplies an implementation that forwards only login success and
     * logout to LoginStatusObservable and leaves the privacy and tag callbacks empty.
     */
    interface LoginCallBack {

        /** 登录成功 */
        fun onLoginSucceed()

        /** 退出登录 */
        fun onQuitLogin()

        /** 隐私协议信息更改 */
        fun onPrivacyStatusChange(isAgree: Boolean)

        /** 用户标签更新 */
        fun onUpdateUserTags(oldTags: List<String>, newTags: List<String>)
    }

    /**
     * 获取用户个人协议链接
     */
    fun getUserPersonProtocol(): String?

    /**
     * 获取用户隐私协议链接
     */
    fun getUserPrivacyProtocol(): String?

}
