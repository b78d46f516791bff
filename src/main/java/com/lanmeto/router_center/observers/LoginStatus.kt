/*
 * Integer codes for LoginStatusObservable.notify; RealCallback sends the token-invalid, kicked and
 * account-error codes.
 */
package com.lanmeto.router_center.observers

class LoginStatus {
    companion object {
        const val CODE_TOKEN_INVALID = 1
        const val CODE_LOGIN_KICKED = 2
        const val CODE_ACCOUNT_ERROR = 3
        const val CODE_LOGIN_QUIT = 4
        const val CODE_LOGIN_SUCCESS = 100
    }
}
