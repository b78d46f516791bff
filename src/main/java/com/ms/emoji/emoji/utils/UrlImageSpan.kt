/*
 * An ImageSpan that draws an inline image sized to the text size, and can swap in a picture loaded
 * with Glide. Both constructors size the span to a textSize square. getSize and draw read the
 * drawable property, and each passes the drawable through updateDrawable, which sets its bounds
 * and writes it into the superclass's private fields by reflection. When a load finishes, the
 * callback installs the new drawable and reassigns the TextView's text so measuring and drawing
 * run again. LiveCircleTransform crops a loaded bitmap to a circle.
 */
package com.ms.emoji.emoji.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.security.MessageDigest

class UrlImageSpan : ImageSpan {
    /**
     * When non-empty this is loaded in preference to drawableRes.
     */
    private var url: String? = null

    private var drawableRes: Int? = null

    /**
     * When true, the Glide request is passed through LiveCircleTransform before delivery.
     */
    private var circle = true

    /**
     * After a load completes, its text is reassigned to itself so the view re-measures and redraws
     * with the new drawable.
     */
    private  var tv: TextView? = null

    /**
     * Target size in pixels. If it is zero, updateDrawable sets it to 80% of the intrinsic size,
     * so a 50x40 drawable gives 40x32.
     */
    private var sizeW = 0
    private var sizeH = 0

    private lateinit var mContext: Context

    /**
     * Becomes true after the first successful load, which stops getDrawable from starting more
     * requests.
     */
    private var picShowed = false


    constructor(context: Context, resourceId: Int, textSize: Int) : super(context, resourceId) {
        sizeW = textSize
        sizeH = textSize
        mContext = context
    }
    /**
     * Both arguments are forced with !!, so passing null throws NullPointerException before the
     * body runs.
     */
    constructor(context: Context?, fromFile: Uri?, textSize: Int) : super(context!!, fromFile!!) {
        sizeW = textSize
        sizeH = textSize
        mContext = context
    }

    /**
     * getSize and draw reach this through the drawable property, so each measure or draw pass
     * starts a Glide request until picShowed is true. The method always returns the superclass
     * drawable; a loaded image appears only after onResourceReady swaps it in.
     */
    override fun getDrawable(): Drawable  {
        if (!picShowed) {
            // Any exception thrown while starting the request is swallowed, and the current
            // drawable is still returned.
            try {
                if (!TextUtils.isEmpty(url) || drawableRes != null) {
                    Glide.with(mContext).asDrawable().load(if (!TextUtils.isEmpty(url)) url else drawableRes).let {
                        if (circle) {
                            it.transform(LiveCircleTransform())
                        } else it
                    }.into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                                drawable: Drawable,
                                transition: Transition<in Drawable>?
                        ) {
                            // force=true replaces the bounds and the reflected fields even when
                            // the loaded drawable's intrinsic size already equals the target.
                            updateDrawable(drawable, true)
                            picShowed = true
                            if (tv != null) {
                                tv?.text = tv?.text
                            }
                        }
                    })
                }
            }catch (e: Exception) {

            }
        }
        return super.getDrawable()
    }

    /**
     * Crops to the largest centered-at-origin square of the source, sized from the source bitmap
     * rather than outWidth/outHeight. A 120x80 bitmap gives an 80x80 circle of radius 40 that
     * keeps the image's left 80 columns.
     */
    class LiveCircleTransform: BitmapTransformation() {
        override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
        ): Bitmap {
            val paint = Paint()
            paint.isAntiAlias = true
            val length =
                    if (toTransform.height > toTransform.width) toTransform.width else toTransform.height
            val output = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            canvas.drawFilter = PaintFlagsDrawFilter(
                    0,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
            val radius = length / 2f
            canvas.drawCircle(radius, radius, radius, paint)
            // With SRC_IN, the bitmap's pixels are kept only where the opaque circle was drawn,
            // and all other pixels stay transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(toTransform, 0f, 0f, paint)
            return output
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        }

    }

    /**
     * Sets the bounds to sizeW x sizeH and makes the span's superclass hold this drawable, so
     * later reads of the drawable property return it.
     */
    private fun updateDrawable(drawable: Drawable, force: Boolean = false): Drawable {
        // Outside the load callback, a drawable already at the target size is returned without
        // touching its bounds or the reflected fields.
        if (!force && drawable.intrinsicHeight == sizeH && drawable.intrinsicWidth == sizeW) return drawable
        if (sizeW == 0) sizeW =
                (drawable.intrinsicWidth * 0.8).toInt()
        if (sizeH == 0) sizeH =
                (drawable.intrinsicHeight * 0.8).toInt()
        drawable.setBounds(0, 0, sizeW, sizeH)
        // Replace the drawable cached by ImageSpan/DynamicDrawableSpan
        ImageSpan::class.java.getDeclaredField("mDrawable").apply {
            isAccessible = true
            set(this@UrlImageSpan, drawable)
        }
        // Clears DynamicDrawableSpan's cached reference so that it no longer hands back the
        // previous drawable.
        DynamicDrawableSpan::class.java.getDeclaredField("mDrawableRef").apply {
            isAccessible = true
            set(this@UrlImageSpan, null)
        }
        return drawable
    }

    override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
            top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The drawable is rasterised at exactly sizeW x sizeH on every draw pass.
        val bitmap = updateDrawable(drawable).toBitmap(sizeW, sizeH)
        canvas.save()
        // Centers the bitmap in the line box: with top 0, bottom 60 and a 40px bitmap, it is drawn
        // at y=10.
        val transY = (bottom - top - bitmap.height) / 2 + top
        canvas.drawBitmap(bitmap, x, transY.toFloat(), paint)
        canvas.restore()
    }


    override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int, end: Int,
            fm: Paint.FontMetricsInt?
    ): Int {
        // Any width returned depends on bounds starting at x=0, which updateDrawable guarantees
        // whenever it sets them.
        val drawable = updateDrawable(drawable)
        val rect = drawable.bounds
        if (fm != null) {
            // Center the image vertically against the text line
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top

            val drHeight = rect.bottom - rect.top

            // Makes the line's ascent plus descent equal the image height. With a 40px image and a
            // 32px font height, top is 20-8=12 and bottom is 20+8=28, giving ascent -28 and
            // descent 12.
            val top = drHeight / 2 - fontHeight / 4
            val bottom = drHeight / 2 + fontHeight / 4

            fm.ascent = -bottom
            fm.top = fm.ascent
            fm.bottom = top
            fm.descent = top
        }
        // Bounds start at 0, so right is the span's advance width.
        return rect.right
    }

    /**
     * 图片缩放
     * @param bmp 源图片
     * @param newW 目标宽度
     * @param newH 目标高度
     */
    fun zoom(bmp: Bitmap?, newW: Int, newH: Int): Bitmap? {
        // A null bitmap yields 1 for both sides, so the scale is computed without dividing by zero
        // and null is returned.
        val width = (bmp?.width ?: 1)
        val height = (bmp?.height ?: 1)
        // Scaling 200x100 to 50x50 gives factors 0.25 and 0.5.
        val scaleWidth = newW.toFloat() / width
        val scaleHeight = newH.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return bmp?.let { Bitmap.createBitmap(it, 0, 0, width, height, matrix, true) }
    }
}
