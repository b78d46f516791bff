/*
 * Fetches version update info for the installed app version and publishes it to the UI through a
 * LiveData event in UIObserver. A failed request posts both an error message and a null result, so
 * observers see every request end.
 */
package com.ms.app_update.viewmodel

import android.app.Application

import androidx.lifecycle.MediatorLiveData

import com.kb.common.BaseApplication
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_update.bean.VersionUpdateInfo
import com.ms.app_update.network.UpdateNetWork
import com.ms.baselib.utils.PackageUtils

class UpdateViewModel(application: Application) :
    BaseViewModel<UpdateViewModel.UIObserver>(application) {
    fun getVersionUpdateInfo() {
        val localVersion = PackageUtils.getLocalVersion(BaseApplication.instance)
        UpdateNetWork.instance
            .getVersionUpdateInfo(localVersion)
            .enqueue(object : RealCallback<VersionUpdateInfo?>() {
                override fun onSuccess(
                    data: VersionUpdateInfo?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // Data may be null even on success. postValue lets the result be published
                    // from whatever thread runs the callback.
                    uiOB.versionUpdateInfoEvent.postValue(data)
                }

                override fun onError(error: String, code: Int) {
                    uiOB.showErrorDialog.postValue(error)
                    uiOB.versionUpdateInfoEvent.postValue(null)
                }
            })
    }

    class UIObserver : BaseUIObserver() {
        /**
         * Holds the latest result, which the fragment observes to decide whether to show the
         * update dialog.
         */
        var versionUpdateInfoEvent = MediatorLiveData<VersionUpdateInfo>()
    }

}
