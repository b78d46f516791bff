/*
 * Shows a full-width sheet anchored to the bottom of the screen, listing tool entries in a
 * four-column grid. The constructor inflates the layout, wires the close button and builds the
 * adapter before it sizes the window. Callers then chain setToolsData to fill the list and
 * setClickItem to receive taps, which the adapter forwards with the tapped view and item. Tapping
 * outside the sheet does not close it.
 */
package com.ms.app_im.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.app_im.bean.ImGroupToolsItemInfo
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.baselib.proxy.ViewClickExtension

/**
 * 更多工具。
 */
class ImAllToolsDialog(context: Context) : Dialog(context, R.style.ImAlertDialogStyle) {

    private var mAdapter: BaseImageQuickAdapter<ImGroupToolsItemInfo, BaseViewHolder>? = null

    init {
        setContentView(R.layout.dialog_im_all_tools)
        setCanceledOnTouchOutside(false)
        initView()
        initWindow()
    }

    private fun initWindow() {
        window?.apply {
            attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }?.attributes = window?.attributes
    }

    private fun initView() {
        // Close
        findViewById<View>(R.id.iv_im_dialog_all_tools_close)?.apply {
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Ignores a repeat tap within 500 ms of the last tap recorded on this view unless
                // the view is Checkable, so taps at 1000 and 1400 ms dismiss the dialog once.
                if (currentTime - ViewClickExtension.getLastClickTime(this) <= 500L && this !is Checkable) return@setOnClickListener
                ViewClickExtension.setLastClickTime(this, currentTime)
                dismiss()
            }
        }

        // list
        findViewById<RecyclerView>(R.id.rv_im_dialog_all_tools_list)?.apply {
            layoutManager = GridLayoutManager(context, 4)
            mAdapter = object : BaseImageQuickAdapter<ImGroupToolsItemInfo, BaseViewHolder>(R.layout.item_im_all_tools) {
                override fun convert(helper: BaseViewHolder?, item: ImGroupToolsItemInfo?) {
                    helper?.apply {
                        loadingImage(item?.icon, getView(R.id.iv_item_im_all_tools_icon))
                        setText(R.id.tv_item_im_all_tools_name, item?.name)
                    }
                }
            }.apply {
                // mItemClick is read when a tap happens, so a handler passed to setClickItem after
                // construction still takes effect, and taps before then do nothing.
                setOnItemClickListener { _, view, position ->
                    mItemClick?.invoke(view, getItem(position))
                }
            }
            adapter = mAdapter
        }
    }

    fun setToolsData(data: List<ImGroupToolsItemInfo>): ImAllToolsDialog {
        // Does nothing if the list view was missing from the layout, because mAdapter is then
        // still null.
        mAdapter?.setNewData(data)
        return this
    }


    private var mItemClick: ((View, ImGroupToolsItemInfo?) -> Unit)? = null
    fun setClickItem(click: (View, ImGroupToolsItemInfo?) -> Unit): ImAllToolsDialog {
        mItemClick = click
        return this
    }

}
