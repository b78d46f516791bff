/*
 * Callback that delivers a result together with an integer code.
 */
package com.lanmeto.router_center.callbacks

interface SimpleCallBack<T> {
    fun onResult(code: Int, result: T)
}
