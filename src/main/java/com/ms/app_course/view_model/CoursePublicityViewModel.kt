/*
 * Loads a paged list of publicity items for one course, filtered by a selectable type. The view
 * sets uiob.courseId and calls getCoursePublicityType, which fetches the types, puts a synthetic
 * all-types entry with an empty key in front, selects it and starts the first refresh.
 * clickCoursePublicityType changes the selection and refreshes, and onRefresh and onLoadMore
 * request pages of 20. The selected type and the page number live in the UIObserver shared with
 * the view, and lists, tab changes and errors are posted to its LiveData.
 */
package com.ms.app_course.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CoursePublicityItemBean
import com.ms.app_course.entry.CoursePublicityListBean
import com.ms.app_course.entry.CoursePublicityTypeBean
import com.ms.app_course.network.CourseNetWork
import com.synoro.toast.FtToastExtension

import com.lanmeto.router_center.net.request.EmptyBean

class CoursePublicityViewModel(application: Application) :
    BaseViewModel<CoursePublicityViewModel.UIObserver>(application) {
    fun onRefresh() {
        // Restarting at page 1 with isLoadMore false tells the observer to replace the list rather
        // than append to it.
        uiob.pageNo = 1
        getCoursePublicityList(uiob.pageNo, false)
    }

    fun onLoadMore() {
        // pageNo is raised before the request, and the error handlers lower it again; for example,
        // page 3 requests page 4 and falls back to 3 if that fails.
        getCoursePublicityList(++uiob.pageNo, true)
    }

    fun getCoursePublicityType() {
        // Without a course id no types are posted and no list is ever loaded, because the first
        // refresh is started only from the type callbacks.
        if (uiob.courseId.isNullOrEmpty()) {
            FtToastExtension.showLongToastInBottom("课程ID为空")
            return
        }
        CourseNetWork.get().getCoursePublicityType(uiob.courseId)
            .enqueue(object : RealCallback<List<CoursePublicityTypeBean>?>() {
                override fun onSuccess(
                    data: List<CoursePublicityTypeBean>?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    processingCoursePublicityType((data ?: arrayListOf()).toMutableList())
                }

                override fun onError(error: String, code: Int) {
                    // Even on error the tab row gets the all-types entry and a course-wide list
                    // load is attempted, besides the error dialog.
                    processingCoursePublicityType(arrayListOf())
                    uiob.showErrorDialog.postValue(error)
                }
            })
    }

    fun clickCoursePublicityType(position: Int, item: CoursePublicityTypeBean?) {
        if (item == null) return
        // Both are null before any type list has been processed.
        val oldPosition = uiob.type?.first
        val oldType = uiob.type?.second
        // Selection is compared by key, not position, so tapping the tab that is already selected,
        // including the all-types entry, does nothing.
        if (oldType?.key == item.key) return
        // Only the previous bean's flag is cleared here; the bean objects are the same ones posted
        // in typesEvent, so the change is visible to the adapter's data.
        oldType?.isSelected = false
        uiob.type = Pair(position, item)
        // Carries the old and new positions so the view can redraw just those two tabs; the old
        // position is null when nothing was selected.
        uiob.typeClickEvent.postValue(Pair(oldPosition, position))
        onRefresh()
    }

    private fun processingCoursePublicityType(data: MutableList<CoursePublicityTypeBean>) {
        // The empty key is what getCoursePublicityList takes to mean all types.
        val item = CoursePublicityTypeBean().apply {
            key = ""
            value = "全部"
            isSelected = true
        }
        // Putting it at index 0 shifts every server type by one, so the positions in typesEvent
        // match those passed to clickCoursePublicityType; for example [A, B] becomes [all, A, B]
        // with A at position 1.
        data.add(0, item)
        uiob.typesEvent.postValue(data)

        // firstOrNull cannot return null here, since the list was just given an entry.
        uiob.type = Pair(0, data.firstOrNull())
        onRefresh()
    }

    private fun getCoursePublicityList(pageNo: Int, isLoadMore: Boolean = true) {
        // A missing selection, a null bean or an empty key picks the course-wide endpoint keyed by
        // courseId; any other key picks the child endpoint keyed by the type key instead.
        if (uiob.type?.second?.key.isNullOrEmpty()) {
            CourseNetWork.get().getCoursePublicityAllList(uiob.courseId, pageNo = pageNo, pageSize = 20)
                .enqueue(object : RealCallback<CoursePublicityListBean?>() {
                    override fun onSuccess(
                        data: CoursePublicityListBean?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        // A reply without a list reaches the observer as null, the same as an
                        // error.
                        uiob.listEvent.postValue(Pair(isLoadMore, data?.list))
                    }

                    override fun onError(error: String, code: Int) {
                        uiob.listEvent.postValue(Pair(isLoadMore, null))
                        // Only the increment made by onLoadMore is undone; a failed refresh leaves
                        // pageNo at 1.
                        if (isLoadMore) {
                            uiob.pageNo--
                        }
                        uiob.showErrorDialog.postValue(error)
                    }
                })
        } else {
            CourseNetWork.get().getCoursePublicityChildList(uiob.type?.second?.key, pageNo, 20)
                .enqueue(object : RealCallback<CoursePublicityListBean?>() {
                    override fun onSuccess(
                        data: CoursePublicityListBean?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        uiob.listEvent.postValue(Pair(isLoadMore, data?.list))
                    }

                    override fun onError(error: String, code: Int) {
                        uiob.listEvent.postValue(Pair(isLoadMore, null))
                        if (isLoadMore) {
                            uiob.pageNo--
                        }
                        uiob.showErrorDialog.postValue(error)
                    }
                })
        }
    }

    /**
     * The outcome is ignored either way, so a failed forward count is not shown.
     */
    fun updateForwards(publicityId: String) {
        CourseNetWork.get().updateForwards(publicityId)
            .enqueue(object : RealCallback<EmptyBean?>() {
                override fun onSuccess(
                    data: EmptyBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {

                }

                override fun onError(error: String, code: Int) {

                }

            })
    }

    class UIObserver : BaseUIObserver() {
        var courseId: String? = null
        /**
         * Holds the selected tab's position in the typesEvent list and its bean.
         */
        var type: Pair<Int, CoursePublicityTypeBean?>? = null
        var pageNo: Int = 1
        var typeClickEvent = MutableLiveData<Pair<Int?, Int>>()
        var typesEvent = MutableLiveData<MutableList<CoursePublicityTypeBean>>()
        var listEvent = MutableLiveData<Pair<Boolean, MutableList<CoursePublicityItemBean>?>>()
    }
}
