/*
 * Opens a transparent activity that hosts the dialogs. It has no views or observers of its own and
 * asks its view model to fetch dialog data once initData runs. initDialog skips the launch
 * entirely when AppConfigs.isZDD is true.
 */
package com.ms.dialog.ui

import android.app.Activity
import android.os.Bundle
import com.kb.common.manager.UIManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.AppConfigs
import com.ms.dialog.viewmodel.DialogViewModel
import com.ms.msapp.R
import com.ms.msapp.databinding.DialogBinding

class DialogActivity : MSBaseActivity<DialogBinding, DialogViewModel>() {

    companion object {

        fun initDialog(activity: Activity) {
            if (AppConfigs.isZDD()) {
                return
            }
            UIManager.turnToAct(activity, DialogActivity::class.java)
        }
    }

    override fun haveSetWindowStyle(): Boolean {
        return false
    }

    override fun creatLayoutId(): Int {
        return R.layout.dialog
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initView() {
    }

    override fun initViewObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the base class builds the
        // window and content.
        setTheme(R.style.DialogTransparent)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewModel?.getDialogInfo(this)
    }
}
