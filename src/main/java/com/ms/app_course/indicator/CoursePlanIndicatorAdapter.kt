/*
 * Feeds the course plan tab bar: it holds the tab list, picks one of two title view styles by tab
 * count, and widens the current tab when there are few. Callers set the list with setData and
 * register a click listener. currentIndex is kept in step by title clicks or setCurrentIndex, and
 * getTitleWeight reads it when the navigator measures titles.
 */
package com.ms.app_course.indicator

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

class CoursePlanIndicatorAdapter :
    CommonNavigatorAdapter() {
    private var indicatorList: List<CoursePlanTabBean.CoursePlanTab?> = ArrayList()
    private var mClickIndicator: ((View, Int) -> Unit)? = null
    private var reads = HashMap<Int,Boolean>()
    private var mNavigator: CommonNavigator? = null
    /**
     * Index that the next getTitleWeight call treats as current; updated by title clicks and by
     * setCurrentIndex.
     */
    private var currentIndex = 0

    companion object{
        val NORMAL = 0
        val SHORT = 1
    }

    /**
     * A null list becomes an empty one, so getCount returns 0. This method does not notify the
     * navigator of the new list.
     */
    fun setData(list: List<CoursePlanTabBean.CoursePlanTab?>?) {
        this.indicatorList = list ?: ArrayList()
    }

    override fun getCount(): Int {
        return indicatorList.size
    }

    /**
     * More than three tabs use CoursePlanPagerTitleView and three or fewer use the short-data
     * view; for example, 4 tabs get the boxed style and 3 get the short-data style.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        if(count>3){
            LogUtils.logError("------count>3---getTitleView[$index]")
            val view = CoursePlanPagerTitleView(context)
            view.setText(indicatorList[index]?.name)
            // The index is recorded before the listener runs, so a later weight query sees the
            // clicked tab as current.
            view.setOnClickListener {
                currentIndex = index
                mClickIndicator?.invoke(view, index)
            }
            return view
        }else{
            LogUtils.logError("------count<3---getTitleView[$index]")
            val view = CoursePlanPagerTitleViewForShortData(context)
            view.setText(indicatorList[index]?.name)
            view.setOnClickListener {
                currentIndex = index
                mClickIndicator?.invoke(view, index)
            }
            return view
        }

    }

    /**
     * Only the short layout (three or fewer tabs) widens the current tab. With 3 tabs and
     * currentIndex 1, tab 1 reports 1.2 and tabs 0 and 2 fall back to the base weight.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        if(count<=3 && index == currentIndex){
            return 1.2F
        }
        return super.getTitleWeight(context, index)
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        val indicator = WrapPagerIndicator(context)
        indicator.fillColor = Color.parseColor("#2A64F6")
        return null;
    }

    fun setOnClickIndicatorListener(clickIndicator: (View, Int) -> Unit): CoursePlanIndicatorAdapter {
        mClickIndicator = clickIndicator
        return this
    }

    /**
     * Records the flag for the index and asks the navigator to rebuild.
     */
    fun setRead(isRead: Boolean, index: Int) {
        reads[index] = isRead
        notifyDataSetChanged()
    }

    fun setNavigator(navigator: CommonNavigator) {
        this.mNavigator = navigator
    }

    /**
     * Does not notify the navigator, so the new index only affects weights that are read
     * afterwards.
     */
    fun setCurrentIndex(index: Int){
        currentIndex = index
    }
}
