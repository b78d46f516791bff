/*
 * Receives a LoginStatus code and message from LoginStatusObservable.notify.
 */
package com.lanmeto.router_center.observers

interface LoginStatusObserver {
    fun onChange(code: Int, msg: String?)
}
