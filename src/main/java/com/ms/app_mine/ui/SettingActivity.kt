/*
 * Settings screen that sends taps on the account, share, clear-cache, about and quit rows to their
 * handlers, and stores two switch states in the key-value cache. initData measures the cache size
 * once. That sets the label and the noCache flag that clearCache reads, and a confirmed clear
 * measures again. Clearing the cache and logging out each ask for confirmation in a MaterialDialog
 * first.
 */
package com.ms.app_mine.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.kb.common.manager.UIManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.login.WeiXinManager
import com.ms.app_mine.BR
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivitySettingBinding
import com.ms.app_mine.view_model.SettingViewModel
import com.ms.baselib.utils.CleanCacheUtil
import com.synoro.kvcache.KVCacheUtils
import com.synoro.toast.showToastInCenter

/**
 * 设置主页面
 */
class SettingActivity : MSBaseActivity<MineActivitySettingBinding, SettingViewModel>() {

    //没有缓存
    private var noCache = false

    override fun getViewModelId(): Int {
        return BR.SettingViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.mine_activity_setting
    }

    override fun initView() {
        with(getDataBinding()){

            title.setLeftCallBack { finish() }
            title.setTitleMiddle("设置")

            llSettingAccounts.setOnClickListener {
                // The account row opens the security screen only for a logged-in user; otherwise
                // it starts the login flow instead.
                if (LoginManager.getInstance().isLogin) {
                    UIManager.turnToAct(this@SettingActivity,AccountsSecurityActivity::class.java)
                } else LoginManager.getInstance().toLogin()
            }

            llSettingShare.setOnClickListener {
                shareApp()
            }

            llSettingClearCache.setOnClickListener {
                clearCache()
            }

            llSettingAboutUs.setOnClickListener{
                UIManager.turnToAct(this@SettingActivity,AboutUsActivity::class.java)
            }

            tvSettingQuit.setOnClickListener {
                logOut()
            }

            // The stored value is applied before the listener is attached, so restoring the saved
            // state does not trigger a save, loading indicator or toast.
            sSettingClosePushSwitch.isChecked = KVCacheUtils.getSpCacheBoolean("SETTING_CLOSE_PUSH",false)
            sSettingClosePushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                showLoading(null)
                // The save runs 400 ms later while the loading indicator shows. The toast appears
                // only when the new state is unchecked.
                sSettingClosePushSwitch.postDelayed({
                    KVCacheUtils.putSpCacheBoolean("SETTING_CLOSE_PUSH",isChecked)
                    if (!isChecked){
                        "您已关闭个性化推荐内容展示，我们将不再收集您的信息的用于个性化推荐。".showToastInCenter()
                    }
                    hideLoading()
                },400)
            }

            sSettingCloseMessageSwitch.isChecked = KVCacheUtils.getSpCacheBoolean("SETTING_CLOSE_MESSAGE",false)
            sSettingCloseMessageSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                showLoading(null)
                // This follows the same delayed save-and-toast pattern as the push switch, under
                // its own cache key.
                sSettingCloseMessageSwitch.postDelayed({
                    KVCacheUtils.putSpCacheBoolean("SETTING_CLOSE_MESSAGE",isChecked)
                    if (!isChecked){
                        "您已关闭消息推送，我们将不再向你推送应用相关的通知和提醒。".showToastInCenter()
                    }
                    hideLoading()
                },400)
            }
        }
    }

    override fun initData() {
        calculateCacheSize()
    }

    override fun initViewObserver() {

    }

    /**
     * 计算缓存大小
     */
    private fun calculateCacheSize() {
        // If getTotalCacheSize throws, this default stays in place. The screen then shows an empty
        // cache, and noCache becomes true.
        var cacheSize = "0.0K"
        try {
            cacheSize = CleanCacheUtil.getTotalCacheSize(this)
        } catch (e: Exception) {
        }
        getDataBinding().ivSettingClearCache.text = cacheSize
        // noCache is true only when the result is exactly the string "0.0K"; any other text counts
        // as having cache to clear.
        noCache = "0.0K" == cacheSize
    }

    /**
     * 清除缓存
     */
    private fun clearCache() {
        // When noCache is set, the tap does nothing and no dialog appears.
        if (noCache) return
        MaterialDialog(this).show {
            title(text = "提示")
            message(text = "确定要清除缓存吗")
            positiveButton(text = "确定") {
                CleanCacheUtil.clearAllCache(activity)
                // The size is measured again after clearing, so the label and noCache match what
                // remains.
                calculateCacheSize()
            }
            negativeButton(text = "取消") {
                this.dismiss()
            }
        }
    }

    /**
     * 退出登录
     */
    private fun logOut() {
        MaterialDialog(this).show {
            title(text = "提示")
            message(text = "确定要退出登录吗")
            positiveButton(text = "确定") {
                // The user cache is cleared and the screen closes; no other screen is opened from
                // here.
                LoginManager.getInstance().clearUserCache()
                finish()
            }
            negativeButton(text = "取消") {
                this.dismiss()
            }
        }
    }

    /**
     * 分享app
     */
    private fun shareApp() {
        WeiXinManager.shareApp(this)
    }
}
