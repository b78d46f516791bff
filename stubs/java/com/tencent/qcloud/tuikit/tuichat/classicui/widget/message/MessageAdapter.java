// Stands in for TUIKit tuichat's MessageAdapter: the chat's message list, one holder class per
// bean class (custom ones from TUIChatService's table), showing what the DataSourceAgent lets through.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TipsMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.basic.TextMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private final List<TUIMessageBean> source = new ArrayList<>();
    private List<TUIMessageBean> shown = new ArrayList<>();
    private final List<Class<?>> holderTypes = new ArrayList<>();
    private DataSourceAgent dataSourceAgent;
    private OnItemClickListener onItemClickListener;
    private List<String> groupAdmins = new ArrayList<>();

    public void setDataSource(List<TUIMessageBean> data) {
        source.clear();
        if (data != null) {
            source.addAll(data);
        }
        refresh();
    }

    public void setDataSourceAgent(DataSourceAgent agent) {
        dataSourceAgent = agent;
        refresh();
    }

    public DataSourceAgent getDataSourceAgent() {
        return dataSourceAgent;
    }

    public void setGroupAdmins(List<String> admins) {
        groupAdmins = admins == null ? new ArrayList<>() : admins;
    }

    /** Applies the agent again (e.g. after a filter changed). */
    public void refresh() {
        List<TUIMessageBean> copy = new ArrayList<>(source);
        List<TUIMessageBean> filtered = dataSourceAgent == null ? copy : dataSourceAgent.getDataSource(copy);
        shown = filtered == null ? new ArrayList<>() : filtered;
        notifyDataSetChanged();
    }

    public List<TUIMessageBean> getShownData() {
        return shown;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> holder = holderClass(shown.get(position));
        int index = holderTypes.indexOf(holder);
        if (index < 0) {
            holderTypes.add(holder);
            index = holderTypes.size() - 1;
        }
        return index;
    }

    private static Class<?> holderClass(TUIMessageBean bean) {
        String name = TUIChatService.getInstance().getViewHolderClassName(bean.getClass().getName());
        if (name != null) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException ignored) {
                // fall through to the basic holders
            }
        }
        return bean instanceof TipsMessageBean ? TipsMessageHolder.class : TextMessageHolder.class;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<?> type = holderTypes.get(viewType);
        View view = MessageContentHolder.class.isAssignableFrom(type)
                ? MessageContentHolder.createRow(parent.getContext()) : TipsMessageHolder.createView(parent.getContext());
        try {
            return (MessageBaseHolder) type.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type, e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.setOnItemClickListener(onItemClickListener);
        holder.setDataSource(shown);
        holder.setGroupAdminDataSource(groupAdmins);
        holder.layoutViews(shown.get(position), position);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
