/*
 * Provides a base dialog that slides in from the right edge, full height and as wide as its
 * content, and hosts a subclass layout inside a shared frame. onCreate configures the window, then
 * initBaseHorizontalView inflates the layout id from getContentView into the frame. Only after
 * that does it call initView, so subclasses can look up their own views there.
 */
package com.ms.lib_video.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ms.baselib.utils.BarUtils
import com.ms.video.R

abstract class BaseHorizontalDialog(context: Context) : Dialog(context, R.style.BottomDialog) {

    abstract fun getContentView(): Int
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_base_horizontal)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window
        window?.setGravity(Gravity.RIGHT)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // On API 23 and above the content is laid out behind the status bar, and the status bar
        // icons are drawn in the light-bar style.
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView = window?.decorView
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window?.setWindowAnimations(R.style.AnimationRightDialog)
        initBaseHorizontalView()
        initView()
    }


    private fun initBaseHorizontalView() {
        val window = window
        // When the navigation bar is visible, the spacer view is made as wide as
        // BarUtils.getNavBarHeight() returns, for example 48 px gives a 48 px strip beside the
        // content.
        if (window != null && BarUtils.isNavBarVisible(window)) {
            window.findViewById<View>(R.id.v_base_horizontal_navbar)?.apply {
                val params = layoutParams
                params.width = BarUtils.getNavBarHeight()
                layoutParams = params
            }
        }
        LayoutInflater.from(context).inflate(getContentView(), findViewById(R.id.fl_base_horizontal_layout))
    }
}
