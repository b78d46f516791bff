/*
 * Wraps the Unicorn customer-service SDK in one singleton. It configures and starts the SDK,
 * passes the current user to it, and opens the chat screen either as a fragment or by launching
 * ReceptionChatActivity. configQiYuKF must run before initQiYuKFSdk, and getQiYuFragment does both
 * itself when the SDK is not yet initialised. The shared options object and the stored userData
 * tie the calls together. Avatar changes are written into options and pushed with updateOptions,
 * and every YSFUserInfo sent carries the last userData until logout clears it.
 */
package com.ms.app_reception.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.ms.app_reception.bean.ReceptionUserData
import com.ms.app_reception.proxy.ProxyRequestCallback
import com.ms.app_reception.view.ReceptionChatActivity
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment

/**
 * 七鱼客服: configuration, start, user and chat screen of the customer-service SDK.
 */
object ReceptionChatHelper {

    private const val QI_YU_APP_KEY = "ms_reception_qi_yu_app_key"

    /**
     * Built once and reused, so configQiYuKF and setRightAvatar act on the same UICustomization
     * instance.
     */
    private val options: YSFOptions by lazy {
        YSFOptions().apply { uiCustomization = UICustomization() }
    }

    /** The user's details (ReceptionUserData json) sent with the user id. */
    private var userData: String? = null

    /**
     * 配置sdk: settings only, nothing starts before initQiYuKFSdk.
     */
    fun configQiYuKF(context: Context?) {
        // With a null context, config is skipped and the SDK stays unconfigured.
        context ?: return
        Unicorn.config(context, QI_YU_APP_KEY, options)
    }

    /**
     * 初始化sdk (once configured).
     */
    fun initQiYuKFSdk() {
        // The isInit check makes repeat calls skip initSdk.
        if (!Unicorn.isInit()) {
            Unicorn.initSdk()
        }
    }

    /**
     * 设置用户资料: kept for setUserInfo and handed to the SDK at once.
     */
    fun setUserData(userId: String?, nickName: String?, phone: String?, avatar: String?) {
        // userData is assigned before ysfUserInfo runs, so this same call already sends the new
        // data.
        userData = ReceptionUserData(userId, nickName, phone, avatar).getData()
        setRightAvatar(avatar)
        Unicorn.setUserInfo(ysfUserInfo(userId), ProxyRequestCallback())
    }

    /**
     * 设置当前用户, callBack(true) once the SDK has taken it.
     */
    fun setUserInfo(userId: String?, callBack: (Boolean) -> Unit) {
        // Success maps to true, and both failure and exception map to false. Neither the failure
        // code nor the exception is passed on.
        Unicorn.setUserInfo(ysfUserInfo(userId), object : RequestCallback<Void> {
            override fun onSuccess(result: Void?) {
                callBack(true)
            }

            override fun onFailed(code: Int) {
                callBack(false)
            }

            override fun onException(exception: Throwable?) {
                callBack(false)
            }
        })
    }

    private fun ysfUserInfo(userId: String?) = YSFUserInfo().also {
        it.userId = userId
        // This is null before any setUserData and after logout.
        it.data = userData
    }

    /**
     * 用户头像 beside the user's own messages.
     */
    fun setRightAvatar(avatar: String?) {
        options.uiCustomization.rightAvatar = avatar
        // Changing options alone does not reach the SDK; updateOptions hands the changed object
        // over.
        Unicorn.updateOptions(options)
    }

    /**
     * 登出: the SDK forgets the user and the conversation.
     */
    fun logout() {
        userData = null
        Unicorn.logout()
    }

    private fun consultSource(title: String, sourceUrl: String, groupId: Long, robotFirst: Boolean, robotId: Long) =
        ConsultSource(sourceUrl, title, null).apply {
            // Only positive ids are set. For example, groupId 0 with robotId 12 sets robotId alone
            // and leaves groupId at the ConsultSource default, while robotFirst is always
            // assigned.
            if (groupId > 0) this.groupId = groupId
            if (robotId > 0) this.robotId = robotId
            this.robotFirst = robotFirst
        }

    /**
     * 客服聊天页 (fragment); its action icons go into sdkIconContainer. Null when the SDK is not
     * configured.
     */
    fun getQiYuFragment(
        activity: Activity,
        title: String,
        sourceUrl: String,
        sdkIconContainer: ViewGroup?,
        groupId: Long,
        robotFirst: Boolean,
        robotId: Long
    ): ServiceMessageFragment? {
        if (!Unicorn.isInit()) {
            configQiYuKF(activity)
            initQiYuKFSdk()
        }
        // If the SDK is still not initialised after the attempt above, no fragment is created.
        if (!Unicorn.isInit()) {
            return null
        }
        return Unicorn.newServiceFragment(
            title,
            consultSource(title, sourceUrl, groupId, robotFirst, robotId),
            sdkIconContainer
        )
    }

    /**
     * 打开客服聊天页.
     */
    fun openQiYuKF(
        context: Context,
        title: String,
        sourceUrl: String,
        groupId: Long,
        robotFirst: Boolean,
        robotId: Long
    ) {
        val intent = Intent(context, ReceptionChatActivity::class.java)
            .putExtra(ReceptionChatActivity.TITLE, title)
            .putExtra(ReceptionChatActivity.SOURCE_URL, sourceUrl)
            .putExtra(ReceptionChatActivity.GROUP_ID, groupId)
            .putExtra(ReceptionChatActivity.ROBOT_FIRST, robotFirst)
            .putExtra(ReceptionChatActivity.ROBOT_ID, robotId)
        // Android throws when an activity is started from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
