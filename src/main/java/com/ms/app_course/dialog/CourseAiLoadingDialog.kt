/*
 * Shows a modal loading dialog that back presses and outside touches cannot close, so only an
 * explicit dismiss call hides it.
 */
package com.ms.app_course.dialog

import android.app.Dialog
import android.content.Context

import com.ms.app_course.R

class CourseAiLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.CourseAlertDialogStyle) :
    Dialog(context, themeResId) {
    init {
        setContentView(R.layout.dialog_course_ai_loading)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Although it is declared nullable, it always returns the platform's non-null isShowing value.
     */
    val isShow: Boolean?
        get() = isShowing
}
