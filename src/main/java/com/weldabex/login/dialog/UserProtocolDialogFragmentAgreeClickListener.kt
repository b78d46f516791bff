/*
 * Handles the agree button of UserProtocolDialogFragment. It records AGREE in LoginCacheConfig,
 * then runs the fragment's clickAgree callback and dismisses the fragment.
 */
package com.weldabex.login.dialog

import android.view.View
import android.widget.Checkable
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.helper.LoginCacheConfig
import com.ms.baselib.proxy.lastClickTime

internal class UserProtocolDialogFragmentAgreeClickListener(private val clickedView: View, private val time: Long, private val fragment: UserProtocolDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Debouncing uses the clickedView and threshold time from the constructor, not the view
        // passed to onClick.
        if ((now - clickedView.lastClickTime > time || clickedView is Checkable)) {
            clickedView.lastClickTime = now

            LoginCacheConfig.getInstance().userProtocolState = LoginCons.UserProtocolState.AGREE

            fragment.clickAgree?.invoke()
            fragment.dismiss()
        }

    }
}
