/*
 * Shows the About Us screen. It has a title bar with a back action, the app version row, rows for
 * the user agreement and privacy policy, and a long-press entry to EggActivity in non-release
 * builds. Each tap handler uses the same 500 ms throttle on lastClickTime. Both agreement rows
 * open MineWebActivity, passing the URL under the web_url bundle key and the title under
 * web_title.
 */
package com.ms.app_mine.ui

import android.widget.Checkable

import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.RELEASE
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.update.UpdateManager
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityAboutUsBinding
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.utils.PackageUtils

class AboutUsActivity : MSBaseActivity<MineActivityAboutUsBinding, DefaultViewModel>() {

    override fun creatLayoutId(): Int = R.layout.mine_activity_about_us

    override fun initView() {
        dataBinding.tbMineAboutUsTitle.apply {
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("关于我们")
        }
        dataBinding.sntiMineAboutUsVersion.apply {
            // The label is the local version from PackageUtils with a V in front. Tapping the row
            // starts an update check through UpdateManager.
            text = "V${PackageUtils.getLocalVersion(activity)}"
            // ignore repeated clicks within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // The test is a strict >, so a tap exactly 500 ms later is dropped. If the last
                // tap was at 1000, a tap at 1400 gives 400 and is ignored, while a tap at 1600
                // gives 600, runs, and stores 1600. Checkable views skip the throttle.
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    UpdateManager.getInstance().toUpdate(this@AboutUsActivity)
                }
            }
        }
        dataBinding.sntiMineAboutUsUser.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    // The URL is read from LoginManager when the row is tapped, not when the
                    // screen is built.
                    UIManager.turnToAct(
                        this@AboutUsActivity,
                        MineWebActivity::class.java,
                        BundleBuilder().putString(
                            "web_url",
                            LoginManager.instance.userPersonProtocol
                        )
                            .putString("web_title", "用户协议")
                            .build()
                    )
                }
            }
        }
        dataBinding.sntiMineAboutUsPrivacy.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    UIManager.turnToAct(
                        this@AboutUsActivity,
                        MineWebActivity::class.java,
                        BundleBuilder().putString(
                            "web_url",
                            LoginManager.instance.userPrivacyProtocol
                        )
                            .putString("web_title", "隐私协议")
                            .build()
                    )
                }
            }
        }
        // Every build type other than release gets the hidden long-press. Returning true marks the
        // long click as consumed, so no ordinary click follows it.
        if (RELEASE.BUILD_TYPE != "release") {
            dataBinding.tvMineAboutUsName.setOnLongClickListener {
                UIManager.turnToAct(activity, EggActivity::class.java)
                true
            }
        }
    }

    override fun initData() {
    }


    override fun getViewModelId(): Int = 0

    override fun initViewObserver() {
    }
}
