/*
 * Draws a thin bar near the bottom of the view, a filled part scaled by progress/maxProgress, an
 * optional dot at the end of the fill, and a centered time label while pressed. Playback code
 * pushes values through progress() and progressText(), which are ignored during a drag so the
 * finger position wins. Touches go through setMDown and touchUpdate: a press claims the gesture
 * from the parent, moves recompute progress and label from x, and a release after dragging reports
 * the final progress to the IProgressListener. After release, a delayed runnable clears the dot
 * flag two seconds later, and a new press cancels it.
 */
package com.ms.lib_video.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.ms.video.R
import com.synoro.player.lib_video.util.PlayerUtils

import kotlin.math.min

/**
 * 进度条
 */
class TikTokSeekBar : View {
    private var progressBarPaint: Paint = Paint() //进度条
    private var currentProgressBarPaint: Paint = Paint() //当前进度条
    private var textPaint: Paint = Paint() //进度文本
    private var textBgPaint: Paint = Paint() //白色圆点

    /**
     * Stays 0 until setMaxProgress is called; onDraw and touchUpdate both divide by it to turn
     * progress into a pixel position and back.
     */
    private var maxProgress //最大进度
            = 0
    /**
     * Total used for the right half of the label, and also the scale the dragged progress is
     * converted to for the left half.
     */
    private var maxProgressText //总时长
            = 0
    private var progress //当前进度
            = 0
    private var progressBarHeight = 0 //进度条高度
    private var bottomHeight = 0 //进度条距离底部高度
    private var textSize = 0 //文字大小   px为单位
    private var textBgWidth = 0 //白色圆点宽度
    private var textBgHeight = 0 //默认高度
    private var textHeight = 0 //文字高度
    private var seekBarDefaultWidth //默认宽度
            = 0
    private var progressBarColor = 0 //播放进度条颜色
    private var currentProgressBarColor = 0 //播放当前进度条颜色
    private var textColor = 0 //播放进度条文字颜色
    private var textBgColor = 0 //白色圆点颜色

    /**
     * mDown is true from press until release or cancel and gates the label; mDrag turns true on
     * the first move while pressed and blocks external progress updates.
     */
    private var mDown = false
    private var mDrag = false
    private var isSeedDrawBg = false

    private var mThumb = false //进度条上的白色圆点
    private var progressText = "00:00/00:00"
    private var mOnDownListener: OnDownListener? = null

    private var iProgressListener: IProgressListener? = null

    constructor(context: Context):this(context,null)

    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        // init() runs first so paints and sizes exist; the constructor then sets the label
        // defaults.
        init()
        maxProgressText = 1000
        progressText = "00:00/00:00"
    }

    private fun init() {
        val dm = resources.displayMetrics
        // Full screen width is the fallback when the parent does not give an exact width.
        seekBarDefaultWidth = dm.widthPixels
        textBgWidth = PlayerUtils.dp2px(context, 4f)
        textBgHeight = PlayerUtils.dp2px(context, 74f)
        // Raw pixels, unlike the other sizes, which go through dp2px.
        progressBarHeight = 2
        bottomHeight = PlayerUtils.dp2px(context, 16f)
        textSize = PlayerUtils.dp2px(context, 24f)
        progressBarColor = Color.parseColor("#ffffff")
        currentProgressBarColor = Color.parseColor("#ffffff")
        textColor = Color.parseColor("#6e6e6e")
        textBgColor = Color.parseColor("#ffffff")
        progressBarPaint.color = progressBarColor
        progressBarPaint.isAntiAlias = false
        progressBarPaint.style = Paint.Style.FILL
        progressBarPaint.strokeCap = Paint.Cap.ROUND
        currentProgressBarPaint.color = currentProgressBarColor
        currentProgressBarPaint.isAntiAlias = false
        currentProgressBarPaint.style = Paint.Style.FILL
        currentProgressBarPaint.strokeCap = Paint.Cap.ROUND
        textBgPaint.color = textBgColor
        textBgPaint.isAntiAlias = true
        textBgPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = textSize.toFloat()
        // This is measured from the sample label at the text size and used as the text baseline,
        // so the digits sit just below the top edge.
        textHeight = getTextHeight(textPaint, "00:00/00:00")
    }

    /**
     * EXACTLY keeps the parent size, AT_MOST clamps the default to the limit, and UNSPECIFIED uses
     * the default; e.g. an AT_MOST height of 120px against a 74dp default of 222px at density 3
     * gives 120px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize: Int
        var heightSize: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        heightSize = MeasureSpec.getSize(heightMeasureSpec)
        widthSize = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            if (widthMode == MeasureSpec.AT_MOST) {
                //wrap_content
                min(
                    seekBarDefaultWidth,
                    widthSize
                )
            } else {
                seekBarDefaultWidth
            }
        }
        heightSize = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            if (heightMode == MeasureSpec.AT_MOST) {
                //wrap_content
                min(
                    textBgHeight,
                    heightSize
                )
            } else {
                textBgHeight
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * The bar spans from height - bottomHeight down by progressBarHeight; e.g. height 222,
     * bottomHeight 48 and bar height 2 give a top of 174 and a bottom of 176.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val measuredHeight = height
        val measuredWidth = width

        //画背景长条
        canvas.drawRoundRect(
            0f,
            (measuredHeight - bottomHeight).toFloat(),
            measuredWidth.toFloat(),
            (measuredHeight + progressBarHeight - bottomHeight).toFloat(),
            progressBarHeight.toFloat(),
            progressBarHeight.toFloat(),
            progressBarPaint
        )

        //画进度长条
        val currentPosition = progress * measuredWidth.toFloat() / maxProgress
        // The fill ends at progress * width / maxProgress; e.g. progress 300 of 1000 on a 1080px
        // view ends at 324px.
        canvas.drawRoundRect(
            0f,
            (measuredHeight - bottomHeight).toFloat(),
            currentPosition.toFloat(),//跟随进度变化而有大小变化
            (measuredHeight + progressBarHeight - bottomHeight).toFloat(),
            progressBarHeight.toFloat(),
            progressBarHeight.toFloat(),
            currentProgressBarPaint
        )

        //画圆的一个点 大小不变
        if (mThumb) {
            // The dot is centered on the top edge of the bar at the fill end, with radius
            // textBgWidth.
            canvas.drawCircle(
                currentPosition.toFloat(),
                (measuredHeight - bottomHeight).toFloat(),
                textBgWidth.toFloat(),
                textBgPaint
            )
        }

        //按下时画时间的文字
        if (mDown) {
            val text = getProgressText()
            val textWidth = getTextWidth(textPaint, text)
            // x centers the label horizontally; y uses the measured text height as the baseline,
            // so the label sits at the top of the view.
            canvas.drawText(
                text,
                ((measuredWidth - textWidth) / 2).toFloat(),
                textHeight.toFloat(),
                textPaint
            )
        }
    }

    /**
     * getTextBounds gives the tight bounds of the drawn glyphs, so width and height follow the
     * actual characters and not the font metrics.
     */
    private fun getTextWidth(paint: Paint, str: String): Int {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect.width()
    }

    private fun getTextHeight(paint: Paint, str: String): Int {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect.height()
    }

    private fun getProgressText(): String {
        return progressText
    }

    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
    }

    fun getMax(): Int {
        return maxProgress
    }

    /**
     * Skipped while dragging so playback ticks do not pull the bar away from the finger;
     * postInvalidate lets callers off the UI thread use it.
     */
    fun progress(progress: Int) {
        if (mDrag) return
        this.progress = progress
        postInvalidate()
    }

    /**
     * Same drag guard as progress(), but also replaces the label and the total used when the user
     * drags.
     */
    fun progressText(progress: Int, progressText: String, maxProgressText: Int) {
        if (mDrag) return
        this.progress = progress
        this.progressText = progressText
        this.maxProgressText = maxProgressText
        postInvalidate()
    }

    /**
     * mThumb is cleared before setMDown(false), so no new hide is posted; the listener is still
     * told onDown(false).
     */
    fun resetDown() {
        mThumb = false
        mDrag = false
        setMDown(false)
        removeCallbacks(thumbVisible)
    }

    fun setProgressBarHeight(progressBarHeight: Int) {
        this.progressBarHeight = progressBarHeight
    }

    /**
     * The argument is in dp and is converted to pixels here.
     */
    fun setBottomHeight(progressBarHeight: Int) {
        bottomHeight = PlayerUtils.dp2px(context, progressBarHeight.toFloat())
    }

    /**
     * Takes a color resource ID, which ContextCompat.getColor resolves, not a color value; the
     * same holds for the other color setters.
     */
    fun setProgressBarColor(progressBarColor: Int) {
        this.progressBarColor = ContextCompat.getColor(context, progressBarColor)
        progressBarPaint.color = this.progressBarColor
    }

    fun setTextColor(textColor: Int) {
        this.textColor = ContextCompat.getColor(context, textColor)
        textPaint.color = this.textColor
    }

    fun setTextBgColor(textBgColor: Int) {
        this.textBgColor = ContextCompat.getColor(context, textBgColor)
        textBgPaint.color = this.textBgColor
    }

    /**
     * The argument is in dp; textHeight is measured again because it is the label baseline.
     */
    fun setTextSize(textSize: Int) {
        this.textSize = PlayerUtils.dp2px(context, textSize.toFloat())
        textPaint.textSize = this.textSize.toFloat()
        textHeight = getTextHeight(textPaint, "00:00/00:00")
        invalidate()
    }

    /**
     * 参数被忽略，背景切换保持关闭
     */
    fun setIsSeedDrawBg(isSeedDrawBg: Boolean) {
    }

    /**
     * 状态改变
     */
    private fun setMDown(b: Boolean) {
        // The listener hears the new state before mDown changes.
        if (mOnDownListener != null) {
            mOnDownListener!!.onDown(b)
        }
        if (b) {
            //按下时取消待执行的隐藏，保持小白球显示
            removeCallbacks(thumbVisible)
            mThumb = true
            if (isSeedDrawBg) {
                setBackgroundResource(R.drawable.shape_controller_bottom_bg)
            }
        } else {
            // The hide is scheduled only if the dot is showing, so a second release or a reset
            // schedules nothing.
            if (mThumb) {
                postDelayed(thumbVisible, 2000)
                if (isSeedDrawBg) {
                    setBackgroundResource(com.lanmeto.res.R.color.transparent)
                }
            }
        }
        mDown = b
    }

    fun setOnDownListener(onDownListener: OnDownListener) {
        mOnDownListener = onDownListener
    }

    interface OnDownListener {
        fun onDown(mDown: Boolean)
    }

    interface IProgressListener {
        fun progress(progress: Int)
    }

    /**
     * Only clears the flag without invalidating, so the dot disappears on the next redraw.
     */
    private val thumbVisible = Runnable { mThumb = false }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setMDown(true)
                // Stops scrolling parents from taking over the gesture while the user drags.
                attemptClaimDrag()
                invalidate()
            }
            MotionEvent.ACTION_MOVE ->
                if (mDown) {
                    mDrag = true
                    touchUpdate(event.x)
                }
            MotionEvent.ACTION_UP -> {
                setMDown(false)
                // A release after dragging recomputes from the final x and reports it; a tap
                // without a move only redraws and leaves progress unchanged.
                if (mDrag) {
                    mDrag = false
                    touchUpdate(event.x)
                    iProgressListener?.progress(progress)
                } else {
                    invalidate()
                }
            }
            // A cancel ends the drag without reporting progress to the listener.
            MotionEvent.ACTION_CANCEL -> {
                mDrag = false
                setMDown(false)
                invalidate()
            }
            else -> {
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun attemptClaimDrag() {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun touchUpdate(x: Float) {
        // Maps x linearly to progress and clamps it; e.g. x 540 on a 1080px view with maxProgress
        // 1000 gives 500, and a finger past the right edge gives 1000.
        progress = ((x * maxProgress / width).toInt())
        if (progress < 0) {
            progress = 0
        }
        if (progress > maxProgress) {
            progress = maxProgress
        }
        // The left time is progress scaled to maxProgressText; e.g. 500 of 1000 with a total of
        // 60000 gives 30000, and both times are formatted by PlayerUtils.stringForTime.
        progressText = StringBuilder()
            .append(PlayerUtils.stringForTime(try {
                (progress * 1.0 * maxProgressText / maxProgress).toInt()
            } catch (ex: Exception) {
                0
            } ))
            .append('/')
            .append(PlayerUtils.stringForTime(maxProgressText))
            .toString()
        postInvalidate()
    }

    fun setProgressListener(iProgressListener: IProgressListener) {
        this.iProgressListener = iProgressListener
    }
}
