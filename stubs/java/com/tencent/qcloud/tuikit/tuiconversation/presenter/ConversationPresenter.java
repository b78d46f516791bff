// Stands in for TUIKit tuiconversation's ConversationPresenter: keeps the conversation list
// current (loads it, follows the IM SDK's conversation changes) and hands it to the list view.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationPresenter {
    public static final int SHOW_ALL = 0;
    public static final int SHOW_NOT_FOLDED = 1;
    public static final int SHOW_FOLDED = 2;

    public interface ConversationListener {
        void onLoadingStateChanged(boolean loading);

        void onDataChanged(List<ConversationInfo> data);
    }

    private final ConversationProvider provider = new ConversationProvider();
    private final List<ConversationInfo> data = new ArrayList<>();
    private ConversationListener listener;
    private V2TIMConversationListener imListener;
    private int showType = SHOW_ALL;

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setConversationListener() {
        if (imListener != null) {
            return;
        }
        imListener = new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                update(ConversationProvider.convert(conversationList));
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(imListener);
    }

    public void destroy() {
        if (imListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(imListener);
            imListener = null;
        }
    }

    public void setView(ConversationListener listener) {
        this.listener = listener;
    }

    public void loadConversation() {
        if (listener != null) {
            listener.onLoadingStateChanged(true);
        }
        provider.loadConversation(new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> list) {
                update(list);
                if (listener != null) {
                    listener.onLoadingStateChanged(false);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (listener != null) {
                    listener.onLoadingStateChanged(false);
                }
            }
        });
    }

    private void update(List<ConversationInfo> list) {
        data.clear();
        for (ConversationInfo info : list) {
            boolean folded = info.isNotNotify() && info.isGroup();
            if (showType == SHOW_ALL || (showType == SHOW_FOLDED) == folded) {
                data.add(info);
            }
        }
        if (listener != null) {
            listener.onDataChanged(new ArrayList<>(data));
        }
    }

    public List<ConversationInfo> getData() {
        return data;
    }

    public void clear() {
        data.clear();
        if (listener != null) {
            listener.onDataChanged(new ArrayList<>());
        }
    }

    public void deleteConversation(ConversationInfo info) {
        provider.deleteConversation(info.getConversationId(), null);
    }
}
