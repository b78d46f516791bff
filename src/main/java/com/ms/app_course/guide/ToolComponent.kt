/*
 * Supplies the tappable tip for CourseToolsGuide. getView inflates layer_guid_tool, writes the
 * text into tv_function_name and forwards any tap on the whole view to the stored callback.
 * CourseToolsGuide uses that callback to dismiss the overlay.
 */
package com.ms.app_course.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.binioter.guideview.Component
import com.ms.app_course.R

class ToolComponent(content: String, clickListener: () -> Unit): Component {

    private var mContent: String = content
    private var mClickListener: (() -> Unit) = clickListener

    override fun getView(inflater: LayoutInflater): View {
        var view : View = inflater.inflate(R.layout.layer_guid_tool, null) as LinearLayout
        var v = view.findViewById(R.id.tv_function_name) as TextView
        v.text = mContent
        // The listener field is read at tap time, so setClickListener takes effect even after the
        // view is built.
        view.setOnClickListener{
            mClickListener.invoke()
        }
        return view
    }

    fun setClickListener(clickListener: () -> Unit) {
        mClickListener = clickListener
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
        return 12
    }
}
