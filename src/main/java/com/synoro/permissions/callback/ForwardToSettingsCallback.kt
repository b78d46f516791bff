package com.synoro.permissions.callback

import com.synoro.permissions.request.ForwardScope

/**
 * Called with the permissions denied for good ("don't ask again"), which only the app settings
 * can still grant.
 */
fun interface ForwardToSettingsCallback {
    fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>)
}
