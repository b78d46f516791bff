/*
 * Starts the Tencent live SDK: turns on console logging, applies the licence URL and key from
 * AppConfigs, then sets the licence listener, which is null when the caller passes none.
 */
package com.ms.app_live

import android.content.Context

import com.lanmeto.router_center.net.configs.AppConfigs
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener

class LiveManager {

    companion object{

        fun initLiveSdk(context: Context, licenceLoadListener: TXLiveBaseListener? = null) {
            TXLiveBase.setConsoleEnabled(true)
            TXLiveBase.getInstance().setLicence(
                context, AppConfigs.getLiveLicenseUrl(),
                AppConfigs.getLiveLicenseUrlKey()
            )
            TXLiveBase.setListener(licenceLoadListener)
        }
    }
}
