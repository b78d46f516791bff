/*
 * Exposes the reception chat feature as a router service. Callers pass chat parameters to
 * toReception, which starts ReceptionChatVerifiedActivity with them packed in a bundle. Logout,
 * SDK configuration and SDK initialization are forwarded to ReceptionChatHelper. init does
 * nothing, so the service holds no state of its own.
 */
package com.ms.app_reception.service

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context

import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.service.reception.IReceptionService
import com.ms.app_reception.helper.ReceptionChatHelper
import com.ms.app_reception.view.ReceptionChatActivity
import com.ms.app_reception.view.ReceptionChatVerifiedActivity

/**
 * Registered under IReceptionService.SERVICE_PATH so ARouter can look the service up by that path.
 */
@Route(path = IReceptionService.SERVICE_PATH)
class ReceptionServiceImpl: IReceptionService {
    override fun init(context: Context?) {
    }

    override fun toReception(
        context: Context?,
        title: String?,
        sourceUrl: String?,
        userId: String?,
        groupId: Long,
        robotId: Long,
        robotFirst: Boolean
    ) {
        // USER_ID uses the verified activity's key, while the other extras use
        // ReceptionChatActivity's keys, which ReceptionChatVerifiedActivity reads back before
        // opening the chat.
        UIManager.turnToAct(
            context,
            ReceptionChatVerifiedActivity::class.java,
            BundleBuilder()
                .putString(ReceptionChatVerifiedActivity.USER_ID, userId)
                .putString(ReceptionChatActivity.TITLE, title)
                .putLong(ReceptionChatActivity.GROUP_ID, groupId)
                .putLong(ReceptionChatActivity.ROBOT_ID, robotId)
                .putBoolean(ReceptionChatActivity.ROBOT_FIRST, robotFirst)
                .putString(ReceptionChatActivity.SOURCE_URL, sourceUrl)
                .build()
        )

    }

    override fun logoutReception() {
        ReceptionChatHelper.logout()
    }

    override fun configSDK(context: Context?) {
        ReceptionChatHelper.configQiYuKF(context)
    }

    /**
     * ReceptionChatVerifiedActivity also calls initQiYuKFSdk in its onCreate, so starting the chat
     * through toReception initializes the SDK even without this call.
     */
    override fun initSdk() {
        ReceptionChatHelper.initQiYuKFSdk()
    }
}
