/*
 * An image dialog that can join DialogQueueHelper's queue: showMark shows it, and the listener set
 * through setAgentOnDismissListener reports whether the image was clicked. Tapping the image runs
 * the image callback, marks the dialog as opened and dismisses it, while tapping close only
 * dismisses it. setData loads a network image or a local fallback. When mandatory, it hides close
 * and blocks cancelling by back or by touching outside.
 */
package com.ms.dialog.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.dialog.helper.DialogQueueHelper
import com.ms.imageloader.MSImageLoader
import com.ms.msapp.R

class GeneralDialog(context: Context) : Dialog(context, R.style.DialogStyle),
    DialogQueueHelper.DialogMark {

    /**
     * Runs after the queue's own listener on every dismissal and receives the same clicked flag.
     */
    private var mClickBack: ((isClickOpen: Boolean) -> Unit)? = null

    @JvmField
    var mClickOpen = false

    @JvmField
    var mImageClick: (() -> Unit)? = null

    private var mImage: ImageView? = null

    private var mClose: View? = null

    init {
        setContentView(R.layout.dialog_enrollment)
        initView()
    }

    private fun initView() {
        findViewById<ImageView?>(R.id.iv_dialog_image)?.let {
            it.setOnClickWithFilter {
                mImageClick?.invoke()
                // Set before dismiss so the dismiss listener sees true.
                mClickOpen = true
                dismiss()
            }
            mImage = it
        }
        findViewById<View?>(R.id.iv_dialog_close)?.let {
            it.setOnClickWithFilter {
                dismiss()
            }
            mClose = it
        }
    }

    /**
     * 设置数据
     * @param imageRes 本地图片(优先级较低)
     * @param image 网络图片
     * @param imageClick 图片点击事件
     * @param mandatory 是否强制弹窗（不显示关闭按钮）
     */
    fun setData(
        @DrawableRes imageRes: Int? = null,
        image: String? = null,
        imageClick: (() -> Unit)? = null,
        mandatory: Boolean = false,
        clickBack: ((isClickOpen: Boolean) -> Unit)? = null
    ): GeneralDialog {
        // A non-empty URL wins. The drawable is used only when the URL is null or empty, and
        // nothing is set when both are missing.
        image.isNullOrEmpty().let {
            if (!it) {
                MSImageLoader.loadImgUrl(context, image, mImage)
            } else {
                imageRes?.let {
                    mImage?.setImageResource(it)
                }
            }
        }
        mImageClick = imageClick
        mClickBack = clickBack
        mClose?.isVisible = !mandatory
        setCancelable(!mandatory)
        setCanceledOnTouchOutside(!mandatory)
        return this
    }

    override fun showMark() {
        show()
    }

    override fun setAgentOnDismissListener(listener: (isClickOpen: Boolean) -> Unit) {
        // Replaces any earlier dismiss listener, so only the most recent agent is told.
        setOnDismissListener {
            listener.invoke(mClickOpen)
            mClickBack?.invoke(mClickOpen)
        }
    }

}
