package com.ms.msapp

import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.kb.common.manager.ActManager
import com.kb.common.utils.LogUtils
import com.kb.common.utils.StatusUtils
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.observers.LoginStatusObservable
import com.lanmeto.router_center.observers.LoginStatusObserver
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.lanmeto.router_center.service.course.CourseManager
import com.lanmeto.router_center.service.im.ImManager
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.mine.MineManager
import com.lanmeto.router_center.service.reception.ReceptionManager
import com.lanmeto.router_center.service.update.UpdateManager
import com.ms.basewidget.adapter.MSFragmentAdapter
import com.ms.basewidget.dialog.DialogHelper
import com.ms.basewidget.widget.BottomBar
import com.ms.basewidget.widget.BottomBarModelChangeObserver
import com.ms.dialog.ui.DialogActivity
import com.ms.msapp.databinding.AppMainBinding
import com.ms.msapp.viewmodel.MainViewModel
import com.synoro.report_factory.ReportFactory

/**
 * Main screen with bottom-bar tabs bound to a ViewPager2. The bar is built in initView, but pages
 * are attached only after the certificate event, in initLater.
 */
class MainActivity : MSBaseActivity<AppMainBinding, MainViewModel>() {
    private var mOtherLoginDialog: Dialog? = null

    override fun initViewObserver() {
        //证书获取后初始化页面
        viewModel?.uiob?.certificateEvent?.observe(this, Observer {
            // Each certificateEvent emission builds and sets a new fragment adapter and adds
            // another unread-count listener.
            initLater()
        })

        //token失效
        LoginStatusObservable.get().addObserver(object : LoginStatusObserver {
            override fun onChange(code: Int, msg: String?) {
                when (code) {
                    1 -> {//登录失效
                        //关闭MainActivity之上的所有activity
                        ActManager.closeAboveActivity(MainActivity::class.java)
                        // Return to the first tab before asking the user to log in again.
                        checkItem(0)
                        showTokenInvalidDialog()
                    }
                }
            }
        })

        LoginManager.getInstance().addProtocolStateChangeListener(this) {
            LogUtils.logError("协议同意情况==$it")
            // Any value other than the Int 2 is ignored, including non-Int values, which the safe
            // cast turns into null.
            if (it as? Int == 2) {
                MSApplication.instance?.initAfterAgree()
            }
        }
        LoginManager.getInstance().addIsLoginChangeListener(this) {
            // A non-Boolean value also takes the logged-out branch, because the safe cast gives
            // null and null is not true.
            if (it as? Boolean == true) {
                val userId = LoginManager.getInstance().getUserId()
                if(userId != null){
                    ReportFactory.getInstance().login(userId)
                }
                // Runs 2000 ms after the login change, whatever the login state is by then.
                mainHandler.postDelayed({
                    DialogActivity.initDialog(this)
                },2000)
            } else {
                ReportFactory.getInstance().logout()
                ReceptionManager.getInstance().logoutReception()
            }
        }
    }

    override fun initView() {
        if(AppConfigs.isJCkt() || AppConfigs.isZDD()){
            StatusUtils.setLightStatusBar(activity, true)
        }else{
            StatusUtils.setLightStatusBar(activity, false)
        }
        setExitByDoubleBack(true)

        initBottomBar()

        initUpdateVersion()
    }

    private fun initLater() {
        initFragments()

        initUnreadCount()
    }

    override fun initData() {
        // The result comes back through certificateEvent, which triggers initLater.
        viewModel.getCertificate()
    }

    /**
     * 检查更新
     */
    private fun initUpdateVersion() {
        UpdateManager.getInstance().toUpdate(this)
    }

    private fun initUnreadCount() {
        ImManager.getInstance().addUnreadCountChange(this) {
            // The badge goes on tab index 1, the group or message tab in the three-tab layouts.
            dataBinding.bottomBar.updateIndexRedSize(1, it.toInt(), false)
        }
    }

    private fun initBottomBar() {
        dataBinding.bottomBar.apply {
            setSelectedTextSize(12).setTextSize(12)
                .setTextColor(ContextCompat.getColor(activity, R.color.my_color_333333))
                .setSelectedTextColor(ContextCompat.getColor(activity, R.color.text_primary_color))
                .setOnInterceptionClickListener { view, position ->
                    if (position == 1) {
                        AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.HOME_TAB_CLASS_GROUP)
                    }
                    when {
                        AppConfigs.isZDD() -> {
                            StatusUtils.setLightStatusBar(activity, true)
                        }
                        AppConfigs.isJCkt() -> {
                            //状态栏保持不变
                        }
                        else -> {
                            // Tab 0 gets false and every other tab gets true.
                            StatusUtils.setLightStatusBar(activity, position != 0)
                        }
                    }
                    // Always returns false, so the click is never marked as intercepted.
                    false
                }
                .bindViewPage(dataBinding.viewPager2)
                .addModelChangeObserver(object : BottomBarModelChangeObserver {
                    override fun onModelChanged(model: Int) {
                        dataBinding.mainBottomLine.setVisibility(if (model == 1) View.GONE else View.VISIBLE)
                    }
                })

            // Tab count and order here must match getFragments: two tabs for JCkt, three
            // otherwise. If several flags are true, the first branch wins. Only Xls sets lotties.
            when {
                AppConfigs.isXls() -> {
                    setSelectedLotties("course.json", "message.json", "me.json")
                    setItems("上课", "班级群", "我的")
                        .setNomalIcons(
                            R.drawable.tab_course_normal,
                            R.drawable.tab_message_normal,
                            R.drawable.tab_mine_normal
                        )
                        .setSelectedIcons(
                            R.drawable.tab_course_selected,
                            R.drawable.tab_message_selected,
                            R.drawable.tab_mine_selected
                        )
                }
                AppConfigs.isJCkt() -> {
                    setItems("上课", "我的")
                        .setNomalIcons(
                            R.drawable.tab_course_normal,
                            R.drawable.tab_mine_normal
                        )
                        .setSelectedIcons(
                            R.drawable.tab_course_selected,
                            R.drawable.tab_mine_selected
                        )
                }
                AppConfigs.isXXyb() -> {
                    setItems("学习", "班级群", "我的")
                        .setNomalIcons(
                            R.drawable.tab_course_normal,
                            R.drawable.tab_message_normal,
                            R.drawable.tab_mine_normal
                        )
                        .setSelectedIcons(
                            R.drawable.tab_course_selected,
                            R.drawable.tab_message_selected,
                            R.drawable.tab_mine_selected
                        )
                }

                AppConfigs.isZDD() -> {
                    setItems("上课", "消息", "我的")
                        .setNomalIcons(
                            R.drawable.tab_course_normal,
                            R.drawable.tab_message_normal,
                            R.drawable.tab_mine_normal
                        )
                        .setSelectedIcons(
                            R.drawable.tab_course_selected,
                            R.drawable.tab_message_selected,
                            R.drawable.tab_mine_selected
                        )
                }
                else -> {//默认应用
                    setItems("上课", "班级群", "我的")
                        .setNomalIcons(
                            R.drawable.tab_course_normal,
                            R.drawable.tab_message_normal,
                            R.drawable.tab_mine_normal
                        )
                        .setSelectedIcons(
                            R.drawable.tab_course_selected,
                            R.drawable.tab_message_selected,
                            R.drawable.tab_mine_selected
                        )
                }
            }
        }.build()

        // Swiping is off, so pages change only through the bottom bar.
        dataBinding.viewPager2.isUserInputEnabled = false
    }

    private fun getFragments(): List<Fragment> {
        return mutableListOf<Fragment>().apply {

            // The order must match the bottom-bar items: course, then IM (not for JCkt), then
            // mine.
            if (AppConfigs.isJCkt()) {
                add(CourseManager.getCourseFragment())
                add(MineManager.getMineFragment())
            } else {
                add(CourseManager.getCourseFragment())
                add(ImManager.getInstance().getImConversationFragment())
                add(MineManager.getMineFragment())
            }
        }
    }

    private fun initFragments() {
        MSFragmentAdapter(this).apply {
            setFragments(getFragments())
            dataBinding.viewPager2?.run {
                // Keeps every page alive. With 3 fragments the limit is 2, with 2 it is 1.
                // getFragments always returns at least two, so the limit never falls to 0, which
                // ViewPager2 rejects.
                offscreenPageLimit = itemCount - 1
                adapter = this@apply
            }
        }
    }

    /**
     * 跳转tab页
     */
    private fun checkItem(item: Int) {
        dataBinding.bottomBar?.selectorItem(item)
    }

    /**
     * 登录失效提示
     */
    private fun showTokenInvalidDialog() {
        // Only one dialog is ever created. Repeated token-invalid events re-show it if it is
        // hidden and never stack a second one.
        if (mOtherLoginDialog != null) {
            if (mOtherLoginDialog?.isShowing == false) {
                mOtherLoginDialog?.show()
            }
            return
        }
        mOtherLoginDialog = DialogHelper(this, null)
            .showConfirmDialog(
                "登录失效，请重新登录", "重新登录", "取消",
                { dialog: Dialog -> LoginManager.getInstance().toLogin() },
                null
            )
    }


    override fun creatLayoutId(): Int {
        return R.layout.app_main
    }

    override fun getViewModelId(): Int {
        return 0
    }
}
