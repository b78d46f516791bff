/*
 * Exposes login and debug-build flags plus an avatar URL to the settings screen through data
 * binding. Both flags are re-read in every onResume, so they catch login changes made while the
 * screen was hidden.
 */
package com.ms.app_mine.view_model

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.configs.RELEASE
import com.lanmeto.router_center.service.login.LoginManager

class SettingViewModel(application: Application) : BaseViewModel<SettingViewModel.UIObserver>(application) {
    class UIObserver : BaseUIObserver() {
        var shareEvent = MutableLiveData<Unit>() //分享按钮数据更新
    }

    var isLogin = ObservableField<Boolean>(false)
    var isDebug = ObservableField<Boolean>(false) //是否是调试模式
    var headUrl = ObservableField<String?>("")

    override fun onResume() {
        super.onResume()
        isLogin.set(LoginManager.getInstance().isLogin())
        // Any build type other than "release" counts as debug.
        isDebug.set("release" != RELEASE.BUILD_TYPE) //是否是调试模式
    }
}
