/*
 * Subclass of LottieAnimationView whose three constructors pass their arguments straight to the
 * superclass and add no setup of their own.
 */
package com.ms.basewidget.widget

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView

class MSLottieAnimationView : LottieAnimationView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
