// Stands in for TUIKit tuichat's ChatLayout (ChatView here): a chat page's views - the title bar,
// the notice strips, the message list and the extended input area (associate questions, tools,
// input bar, muted tip) - joined to the page's presenter.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ms.app_im.bean.ImGroupAssociateInfo;
import com.ms.app_im.bean.ImGroupToolsItemInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ReplyPreviewBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.MarqueeNoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.custom.CustomNoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.AssociateInputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.ExtendInputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.NewInputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.ToolsListView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.DataSourceAgent;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class ChatView extends LinearLayout implements IChatLayout {
    private final TitleBarLayout titleBar;
    private final CustomNoticeLayout customNoticeLayout;
    private final MarqueeNoticeLayout marqueeNoticeLayout;
    private final MessageRecyclerView messageLayout;
    private final ExtendInputView extendInputLayout;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;
    private boolean muted;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        marqueeNoticeLayout = new MarqueeNoticeLayout(context);
        marqueeNoticeLayout.setVisibility(GONE);
        addView(marqueeNoticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        customNoticeLayout = new CustomNoticeLayout(context);
        customNoticeLayout.setVisibility(GONE);
        addView(customNoticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageRecyclerView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        extendInputLayout = new ExtendInputView(context);
        addView(extendInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TUIChatConfigs.getConfigs().getNoticeLayoutConfig().setMarqueeNoticeLayout(marqueeNoticeLayout);
        TUIChatConfigs.getConfigs().getNoticeLayoutConfig().setCustomNoticeLayout(customNoticeLayout);
        messageLayout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                // a long press replies to the message
                if (!muted) {
                    getInputLayout().showReplyPreview(ReplyPreviewBean.of(messageInfo, true));
                }
            }
        });
        NewInputView input = getInputLayout();
        input.setChatLayout(this);
        input.setMessageHandler(new NewInputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean msg) {
                if (presenter != null && msg != null) {
                    presenter.sendMessage(msg, new IUIKitCallback<TUIMessageBean>() {
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtil.toastShortMessage(errMsg);
                        }
                    });
                }
            }

            @Override
            public void scrollToEnd() {
                messageLayout.scrollToEnd();
            }
        });
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        getInputLayout().setPresenter(presenter);
        if (presenter == null) {
            return;
        }
        presenter.setMessageRecyclerView(messageLayout);
        presenter.setChatNotifyHandler(new ChatPresenter.ChatNotifyHandler() {
            @Override
            public void canInputMessage(boolean canInput) {
                View mask = extendInputLayout.getUnableInputMaskView();
                if (mask != null) {
                    mask.setVisibility(canInput ? GONE : VISIBLE);
                }
            }

            @Override
            public void onGroupNameChanged(String newName) {
                titleBar.getMiddleTitle().setText(newName);
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        getInputLayout().setChatInfo(chatInfo);
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public ExtendInputView getExtendInputLayout() {
        return extendInputLayout;
    }

    public NewInputView getInputLayout() {
        return extendInputLayout.getInputView();
    }

    public AssociateInputView<ImGroupAssociateInfo.ImGroupAssociateInfoInfo> getAssociateInputView() {
        return extendInputLayout.<ImGroupAssociateInfo.ImGroupAssociateInfoInfo>getAssociateInputView();
    }

    public ToolsListView<ImGroupToolsItemInfo> getToolsListView() {
        return extendInputLayout.<ImGroupToolsItemInfo>getToolsListView();
    }

    public MarqueeNoticeLayout getMarqueeNoticeLayout() {
        return marqueeNoticeLayout;
    }

    public CustomNoticeLayout getCustomNoticeLayout() {
        return customNoticeLayout;
    }

    public void setDataSourceAgent(DataSourceAgent agent) {
        messageLayout.getMessageAdapter().setDataSourceAgent(agent);
    }

    public DataSourceAgent getDataSourceAgent() {
        return messageLayout.getMessageAdapter().getDataSourceAgent();
    }

    /** Replaces the input bar by a tip (e.g. "对话已结束") while muted. */
    public void isMuted(boolean isMuted, String tip) {
        muted = isMuted;
        NewInputView input = getInputLayout();
        if (input != null) {
            input.setVisibility(isMuted ? GONE : VISIBLE);
        }
        if (extendInputLayout.getMutedTipView() != null) {
            extendInputLayout.getMutedTipView().setVisibility(isMuted ? VISIBLE : GONE);
            if (isMuted) {
                extendInputLayout.getMutedTipView().setMutedTip(tip);
            }
        }
    }

    public void sendImage(Uri uri) {
        getInputLayout().sendImageMessage(uri);
    }
}
