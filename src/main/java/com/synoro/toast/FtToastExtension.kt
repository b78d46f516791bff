/*
 * Shows SmartToast messages by posting every call to a main-looper Handler, so callers can use
 * them from any thread. The String extensions do nothing for null or empty text. The Int extension
 * only skips null. FtToastExtension forwards five of these extensions as static methods.
 */
package com.synoro.toast

import android.os.Handler
import android.os.Looper
import com.coder.vincent.smart_toast.SmartToast

/**
 * Built lazily on the first toast and bound to the main thread's looper.
 */
private val handler: Handler by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * The toast appears after delayMillis; with the default of 0 it shows on the next main-loop turn.
 */
fun String?.showToastInCenter(delayMillis: Long = 0) {
    if (this != null && this.isNotEmpty()) {
        handler.postDelayed({ SmartToast.classic().showInCenter(this) }, delayMillis)
    }
}
/**
 * There is no emptiness check here; the Int goes straight to SmartToast's Int overload.
 */
fun Int?.showToastInCenter() {
    if (this != null) {
        handler.post {
            SmartToast.classic().showInCenter(this)
        }
    }
}

fun String?.showLongToastInCenter() {
    if (this != null && this.isNotEmpty()) {
        handler.post { SmartToast.classic().showLongInCenter(this) }
    }
}

fun String?.showToastInTop() {
    if (this != null && this.isNotEmpty()) {
        handler.post { SmartToast.classic().showAtTop(this) }
    }
}

fun String?.showLongToastInTop() {
    if (this != null && this.isNotEmpty()) {
        handler.post { SmartToast.classic().showLongAtTop(this) }
    }
}

fun String?.showToastInBottom() {
    if (this != null && this.isNotEmpty()) {
        handler.post { SmartToast.classic().show(this) }
    }
}

fun String?.showLongToastInBottom() {
    if (this != null && this.isNotEmpty()) {
        handler.post { SmartToast.classic().showLong(this) }
    }
}

/**
 * The same toasts for callers that name the file (Java, and Kotlin written in Java's form).
 */
object FtToastExtension {
    @JvmStatic fun showToastInCenter(s: String?, delayMillis: Long = 0) = s.showToastInCenter(delayMillis)
    @JvmStatic fun showToastInCenter(res: Int?) = res.showToastInCenter()
    @JvmStatic fun showLongToastInCenter(s: String?) = s.showLongToastInCenter()
    @JvmStatic fun showToastInBottom(s: String?) = s.showToastInBottom()
    @JvmStatic fun showLongToastInBottom(s: String?) = s.showLongToastInBottom()
}
