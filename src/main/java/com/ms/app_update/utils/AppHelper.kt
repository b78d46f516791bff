/*
 * Hands a downloaded package file to the system installer and opens the app's store page. The
 * AppHelper object repeats both as static functions. installApk builds a content URI from
 * VersionFileProvider on Android N and above, and a plain file URI below that.
 */
@file:JvmName("AppHelperKt")

package com.ms.app_update.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.io.File

fun Context.installApk(file: File) {
    val intent = Intent()
    // NEW_TASK lets this start from a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW
    val data: Uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // From N onward, file URIs shared with other apps are refused. The installer is therefore
        // given a content URI plus read permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The authority must match the provider declared as packageName + ".versionProvider".
        data = VersionFileProvider
            .getUriForFile(
                this,
                packageName + ".versionProvider", file
            )
    } else {
        data = Uri.fromFile(file)
    }
    intent.setDataAndType(data, "application/vnd.android.package-archive")
    startActivity(intent)
}

/**
 * 跳转至应用市场
 */
fun Context.openInGooglePlay() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (e: Exception) {
        // This branch runs when the market: link cannot be opened. It falls back to the web page,
        // and this call itself is not caught.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            )
        )
    }
}

/** Static forms of the helpers above, for callers that write AppHelper.x(context, ...). */
object AppHelper {
    @JvmStatic fun installApk(context: Context, file: File) = context.installApk(file)
    @JvmStatic fun openInGooglePlay(context: Context) = context.openInGooglePlay()
}
