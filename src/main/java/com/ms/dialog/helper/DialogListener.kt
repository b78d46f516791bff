/*
 * Reports a dialog's show and dismiss events, each with its activity.
 */
package com.ms.dialog.helper

import android.app.Activity

interface DialogListener {
    fun onDismiss(activity: Activity)

    fun onShow(activity: Activity)
}
