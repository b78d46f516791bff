package com.ms.app_course.dialog

import android.app.Activity

import com.ms.basewidget.dialog.DialogHelper

class CourseDialogHelper {
    companion object {
        var dialogHelper: DialogHelper? = null
        /**
         * Only the first activity is used. Later calls return the cached helper even for a
         * different activity.
         */
        fun get(activity: Activity?): DialogHelper? {
            if (dialogHelper == null) {
                dialogHelper = DialogHelper(activity ?: return null, null)
            }
            return dialogHelper
        }
    }
}
