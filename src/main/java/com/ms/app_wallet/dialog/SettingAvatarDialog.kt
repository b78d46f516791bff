/*
 * Shows a bottom sheet with camera, album and cancel choices for setting an avatar, where each
 * button runs its caller callback and then closes the sheet. The constructor sizes the window,
 * inflates the layout and wires the buttons. Callbacks are read at click time, so setFeatureClick
 * may be called later.
 */
package com.ms.app_wallet.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import com.lanmeto.res.R
import com.ms.baselib.proxy.DpExtension
import com.ms.baselib.proxy.ViewClickExtension
import com.ms.baselib.proxy.setShapeCorner
import com.ms.baselib.proxy.setShapeCorners
import com.ms.baselib.proxy.shapeBackground

class SettingAvatarDialog(context: Context) : Dialog(context,R.style.AppAlertDialogStyle) {

    /**
     * These are the camera, album and cancel callbacks. Each is null until setFeatureClick runs,
     * and a button whose callback is null only dismisses the sheet.
     */
    private var cameraBack:(() -> Unit)? = null

    private var albumBack:(() -> Unit)? = null

    private var cancelBack:(() -> Unit)? = null

    init {
        // Pins the window to the bottom of the screen at full width, with its height following the
        // content.
        window?.apply {
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Clears the decor view padding so the sheet can reach the screen edges.
            decorView.setPadding(0,0,0,0)
        }
        setContentView(com.ms.app_wallet.R.layout.dialog_setting_avatar)
        // Touches outside the sheet do not close it.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView(){
        // clicks within 500 ms of the last accepted one are ignored
        findViewById<View>(com.ms.app_wallet.R.id.tv_dialog_setting_avatar_camera)?.run {
            // Gives the first two corner arguments 16 dp and the last two zero. The album view
            // below sets the reverse pair, and the cancel view rounds all of its corners.
            shapeBackground { shape ->
                shape.setShapeCorners(DpExtension.getDp(16),DpExtension.getDp(16),0f,0f)
            }
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Checkable views skip the time check and pass on every click.
                if (currentTime-ViewClickExtension.getLastClickTime(this)>500 || (this is Checkable)){
                    ViewClickExtension.setLastClickTime(this, currentTime)
                    cameraBack?.invoke()
                    dismiss()
                }
            }
        }
        findViewById<View>(com.ms.app_wallet.R.id.tv_dialog_setting_avatar_album)?.run {
            shapeBackground { shape ->
                shape.setShapeCorners(0f,0f,DpExtension.getDp(16),DpExtension.getDp(16))
            }
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime-ViewClickExtension.getLastClickTime(this)>500 || (this is Checkable)){
                    ViewClickExtension.setLastClickTime(this, currentTime)
                    albumBack?.invoke()
                    dismiss()
                }
            }
        }

        findViewById<View>(com.ms.app_wallet.R.id.tv_dialog_setting_avatar_cancel)?.run {
            shapeBackground { shape ->
                shape.setShapeCorner(DpExtension.getDp(16))
            }
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime-ViewClickExtension.getLastClickTime(this)>500 || (this is Checkable)){
                    ViewClickExtension.setLastClickTime(this, currentTime)
                    cancelBack?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Replaces all three callbacks at once, and leaving out cancel resets it to null. Returns this
     * so that calls can chain.
     */
    fun setFeatureClick(camera:()->Unit,album:()->Unit,cancel:(()->Unit)? = null):SettingAvatarDialog{
        cameraBack = camera
        albumBack = album
        cancelBack = cancel
        return this
    }
}
