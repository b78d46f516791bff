/*
 * Drives SMS verification of the current phone for two flows, switching phone or closing the
 * account, chosen by isWriteOff and sent as sceneCode with each request. smscode asks the server
 * to send a code, then verification submits that code. In the write-off flow a successful
 * verification chains straight into checkAccount, while the switch flow reports its result through
 * verificationEvent. Every callback hides the loading state and posts a message to
 * showErrorDialog, which carries success text as well as errors.
 */
package com.ms.app_mine.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.net.MineNetWork

class VerificationPhoneViewModel(application: Application) :
    BaseViewModel<VerificationPhoneViewModel.UIObserver>(application) {

    /**
     * smscodeEvent becomes true once a code was sent and false when the request fails;
     * verificationEvent carries the verification outcome, but only in the switch-phone flow.
     */
    class UIObserver : BaseUIObserver() {
        var smscodeEvent = MutableLiveData<Boolean>()
        var verificationEvent = MutableLiveData<Boolean>()
    }

    /**
     * validate and errorCunt go into the request map unchanged; the sceneCode built here must
     * match the one later used by verification for the same flow.
     */
    fun smscode(validate: String, errorCunt: Int, isWriteOff: Boolean) {
        MineNetWork.get().verificationOldCode(mutableMapOf<String, Any>().apply {
            put("validate", validate)
            put("errorCunt", errorCunt)
            put("sceneCode", if (isWriteOff) "write_off" else "switch_phone")
        }
        ).enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(data: EmptyBean?, isNull: Boolean, msg: String?, code: Int) {
                hideLoading()
                getUIOB().showErrorDialog.postValue("验证码已发送请查收")
                getUIOB().smscodeEvent.postValue(true)
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                getUIOB().showErrorDialog.postValue(error)
                getUIOB().smscodeEvent.postValue(false)
            }
        })
    }

    fun verification(smsCode: String, isWriteOff: Boolean = false, applyReason: String = "") {
        MineNetWork.get().verificationOldPhone(mutableMapOf<String, String>().apply {
            put("sceneCode", if (isWriteOff) "write_off" else "switch_phone")
            put("smsCode", smsCode)
        }
        ).enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(data: EmptyBean?, isNull: Boolean, msg: String?, code: Int) {
                hideLoading()
                // In write-off mode success posts nothing to verificationEvent; the close-account
                // request is sent instead, and its callback reports the outcome.
                if (isWriteOff) {
                    checkAccount(applyReason)
                } else {
                    getUIOB().showErrorDialog.postValue("验证成功")
                    getUIOB().verificationEvent.postValue(true)
                }
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                getUIOB().showErrorDialog.postValue(error)
                // Write-off failures post only the message, so observers of verificationEvent get
                // no callback in that flow.
                if (!isWriteOff) {
                    getUIOB().verificationEvent.postValue(false)
                }
            }
        })
    }

    /**
     * Only called after a successful write-off verification. On success the user cache is cleared
     * before navigating to the main activity; on failure only the server message is shown.
     */
    private fun checkAccount(applyReason: String) {
        MineNetWork.get().closeAccount(mutableMapOf<String, String>().apply {
            put("applyReason", applyReason)
        }).enqueue(object :RealCallback<EmptyBean?>(){
            override fun onSuccess(data: EmptyBean?, isNull: Boolean, msg: String?, code: Int) {
                hideLoading()
                getUIOB().showErrorDialog.postValue("注销申请成功\n账号将在7日后，自动注销")
                LoginManager.getInstance().clearUserCache()
                AppManager.getInstance().toMainActivity()
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                getUIOB().showErrorDialog.postValue(error)
            }
        })
    }
}
