/*
 * Connects a PermissionBuilder to the fragment result callbacks. requestNow and forwardToSettings
 * store the builder, then start either the system permission request or the app details settings
 * screen, each under its own request code. The two result callbacks match that code and pass the
 * result back to the stored builder.
 */
package com.synoro.permissions.request

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * A fragment without a view that receives the system permission result and the return from the
 * app settings for the request in progress.
 */
@Suppress("DEPRECATION")
class InvisibleFragment : Fragment() {

    companion object {
        const val TAG = "SynoroPermissionInvisibleFragment"
        private const val REQUEST_PERMISSIONS = 1
        private const val REQUEST_SETTINGS = 2
    }

    /**
     * Set only by the two start calls, and each new call replaces it. Results that arrive while it
     * is null are dropped by the null-safe calls.
     */
    private var builder: PermissionBuilder? = null

    fun requestNow(builder: PermissionBuilder, permissions: Array<String>) {
        this.builder = builder
        requestPermissions(permissions, REQUEST_PERMISSIONS)
    }

    fun forwardToSettings(builder: PermissionBuilder) {
        this.builder = builder
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package URI built from the hosting activity, so the settings screen opens on this
        // app's own details page.
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivityForResult(intent, REQUEST_SETTINGS)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSIONS) {
            builder?.onRequestResult(permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SETTINGS) {
            builder?.onSettingsResult()
        }
    }
}
