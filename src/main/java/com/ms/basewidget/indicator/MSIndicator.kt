/*
 * Lets a MagicIndicator follow a ViewPager2 by registering a page-change callback that passes
 * selection, scroll and scroll-state events on to the indicator's own handlers.
 */
package com.ms.basewidget.indicator

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class MSIndicator: MagicIndicator {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        initSelected()
    }

    private fun initSelected() {
    }

    /**
     * Each call registers a new callback, so binding the same pager twice delivers every event
     * twice.
     */
    public fun bindViewPage2(viewPager2: ViewPager2){
        viewPager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@MSIndicator.onPageSelected(position)
                // After the selection is forwarded, the navigator is asked to refresh; the safe
                // call skips this when no navigator is set.
                navigator?.notifyDataSetChanged()
                Log.e("callBack", "onPageSelected$position")
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                this@MSIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                this@MSIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
