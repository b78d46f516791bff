/*
 * Acts as a transparent gate that runs before the chat opens. onCreate applies a transparent theme
 * and initializes the QiYu SDK, then a login-state listener decides the outcome. When the user is
 * logged in, it sets the user data, passes the user ID to ReceptionChatHelper.setUserInfo and, on
 * success, opens the chat with the intent's extras. On failure it schedules a delayed toast. When
 * the user is logged out, it logs out of reception. Every branch ends in finish.
 */
package com.ms.app_reception.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_reception.R
import com.ms.app_reception.databinding.ReceptionChatVerifiedBinding
import com.ms.app_reception.helper.ReceptionChatHelper
import com.ms.app_reception.viewmodel.ReceptionChatVerifiedViewModel
import com.synoro.toast.FtToastExtension

class ReceptionChatVerifiedActivity :
    MSBaseActivity<ReceptionChatVerifiedBinding, ReceptionChatVerifiedViewModel>() {

    companion object {
        const val USER_ID = "reception_chat_verified_user_id"
    }

    /**
     * A main-looper handler, so the delayed toast runs on the UI thread after this activity has
     * finished.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun creatLayoutId(): Int = R.layout.reception_chat_verified

    override fun getViewModelId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must come before super.onCreate so that the transparent theme applies to the
        // window created there.
        setTheme(R.style.ReceptionChatVerifiedTransparent)
        super.onCreate(savedInstanceState)
        ReceptionChatHelper.initQiYuKFSdk()
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun initViewObserver() {

        // A null or non-Boolean payload is treated the same as logged out.
        LoginManager.getInstance().addIsLoginChangeListener(this) {
            val isLogin = it as? Boolean
            if (isLogin == true) {
                viewModel?.setUserData()
                jumpToChat()
            } else {
                viewModel?.logoutReception()
                finish()
            }
        }
    }

    private fun jumpToChat() {
        // The USER_ID extra takes priority; LoginManager's current userId is used only when the
        // extra is absent.
        val userId =
            intent?.getStringExtra(USER_ID) ?: LoginManager.getInstance().userId
        ReceptionChatHelper.setUserInfo(userId) {
            if (it) {
                ReceptionChatHelper.openQiYuKF(
                    this,
                    intent?.getStringExtra(ReceptionChatActivity.TITLE) ?: "在线客服",
                    intent?.getStringExtra(ReceptionChatActivity.SOURCE_URL) ?: "app_userCenter",
                    intent?.getLongExtra(ReceptionChatActivity.GROUP_ID, -1) ?: -1,
                    intent?.getBooleanExtra(ReceptionChatActivity.ROBOT_FIRST, false) ?: false,
                    intent?.getLongExtra(ReceptionChatActivity.ROBOT_ID, -1) ?: -1
                )
                finish()
            } else {
                // Posted on the main looper rather than shown directly, so the toast appears one
                // second after finish below has closed this screen.
                mHandler.postDelayed({
                    FtToastExtension.showToastInCenter("跳转失败，请稍后重试")
                }, 1000)
                finish()
            }
        }
    }

    /**
     * Every exit path goes through finish, so the loading indicator is hidden whichever branch
     * ends the activity.
     */
    override fun finish() {
        hideLoading()
        super.finish()
    }

    override fun haveSetWindowStyle(): Boolean = false

}
