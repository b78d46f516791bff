/*
 * Closes the activity when the anchor is clicked, ignoring repeat clicks within minInterval
 * milliseconds of the last accepted one.
 */
package com.weldabex.login.view

import android.view.View
import android.widget.Checkable
import com.ms.baselib.proxy.lastClickTime

class OtherPhoneLoginFinishClickListener(
    val anchor: View,
    val minInterval: Long,
    val activity: OtherPhoneLoginActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        anchor.lastClickTime.let {
            // Checkable anchors skip the throttle, so each of their clicks finishes the activity.
            if (current - it > minInterval || anchor is Checkable) {
                anchor.lastClickTime = current
                activity.finish()
            }
        }
    }

}
