/*
 * Wraps a ViewPager2 that is created in code as the only child of this LinearLayout, filling it in
 * both directions with a transparent background. Callers reach the pager through proxy() to set
 * adapters and callbacks.
 */
package com.ms.basewidget.viewpager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

/**
 *  Layout that wraps a full-size ViewPager2 with a transparent background
 */
class MSViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val mViewPager: ViewPager2

    init {
        val linearParams: ViewGroup.LayoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Built in init, so proxy() always returns a pager that is already attached.
        mViewPager = ViewPager2(context)
        mViewPager.setBackgroundColor(Color.TRANSPARENT)
        addView(mViewPager, linearParams)
    }

    /**
     * viewPager proxy
     */
    fun proxy() =  mViewPager
}
