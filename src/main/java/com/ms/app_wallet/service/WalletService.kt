/*
 * Registers this service with ARouter under IWalletService.SERVICE_PATH, so other modules can look
 * it up by that path. turnToWallet opens WalletActivity from whatever ActManager.getTop returns,
 * which may be null.
 */
package com.ms.app_wallet.service

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.kb.common.manager.ActManager
import com.kb.common.manager.UIManager
import com.lanmeto.router_center.service.wallet.IWalletService
import com.ms.app_wallet.ui.WalletActivity

@Route(path = IWalletService.SERVICE_PATH)
class WalletService : IWalletService {

    override fun turnToWallet(){
        val activity: Activity? = ActManager.getTop()
        UIManager.turnToAct(activity, WalletActivity::class.java)
    }

}
