@file:JvmName("SpannableStringExtension")

package com.ms.baselib.proxy

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.ms.baselib.widget.TextClickableSpan

/**
 * 字符串设置点击事件
 * @param clickString String 点击文字
 * @param color Int 文字颜色
 * @param clickBack Function0<Unit> 回调
 * @return SpannableString
 */
fun SpannableString.setClickText(clickString: String = "", color: Int = 0,
                                 clickBack: () -> Unit): SpannableString {
    // A missing clickString gives index -1 and an empty one gives an empty range, so the range
    // check below adds no span in either case.
    val index = indexOf(clickString)//从0到length
    return this.setClickText(index, index + clickString.length, color, clickBack)
}

/**
 * 字符串设置点击事件
 * @param start Int 开始点
 * @param end Int 结束点
 * @param color Int 文字颜色
 * @param clickBack Function0<Unit> 回调
 * @return SpannableString
 */
fun SpannableString.setClickText(start: Int, end: Int, color: Int = 0,
                                 clickBack: () -> Unit): SpannableString {
    // Invalid or empty ranges are skipped, not passed to setSpan, and the string is returned
    // unchanged.
    if (start >= 0 && end <= length && start < end) {
        this.setSpan(
            TextClickableSpan(clickBack, color),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

/**
 * 字符串设置颜色 区间
 */
fun SpannableString.setTextColor(start: Int, end: Int, color: Int = 0): SpannableString {
    if (start >= 0 && end <= length && start < end) {
        this.setSpan(
            ForegroundColorSpan(color),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

/**
 * 字符串设置颜色 开始点
 * @receiver SpannableString
 * @param start Int 开始点
 * @param textString String
 * @param color Int
 * @return SpannableString
 */
fun SpannableString.setTextColor(
    start: Int, textString: String = "",
    color: Int = 0
): SpannableString {
    return this.setTextColor(start, start + textString.length, color)
}

/**
 * 字符串设置颜色
 */
fun SpannableString.setTextColor(textString: String = "", color: Int = 0): SpannableString {
    // As with setClickText, absent or empty text leaves the string uncoloured.
    val index = indexOf(textString)//从0到length
    return this.setTextColor(index, index + textString.length, color)
}
