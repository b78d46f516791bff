// Stands in for TUIKit tuichat's ChatPresenter: one chat's messages. It loads the history from
// the IM SDK, adds the messages that arrive and the ones sent, and hands the list to the page's
// message list.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    private static final String TAG = "ChatPresenter";
    public static final int MSG_PAGE_COUNT = 20;
    /**
     * This is the only load type this stub honours. loadMessage ignores its type argument and
     * always loads older messages, unlike TUIKit, which also loads newer messages and messages
     * around a given one.
     */
    public static final int TYPE_OLDER = 0;

    protected ChatInfo chatInfo;
    protected final List<TUIMessageBean> loadedMessageInfoList = new ArrayList<>();
    protected ChatNotifyHandler chatNotifyHandler;
    protected MessageRecyclerView messageRecyclerView;
    private V2TIMAdvancedMsgListener msgListener;

    /** What the chat page learns from its presenter. */
    public interface ChatNotifyHandler {
        default void onGroupForceExit() {
        }

        default void onGroupNameChanged(String newName) {
        }

        default void onExitChat(String chatId) {
        }

        default void canInputMessage(boolean canInput) {
        }
    }

    public void initListener() {
        // The stub's listener reacts only to new messages. Recalls, edits and read receipts are
        // not passed on, unlike TUIKit's presenter, which updates the list for them.
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (isMessageOfThisChat(msg)) {
                    ChatPresenter.this.onRecvNewMessage(ChatMessageParser.parseMessage(msg));
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void removeListener() {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
    }

    protected abstract boolean isMessageOfThisChat(V2TIMMessage message);

    protected abstract void loadHistory(V2TIMMessage lastMessage, V2TIMValueCallback<List<V2TIMMessage>> callback);

    protected abstract void sendToCloud(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback);

    public abstract void markMessageAsRead();

    public void setChatNotifyHandler(ChatNotifyHandler chatNotifyHandler) {
        this.chatNotifyHandler = chatNotifyHandler;
    }

    public ChatNotifyHandler getChatNotifyHandler() {
        return chatNotifyHandler;
    }

    public void setMessageRecyclerView(MessageRecyclerView view) {
        messageRecyclerView = view;
        refreshAdapter();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public List<TUIMessageBean> getLoadedMessageList() {
        return loadedMessageInfoList;
    }

    /** Loads the page of messages older than lastMessage (all newest when null). */
    public void loadMessage(int type, TUIMessageBean lastMessage, IUIKitCallback<List<TUIMessageBean>> callback) {
        loadHistory(lastMessage == null ? null : lastMessage.getV2TIMMessage(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = ChatMessageParser.parseMessageList(messages);
                Collections.reverse(beans);
                if (lastMessage == null) {
                    loadedMessageInfoList.clear();
                }
                loadedMessageInfoList.addAll(0, beans);
                refreshAdapter();
                if (lastMessage == null) {
                    scrollToNewestMessage();
                    markMessageAsRead();
                }
                if (callback != null) {
                    callback.onSuccess(beans);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "load messages failed " + code + " " + desc);
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        });
    }

    public void loadMessage(int type, TUIMessageBean lastMessage) {
        loadMessage(type, lastMessage, null);
    }

    protected void onRecvNewMessage(TUIMessageBean bean) {
        if (bean == null) {
            return;
        }
        loadedMessageInfoList.add(bean);
        refreshAdapter();
        scrollToNewestMessage();
        markMessageAsRead();
    }

    public void sendMessage(TUIMessageBean message, IUIKitCallback<TUIMessageBean> callback) {
        if (message == null || message.getV2TIMMessage() == null) {
            return;
        }
        // The message joins the list only after the server accepts it, and a failed send never
        // shows. TUIKit's presenter instead adds the message at once with a sending status and
        // marks it failed on error.
        sendToCloud(message.getV2TIMMessage(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                message.setCommonAttribute(sent);
                loadedMessageInfoList.add(message);
                refreshAdapter();
                scrollToNewestMessage();
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "send failed " + code + " " + desc);
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /** Shows the loaded messages again through the page's data source agent. */
    public void refreshAdapter() {
        if (messageRecyclerView != null) {
            messageRecyclerView.getMessageAdapter().setDataSource(loadedMessageInfoList);
        }
    }

    public void scrollToNewestMessage() {
        if (messageRecyclerView != null) {
            messageRecyclerView.scrollToEnd();
        }
    }

    public void setDraft(String draft) {
        if (chatInfo == null) {
            return;
        }
        String conversationId = (chatInfo.isGroup() ? "group_" : "c2c_") + chatInfo.getId();
        V2TIMManager.getConversationManager().setConversationDraft(conversationId, draft, null);
    }
}
