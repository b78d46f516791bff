/*
 * Fetches the chat series list from the IM network service and publishes it through
 * chatSeriesEvent, hiding the loading indicator once the request finishes. A failure also posts
 * the error text to the error dialog. Both a failed request and a successful one with no body post
 * null, so observers see the same value for either case.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.bean.ChatSeriesInfo
import com.ms.app_im.network.ImNetWork

class ImChatForwardingViewModel(application: Application) : BaseViewModel<ImChatForwardingViewModel.UIObserver>(application) {

    class UIObserver : BaseUIObserver() {
        /**
         * Starts with an empty map rather than null, so readers get a map before anything is
         * posted.
         */
        var conversationMapEvent: MutableLiveData<HashMap<String, Boolean>> = MutableLiveData(HashMap())
        var chatSeriesEvent: MutableLiveData<List<ChatSeriesInfo>> = MutableLiveData()
    }

    fun getImChatSeries() {
        ImNetWork.instance
            .getImChatSeries()
            .enqueue(object : RealCallback<List<ChatSeriesInfo>?>() {
                override fun onError(error: String, code: Int) {
                    hideLoading()
                    getUIOB().showErrorDialog?.postValue(error)
                    getUIOB().chatSeriesEvent.postValue(null)
                }

                override fun onSuccess(data: List<ChatSeriesInfo>?, dataIsNull: Boolean, message: String?, code: Int) {
                    hideLoading()
                    getUIOB().chatSeriesEvent.postValue(data)
                }
            })

    }
}
