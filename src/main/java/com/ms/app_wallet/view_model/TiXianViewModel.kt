/*
 * Drives the withdrawal screen. doWithdrawal checks the loaded wallet details and requests
 * withdrawal settings for the current balance. getWalletCaption asks for a verification code for
 * the withdraw_submit scene, and withdrawal submits the amount and code. Each result reaches the
 * UI through its own LiveData in UIObserver, and errors are shown as toasts.
 */
package com.ms.app_wallet.view_model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_wallet.entry.WithdrawPreBean
import com.ms.app_wallet.net.WalletNetWork

class TiXianViewModel(application: Application) : WalletBaseViewModel<TiXianViewModel.UIObserver>(application) {

    var bindAccountStatusString = ObservableField<String>()

    /**
     * Reads and writes straight through bindAccountStatusString, so bound views see every change.
     */
    var bindAccount: String?
        get() = bindAccountStatusString.get()
        set(account) {
            bindAccountStatusString.set(account)
        }

    fun withdrawal(amount: String?, deductionRate: String?, smsCode: String?) {
        showLoading()
        WalletNetWork.get().withdrawal(
                mutableMapOf<String, String?>().apply {
                    this["amount"] = amount
                    this["smsCode"] = smsCode
                }
        ).enqueue(object : RealCallback<Boolean?>() {
            override fun onSuccess(data: Boolean?, dataIsNull: Boolean, message: String?, code: Int) {
                hideLoading()
                // Posts true once the call succeeds; the returned Boolean is not read.
                getUIOB().withdrawSuccessEvent?.postValue(true)
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                showToast(error)
            }
        })
    }

    fun getWalletCaption(isFirst: Boolean, withdrawPreBean: WithdrawPreBean?) {
        WalletNetWork.get().verificationOldCode(
                mutableMapOf<String, String?>().apply {
                    this["sceneCode"] = "withdraw_submit"
                }
        ).enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(data: EmptyBean?, dataIsNull: Boolean, message: String?, code: Int) {
                hideLoading()
                showToast("验证码已发送请查收")
                // Echoes the caller's isFirst flag and withdrawPreBean in the event, so the
                // observer receives the context in which the code was requested.
                getUIOB()?.withdrawCaptionEvent?.postValue(Pair(isFirst, withdrawPreBean))
            }

            override fun onError(error: String, code: Int) {
                showToast(error)
            }
        })
    }

    private fun getWithdrawConfigs(balance: String?) {
        showLoading()
        WalletNetWork.get().preUserWithdraw(
                mutableMapOf<String, String?>().apply {
                    this["amount"] = balance
                }
        ).enqueue(object : RealCallback<WithdrawPreBean?>() {
            override fun onSuccess(data: WithdrawPreBean?, dataIsNull: Boolean, message: String?, code: Int) {
                hideLoading()
                // data may be null here; it is posted as is.
                getUIOB().withdrawConfigEvent.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                showToast(error)
            }
        })
    }

    fun doWithdrawal() {
        // walletInfo starts as an empty WalletDetailBean, so it is null only after a wallet detail
        // response arrived with null data. In that case the details are requested again, and this
        // call stops without fetching settings.
        if (walletInfo.get() == null) {
            getWalletDetails()
            showToast("提现信息获取失败,请稍后再试")
            return
        }
        getWithdrawConfigs(walletInfo.get()?.balance)
    }

    /**
     * Extends the base observer, so walletInfoEvent from WalletBaseViewModel is also delivered to
     * this screen.
     */
    class UIObserver : WalletBaseViewModel.UIObserver() {
        var withdrawConfigEvent: MutableLiveData<WithdrawPreBean> = MutableLiveData()
        var withdrawCaptionEvent: MutableLiveData<Pair<Boolean, WithdrawPreBean?>> = MutableLiveData()
        var withdrawSuccessEvent: MutableLiveData<Boolean> = MutableLiveData()
    }
}
