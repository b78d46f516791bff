/*
 * Lottie view that starts a loading animation as soon as it is built: every constructor routes to
 * initView, which loads loading.json from the app assets, starts playback and sets the repeat
 * count to Int.MAX_VALUE so it keeps looping.
 */
package com.ms.basewidget.widget

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView

/**
 *  加载动画
 */
class LoadingView : LottieAnimationView {


    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        setAnimation("loading.json")
        playAnimation()
        repeatCount = Int.MAX_VALUE

    }


}
