/*
 * Opens a wallet launcher screen whose single button starts WalletActivity, and starts login setup
 * on the application instance, passing false and null, each time the layout is set.
 */
package com.ms.app_wallet

import android.widget.Button
import com.kb.common.BaseActivity
import com.kb.common.manager.UIManager
import com.lanmeto.router_center.base.MSBaseApplication
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_wallet.ui.WalletActivity

class WalletMainActivity : BaseActivity() {
    override fun setContentLayout() {
        setContentView(R.layout.wallet_activity_main)
        findViewById<Button>(R.id.btn_wallet).setOnClickListener {
            UIManager.turnToAct(this@WalletMainActivity.activity, WalletActivity::class.java)
        }
        LoginManager.getInstance().initLogin(MSBaseApplication.instance, false, null)
    }
}
