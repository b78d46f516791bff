/*
 * Drives the wallet's account-binding and withdrawal flows. It queries the bind page and exposes
 * the bind state through two observable fields for data binding. It signals the view either
 * through LiveData events on UIObserver or by opening activities with turnToAct. checkUserWithdraw
 * forwards bindAccountStatusString to TiXianActivity, so the label is only present if a bind query
 * succeeded first.
 */
package com.ms.app_wallet.view_model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_wallet.entry.WalletBindAccountBean
import com.ms.app_wallet.entry.WithdrawCheckBean
import com.ms.app_wallet.net.WalletNetWork
import com.ms.app_wallet.ui.TiXianActivity
import com.ms.web_bridge.view.WebViewActivity

/**
 * <pre>
 *     desc  : 钱包模块
 * </pre>
 */
class WalletViewModel(application: Application): WalletBaseViewModel<WalletViewModel.UIObserver>(application){

    /**
     * 账户绑定状态
     */
    var bindAccountStatusString: ObservableField<String> = ObservableField()
    var accountbinded: ObservableField<Boolean> = ObservableField(false)

    class UIObserver : WalletBaseViewModel.UIObserver(){
        // Receives the bind page URL when the account is already bound, letting the view confirm a
        // rebinding before opening it.
        var changeBindDialogEvent = MutableLiveData<String>()
        // Carries the server error code and message from the withdrawal check so the view can show
        // a dialog for it.
        var showKnownDialogEvent = MutableLiveData<Pair<Int, String>>()
    }

    /**
     * 获取微信绑定的并拼接好的h5地址
     */
    fun getWithdrawalBindH5Url(isClick: Boolean) {
        // Only a user tap shows the loader and, on success, navigates; a false call just refreshes
        // the label and bound flag.
        if (isClick) {
            showLoading()
        }
        WalletNetWork.get().withdrawalBindH5Url()
            .enqueue(object : RealCallback<WalletBindAccountBean?>() {
                override fun onSuccess(resultData: WalletBindAccountBean?, dataIsNull: Boolean, message: String?, code: Int) {
                    hideLoading()
                    // Counts as bound only when accountBindStatus equals "1"; a null result is
                    // treated as unbound, so the label shows the bind prompt.
                    val binded: Boolean = resultData?.accountBindStatus == "1"
                    bindAccountStatusString.set(if (binded) resultData?.nickName else "去绑定")
                    accountbinded.set(binded)
                    if (isClick) {
                        if (binded) {
                            getUIOB()?.changeBindDialogEvent?.postValue(resultData?.accountBindPage)
                        } else {
                            turnToAct(
                                WebViewActivity::class.java,
                                BundleBuilder()
                                    .putString("web_url", resultData?.accountBindPage)
                                    .build())
                        }
                    }
                }
                override fun onError(error: String, code: Int) {
                    showToast(error)
                    hideLoading()
                }
            })
    }

    /**
     * 提现检查弹框
     */
    private fun checkUserWithdraw() {
        showLoading()
        WalletNetWork.get().checkUserWithdraw().enqueue(object : RealCallback<WithdrawCheckBean?>() {
                override fun onSuccess(resultData: WithdrawCheckBean?, dataIsNull: Boolean, message: String?, code: Int) {
                    hideLoading()
                    turnToAct(TiXianActivity::class.java, BundleBuilder().putString("bindAccount", bindAccountStatusString?.get()).build())
                }
                override fun onError(error: String, code: Int) {
                    hideLoading()
                    getUIOB().showKnownDialogEvent?.postValue(Pair(code, error))
                }
            })
    }

    /**
     * 绑定微信
     */
    fun bindWX(){
        getWithdrawalBindH5Url(true)
    }

    /**
     * 去提现
     */
    fun toWithdrawal(){
        checkUserWithdraw()
    }

}
