/*
 * A single-line text view that scrolls its text once as a marquee. Before display, short text is
 * padded with spaces until it measures at least 300dp under a separate 12dp paint, so it is long
 * enough to scroll. isFocused always reports true, so the marquee runs without real focus.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 空格
    private val emptyChar = " "


    init {
        setSingleLine() // 设置为单行显示
        ellipsize = TextUtils.TruncateAt.MARQUEE // 设置文本省略模式为跑马灯模式
        isFocusable = true // 设置为可获得焦点，这对于跑马灯效果是必需的
        marqueeRepeatLimit = 1 // 设置重复滚动次数为1
        isFocusableInTouchMode = true // 设置在触摸模式下可获得焦点
    }

    /**
     * Created on first read with a 12dp text size. It is used only to measure text in setText and
     * is separate from the view's own text paint.
     */
    private var paint: Paint? = null
        get() {
            if (field == null) {
                field = Paint().apply {
                    textSize = ScreenUtil.dp2px(12f).toFloat()
                }
            }
            return field
        }

    private val widthPixels = ScreenUtil.dp2px(300f).toFloat()

    /**
     * Spaces are appended one at a time and remeasured until the width reaches widthPixels; for
     * example, 30px text against a 900px limit grows until it reaches 900px. Null or empty text
     * becomes spaces only.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val textPaint = paint
        var displayText = text
        if (textPaint != null) {
            val stringBuilder = StringBuilder(text ?: "")
            var textWidth = textPaint.measureText(stringBuilder.toString())
            while (textWidth < widthPixels) {
                stringBuilder.append(emptyChar)
                textWidth = textPaint.measureText(stringBuilder.toString())
            }
            displayText = stringBuilder.toString()
        }
        super.setText(displayText, type)
    }


    /**
     * Forcing focus lets the single marquee pass run even when another view holds focus.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
