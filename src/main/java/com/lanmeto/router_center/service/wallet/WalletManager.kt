/*
 * Static facade that opens the wallet through a lazily fetched IWalletService, and does nothing
 * when the lookup yields null.
 */
package com.lanmeto.router_center.service.wallet

import com.ff.router.base.RouterService

/**
 * 钱包组件对应的管理类
 */
class WalletManager private constructor() {

    companion object {

        fun turnToWallet() {
            walletService?.turnToWallet()
        }

        /**
         * 获取组件对应的服务
         */
        private val walletService: IWalletService? by lazy {
            RouterService.getService(IWalletService::class.java)
        }
    }
}
