package com.ms.basewidget.widget

/**
 *  bottombar viewPager 打开模式属性设置观察者
 */
interface BottomBarModelChangeObserver {
    /**
     * Receives the mode value passed to BottomBarModelChangeObservable.notify.
     */
    fun onModelChanged(model: Int)
}
