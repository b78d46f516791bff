package com.lanmeto.router_center.databinding

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Binding adapters for a text view's compound drawables.
 */
object Binding_ImageAdapter {

    /**
     * Puts the drawable at the right of the text, keeping the other sides.
     */
    @JvmStatic
    @BindingAdapter("textViewDrawableRight")
    fun textViewDrawableRight(view: TextView, drawable: Drawable?) {
        val drawables = view.compoundDrawablesRelative
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3])
    }

    /**
     * The gap between the text and its drawables, in dp.
     */
    @JvmStatic
    @BindingAdapter("textViewDrawablePadding")
    fun textViewDrawablePadding(view: TextView, paddingDp: Int) {
        view.compoundDrawablePadding = (paddingDp * view.resources.displayMetrics.density).toInt()
    }
}
