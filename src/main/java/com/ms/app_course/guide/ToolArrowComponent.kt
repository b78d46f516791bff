/*
 * Supplies the arrow graphic for CourseToolsGuide, inflated from layer_guid_tool_arrow. It uses
 * the same anchor and fit as ToolComponent, but its Y offset is 8 where the tip's is 12.
 */
package com.ms.app_course.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.ms.app_course.R

class ToolArrowComponent: Component {

    override fun getView(inflater: LayoutInflater): View {
        var view : View = inflater.inflate(R.layout.layer_guid_tool_arrow, null)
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
        return 8
    }
}
