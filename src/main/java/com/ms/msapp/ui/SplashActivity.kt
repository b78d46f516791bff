/*
 * Splash screen that inflates app_activity_splash, then posts a task that opens MainActivity and
 * finishes itself, so the splash leaves the back stack. It has no view model binding, data loading
 * or observers.
 */
package com.ms.msapp.ui

import androidx.databinding.ViewDataBinding
import com.kb.common.manager.UIManager
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.msapp.MainActivity
import com.ms.msapp.R

class SplashActivity : MSBaseActivity<ViewDataBinding, DefaultViewModel>() {
    override fun creatLayoutId(): Int {
        return R.layout.app_activity_splash
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initView() {
        // The jump is queued rather than run directly inside initView.
        mainHandler.post {
            UIManager.turnToAct(getActivity(), MainActivity::class.java)
            finish()
        }
    }

    override fun initData() {


    }

    override fun initViewObserver() {


    }
}
