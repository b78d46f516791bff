/*
 * A settings screen with four actions. The account row opens account security when the user is
 * logged in and the login flow when not. The cache and logout rows each ask for confirmation in a
 * dialog, and in non-release builds a long press on a debug view opens a hidden screen. initData
 * computes the cache size label and the noCache flag. clearCache reads that flag, and its confirm
 * action recomputes both, so the label, the flag and the dialog's availability stay in step.
 */
package com.ms.app_mine.ui

import android.view.View
import android.widget.Checkable

import com.afollestad.materialdialogs.MaterialDialog
import com.kb.common.manager.UIManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.RELEASE
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.BR
import com.ms.app_mine.R
import com.ms.app_mine.databinding.ZddMineActivitySettingBinding
import com.ms.app_mine.view_model.SettingViewModel
import com.ms.baselib.proxy.ViewClickExtension
import com.ms.baselib.utils.CleanCacheUtil

class ZddSettingActivity : MSBaseActivity<ZddMineActivitySettingBinding, SettingViewModel>() {
    override fun getViewModelId(): Int {
        return BR.SettingViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.zdd_mine_activity_setting
    }

    override fun initView() {
        dataBinding.title.setLeftCallBack { finish() }
        dataBinding.title.setTitleMiddle("设置")
        dataBinding.llSettingAccounts.setOnClickListener {
            if (LoginManager.getInstance().isLogin()) {
                UIManager.turnToAct(this, ZddAccountsSecurityActivity::class.java)
            } else {
                LoginManager.getInstance().toLogin()
            }
        }
        // Clicks within 500 ms of the last accepted one are ignored; checkable views always pass
        val llSettingClearCache: View = dataBinding.llSettingClearCache
        llSettingClearCache.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickExtension.getLastClickTime(llSettingClearCache) > 500L
                || llSettingClearCache is Checkable) {
                ViewClickExtension.setLastClickTime(llSettingClearCache, currentTimeMillis)
                clearCache()
            }
        }
        // The logout row is throttled the same way as the clear cache row, using its own view for
        // the last click time.
        val tvSettingQuit: View = dataBinding.tvSettingQuit
        tvSettingQuit.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickExtension.getLastClickTime(tvSettingQuit) > 500L
                || tvSettingQuit is Checkable) {
                ViewClickExtension.setLastClickTime(tvSettingQuit, currentTimeMillis)
                logOut()
            }
        }
        // The long-press handler is attached only when the build type is not exactly "release"; in
        // release builds the debug view has no long-press listener at all.
        if (RELEASE.BUILD_TYPE != "release") {
            dataBinding.vDebug.setOnLongClickListener {
                UIManager.turnToAct(activity, EggActivity::class.java)
                true
            }
        }
    }

    override fun initData() {
        calculateCacheSize()
    }

    private fun calculateCacheSize() {
        // If computing the size throws, the default "0.0K" is kept. The screen then shows an empty
        // cache and noCache becomes true, so the clear cache row silently does nothing.
        var cacheSize = "0.0K"
        try {
            cacheSize = CleanCacheUtil.getTotalCacheSize(this)
        } catch (e: Exception) {
        }
        dataBinding.ivSettingClearCache.text = cacheSize
        // The flag is true only for the exact string "0.0K"; any other text for an empty cache
        // keeps the confirmation dialog enabled.
        noCache = "0.0K" == cacheSize
    }

    private var noCache = false

    /**
     * 清除缓存
     */
    private fun clearCache() {
        synchronized(this) {
            // When nothing is cached, the click is ignored with no dialog or message.
            if (!noCache) {
                MaterialDialog(this).show {
                    title(text = "提示")
                    message(text = "确定要清除缓存吗")
                    positiveButton(text = "确定") {
                        CleanCacheUtil.clearAllCache(activity)
                        // Recomputing after clearing refreshes the label and noCache, so if the
                        // clear leaves "0.0K", later clicks skip the dialog.
                        calculateCacheSize()
                    }
                    negativeButton(text = "取消") {
                        it.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 退出登录
     */
    private fun logOut() {
        synchronized(this) {
            MaterialDialog(this).show {
                title(text = "提示")
                message(text = "确定要退出登录吗")
                positiveButton(text = "确定") {
                    LoginManager.getInstance().clearUserCache()
                    // After the user cache is cleared the screen simply closes; no login screen is
                    // opened from here.
                    finish()
                }
                negativeButton(text = "取消") {
                    it.dismiss()
                }
            }
        }
    }

    override fun initViewObserver() {

    }


}
