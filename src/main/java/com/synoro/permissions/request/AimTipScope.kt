package com.synoro.permissions.request

import com.synoro.permissions.dialog.AimTipDialog

/**
 * Lets the aim-tip callback show, at the top of the screen, why a permission is asked while the
 * system dialog is up. The tip is closed when the system dialog answers.
 */
class AimTipScope internal constructor(private val builder: PermissionBuilder) {

    fun showAimTipDialog(title: String?, message: String?) {
        val activity = builder.activity
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        builder.dismissAimTip()
        val dialog = AimTipDialog(activity, title, message)
        builder.aimTipDialog = dialog
        dialog.show()
    }
}
