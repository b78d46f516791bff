// Stands in for TUIKit timcommon's MessageBaseHolder: the view holder of one row of the message list.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected MessageProperties properties = MessageProperties.getInstance();
    protected OnItemClickListener onItemClickListener;
    protected boolean isForwardMode;
    protected boolean isReplyDetailMode;
    private List<TUIMessageBean> dataSource = new ArrayList<>();
    private List<String> groupAdminDataSource = new ArrayList<>();

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract int getVariableLayout();

    public abstract void layoutViews(TUIMessageBean msg, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setForwardMode(boolean forwardMode) {
        isForwardMode = forwardMode;
    }

    public void setReplyDetailMode(boolean replyDetailMode) {
        isReplyDetailMode = replyDetailMode;
    }

    public List<TUIMessageBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<TUIMessageBean> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<>() : dataSource;
    }

    public List<String> getGroupAdminDataSource() {
        return groupAdminDataSource;
    }

    public void setGroupAdminDataSource(List<String> admins) {
        groupAdminDataSource = admins == null ? new ArrayList<>() : admins;
    }
}
