/*
 * Draws a course plan tab for the layout with few tabs. Unselected tabs show plain text with no
 * background and a top inset. The selected tab gets the app's primary colour and a drawable chosen
 * by whether it is the first, last or a middle tab. The navigator drives it only through
 * onSelected and onDeselected. Colour and drawable settings are static in the companion object and
 * shared by all instances.
 */
package com.ms.app_course.indicator

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kb.common.utils.LogUtils
import com.ms.app_course.R
import com.ms.app_course.entry.CoursePlanTabBean
import com.ms.baselib.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * 课程计划 tab 数据比较少时展示
 */
class CoursePlanPagerTitleViewForShortData(context: Context) : RelativeLayout(context), IMeasurablePagerTitleView {

    companion object {
        //未选中颜色
        var mNormalColor = Color.parseColor("#4F525E")

        //被选中颜色
        var mSelectedColor = Color.parseColor("#2A64F6")

        /**
         * Passing 0 to setBackgroundResource clears the background, so unselected tabs have none.
         */
        var mNormalBackground = 0
        var mSelectedBackgroundLeft = R.drawable.indicator_shot_left
        var mSelectedBackgroundRight = R.drawable.indicator_shot_right
        var mSelectedBackgroundcenter = R.drawable.indicator_shot_center
    }

    var mText: String? = null
    var mData: MutableList<CoursePlanTabBean.CoursePlanTab>? = null
    var titleView: TextView? = View.inflate(context, R.layout.course_indicator_title_shortdata, this).findViewById(R.id.tv_title_view)

    /**
     * Every construction writes the app primary colour into the shared selected colour, so the
     * companion's initial value is replaced before any title is styled.
     */
    init {
        mSelectedColor = ContextCompat.getColor(context, R.color.app_primary_color)
    }

    fun getText(): String? {
        return mText
    }

    fun setText(text: String?) {
        LogUtils.log("text==$text,,titleView==$titleView")
        mText = text

        titleView?.text = text
    }


    override fun onSelected(index: Int, totalCount: Int) {
        checkedTitle(index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        initTitle()
    }

    private fun initTitle() {
        // Unselected tabs get 8dp of top padding; the selected state removes it, so the label sits
        // 8dp higher when chosen.
        titleView?.setPadding(0,DensityUtils.dip2px(context, 8F),0,0)
        titleView?.setTextColor(mNormalColor)
        titleView?.setBackgroundResource(mNormalBackground)
    }

    private fun checkedTitle(position: Int, totalCount: Int) {
        titleView?.setPadding(0,0,0,0)
        titleView?.setTextColor(mSelectedColor)
        // Branches are tried in order, so a single tab (index 0, count 1) matches the first branch
        // and gets the left drawable. With 3 tabs, index 2 gets the right drawable and index 1 the
        // centre one.
        when(position){
            0->{
                titleView?.setBackgroundResource(mSelectedBackgroundLeft)
            }
            totalCount-1->{
                titleView?.setBackgroundResource(mSelectedBackgroundRight)
            }
            else->{
                titleView?.setBackgroundResource(mSelectedBackgroundcenter)
            }
        }
    }

    /**
     * Left empty, so swiping gives no gradual change; styles switch only on selection events.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * An indicator that reads content bounds gets zero for every edge from this view.
     */
    override fun getContentLeft(): Int {
        return 0
    }

    override fun getContentTop(): Int {
        return 0
    }

    override fun getContentRight(): Int {
        return 0
    }

    override fun getContentBottom(): Int {
        return 0
    }
}
