/*
 * Forwards a new avatar string to ReceptionChatHelper as the right-side avatar; the view model
 * keeps no state of its own.
 */
package com.ms.app_reception.viewmodel

import android.app.Application
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.ms.app_reception.helper.ReceptionChatHelper

class ReceptionViewModel(application: Application) : BaseViewModel<ReceptionViewModel.UIObserver>(application) {

    fun updateUserAvatar(avatar: String) {
        ReceptionChatHelper.setRightAvatar(avatar)
    }
    class UIObserver : BaseUIObserver()
}
