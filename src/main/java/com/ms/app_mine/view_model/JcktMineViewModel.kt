/*
 * Backs the personal-center screen by fetching the user profile and the menu from MineNetWork.
 * Results reach bound views through ObservableFields and the view through LiveData in UIObserver.
 * getUserInfo checks login before requesting, and clearUserInfo resets the same state on logout.
 * clickMenuItem sends a tapped menu entry by its jumpType to the course, order, reception, wallet
 * or web handler. Each of these handlers requires isLogin to be true and otherwise opens the login
 * screen.
 */
package com.ms.app_mine.view_model

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.kb.common.manager.ActManager
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.reception.ReceptionManager
import com.lanmeto.router_center.service.wallet.WalletManager
import com.ms.app_mine.entry.JcktMineMenuItemBean
import com.ms.app_mine.entry.MineInfoBean
import com.ms.app_mine.entry.MineMenuItemBean
import com.ms.app_mine.helper.MineInfoCacheHelper
import com.ms.app_mine.net.MineNetWork
import com.ms.app_mine.ui.MineCourseActivity
import com.ms.app_mine.ui.MineInfoActivity
import com.ms.app_mine.ui.MineWebActivity
import com.ms.app_mine.ui.SettingActivity
import com.synoro.toast.FtToastExtension

class JcktMineViewModel(application: Application) : BaseViewModel<JcktMineViewModel.UIObserver>(application) {

    /**
     * Last profile returned by getUserInfo; a failed request keeps it so onError can repost it,
     * and only clearUserInfo sets it to null.
     */
    var userInfo: MineInfoBean? = null
    /**
     * Starts true before any check, so login-gated clicks pass until getUserInfo or clearUserInfo
     * updates it.
     */
    var isLogin = ObservableField(true)
    var nickName = ObservableField("昵称")
    /**
     * False after a failed menu request or a null or empty fixed list.
     */
    var haveFixedMenu = ObservableField(false)

    //获取个人信息
    fun getUserInfo(userId: String?) {
        // Refreshes the flag from LoginManager first; when logged out no request is made, and the
        // nickname and avatar keep their current values.
        isLogin.set(LoginManager.getInstance().isLogin())
        if (isLogin.get() != true) return

        MineNetWork.get().getUserInfo(userId)
            .enqueue(object : RealCallback<MineInfoBean?>() {
                override fun onSuccess(result: MineInfoBean?, isNull: Boolean, message: String?, code: Int) {
                    userInfo = result

                    // Posts only when the URL differs, so observers get no event for an unchanged
                    // avatar; postValue is asynchronous, so value may not yet show an earlier
                    // pending post.
                    if (uiob.headUrlEvent.value != userInfo?.headImgUrl) {
                        uiob.headUrlEvent.postValue(userInfo?.headImgUrl)
                    }
                    isLogin.set(true)
                    // Example: nickName null and name "A" gives "A"; if both are null, the name
                    // held by LoginManager is used.
                    nickName.set(userInfo?.nickName ?: userInfo?.name ?: LoginManager.getInstance().nickName)
                    uiob.userInfoEvent.postValue(userInfo)
                    MineInfoCacheHelper.getInstance().cache(result?.authFlag, result?.realName)
                }

                override fun onError(error: String, code: Int) {
                    // Reposts the previous profile, possibly null, so userInfoEvent observers are
                    // still notified on failure.
                    uiob.userInfoEvent.postValue(userInfo)
                }
            })
    }

    fun getMineMenu() {
        MineNetWork.get()
            .getJcktMineMenu()
            .enqueue(object : RealCallback<JcktMineMenuItemBean?>() {
                override fun onSuccess(result: JcktMineMenuItemBean?, isNull: Boolean, message: String?, code: Int) {
                    uiob.mineMenuList.postValue(result?.mineMenuList)
                    uiob.fixedMineMenuList.postValue(result?.fixedMineMenuList)
                    haveFixedMenu.set(!result?.fixedMineMenuList.isNullOrEmpty())
                }

                override fun onError(error: String, code: Int) {
                    // Null is posted on failure, so observers do not keep the earlier lists.
                    uiob.mineMenuList.postValue(null)
                    uiob.fixedMineMenuList.postValue(null)
                    haveFixedMenu.set(false)
                }
            })
    }

    fun clearUserInfo() {
        // The nickname becomes null rather than the initial placeholder.
        isLogin.set(false)
        userInfo = null
        uiob.headUrlEvent.postValue(null)
        nickName.set(null)
    }

    /**
     * Passes the last delivered avatar URL and the current nickname to MineInfoActivity.
     */
    fun onLoginedClick() {
        turnToAct(
            MineInfoActivity::class.java,
            BundleBuilder().putString("mine_avatar", uiob.headUrlEvent.value)
                .putString("mine_nickname", nickName.get())
                .build()
        )
    }

    fun onUnLoginClick() {
        turnToAct(LoginManager.getInstance().loginClass)
    }

    fun onClickSetting() {
        turnToAct(SettingActivity::class.java)
    }

    /**
     * When logged in, a null or empty URL shows a bottom toast and opens nothing.
     */
    private fun onClickH5(url: String?, title: String?) {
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
     * Same gating as onClickH5, plus a sensors click event after navigation.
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

    private fun jumpToWebActivity(url: String?, title: String?) {
        turnToAct(
            MineWebActivity::class.java,
            BundleBuilder().putString("web_url", url).putString("web_title", title ?: "跳转中...").build()
        )
    }

    private fun onClickCourse(view: View) {
        if (isLogin.get() == true) {
            turnToAct(MineCourseActivity::class.java)
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_COURSE)
        } else {
            onUnLoginClick()
        }
    }

    /**
     * Defaults of -1 match the fallback that clickMenuItem uses when an id cannot be converted.
     */
    private fun onClickReception(
        view: View,
        groupId: Long = -1,
        qiyuUserId: String? = null,
        robotId: Long = -1,
        robotFirst: Boolean = false
    ) {
        if (isLogin.get() == true) {
            // 来源编码与科目使用默认值
            ReceptionManager.getInstance().toReception(
                ActManager.getTop(),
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

    private fun onClickWallet(view: View, jumpUrl: String) {
        if (isLogin.get() == true) {
            WalletManager.turnToWallet()
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_RECEPTION)
        } else {
            onUnLoginClick()
        }
    }

    //菜单项点击，按跳转类型分发
    fun clickMenuItem(view: View, item: MineMenuItemBean?) {
        // A null item also falls to else with a null jumpUrl, so a logged-in user sees the
        // empty-address toast.
        when (item?.jumpType) {
            "1" -> {
                onClickCourse(view)
            }

            "2" -> {
                onClickOrder(view, item.jumpUrl, item.name ?: "我的订单")
            }

            "3" -> {

                // Both ids stay -1 if conversion throws, for example on "abc" or an empty string;
                // robotFirst is true only for the exact string "1".
                var qiyugroupId = -1L
                var robotId = -1L
                try {
                    qiyugroupId = item.qiyuGroupId.toLong()
                } catch (e: Exception) {
                }
                try {
                    robotId = item.robotId.toLong()
                } catch (e: Exception) {
                }
                onClickReception(view, qiyugroupId, null, robotId, item.robotFirst == "1")
            }

            "4" -> {
                onClickWallet(view, item.jumpUrl ?: "")
            }

            else -> {
                onClickH5(item?.jumpUrl, item?.name)
            }
        }
    }


    /**
     * LiveData the view observes for the profile, the avatar URL and both menu lists.
     */
    class UIObserver : BaseUIObserver() {
        //个人信息
        var userInfoEvent = MutableLiveData<MineInfoBean>()
        var headUrlEvent = MutableLiveData<String>()

        //菜单
        var mineMenuList = MutableLiveData<List<MineMenuItemBean>>()
        var fixedMineMenuList = MutableLiveData<List<MineMenuItemBean>>()
    }

}
