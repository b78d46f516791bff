package com.synoro.permissions.mediator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.synoro.permissions.request.PermissionBuilder

/**
 * Holds the screen a request comes from; a fragment, when given, hosts the request so the result
 * comes back while it is attached.
 */
class PermissionMediator internal constructor(
    private val activity: FragmentActivity,
    private val fragment: Fragment?
) {
    fun permissions(permissions: List<String>): PermissionBuilder =
        PermissionBuilder(activity, fragment, LinkedHashSet(permissions))

    fun permissions(vararg permissions: String): PermissionBuilder = permissions(permissions.toList())
}
