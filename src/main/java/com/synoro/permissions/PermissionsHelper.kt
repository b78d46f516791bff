/*
 * Extension functions on Fragment and FragmentActivity get a PermissionMediator from
 * PermissionX.init on the UI thread and choose the permission names to ask for. Every path ends in
 * the private requestPermission, which removes storage permissions on Android 13 and later,
 * answers an empty list at once, and otherwise wires a tip dialog, a go-to-settings dialog and the
 * final result into back. PermissionsHelper re-exposes some of these calls as statics.
 */
package com.synoro.permissions

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.synoro.permissions.callback.AimTipCallback
import com.synoro.permissions.mediator.PermissionMediator
import com.synoro.permissions.mediator.PermissionX
import com.synoro.permissions.request.AimTipScope
import com.synoro.permissions.tip.PermissionTipConfig

fun Fragment.requestPermission(back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit, vararg permissions: String) {
    // A detached fragment has no activity, so nothing runs and back is never called.
    this.activity?.runOnUiThread {
        val build = PermissionX.init(this)
        requestPermission(build, back, *permissions)
    }
}
fun FragmentActivity.requestPermission(back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit, vararg permissions: String) {
    runOnUiThread {
        val build = PermissionX.init(this)
        requestPermission(build, back, *permissions)
    }
}

/**
 * To keep the defaults for the flags, Kotlin callers must pass back by name.
 */
fun Fragment.mediaAccess(haveImages:Boolean = true, haveVideo:Boolean = true,back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit, vararg other: String) {
    this.activity?.runOnUiThread {
        val build = PermissionX.init(this)
        requestMediaAccessPermission(build, haveImages ,haveVideo , back, *other)
    }
}
fun FragmentActivity.mediaAccess(haveImages:Boolean = true, haveVideo:Boolean = true,back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit, vararg other: String) {
    runOnUiThread {
        val build = PermissionX.init(this)
        requestMediaAccessPermission(build,haveImages , haveVideo ,back, *other)
    }
}

/**
 * 多媒体访问权限
 * @param haveImages 是否需要图片访问权限
 * @param haveVideo 是否需要视频访问权限
 * @param back 权限返回结果
 * @param other 其他权限
 */
private fun requestMediaAccessPermission(mediator: PermissionMediator, haveImages:Boolean = true,
                                 haveVideo:Boolean = true,
                                 back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit,
                                 vararg other: String) {
    // On Android 13 and later the granular media permissions apply; for example, haveImages=true,
    // haveVideo=false and other=[CAMERA] request [READ_MEDIA_IMAGES, CAMERA].
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val mediaArray = mutableListOf<String>()
        if(haveImages){
            mediaArray.add(Manifest.permission.READ_MEDIA_IMAGES)
        }
        if(haveVideo){
            mediaArray.add(Manifest.permission.READ_MEDIA_VIDEO)
        }
        requestPermission(mediator, back, *mediaArray.toTypedArray(), *other)
    }else{
        // Older versions ignore both flags and ask for READ_EXTERNAL_STORAGE.
        requestPermission(mediator, back, Manifest.permission.READ_EXTERNAL_STORAGE, *other)
    }
}

fun Fragment.notification(back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit) {
    this.activity?.runOnUiThread {
        val build = PermissionX.init(this)
        // POST_NOTIFICATIONS is passed through on every API level; nothing filters it out before
        // Android 13.
        requestPermission(build, back, Manifest.permission.POST_NOTIFICATIONS)
    }
}

fun FragmentActivity.notification(back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit) {
    runOnUiThread {
        val build = PermissionX.init(this)
        requestPermission(build, back, Manifest.permission.POST_NOTIFICATIONS)
    }
}

private fun requestPermission(builder: PermissionMediator, back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit, vararg permissions: String) {
    val permissionsList = permissions.toMutableList()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Only the first match is removed, so a duplicated storage name survives.
        permissionsList.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionsList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    if (permissionsList.isEmpty()) {
        // Reports the caller's unfiltered names as granted: on API 34, a request for
        // READ_EXTERNAL_STORAGE alone returns true, [READ_EXTERNAL_STORAGE], [] with no prompt.
        back(true, permissions.toMutableList(), mutableListOf())
        return
    }
    // request closes the chain with a handler that forwards allGranted and both lists to back
    // unchanged, and the settings dialog shows the denied list with fixed Chinese text and button
    // labels.
    builder.permissions(permissionsList)
        .onAimTip(object : AimTipCallback {
            // Called with one denied permission name; PermissionTipConfig supplies the dialog
            // title and message for that name.
            override fun onAimTip(scope: AimTipScope, denied: String) {
                scope.showAimTipDialog(
                    PermissionTipConfig.permissionTipTitle(denied), PermissionTipConfig.permissionTipMessage(denied)
                )
            }
        })
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "您需要去应用程序设置当中手动开启权限",
                "我已明白",
                "取消"
            )
        }.request { allGranted, grantedList, deniedList ->
            back(allGranted, grantedList, deniedList)
        }
}

/**
 * The same requests for callers that name PermissionsHelper (Java, and Kotlin written in Java's
 * form).
 */
object PermissionsHelper {
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit, vararg permissions: String) =
        activity.requestPermission(back, *permissions)

    @JvmStatic
    fun mediaAccess(activity: FragmentActivity, haveImages: Boolean, haveVideo: Boolean, back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit, vararg other: String) =
        activity.mediaAccess(haveImages, haveVideo, back, *other)

    @JvmStatic
    fun mediaAccess(fragment: Fragment, haveImages: Boolean, haveVideo: Boolean, back: (Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit, vararg other: String) =
        fragment.mediaAccess(haveImages, haveVideo, back, *other)
}
