/*
 * Wraps the router-resolved ILoginService in a process-wide singleton, so callers get null, false
 * or no-op results when no login module is present. The service is looked up once, when the
 * companion is initialised. The first getInstance call constructs the manager, and its init block
 * registers a callback that turns login success and logout into LoginStatusObservable
 * notifications. Most members only forward calls. The extra logic sits in toLogin, which stops
 * when certificate pinning is unconfigured, in getToken, which tags crash reports with the user
 * id, and in a LiveDataBus channel for token-invalid events.
 */
package com.lanmeto.router_center.service.login

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ff.net_work.retrofit.CertificatePinnerConfig
import com.ff.router.base.RouterService
import com.kb.common.BaseApplication
import com.kb.common.livedata.LiveDataBus
import com.lanmeto.router_center.observers.LoginStatus
import com.lanmeto.router_center.observers.LoginStatusObservable
import com.lanmeto.umeng_lib.config.UMCrashHelper
import com.synoro.room.phone.CountryPhoneCodeTable

/**
 * 登录相关操作
 */
class LoginManager private constructor() {

    /**
     * Runs once, because getInstance creates only one instance. The service is initialised with
     * the application instance and isDebug false.
     */
    init {
        // 如果当前的登录服务不为空的情况, 初始化数据
        val currentLoginService = loginService
        if (null != currentLoginService) {
            currentLoginService.initLogin(BaseApplication.instance, false, object :
                ILoginService.LoginCallBack {
                override fun onLoginSucceed() {
                    LoginStatusObservable.get().notify(LoginStatus.CODE_LOGIN_SUCCESS, "登陆成功")
                }

                override fun onQuitLogin() {
                    LoginStatusObservable.get().notify(LoginStatus.CODE_LOGIN_QUIT, "登陆退出")
                }

                // Privacy and tag changes are not forwarded anywhere from this callback.
                override fun onPrivacyStatusChange(isAgree: Boolean) {
                }

                override fun onUpdateUserTags(oldTags: List<String>, newTags: List<String>) {
                }
            })
        }
    }

    /**
     * Null only when no login service was found.
     */
    val userLevel: Int?
        get()  = loginService?.getUserLevel()

    val userPersonProtocol: String?
        get() = loginService?.getUserPersonProtocol()

    val userPrivacyProtocol: String?
        get() = loginService?.getUserPrivacyProtocol()

    val hiddenPartPhone: String?
        get() = loginService?.getHiddenPartPhone()

    val levelStr: String?
        get() = loginService?.getLevelStr()

    /**
     * Each renamed getter avoids a JVM signature clash with the matching explicit getter function
     * declared below, such as getPhone().
     */
    @get:JvmName("phoneValue")
    val phone: String?
        get() = loginService?.getPhone()

    @get:JvmName("loginClassValue")
    val loginClass: Class<out AppCompatActivity>?
        get() = loginService?.getLoginClass()

    @get:JvmName("userIdValue")
    val userId: String?
        get() = loginService?.getUserId()

    fun getUserId(): String? = userId

    @get:JvmName("nickNameValue")
    val nickName: String?
        get() = loginService?.getUserNickname()

    val liveToken : String?
        get() = loginService?.getLiveToken()

    val userNickname: String?
        get() = loginService?.getUserNickname()

    val userName: String?
        get() = loginService?.getUserName()

    val userTags: List<String>?
        get() = loginService?.getUserTags()

    val userAvatar: String?
        get() = loginService?.getUserAvatar()

    /**
     * Treats a missing service as logged out.
     */
    fun isLogin(): Boolean = loginService?.isLogin() ?: false

    /**
     * Without the rename, the getter would compile to isLogin() and clash with the function above.
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = isLogin()

    fun getPhone(): String? = phone

    fun getLoginClass(): Class<out AppCompatActivity>? = loginClass

    fun getNickName(): String? = nickName

    /**
     * Returns false both when the service reports false and when no service exists.
     */
    fun clearUserCache(): Boolean = loginService?.clearUserCache() ?: false

    fun clearVisitorCache(): Boolean = loginService?.clearVisitorCache() ?: false

    fun showBanAccountTip(tip: String) {
        loginService?.showBanAccountTip(tip)
    }

    fun checkAccounting(data: Any?) {
        loginService?.checkAccounting(data)
    }


    fun setUserInfo(nickname: String, name: String, headImgUrl: String, des: String, levelStr: String, phone: String, userTags: List<String>?, voicePlay : Int, level : Int, subAccount : Int, isRealNameAuthentication: Boolean) {
        loginService?.setUserInfo(
            nickname,
            name,
            headImgUrl,
            des,
            levelStr,
            phone,
            userTags,
            voicePlay,
            level,
            subAccount,
            isRealNameAuthentication
        )
    }

    fun isRealName(): Boolean = loginService?.isRealName() ?: false

    fun updateIsRealName(isRealName: Boolean?, name: String?) {
        loginService?.updateIsRealName(isRealName, name)
    }


    fun addUserNicknameUpdateListener(owner: LifecycleOwner, observer: Observer<Any>) {
        loginService?.addUserNicknameUpdateListener(owner, observer)
    }


    fun addUserAvatarUpdateListener(owner: LifecycleOwner, observer: Observer<Any>) {
        loginService?.addUserAvatarUpdateListener(owner, observer)
    }


    fun addRealNameUpdateListener(owner: LifecycleOwner, observer: Observer<Any>) {
        loginService?.addRealNameUpdateListener(owner, observer)
    }


    fun addIsLoginChangeListener(owner: LifecycleOwner, observer: Observer<Any>) {
        loginService?.addIsLoginChangeListener(owner, observer)
    }


    fun addProtocolStateChangeListener(owner: LifecycleOwner, observer: Observer<Any>) {
        loginService?.addProtocolStateChangeListener(owner, observer)
    }


    fun setUserPhone(phone: String) {
        loginService?.setUserPhone(phone)
    }


    fun getPhoneEncryption(phone: String?, back: (telecom: String, encryptPhone: String) -> Unit) {
        loginService?.getPhoneEncryption(phone, back)
    }

    /**
     * This is a member function, so the constructor has already called initLogin once before this
     * call can run.
     */
    fun initLogin(context: BaseApplication, isDebug: Boolean, callback: ILoginService.LoginCallBack?) {
        loginService?.initLogin( context, isDebug, callback)
    }


    fun toLogin() {
        if (!CertificatePinnerConfig.isConfig()) {
            // 证书校验未配置时不跳转登录
            return
        }
        loginService?.toLogin()
    }

    /**
     * Suspending only at this layer, because the interface call is not a suspend function; null
     * means no service.
     */
    suspend fun getCountryPhoneCodeList(): List<CountryPhoneCodeTable>? = loginService?.getCountryPhoneCodeList()

    fun toConfirmLogin(agree : String,refuse : String) {
        loginService?.toConfirmLogin(agree, refuse)
    }

    /**
     * Pushes the current userId, which may be null, to crash reporting on every call before
     * fetching the token.
     */
    fun getToken(url: String? = null, prefix: Boolean = true): String? {
        UMCrashHelper.setUserId(userId)
        return loginService?.getToken(url, prefix)
    }

    fun saveLiveToken(liveToken : String) {
        loginService?.saveLiveToken(liveToken)
    }


    /**
     * Takes a non-null nickname even though the service accepts null.
     */
    fun updateUserNickname(nickname: String) {
        loginService?.updateUserNickname(nickname)
    }

    fun updateUserAvatar(avatar: String?) {
        loginService?.updateUserAvatar(avatar)
    }

    /**
     * Posts true on the "tokenInvalid" channel. The key and the Boolean type must match
     * observerTokenInvalid, or its observers never receive this value.
     */
    fun tokenInvalid() {
        LiveDataBus.get().with("tokenInvalid", Boolean::class.java).postValue(true)
    }

    /**
     * Bound to the owner's lifecycle, and uses the same key and type as tokenInvalid.
     */
    fun observerTokenInvalid(owner: LifecycleOwner, observer: Observer<Boolean>) {
        LiveDataBus.get().with("tokenInvalid", Boolean::class.java).observe(owner, observer)
    }

    /**
     * Here the service lookup is eager, at companion initialisation, whereas the other managers
     * resolve their service lazily.
     */
    companion object {
        /**
         * Volatile, together with the synchronized block in getInstance, keeps the single shared
         * instance visible across threads.
         */
        @Volatile
        private var sInstance: LoginManager? = null

        // 初始化 LoginManager 需要的服务
        private val loginService : ILoginService? = RouterService.getService(
            ILoginService::class.java)

        /**
         * The same instance, for callers that read it as a property.
         */
        @get:JvmName("instance")
        val instance: LoginManager
            get() = getInstance()

        /**
         * Locks on every call instead of checking sInstance first. The first call runs the
         * constructor and its initLogin.
         */
        fun getInstance(): LoginManager {
            synchronized(this) {
                return sInstance ?: LoginManager().also { sInstance = it }
            }
        }
    }

}
