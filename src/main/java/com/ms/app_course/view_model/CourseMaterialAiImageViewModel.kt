/*
 * Supplies AI-generated material images to the base image view model by choosing among three
 * requests: the paged list of all AI images, a request that generates new images, and the list of
 * images already generated. clickAiGenerate shows a loading state and raises needGenerate, so the
 * next page-list call takes the generation path. When generation succeeds, that path clears the
 * flag, hides the loading state and refreshes the remaining count in aiResidueNumEvent. Each
 * delivered result is repackaged as a CourseMaterialImageBean, so the caller's callback sees one
 * result type.
 */
package com.ms.app_course.view_model

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseMaterialAiImageBean
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.app_course.entry.CourseMaterialImageBean
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.app_course.network.CourseNetWork

class CourseMaterialAiImageViewModel(application: Application) :
    CourseBaseMaterialImageViewModel<CourseMaterialAiImageViewModel.UIObserver>(application) {


    class UIObserver : CourseBaseMaterialImageViewModel.UIObserver() {

        /**
         * Holds the number of generations left; it is refreshed after every generation or
         * generated-list response.
         */
        var aiResidueNumEvent = MediatorLiveData<Int>()

    }


    /**
     * Posts exactly one tag, whose id is the current category and whose name is empty.
     */
    override fun getCourseMaterialImageTagList() {
        getUIOB().courseMaterialImageTagListEvent.postValue(
            mutableListOf(
                CourseMaterialModelItemBean().apply {
                    modelId = getCurrentCategoryId()
                    name = ""
                }
            )
        )
    }

    override fun getCourseMaterialImagePageList(
        pageNo: Int,
        pageSize: Int,
        courseID: String,
        categoryId: String?,
        movieId: String,
        callback: RealCallback<CourseMaterialImageBean?>
    ) {
        // getGenerate() comes from the base class. When it is false, the paged all-images list is
        // requested. In every request here, the category sent is getCurrentCategoryId().
        if (!getGenerate()) {
            CourseNetWork.get()
                .getCourseMaterialAllAiImageList(HashMap<String, String?>().apply {
                    put("pageNo", pageNo.toString())
                    put("pageSize", pageSize.toString())
                    put("bookId", courseID)
                    put("categoryId", getCurrentCategoryId())
                    put("productId", movieId)
                })
                .enqueue(object : RealCallback<CourseMaterialAiImageBean?>() {

                    override fun onSuccess(
                        data: CourseMaterialAiImageBean?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        // The response's list becomes the data of a new CourseMaterialImageBean. A
                        // null response yields null data, and dataIsNull, message and code pass
                        // through unchanged.
                        callback.onSuccess(CourseMaterialImageBean().apply {
                            this.data = data?.list
                        }, dataIsNull, message, code)
                    }

                    override fun onError(error: String, code: Int) {

                        callback.onError(error, code)
                    }

                })
        } else {
            // Generation sends only book, category and product, so pageNo and pageSize play no
            // part in this branch.
            if (needGenerate) {
                CourseNetWork.get()
                    .needCourseMaterialAiImageList(HashMap<String, String?>().apply {
                        put("bookId", courseID)
                        put("categoryId", getCurrentCategoryId())
                        put("productId", movieId)
                    })
                    .enqueue(object :
                        RealCallback<MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?>() {
                        override fun onSuccess(
                            dataList: MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?,
                            dataIsNull: Boolean,
                            message: String?,
                            code: Int
                        ) {
                            // Checked again because needGenerate is a public field that can change
                            // while the request is in flight. If it is false, the result is
                            // dropped, but the reset, count refresh and loading hide below still
                            // run.
                            if (needGenerate) {
                                if (!dataList.isNullOrEmpty()) {
                                    // Old pages and the selection are cleared only when new images
                                    // arrived. An empty result keeps the current images and
                                    // reports a fixed failure message instead.
                                    clearOldAiList()
                                    clearSelectedItem()
                                    callback.onSuccess(CourseMaterialImageBean().apply {
                                        this.data = dataList
                                    }, dataIsNull, message, code)
                                } else {
                                    callback.onError("智能生图失败", code)
                                }
                            }
                            // Reset after every successful response, so later page-list calls read
                            // the generated images instead of generating again.
                            needGenerate = false
                            getGenerateAiImageResidueNum()
                            getUIOB().showAiLoadingEvent.postValue(Pair(false, null))
                        }

                        override fun onError(error: String, code: Int) {
                            // While the loading state is shown, the error rides on the hide event
                            // as Pair(false, error) and the page callback is not told. Otherwise
                            // the callback gets the error.
                            val showAiData = getUIOB().showAiLoadingEvent.value
                            if (showAiData?.first == true) {
                                getUIOB().showAiLoadingEvent.postValue(Pair(false, error))
                            } else {
                                callback.onError(error, code)
                            }
                            getGenerateAiImageResidueNum()
                        }

                    })
            } else {
                CourseNetWork.get()
                    .getCourseMaterialAiImageList(HashMap<String, String?>().apply {
                        put("bookId", courseID)
                        put("categoryId", getCurrentCategoryId())
                        put("productId", movieId)
                    })
                    .enqueue(object :
                        RealCallback<MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?>() {
                        override fun onSuccess(
                            dataList: MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?,
                            dataIsNull: Boolean,
                            message: String?,
                            code: Int
                        ) {
                            // Previously generated images are delivered as they are, even when the
                            // list is null or empty.
                            getGenerateAiImageResidueNum()
                            callback.onSuccess(CourseMaterialImageBean().apply {
                                this.data = dataList
                            }, dataIsNull, message, code)
                        }

                        override fun onError(error: String, code: Int) {

                            callback.onError(error, code)
                            getGenerateAiImageResidueNum()
                        }

                    })
            }
        }
    }

    override fun clickAiGenerate() {
        // The loading state and the flag are set before getCourseMaterialImageList, so any
        // page-list call it leads to takes the generation request.
        getUIOB().showAiLoadingEvent.postValue(Pair(true, null))
        needGenerate = true
        getCourseMaterialImageList(getCurrentCategoryId())
    }


    /**
     * Queries the remaining count for the current book, category and product. A failure posts 0,
     * while a success with null data posts null.
     */
    private fun getGenerateAiImageResidueNum() {
        CourseNetWork.get().getGenerateAiImageResidueNum(HashMap<String, String?>().apply {
            put("bookId", getCourseID())
            put("categoryId", getCurrentCategoryId())
            put("productId", getMovieId())
        }).enqueue(object : RealCallback<Int?>() {

            override fun onSuccess(data: Int?, dataIsNull: Boolean, message: String?, code: Int) {

                getUIOB().aiResidueNumEvent.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                getUIOB().aiResidueNumEvent.postValue(0)
            }

        })
    }

    /**
     * Empties the held collections in place and does nothing when a value is null. Since no new
     * value is posted, observers are not notified.
     */
    private fun clearOldAiList(){
        getUIOB().pageImageListEvent.value?.clear()
        getUIOB().pageNoEvent.value?.clear()
    }


    /**
     * Chooses generation over the generated-list request while getGenerate() is true.
     */
    var needGenerate = false

}
