package com.ms.app_course.dialog

import android.app.Activity

import com.ms.basewidget.dialog.DialogHelper

class CourseDialogHelper {
    companion object {
        var dialogHelper: DialogHelper? = null
        private var helperActivity: Activity? = null
        /**
         * The helper is cached for the last activity passed in. A call with a
         * different activity creates a new helper for that activity.
         */
        fun get(activity: Activity?): DialogHelper? {
            if (dialogHelper == null || (activity != null && activity !== helperActivity)) {
                dialogHelper = DialogHelper(activity ?: return null, null)
                helperActivity = activity
            }
            return dialogHelper
        }
    }
}
