/*
 * Builds a full-width sheet pinned to the bottom of the screen with camera, album and cancel
 * options. The window is configured before the content is set. Each option gets a rounded
 * background, ignores repeat clicks within 500 ms, runs its stored callback and then dismisses.
 * Callbacks come from the public fields or from setFeatureClick, which replaces all three at once.
 */
package com.ms.app_mine.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import com.lanmeto.res.R
import com.ms.baselib.proxy.DpExtension
import com.ms.baselib.proxy.ViewClickExtension
import com.ms.baselib.proxy.setShapeCorner
import com.ms.baselib.proxy.setShapeCorners
import com.ms.baselib.proxy.shapeBackground

class SettingAvatarDialog(context: Context) :
    Dialog(context, R.style.AppAlertDialogStyle) {

    init {
        // The window can be null, in which case placement and padding are skipped and only the
        // content is set.
        val window = window
        if (window != null) {
            window.attributes = window.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Removing the decor view's padding keeps the content from being inset from the screen
            // edges.
            window.decorView.setPadding(0, 0, 0, 0)
        }

        setContentView(com.ms.app_mine.R.layout.dialog_setting_avatar)
        setCanceledOnTouchOutside(false)
        initView()
    }

    /**
     * These are read only when a button is clicked, so setting them any time before the click
     * takes effect. A null callback makes its button only dismiss.
     */
    var cameraBack: (() -> Unit)? = null
    var albumBack: (() -> Unit)? = null
    var cancelBack: (() -> Unit)? = null

    private fun initView() {
        findViewById<View>(com.ms.app_mine.R.id.tv_dialog_setting_avatar_camera)?.apply {
            // Only the top two corners are rounded, at 16 dp each. The album option below rounds
            // only its bottom two corners, and cancel rounds all four.
            shapeBackground { shape -> shape.setShapeCorners(DpExtension.getDp(16), DpExtension.getDp(16), 0f, 0f) }

            // Ignore repeated clicks within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // The same 500 ms debounce as the other options. For example, clicks at 0 and 400
                // ms fire once, while a Checkable view is never throttled.
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                    ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                    cameraBack?.invoke()
                    dismiss()
                }
            }
        }

        findViewById<View>(com.ms.app_mine.R.id.tv_dialog_setting_avatar_album)?.apply {
            shapeBackground { shape -> shape.setShapeCorners(0f, 0f, DpExtension.getDp(16), DpExtension.getDp(16)) }

            // Ignore repeated clicks within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                    ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                    albumBack?.invoke()
                    dismiss()
                }
            }
        }

        findViewById<View>(com.ms.app_mine.R.id.tv_dialog_setting_avatar_cancel)?.apply {
            shapeBackground { shape -> shape.setShapeCorner(DpExtension.getDp(16)) }

            // Ignore repeated clicks within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                    ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                    // With no cancel callback, the button just closes the dialog.
                    cancelBack?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Since cancel defaults to null, calling this without it clears any cancelBack set earlier. It
     * returns the dialog for chaining.
     */
    fun setFeatureClick(camera: () -> Unit, album: () -> Unit, cancel: (() -> Unit)? = null): SettingAvatarDialog {
        cameraBack = camera
        albumBack = album
        cancelBack = cancel

        return this
    }
}
