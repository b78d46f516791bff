/*
 * Runs one permission request in stages. request sorts the set into permissions already granted,
 * notifications before Android 13 (recorded as denied for good without asking), and permissions to
 * ask. The ones to ask go to the system through a view-less InvisibleFragment while the aim tip is
 * shown. afterSystemRequest then either hands the permissions denied for good to the forward
 * callback or finishes. The forward path opens the app settings through the same fragment, and on
 * return every permission of the set is checked again. finish runs at most once: it removes the
 * tip and the fragment, then reports to the request callback.
 */
package com.synoro.permissions.request

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.synoro.permissions.callback.AimTipCallback
import com.synoro.permissions.callback.ForwardToSettingsCallback
import com.synoro.permissions.callback.RequestCallback

/**
 * One permission request: asks the system for the permissions not yet granted (with the aim tip
 * shown meanwhile), offers the app settings for those denied for good, then reports the result.
 * Before Android 13 notifications are no runtime permission: POST_NOTIFICATIONS counts as granted
 * when notifications are enabled, and otherwise only the settings can grant it.
 */
class PermissionBuilder internal constructor(
    internal val activity: FragmentActivity,
    private val fragment: Fragment?,
    private val permissions: Set<String>
) {
    private var aimTipCallback: AimTipCallback? = null
    private var forwardToSettingsCallback: ForwardToSettingsCallback? = null
    private var requestCallback: RequestCallback? = null

    internal var aimTipDialog: Dialog? = null

    /**
     * Insertion-ordered sets: results keep the order of the input set, and a permission added
     * twice is kept once.
     */
    private val grantedList = LinkedHashSet<String>()
    private val deniedList = LinkedHashSet<String>()
    private val foreverDeniedList = LinkedHashSet<String>()
    /**
     * Guards finish so the request callback is called at most once.
     */
    private var finished = false

    fun onAimTip(callback: AimTipCallback): PermissionBuilder {
        aimTipCallback = callback
        return this
    }

    fun onForwardToSettings(callback: ForwardToSettingsCallback): PermissionBuilder {
        forwardToSettingsCallback = callback
        return this
    }

    fun request(callback: RequestCallback) {
        requestCallback = callback
        val toRequest = mutableListOf<String>()
        for (permission in permissions) {
            if (isGranted(permission)) {
                grantedList.add(permission)
            } else if (isNotificationBeforeT(permission)) {
                deniedList.add(permission)
                foreverDeniedList.add(permission)
            } else {
                toRequest.add(permission)
            }
        }
        // Nothing left to ask, so the system dialog is skipped. For example, if every permission
        // is already granted, finish reports true at once.
        if (toRequest.isEmpty()) {
            afterSystemRequest()
            return
        }
        // The tip gets only the first permission to ask, even when several are asked together.
        aimTipCallback?.onAimTip(AimTipScope(this), toRequest.first())
        invisibleFragment().requestNow(this, toRequest.toTypedArray())
    }

    /** Result of the system dialog. */
    internal fun onRequestResult(permissions: Array<out String>, grantResults: IntArray) {
        dismissAimTip()
        permissions.forEachIndexed { index, permission ->
            val granted = grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
            if (granted) {
                grantedList.add(permission)
                deniedList.remove(permission)
            } else {
                deniedList.add(permission)
                // Denied without a rationale to show: the user chose "don't ask again".
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    foreverDeniedList.add(permission)
                }
            }
        }
        afterSystemRequest()
    }

    private fun afterSystemRequest() {
        val forward = forwardToSettingsCallback
        // The callback gets a new list, so its changes do not reach foreverDeniedList. With no
        // callback, or nothing denied for good, the result is reported straight away.
        if (forward != null && foreverDeniedList.isNotEmpty()) {
            forward.onForwardToSettings(ForwardScope(this), foreverDeniedList.toMutableList())
        } else {
            finish()
        }
    }

    /** Opens the app settings; the permissions are checked again on return. */
    internal fun forwardToSettings(permissions: List<String>) {
        // The fragment reports the return from settings through onSettingsResult.
        invisibleFragment().forwardToSettings(this)
    }

    internal fun onSettingsResult() {
        // Checks the whole requested set, not only the forwarded permissions, so a permission
        // revoked in settings moves from granted to denied.
        for (permission in permissions) {
            if (isGranted(permission)) {
                grantedList.add(permission)
                deniedList.remove(permission)
            } else {
                grantedList.remove(permission)
                deniedList.add(permission)
            }
        }
        finish()
    }

    internal fun finish() {
        if (finished) {
            return
        }
        finished = true
        dismissAimTip()
        removeInvisibleFragment()
        // Granted wins over denied. For example, granted {CAMERA} and denied {CAMERA,
        // RECORD_AUDIO} report false with denied [RECORD_AUDIO].
        deniedList.removeAll(grantedList)
        requestCallback?.onResult(deniedList.isEmpty(), grantedList.toMutableList(), deniedList.toMutableList())
    }

    internal fun dismissAimTip() {
        aimTipDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Cleared even when the dialog was not showing, so a repeated call finds nothing to
        // dismiss.
        aimTipDialog = null
    }

    private fun isNotificationBeforeT(permission: String) =
        permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

    private fun isGranted(permission: String): Boolean =
        if (isNotificationBeforeT(permission)) {
            NotificationManagerCompat.from(activity).areNotificationsEnabled()
        } else {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Hosted under the given fragment's child manager, otherwise under the activity's manager.
     */
    private val fragmentManager: FragmentManager
        get() = fragment?.childFragmentManager ?: activity.supportFragmentManager

    private fun invisibleFragment(): InvisibleFragment {
        // An existing fragment is reused, so the system request and the later settings step go
        // through the same one.
        val existed = fragmentManager.findFragmentByTag(InvisibleFragment.TAG)
        if (existed is InvisibleFragment) {
            return existed
        }
        val created = InvisibleFragment()
        // commitNow attaches the fragment before requestPermissions or startActivityForResult is
        // called on it. Allowing state loss lets the commit run after the state has been saved.
        fragmentManager.beginTransaction().add(created, InvisibleFragment.TAG).commitNowAllowingStateLoss()
        return created
    }

    private fun removeInvisibleFragment() {
        val existed = fragmentManager.findFragmentByTag(InvisibleFragment.TAG) ?: return
        // No transaction is committed on a manager that is already destroyed.
        if (!fragmentManager.isDestroyed) {
            fragmentManager.beginTransaction().remove(existed).commitNowAllowingStateLoss()
        }
    }
}
