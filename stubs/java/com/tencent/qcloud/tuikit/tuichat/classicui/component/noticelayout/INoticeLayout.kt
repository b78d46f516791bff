// Stands in for TUIKit tuichat's INoticeLayout: a notice strip over the message list.
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

interface INoticeLayout {
    val parentLayout: ViewGroup
    val content: TextView?
    val contentExtra: TextView?
    fun setOnNoticeClickListener(l: View.OnClickListener)
    fun alwaysShow(show: Boolean)
}
