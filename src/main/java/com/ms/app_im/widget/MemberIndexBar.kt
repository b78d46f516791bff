/*
 * A subclass of IndexBar that adds nothing. Each constructor passes its arguments straight to the
 * matching parent constructor.
 */
package com.ms.app_im.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget.IndexBar

class MemberIndexBar : IndexBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
}
