/*
 * Loads a group's owner and admins from the IM SDK, leaving out the logged-in user, and tracks
 * which of them are selected. loadGroupAdmin pages through the owners first, then appends the
 * admins to that same list. updateList then adds the result to groupAdminsEvent. Selection changes
 * edit the selected list in place and post a row position to groupAdminsItemUpdateEvent, where -1
 * means the whole list changed.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import kotlinx.coroutines.launch

class ImGroupFilterSettingViewModel(application: Application) : BaseViewModel<ImGroupFilterSettingViewModel.UIObserver>(application) {

    class UIObserver : BaseUIObserver() {
        var groupAdminsEvent: MediatorLiveData<MutableList<V2TIMGroupMemberFullInfo>> = MediatorLiveData()
        var groupAdminsSelectedEvent: MediatorLiveData<MutableList<V2TIMGroupMemberFullInfo>> = MediatorLiveData()
        var groupAdminsItemUpdateEvent: MediatorLiveData<Int> = MediatorLiveData()

        init {
            // An empty list from the start lets the selection methods add and remove through value
            // without creating it first.
            groupAdminsSelectedEvent.value = ArrayList()
        }
    }

    fun loadGroupAdmin(groupID: String?) {
        if (groupID.isNullOrEmpty()) {
            // Without a group ID there is nothing to query, so the screen is closed instead.
            finish()
            return
        }
        // Admins are appended to the owner list before the combined list is shown
        loadGroupMembers(groupID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER, callBack = { owner ->
            loadGroupMembers(groupID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN, list = owner, callBack = { v2InfoList -> updateList(v2InfoList) })
        })

    }

    /**
     * Follows nextSeq pages recursively into one shared list. For example, a page returning
     * nextSeq 5 triggers another call from 5, and a page returning 0 delivers the list. An error
     * stops paging and delivers whatever was gathered so far, so callers always get a list,
     * possibly partial.
     */
    private fun loadGroupMembers(groupID: String, filter: Int, nextSeq: Long = 0, list: MutableList<V2TIMGroupMemberFullInfo> = ArrayList(),
                                 callBack: ((MutableList<V2TIMGroupMemberFullInfo>) -> Unit)? = null) {
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupID, filter, nextSeq, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult) {
                    list.addAll(v2TIMGroupMemberInfoResult.memberInfoList)
                    if (v2TIMGroupMemberInfoResult.nextSeq != 0L) {
                        loadGroupMembers(groupID, filter, v2TIMGroupMemberInfoResult.nextSeq, list, callBack)
                        return
                    }
                    callBack?.invoke(list)
                }

                override fun onError(code: Int, desc: String) {
                    callBack?.invoke(list)
                }
            })
    }

    @Synchronized
    private fun updateList(list: List<V2TIMGroupMemberFullInfo>) {
        // Existing rows are kept, and the new ones are appended to the same list instance.
        val oldList = getUIOB().groupAdminsEvent.value ?: ArrayList()
        val newList = ArrayList<V2TIMGroupMemberFullInfo>(list.size)
        list.forEach {
            // The logged-in user is never shown as a choice.
            if (it.userID != TUILogin.getUserId()) {
                newList.add(it)
            }
        }
        oldList.addAll(newList)
        getUIOB().groupAdminsEvent.postValue(oldList)
    }

    fun updateItemSelected(item: V2TIMGroupMemberFullInfo?, position: Int) {
        viewModelScope.launch {
            val it = getUIOB().groupAdminsSelectedEvent
            if (it.value?.contains(item) == true) {
                it.value?.remove(item)
                it.postValue(it.value)
            } else {
                it.value?.add(item!!)
                it.postValue(it.value)
            }
            // The changed row's position is posted so observers know which single item to refresh.
            getUIOB().groupAdminsItemUpdateEvent.postValue(position)
        }
    }

    fun updateAllSelected(allSelected: Boolean) {
        viewModelScope.launch {
            val it = getUIOB().groupAdminsSelectedEvent
            it.value?.clear()
            if (allSelected) {
                it.value?.addAll(getUIOB().groupAdminsEvent.value ?: ArrayList())
            }
            // The selected list was changed in place without being posted. The -1 tells observers
            // that every row may have changed.
            getUIOB().groupAdminsItemUpdateEvent.postValue(-1)
        }
    }
}
