/*
 * Builds a flat, paged list of fund entries for an adapter, mixing group items
 * (FundParentListBean) with their detail items (FundChildListBean). getDataForDate replaces the
 * list for one year and month, getLoadMoreData appends a page, and getRefreshMoreData prepends
 * one. Every result, including a failure, ends in a post to fundListEvent. The first load sets the
 * firstId and lastId cursors from the edges of the page, and while a cursor is null or empty its
 * paging call only reposts the list.
 */
package com.ms.app_wallet.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_wallet.entry.FundParentListBean
import com.ms.app_wallet.net.WalletNetWork
import com.ms.baselib.utils.TimeUtils
import java.util.Date

class FundListViewModel(application: Application) : BaseViewModel<FundListViewModel.UIObserver>(application) {

    /**
     * Id of the first detail of the first group in the topmost page, sent as id with operateType
     * 2.
     */
    private var firstId: String? = null
    private var lastId: String? = null

    fun getDataForDate(date: Date) {
        val year = TimeUtils.date2String(date, "yyyy")
        val month = TimeUtils.date2String(date, "MM")
        WalletNetWork.get().getFundList(
                hashMapOf<String, Any>().apply {
                    this["year"] = year
                    this["month"] = month
                    this["size"] = 20
                }
        ).enqueue(object : RealCallback<List<FundParentListBean>?>() {
            override fun onSuccess(data: List<FundParentListBean>?, dataIsNull: Boolean, message: String?, code: Int) {
                addDataForDate(data)
            }

            override fun onError(error: String, code: Int) {
                addDataForDate(null)
            }
        })
    }

    private fun addDataForDate(extra: List<FundParentListBean>?) {
        // Reuses the list object held by fundListEvent when it is non-empty, so clear and addAll
        // change the same instance that observers already received.
        val temp = getUIOB().fundListEvent.value?.let { if (it.isEmpty()) mutableListOf() else it }
                ?: mutableListOf()
        temp.clear()
        if (!extra.isNullOrEmpty()) {
            temp.addAll(extra.build())
        }
        // A null or empty page resets both cursors to null, so later paging calls post the list
        // unchanged without making a request.
        lastId = extra?.lastOrNull()?.userWalletDetails?.lastOrNull()?.id
        firstId = extra?.firstOrNull()?.userWalletDetails?.firstOrNull()?.id
        getUIOB().fundListEvent.postValue(temp)
    }

    fun getLoadMoreData() {
        if (lastId.isNullOrEmpty()) {
            addLoadMoreData(null)
            return
        }
        WalletNetWork.get().getFundList(
                hashMapOf<String, Any?>().apply {
                    this["operateType"] = 1
                    this["id"] = lastId
                    this["size"] = 20
                }
        ).enqueue(object : RealCallback<List<FundParentListBean>?>() {
            override fun onSuccess(data: List<FundParentListBean>?, dataIsNull: Boolean, message: String?, code: Int) {
                addLoadMoreData(data)
            }

            override fun onError(error: String, code: Int) {
                addLoadMoreData(null)
            }
        })
    }

    private fun addLoadMoreData(extra: List<FundParentListBean>?) {
        val temp = getUIOB().fundListEvent.value?.let { if (it.isEmpty()) mutableListOf() else it }
                ?: mutableListOf()
        if (!extra.isNullOrEmpty()) {
            // Null when the list is empty or ends with a group entry; in that case the check below
            // matches only if topItem's year and month are also null.
            val lastItem = temp.lastOrNull() as? FundParentListBean.FundChildListBean
            val topItem = extra.build().firstOrNull()
            // When the page's first group has the same year and month as the list's last detail,
            // only that group's details are appended, joining the existing month. For example, a
            // page of groups A (3 details) and B where A matches appends 3 details, then B.
            if (lastItem?.year == topItem?.year && lastItem?.month == topItem?.month) {
                temp.addAll(topItem?.userWalletDetails ?: mutableListOf())
                temp.addAll(extra.filterNot { it == topItem })
            } else {
                temp.addAll(extra)
            }
            lastId = extra.lastOrNull()?.userWalletDetails?.lastOrNull()?.id
        }
        getUIOB().fundListEvent.postValue(temp)
    }

    fun getRefreshMoreData() {
        if (firstId.isNullOrEmpty()) {
            addRefreshMoreData(null)
            return
        }
        WalletNetWork.get().getFundList(
                hashMapOf<String, Any?>().apply {
                    this["operateType"] = 2
                    this["id"] = firstId
                    this["size"] = 20
                }
        ).enqueue(object : RealCallback<List<FundParentListBean>?>() {
            override fun onSuccess(data: List<FundParentListBean>?, dataIsNull: Boolean, message: String?, code: Int) {
                addRefreshMoreData(data)
            }

            override fun onError(error: String, code: Int) {
                addRefreshMoreData(null)
            }
        })
    }

    private fun addRefreshMoreData(extra: List<FundParentListBean>?) {
        val temp = getUIOB().fundListEvent.value?.let { if (it.isEmpty()) mutableListOf() else it }
                ?: mutableListOf()
        if (!extra.isNullOrEmpty()) {
            val firstItem = temp.getOrNull(1) as? FundParentListBean.FundChildListBean
            val topItem = extra.build().lastOrNull()
            if (firstItem?.year == topItem?.year && firstItem?.month == topItem?.month) {
                // Details go in at index 1 before groups go in at 0; inserting the groups first
                // would push the existing head away from index 1 and misplace the details.
                temp.addAll(1, topItem?.userWalletDetails ?: mutableListOf())
                temp.addAll(0, extra.filterNot { it == topItem })
            } else {
                temp.addAll(0, extra)
            }
            firstId = extra.firstOrNull()?.userWalletDetails?.firstOrNull()?.id
        }
        getUIOB().fundListEvent.postValue(temp)
    }

    /**
     * Calls updateSubItems on each group and returns the same list, not a copy, so filterNot in
     * the callers can drop topItem by equality.
     */
    private fun List<FundParentListBean>.build(): List<FundParentListBean> {
        for (node: FundParentListBean in this) {
            node.updateSubItems()
        }
        return this
    }

    class UIObserver : BaseUIObserver() {
        var fundListEvent: MutableLiveData<MutableList<MultiItemEntity>> = MutableLiveData(mutableListOf())
    }
}
