/*
 * Contact screen that only supplies its layout resource and a view-model id of 0; its data, view
 * and observer hooks are empty, so it loads nothing and handles no clicks.
 */
package com.ms.app_mine.ui

import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityAboutUsBinding

class ContactUsActivity : MSBaseActivity<MineActivityAboutUsBinding, DefaultViewModel>() {
    private var noCache = false
    override fun creatLayoutId(): Int {
        return R.layout.mine_activity_contact_us
    }

    override fun getViewModelId(): Int {
        return 0
    }


    override fun initData() {
    }

    override fun initView() {
    }


    override fun initViewObserver() {
    }
}
