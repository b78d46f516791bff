/*
 * Loads all members of an IM group page by page, converts each one to a GroupMemberInfo, then
 * sorts them and builds section titles on a coroutine. getImGroupMemberList chains the paging loop
 * in getGroupMemberList into sortWith. One list is shared across every page and then sorted in
 * place. Results go to the UIObserver LiveData through postValue, because the callbacks and the
 * coroutine may not run on the main thread.
 */
package com.ms.app_im.viewmodel

import android.app.Application

import androidx.lifecycle.MediatorLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImGroupMemberListViewModel(application: Application) : BaseViewModel<ImGroupMemberListViewModel.UIObserver>(application) {

    fun getImGroupMemberList(groupId: String) {
        getGroupMemberList(groupId) {
            sortWith(it) { list ->
                getUIOB().groupMemberListEvent.postValue(list)
            }
        }
    }

    class UIObserver : BaseUIObserver() {
        var groupMemberListEvent = MediatorLiveData<List<GroupMemberInfo>>()
        /**
         * Each pair holds the index in the sorted list where a section starts and that section's
         * label with its count. It starts as an empty list.
         */
        var groupMemberTitleListEvent = MediatorLiveData<List<Pair<Int, String>>>(ArrayList())
    }

    private fun sortWith(
        list: MutableList<GroupMemberInfo>,
        sortBack: (MutableList<GroupMemberInfo>) -> Unit
    ) {
        GlobalScope.launch {
            // Members are ordered by memberType descending, and ties are broken by displayName
            // ascending.
            list.sortWith { o1, o2 ->
                return@sortWith if (o1?.memberType != o2?.memberType) {
                    o2?.memberType!!.compareTo(o1?.memberType!!)
                } else {
                    o1.displayName.compareTo(o2.displayName)
                }
            }
            getUIOB().groupMemberListEvent.postValue(list)

            // A start index stays null when no member falls in that section, so its title is
            // skipped. For example, with manager roles at indexes 0 and 1 and two other members
            // after them, the titles are (0, managers 2) and (2, members 2).
            var managerStartIndex: Int? = null
            var managerCount = 0
            var memberStartIndex: Int? = null
            var memberCount = 0

            val titleList = ArrayList<Pair<Int, String>>()
            list.forEachIndexed { index, groupMemberInfo ->

                when (groupMemberInfo.memberType) {
                    // member types counted under the manager title
                    V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER -> {
                        if (managerCount == 0) managerStartIndex = index
                        ++managerCount
                    }
                    else -> {
                        if (memberCount == 0) memberStartIndex = index
                        ++memberCount
                    }
                }
            }
            if (managerStartIndex != null) titleList.add(Pair(managerStartIndex!!, "管理员" + "(${managerCount}人)"))
            if (memberStartIndex != null) titleList.add(Pair(memberStartIndex!!, "群成员" + "(${memberCount}人)"))
            getUIOB().groupMemberTitleListEvent.postValue(titleList)
            sortBack.invoke(list)
        }
    }

    private fun getGroupMemberList(
        groupId: String,
        nextSeq: Long = 0,
        list: MutableList<GroupMemberInfo> = ArrayList(),
        back: (MutableList<GroupMemberInfo>) -> Unit
    ) {
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupId,
            0,
            nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    if (result != null)
                        result.memberInfoList?.apply {
                            // The pages accumulate into the same list passed down through each
                            // recursive call.
                            list.addAll(map { GroupMemberInfo().covertTIMGroupMemberInfo(it) })
                        }
                    val seq = result?.nextSeq
                    // A null or zero nextSeq ends the paging. Any other value fetches the next
                    // page.
                    if (null == seq || seq == 0L) {
                        back(list)
                    } else {
                        getGroupMemberList(groupId, seq, list, back)
                    }
                }

                // Shows the error text, then still passes on the pages gathered so far, so sorting
                // runs on partial data.
                override fun onError(code: Int, desc: String?) {
                    getUIOB().getShowErrorDialog().postValue(desc)
                    back(list)
                }
            })
    }
}
