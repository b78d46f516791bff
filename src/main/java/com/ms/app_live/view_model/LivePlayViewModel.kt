/*
 * Fetches live-room details and the server time for the play screen and publishes them through the
 * LiveData fields of UIObserver. Each request is enqueued asynchronously. On success the received
 * value, possibly null, is posted. On error only a toast is shown and nothing is posted, so
 * observers keep their previous value.
 */
package com.ms.app_live.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_live.network.LiveNetWork
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo

class LivePlayViewModel(application: Application) :
    BaseViewModel<LivePlayViewModel.UIObserver>(application) {

    fun getLiveInfo(liveRoomId: String) {
        LiveNetWork.get().getLiveInfo(liveRoomId).enqueue(object : RealCallback<RoomInfo?>() {

            override fun onSuccess(data: RoomInfo?, dataIsNull: Boolean, message: String?, code: Int) {
                // postValue may be called from any thread, so it works whichever thread runs this
                // callback.
                uiob.liveInfoEvent.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                showToast(error)
            }
        })
    }

    fun getSystemTime() {
        LiveNetWork.get().getSystemTime().enqueue(object : RealCallback<Long?>() {

            override fun onSuccess(data: Long?, dataIsNull: Boolean, message: String?, code: Int) {
                uiob.systemTimeEvent.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                showToast(error)
            }
        })
    }


    class UIObserver : BaseUIObserver() {

        val systemTimeEvent = MutableLiveData<Long>()
        var liveInfoEvent = MutableLiveData<RoomInfo>()
    }


}
