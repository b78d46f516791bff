/*
 * Handles the disagree button of UserProtocolDialogFragment. Clicks within time milliseconds of
 * the last one on clickedView are ignored unless clickedView is Checkable.
 */
package com.weldabex.login.dialog

import android.view.View
import android.widget.Checkable
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.helper.LoginCacheConfig
import com.ms.baselib.proxy.lastClickTime

internal class UserProtocolDialogFragmentDisagreeClickListener(private val clickedView: View, private val time: Long, private val fragment: UserProtocolDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if ((now - clickedView.lastClickTime > time || clickedView is Checkable)) {
            clickedView.lastClickTime = now

            // The callback runs before REFUSE is stored, so it still reads the earlier protocol
            // state, unlike the agree path, which stores first.
            fragment.clickDisagree?.invoke()
            LoginCacheConfig.getInstance().userProtocolState = LoginCons.UserProtocolState.REFUSE
            fragment.dismiss()
        }
    }
}
