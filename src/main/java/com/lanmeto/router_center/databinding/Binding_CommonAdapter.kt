package com.lanmeto.router_center.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.ms.imageloader.loading

/**
 * Binding adapters the generated *BindingImpl classes call.
 */
object Binding_CommonAdapter {

    /**
     * Shows the view when the condition holds, else takes it out of the layout.
     */
    @JvmStatic
    @BindingAdapter("goneUnless")
    fun goneUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Loads the picture at the url into the image view (a backdrop).
     */
    @JvmStatic
    @BindingAdapter("background")
    fun background(view: ImageView, url: String?) {
        view.loading(url)
    }
}
