/*
 * Extends Material's BottomNavigationView with the standard XML constructors; init runs after the
 * super constructor, so the error-level log reports how many menu items exist at that point.
 */
package com.ms.basewidget.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 *  natio的bottomNavigation 包裹一层
 *
 */
class BottomNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs) {
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        Log.e("bottom", "bottomMenuSize==${menu.size()}")
    }

    fun setRedCount(index: Int, num: Int) {
        val bottomMenuView = menuView
    }
}
