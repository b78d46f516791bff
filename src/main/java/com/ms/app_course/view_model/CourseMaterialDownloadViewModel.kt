/*
 * Backs a material download screen. It loads download items for a book (the whole book or one
 * category) or for a task, and posts them through courseMaterialDownloadListEvent. It also reports
 * task completion and drives an optional right-side action. setRightAction fills the bound fields
 * and decides whether the action is visible, and clickRight later opens the stored URL in
 * WebViewActivity. Failed list requests post null instead of keeping the old list, so observers
 * must handle a null list.
 */
package com.ms.app_course.view_model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.app_course.network.CourseNetWork
import com.ms.web_bridge.view.WebViewActivity
import java.util.LinkedHashMap

class CourseMaterialDownloadViewModel(application: Application) :
    BaseViewModel<CourseMaterialDownloadViewModel.CourseMaterialDownloadUIObserver>(application) {


    class CourseMaterialDownloadUIObserver : BaseUIObserver() {

        var courseMaterialDownloadListEvent =
            MediatorLiveData<List<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>>()

    }

    /**
     * These data-binding fields are written only by setRightAction.
     */
    var isShowRight: ObservableField<Boolean> = ObservableField(false)

    var backgroundUrl: ObservableField<String> = ObservableField("")

    var rightText:  ObservableField<String> = ObservableField("")

    /**
     * Read by clickRight; when it is null or empty, a click does nothing.
     */
    private var rightActionUrl: String? = ""

    //任务完成打点
    /**
     * @param courseId 作为 schoolUserId 上报
     * @param mapId 地图ID
     * @param taskId 任务id
     */
    fun taskFinish(courseId: String, mapId: String, taskId: String) {
        // The success body is empty, so only failures reach the user, as a toast.
        CourseNetWork.get()
            .taskFinish(LinkedHashMap<String, Any>().apply {
                put("schoolUserId", courseId)
                put("mapId", mapId)
                put("taskId", taskId)
            })
            .enqueue(object : RealCallback<EmptyBean?>() {
                override fun onSuccess(
                    data: EmptyBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {

                }

                override fun onError(error: String, code: Int) {
                    showToast(error)
                }

            })
    }


    //查询课程资料下载列表
    fun getCourseMaterialDownloadList(
        bookID: String,
        categoryId: String,
        configType: String
    ) {
        // A bookID of "-1" skips the request, and nothing is posted.
        if (bookID != "-1") {

            // A categoryId of "-1" asks for page 1 with Int.MAX_VALUE as the page size instead of
            // paging. Any other value uses the per-category request. Because call is nullable, a
            // null call sends nothing.
            val call = if (categoryId == "-1") {
                CourseNetWork.get().getCourseMaterialDownloadList(1, Int.MAX_VALUE,
                    bookID, configType)
            } else {
                CourseNetWork.get()
                    .getCourseMaterialDownloadListCategory(
                        bookID,
                        categoryId,
                        configType
                    )
            }
            call?.enqueue(object : RealCallback<CourseMaterialDownloadBean?>() {
                override fun onSuccess(
                    data: CourseMaterialDownloadBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // Only the list is posted, and a null response posts null.
                    getUIOB().courseMaterialDownloadListEvent.postValue(data?.list)
                }

                override fun onError(error: String, code: Int) {
                    getUIOB().courseMaterialDownloadListEvent.postValue(null)
                }
            })
        }
    }


    //查询任务资料下载列表
    fun getCourseTaskMaterialDownloadList(
        courseID: String,
        mapID: String,
        taskId: String
    ) {
        // All three IDs must differ from "-1", although only taskId is sent.
        if (courseID != "-1" && mapID != "-1" && taskId != "-1") {

            CourseNetWork.get().getCourseMaterialDownloadList(taskId)
                .enqueue(object : RealCallback<CourseMaterialDownloadBean?>() {
                    override fun onSuccess(
                        data: CourseMaterialDownloadBean?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        getUIOB().courseMaterialDownloadListEvent.postValue(data?.list)
                    }

                    override fun onError(error: String, code: Int) {
                        getUIOB().courseMaterialDownloadListEvent.postValue(null)
                    }
                })
        }
    }

    fun clickRight(){
        // Returns before navigation when no URL is stored, so the screen stays put.
        if(rightActionUrl.isNullOrEmpty()){
            return
        }
        // Passes the stored URL to WebViewActivity under the key "web_url".
        turnToAct(
            WebViewActivity::class.java,
            BundleBuilder()
                .putString("web_url", rightActionUrl)
                .build()
        )
    }

    /**
     * Text and background are applied even when the action stays hidden. For example, text "More"
     * with a null URL still sets rightText, but isShowRight becomes false.
     */
    fun setRightAction(rightActionText: String?,rightActionBackground: String?,rightActionUrl: String?){
        this.rightActionUrl = rightActionUrl
        backgroundUrl.set(rightActionBackground)
        rightText.set(rightActionText)
        if(rightActionText.isNullOrEmpty() ||  rightActionUrl.isNullOrEmpty()){
            isShowRight.set(false)
        }else{
            isShowRight.set(true)
        }
    }
}
