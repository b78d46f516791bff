/*
 * Signs the current user into the Tencent IM SDK and reports the outcome through one callback of
 * (success, error code, message). getUserImInfo uses the id and signature cached in ImCacheConfig
 * when both are present. Otherwise it fetches them from the server, caches them and then calls
 * loginIm. If a login with cached values fails with code 6206, the cache is cleared and the whole
 * flow runs again. Each call that does not return early also refreshes the cached staff flag, and
 * logoutIm clears the cache only after the SDK confirms the logout.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import com.kb.common.BaseApplication
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.bean.UserImInfoBean
import com.ms.app_im.constant.ImCons
import com.ms.app_im.helper.ImCacheConfig
import com.ms.app_im.network.ImNetWork
import com.synoro.toast.FtToastExtension
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

open class BaseChatInfoViewModel<T : BaseUIObserver>(application: Application) : BaseViewModel<T>(application) {


    /**
     * A null callback is allowed, so the login can run with no one waiting on the result.
     */
    fun getUserImInfo(callback: ((Boolean, Int?, String?) -> Unit)? = null) {
        val userImId = ImCacheConfig.getInstance().userImId
        val userImSig = ImCacheConfig.getInstance().userImSig
        // Already logged in as the cached user, so it reports success and returns without
        // refreshing the staff flag.
        if (TUILogin.isUserLogined() && TUILogin.getUserId() == userImId) {
            callback?.invoke(true, null, null)
            return
        }
        // If either cached value is missing, both are fetched again from the server instead of
        // using the one that is present.
        if (userImId.isNullOrEmpty() || userImSig.isNullOrEmpty()) {
            ImNetWork.getInstance().getUserImConfig().enqueue(object : RealCallback<UserImInfoBean?>() {
                override fun onSuccess(data: UserImInfoBean?, dataIsNull: Boolean, message: String?, code: Int) {
                    //获取imService看成功后关闭
                    hideLoading()
                    // The cache is written before the response is checked, so a response with no
                    // id or signature also overwrites the cache with those empty values.
                    ImCacheConfig.getInstance().setUserImInfo(userId = data?.userId, userSig = data?.userSig, name = data?.name, imgHead = data?.imgHead, noticeList = data?.noticeList, noticeDetail = data?.noticeDetail)
                    val userId = data?.userId
                    val userSig = data?.userSig
                    // A null body or a missing field fails the login with the server's response
                    // code, and loginIm is not reached.
                    if (data == null || userId.isNullOrEmpty() || userSig.isNullOrEmpty()) {
                        FtToastExtension.showToastInCenter("IM账号为空")
                        callback?.invoke(false, code, "IM账号为空")
                        return
                    }
                    loginIm(userId = userId, userSig = userSig, callback)
                }

                override fun onError(error: String, code: Int) {
                    hideLoading()
                    getUIOB().showErrorDialog?.postValue(error)
                    callback?.invoke(false, code, error)
                }
            })
        }else{
            // Cached credentials go straight to the SDK, and no loading indicator is involved on
            // this path.
            loginIm(userImId, userImSig) { result, code, desc ->
                // 返回 6206 时清除缓存并重新获取
                if (code != null && code == 6206) {
                    ImCacheConfig.getInstance().clearUserImInfo()
                    // The retry passes the caller's callback, so the caller receives the retry's
                    // outcome instead of this failure.
                    getUserImInfo(callback)
                    return@loginIm
                }
                // Any other failure shows the SDK's message as a toast, while success passes a
                // null message and shows nothing.
                desc?.let { FtToastExtension.showToastInCenter(it) }
                callback?.invoke(result, code, desc)
            }
        }
        // Runs at the same time as the login, not after it, and on both branches; the early return
        // above skips it.
        judgeIsStaff()
    }

    /**
     *   判断用户的身份是不是普通用户  或者员工
     */
    private fun judgeIsStaff() {
        ImNetWork.getInstance().judgeIsStaff().enqueue(object : RealCallback<Boolean?>() {
            override fun onSuccess(data: Boolean?, dataIsNull: Boolean, message: String?, code: Int) {
                // A null answer is stored as false, the same as a request error, so the cache
                // holds true only when the server returns true.
                ImCacheConfig.getInstance().setUserImType(data ?: false)
            }

            override fun onError(error: String, code: Int) {
                ImCacheConfig.getInstance().setUserImType(false)
            }
        })
    }

    /**
     * Does not touch the cache. Success reports (true, null, null), and failure passes on the
     * SDK's error code and message, which getUserImInfo checks for 6206.
     */
    fun loginIm(userId: String, userSig: String, callback: ((Boolean, Int?, String?) -> Unit)? = null) {
        TUILogin.login(
                BaseApplication.instance,
                ImCons.SdkKey.IMAppId,
                userId,
                userSig,
                object : TUICallback() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        callback?.invoke(false, errorCode, errorMessage)
                    }

                    override fun onSuccess() {
                        callback?.invoke(true, null, null)
                    }
                }
        )
    }

    /**
     * If logout fails, the cached credentials stay, so a later getUserImInfo will try them again.
     */
    fun logoutIm(callback: ((Boolean, Int?, String?) -> Unit)? = null) {
        TUILogin.logout(object : TUICallback() {
            override fun onError(errorCode: Int, errorMessage: String) {
                callback?.invoke(false, errorCode, errorMessage)
            }

            override fun onSuccess() {
                ImCacheConfig.getInstance().clearUserImInfo()
                callback?.invoke(true, null, null)
            }
        })

    }
}
