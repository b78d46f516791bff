/*
 * Loads the tag list and paged image lists for a course's material images, and checks whether AI
 * generation is available. CourseBaseMaterialImageViewModel supplies courseID, movieId,
 * currentCategoryId and UIOB, so these must be set before any request here runs. Tag results are
 * written into the list already held by courseMaterialImageTagListEvent. Page requests hand their
 * results straight to the caller's callback. A tap on AI generation only queries the server and
 * posts a three-state answer to courseAiGeneratedEvent.
 */
package com.ms.app_course.view_model

import android.app.Application
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CheckAiGenerateInfo
import com.ms.app_course.entry.CourseMaterialImageBean
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.app_course.network.CourseNetWork
import com.ms.baselib.proxy.isEffective
import java.util.ArrayList

class CourseMaterialImageViewModel (application: Application) : CourseBaseMaterialImageViewModel<CourseBaseMaterialImageViewModel.UIObserver>(application) {
    /**
     * The answer is not returned here; it arrives later on courseAiGeneratedEvent.
     */
    override fun clickAiGenerate() {
        checkAiGenerate()
    }

    override fun getCourseMaterialImageTagList() {
        // No request is sent when courseID fails isEffective(), so observers keep whatever tag
        // list they already had.
        if (courseID.isEffective()){
            CourseNetWork.get()
                .getCourseMaterialImageTagList(courseID, movieId)
                .enqueue(object : RealCallback<List<CourseMaterialModelItemBean>?>(){
                    override fun onError(error: String, code: Int) {
                        UIOB.showErrorDialog.postValue(error)
                        val courseMaterialImageTagListEvent = UIOB.courseMaterialImageTagListEvent
                        // The list held by the LiveData is cleared in place and reposted, so an
                        // error empties the tags shown; if the LiveData holds null, null is posted
                        // again.
                        var itemBeans = courseMaterialImageTagListEvent.value
                        itemBeans?.clear()                                                             //先清空
                        courseMaterialImageTagListEvent.postValue(itemBeans)
                    }

                    override fun onSuccess(
                        data: List<CourseMaterialModelItemBean>?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        val courseMaterialImageTagListEvent = UIOB.courseMaterialImageTagListEvent
                        var itemBeans = courseMaterialImageTagListEvent.value
                        itemBeans?.clear()                                                             //先清空
                        // A null data becomes an empty list, so a successful empty reply also
                        // clears the tags.
                        itemBeans?.addAll(data ?: ArrayList())
                        courseMaterialImageTagListEvent.postValue(itemBeans)                        //返回接收数据
                    }
                })
        }
    }

    override fun getCourseMaterialImagePageList(
        pageNo: Int,
        pageSize: Int,
        courseID: String,
        categoryId: String?,
        movieId: String,
        callback: RealCallback<CourseMaterialImageBean?>
    ) {
        // Results go only to the caller's callback; nothing is posted to UIOB here.
        CourseNetWork.get().getCourseMaterialImageList(pageNo,pageSize,courseID,categoryId,movieId).enqueue(callback)
    }

    private fun checkAiGenerate(){
        CourseNetWork.get()
            .checkAiGenerate(hashMapOf(
                "bookId" to courseID,
                "categoryId" to currentCategoryId,
                "productId" to movieId,
            )).enqueue(object : RealCallback<CheckAiGenerateInfo?>(){
                override fun onError(error: String, code: Int) {
                    UIOB.showErrorDialog.postValue(error)
                    // Null is the same value onSuccess posts when generation is not supported.
                    UIOB.courseAiGeneratedEvent.postValue(null)
                }

                override fun onSuccess(
                    data: CheckAiGenerateInfo?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // The reply maps to three states: generated and supported gives true;
                    // supported but not generated gives false; anything else gives null, such as
                    // support false or null data. For example, generated=false with support=true
                    // posts false. The second branch needs non-null data, because data?.support on
                    // null data is null, not true.
                    var generated:Boolean? = null
                    if(data != null &&data.generated && data.support){ //已生成
                        generated = true
                    }else if((data == null || !data.generated) && data?.support == true){ // 未生成
                        generated = false
                    }
                    UIOB.courseAiGeneratedEvent.postValue(generated)
                }
            })
    }
}
