package com.weldabex.login.viewmodel

import android.app.Application
import com.kb.mvvm.base.BaseUIObserver

/**
 * 其他号码登录
 */
class OtherPhoneLoginViewModel(application: Application) :
    BaseLoginViewModel<BaseUIObserver>(application)
