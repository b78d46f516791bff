/*
 * Builds a Toolbar whose title is a bold TextView added as a centered child, styled from the
 * Customer_ToolBar attributes or from the companion defaults. All setup happens once in the
 * constructor through initView, which reads the attributes, creates the title view, pads the top
 * by the status bar height, paints the background white and optionally wires a back icon that
 * finishes the hosting Activity. The public setters change only that title view after
 * construction.
 */
package com.ms.baselib.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.TintTypedArray
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.ms.baselib.R
import com.ms.baselib.utils.DensityUtils
import com.ms.baselib.utils.ScreenUtils

class Bar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs) {

    private var mCenterView: TextView? = null

    private var mCenterTitle: String? = null
    private var mShowBackIcon = false
    private var mCenterTitleColor = 0
    private var mCenterTitleSize = 0

    init {
        initView(context, attrs)
        // Runs after initView has already used the attribute value to decide on the back icon, so
        // it changes only the stored field.
        mShowBackIcon = true
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // In the layout preview nothing below runs, so mCenterView stays null and the setters do
        // nothing.
        if (isInEditMode) {
            return
        }
        val a = TintTypedArray.obtainStyledAttributes(
            this.context,
            attrs,
            R.styleable.Customer_ToolBar,
            -1,
            0
        )
        mCenterTitle = a.getString(R.styleable.Customer_ToolBar_centerTitle)
        mShowBackIcon = a.getBoolean(R.styleable.Customer_ToolBar_showBackIcon, true)
        mCenterTitleColor =
            a.getColor(R.styleable.Customer_ToolBar_centerTitleColor, DEFAULT_CENTER_TITLE_COLOR)
        mCenterTitleSize =
            a.getDimensionPixelOffset(R.styleable.Customer_ToolBar_centerTitleSize,
                DensityUtils.sp2px(context, DEFAULT_CENTER_TITLE_SIZE.toFloat()))
        TextView(context).apply {
            mCenterView = this;
            gravity = Gravity.CENTER
            text = mCenterTitle
            // The size is in px: the layout's dimension, or the default of 17sp converted.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mCenterTitleSize.toFloat())
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(mCenterTitleColor)
            // Toolbar.LayoutParams with center gravity centers the title across the whole bar
            // rather than after the navigation icon.
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            })
        }
        // The top padding equals the status bar height, so the title and icon sit below a status
        // bar the bar is drawn behind.
        setPadding(
            0, ScreenUtils.getStatusBarHeight(context), 0, 0
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        if (mShowBackIcon) {
            setNavigationIcon(R.drawable.back_black)
            setNavigationOnClickListener {
                // The back click finishes the screen only when the context is an Activity itself;
                // with any other context the click does nothing.
                if (context is Activity) {
                    context.finish()
                }
            }
        }
    }

    fun setCenterTitle(centerTitle: String?) {
        // A null title shows as empty text.
        mCenterView?.text = if(centerTitle == null) "" else centerTitle
    }

    fun setCenterTitleColor(color: Int=DEFAULT_CENTER_TITLE_COLOR) {
        mCenterView?.setTextColor(color)
    }

    fun setCenterTitleSize(centerTitleSize: Int=DEFAULT_CENTER_TITLE_SIZE) {
        // The textSize setter takes sp, while the XML attribute path sets the size in px.
        mCenterView?.textSize = centerTitleSize.toFloat()
    }

    companion object{
        val DEFAULT_CENTER_TITLE_COLOR = Color.parseColor("#333333")
        /**
         * Being a var, a change here affects Bars built afterwards and the default argument of
         * setCenterTitleSize.
         */
        var DEFAULT_CENTER_TITLE_SIZE = 17 // 默认标题文字大小
    }

}
