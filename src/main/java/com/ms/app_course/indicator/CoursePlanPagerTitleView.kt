/*
 * Draws a course plan tab as an inflated text label that swaps its text colour and background
 * drawable when the navigator selects or deselects it. onSelected and onDeselected are the only
 * hooks that change its look, so the switch happens at once. Colours and backgrounds live in the
 * companion object and are shared by every instance.
 */
package com.ms.app_course.indicator

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.kb.common.utils.LogUtils
import com.ms.app_course.R
import com.ms.app_course.entry.CoursePlanTabBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * 课程计划 tab 数据比较多时展示
 */
class CoursePlanPagerTitleView(context: Context) : RelativeLayout(context), IMeasurablePagerTitleView {

    /**
     * These values are static, so changing them through any instance's setters restyles all title
     * views of this class at their next selection change.
     */
    companion object {
        //未选中颜色
        var mNormalColor = Color.parseColor("#333333")

        //被选中颜色
        var mSelectedColor = Color.parseColor("#ffffff")

        var mNormalBackground = R.drawable.shape_gray_light_solid_8dp
        var mSelectedBackground = R.drawable.shape_blue_solid_8dp
    }

    var mText: String? = null
    var mData: MutableList<CoursePlanTabBean.CoursePlanTab>? = null
    /**
     * Inflated straight into this layout; it stays null if the layout has no view with that id,
     * and the safe calls below then skip styling.
     */
    var titleView: TextView? = View.inflate(context, R.layout.course_indicator_title, this).findViewById(R.id.tv_title_view)

    var selectedColor: Int
        get() = mSelectedColor
        set(color) {
            mSelectedColor = color
        }

    var normalColor: Int
        get() = mNormalColor
        set(color) {
            mNormalColor = color
        }

    fun setNormalBackground(resId:Int){
        mNormalBackground = resId
    }

    fun setSelectedBackground(resId:Int){
        mSelectedBackground = resId
    }

    fun getText(): String? {
        return mText
    }

    /**
     * Keeps the raw text so that getText still returns it even if the label view is missing.
     */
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
        titleView?.setTextColor(mNormalColor)
        titleView?.setBackgroundResource(mNormalBackground)
    }

    /**
     * Position and count are not used here, so every selected tab gets the same background.
     */
    private fun checkedTitle(position: Int, totalCount: Int) {
        titleView?.setTextColor(mSelectedColor)
        titleView?.setBackgroundResource(mSelectedBackground)
    }

    /**
     * Left empty, so no colour blending happens while swiping between tabs.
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
