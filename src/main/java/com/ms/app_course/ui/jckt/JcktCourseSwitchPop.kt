/*
 * A full-screen dialog that lists courses for the user to pick from. It inflates its layout once,
 * and a tap on the screen background or on the close icon dismisses it. Tapping a list item calls
 * the listener set by setOnItemCheckedListener and then dismisses the dialog. setData replaces the
 * list, and showAsDropDown places the indicator under an anchor view before showing.
 */
package com.ms.app_course.ui.jckt

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ms.app_course.R
import com.ms.app_course.adapter.jckt.JcktCourseSwitchAdapter
import com.ms.app_course.entry.CourseBaseInfo
import com.ms.baselib.utils.BarUtils
import com.ms.baselib.utils.DensityUtils

class JcktCourseSwitchPop(val mContext: Context) : Dialog(mContext, com.lanmeto.res.R.style.FullScreenDialogStyle) {
    private var contentView: View? = null
    private var ivIndicator: View? = null
    private var popContentLayout: View? = null
    private var mSwitchAdapter: JcktCourseSwitchAdapter? = null

    /**
     * Subtracted from the anchor's centre x to give the indicator's left margin.
     */
    private val indicatorCenter by lazy { DensityUtils.dip2px(context, 14F)}
    /**
     * Subtracted from the anchor's bottom to turn screen coordinates into the dialog's own
     * coordinates, less 8dp.
     */
    private val statusBarHeight by lazy { BarUtils.getStatusBarHeight() - DensityUtils.dip2px(context, 8F)}

    init {
        View.inflate(context, R.layout.course_switch_pop_jckt, null)?.let {
            ivIndicator = it.findViewById(R.id.iv_indicator)
            popContentLayout = it.findViewById(R.id.pop_content_layout)

            setContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.findViewById<View>(R.id.view_screen).setOnClickListener() {
                dismiss()
            }
            it.findViewById<View>(R.id.switch_iv_close).setOnClickListener() {
                dismiss()
            }
            contentView = it
        }

        // Sets the window to match the screen in both directions, so the margins computed in
        // showAsDropDown are measured from the screen's edges.
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(window?.attributes);

        initRecyclerView(context)
    }

    private fun initRecyclerView(context: Context) {
        contentView?.findViewById<RecyclerView>(R.id.course_switch_recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(context)
            val adapter = JcktCourseSwitchAdapter()
            adapter.setOnAdapterClickListener{ view, info ->
                checkItemChapter?.invoke(view, info)
                dismiss()
            }
            adapter.bindToRecyclerView(it)
            // This empty view appears when the list is empty.
            adapter.setEmptyView(com.lanmeto.res.R.layout.view_manager_empty, it)
            mSwitchAdapter = adapter
        }
    }

    fun setData(courseList: List<CourseBaseInfo>?) {
        // Replaces the whole list, so items from an earlier show are not kept.
        mSwitchAdapter?.setNewData(courseList)
    }

    fun showAsDropDown(view: View) {
        (ivIndicator?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            //显示位置计算
            val anchorRect = Rect()
            view.getGlobalVisibleRect(anchorRect)
            // Example: anchor bottom 300px, status bar 72px, and 8dp = 24px at density 3 give topY
            // = 300 − (72 − 24) = 252.
            val topY = anchorRect.bottom - statusBarHeight
            val leftX = anchorRect.centerX() - indicatorCenter

            // Margins are only written when they differ, so repeated shows under the same anchor
            // leave the params unchanged.
            if (params.leftMargin != leftX) {
                params.leftMargin = leftX
            }

            if (params.topMargin != topY) {
                params.topMargin = topY
            }

        }
        // The dialog is shown even when the indicator has no margin params, in which case its
        // position stays unchanged.
        show()
    }


    // /////////////////////////////////////////////////////////////////////////
    // item 点击事件
    // /////////////////////////////////////////////////////////////////////////
    private var checkItemChapter : ((view: View?, CourseBaseInfo?) -> Unit )? = null
    /**
     * Holds a single listener; each call replaces the previous one.
     */
    fun setOnItemCheckedListener(listener :  (view: View?, CourseBaseInfo?) -> Unit ) {
        this.checkItemChapter = listener
    }

}
