/*
 * A ClickableSpan that draws in a given color, or in the paint's own link color when the color is
 * 0, with optional underline. Clicks run the callback only if more than 500 ms have passed since
 * the last click time stored for the same widget through the proxy extensions, which the span then
 * updates.
 */
package com.ms.baselib.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ms.baselib.proxy.getLastClickTime
import com.ms.baselib.proxy.setLastClickTime

class TextClickableSpan(
    clickBack: () -> Unit,
    color: Int = 0,
    underline: Boolean = false
) : ClickableSpan() {
    private var mClickBack: (() -> Unit)? = null
    private var mLinkColor = 0
    private var mIsUnderlineText = false

    init {
        mClickBack = clickBack
        mLinkColor = color
        mIsUnderlineText = underline
    }

    override fun updateDrawState(ds: TextPaint) {
        if (mLinkColor == 0) {
            ds.color = ds.linkColor
        } else {
            ds.color = mLinkColor
        }
        ds.isUnderlineText = mIsUnderlineText
    }

    override fun onClick(widget: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - widget.getLastClickTime() > 500L) {
            widget.setLastClickTime(currentTimeMillis)
            mClickBack?.invoke()
        }
    }

}
