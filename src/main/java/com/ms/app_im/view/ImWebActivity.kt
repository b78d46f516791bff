/*
 * Extends the shared web view screen with notice-url completion and a title-bar menu. initDate
 * lets the parent set up the url first, then prefixes a url not starting with http with a cached
 * base url chosen by WEB_FRONT_TYPE. initView adds a menu icon unless the url contains the
 * certificate url. Tapping the icon opens a popup whose items either hand the current url to an
 * external app or copy it to the clipboard.
 */
package com.ms.app_im.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanmeto.router_center.net.configs.AppConfigs
import com.ms.app_im.R
import com.ms.app_im.helper.ImCacheConfig
import com.ms.app_im.widget.ImWebTitleRightMenuPopupView
import com.ms.baselib.proxy.ViewClickExtension
import com.ms.web_bridge.view.WebViewActivity
import com.synoro.toast.showToastInCenter
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil

class ImWebActivity: WebViewActivity() {
    /**
     * Created on the first tap and reused afterwards, so one popup instance serves the whole
     * activity.
     */
    private var mRightMenuPopupWindow: ImWebTitleRightMenuPopupView? = null

    companion object{
        const val WEB_FRONT_TYPE = "web_front_type"
        const val WEB_BEHIND_URL = "web_behind_url"
    }

    override fun initDate() {
        super.initDate()

        // Relative urls are completed with the notice detail or notice list base url
        if(getWebUrl()?.startsWith("http") != true) {
            // Example: type 0 with behind url "a?id=1" gives the notice detail base followed by
            // "a?id=1"; any other type uses the notice list base.
            this.setWebUrl(
                (if(intent?.getIntExtra(WEB_FRONT_TYPE, 0) == 0)
                    ImCacheConfig.getInstance().getUserImNoticeDetail()
                else
                    ImCacheConfig.getInstance().getUserImNoticeList()) +
                        intent?.getStringExtra(WEB_BEHIND_URL)
            )
        }
    }

    override fun initView() {
        super.initView()
        // A null url compares as null, not false, so in that case no menu icon is added either.
        if(getWebUrl()?.contains(AppConfigs.certificateUrl) == false) {
            getTitleView()?.let {
                it.addRightView(
                    ImageView(this).apply {
                        val padding = ScreenUtil.dip2px(16f)
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        setPadding(padding, 0, padding, 0)
                        setImageResource(R.drawable.other_click_action_icon)
                        setOnClickListener {
                            // Ignores repeated clicks within 500 ms
                            val nowTime = System.currentTimeMillis()
                            // Example: a tap 300 ms after the last accepted tap is ignored, while
                            // one 600 ms after it opens the menu.
                            if (nowTime - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                                ViewClickExtension.setLastClickTime(this, nowTime)
                                showRightMenuPopup()
                            }
                        }
                    }
                )
            }
        }
    }

    internal fun showRightMenuPopup() {
        // Locking on the activity makes the null check and the popup creation one step.
        synchronized(this) {
            if (mRightMenuPopupWindow == null) {
                mRightMenuPopupWindow = ImWebTitleRightMenuPopupView(this).setItemClickListener {
                    // Keys other than the two handled here do nothing.
                    when(it) {
                        "popup_browser_open" -> {
                            navigationWebClient()
                        }
                        "popup_cope_url" -> {
                            copyTextToClipboard(getWebUrl())
                            "复制链接成功".showToastInCenter()
                        }
                    }
                }
            }
            val popup = mRightMenuPopupWindow
            // A popup that is already visible is not shown again, so repeated taps do not stack
            // it.
            if (popup != null && !popup.isShowing) {
                popup.setAnimationStyle(R.style.earn_popup_window_anim_style)
                popup.showAsDropDown(getTitleView(), 0, 0, 5)
            }
        }
    }

    private fun copyTextToClipboard(userText: String?) {
        try {
            // Null or empty text returns early and leaves the clipboard unchanged.
            if (userText.isNullOrEmpty()) {
                return
            }
            val manager = getSystemService(CLIPBOARD_SERVICE)
            if (manager is ClipboardManager) {
                val clipData = ClipData.newPlainText("text", userText)
                manager.setPrimaryClip(clipData)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a VIEW intent on the current url so the system chooses an app to open it; if no app
     * can handle it, the exception is caught and nothing happens.
     */
    private fun navigationWebClient() {
        if (!getWebUrl().isNullOrEmpty()) {
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(getWebUrl())
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
}
