/*
 * Backs a course video player list. It fetches the videos of a goods item, checks and loads
 * trial-play sample videos, fetches download lists and their states, and reports download outcomes
 * to the server. Each request posts its reply to its own LiveData in UIObserver. Several replies
 * carry the caller's row position, and sometimes a tap flag, so the observer can match an answer
 * to the row that asked. Errors are shown as toasts. Only the two download-list requests also post
 * a result on failure; observers of the other requests hear nothing when they fail.
 */
package com.ms.app_course.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.SampleMaterialConfirmBean
import com.ms.app_course.entry.VideoDownloadBean
import com.ms.app_course.entry.VideoDownloadListStateBean
import com.ms.app_course.entry.VideoListPlayerBean
import com.ms.app_course.network.CourseNetWork

class CoursePlayerListViewModel (application: Application) : BaseViewModel<CoursePlayerListViewModel.UIObserver>(application) {

    // 课程信息
    var mCourseId: String = ""                            // 课程id
    var mCourseUserId: String = ""                            // 课程用户id
    var mCourseInfo: CourseDetailBean? = null                   // 课程信息
    var isNeedRefresh = false                                   // 是否需要刷新

    class UIObserver : BaseUIObserver() {
        val showEnrolDialogEvent = MutableLiveData<CourseDetailBean>()
        var canMaterialConfirmEvent:MutableLiveData<Triple<Int/*position*/, SampleMaterialConfirmBean?, Boolean/*点击触发试听*/>> = MutableLiveData()
        var videoListEvent = MutableLiveData<List<VideoListPlayerBean.VideoListPlayerItemBean>>()
        var getVideoSampleMaterialEvent = MutableLiveData<Triple<Int/*position*/, String?/*信息*/, Boolean/*点击触发试听*/>>()
        var getVideoDownloadListEvent = MutableLiveData<VideoDownloadBean>()
        /**
         * The inner Triple echoes position, id and receiveId from the request; the second part is
         * the state reply, or null on failure.
         */
        var getVideoDownloadListStateEvent = MutableLiveData<Pair<Triple<Int/*position*/, String?/*信息*/, String?/*信息*/>, VideoDownloadListStateBean?>>()
    }

    fun getVideoList(
        goodsId: String?
    ){
        CourseNetWork.get()
            .getGoodsVideoList(goodsId)
            .enqueue(object : RealCallback<List<VideoListPlayerBean.VideoListPlayerItemBean>?>(){
                // Only a toast is shown; videoListEvent is not updated, so the previous list
                // stays.
                override fun onError(error: String, code: Int) {
                    showToast(error)
                }

                override fun onSuccess(
                    data: List<VideoListPlayerBean.VideoListPlayerItemBean>?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    getUIOB().videoListEvent.postValue(data)                         //返回接收数据
                }
            })
    }

    /**
     * 查看视频是否可以进行试听
     */
    fun canVideoSampleMaterialConfirm(position:Int/*位置*/,sampleId:String?/*文件id*/,bookId:String?/*课程id*/,isAgain:Boolean/*点击触发试听*/){
        CourseNetWork.get()
            .canVideoSampleMaterialConfirm(sampleId,bookId)
            .enqueue(object : RealCallback<SampleMaterialConfirmBean?>(){
                override fun onSuccess(
                    data: SampleMaterialConfirmBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // Stamps the requested sampleId onto the reply so the observer has the id
                    // alongside the result; a null reply is posted as null with its position.
                    data?.sampleId = sampleId
                    getUIOB().canMaterialConfirmEvent.postValue(Triple(position,data,isAgain))
                }

                // No event is posted on error, so the observer never receives a Triple for this
                // position.
                override fun onError(error: String, code: Int) {
                    showToast(error)
                }
        })
    }

    /**
     * 获取试听视频地址
     */
    fun getVideoSampleMaterial(
        position:Int/*位置*/,
        sampleId:String?,
        bookId:String?,
        isAgain:Boolean/*点击触发试听*/
    ){
        CourseNetWork.get()
            .getVideoSampleMaterial(sampleId,bookId)
            .enqueue(object : RealCallback<String?>(){
                override fun onError(error: String, code: Int) {
                    showToast(error)
                }

                override fun onSuccess(
                    data: String?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // The reply string is passed through unchanged, together with the position and
                    // the tap flag.
                    getUIOB().getVideoSampleMaterialEvent.postValue(Triple(position,data,isAgain))
                }
            })
    }

    /**
     * 获取下载列表
     */
    fun getVideoDownloadList(
        position:Int/*位置*/,
        receiveId:String?,
        type:String?,
    ){
        // Skips the request only for an empty receiveId. A null receiveId still goes out, because
        // null?.isEmpty() gives null, which is not true.
        if (receiveId?.isEmpty() != true) {
            CourseNetWork.get()
                .getVideoDownloadList(receiveId,type)
                .enqueue(object : RealCallback<VideoDownloadBean?>(){
                    override fun onError(error: String, code: Int) {
                        showToast(error)
                        // Null tells the observer that the list failed to load.
                        getUIOB().getVideoDownloadListEvent.postValue(null)
                    }

                    override fun onSuccess(
                        data: VideoDownloadBean?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        getUIOB().getVideoDownloadListEvent.postValue(data)
                    }
                })
        }
    }

    /**
     * 获取视频列表下载状态
     */
    fun getVideoDownloadListState(
        position:Int/*位置*/,
        id:String?,
        receiveId:String?,
    ){
        // Only receiveId goes to the server; position and id come back in the posted Triple so the
        // reply can be matched to its row.
        CourseNetWork.get()
            .getVideoDownloadListState(receiveId)
            .enqueue(object : RealCallback<VideoDownloadListStateBean?>(){
                override fun onError(error: String, code: Int) {
                    showToast(error)
                    getUIOB().getVideoDownloadListStateEvent.postValue(Pair(Triple(position,id,receiveId),null))
                }

                override fun onSuccess(
                    data: VideoDownloadListStateBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    getUIOB().getVideoDownloadListStateEvent.postValue(Pair(Triple(position,id,receiveId),data))
                }
            })
    }

    /**
     * Sends the success and error lists to the server and posts nothing to UIObserver, whatever
     * the reply.
     */
    fun updateVideoDownloadList(successList: String, errorList: String) {
        CourseNetWork.get()
            .updateVideoDownloadList(successList, errorList)
            .enqueue(object : RealCallback<EmptyBean?>() {
                override fun onError(error: String, code: Int) {

                }

                override fun onSuccess(
                    data: EmptyBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {

                }

            })
    }

}
