package com.synoro.permissions.request

import androidx.appcompat.app.AlertDialog

/**
 * Lets the forward-to-settings callback explain why the app settings must be opened. Confirming
 * opens them; when the user comes back the permissions are checked again. Cancelling ends the
 * request with the permissions still denied.
 */
class ForwardScope internal constructor(private val builder: PermissionBuilder) {

    fun showForwardToSettingsDialog(
        permissions: List<String>,
        message: String,
        positiveText: String,
        negativeText: String? = null
    ) {
        val activity = builder.activity
        if (activity.isFinishing || activity.isDestroyed) {
            builder.finish()
            return
        }
        val dialogBuilder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                builder.forwardToSettings(permissions)
            }
        if (negativeText != null) {
            dialogBuilder.setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                builder.finish()
            }
        }
        dialogBuilder.show()
    }
}
