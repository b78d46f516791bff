// Stands in for TUIKit tuiconversation's ConversationListAdapter: the conversation rows (avatar,
// name, last message, time, unread count).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private List<ConversationInfo> data = new ArrayList<>();
    private OnConversationAdapterListener listener;
    private int avatarRadius = ScreenUtil.dip2px(5);
    private ConversationLayout.NameConverter nameConverter;
    private boolean isClick;
    private int currentPosition = -1;

    public void setDataSource(List<ConversationInfo> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<ConversationInfo> getDataSource() {
        return data;
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
        notifyDataSetChanged();
    }

    public void setNameConverter(ConversationLayout.NameConverter converter) {
        nameConverter = converter;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        Holder(View itemView, ImageView avatar, TextView title, TextView message, TextView time, TextView unread) {
            super(itemView);
            this.avatar = avatar;
            this.title = title;
            this.message = message;
            this.time = time;
            this.unread = unread;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = ScreenUtil.dip2px(12);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(Color.WHITE);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(avatar, new LinearLayout.LayoutParams(ScreenUtil.dip2px(50), ScreenUtil.dip2px(50)));
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setPadding(pad, 0, pad, 0);
        TextView title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        TextView message = new TextView(context);
        message.setTextSize(13);
        message.setTextColor(Color.GRAY);
        message.setSingleLine(true);
        message.setEllipsize(TextUtils.TruncateAt.END);
        middle.addView(title);
        middle.addView(message);
        row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout end = new LinearLayout(context);
        end.setOrientation(LinearLayout.VERTICAL);
        end.setGravity(Gravity.END);
        TextView time = new TextView(context);
        time.setTextSize(11);
        time.setTextColor(Color.GRAY);
        TextView unread = new TextView(context);
        unread.setTextSize(11);
        unread.setTextColor(Color.WHITE);
        unread.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFF44336);
        badge.setCornerRadius(ScreenUtil.dip2px(9));
        unread.setBackground(badge);
        unread.setMinWidth(ScreenUtil.dip2px(18));
        end.addView(time);
        end.addView(unread);
        row.addView(end);
        return new Holder(row, avatar, title, message, time, unread);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConversationInfo info = data.get(position);
        String name = info.getTitle();
        if (nameConverter != null && name != null) {
            String converted = nameConverter.convert(name);
            name = converted == null ? name : converted;
        }
        holder.title.setText(name);
        holder.message.setText(info.getLastMessageText());
        // The time is always shown as month-day and hour-minute, whereas TUIKit's adapter shortens
        // the time text according to how old the message is.
        holder.time.setText(info.getLastMessageTime() == 0 ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getLastMessageTime() * 1000)));
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setColor(0xFF90A4AE);
        placeholder.setCornerRadius(avatarRadius);
        holder.avatar.setBackground(placeholder);
        holder.avatar.setImageDrawable(null);
        if (!TextUtils.isEmpty(info.getIconPath())) {
            GlideEngine.loadImage(holder.avatar, info.getIconPath());
        }
        holder.itemView.setBackgroundColor(info.isTop() ? 0xFFF5F6F9 : Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            isClick = true;
            currentPosition = holder.getBindingAdapterPosition();
            if (listener != null) {
                listener.onItemClick(v, 0, info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(v, info);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
