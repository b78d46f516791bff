package com.ms.app_course.indicator

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Course tab title whose text grows and turns bold while its page is selected, and returns to
 * the size it was given when another page is selected.
 */
class SizeChangeTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    private var normalSize = 0f

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        if (normalSize == 0f) normalSize = textSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize * 1.125f)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        if (normalSize == 0f) normalSize = textSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize)
        typeface = Typeface.DEFAULT
    }
}
