/*
 * Shows each message it receives as a toast centered on screen.
 */
package com.weldabex.login.view

import com.synoro.toast.showToastInCenter

internal object OtherPhoneLoginToastObserver : (String?) -> Unit{

    override fun invoke(message: String?) {
        message.showToastInCenter()
    }
}
