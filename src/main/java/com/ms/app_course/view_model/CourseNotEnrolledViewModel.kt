/*
 * Loads the course tag list and turns each tag into a CourseInfoFragment page. getCourseTag stores
 * the tags in tabDatas and posts the whole reply on titleEvent. getTabs and getFragments read only
 * tabDatas, so they return null or an empty list until that request succeeds.
 */
package com.ms.app_course.view_model

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseBaseInfo
import com.ms.app_course.entry.CourseTagBean
import com.ms.app_course.network.CourseNetWork
import com.ms.app_course.ui.CourseInfoFragment
import java.util.ArrayList

class CourseNotEnrolledViewModel(application: Application) :BaseViewModel<CourseNotEnrolledViewModel.UIObserver>(application){
    /**
     * 课程类型科目列表
     */
    var tabDatas:  List<CourseBaseInfo>? = null

    fun getCourseTag(){
        CourseNetWork.get().getCourseTag().enqueue(object: RealCallback<CourseTagBean?>(){
                override fun onError(error: String, code: Int) {
                    showToast(error)
                }

                override fun onSuccess(data: CourseTagBean?, dataIsNull: Boolean, message: String?, code: Int) {
                    // tabDatas is set before the post, so an observer reacting to titleEvent can
                    // call getTabs or getFragments and see the new tags.
                    tabDatas = data?.courseTagList
                    UIOB.titleEvent?.postValue(data)                        //返回接收数据
                }

            })
    }

    fun getTabs(): List<CourseBaseInfo>? {
        return tabDatas
    }

    var frags:MutableList<Fragment> = ArrayList()

    fun getFragments(): MutableList<Fragment> {
        // The same list object is cleared and refilled. Each call therefore builds new fragments,
        // and a list returned earlier changes too.
        frags.clear()
        tabDatas?.forEach {
            val frag = CourseInfoFragment()
            // Each fragment receives its tag's id under the key "courseId".
            val bundle = BundleBuilder()
                .putString("courseId", it.id)
                .build()
            frag.arguments = bundle
            frags.add(frag)
        }
        return frags
    }

    class UIObserver: BaseUIObserver() {
        var titleEvent: MutableLiveData<CourseTagBean> = MutableLiveData()
    }

}
