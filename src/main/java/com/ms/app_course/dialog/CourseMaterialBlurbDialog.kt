/*
 * Shows a course material blurb in a dialog pinned to the screen bottom at full width, which back
 * presses and outside taps cannot dismiss. The constructor inflates the layout, wires the close
 * and confirm buttons, then resizes the window. setBlurbDetail stores the text and pushes it into
 * the cached content view, and the confirm callback receives that stored text. Both buttons ignore
 * taps arriving within 500 ms of that view's last accepted tap.
 */
package com.ms.app_course.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import android.widget.TextView

import com.ms.app_course.R
import com.ms.baselib.proxy.ViewClickExtension

/**
 * 课程资料简介弹窗
 */
class CourseMaterialBlurbDialog(context: Context) :
    Dialog(context, R.style.CourseAlertDialogStyle) {

    /**
     * Starts as null, so the content view stays empty until setBlurbDetail runs.
     */
    private var blurbDetail: String? = null

    private var mContentView: TextView? = null

    private var confirmClick: ((String?) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_course_material_blurb)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // initView must follow setContentView because its findViewById calls search the inflated
        // layout.
        initView()
        initWindow()
    }

    private fun initWindow() {
        val window = window
        window?.let {
            val windowParams = window.attributes
            windowParams?.let {
                windowParams.gravity = Gravity.BOTTOM
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = windowParams
        }
    }

    private fun initView() {
        findViewById<View?>(R.id.iv_course_material_blurb_close)?.let {
            it.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // This is a debounce: a tap arriving 300 ms after the last accepted tap is
                // dropped, while one arriving after 600 ms passes. Checkable views always pass.
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(it) > 500 || it is Checkable) {
                    ViewClickExtension.setLastClickTime(it, currentTimeMillis)
                    dismiss()
                }
            }
        }

        findViewById<TextView>(R.id.tv_course_material_blurb_content).let {
            it.text = blurbDetail
            mContentView = it
        }

        findViewById<View?>(R.id.tv_course_material_blurb_confirm)?.let {
            it.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(it) > 500 || it is Checkable) {
                    ViewClickExtension.setLastClickTime(it, currentTimeMillis)

                    // The confirm button does not dismiss the dialog, so closing it is left to the
                    // callback.
                    confirmClick?.invoke(blurbDetail)
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained, and a later call replaces the earlier listener.
     */
    fun setOnConfirmClickListener(confirmClickListener: (String?) -> Unit): CourseMaterialBlurbDialog {
        this.confirmClick = confirmClickListener

        return this
    }

    fun setBlurbDetail(blurbDetail: String?) {
        this.blurbDetail = blurbDetail

        // The view is cached during construction, so the new text appears at once even while the
        // dialog is showing.
        mContentView?.text = blurbDetail
    }
}
