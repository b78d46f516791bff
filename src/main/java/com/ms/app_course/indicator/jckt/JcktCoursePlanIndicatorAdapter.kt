/*
 * Supplies a CommonNavigator with one title view per course plan tab, taken from the list passed
 * to setData. Each title view's click records its index as currentIndex and then passes the view
 * and index to the callback set through setOnClickIndicatorListener. With three or fewer tabs,
 * getTitleWeight widens the tab at currentIndex, so setCurrentIndex must be kept in step with the
 * pager for the wider tab to follow the selection.
 */
package com.ms.app_course.indicator.jckt

import android.content.Context
import android.graphics.Color
import android.view.View

import com.kb.common.utils.LogUtils
import com.ms.app_course.entry.CoursePlanTabBean

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

class JcktCoursePlanIndicatorAdapter : CommonNavigatorAdapter() {
    private var mNavigator: CommonNavigator? = null

    private var currentIndex: Int = 0
    private var indicatorList: MutableList<CoursePlanTabBean.CoursePlanTab> = mutableListOf()
    private var mClickIndicator: ((View, Int) -> Unit)? = null

    fun setData(list: MutableList<CoursePlanTabBean.CoursePlanTab>?) {
        // A null list becomes an empty one, so getCount returns 0 and no titles are built. The
        // list is kept by reference, and setData does not call notifyDataSetChanged itself.
        indicatorList = list ?: mutableListOf()
    }

    override fun getCount(): Int {
        return indicatorList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        LogUtils.logError("------count>3---getTitleView[$index]")
        return JcktCoursePlanPagerTitleView(context).apply {
            val tab = indicatorList[index]
            setText(tab?.name)
            setOnClickListener {
                // currentIndex is set before the callback runs, so any rebuild the callback starts
                // already sees the new index in getTitleWeight.
                currentIndex = index
                mClickIndicator?.invoke(this, index)
            }
        }
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {
        // With 3 tabs and currentIndex 1, tab 1 gets 1.2 and tabs 0 and 2 get the base weight.
        // With 4 tabs, every tab gets the base weight.
        return if (count <= 3 && index == currentIndex) {
            1.2f
        } else {
            super.getTitleWeight(context, index)
        }
    }

    // 选中状态由标题背景表示，不使用指示器
    override fun getIndicator(context: Context?): IPagerIndicator? {
        WrapPagerIndicator(context).apply {
            fillColor = Color.parseColor("#2A64F6")
        }
        return null
    }

    /**
     * Returns this so the listener can be chained where the adapter is created.
     */
    fun setOnClickIndicatorListener(clickIndicator: (View, Int) -> Unit): JcktCoursePlanIndicatorAdapter {
        mClickIndicator = clickIndicator
        return this
    }

    private var reads: HashMap<Int, Boolean> = HashMap()
    /**
     * Stores one flag per tab index, replacing any earlier flag, then asks the navigator to
     * rebuild its titles.
     */
    fun setRead(isRead: Boolean, index: Int) {
        reads[index] = isRead
        notifyDataSetChanged()
    }

    fun setNavigator(navigator: CommonNavigator) {
        mNavigator = navigator
    }

    /**
     * Does not notify the navigator, so the new weight only shows once the titles are laid out
     * again.
     */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    companion object {
        val NORMAL = 0
        val SHORT = 1
    }

}
