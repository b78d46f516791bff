package com.ms.baselib.utils

import android.view.View

/**
 * Gives this view the status bar's height, as [BarUtils.setStatusBarCustom] does.
 */
fun View.setStatusBarCustom() = BarUtils.setStatusBarCustom(this)
