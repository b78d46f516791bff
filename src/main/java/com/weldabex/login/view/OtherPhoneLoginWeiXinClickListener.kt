/*
 * Starts WeChat login on a throttled click, but only when the privacy agreement is accepted or
 * there is no protocol view. Once the agreement is accepted, it shows loading, registers the
 * activity for the WeChat code callback and launches WeChat. Otherwise it shows the privacy
 * dialog, and that dialog's callback clicks the WeChat view again, so the same checks run a second
 * time.
 */
package com.weldabex.login.view

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.lanmeto.unicorn.wxapi.callback.WXEntryCallBack
import com.lanmeto.unicorn.wxapi.utils.WeiXinHelper
import com.ms.baselib.proxy.lastClickTime
import com.synoro.toast.showToastInCenter

class OtherPhoneLoginWeiXinClickListener(
    val anchor: View,
    val minInterval: Long,
    val activity: OtherPhoneLoginActivity,
    val textView: TextView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        anchor.lastClickTime.let {
            if (current - it > minInterval || anchor is Checkable) {
                anchor.lastClickTime = current
                val loginProtocolView = activity.loginProtocolView
                // A null protocol view counts as agreement, so screens without the checkbox go
                // straight to login.
                if (loginProtocolView == null || loginProtocolView.isSelected) {
                    activity.showLoading(null)
                    WXEntryCallBack.getInstance().addWXCodeSuccessListener(activity)
                    if (WeiXinHelper.isInstallationWeiXin(activity)) {
                        WeiXinHelper.initLoginWeixin(activity)
                        activity.clickWeixin = true
                    } else {
                        // Without WeChat installed, the loading shown above is hidden after 200 ms
                        // and a toast asks the user to install it.
                        textView.postDelayed(
                            { // 隐藏加载框
                                activity.hideLoading()
                                "请安装微信".showToastInCenter()
                            }, 200
                        )
                    }
                } else {
                    // The callback clicks loginWeiXinView 200 ms later, and only if that view is
                    // not null.
                    activity.showLoginPrivacyDialog {
                        textView.postDelayed(
                            { activity.loginWeiXinView?.callOnClick() }, 200
                        )
                    }
                }
            }
        }
    }

}
