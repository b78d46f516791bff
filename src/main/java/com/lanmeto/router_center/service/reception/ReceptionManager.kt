/*
 * Forwards reception calls to the IReceptionService that RouterService returns. Unlike the other
 * managers here, its methods are instance members reached through getInstance, and the service is
 * looked up eagerly when the companion initialises rather than lazily. Each call does nothing when
 * no service was found.
 */
package com.lanmeto.router_center.service.reception

import android.content.Context
import com.ff.router.base.RouterService
import com.lanmeto.router_center.service.login.LoginManager

class ReceptionManager private constructor() {
    companion object {
        @Volatile
        private var sInstance: ReceptionManager? = null
            get() {
                // The first read creates and stores the instance under the companion's lock, so
                // getInstance never returns null.
                synchronized(this) {
                    val instance = field ?: ReceptionManager()
                    field = instance
                    return instance
                }
            }

        fun getInstance() = sInstance!!

        private val receptionService: IReceptionService? = RouterService.getService(IReceptionService::class.java)
    }

    fun toReception(
            context: Context?,
            title: String? = null,
            sourceUrl: String? = null,
            qiyuUserId: String? = null,
            groupId: Long = -1L,
            robotId: Long = -1L,
            robotFirst: Boolean = false
    ) {
        // A null qiyuUserId falls back to LoginManager's current userId before forwarding.
        receptionService?.toReception(context, title, sourceUrl, qiyuUserId ?: LoginManager.getInstance().userId, groupId, robotId, robotFirst)
    }

    fun logoutReception() {
        receptionService?.logoutReception()
    }

    fun configSdk(context: Context?) {
        receptionService?.configSDK(context)
    }

    fun initSdk() {
        receptionService?.initSdk()
    }
}
