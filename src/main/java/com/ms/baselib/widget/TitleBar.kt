/*
 * A FrameLayout title bar that inflates layout_title_bar and keeps references to its status bar
 * view, title background, back icon and the left, center and right slots. The status bar view is
 * handed to BarUtils at setup; after that the setters only change those child views and most
 * return this for chaining. The back icon does nothing until setLeftCallBack supplies
 * backCallBack, and its clicks are filtered to one per 500 ms.
 */
package com.ms.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ms.baselib.R
import com.ms.baselib.proxy.getLastClickTime
import com.ms.baselib.proxy.setLastClickTime
import com.ms.baselib.utils.BarUtils

class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var titleBar: View? = null
    /**
     * 获取状态栏
     */
    var statusBar: View? = null
        private set

    private var flTitleLeft: FrameLayout? = null
    private var ivBack: ImageView? = null
    private var flTitleCenter: FrameLayout? = null
    private var tvTitleMiddle: TextView? = null
    private var flTitleRight: FrameLayout? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with no parent drops the root's layout_ attributes, so addView at the end
        // gives it this FrameLayout's default params.
        val view: View = layoutInflater.inflate(R.layout.layout_title_bar, null)
        //顶部状态栏
        statusBar = view.findViewById(R.id.v_status_bar)
        statusBar?.let {
            BarUtils.setStatusBarCustom(it)
        }

        //topview
        titleBar = view.findViewById(R.id.rl_title_bar)
        //左加载
        ivBack = view.findViewById<ImageView>(R.id.iv_back).apply {
            setOnClickListener {
                // 500ms 内的重复点击被过滤
                val currentTimeMillis = System.currentTimeMillis()
                // The time check is skipped when the view is Checkable, so such views pass every
                // click.
                if (currentTimeMillis - getLastClickTime() > 500L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    backCallBack?.invoke(this)
                }
            }
        }
        flTitleLeft = view.findViewById(R.id.fl_title_left)
        //中间
        flTitleCenter = view.findViewById(R.id.fl_title_center)
        tvTitleMiddle = view.findViewById(R.id.tv_title_middle)
        //右
        flTitleRight = view.findViewById(R.id.fl_title_right)
        this.addView(view)
    }

    //关闭状态栏
    fun setStatusBarHide() {
        statusBar?.visibility = View.GONE
    }

    /**
     * Stays null until setLeftCallBack, so back clicks before that are ignored.
     */
    internal var backCallBack: ((View) -> Unit)? = null
    fun setLeftCallBack(callBack: (View) -> Unit): TitleBar {
        this.backCallBack = callBack
        return this
    }

    fun showTitleBar(show: Boolean) {
        // Only the three slots are hidden; the status bar view and the title background keep their
        // visibility.
        val visible = if (show) VISIBLE else GONE
        flTitleLeft?.visibility = visible
        flTitleCenter?.visibility = visible
        flTitleRight?.visibility = visible
    }

    fun setLeftImageResource(@DrawableRes resid: Int) {
        ivBack?.setImageResource(resid)
    }

    fun setTitleBackgroundResource(@DrawableRes resid: Int) {
        titleBar?.setBackgroundResource(resid)
    }

    fun setTitleBackgroundColor(@ColorInt color: Int) {
        titleBar?.setBackgroundColor(color)
    }

    fun setTitleMiddle(title: String): TitleBar {
        tvTitleMiddle?.text = title;
        return this;
    }

    fun setTitleMiddleColor(@ColorInt color: Int): TitleBar {
        tvTitleMiddle?.setTextColor(color);
        return this;
    }

    fun addRightView(right: View): TitleBar {
        // Views are appended, so repeated calls stack several views in the right slot.
        flTitleRight?.addView(right)
        return this
    }

    /**
     * 增加左边按钮
     */
    fun addLeftView(left: View): TitleBar {
        // Unlike the right slot, the left slot is emptied first, so it holds one added view at a
        // time.
        flTitleLeft?.run {
            removeAllViews()
            addView(left)
        }
        return this
    }
    /**
     * 清空左边
     */
    fun clearLeftView(){
        flTitleLeft?.removeAllViews()
    }

}
