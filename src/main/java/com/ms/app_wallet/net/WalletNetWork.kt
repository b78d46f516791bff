/*
 * Gives callers the WalletApi instance obtained from LekeNetWork.
 */
package com.ms.app_wallet.net

import com.lanmeto.router_center.net.LekeNetWork

class WalletNetWork {

    companion object{
        fun get(): WalletApi {
            return LekeNetWork.get(WalletApi::class.java)
        }
    }

}
