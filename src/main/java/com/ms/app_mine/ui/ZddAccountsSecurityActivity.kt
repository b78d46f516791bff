/*
 * Shows the account and security screen. It has a title bar whose back action closes the activity,
 * and a close-account entry that opens DestroyAccountActivity. It has no data loading or
 * observers.
 */
package com.ms.app_mine.ui

import com.kb.common.manager.UIManager
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.databinding.ZddMineActivityAccountsSecurityBinding
import com.ms.baselib.proxy.setOnClickWithFilter

/**
 * 账号与安全界面
 */
class ZddAccountsSecurityActivity :
    MSBaseActivity<ZddMineActivityAccountsSecurityBinding, DefaultViewModel>() {

    override fun getViewModelId(): Int {
        return 0
    }

    override fun creatLayoutId(): Int {
        return R.layout.zdd_mine_activity_accounts_security
    }

    override fun initData() {
    }

    override fun initViewObserver() {
    }

    override fun initView() {

        dataBinding?.tbAccountsSecurityTitle?.run {
            // The left title-bar callback finishes this activity.
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("账号与安全")
        }

        // The click goes through setOnClickWithFilter instead of a plain click listener.
        dataBinding.sntiAccountsSecurityCloseAccount.setOnClickWithFilter {
            //跳转注销账号界面
            UIManager.turnToAct(this@ZddAccountsSecurityActivity, DestroyAccountActivity::class.java)
        }
    }
}
