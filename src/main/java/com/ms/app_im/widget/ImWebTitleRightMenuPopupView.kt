/*
 * A popup menu with two fixed rows, open in browser and copy link, each shown as an icon and a
 * label in a list. Tapping a row passes that row's action key, one of the two companion constants,
 * to the listener set through setItemClickListener, and then closes the popup. The listener can be
 * set after construction because it is read only when a row is tapped.
 */
package com.ms.app_im.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.baselib.adapter.BaseImageQuickAdapter

class ImWebTitleRightMenuPopupView(private val context: Context) : PopupWindow(context) {
    companion object {
        const val POPUP_BROWSER_OPEN = "popup_browser_open"
        const val POPUP_COPE_URL = "popup_cope_url"
    }

    private var mItemClickListener: ((String) -> Unit)? = null
    /**
     * Each entry holds the icon drawable, the label and the action key, in that order. The adapter
     * shows the first two, and clicks report the third.
     */
    private lateinit var popupRightMenuList: MutableList<Triple<Int, String, String>>

    init {
        // The list must exist before initView runs, because initView fills it and hands it to the
        // adapter.
        popupRightMenuList = mutableListOf()
        initView()
    }

    private fun initView() {
        popupRightMenuList.add(
            Triple(
                R.drawable.popup_browser_open,
                "在浏览器打开",
                POPUP_BROWSER_OPEN
            )
        )
        popupRightMenuList.add(
            Triple(
                R.drawable.popup_cope_url,
                "复制链接",
                POPUP_COPE_URL
            )
        )

        val view = View.inflate(context, R.layout.view_im_web_title_right_menu_popup, null)
        view.findViewById<RecyclerView>(R.id.rv_im_web_title_right_menu_list)?.let {
            it.layoutManager = LinearLayoutManager(view.context)
            val adapter = object : BaseImageQuickAdapter<Triple<Int, String, String>, BaseViewHolder>(
                R.layout.item_im_web_title_right_menu_list,
                popupRightMenuList
            ) {
                override fun convert(helper: BaseViewHolder?, item: Triple<Int, String, String>?) {
                    helper?.apply {
                        // A null item falls back to a placeholder drawable.
                        loadingImage(
                            item?.first ?: R.drawable.user_circle_placeholder,
                            getView<ImageView>(R.id.iv_item_im_web_title_right_menu_icon)
                        )

                        getView<TextView>(R.id.tv_item_im_web_title_right_menu_name)?.let {
                            it.text = item?.second
                        }
                    }
                }
            }


            // The popup is dismissed whether or not an item was found at the position or a
            // listener was set.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position)?.let {
                    mItemClickListener?.invoke(it.third)
                }
                this.dismiss()
            }

            it.adapter = adapter
        }

        this.contentView = view
        // A fully transparent background, so only the inflated layout is visible.
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.animationStyle = 0
        // Made focusable so the content view can receive the back key handled below.
        this.isFocusable = true;

        // back键 隐藏弹窗
        contentView?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.dismiss()
                true
            } else false
        }

        // Both sides wrap content, so the popup takes the size of the inflated layout.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setItemClickListener(callBack: (String) -> Unit): ImWebTitleRightMenuPopupView {
        mItemClickListener = callBack
        return this
    }
}
