/*
 * Shared holder of login-status observers; RealCallback calls get().notify(code, msg), which calls
 * onChange on each registered observer in the order added.
 */
package com.lanmeto.router_center.observers

class LoginStatusObservable {

    /**
     * Duplicates aren't filtered, so an observer added twice is notified twice.
     */
    var observers: MutableList<LoginStatusObserver> = mutableListOf()

    companion object {
     // Declared var, so the shared instance can be replaced.
     var loginStatusObservable: LoginStatusObservable = LoginStatusObservable()

        fun get(): LoginStatusObservable {
            return loginStatusObservable
        }
    }

    fun addObserver(observer: LoginStatusObserver) {
        this.observers.add(observer)
    }

    fun removeObserver(observer: LoginStatusObserver) {
        this.observers.remove(observer)
    }

    fun notify(code: Int, msg: String) {
        observers.forEach() {
            it.onChange(code,msg)
        }
    }
}
