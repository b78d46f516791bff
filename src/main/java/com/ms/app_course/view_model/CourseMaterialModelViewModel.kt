/*
 * Fetches the material model list for a book and config type, and drives an optional right-hand
 * action through data-binding fields. The list result, or null on failure, reaches the view
 * through courseMaterialModelListEvent. setRightAction fills rightText, backgroundUrl and
 * isShowRight, and it stores the link that clickRight later opens in WebViewActivity. clickRight
 * does nothing until setRightAction has stored a non-empty link.
 */
package com.ms.app_course.view_model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.app_course.network.CourseNetWork
import com.ms.web_bridge.view.WebViewActivity

class CourseMaterialModelViewModel(application: Application) : BaseViewModel<CourseMaterialModelViewModel.UIObserver>(application) {
    class UIObserver : BaseUIObserver(){
        /**
         * Receives the fetched list, or null when the request fails.
         */
        val courseMaterialModelListEvent = MediatorLiveData<List<CourseMaterialModelItemBean>>()
        val showDialogEvent = MutableLiveData<String>()
    }

    fun getCourseMaterialModelList(bookId:String,configType:String){
        CourseNetWork.get()
            .getCourseMaterialModelList(bookId,configType)
            .enqueue(object : RealCallback<List<CourseMaterialModelItemBean>?>() {
                override fun onError(error: String, code: Int) {
                    showToast(error)
                    // Null is posted after the toast so the observer still learns that the request
                    // ended.
                    getUIOB().courseMaterialModelListEvent.postValue(null)                    //返回接收数据
                }

                override fun onSuccess(
                    data: List<CourseMaterialModelItemBean>?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    getUIOB().courseMaterialModelListEvent.postValue(data)                    //返回接收数据
                }

            })

    }

    // 文案
    var rightText:ObservableField<String> = ObservableField("")
    var isShowRight : ObservableField<Boolean> = ObservableField(false)
    var backgroundUrl = ObservableField("")
    private var rightActionUrl : String? = ""
    fun setRightAction(
        rightActionText: String?,
        rightActionBackground: String?,
        rightActionUrl: String?
    ) {
        this.rightActionUrl = rightActionUrl
        backgroundUrl.set(rightActionBackground)
        rightText.set(rightActionText)
        // The action shows only when both the text and the link are non-empty; the background and
        // text are set either way. For example, a text with a null link leaves isShowRight false.
        if (!rightActionText.isNullOrEmpty() && !rightActionUrl.isNullOrEmpty()) {
            isShowRight.set(true)
        }else{
            isShowRight.set(false)
        }
    }

    fun clickRight(){
        // Returns quietly when no link was stored, which includes the case where setRightAction
        // was never called.
        if (rightActionUrl.isNullOrEmpty()) {
            return
        }
        // Passes the stored link to WebViewActivity under the bundle key "web_url".
        turnToAct(WebViewActivity::class.java, BundleBuilder()
            .putString("web_url", rightActionUrl).build()
        )
    }
}
