/*
 * Handles touches on ClickableSpans in a TextView, firing a span's onClick only for a quick tap. A
 * DOWN over a span records the time and selects the span's text; the matching UP calls onClick
 * only if it comes within 500 ms of that DOWN, so longer presses select without clicking. As a
 * single object, lastClickTime is shared by every TextView using this method. Touches that land on
 * no span clear the selection and return false so normal handling continues.
 */
package com.ms.baselib.widget

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object ClickLinkMovementMethod : LinkMovementMethod() {

    private var lastClickTime: Long = 0
    private const val CLICK_DELAY = 500L

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        //1.获取事件
        val action: Int = event?.action ?: return false
        //TextView需要设置setMovementMethod()方法后才能生效,不然为空
        if (widget == null) {
            return false
        }
        //2.如果是UP事件或者DOWN事件
        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN) {
            /**3.从widget中获取事件触发的x，y坐标
             * getX()：是触摸点相对于widget左边的坐标
             * getY()：是触摸点相对于widget顶部的坐标
             * 因为点击事件并不是我们的最终目的，还要去相应点击的位置做相应的处理，所以此时需要获取widget宽高相关数据
             */
            var newX = event.x.toInt()
            var newY = event.y.toInt()
            // Turns the touch point into layout coordinates: with x = 50, totalPaddingLeft = 10
            // and scrollX = 5, newX becomes 45.
            newX -= widget.totalPaddingLeft
            newY -= widget.totalPaddingTop
            newX += widget.scrollX
            newY += widget.scrollY
            //在父类中我们就能获取到想要的数据：widget中的Layout和文字的行数
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(newY)
            //获取触摸点对应的文字偏移
            val off = layout.getOffsetForHorizontal(line, newX.toFloat())
            //4.就可以获取对应位置的Span[]集合了，然后判断数量和类型即可
            val link = buffer?.getSpans(off, off, ClickableSpan::class.java)
            // With no buffer the event is still consumed, though nothing is clicked.
            if (link == null) {
                return true
            }
            if (link.isNotEmpty()) {
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastClickTime = System.currentTimeMillis()
                        Selection.setSelection(
                                buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]))
                    }
                    MotionEvent.ACTION_UP -> {
                        // lastClickTime comes from the most recent DOWN on any widget sharing this
                        // object.
                        if ((System.currentTimeMillis() - lastClickTime) < CLICK_DELAY) {
                            link[0]?.onClick(widget)
                        }
                    }
                }
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return false
    }

}
