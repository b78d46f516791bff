/*
 * Functional interface called with a scope and one denied permission name.
 */
package com.synoro.permissions.callback

import com.synoro.permissions.request.AimTipScope

fun interface AimTipCallback {
    fun onAimTip(scope: AimTipScope, denied: String)
}
