/*
 * Runs the account and security screen, with rows for real-name status, the masked bound phone,
 * changing the phone and closing the account, each guarded by a 500 ms tap throttle. Real-name
 * state comes from MineInfoCacheHelper and its label is written in onResume, so it refreshes after
 * returning from the screens opened here. Changing the phone goes through a confirmation dialog
 * before VerificationPhoneActivity opens.
 */
package com.ms.app_mine.ui

import android.view.View
import android.widget.Checkable

import com.kb.common.manager.UIManager
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.mine.MineManager
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityAccountsSecurityBinding
import com.ms.app_mine.dialog.UpdatePhoneDialog
import com.ms.app_mine.helper.MineInfoCacheHelper
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.proxy.showPhoneWithHide

class AccountsSecurityActivity : MSBaseActivity<MineActivityAccountsSecurityBinding, DefaultViewModel>() {

    override fun creatLayoutId(): Int = R.layout.mine_activity_accounts_security

    override fun initView() {
        dataBinding?.tbAccountsSecurityTitle?.apply {
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("账号与安全")
        }
        dataBinding?.sntiAccountsSecurityRealName?.apply {
            // ignore repeated clicks within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    // Verified users view their details in MineRealNameActivity. Unverified users
                    // are handed to MineManager.isRealName(true), and its boolean result is not
                    // used here.
                    if (MineInfoCacheHelper.instance.isRealName()) {
                        UIManager.turnToAct(this@AccountsSecurityActivity, MineRealNameActivity::class.java)
                    } else {
                        MineManager.isRealName(true)
                    }
                }
            }
            // The real-name row is hidden for the JCkt config, though its click listener is still
            // attached.
            visibility = if (AppConfigs.isJCkt()) View.GONE else View.VISIBLE
        }
        dataBinding?.sntiAccountsSecurityBindPhone?.apply {
            // When LoginManager holds no phone, null is assigned as the text. Otherwise the number
            // is shown through showPhoneWithHide.
            text = LoginManager.instance.phone?.let {
                it.showPhoneWithHide()
            }
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    updatePhone()
                }
            }
        }
        dataBinding.sntiAccountsSecurityCloseAccount.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    UIManager.turnToAct(
                        this@AccountsSecurityActivity, DestroyAccountActivity::class.java
                    )
                }
            }
        }
    }

    /**
     * 更换手机号，需要进行身份验证
     */
    private fun updatePhone() {
        // Locks on the activity while the dialog is built and shown. The verification screen opens
        // only from the dialog's feature click.
        synchronized(this) {
            UpdatePhoneDialog(this).setFeatureClick({
                UIManager.turnToAct(
                    this@AccountsSecurityActivity, VerificationPhoneActivity::class.java
                )
            }).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once in initView, so the label reflects changes
        // made in screens opened from here. A verified user sees deficientRealName followed by
        // (已认证), and anyone else sees 未认证.
        dataBinding.sntiAccountsSecurityRealName.apply {
            if (MineInfoCacheHelper.instance.isRealName()) {
                text = "${MineInfoCacheHelper.instance.deficientRealName}(已认证)"
            } else {
                text = "未认证"
            }
        }
    }

    override fun initData() {
    }


    override fun getViewModelId(): Int = 0

    override fun initViewObserver() {
    }
}
