/*
 * Backs the phone-number login screen: loading country dialing codes, requesting SMS codes and
 * logging in with phone plus code. The code list loads in viewModelScope at construction. It posts
 * both the list and an index of the first position for each enFirst value. SMS and login requests
 * first encrypt the phone through LoginPhoneEncryptionHelper and send nothing if that gives null
 * or empty. Results go out through UIObserver LiveData or the error-dialog LiveData, and
 * successful logins go to base-class handlers.
 */
package com.weldabex.login.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kb.mvvm.base.BaseUIObserver
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.login.LoginManager
import com.weldabex.login.bean.LoginBean
import com.weldabex.login.bean.SmsBody
import com.weldabex.login.helper.LoginPhoneEncryptionHelper
import com.weldabex.login.network.LoginNetWork
import com.synoro.room.phone.CountryPhoneCodeTable
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * 手机号登录
 */
class PhoneLoginViewModel(application: Application) :
    BaseLoginViewModel<PhoneLoginViewModel.UIObserver>(application) {
    init {
        // Loading starts at construction, so an observer attached later still receives the last
        // posted list and map.
        getCountryPhoneCodeList()
    }

    /**
     * 获取国家手机号码列表
     */
    private fun getCountryPhoneCodeList() {
        // The coroutine ends with the ViewModel's scope when the ViewModel is cleared.
        viewModelScope.launch {
            val countryPhoneCodeList: List<CountryPhoneCodeTable>? =
                LoginManager.getInstance().getCountryPhoneCodeList()
            val countryPhoneCodeTitlePositionMap: MutableMap<String, Int> =
                LinkedHashMap()
            if (!countryPhoneCodeList.isNullOrEmpty()) {
                for (i in countryPhoneCodeList.indices) {
                    val key: String? = countryPhoneCodeList[i].enFirst
                    if (!key.isNullOrEmpty()) {
                        // Only the first index per key is kept: enFirst values A, A, B at
                        // positions 0, 1, 2 give {A=0, B=2}. Entries with a null or empty enFirst
                        // are skipped.
                        if (!countryPhoneCodeTitlePositionMap.containsKey(key)) {
                            countryPhoneCodeTitlePositionMap[key] = i
                        }
                    }
                }
            }
            // The map is posted before the list. For a null or empty list the map is empty and the
            // list is posted as it came.
            uiob.countryPhoneCodeTitlePositionEvent.postValue(countryPhoneCodeTitlePositionMap)
            uiob.countryPhoneCodeEvent.postValue(countryPhoneCodeList)
        }
    }


    /**
     * 发送验证码
     */
    fun smscode(phone: String?, country: String?, validate: String, errorCount: Int = 0) {
        // smscodeEvent gets false when encryption fails or the request fails, and true when the
        // request succeeds.
        LoginPhoneEncryptionHelper.getInstance()
            .getPhoneEncryption(phone) { encryptionPhone, errorMessage ->
                if (encryptionPhone.isNullOrEmpty()) {
                    hideLoading()
                    uiob.getShowErrorDialog()?.postValue(errorMessage)
                    uiob.smscodeEvent.postValue(false)
                } else {

                    // validate and country go through unchanged, and errorCount defaults to 0 when
                    // the caller omits it.
                    LoginNetWork.getInstance().verificationCode(SmsBody().apply {
                        this.phone = encryptionPhone
                        this.country = country
                        this.validate = validate
                        this.errorCount = errorCount
                    }).enqueue(object :
                        RealCallback<String>() {

                        override fun onSuccess(
                            data: String,
                            dataIsNull: Boolean,
                            message: String?,
                            code: Int
                        ) {
                            hideLoading()
                            uiob.smscodeEvent.postValue(true)

                        }

                        override fun onError(error: String, code: Int) {
                            hideLoading()
                            uiob.getShowErrorDialog()?.postValue(error)
                            uiob.smscodeEvent.postValue(false)


                        }
                    })
                }
            }
    }


    /**
     * 手机号登录
     */
    fun phoneLogin(
        view: View,
        phone: String,
        country: String,
        smsCode: String,
        wxUnionId: String
    ) {
        // This login sends a string map instead of a LoginBody, with source fixed to "user" and
        // the caller's wxUnionId as unionId.
        LoginPhoneEncryptionHelper.getInstance().getPhoneEncryption(phone) { encryptionPhone, message ->
            if (encryptionPhone.isNullOrEmpty()) {
                hideLoading()
                uiob.getShowErrorDialog()?.postValue(message)
            } else {
                val params = HashMap<String, String>()
                params["phone"] = encryptionPhone
                params["country"] = country
                params["code"] = smsCode
                params["source"] = "user"
                params["unionId"] = wxUnionId
                //手机短信登录
                LoginNetWork.getInstance().login(params).enqueue(object :
                    RealCallback<LoginBean?>() {
                    override fun onSuccess(
                        data: LoginBean?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        // Loading is hidden before either success handler runs.
                        hideLoading()
                        // A phone signing in for a WeChat account may still need an inviter
                        // (20000): that goes where weiXinLoginSuccess sends it. Otherwise the
                        // unencrypted phone is passed on, with no geeTestToken and an empty
                        // invitation code.
                        if (code >= 20000) weiXinLoginSuccess(view, code, data, phone, null, smsCode)
                        else phoneLoginSuccess(
                            view,
                            data,
                            code,
                            phone,
                            null,
                            "",
                            smsCode
                        )
                    }

                    override fun onError(error: String, code: Int) {
                        hideLoading()
                        uiob.getShowErrorDialog()?.postValue(error)
                    }
                })
            }
        }
    }

    /**
     * The country-code LiveData hold nullable values because LoginManager's list may be null.
     */
    class UIObserver : BaseUIObserver() {
        //短信发送状态
        var smscodeEvent = MutableLiveData<Boolean>()
        var countryPhoneCodeEvent = MutableLiveData<List<CountryPhoneCodeTable>?>()
        var countryPhoneCodeTitlePositionEvent = MutableLiveData<Map<String, Int>?>()
    }
}
