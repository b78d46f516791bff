/*
 * Builds the text tip shown under each CourseGuide highlight. getView inflates layer_guid1 and
 * writes the given text into tv_function_name. The other overrides place the tip with
 * ANCHOR_BOTTOM and FIT_END at zero offset.
 */
package com.ms.app_course.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.binioter.guideview.Component
import com.ms.app_course.R

class SimpleComponent(content: String): Component {

    private var mContent: String = content

    override fun getView(inflater: LayoutInflater): View {
        // The layout's root must be a LinearLayout, or this cast throws.
        var view : View = inflater.inflate(R.layout.layer_guid1, null) as LinearLayout
        var v = view.findViewById(R.id.tv_function_name) as TextView
        v.text = mContent
        // Swallow clicks on the tip itself
        view.setOnClickListener{

        }
        return view
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getFitPosition(): Int {
        return Component.FIT_END
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }
}
