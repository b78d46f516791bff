/*
 * Extends the library view holder with a chainable helper that tints a child view's existing
 * background drawable with a color int.
 */
package com.ms.baselib.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseViewHolder

/**
 * <pre>
 *     desc  : CustomHolder类
 * </pre>
 */
class CustomHolder(view: View) : BaseViewHolder(view) {

    /**
     * 设置背景着色
     *
     * @param viewId 控件id
     * @param color  int类型颜色值
     */
    fun setBackgroundTint(@IdRes viewId: Int, @ColorInt color: Int): BaseViewHolder {
        val dest: Drawable = getView<View>(viewId).background
        // The tint is applied to the view's current drawable in place.
        dest.setTint(color)
        return this
    }

}
