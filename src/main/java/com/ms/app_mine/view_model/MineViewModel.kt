/*
 * Backs the mine screen: it loads the logged-in user's profile and a server-driven menu into
 * LiveData and data-binding fields, and routes clicks to other screens. getUserInfo fills
 * userInfo, isLogin, nickName and the avatar URL, which onLoginedClick later reads when opening
 * the profile screen. clearUserInfo resets those same fields. clickMenuItem dispatches each menu
 * entry by its jumpType string, and every private handler checks isLogin first, sending logged-out
 * users to the login screen instead.
 */
package com.ms.app_mine.view_model

import android.app.Application
import android.content.Context
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.kb.common.manager.ActManager
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.reception.ReceptionManager
import com.lanmeto.router_center.service.wallet.WalletManager
import com.ms.app_mine.entry.MineInfoBean
import com.ms.app_mine.entry.MineMenuItemBean
import com.ms.app_mine.helper.MineInfoCacheHelper
import com.ms.app_mine.net.MineNetWork
import com.ms.app_mine.ui.MineCourseActivity
import com.ms.app_mine.ui.MineInfoActivity
import com.ms.app_mine.ui.MineWebActivity
import com.ms.app_mine.ui.SettingActivity
import com.ms.app_mine.ui.ZddSettingActivity
import com.synoro.toast.FtToastExtension

class MineViewModel(application: Application) : BaseViewModel<MineViewModel.UIObserver>(application) {
    class UIObserver : BaseUIObserver() {
        var userInfoEvent = MutableLiveData<MineInfoBean>()
        var headUrlEvent = MutableLiveData<String>()
        var mineMenuList = MutableLiveData<List<MineMenuItemBean>>()
    }

    /**
     * Last successfully loaded profile. onError re-posts it, so it is null before any success or
     * after clearUserInfo.
     */
    var userInfo: MineInfoBean? = null
    /**
     * Starts true, then getUserInfo overwrites it from LoginManager on each call; every menu
     * handler is gated on it.
     */
    var isLogin = ObservableField<Boolean>(true)
    var nickName = ObservableField<String>("昵称")

    /**
     * Refreshes isLogin from LoginManager first; when logged out, no request is sent and no event
     * is posted.
     */
    fun getUserInfo(userId: String?) {
        isLogin.set(LoginManager.getInstance().isLogin())
        if (isLogin.get() == true) {
            MineNetWork.get().getUserInfo(userId).enqueue(object : RealCallback<MineInfoBean?>() {
                override fun onSuccess(data: MineInfoBean?, dataIsNull: Boolean, message: String?, code: Int) {
                    userInfo = data
                    UIOB.headUrlEvent.apply {
                        // Posts the avatar URL only when it differs from the current LiveData
                        // value, so an unchanged image is not re-delivered to observers.
                        if (data?.headImgUrl != value) {
                            postValue(data?.headImgUrl)
                        }
                    }
                    isLogin.set(true)
                    // The nickname falls back in order: nickName, then name, then LoginManager's
                    // nickname. For example, a profile with nickName null and name "A" shows "A".
                    nickName.set(data?.nickName ?: data?.name ?: LoginManager.getInstance().getNickName())
                    UIOB.userInfoEvent.postValue(userInfo)
                    // Caches authFlag and realName through the same helper the real-name reaction
                    // screen writes to.
                    MineInfoCacheHelper.getInstance().cache(data?.authFlag, data?.realName)
                }

                // On failure it re-posts the previous userInfo, so observers still get a callback,
                // possibly with null.
                override fun onError(error: String, code: Int) {
                    UIOB.userInfoEvent.postValue(userInfo)
                }
            })
        }
    }

    fun getMineMenu() {
        MineNetWork.get().getMineMenu().enqueue(object : RealCallback<MutableList<MineMenuItemBean>?>() {
            override fun onSuccess(data: MutableList<MineMenuItemBean>?, dataIsNull: Boolean, message: String?, code: Int) {
                UIOB.mineMenuList.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                // A failed load posts null, so observers see null here rather than an empty list.
                UIOB.mineMenuList.postValue(null)
            }
        })
    }

    /**
     * Resets what getUserInfo sets; nickName becomes null rather than its initial placeholder.
     */
    fun clearUserInfo() {
        isLogin.set(false)
        userInfo = null
        UIOB.headUrlEvent.postValue(null)
        nickName.set(null)
    }

    /**
     * 登录状态点击
     */
    fun onLoginedClick() {
        // Passes the current avatar URL and nickname as extras, so they reflect whatever
        // getUserInfo or clearUserInfo last set.
        turnToAct(MineInfoActivity::class.java, BundleBuilder()
                .putString("mine_avatar", UIOB.headUrlEvent.value)
                .putString("mine_nickname", nickName.get())
                .build()
        )
    }

    /**
     * 未登录状态点击
     */
    fun onUnLoginClick() {
        turnToAct(LoginManager.getInstance().getLoginClass())
    }

    /**
     * 设置点击
     */
    fun onClickSetting() {
        // AppConfigs.isZDD() chooses which settings screen opens.
        if (AppConfigs.isZDD()) {
            turnToAct(ZddSettingActivity::class.java)
        } else {
            turnToAct(SettingActivity::class.java)
        }
    }

    /**
     * 跳转到H5页面的
     */
    private fun onClickH5(url: String?, title: String?) {
        // Logged-out users are sent to login; a null or empty url shows a bottom toast and opens
        // nothing.
        if (isLogin.get() == true) {
            if (url.isNullOrEmpty()) {
                FtToastExtension.showToastInBottom("跳转地址为空")
                return
            }
            jumpToWebActivity(url, title)
        } else {
            onUnLoginClick()
        }
    }

    /**
     * 订单点击
     */
    private fun onClickOrder(view: View, url: String?, title: String?) {
        if (isLogin.get() == true) {
            if (url.isNullOrEmpty()) {
                FtToastExtension.showToastInBottom("跳转地址为空")
                return
            }
            jumpToWebActivity(url, title)
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_ORDER)
        } else {
            onUnLoginClick()
        }
    }

    /**
     * Title falls back to a placeholder text when null.
     */
    private fun jumpToWebActivity(url: String?, title: String?) {
        turnToAct(MineWebActivity::class.java, BundleBuilder()
                .putString("web_url", url)
                .putString("web_title", title ?: "跳转中...")
                .build()
        )
    }

    /**
     * 课程点击
     */
    private fun onClickCourse(view: View) {
        if (isLogin.get() == true) {
            turnToAct(MineCourseActivity::class.java)
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_COURSE)
        } else {
            onUnLoginClick()
        }
    }

    /**
     * 我的接待点击
     */
    private fun onClickReception(
        view: View,
        groupId: Long = -1L,
        qiyuUserId: String? = null,
        robotId: Long = -1L,
        robotFirst: Boolean = false
    ) {
        if (isLogin.get() == true) {
            // The top activity from ActManager is cast to Context, so a null top would throw here.
            ReceptionManager.getInstance().toReception(
                ActManager.getTop() as Context,
                qiyuUserId = qiyuUserId,
                groupId = groupId,
                robotId = robotId,
                robotFirst = robotFirst
            )
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_RECEPTION)
        } else {
            onUnLoginClick()
        }
    }

    /**
     * 钱包点击
     */
    private fun onClickWallet(view: View, jumpUrl: String) {
        if (isLogin.get() == true) {
            WalletManager.turnToWallet()
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_RECEPTION)
        } else {
            onUnLoginClick()
        }
    }

    fun clickMenuItem(view: View, item: MineMenuItemBean?) {
        // jumpType values "1" to "4" map to course, order, reception and wallet. Any other value,
        // including a null item, falls through to onClickH5 with the item's url and name.
        when (item?.jumpType) {
            "1" -> {
                //跳转到课程中心
                onClickCourse(view)
            }
            "2" -> {
                //跳转到我的订单
                onClickOrder(view, item.jumpUrl, item.name ?: "我的订单")
            }
            "3" -> {
                //我的接待
                var groupId = -1L
                var robotId = -1L
                try {
                    // A missing or non-numeric ID throws and is swallowed, leaving -1. For
                    // example, qiyuGroupId "12a" keeps groupId at -1 while robotId "7" becomes 7.
                    groupId = item.qiyuGroupId!!.toLong()
                } catch (ignore: Exception) {
                }
                try {
                    robotId = item.robotId!!.toLong()
                } catch (ignore: Exception) {
                }
                // robotFirst is true only when the string is exactly "1"; qiyuUserId stays at its
                // default null.
                onClickReception(view, groupId, robotId = robotId, robotFirst = item.robotFirst == "1")
            }
            "4" -> {
                //余额
                onClickWallet(view, item.jumpUrl ?: "")
            }
            else -> {
                onClickH5(item?.jumpUrl, item?.name)
            }
        }
    }
}
