/*
 * Loads a group's members from the Tencent IM SDK and tracks which of them the user has selected.
 * getImGroupNormalMemberList pages through members and posts the full list to
 * groupMemberNormalListEvent. The select-all and single-item methods change each ContactItemBean's
 * isSelected flag in place and keep groupMemberSelectedEvent in step. Both selection methods read
 * the loaded list or selection through LiveData.value, so they rely on the member list having been
 * loaded first.
 */
package com.ms.app_im.viewmodel

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean

import kotlinx.coroutines.launch

class ImGroupMemberSelectViewModel(application: Application) :
    BaseViewModel<ImGroupMemberSelectViewModel.UIObserver>(application) {


    /**
     * groupMemberNormalListEvent holds the loaded members. groupMemberSelectedEvent starts as an
     * empty mutable list that the selection methods update and re-post.
     */
    class UIObserver : BaseUIObserver() {
        var groupMemberNormalListEvent = MediatorLiveData<List<ContactItemBean>>()
        var groupMemberSelectedEvent =
            MediatorLiveData<MutableList<ContactItemBean>>(mutableListOf())
    }

    /**
     * The list is posted only once, after every page has arrived or a page request has failed.
     */
    fun getImGroupNormalMemberList(groupId: String?) {

        getGroupMemberList(groupId, back = {
            getUIOB().groupMemberNormalListEvent.postValue(it)
        })
    }


    /**
     * Sets isSelected on every loaded member, then replaces the selection with a new list: a copy
     * of all members, or an empty list. If no members are loaded yet, both branches post an empty
     * list.
     */
    fun updateAllSelected(allSelected: Boolean, change: () -> Unit) {
        viewModelScope.launch {
            val listNormalMember = getUIOB().groupMemberNormalListEvent.value
            // map is used only to set isSelected on each item; its result is ignored.
            listNormalMember?.map {
                it.isSelected = allSelected
            }

            val selectedList = getUIOB().groupMemberSelectedEvent
            selectedList.postValue(if (allSelected) {
                mutableListOf<ContactItemBean>().apply {
                    listNormalMember?.let {
                        if (it.isNotEmpty()) {
                            addAll(it)
                        }
                    }
                }
            } else {
                mutableListOf()
            })
            // Runs right after postValue is queued, not after observers have received the new
            // value.
            change.invoke()
        }
    }


    /**
     * 更新选择
     */
    fun updateItemSelected(item: ContactItemBean?, position: Int, back: (item: Int) -> Unit) {
        item?.let {
            updateItemSelected(item, back, position)
        }
    }

    private fun updateItemSelected(
        thisItem: ContactItemBean,
        back: (item: Int) -> Unit,
        position: Int
    ) {
        // Flips the item's flag, then adds it to or removes it from the shared selection list
        // according to the new state.
        viewModelScope.launch {
            val selected = !thisItem.isSelected
            thisItem.isSelected = selected
            val memberSelected = getUIOB().groupMemberSelectedEvent
            if (selected) {
                // The contains check keeps an item from being added twice. Nothing is added if the
                // selection LiveData has no value.
                if (!(memberSelected.value?.contains(thisItem) == true)) {
                    memberSelected.value?.add(thisItem)
                    // The same list instance is changed in place and re-posted so observers are
                    // notified of the change.
                    memberSelected.postValue(memberSelected.value)
                }
            } else {

                if (memberSelected.value?.contains(thisItem) == true) {
                    memberSelected.value?.remove(thisItem)
                    memberSelected.postValue(memberSelected.value)
                }

            }
            //执行
            back.invoke(position)
        }
    }

    /**
     * Fetches pages of members recursively, adding each page to the same list, and calls back once
     * at the end. For example, if page one returns nextSeq 7 and page two returns 0, back gets
     * both pages together.
     */
    private fun getGroupMemberList(
        groupId: String?,
        nextSeq: Long = 0,
        list: MutableList<ContactItemBean> = mutableListOf(),
        back: (list: List<ContactItemBean>) -> Unit
    ) {
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupId,
            4,
            nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onError(code: Int, desc: String?) {
                    // On error, shows the SDK message and still returns the members collected from
                    // earlier pages.
                    getUIOB().showErrorDialog.postValue(desc)
                    back.invoke(list)
                }

                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    list.apply {
                        v2TIMGroupMemberInfoResult?.memberInfoList?.forEach {
                            add(ContactItemBean().covertTIMGroupMemberFullInfo(it))
                        }
                    }
                    val next = v2TIMGroupMemberInfoResult?.nextSeq
                    // A nextSeq of null or 0 marks the last page.
                    if (next != null && next != 0L) {
                        getGroupMemberList(
                            groupId,
                            next,
                            list
                        ) { back.invoke(it) }
                    } else {
                        back.invoke(list)
                    }
                }
            })
    }

}
