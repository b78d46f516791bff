/*
 * Manages the choice of a mute duration for group members and sends it to the server.
 * updateTimeSelect moves the isSelected flag from the old item to the new one and posts a Triple
 * of previous position, new position and chosen item. The custom setters change the chosen item in
 * place, and setGroupMute reads that item's muteTime when building the request.
 */
package com.ms.app_im.viewmodel

import android.app.Application

import androidx.lifecycle.MediatorLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.bean.MuteSettingItem
import com.ms.app_im.network.ImNetWork
import com.synoro.toast.FtToastExtension

class ImGroupMuteSettingViewModel(application: Application) :
    BaseViewModel<ImGroupMuteSettingViewModel.UIObserver>(application) {

    class UIObserver : BaseUIObserver() {
        /**
         * Holds the previous position (null before the first choice), the current position and the
         * selected item.
         */
        var muteTimeEvent = MediatorLiveData<Triple<Int?, Int, MuteSettingItem?>>()

    }

    /**
     * These are fixed options. The first and last entries set no duration fields; the last one
     * takes its values from the custom setters.
     */
    val getMuteTimeList: MutableList<MuteSettingItem> by lazy {
        mutableListOf(
            MuteSettingItem(name = "取消禁言", ),
            MuteSettingItem(name = "10分钟",  muteMinutes = 10),
            MuteSettingItem(name = "1小时",  muteHours = 1),
            MuteSettingItem(name = "12小时",  muteHours = 12),
            MuteSettingItem(name = "1天",  muteDays = 1),
            MuteSettingItem( name = "自定义"),
        )
    }

    /**
     * Picking the same item again does nothing. For example, going from position 0 to position 2
     * posts Triple(0, 2, item).
     */
    fun updateTimeSelect(position: Int, item: MuteSettingItem?) {
        val muteTime = getUIOB().muteTimeEvent

        val oldItem = muteTime.value
        val oldMuted = oldItem?.third
        if (oldMuted != item) {
            oldMuted?.apply {
                isSelected = false
            }
            val newMuted = item?.apply {
                isSelected = true
            }
            muteTime.postValue(Triple(oldItem?.second, position, newMuted))
        }
    }

    /**
     * This and the next two setters only change the selected item's field and post nothing. With
     * no selection they do nothing.
     */
    fun updateCustomDay(day: Int) {
        getUIOB().muteTimeEvent.value?.third?.muteDays = day
    }

    fun updateCustomHour(hour: Int) {
        getUIOB().muteTimeEvent.value?.third?.muteHours = hour
    }

    fun updateCustomMinute(minute: Int) {
        getUIOB().muteTimeEvent.value?.third?.muteMinutes = minute
    }


    /**
     * A loading indicator is shown before the request and hidden in both outcomes. The screen is
     * closed only on success, and errors appear in a dialog.
     */
    fun setGroupMute(groupId: String?, selectedMembers: List<String>?) {
        showLoading()
        ImNetWork.instance.setGroupMute(
            mapOf("groupChatNo" to groupId,
                "imUserIds" to selectedMembers?.toTypedArray(),
                "muteTime" to getUIOB().muteTimeEvent.value?.third?.muteTime
            )
        ).enqueue(object :RealCallback<Any?>(){
            override fun onSuccess(
                data: Any?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                hideLoading()
                FtToastExtension.showToastInBottom("操作成功")
                finish()
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                getUIOB().showErrorDialog.postValue(error)
            }

        })
    }
}
