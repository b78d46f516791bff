/*
 * Saves a new nickname. Null or empty input is rejected with an error message; otherwise the name
 * is sent as nickName through settingUserInfo. Success posts updateNicknameEvent and updates
 * LoginManager, and errors go to showErrorDialog.
 */
package com.ms.app_mine.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.net.MineNetWork

class MineNicknameViewModel(application: Application) :
    BaseViewModel<MineNicknameViewModel.UIObserver>(application) {

    fun updateNickname(nickname: String?) {
        // There is no trimming, so a name of only spaces passes this check and is sent.
        if (nickname.isNullOrEmpty()) {
            uiob.showErrorDialog.postValue("昵称为空")
        } else {
            MineNetWork.get()
                .settingUserInfo(LinkedHashMap<String, String>().apply {
                    this["nickName"] = nickname
                })
                .enqueue(object : RealCallback<Any?>() {
                    override fun onSuccess(result: Any?, isNull: Boolean, message: String?, code: Int) {
                        uiob.updateNicknameEvent.postValue(nickname)
                        // LoginManager changes only after the server accepts the new name.
                        LoginManager.getInstance().updateUserNickname(nickname)
                    }

                    override fun onError(error: String, code: Int) {
                        uiob.showErrorDialog.postValue(error)
                    }

                })
        }
    }

    class UIObserver : BaseUIObserver() {
        var updateNicknameEvent = MutableLiveData<String>()
    }
}
