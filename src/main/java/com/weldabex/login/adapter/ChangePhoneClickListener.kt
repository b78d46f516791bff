/*
 * Click listener that throttles taps on one view. When a tap gets through, it runs the adapter's
 * change-phone callback if one is set.
 */
package com.weldabex.login.adapter

import android.view.View
import android.widget.Checkable
import com.ms.baselib.proxy.getLastClickTime
import com.ms.baselib.proxy.setLastClickTime

/**
 * @Description     修改手机号
 */
class ChangePhoneClickListener(private val clickedView: View, private val time: Long, private val adapter: NewPhoneLoginAdapter)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A tap passes only if more than time ms have passed since the last stored click. For
        // example, with time 500 a tap 300 ms later is dropped, while Checkable views always pass.
        if (now - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(now)

            // NewPhoneLoginAdapter的方法的实例化回调对象
            val callback: Function0<Unit>? = adapter.mClickChangePhoneID
            callback?.invoke()
        }
    }

}
