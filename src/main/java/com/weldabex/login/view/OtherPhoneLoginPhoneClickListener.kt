/*
 * Handles a throttled click on the anchor by recording a LOGIN_PHONE analytics event through
 * AppManager and then opening PhoneLoginActivity from the given activity, so phone login is
 * offered as the alternative screen.
 */
package com.weldabex.login.view

import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.ms.baselib.proxy.lastClickTime

class OtherPhoneLoginPhoneClickListener(
    val anchor: View,
    val minInterval: Long,
    val activity: OtherPhoneLoginActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        anchor.lastClickTime.let {
            if (current - it > minInterval || anchor is Checkable) {
                anchor.lastClickTime = current
                // The cast requires the anchor to be a TextView; any other view type throws
                // ClassCastException here.
                AppManager.getInstance().clickSensorsPush(anchor as TextView, AppSensorsCons.LOGIN_PHONE)
                activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
            }
        }
    }

}
