/*
 * Fetches the data needed to launch a face liveness check for a name and ID number. A missing
 * input, a request error or a null response each report failure to FaceLiveManager's callback,
 * show an error dialog and finish. Only a non-null response reaches faceLiveInfoBeanEvent for the
 * screen to start the check.
 */
package com.ms.app_mine.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.mine.FaceLiveManager
import com.ms.app_mine.entry.FaceLiveInfoBean
import com.ms.app_mine.net.MineNetWork

class FaceLiveViewModel(application: Application) : BaseViewModel<FaceLiveViewModel.UIObserver>(application) {

    fun getFaceLiveInfo(name: String?, idCard: String?) {
        // Empty strings count as missing just like null, and in that case no request is sent.
        if (name.isNullOrEmpty() || idCard.isNullOrEmpty()) {
            FaceLiveManager.executeCallback(false, "name或者idCard为空，无法调起刷脸！")
            showErrorDialog("name或者idCard为空，无法调起刷脸！")
            finish()
        } else {
            showLoading()
            val map: MutableMap<String, String> = LinkedHashMap()
            map["name"] = name
            // The ID number is sent under the key "idNo".
            map["idNo"] = idCard
            MineNetWork.get().getFaceLiveInfo(map).enqueue(object : RealCallback<FaceLiveInfoBean?>() {
                override fun onSuccess(data: FaceLiveInfoBean?, dataIsNull: Boolean, message: String?, code: Int) {
                    hideLoading()
                    // A null body is treated as failure even though the request succeeded. The
                    // callback gets a different message from the one shown in the dialog.
                    if (data == null) {
                        FaceLiveManager.executeCallback(false, "用户数据为空！")
                        showErrorDialog("刷脸信息获取失败，请稍后重试！")
                        finish()
                    } else {
                        getUIOB().faceLiveInfoBeanEvent.postValue(data)
                    }
                }

                override fun onError(error: String, code: Int) {
                    hideLoading()
                    FaceLiveManager.executeCallback(false, error)
                    showErrorDialog(error)
                    finish()
                }
            })
        }
    }

    class UIObserver : BaseUIObserver() {
        var faceLiveInfoBeanEvent = MutableLiveData<FaceLiveInfoBean?>()
    }

}
