/*
 * A text view that counts down to a deadline. Once a second it rewrites its text as the remaining
 * time followed by a caller-given suffix, with the time part coloured and enlarged.
 * setCountDownText cancels any earlier timer, then builds and starts a new one. setFinishCallback
 * supplies what runs at zero. As a lifecycle observer, the view cancels the timer when told its
 * owner is destroyed.
 */
package com.weldabex.login.widget

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ms.baselib.proxy.DateExtension

class CheckAccountingCountDownView : AppCompatTextView, DefaultLifecycleObserver {

    /**
     * Holds the current timer. Each new countdown cancels the previous one first, so an older
     * timer stops writing the text.
     */
    private var countDownTimer: CountDownTimer? = null

    //倒计时结束
    private var mOnFinish: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setCountDownText(deadline: Long, text: String, serverTimeOffset: Long = 0) {
        synchronized(this) {
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
            // The offset is added to the local clock to line it up with the deadline's clock. For
            // example, deadline 100000, local time 40000 and offset 5000 give 55000 ms, ticked
            // every 1000 ms.
            val timeLeft = deadline - (System.currentTimeMillis() + serverTimeOffset)
            countDownTimer = object : CountDownTimer(timeLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = DateExtension.formatToCountDown(millisUntilFinished)
                    this@CheckAccountingCountDownView.run {
                        val str = time + text
                        val countDownSp = SpannableString(str)
                        val fc = ForegroundColorSpan(Color.parseColor("#fe4331"))
                        // Both spans cover only the range from 0 to time.length, so the suffix
                        // keeps the view's own style. The size 18 is in dp because the second
                        // argument is true.
                        countDownSp.setSpan(fc, 0, time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        countDownSp.setSpan(
                            AbsoluteSizeSpan(18, true),
                            0,
                            time.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        this@CheckAccountingCountDownView.text = countDownSp
                    }
                }

                override fun onFinish() {
                    // Does nothing if no callback was set. The text keeps whatever the last tick
                    // wrote.
                    mOnFinish?.invoke()
                }

            }
            startCountdown()
        }
    }

    fun setFinishCallback(onFinish: () -> Unit): CheckAccountingCountDownView {
        this.mOnFinish = onFinish
        return this
    }

    private fun startCountdown() {
        countDownTimer?.start()
    }


    override fun onDestroy(owner: LifecycleOwner) {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }
}
