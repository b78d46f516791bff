/*
 * A Switch whose checked changes pass first through an optional intercept callback; when it
 * returns true the change is dropped, and when it is unset or returns false or null the change
 * goes ahead. Since toggling by tap goes through setChecked, user taps are intercepted too, while
 * setViewChecked calls the parent directly and skips the callback.
 */
package com.ms.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

class InterceptSwitch : Switch {

    private var mOnCheckedChangeInterceptListener:((Boolean)->Boolean?)? = null

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

    }

    override fun setChecked(checked: Boolean) {
        if (mOnCheckedChangeInterceptListener?.invoke(checked) != true) {
            super.setChecked(checked)
        }
    }

    /**
     * 仅更改样式不会触发listener
     */
    fun setViewChecked(checked: Boolean) {
        if (isChecked != checked) {
            super.setChecked(checked)
        }
    }

    fun getViewChecked(): Boolean {
        return isChecked
    }

    fun setOnCheckedChangeInterceptListener(onCheckedChangeInterceptListener:((Boolean)->Boolean?)?) {
        mOnCheckedChangeInterceptListener = onCheckedChangeInterceptListener
    }


}
