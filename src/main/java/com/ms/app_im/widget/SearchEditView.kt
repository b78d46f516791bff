/*
 * Shows a clear icon at the right end while the field is focused, enabled and non-empty, and
 * empties the field when that icon is tapped. A text watcher added in init sends every change to
 * the callback given through setSearchBack and refreshes the icon. Focus and enabled changes
 * refresh the icon too. Every refresh goes through setClearDrawableVisible, which swaps only the
 * right compound drawable.
 */
package com.ms.app_im.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.ms.app_im.R
import com.ms.baselib.proxy.ProxyTextWatcher
import com.ms.baselib.utils.DensityUtils

/**
 * 自定义 - 搜索输入框（带清除按钮）
 */
class SearchEditView : EditText, View.OnFocusChangeListener {

    /**
     * Loaded once in init. Its bounds must be set there because setCompoundDrawables draws with
     * the drawable's own bounds, not its intrinsic size.
     */
    private var mClearDrawable: Drawable? = null
    /**
     * Kept up to date by onFocusChange so that the text watcher only shows the icon while the
     * field has focus.
     */
    private var mIsFocused = false
    private var mSearchBack: ((String?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        addTextChangedListener(object : ProxyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires for every change, including the empty text set by a tap on the clear icon.
                mSearchBack?.invoke(s?.toString())
                if (mIsFocused) {
                    setClearDrawableVisible(text?.length ?: 0 > 0 && isEnabled)
                }
            }
        })

        val drawableSize = DensityUtils.dip2px(context, 16f)

        mClearDrawable = context.getDrawable(R.drawable.edit_clear)
        mClearDrawable?.setBounds(0, 0, drawableSize, drawableSize)
        setClearDrawableVisible(false)

        // Registered through super so the view handles its own focus; a later
        // setOnFocusChangeListener call replaces this listener.
        super.setOnFocusChangeListener(this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            setClearDrawableVisible(false)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        mIsFocused = hasFocus
        if (hasFocus) {
            setClearDrawableVisible(text?.length ?: 0 > 0 && isEnabled)
        } else {
            setClearDrawableVisible(false)
        }
    }

    fun setSearchBack(searchBack: (String?) -> Unit) {
        mSearchBack = searchBack
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP ->                 //判断手指抬起的操作是不是触碰，防止用户设置DrawableRight的响应
                if (compoundDrawables[2] != null) {
                    val eventX = event.x.toInt()
                    val eventY = event.y.toInt()
                    val extraWidth = 50

                    // 点击位置是否落在右侧清除按钮区域内（向左多留出 extraWidth 的触摸范围）
                    val isInnerWidth =
                        eventX in (width - totalPaddingRight - extraWidth + 1)..<width - paddingRight
                    val isInnerHeight = eventY > 0 && eventY < height - 0
                    if (isInnerWidth && isInnerHeight) {
                        // Clearing runs through the text watcher, which reports the empty string
                        // and hides the icon; the event still reaches super below.
                        setText("")
                    }
                }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 当输入清除按钮是否可见
     * @param isVisible  true：显示 false：不显示
     */
    private fun setClearDrawableVisible(isVisible: Boolean) {
        // Reads the current drawables so that left, top and bottom stay as they are and only the
        // right slot changes.
        setCompoundDrawables(
            compoundDrawables[0],  //左
            compoundDrawables[1],  //上
            if (isVisible) mClearDrawable else null,   // 右
            compoundDrawables[3]
        ) //下
    }
}
