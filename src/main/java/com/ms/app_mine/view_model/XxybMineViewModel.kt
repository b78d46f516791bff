/*
 * Backs the mine screen: it loads the user's profile and a server-defined menu, exposes login
 * state and nickname as observable fields for data binding, and routes menu clicks to pages.
 * getUserInfo refreshes isLogin from LoginManager before anything else, and every click handler
 * reads isLogin to choose between its target and the login page. Network results are posted to
 * LiveData on the observer returned by getUIOB. clearUserInfo resets the same fields to logged-out
 * values.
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
import com.synoro.toast.FtToastExtension

class XxybMineViewModel(application: Application) : BaseViewModel<JcktMineViewModel.UIObserver>(application) {

    /**
     * Last profile returned by the server; onError reposts it, and clearUserInfo sets it to null.
     */
    var userInfo: MineInfoBean? = null
    /**
     * Starts true and is overwritten on each getUserInfo call; every menu action checks it.
     */
    var isLogin: ObservableField<Boolean> = ObservableField(true)
    //昵称
    var nickName: ObservableField<String> = ObservableField("昵称")

    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: String?) {
        // When not logged in no request is made, so userInfoEvent and the nickname keep their old
        // values.
        isLogin.set(LoginManager.getInstance().isLogin())
        if (isLogin.get() == true) {
            MineNetWork.get().getUserInfo(userId)
                .enqueue(object : RealCallback<MineInfoBean?>() {
                    override fun onSuccess(data: MineInfoBean?, isNull: Boolean, msg: String?, code: Int) {
                        userInfo = data
                        // Posts the avatar only when the URL differs from the current value, e.g.
                        // a refresh that returns the same URL posts nothing.
                        if (data?.headImgUrl != getUIOB().headUrlEvent.value) {
                            getUIOB().headUrlEvent.postValue(data?.headImgUrl)
                        }
                        isLogin.set(true)
                        // Nickname falls back from nickName to name to LoginManager's nickname;
                        // when data is null, LoginManager's value is used directly.
                        nickName.set(if (data != null && data.nickName != null) data.nickName else data?.name ?: LoginManager.getInstance().getNickName())
                        getUIOB().userInfoEvent.postValue(userInfo)
                        // authFlag and realName are both cached as null when data is null.
                        MineInfoCacheHelper.getInstance().cache(data?.authFlag, data?.realName)
                    }

                    override fun onError(error: String, code: Int) {
                        // Reposts the previous profile, possibly null, so observers still get a
                        // callback after a failed refresh.
                        getUIOB().userInfoEvent.postValue(userInfo)
                    }
                })
        }
    }

    /**
     * 获取我的菜单
     */
    fun getMineMenu() {
        // On failure the menu is posted as null rather than left unchanged.
        MineNetWork.get().getMineMenu().enqueue(object : RealCallback<MutableList<MineMenuItemBean>?>() {
            override fun onSuccess(data: MutableList<MineMenuItemBean>?, isNull: Boolean, msg: String?, code: Int) {
                updateMineMenuList(data)
            }

            override fun onError(error: String, code: Int) {
                updateMineMenuList(null)
            }
        })
    }

    /**
     * Sorts by location, then marks the first and last item of the location-2 and location-3
     * groups; a one-item group gets both flags, and other locations get no flags. Filtering keeps
     * the same item references, so the flags land on the items in data. Example: locations
     * [3,2,2,3] sort to [2,2,3,3]; items 0 and 2 get isFirst, and items 1 and 3 get isLast.
     */
    private fun updateMineMenuList(data: MutableList<MineMenuItemBean>?) {
        data?.sortBy { it.location }
        data?.apply {
            val payMenuGroup = this.filter { it.location == 2 }.toMutableList()
            if (payMenuGroup.isNotEmpty()) {
                payMenuGroup.firstOrNull()?.isFirst = true
                payMenuGroup.lastOrNull()?.isLast = true
            }
            val otherMenuGroup = this.filter { it.location == 3 }.toMutableList()
            if (otherMenuGroup.isNotEmpty()) {
                otherMenuGroup.firstOrNull()?.isFirst = true
                otherMenuGroup.lastOrNull()?.isLast = true
            }
        }
        getUIOB().mineMenuList.postValue(data)
    }

    /**
     * Resets the bound fields to logged-out values; the menu list stays as it is.
     */
    fun clearUserInfo() {
        isLogin.set(false)
        userInfo = null
        getUIOB().headUrlEvent.postValue(null)
        nickName.set(null)
    }

    // 个人主页
    fun onLoginedClick() {
        // Passes the avatar URL and nickname currently shown to the profile page.
        turnToAct(
            MineInfoActivity::class.java,
            BundleBuilder().putString("mine_avatar", getUIOB().headUrlEvent.value)
                .putString("mine_nickname", nickName.get())
                .build()
        )
    }

    // 登录
    fun onUnLoginClick() {
        turnToAct(LoginManager.getInstance().getLoginClass())
    }

    //设置
    fun onClickSetting() {
        turnToAct(SettingActivity::class.java)
    }

    /**
     * An empty URL shows a toast instead of opening a page, but only for logged-in users; others
     * are sent to login first.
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
     * Same checks as onClickH5, plus a click tracking event after the page opens.
     */
    private fun onClickOrder(view: View?, url: String?, title: String?) {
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

    private fun jumpToWebActivity(url: String, title: String?) {
        // A null title falls back to a placeholder text.
        val bundle = BundleBuilder().putString("web_url", url).putString("web_title", title ?: "跳转中...").build()
        turnToAct(MineWebActivity::class.java, bundle)
    }

    private fun onClickCourse(view: View?) {
        if (isLogin.get() == true) {
            turnToAct(MineCourseActivity::class.java)
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_COURSE)
        } else {
            onUnLoginClick()
        }
    }

    /**
     * @param groupId 群组ID
     * @param qiyuUserId 客服ID
     * @param robotId 机器人ID
     * @param robotFirst 是否需要机器人优先进行应答
     */
    private fun onClickReception(view: View?, groupId: Long = -1, qiyuUserId: String? = null, robotId: Long = -1, robotFirst: Boolean = false) {
        if (isLogin.get() == true) {
            // Opens customer service from the top activity returned by ActManager, cast to
            // Context.
            ReceptionManager.getInstance().toReception(ActManager.getTop() as Context, qiyuUserId = qiyuUserId, groupId = groupId, robotId = robotId, robotFirst = robotFirst)
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_RECEPTION)
        } else {
            onUnLoginClick()
        }
    }

    /**
     * Logged-in users open the wallet through WalletManager; others go to login.
     */
    private fun onClickWallet(view: View?, jumpUrl: String){
        if (isLogin.get()==true){
            WalletManager.turnToWallet()
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.MINE_MENU_MY_RECEPTION)
        }else{
            onUnLoginClick()
        }
    }

    /**
     * Dispatches on the server-provided jumpType string; null or unknown types, including a null
     * item, fall back to the web-page branch with the item's jumpUrl and name.
     */
    fun clickMenuItem(view: View, item: MineMenuItemBean?) {
        when (item?.jumpType) {
            "1" -> {    //课程包
                onClickCourse(view)
            }
            "2" -> {    //我的订单
                onClickOrder(view, item.jumpUrl, item.name ?: "我的订单")
            }
            "3" -> {    //问题反馈
                // Each ID keeps -1 when its field fails to convert, e.g. an empty or non-numeric
                // string; -1 is also onClickReception's default.
                var groupId: Long = -1
                var robotId: Long = -1
                try {
                    groupId = item.qiyuGroupId.toLong()
                } catch (ignore: Exception) { }
                try {
                    robotId = item.robotId.toLong()
                } catch (ignore: Exception) { }
                // Robot-first answering is enabled only when robotFirst is exactly "1".
                val robotFirst: Boolean = "1" == item.robotFirst
                onClickReception(view, groupId, null, robotId, robotFirst)
            }
            "4"->{
                onClickWallet(view,item.jumpUrl ?: "")
            }
            else -> {
                onClickH5(item?.jumpUrl, item?.name)
            }
        }
    }

    /**
     * Holds LiveData for the profile, avatar URL and menu list.
     */
    class UIObserver : BaseUIObserver() {
        //用户信息
        var userInfoEvent = MutableLiveData<MineInfoBean>()
        //头像
        var headUrlEvent = MutableLiveData<String>()
        var mineMenuList = MutableLiveData<MutableList<MineMenuItemBean>>()
    }
}
