/*
 * Implements the login service that ARouter finds under ILoginService.SERVICE_PATH, so other
 * modules can reach login state without depending on this module. Nearly every getter and setter
 * reads or writes the shared LoginCacheConfig singleton. init starts background fetches for the
 * visitor token, the protocol URLs and, in the ZDD build, the country phone codes, and none of
 * these is awaited. getToken then picks the header token for each request from that cache. The
 * navigation methods open activities on top of ActManager.getTop() and do nothing when there is no
 * top activity.
 */
package com.weldabex.login.service

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.kb.common.BaseApplication
import com.kb.common.manager.ActManager
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.login.ILoginService
import com.weldabex.login.R
import com.weldabex.login.bean.LoginBean
import com.weldabex.login.bean.ProtocolBean
import com.weldabex.login.bean.VisitorBean
import com.weldabex.login.bean.VisitorBody
import com.weldabex.login.dialog.BanAccountTipDialog
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.helper.LoginHelper
import com.weldabex.login.helper.LoginPhoneEncryptionHelper
import com.weldabex.login.network.LoginNetWork
import com.weldabex.login.view.CloseAccountingActivity
import com.weldabex.login.view.ConfirmLoginActivity
import com.weldabex.login.view.OtherPhoneLoginActivity
import com.synoro.room.AppRoomDataBase
import com.synoro.room.phone.CountryPhoneCodeTable
import com.synoro.toast.FtToastExtension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = ILoginService.SERVICE_PATH)
class LoginServiceImpl : ILoginService {
    /**
     * Holds the application passed to initLogin and stays null until that call.
     */
    private var context: BaseApplication? = null
    companion object {
        /**
         * getToken matches these paths with contains(). The two login paths get no token at all,
         * while the bind and cancel paths may use the user token even when the login flag is
         * false.
         */
        private const val PHONE_LOGIN_URL = "/app/user/phone/login"
        private const val WX_LOGIN_URL = "/leke/api/wx/login"
        private const val WX_BIND_URL = "/core-facade-admin/api/user/detail/bind/wx"

        /**
         * 用于注销判断使用的url
         */
        private const val CLOSE_ACCOUNTING_URL = "/fulfillment-facade/app/func/logout/account/cancel"
    }

    /**
     * Each request returns at once and its result lands in LoginCacheConfig or Room later, so
     * tokens and protocol URLs can still be null right after init.
     */
    override fun init(context: Context) {
        getVisitorBean()
        getUserProtocol()
        if (AppConfigs.isZDD()) {
            initCountryPhoneCodeList()
        }
    }

    private fun initCountryPhoneCodeList() {
        // Runs in a new IO scope that no lifecycle cancels, and any exception from the query,
        // network or insert is swallowed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val localCount =
                    AppRoomDataBase.getInstance()?.countryPhoneCodeRoomData?.queryCountryPhoneCodeCount()
                val networkList = getNetworkCountryPhoneCodeList()

                // A local count of 0 always refreshes. With a local count of 200 and 200 network
                // rows it skips, with 180 network rows it inserts. With no network list the size
                // is null, which differs from 200, so the update is called with null and returns
                // early.
                if (localCount == 0 || networkList?.size != localCount) {
                    updateCountryPhoneCodeList(networkList)
                }
            } catch (_: Exception) { }
        }
    }

    private suspend fun getNetworkCountryPhoneCodeList(): List<CountryPhoneCodeTable>? {
        // execute() is a blocking call, which is acceptable only because this runs on the IO
        // dispatcher. A missing body or data yields null.
        return LoginNetWork.getInstance().getCountryPhoneCodeList().execute().body()?.data?.defaultData
    }

    override fun initLogin(
        context: BaseApplication,
        isDebug: Boolean,
        callback: ILoginService.LoginCallBack?,
    ) {
        this.context = context
        LoginHelper.init(context, isDebug, callback)
    }

    private fun getUserProtocol() {
        // The call is queued asynchronously, and onError does nothing, so on failure the cached
        // protocol URLs keep their previous values.
        LoginNetWork.getInstance().getProtocol().enqueue(object : RealCallback<ProtocolBean?>() {
            override fun onSuccess(
                data: ProtocolBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int,
            ) {
                // A null data object sets both URLs to null.
                LoginCacheConfig.getInstance().userPrivacyProtocol = data?.privacyAgreementUrl
                LoginCacheConfig.getInstance().userPersonProtocol = data?.userAgreementUrl
            }

            override fun onError(error: String, code: Int) {

            }

        })
    }

    override fun toLogin() {
        ActManager.getTop()?.apply {
            startActivity(Intent(this, OtherPhoneLoginActivity::class.java))
            // The new screen slides in from the bottom, and 0 gives the leaving activity no exit
            // animation.
            overridePendingTransition(R.anim.activity_anim_enter_bottom, 0)
        }
    }

    override fun toConfirmLogin(agree: String, refuse: String) {
        ActManager.getTop()?.apply {
            val intent = Intent(this, ConfirmLoginActivity::class.java)
            intent.putExtra("confirm_login_agree", agree)
            intent.putExtra("confirm_login_refuse", refuse)
            startActivity(intent)
        }
    }

    /**
     * With url ".../leke/api/wx/login" it returns null. When logged in with user token "abc" and
     * prefix true, it returns "Bearer abc". When logged out, a bind URL with "abc" still gives
     * "Bearer abc", any other URL with visitor token "v1" gives "Bearer v1", and null comes back
     * when both tokens are empty.
     */
    override fun getToken(url: String?, prefix: Boolean): String? {
        var prefixStr = if (prefix) "Bearer " else ""
        var result: String? = null
        //如果已经登录返回用户token，否则返回游客token
        if (null != url && (url.contains(PHONE_LOGIN_URL) || url.contains(WX_LOGIN_URL) || url.contains(
                "/leke/api/getToken"
            ))
        ) {
            // result is still null here, so login and getToken requests are sent without an
            // authorization value.
            return result
        }
        val userToken = LoginCacheConfig.getInstance().userToken
        val userIsLogin = LoginCacheConfig.getInstance().userIsLogin ?: false
        val userVisitorToken = LoginCacheConfig.getInstance().userVisitorToken
        //是否是微信绑定
        val isBindWx = url?.contains(WX_BIND_URL) ?: false
        val isLogout= url?.contains(CLOSE_ACCOUNTING_URL) ?: false

        // A null or empty user token falls through to the visitor token even when the user is
        // flagged as logged in.
        if ((userIsLogin ||isBindWx||isLogout)  && (userToken?.length ?: 0) > 0) {  //标记为已经登录
            return prefixStr + userToken
        }
        if (null != userVisitorToken && userVisitorToken.isNotEmpty()) {
            return prefixStr + userVisitorToken
        }
        return result
    }

    override fun getLiveToken(): String {
        // A token of only spaces returns "". Otherwise the untrimmed token is returned behind
        // "Bearer ".
        return if (null != LoginCacheConfig.getInstance().userLiveToken && LoginCacheConfig.getInstance().userLiveToken?.trim()
                ?.isNotEmpty() == true
        ) "Bearer " + LoginCacheConfig.getInstance().userLiveToken else ""
    }

    override fun getLoginClass() = OtherPhoneLoginActivity::class.java

    override fun saveLiveToken(liveToken: String) {
        LoginCacheConfig.getInstance().userLiveToken = liveToken
    }

    override fun getUserTags(): List<String>? {
        return LoginCacheConfig.getInstance().userTags
    }

    override fun getUserNickname(): String? {
        return LoginCacheConfig.getInstance().userNickname
    }

    override fun updateUserNickname(nickname: String?) {
        LoginCacheConfig.getInstance().userNickname = nickname
    }

    override fun addUserNicknameUpdateListener(
        owner: LifecycleOwner,
        observer: Observer<Any>,
    ) {
        LoginCacheConfig.getInstance().addNicknameChange(owner, observer)
    }

    override fun getUserName(): String? {
        return LoginCacheConfig.getInstance().userName
    }

    override fun getUserId(): String {
        // A missing id becomes "", so callers never see null.
        return LoginCacheConfig.getInstance().userId.orEmpty()
    }

    override fun getUserAvatar(): String? {
        return LoginCacheConfig.getInstance().userAvatar
    }

    override fun updateUserAvatar(avatar: String?) {
        LoginCacheConfig.getInstance().userAvatar = avatar
    }

    override fun addUserAvatarUpdateListener(
        owner: LifecycleOwner,
        observer: Observer<Any>,
    ) {
        LoginCacheConfig.getInstance().addAvatarChange(owner, observer)
    }

    override fun isLogin(): Boolean {
        // An unset flag counts as logged out.
        return LoginCacheConfig.getInstance().userIsLogin ?: false
    }

    override fun addIsLoginChangeListener(
        owner: LifecycleOwner,
        observer: Observer<Any>,
    ) {
        LoginCacheConfig.getInstance().addIsLoginChange(owner, observer)
    }

    override fun addProtocolStateChangeListener(
        owner: LifecycleOwner,
        observer: Observer<Any>,
    ) {
        LoginCacheConfig.getInstance().addProtocolStateChange(owner, observer)
    }

    /**
     * Returns true without clearing anything when not logged in. When logged in, it clears the
     * login data, requests a new visitor token that arrives later, and returns false.
     */
    override fun clearUserCache(): Boolean {
        if (LoginCacheConfig.getInstance().userIsLogin != true) {
            return true
        } else {
            LoginCacheConfig.getInstance().clearUserLoginInfo()
            getVisitorBean()
            return false
        }
    }

    override fun clearVisitorCache(): Boolean {
        //是否是登录页面
        var result = false
        //先把游客账号信息全部清除
        LoginCacheConfig.getInstance().setUserVisitorInfo(null, null)
        //当前是否是登录页面
        ActManager.getTop()?.apply{
            // True only when the top activity's class name starts with this module's package. With
            // no top activity the result stays false.
            result = localClassName?.startsWith("com.weldabex.login") ?: false
        }
        return result
    }

    override fun showBanAccountTip(tip: String) {
        // apply returns the non-null activity, so the toast is shown only when getTop() is null.
        ActManager.getTop()?.apply {
            BanAccountTipDialog(this).setContent(tip).show()
        } ?: let {
            FtToastExtension.showToastInCenter(tip)
        }
    }

    override fun getHiddenPartPhone(): String? {
        return LoginCacheConfig.getInstance().userPartPhone
    }

    override fun getPhone(): String? {
        return LoginCacheConfig.getInstance().userPhone
    }

    override fun isRealName(): Boolean {
        return LoginCacheConfig.getInstance().userRealName ?: false
    }

    override fun updateIsRealName(isRealName: Boolean?, name: String?) {
        LoginCacheConfig.getInstance().userRealName = isRealName
        LoginCacheConfig.getInstance().userName = name
    }

    override fun addRealNameUpdateListener(owner: LifecycleOwner, observer: Observer<Any>) {
        LoginCacheConfig.getInstance().addRealNameChange(owner, observer)
    }

    /**
     * Returns a fresh mutable copy of the table, or an empty list when the database or DAO is
     * null.
     */
    override fun getCountryPhoneCodeList(): List<CountryPhoneCodeTable> =
        AppRoomDataBase.getInstance()?.countryPhoneCodeRoomData?.findAll()?.toMutableList() ?: mutableListOf()

    private fun updateCountryPhoneCodeList(data: List<CountryPhoneCodeTable>?) {
        if (data == null) {
            return
        }
        try {
            // Inserts every row in one call, and a failing insert is ignored, leaving the table as
            // it was.
            AppRoomDataBase.getInstance()?.countryPhoneCodeRoomData?.insert(data)
        } catch (_: Exception) {}
    }

    override fun getPhoneEncryption(phone: String?, back: (String, String) -> Unit) {
        // Null results from the helper are passed on as empty strings.
        LoginPhoneEncryptionHelper.getInstance().getPhoneEncryption(phone) { encryptionPhone, errorMessage -> back(encryptionPhone.orEmpty(), errorMessage.orEmpty()) }
    }

    private fun getVisitorBean() {
        // 游客token: requests made before a login (and after a logout) carry it.
        LoginNetWork.getInstance().queryVisitorToken(VisitorBody()).enqueue(object : RealCallback<VisitorBean?>() {
            override fun onSuccess(data: VisitorBean?, dataIsNull: Boolean, message: String?, code: Int) {
                // A null data object stores null for both the token and the tags, so getToken has
                // no visitor token to fall back on.
                LoginCacheConfig.getInstance().setUserVisitorInfo(data?.token, data?.userTags)
            }

            override fun onError(error: String, code: Int) {
            }
        })
    }

    /**
     * 设置用户信息到缓存
     */
    override fun setUserInfo(nickname: String,name: String,headImgUrl:String,des:String,levelStr:String,phone:String,userTags: List<String>?, voicePlay:Int,level:Int,subAccount: Int,isRealNameAuthentication:Boolean){
        // Writes the profile in a single call, and voicePlay is not among the values passed on.
        LoginCacheConfig.getInstance().saveUserInfo(nickname,name,headImgUrl,des,levelStr,phone,userTags,level,subAccount,isRealNameAuthentication)
    }

    /**
     * 设置手机号
     */
    override fun setUserPhone(phone:String){
        LoginCacheConfig.getInstance().userPhone = phone
    }

    override fun getUserPersonProtocol(): String? {
        return LoginCacheConfig.getInstance().userPersonProtocol
    }

    override fun getUserPrivacyProtocol(): String? {
        return LoginCacheConfig.getInstance().userPrivacyProtocol
    }

    override fun getUserLevel(): Int {
        // -1 means no level is cached.
        return LoginCacheConfig.getInstance().userLevel ?: -1
    }

    override fun getLevelStr(): String? {
        return LoginCacheConfig.getInstance().userLevelStr
    }

    /**
     * Any data that is not a LoginBean is ignored. A missing logoutBean sends a null id, a
     * countdown of 0 and a time offset of 0.
     */
    override fun checkAccounting(data: Any?) {
        if (data is LoginBean){
            ActManager.getTop()?.apply {
                val intent = Intent(this, CloseAccountingActivity::class.java)
                intent.putExtra("close_accounting_id", data.logoutBean?.logoutId)
                intent.putExtra(
                    "close_accounting_count_down",
                    data.logoutBean?.effectiveTime ?: 0
                )
                //传入与服务器的时间差值
                intent.putExtra(
                    "close_accounting_server_time_offset",
                    data.logoutBean?.getServerTimeOffset() ?: 0
                )
                startActivity(intent)
            }
        }
    }

}
