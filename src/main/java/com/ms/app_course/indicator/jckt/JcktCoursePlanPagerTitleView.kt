/*
 * Draws one course plan tab title by inflating a layout and keeping its TextView. Selection is
 * shown by swapping the text color and background drawable. The navigator calls onSelected or
 * onDeselected, and these apply the selected pair or the normal pair. Both pairs live in the
 * companion object, so the instance setters change them for every title view in the process, and a
 * view that is already styled keeps its old look until it is selected or deselected again. onEnter
 * and onLeave are empty, so nothing changes gradually while scrolling.
 */
package com.ms.app_course.indicator.jckt

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import com.kb.common.utils.LogUtils
import com.ms.app_course.R
import com.ms.app_course.entry.CoursePlanTabBean

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class JcktCoursePlanPagerTitleView(context: Context) : RelativeLayout(context), IMeasurablePagerTitleView {
    var titleView: TextView? = null

    init {
        // The lookup result is nullable, and every later use goes through ?., so a layout without
        // this id leaves the title blank instead of crashing.
        titleView = View.inflate(context, R.layout.course_indicator_title, this).findViewById<TextView?>(R.id.tv_title_view)
    }

    var mData: MutableList<CoursePlanTabBean.CoursePlanTab>? = null

    var mText: String? = null

    /**
     * Reads and writes the shared companion value, so setting it on one view changes the selected
     * color for all title views.
     */
    var selectedColor: Int
        get() = mSelectedColor
        set(value) {
            mSelectedColor = value
        }

    var normalColor: Int
        get() = mNormalColor
        set(value) {
            mNormalColor = value
        }

    /**
     * Stores a drawable resource id shared by all title views; it is applied the next time a view
     * is deselected.
     */
    fun setNormalBackground(resId: Int) {
        mNormalBackground = resId
    }

    fun setSelectedBackground(resId: Int) {
        mSelectedBackground = resId
    }


    override fun onSelected(index: Int, totalCount: Int) {
        checkedTitle(index, totalCount)
    }


    override fun onDeselected(index: Int, totalCount: Int) {
        initTitle()
    }

    /**
     * All four content edges are reported as 0, so anything the navigator places from title
     * content bounds is placed at the origin rather than around the text.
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

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    /**
     * mText keeps the last value passed in, so getText still returns it even when titleView is
     * null.
     */
    fun setText(text: String?) {
        LogUtils.log("text==$text,,titleView==$titleView")
        mText = text
        titleView?.setText(text)
    }

    fun getText(): String? {
        return mText
    }

    // 没有选中的时候状态
    private fun initTitle() {
        titleView?.setTextColor(mNormalColor)
        titleView?.setBackgroundResource(mNormalBackground)
    }

    /**
     * 选中以后状态的设置
     */
    private fun checkedTitle(position: Int, totalCount: Int) {
        // position and totalCount are ignored, so every tab looks the same when selected.
        titleView?.setTextColor(mSelectedColor)
        titleView?.setBackgroundResource(mSelectedBackground)
    }

    companion object {
        @ColorInt
        var mNormalColor: Int = Color.parseColor("#333333")

        @ColorInt
        var mSelectedColor: Int = Color.parseColor("#ffffff")

        var mNormalBackground: Int = R.drawable.shape_gray_light_solid_24dp
        var mSelectedBackground: Int = R.drawable.shape_blue_solid_24dp
    }


}
