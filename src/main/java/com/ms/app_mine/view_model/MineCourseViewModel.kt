/*
 * Loads the user's course list page by page. onRefresh restarts at page 1 and replaces the list,
 * and onLoadMore requests the next page and appends it. Results go to mineCourseEvent and
 * haveData, and errors also go to showErrorDialog.
 */
package com.ms.app_mine.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_mine.entry.MineCourseBean
import com.ms.app_mine.entry.MineCourseInfoBean
import com.ms.app_mine.net.MineNetWork

class MineCourseViewModel(application: Application) : BaseViewModel<MineCourseViewModel.UIObserver>(application) {

    private var pageNo = 1

    //加载更多
    fun onLoadMore() {
        pageNo++
        getMineCourseList()
    }

    //刷新
    fun onRefresh() {
        pageNo = 1
        getMineCourseList()
    }

    private fun getMineCourseList() {
        // Captured so the callback handles the page it asked for, even if a refresh or load more
        // changes pageNo meanwhile.
        val requestPageNo = pageNo
        MineNetWork.get()
            .getMineCourseList(requestPageNo)
            .enqueue(object : RealCallback<MineCourseInfoBean?>() {
                override fun onSuccess(result: MineCourseInfoBean?, isNull: Boolean, message: String?, code: Int) {
                    if (requestPageNo == 1) {
                        uiob.mineCourseEvent.postValue(result?.list)
                    } else {
                        // Appends in place to the list already held and reposts it; if no list is
                        // held, nothing is appended and null is posted.
                        uiob.mineCourseEvent.value?.addAll(result?.list ?: ArrayList())
                        uiob.mineCourseEvent.postValue(uiob.mineCourseEvent.value)
                    }
                    // Reflects only this response, so an empty later page sets it false while
                    // earlier items remain shown.
                    uiob.haveData.postValue(!result?.list.isNullOrEmpty())
                }

                override fun onError(error: String, code: Int) {
                    uiob.showErrorDialog.postValue(error)
                    if (requestPageNo == 1) {
                        uiob.mineCourseEvent.postValue(null)
                    } else {
                        // Rolls back so the next onLoadMore retries: page 3 failing sets pageNo to
                        // 2, and the next load asks for 3 again; if a refresh reset pageNo to 1, 1
                        // >= 3 is false and it stays 1.
                        if (pageNo >= requestPageNo) pageNo = requestPageNo - 1
                        uiob.mineCourseEvent.postValue(uiob.mineCourseEvent.value)
                    }
                }

            })
    }

    class UIObserver : BaseUIObserver() {
        var mineCourseEvent = MutableLiveData<MutableList<MineCourseBean>>()
        var haveData = MutableLiveData<Boolean>()
    }


}
