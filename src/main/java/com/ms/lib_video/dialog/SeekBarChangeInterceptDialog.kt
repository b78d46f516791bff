/*
 * Builds a confirmation dialog with three buttons and a toggle. One button just closes it. The
 * other two each call their own callback, then report through setNotPrompt whether the toggle is
 * selected, and close. The setters return the dialog so calls can be chained.
 */
package com.ms.lib_video.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.ms.video.R

/**
 * 描述 seekBar拖动时触发取消弹窗
 *
 */
class SeekBarChangeInterceptDialog(context: Context) : Dialog(context, R.style.VideoAlertDialogStyle) {
    private var continueBack: (() -> Unit)? = null
    private var notPromptBack: ((Boolean) -> Unit)? = null
    private var nomalBack: (() -> Unit)? = null

    init {
        // Holds the toggle image so the button listeners can read its selected state when tapped.
        // It stays null if the layout has no such view, and then false is reported.
        var promptView: View? = null
        // The layout is set in the constructor, so the views exist before any setter is called.
        setContentView(R.layout.dialog_seekbar_change_intercept)
        findViewById<View>(R.id.tv_seekbar_change_intercept_clear)?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_seekbar_change_intercept_continue)?.setOnClickListener {
            continueBack?.invoke()
            notPromptBack?.invoke(promptView?.isSelected ?: false)
            dismiss()
        }
        findViewById<View>(R.id.tv_seekbar_change_intercept_back)?.setOnClickListener {
            nomalBack?.invoke()
            notPromptBack?.invoke(promptView?.isSelected ?: false)
            dismiss()
        }
        findViewById<View>(R.id.iv_seekbar_change_intercept_prompt)?.apply {
            setOnClickListener {
                isSelected = !isSelected
            }
            promptView = this
        }
        // Tapping the label flips the same image toggle.
        findViewById<View>(R.id.tv_seekbar_change_intercept_prompt)?.setOnClickListener {
            promptView?.run { isSelected = !isSelected }
        }
    }

    /**
     * 点击了继续播放
     */
    fun setContinue(back: () -> Unit): SeekBarChangeInterceptDialog {
        continueBack = back
        return this
    }

    /**
     * 点击了按正常流程推出
     */
    fun setNomal(back: () -> Unit): SeekBarChangeInterceptDialog {
        nomalBack = back
        return this
    }

    fun setNotPrompt(back: (Boolean) -> Unit): SeekBarChangeInterceptDialog {
        notPromptBack = back
        return this
    }
}
