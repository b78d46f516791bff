/*
 * Asks the server whether a one-to-one chat between the cached IM user and a given peer is still
 * valid, and posts the answer as a Boolean on imC2CInfoVerifiedEvent. A request error and a null
 * response body are both posted as false. Observers therefore see those cases the same as a
 * negative answer.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.bean.ImC2CVerifiedInfo
import com.ms.app_im.helper.ImCacheConfig
import com.ms.app_im.network.ImNetWork

class ImC2CInfoVerifiedViewModel(application: Application) : BaseViewModel<ImC2CInfoVerifiedViewModel.UIObserver>(application) {


    /**
     *  校验单聊会话，结果通过 imC2CInfoVerifiedEvent 发出
     */
    fun verifiedImC2CChat(c2cChatID: String, lastMsgTime: Long) {
        val params = mutableMapOf<String, Any?>()
        // Read from the cache at call time, so it is null if no IM user has been cached yet.
        params["fromImUserId"] = ImCacheConfig.getInstance().userImId
        params["toImUserId"] = c2cChatID
        // lastMsgTime 为 0 时不传递
        if (lastMsgTime > 0) {
            params["lastMsgTime"] = lastMsgTime
        }
        ImNetWork.getInstance().verifiedImC2CChat(params).enqueue(object : RealCallback<ImC2CVerifiedInfo?>() {
            override fun onSuccess(data: ImC2CVerifiedInfo?, dataIsNull: Boolean, message: String?, code: Int) {
                // status means the chat is still open. Null data posts false, as does onError.
                getUIOB().imC2CInfoVerifiedEvent.postValue(data?.status ?: false)
            }

            override fun onError(error: String, code: Int) {
                getUIOB().imC2CInfoVerifiedEvent.postValue(false)
            }
        })

    }


    /**
     * Holds the LiveData that the screen observes for the verification result; every request posts
     * to it exactly once.
     */
    class UIObserver : BaseUIObserver() {
        var imC2CInfoVerifiedEvent: MutableLiveData<Boolean> = MutableLiveData()
    }
}
