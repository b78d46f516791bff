/*
 * Provides a notice bar whose layout is inflated into this LinearLayout. It exposes the inflated
 * text view as content, the layout itself as parentLayout and no extra text view. Clicks anywhere
 * on the bar go through setOnClickWithFilter. Visibility can be pinned: after alwaysShow(true),
 * every setVisibility call becomes VISIBLE until alwaysShow(false) releases it.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ms.baselib.proxy.setOnClickWithFilter
import com.tencent.qcloud.tuikit.tuichat.R

class MarqueeNoticeLayout : LinearLayout, INoticeLayout {
    /**
     * Each constructor assigns this after inflating, because the field has no initializer.
     */
    private var mContentText: TextView
    /**
     * While this is true, the view is kept visible.
     */
    private var mAlwaysShow = false

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_marquee_notice_layout, this)
        mContentText = findViewById<TextView>(R.id.mtv_marquee_text)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_marquee_notice_layout, this)
        mContentText = findViewById<TextView>(R.id.mtv_marquee_text)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_marquee_notice_layout, this)
        mContentText = findViewById<TextView>(R.id.mtv_marquee_text)
    }

    override val parentLayout: ViewGroup
        get() = this
    override val content: TextView
        get() = mContentText
    override val contentExtra: TextView?
        get() = null

    override fun setOnNoticeClickListener(l: View.OnClickListener) {
        this.setOnClickWithFilter(l)
    }

    /**
     * Passing false only releases the pin; the view stays as it is until the next setVisibility
     * call.
     */
    override fun alwaysShow(show: Boolean) {
        this.mAlwaysShow = show
        if (show) super.setVisibility(View.VISIBLE)
    }

    /**
     * For example, while pinned a call with GONE still results in VISIBLE.
     */
    override fun setVisibility(visibility: Int) {
        if (mAlwaysShow) {
            super.setVisibility(View.VISIBLE)
        } else {
            super.setVisibility(visibility)
        }
    }
}
