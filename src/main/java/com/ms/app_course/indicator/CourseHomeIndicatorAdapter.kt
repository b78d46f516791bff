/*
 * Supplies a MagicIndicator navigator with one white text title per course entry and a short white
 * line under the selected title. The navigator asks getCount, then getTitleView for each index and
 * getIndicator once. Title clicks go to the listener registered through
 * setOnClickIndicatorListener.
 */
package com.ms.app_course.indicator

import android.content.Context
import android.graphics.Color
import android.view.View
import com.ms.app_course.entry.CourseBaseInfo
import com.ms.baselib.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CourseHomeIndicatorAdapter(private var indicatorList: MutableList<CourseBaseInfo?>):
    CommonNavigatorAdapter() {
    private var mClickIndicator: ((View, Int) -> Unit)? = null
    private var reads = HashMap<Int,Boolean>()
    override fun getCount(): Int {
        return indicatorList.size
    }

    /**
     * A null entry in the list gives a title with null text rather than failing. Normal and
     * selected colours are both white, so selection never changes the text colour.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = SizeChangeTitleView(context)
        val indicatorInfo = indicatorList[index]
        titleView.text = indicatorInfo?.name
        titleView.textSize = 16F
        titleView.normalColor = Color.parseColor("#ffffff")
        titleView.selectedColor = Color.parseColor("#ffffff")
        titleView.setTextColor(Color.parseColor("#ffffff"))
        // With no listener registered the click does nothing; the captured index is the position
        // this view was built for.
        titleView.setOnClickListener {
            mClickIndicator?.invoke(titleView, index)
        }
        return titleView
    }

    /**
     * Returns no indicator when no context is passed; otherwise the line is 16dp wide and 2dp
     * tall, converted to pixels for the screen density.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        if (context != null) {
            val indicator = LinePagerIndicator(context)
            indicator.lineWidth = DensityUtils.dip2px(context,16F).toFloat()
            indicator.lineHeight = DensityUtils.dip2px(context,2F).toFloat()
            indicator.setColors(Color.parseColor("#ffffff"))
            // line keeps the fixed width set above
            indicator.mode = 2

            return indicator
        }
        return null;
    }

    /**
     * Returns the adapter so registration can be chained onto construction.
     */
    fun setOnClickIndicatorListener(clickIndicator: (View, Int) -> Unit): CourseHomeIndicatorAdapter {
        mClickIndicator = clickIndicator
        return this
    }

    /**
     * Stores the flag for that index and asks the navigator to rebuild its titles.
     */
    fun setRead(isRead: Boolean, index: Int) {
        reads[index] = isRead
        notifyDataSetChanged()
    }
}
