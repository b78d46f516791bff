/*
 * Changes the avatar in two requests. uploadAvatar sends the file as a multipart body and receives
 * an image URL, then settingAvatar saves that URL as headImgUrl in the profile. Failures in either
 * step post to showErrorDialog. The second step reports its outcome on uploadAvatarEvent and
 * updates LoginManager only on success.
 */
package com.ms.app_mine.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.MultipartBodyHelper
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.net.MineNetWork
import java.io.File

class MineInfoViewModel(application: Application) :
    BaseViewModel<MineInfoViewModel.UIObserver>(application) {

    fun uploadAvatar(file: File) {
        MineNetWork.get()
            .updateFile(MultipartBodyHelper().filesToMultipartBody(file))
            .enqueue(object : RealCallback<String?>() {
                override fun onSuccess(result: String?, isNull: Boolean, message: String?, code: Int) {
                    // The result is the uploaded image URL, passed on to the profile update.
                    settingAvatar(result)
                }

                override fun onError(error: String, code: Int) {
                    uiob.showErrorDialog.postValue(error)
                }
            })
    }

    private fun settingAvatar(headImager: String?) {
        // A null or empty URL stops here with an error message, and no profile request is made.
        if (headImager.isNullOrEmpty()) {
            uiob.showErrorDialog.postValue("图片地址为空")
        } else {
            MineNetWork.get()
                .settingUserInfo(LinkedHashMap<String, String>().apply {
                    this["headImgUrl"] = headImager
                })
                .enqueue(object : RealCallback<Any?>() {
                    override fun onSuccess(result: Any?, isNull: Boolean, message: String?, code: Int) {
                        // The Pair holds the success flag and the URL.
                        uiob.uploadAvatarEvent.postValue(Pair(true, headImager))
                        LoginManager.getInstance().updateUserAvatar(headImager)
                    }

                    override fun onError(error: String, code: Int) {
                        uiob.showErrorDialog.postValue(error)
                        // A failure still carries the URL that was attempted.
                        uiob.uploadAvatarEvent.postValue(Pair(false, headImager))
                    }

                })
        }
    }

    class UIObserver : BaseUIObserver() {
        var uploadAvatarEvent = MutableLiveData<Pair<Boolean, String>>()
    }

}
