/*
 * Header row of a RecyclerView message list, shown only while a loading flag is set.
 * setLoadingStatus stores the flag and lays the row out again at once. layoutViews sizes the row
 * from that flag rather than from any message.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.basic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

public class MessageHeaderHolder extends MessageBaseHolder {

    private boolean mLoading;

    public MessageHeaderHolder(View itemView) {
        super(itemView);
    }

    public void setLoadingStatus(boolean mLoading) {
        this.mLoading = mLoading;
        // Passes null and 0 because layoutViews here ignores both arguments.
        layoutViews(null, 0);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (mLoading) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            // Zero width and height together with GONE collapse the row, so it takes no space in
            // the list while not loading.
            params.height = 0;
            params.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(params);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }


}
