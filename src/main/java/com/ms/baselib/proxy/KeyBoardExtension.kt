/*
 * Shows or hides the soft keyboard for a view and tests whether a touch lands outside an EditText,
 * with static wrappers for Java callers.
 */
package com.ms.baselib.proxy

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 展示软键盘
 */
fun Activity.showKeyBoard(v: View) { try {
        // Focus is requested before showing so the input method attaches to this view. Any
        // exception, such as a failed cast, is swallowed.
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        v.requestFocus()
        imm.showSoftInput(v, 0)
    } catch (e: Exception) { }
}

/**
 * 隐藏软键盘
 */
fun Activity.hideKeyBoard(v: View) { try {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        v.requestFocus()
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    } catch (e: Exception) { }
}

/**
 * 判断触摸点是否落在输入框之外，以决定是否隐藏软键盘
 */
fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
    if (v != null && v is EditText) {
        val location = intArrayOf(0, 0)
        val view = v
        // The bounds are in window coordinates, so the event must use the same space. Edges count
        // as outside because the comparisons are strict, and null or non-EditText views return
        // false.
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + view.height
        val right = left + view.width
        return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
            false
        } else {
            true
        }
    }
    return false
}

/** Static forms of the keyboard helpers, for callers that write KeyBoardExtension.x(activity, view). */
object KeyBoardExtension {
    @JvmStatic fun showKeyBoard(activity: Activity, v: View) = activity.showKeyBoard(v)
    @JvmStatic fun hideKeyBoard(activity: Activity, v: View) = activity.hideKeyBoard(v)
}
