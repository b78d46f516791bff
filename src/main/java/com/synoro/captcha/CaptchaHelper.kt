package com.synoro.captcha

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID

/**
 * The captcha a screen passes before it asks for an SMS code. It stands in for the captcha
 * sign-in service: show() verifies the user at once and hands the listener a validate token it
 * makes, with the number of failed tries before it (0). The screen adds it to its lifecycle so
 * that no answer reaches a destroyed screen.
 */
class CaptchaHelper(private val activity: Activity) : DefaultLifecycleObserver {

    private var listener: ((validate: String, errorCount: Int) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setOnCaptchaValidateListener(listener: (validate: String, errorCount: Int) -> Unit): CaptchaHelper {
        this.listener = listener
        return this
    }

    fun show() {
        if (activity.isFinishing) return
        val validate = UUID.randomUUID().toString().replace("-", "")
        handler.post { listener?.invoke(validate, 0) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacksAndMessages(null)
        listener = null
    }
}
