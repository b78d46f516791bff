/*
 * A full-screen dialog that the back key and outside taps cannot dismiss; it forwards its left and
 * right button clicks to a ScoreCallBack. Construction inflates the layout and wires both buttons
 * at once. So setCallBack, which returns the dialog for chaining, may be called any time before a
 * click. A click with no callback set does nothing.
 */
package com.ms.app_course.widget

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.widget.Button
import com.lanmeto.res.R
import com.ms.baselib.utils.ScreenUtils

class ScoreView : Dialog {

    private var mContext: Context? = null
    private var mCallBack: ScoreCallBack? = null
    private var mScoreInfo: ScoreInfo? = null

    /**
     * Falls back to the app's alert dialog theme when no theme is given.
     */
    constructor(context: Context) : this(context, R.style.AppAlertDialogStyle)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        Log.e("scoreview", "constructor")
        mContext = context
        initView()
    }

    private fun initView(){
        setContentView(com.ms.app_course.R.layout.course_dialog_scoreview)
        window?.attributes?.width = ScreenUtils.getScreenWidth(context)
        window?.attributes?.height = ScreenUtils.getScreenHeight(context)
        Log.e("scoreview","screenHeight="+ScreenUtils.getScreenHeight(context))
        // dialog初始化不能点击返回和dialog外部取消
        setCancelable(false)
        findViewById<Button>(com.ms.app_course.R.id.button_left).setOnClickListener {
            mCallBack?.buttonLeft(this, mScoreInfo)
        }
        findViewById<Button>(com.ms.app_course.R.id.button_right).setOnClickListener {
            mCallBack?.buttonRight(this, mScoreInfo)
        }
    }

    fun setCallBack(callback: ScoreCallBack): ScoreView {
        this.mCallBack = callback
        return this
    }

}
