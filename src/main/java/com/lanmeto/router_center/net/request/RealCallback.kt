/*
 * Retrofit callback that turns a BaseResponse reply into calls to the subclass's onSuccess or
 * onError. HTTP failures and missing bodies become onError with OUTTIME. Otherwise body.code picks
 * the branch, and several branches also clear the cached user through LoginManager and broadcast a
 * LoginStatus through LoginStatusObservable. Transport failures reach onFailure, which calls
 * onError and then onRealError.
 */
package com.lanmeto.router_center.net.request

import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.net.NetResponseCode
import com.lanmeto.router_center.observers.LoginStatus
import com.lanmeto.router_center.observers.LoginStatusObservable
import com.lanmeto.router_center.service.login.LoginManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RealCallback<T : Any?> : Callback<BaseResponse<T>> {

    override fun onResponse(call: Call<BaseResponse<T>>?, response: Response<BaseResponse<T>>?) {
        if (null == response || !response.isSuccessful) {
            // The error body is read once and checked only for "Invalid token", which separates an
            // expired session from other HTTP failures.
            val errorBody = response?.errorBody()?.string()
            //token过期
            if (errorBody != null && errorBody.contains("Invalid token")) {
                clearUserCache()
                LoginStatusObservable.get().notify(LoginStatus.CODE_TOKEN_INVALID, "登录过期,请重新登录")
                onError("", OUTTIME)
            } else {
                // A 500 gives "请求失败:500"; a null response gives "请求失败:null".
                onError("请求失败:" + response?.code(), OUTTIME)
            }
            return
        }
        val body = response.body() ?: return onError("数据加载失败", OUTTIME)
        when (body.code) {
            NetResponseCode.CODE_REQUEST_ERROR -> onError(body.msg ?: "网络错误", NetResponseCode.CODE_REQUEST_ERROR)

            // All five codes count as success; dataIsNull is true exactly when body.data is null.
            NetResponseCode.CODE_REQUEST_SUCCESS, NetResponseCode.CODE_REQUEST_SUCCESS1, NetResponseCode.CODE_BINDING_PHONE, NetResponseCode.CODE_WRITE_INVITATION, NetResponseCode.CODE_COMPLETE_MATERIAL -> onSuccess(body.data, body.data == null, body.msg, body.code)

            NetResponseCode.CODE_TOKEN_INVALID, NetResponseCode.CODE_NEW_TOKEN_INVALID -> {
                // onError, toLogin and the broadcast run only when clearUserCache() returns false;
                // a true result ends the call with no callback.
                if (!clearUserCache()) {
                    onError(body.msg ?: "登录过期,请重新登录", body.code)
                    LoginManager.getInstance().toLogin()
                    LoginStatusObservable.get().notify(LoginStatus.CODE_TOKEN_INVALID, "登录过期,请重新登录")
                }
            }

            // Only the visitor cache is cleared; the subclass gets neither onSuccess nor onError.
            NetResponseCode.CODE_VISITOR_TOKEN_ERROR -> {
                LoginManager.getInstance().clearVisitorCache()
            }

            NetResponseCode.CODE_USER_BANNED -> {
                onError(
                        body.msg ?: "系统检测到您的评论存在违规\n情况，已关闭对应评论功能", NetResponseCode.CODE_USER_BANNED
                )
            }

            NetResponseCode.CODE_CHECK_ACCOUNTING -> {
                //账号注销
                onError(body.msg ?: "账号注销中", body.code)
                body.data?.let { LoginManager.getInstance().checkAccounting(it) }
            }

            // The cache is cleared whatever clearUserCache() returns, unlike the token and device
            // branches.
            NetResponseCode.CODE_BAN_ACCOUNT_ERROR -> {
                //用户被封号
                clearUserCache()
                onError(body.msg ?: "您的账号异常，请联系管理员", body.code)
                body.msg?.let { LoginManager.getInstance().showBanAccountTip(it) }
                LoginStatusObservable.get().notify(LoginStatus.CODE_ACCOUNT_ERROR, "您的账号异常，请联系管理员")
            }


            NetResponseCode.CODE_OTHER_DEVICES -> {
                // onError is never called here, and nothing at all happens when clearUserCache()
                // returns true.
                if (!clearUserCache()) {
                    LoginStatusObservable.get().notify(LoginStatus.CODE_LOGIN_KICKED, "您的账号在其他设备登录")
                }
            }

            else -> onError(body.msg ?: "网络错误", body.code)
        }
    }

    private fun clearUserCache(): Boolean {
        return LoginManager.getInstance().clearUserCache()
    }

    override fun onFailure(call: Call<BaseResponse<T>>?, t: Throwable?) {
        LogUtils.log("retrofit[onFailure]=" + t?.message)
        onError("网络错误", OUTTIME)
        // onRealError gets t.toString(), or null when t is null.
        onRealError("网络错误", OUTTIME, t?.toString())
    }

    abstract fun onSuccess(data: T, dataIsNull: Boolean, message: String? = null, code: Int)

    abstract fun onError(error: String, code: Int)

    open fun onRealError(error: String?, code: Int?, request: String?){

    }

    /**
     * OUTTIME marks failures found locally (HTTP error, missing body, transport failure) rather
     * than a server code.
     */
    companion object {
        /**
         * 超时
         */
        const val OUTTIME = -2
    }
}
