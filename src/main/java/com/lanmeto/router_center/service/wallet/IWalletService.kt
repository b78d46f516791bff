/*
 * Declares the wallet router contract, which has a single call that opens the wallet page and an
 * empty default init.
 */
package com.lanmeto.router_center.service.wallet

import android.content.Context

import com.ff.router.base.IRouterService

/**
 * 钱包组件对应的对外接口
 */
interface IWalletService : IRouterService {

    companion object {
        const val SERVICE_PATH = "/wallet/service"
    }

    // 默认无需初始化
    override fun init(context: Context?) {}

    /**
     * 跳转钱包页面
     */
    fun turnToWallet()
}
