/*
 * Lets a screen log the user out of the reception chat or pass the current login's id, nickname,
 * phone and avatar to ReceptionChatHelper.
 */
package com.ms.app_reception.viewmodel

import android.app.Application
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_reception.helper.ReceptionChatHelper

class ReceptionChatVerifiedViewModel(application: Application) : BaseViewModel<ReceptionViewModel.UIObserver>(application) {

    /*登出*/
    fun logoutReception() {
        ReceptionChatHelper.logout()
    }
    /*设置用户消息*/
    fun setUserData() {
        // The loading indicator is shown before the helper call and is not hidden in this class.
        showLoading(null)
        LoginManager.instance.apply {
            ReceptionChatHelper.setUserData(userId, nickName, phone, userAvatar)
        }
    }
    class UIObserver : BaseUIObserver()
}
