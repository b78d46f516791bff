/*
 * Holds wallet details shared by wallet screens: getWalletDetails fetches them, posts them to
 * walletInfoEvent and stores them in walletInfo for data binding.
 */
package com.ms.app_wallet.view_model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_wallet.entry.WalletDetailBean
import com.ms.app_wallet.net.WalletNetWork

/**
 * Description：个人钱包
 */
open class WalletBaseViewModel<U:WalletBaseViewModel.UIObserver> (application: Application)
    : BaseViewModel<U>(application) {

    /**
     * Starts with an empty bean rather than null; it becomes null only if a successful response
     * carries null data.
     */
    var walletInfo = ObservableField<WalletDetailBean>(WalletDetailBean())

    fun getWalletDetails() {
        WalletNetWork.get().getWalletDetail()
                .enqueue(object : RealCallback<WalletDetailBean?>() {
                    override fun onSuccess(data: WalletDetailBean?, dataIsNull: Boolean, message: String?, code: Int) {
                        getUIOB().walletInfoEvent.postValue(data)
                        walletInfo?.set(data)
                    }

                    // On failure walletInfo keeps its previous value, and only a toast is shown.
                    override fun onError(error: String, code: Int) {
                        showToast(error)
                    }
                })
    }

    open class UIObserver : BaseUIObserver() {
        var walletInfoEvent: MutableLiveData<WalletDetailBean> = MutableLiveData()
    }
}
