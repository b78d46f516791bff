/*
 * Fetches promotional dialogs from the server, builds a GeneralDialog for each response that asks
 * for one, and adds it to the shared DialogQueueHelper singleton. getDialogInfo chains the
 * requests: when AppConfigs.isXls() is true, the enrollment request runs first and the normal
 * request runs inside its callback. Otherwise only the normal request runs. The queue's onShow is
 * called only from the last request's callback. Dialogs send their own report requests, and the
 * queue's all-shown callback calls finish().
 */
package com.ms.dialog.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_reception.view.ReceptionWebActivity
import com.ms.dialog.bean.EnrollmentDialogBean
import com.ms.dialog.bean.NomalDialogBean
import com.ms.dialog.helper.DialogQueueHelper
import com.ms.dialog.network.DialogNetWork
import com.ms.dialog.view.GeneralDialog
import com.ms.msapp.R

/**
 * 弹窗类
 */
class DialogViewModel(application: Application) : BaseViewModel<BaseUIObserver>(application) {

    /**
     * Each request's callback ignores its Boolean, so onShow still runs after a failed request or
     * one that queued no dialog. It runs once the final request in the chain has answered.
     */
    fun getDialogInfo(activity: Activity) {
        //isXls 时先请求报名dialog，再请求普通dialog
        if (AppConfigs.isXls()) {
            getEnrollmentDialog(activity) {
                getNomalDialog(activity) {
                    DialogQueueHelper.getInstance().onShow(activity)
                }
            }
        }else{
            getNomalDialog(activity) {
                DialogQueueHelper.getInstance().onShow(activity)
            }
        }
        // Per the comment, finish() is called once every queued dialog has been shown.
        DialogQueueHelper.getInstance().setAllShowCallBack {
            //所有弹框显示后回调   关闭这个页面
            finish()
        }
    }

    override fun onDestroy() {
        // Clears the shared queue before the base teardown, because the queue holds GeneralDialog
        // instances built on the activity's context.
        DialogQueueHelper.getInstance().clear()
        super.onDestroy()
    }

    /**
     * 报名dialog
     */
    private fun getEnrollmentDialog(context: Context, callback: (Boolean) -> Unit) {
        DialogNetWork.getInstance().getEnrollmentDialog()
            .enqueue(object : RealCallback<EnrollmentDialogBean?>() {
                override fun onSuccess(
                    data: EnrollmentDialogBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // A response that arrives after the activity is finishing or destroyed returns
                    // here without invoking callback. The chain then stops, and onShow is never
                    // reached.
                    if (isGone(context)) return
                    //只有welcomeFlag=0 显示
                    val boolean = data != null && data.welcomeFlag == 0
                    if (boolean) {
                        val instance = DialogQueueHelper.getInstance()
                        val dialog = GeneralDialog(context)
                        dialog.setData(
                            R.drawable.course_enrol_welcome,
                            null,
                            null,
                            true,
                            null
                        )
                        dialog.apply {
                            // The enrollment status update is sent when the dialog is actually
                            // shown, not when it is queued.
                            setOnShowListener {
                                updateEnrollment()
                            }
                        }
                        instance.addDialog(dialog)
                    }
                    callback.invoke(boolean)
                }

                override fun onError(error: String, code: Int) {
                    // A failed request still continues the chain with false.
                    callback.invoke(false)
                }
            })
    }

    /**
     * A context that is not an Activity is never treated as gone.
     */
    private fun isGone(context: Context): Boolean =
        context is Activity && (context.isFinishing || context.isDestroyed)

    /**
     * 更新报名dialog状态
     */
    private fun updateEnrollment() {
        // Both callbacks are empty, so the update's result and any error are ignored.
        DialogNetWork.getInstance().updateEnrollment().enqueue(object : RealCallback<Any?>() {
            override fun onSuccess(data: Any?, dataIsNull: Boolean, message: String?, code: Int) {

            }

            override fun onError(error: String, code: Int) {
            }
        })
    }

    /**
     * 获取普通dialog
     */
    private fun getNomalDialog(context: Context, callback: (Boolean) -> Unit) {
        DialogNetWork.getInstance().getNomalDialog()
            .enqueue(object : RealCallback<NomalDialogBean?>() {
                override fun onSuccess(
                    data: NomalDialogBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    if (isGone(context)) return
                    //为true 才显示
                    val boolean = data != null && data.needBox
                    if (boolean) {
                        val instance = DialogQueueHelper.getInstance()
                        val dialog = GeneralDialog(context)
                        // boxType 1 yields true for setData's fourth argument; any other boxType
                        // yields false.
                        val showAlway = data != null && data.boxType == 1
                        val imageUrl = data?.image
                        dialog.setData(
                            null,
                            imageUrl,
                            {
                                //跳转
                                if (data != null && data.jumpType == 1) {
                                    //1 内部跳转
                                    jumpWebActivity(context, data.jumpData)
                                }
                            },
                            showAlway,
                            {
                                // Clicks are reported only for jumpType 1, the same case that
                                // opens the web page.
                                if (data != null && data.jumpType == 1) {
                                    //上报点击
                                    updateNomalDialog(data.id, it)
                                }
                            })
                        instance.addDialog(dialog)
                    }
                    callback.invoke(boolean)
                }

                override fun onError(error: String, code: Int) {
                    callback.invoke(false)
                }
            })
    }

    private fun updateNomalDialog(id: String, it: Boolean) {
        // The Boolean passed from GeneralDialog becomes clickType "2" when true and "1" when
        // false.
        DialogNetWork.getInstance()
            .updateNomalDialog(mapOf("id" to id, "clickType" to if (it) "2" else "1"))
            .enqueue(object : RealCallback<Any?>() {
                override fun onSuccess(data: Any?, dataIsNull: Boolean, message: String?, code: Int) {

                }

                override fun onError(error: String, code: Int) {
                }
            })
    }

    private fun jumpWebActivity(context: Context, url: String?) {
        // jumpData is passed through as the "web_url" extra, even when it is null.
        UIManager.turnToAct(
            context,
            ReceptionWebActivity::class.java,
            BundleBuilder().putString("web_url", url).build()
        )
    }
}
