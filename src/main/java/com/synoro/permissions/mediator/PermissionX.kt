package com.synoro.permissions.mediator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Entry of the permission requests: binds a request to the screen that asks.
 */
object PermissionX {

    @JvmStatic
    fun init(activity: FragmentActivity): PermissionMediator = PermissionMediator(activity, null)

    @JvmStatic
    fun init(fragment: Fragment): PermissionMediator = PermissionMediator(fragment.requireActivity(), fragment)
}
