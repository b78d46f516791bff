/*
 * Shows a full-screen dialog that lists courses in a RecyclerView and points an indicator arrow at
 * the view that opened it. The constructor inflates the layout, stretches the window and wires up
 * the adapter. Callers then pass a list to setData, register a selection callback and call
 * showAsDropDown with an anchor view. Picking a row hands the row view and its CourseBaseInfo to
 * the callback and closes the dialog, and tapping the content layout also closes it.
 */
package com.ms.app_course.ui.pop

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ms.app_course.R
import com.ms.app_course.adapter.CourseSwitchAdapter
import com.ms.app_course.entry.CourseBaseInfo
import com.ms.baselib.utils.BarUtils
import com.ms.baselib.utils.DensityUtils

/**
 * description:切换课程pop
 */

class CourseSwitchPop(val mContext: Context) : Dialog(mContext, com.lanmeto.res.R.style.FullScreenDialogStyle) {

    //指针中心位置
    private val indicatorCenter: Int by lazy { DensityUtils.dip2px(context, 14f) }

    /**
     * Used as the amount subtracted from the anchor's bottom edge to get the arrow's top margin,
     * with an extra 8dp folded in; for example, a 72px status bar at 3x density gives 72 - 24 =
     * 48.
     */
    private val statusBarHeight: Int by lazy { BarUtils.getStatusBarHeight() - DensityUtils.dip2px(context, 8f) }
    private var contentView: View? = null
    private var mSwitchAdapter: CourseSwitchAdapter? = null
    private var checkItemChapter: ((View, courseBaseInfo: CourseBaseInfo) -> Unit)? = null
    private var ivIndicator:View? = null
    private var popContentLayout:View? = null

    init {
        View.inflate(context, R.layout.course_switch_pop, null)?.also { it ->
            ivIndicator = it.findViewById(R.id.iv_indicator)
            popContentLayout = it.findViewById(R.id.pop_content_layout)
            // The root gets explicit MATCH_PARENT params so that it fills the dialog instead of
            // wrapping its content.
            setContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.findViewById<View>(R.id.pop_content_layout).setOnClickListener {
                dismiss()
            }
            contentView = it
        }
        // The window itself is also stretched to full size, so the arrow margins set in
        // showAsDropDown are offsets within a full-screen area.
        var params: WindowManager.LayoutParams? = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // This must run after contentView is assigned, because initRecyclerView finds the list
        // through it and does nothing while it is null.
        initRecyclerView(context)
    }


    private fun initRecyclerView(context: Context) {
        contentView?.apply {
            val mRecyclerView: RecyclerView? = findViewById(R.id.course_switch_recyclerView)
            if (mRecyclerView != null) {
                mRecyclerView.layoutManager = LinearLayoutManager(context)
                mSwitchAdapter = CourseSwitchAdapter()
                // The adapter returns the item as Any, and the cast assumes every row holds a
                // CourseBaseInfo. The callback runs before dismiss.
                mSwitchAdapter?.setOnAdapterClickListener { itemView, any ->
                    checkItemChapter?.invoke(itemView, any as CourseBaseInfo)
                    dismiss()
                }
                mSwitchAdapter?.bindToRecyclerView(mRecyclerView)
                // An empty or null list shows the shared empty layout in place of rows.
                mSwitchAdapter?.setEmptyView(com.lanmeto.res.R.layout.view_manager_empty, mRecyclerView)
            }
        }
    }

    /**
     * This has no effect if the RecyclerView was not found, because the adapter is only created in
     * that case.
     */
    fun setData(courseList: List<CourseBaseInfo>?){
        mSwitchAdapter?.setNewData(courseList)
    }

    /**
     * Places the arrow under the anchor before showing the dialog. The left margin is the anchor's
     * horizontal centre minus 14dp; for example, an anchor centred at x=540 on a 3x screen gives
     * 540 - 42 = 498. Margins change only when the indicator uses MarginLayoutParams.
     */
    fun showAsDropDown(view: View){
        val layoutParams = ivIndicator?.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {

            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            val top = rect.bottom - statusBarHeight
            val leftMargin = rect.centerX() - indicatorCenter

            if (this.leftMargin != leftMargin){
                this.leftMargin = leftMargin
            }

            if (this.topMargin != top){
                this.topMargin = top
            }
        }

        show()
    }

    /**
     * Passing null stops selections from being reported. The listener is read at click time, so it
     * can be set before or after showing.
     */
    fun setOnItemCheckedListener(listener: ((View, courseBaseInfo: CourseBaseInfo) -> Unit)?) {
        checkItemChapter = listener
    }
}
