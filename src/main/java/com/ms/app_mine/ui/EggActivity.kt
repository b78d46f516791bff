/*
 * A debug screen for picking the network environment and opening any web address in the in-app
 * browser. The radio group listener in initViewObserver turns each choice into a build type, a
 * label and a base URL, and stores the build type in the environment field. initData reads the
 * saved environment and checks the matching button. The clear button compares the field with
 * NetConfigs.environment(), saves a different choice, clears the user cache and ends the process.
 * The second button passes the typed address to WebViewActivity.
 */
package com.ms.app_mine.ui

import android.view.View
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.CUSTOMER
import com.lanmeto.router_center.net.configs.DEBUG
import com.lanmeto.router_center.net.configs.NetConfigs
import com.lanmeto.router_center.net.configs.PRE
import com.lanmeto.router_center.net.configs.RELEASE
import com.lanmeto.router_center.net.configs.TEST
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.R
import com.ms.app_mine.databinding.ActivityEggBinding
import com.ms.web_bridge.view.WebViewActivity
import com.synoro.toast.showToastInCenter
import kotlin.system.exitProcess

class EggActivity : MSBaseActivity<ActivityEggBinding, DefaultViewModel>() {

    /**
     * Starts empty until initData loads the saved environment. After that it holds the build type
     * of whichever button was last checked, and the clear button compares it with the saved value.
     */
    private var environment = "" //用于复制当前环境，进行比较

    override fun creatLayoutId(): Int {
        return R.layout.activity_egg
    }

    override fun initViewObserver() {
        val tbEggTitle = dataBinding.tbEggTitle
        tbEggTitle.setLeftCallBack {
            finish()
        }
        tbEggTitle.setTitleMiddle("调试页面")
        // Every branch sets the field, the label and the base URL, and hides the SDK group. Only
        // the custom option leaves the URL box editable; the other four show a fixed URL. An id
        // that matches no branch changes nothing.
        dataBinding.btEnvironmentGroup?.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.bt_environment_test) {
                environment = TEST.BUILD_TYPE
                dataBinding.tvEnvironmentName?.text = "环境选择:测试"
                dataBinding.tvEnvironmentBaseurl?.isEnabled = false
                dataBinding.tvEnvironmentBaseurl?.setText(TEST.BASE_URL)
                dataBinding.btSdkGroup?.visibility = View.GONE
            } else if (i == R.id.bt_environment_dev) {
                environment = DEBUG.BUILD_TYPE
                dataBinding.tvEnvironmentName?.text = "环境选择:开发"
                dataBinding.tvEnvironmentBaseurl?.isEnabled = false
                dataBinding.tvEnvironmentBaseurl?.setText(DEBUG.BASE_URL)
                dataBinding.btSdkGroup?.visibility = View.GONE
            } else if (i == R.id.bt_environment_pre) {
                environment = PRE.BUILD_TYPE
                dataBinding.tvEnvironmentName?.text = "环境选择:预发"
                dataBinding.tvEnvironmentBaseurl?.isEnabled = false
                dataBinding.tvEnvironmentBaseurl?.setText(PRE.BASE_URL)
                dataBinding.btSdkGroup?.visibility = View.GONE
            } else if (i == R.id.bt_environment_product) {
                environment = RELEASE.BUILD_TYPE
                dataBinding.tvEnvironmentName?.text = "环境选择:线上"
                dataBinding.tvEnvironmentBaseurl?.isEnabled = false
                dataBinding.tvEnvironmentBaseurl?.setText(RELEASE.BASE_URL)
                dataBinding.btSdkGroup?.visibility = View.GONE
            } else if (i == R.id.bt_environment_other) {
                environment = CUSTOMER.BUILD_TYPE
                dataBinding.tvEnvironmentName?.text = "环境选择:自定义"
                dataBinding.tvEnvironmentBaseurl?.isEnabled = true
                dataBinding.tvEnvironmentBaseurl?.setText(CUSTOMER.BASE_URL)
                dataBinding.btSdkGroup?.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        //清除app数据
        dataBinding.btClearApp.setOnClickListener {
            // If the chosen environment is already the saved one, a toast is shown and nothing is
            // cleared, so the app is not killed for no change.
            if (environment == NetConfigs.environment()) {
                "与当前环境想通,无需切换".showToastInCenter()
                return@setOnClickListener
            }
            // The choice is saved first because exitProcess(0) ends the process at once. Then the
            // user cache is cleared, and finishAffinity closes this task's activities before the
            // process exits.
            NetConfigs.setEnvironment(environment)
            LoginManager.getInstance().clearUserCache()
            finishAffinity()
            exitProcess(0)
        }
        //加载web地址
        dataBinding.btWeburlGo.setOnClickListener {
            // The typed text is trimmed and sent under "web_url". An empty box is still sent, as
            // an empty string.
            UIManager.turnToAct(activity, WebViewActivity::class.java, BundleBuilder()
                .putString("web_url", dataBinding.etWeburlHttp.text.toString().trim())
                .build())
        }
    }

    override fun initData() {
        // If the saved value is CUSTOMER or any other type not listed below, no button is checked.
        // The group and label keep their layout defaults, while the field still holds the saved
        // value.
        environment = NetConfigs.environment()
        if (environment == TEST.BUILD_TYPE) {
            dataBinding.btEnvironmentGroup.check(R.id.bt_environment_test)
        } else if (environment == DEBUG.BUILD_TYPE) {
            dataBinding.btEnvironmentGroup.check(R.id.bt_environment_dev)
        } else if (environment == PRE.BUILD_TYPE) {
            dataBinding.btEnvironmentGroup.check(R.id.bt_environment_pre)
        } else if (environment == RELEASE.BUILD_TYPE) {
            dataBinding.btEnvironmentGroup.check(R.id.bt_environment_product)
        }
    }

    override fun getViewModelId(): Int {
        return 0
    }
}
