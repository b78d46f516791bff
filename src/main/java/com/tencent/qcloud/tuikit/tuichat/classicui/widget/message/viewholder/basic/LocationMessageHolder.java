/*
 * An empty holder for location messages: getVariableLayout returns 0 and layoutVariableViews does
 * nothing, so the holder adds no views of its own to those MessageContentHolder sets up.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.basic;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class LocationMessageHolder extends MessageContentHolder {
    public LocationMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

    }

}
