/*
 * Base view model for picking course image material from tabs, one tab per category, with paged
 * loading. Subclasses supply the tag list, the page request and AI generation. The base class
 * tracks page numbers, collected items, has-next flags and selections in maps keyed by categoryId,
 * which are held inside UIObserver's LiveData. It changes these maps in place through .value and
 * then posts the same object again so observers are notified. getCourseMaterialImageList advances
 * the page before it sends the request and steps back on error. Selection is limited to 10 items.
 */
package com.ms.app_course.view_model

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseMaterialDownloadBean.CourseMaterialDownloadItemBean
import com.ms.app_course.entry.CourseMaterialImageBean
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.app_course.network.CourseNetWork
import com.ms.baselib.proxy.isEffective

abstract class CourseBaseMaterialImageViewModel<U : CourseBaseMaterialImageViewModel.UIObserver>(application: Application) : BaseViewModel<U>(application) {

    open class UIObserver : BaseUIObserver() {
        //标题
        var titleEvent = MediatorLiveData<String>()

        //提示对话框的
        var tipDialogEvent = MediatorLiveData<String>()

        //素材类型列表
        var courseMaterialImageTagListEvent = MediatorLiveData<MutableList<CourseMaterialModelItemBean>>()

        //分页结果累计的全部item集合，key是categoryId
        var pageImageListEvent = MediatorLiveData<MutableMap<String, MutableList<CourseMaterialDownloadItemBean>?>>()

        //每个分类是否还有下一页，true表示还有下一页，key是categoryId
        var pageImageListHaveNextEvent = MediatorLiveData<MutableMap<String, Boolean?>>()

        //每个分类当前的页码，key是categoryId
        var pageNoEvent = MediatorLiveData<MutableMap<String, Int?>>()

        //全部选中的item集合
        var selectedItemEvent = MediatorLiveData<MutableList<CourseMaterialDownloadItemBean>>()

        //按categoryId分组的选中数量
        var selectedCategoryEvent = MediatorLiveData<MutableMap<String, Int?>>()

        /**
         * Reached only through isPreview() and setPreview(). Replacing the instance means
         * observers attached to the old one get no later posts.
         */
        private var isPreview = MediatorLiveData<String>()
        //ai优化成功回调
        var courseAiGeneratedEvent = MediatorLiveData<Boolean>()
        //ai优化中回调,布尔:isShow，String:loadingMsg
        var showAiLoadingEvent = MediatorLiveData<Pair<Boolean, String?>>()

        /**
         * postValue delivers its value later on the main thread. Until then each .value is null,
         * and the ?. mutations below do nothing.
         */
        init {
            courseMaterialImageTagListEvent.postValue(mutableListOf())
            pageImageListEvent.postValue(mutableMapOf())
            pageImageListHaveNextEvent.postValue(mutableMapOf())
            pageNoEvent.postValue(mutableMapOf())
            selectedCategoryEvent.postValue(mutableMapOf())
            selectedItemEvent.postValue(mutableListOf())
        }

        fun isPreview(): MediatorLiveData<String> {
            return isPreview
        }

        fun setPreview(isPreview: MediatorLiveData<String>) {
            this.isPreview = isPreview
        }
    }

    /**
     * The JvmName annotations give the property accessors different JVM names, so the explicit
     * getX and setX functions below do not clash with them.
     */
    @get:JvmName("courseIDValue") @set:JvmName("courseIDValue")
    var courseID = "-1"

    @get:JvmName("generateValue") @set:JvmName("generateValue")
    var generate = false
    @get:JvmName("movieIdValue") @set:JvmName("movieIdValue")
    var movieId: String = "-1"

    // 当前tab选中的分类的categoryId
    @get:JvmName("currentCategoryIdValue") @set:JvmName("currentCategoryIdValue")
    var currentCategoryId = "-1"
    fun getCourseID() = courseID
    fun setCourseID(value: String) { courseID = value }
    fun getGenerate() = generate
    fun setGenerate(value: Boolean) { generate = value }
    fun getMovieId() = movieId
    fun setMovieId(value: String) { movieId = value }
    fun getCurrentCategoryId() = currentCategoryId
    fun setCurrentCategoryId(value: String) { currentCategoryId = value }

    /**
     * The request is sent only when courseID passes isEffective(). On success the returned string
     * becomes the title. On error a dialog is shown and a null title is posted.
     */
    fun getCourseMaterialImageTotal() {
        if (courseID.isEffective()) {
            CourseNetWork.get()
                .getCourseMaterialImageTotal(courseID, movieId)
                .enqueue(object : RealCallback<String?>() {
                    override fun onSuccess(data: String?, dataIsNull: Boolean, message: String?, code: Int) {
                        getUIOB().titleEvent.postValue(data)
                    }

                    override fun onError(error: String, code: Int) {
                        getUIOB().showErrorDialog.postValue(error)
                        getUIOB().titleEvent.postValue(null)
                    }
                })
        }
    }

    abstract fun getCourseMaterialImageTagList()

    fun getCourseMaterialImageList(categoryId: String?) {
        if (categoryId.isEffective()) {
            // The next page is the stored page plus one, or 1 if the category has no entry. For
            // example, the first call for "5" asks for page 1 and the next call asks for page 2.
            val pageNo = getUIOB().pageNoEvent.value.orEmpty().let {
                (it[categoryId] ?: 0) + 1
            }
            // The page is stored before the request is sent, so state moves ahead at once. onError
            // rolls it back.
            getUIOB().pageNoEvent.value?.put(categoryId!!, pageNo)
            getCourseMaterialImagePageList(pageNo, 20,
                    courseID,
                    categoryId,
                    movieId, object : RealCallback<CourseMaterialImageBean?>() {
                override fun onSuccess(data: CourseMaterialImageBean?, dataIsNull: Boolean, message: String?, code: Int) {
                    getUIOB().pageImageListEvent.let {
                        // A category already in the map has this page's items appended. Otherwise
                        // the page's list becomes its entry.
                        if (it.value?.contains(categoryId) == true) {
                            (it.value?.get(categoryId) ?: mutableListOf()).addAll(data?.data ?: mutableListOf())
                        } else {
                            it.value?.put(categoryId!!, data?.data ?: mutableListOf())
                        }
                        it.postValue(it.value)
                    }
                    getUIOB().pageImageListHaveNextEvent.let {
                        // Another page is assumed only when exactly 20 items came back. For
                        // example, 20 items give true, 13 give false, and null data gives false. A
                        // final page of exactly 20 therefore leads to one more request.
                        it.value?.put(categoryId!!, (data?.data?.size == 20))
                        it.postValue(it.value)
                    }
                }

                override fun onError(error: String, code: Int) {
                    getUIOB().showErrorDialog.postValue(error)
                    // Rollback on error: a failed page 3 sets the page back to 2. A failed page 1
                    // removes the key, so the next call asks for page 1 again.
                    getUIOB().pageNoEvent.let {
                        if (it.value?.contains(categoryId) == true) {
                            val pageNo = it.value?.get(categoryId)
                            if (pageNo != null) {
                                if (pageNo > 1) {
                                    it.value?.put(categoryId!!, pageNo - 1)
                                } else {
                                    it.value?.remove(categoryId)
                                }
                            }
                        }
                    }
                    // On error the category's collected list is emptied only when its first page
                    // failed; pages already loaded are kept.
                    getUIOB().pageImageListEvent.let {
                        if (it.value?.contains(categoryId) == true) {
                            if (getUIOB().pageNoEvent.value?.contains(categoryId) != true) {
                                it.value.orEmpty()[categoryId]?.clear()
                            }
                        } else {
                            // A category whose first request failed still gets an empty list, so
                            // observers see an entry for it.
                            it.value?.put(categoryId!!, mutableListOf())
                        }
                        it.postValue(it.value)
                    }
                }
            })
        }
    }
    /**
     * The subclass sends the request with the given pageSize (20 from the caller) and must report
     * back through callback, which updates the maps.
     */
    abstract fun getCourseMaterialImagePageList(
        pageNo: Int,
        pageSize: Int,
        courseID: String,
        categoryId: String?,
        movieId: String,
        callback: RealCallback<CourseMaterialImageBean?>
    )

    fun updateCurrentItem(position: Int) {
        // Maps a tab position to that tag's modelId. A position out of range or a null list gives
        // "-1".
        currentCategoryId = getUIOB().courseMaterialImageTagListEvent.value?.getOrNull(position)?.modelId ?: "-1"
    }

    /**
     * 更新全部选中的item集合，以及按categoryId分组的选中数量
     * @param categoryId 当前item所属的分类id
     * @param item 当前点击的item
     * @param isPreview 是否通知预览该分类
     * @return 是否更新成功，最多只能选择10张
     */
    fun updateSelectedItem(
        categoryId: String?,
        item: CourseMaterialDownloadItemBean?,
        isPreview:Boolean = false
    ): Boolean {
        if (item == null){
            return false
        }
        if (categoryId.isEffective()) {
            getUIOB().selectedItemEvent.let {
                // item.isSelected is read as the state before this click, and this method does not
                // change it. true means remove the item; false means add it.
                if (item.isSelected) {
                    it.value?.remove(item)
                } else {
                    if (it.value?.contains(item) == false) {
                        // When 10 items are already selected, a new one is rejected with a tip.
                        // The method returns before the category count changes.
                        if (it.value?.size == 10) {
                            getUIOB().tipDialogEvent.postValue("一次最多只能选择10张图片哦")
                            return false
                        }
                        it.value?.add(item)
                    }
                }
                it.postValue(it.value)
            }
            // The category's count changes by one per click, starting from 0. For example, two
            // selections and then one deselection in "5" leave 1.
            getUIOB().selectedCategoryEvent.let {
                if (item.isSelected) {
                    it.value?.put(categoryId!!, (it.value?.get(categoryId) ?: 0) - 1)
                } else {
                    it.value?.put(categoryId!!, (it.value?.get(categoryId) ?: 0) + 1)
                }
            }
            // When requested, the categoryId is posted so observers can preview that category.
            if(isPreview){
                getUIOB().isPreview().postValue(categoryId!!)
            }
            return true
        }
        return false
    }

    abstract fun clickAiGenerate()

    /**
     * Both collections are cleared in place without posting, so observers are not notified by this
     * call.
     */
    fun clearSelectedItem(){
        getUIOB().selectedItemEvent.value?.clear()
        getUIOB().selectedCategoryEvent.value?.clear()
    }
}
