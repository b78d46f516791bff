// Stands in for TUIKit tuiconversation's ConversationListLayout: the list of conversations.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

public class ConversationListLayout extends RecyclerView {
    private final ConversationListAdapter listAdapter = new ConversationListAdapter();
    private OnConversationAdapterListener onConversationAdapterListener;
    private OnLoadingStateChanged onLoadingStateChanged;
    private int itemViewCacheSize = 2;
    private Runnable logoutHandler;

    public interface OnLoadingStateChanged {
        void onChanged(Boolean loading);
    }

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(listAdapter);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return listAdapter;
    }

    public int getItemViewCacheSize() {
        return itemViewCacheSize;
    }

    @Override
    public void setItemViewCacheSize(int size) {
        itemViewCacheSize = size;
        super.setItemViewCacheSize(size);
    }

    public void setItemAvatarRadius(int radius) {
        listAdapter.setItemAvatarRadius(radius);
    }

    public OnConversationAdapterListener getOnConversationAdapterListener() {
        return onConversationAdapterListener;
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        onConversationAdapterListener = listener;
        listAdapter.setOnConversationAdapterListener(listener);
    }

    public void setOnLoadingStateChanged(OnLoadingStateChanged listener) {
        onLoadingStateChanged = listener;
    }

    void loadingStateChanged(boolean loading) {
        if (onLoadingStateChanged != null) {
            onLoadingStateChanged.onChanged(loading);
        }
    }

    void setLogoutHandler(Runnable handler) {
        logoutHandler = handler;
    }

    /** After an IM logout the list shows nothing until the next login loads it again. */
    public void logoutImUpdateConversationInfo() {
        if (logoutHandler != null) {
            logoutHandler.run();
        }
    }
}
