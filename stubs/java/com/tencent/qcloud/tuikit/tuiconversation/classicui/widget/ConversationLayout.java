// Stands in for TUIKit tuiconversation's ConversationLayout: a header area and the conversation
// list, filled by a ConversationPresenter and refreshed when IM logs in.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.TUIConstants;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

public class ConversationLayout extends LinearLayout {
    private final FrameLayout headerContainer;
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;
    private ITUINotification loginNotification;

    /** Turns a conversation's name into the one shown. */
    public interface NameConverter {
        String convert(String name);
    }

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        conversationList.setLogoutHandler(() -> {
            if (presenter != null) {
                presenter.clear();
            }
        });
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(new ConversationPresenter.ConversationListener() {
            @Override
            public void onLoadingStateChanged(boolean loading) {
                conversationList.loadingStateChanged(loading);
            }

            @Override
            public void onDataChanged(List<ConversationInfo> data) {
                conversationList.getAdapter().setDataSource(data);
                if (conversationList.getOnConversationAdapterListener() != null) {
                    conversationList.getOnConversationAdapterListener().onConversationChanged(data);
                }
            }
        });
    }

    public ConversationPresenter getPresenter() {
        return presenter;
    }

    /** Sets the name converter and loads the list (again whenever the user logs in to IM). */
    public void initDefault(NameConverter converter) {
        conversationList.getAdapter().setNameConverter(converter);
        if (loginNotification == null) {
            loginNotification = (key, subKey, param) -> {
                if (presenter != null) {
                    presenter.loadConversation();
                }
            };
            TUICore.registerEvent(TUIConstants.TUILogin.EVENT_LOGIN_STATE_CHANGED,
                    TUIConstants.TUILogin.EVENT_SUB_KEY_USER_LOGIN_SUCCESS, loginNotification);
        }
        if (presenter != null && TUILogin.isUserLogined()) {
            presenter.loadConversation();
        }
    }

    public void initDefault() {
        initDefault(null);
    }

    public FrameLayout getHeaderContainer() {
        return headerContainer;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Marks the folded conversations read. */
    public void clearUnreadStatusOfFoldItem() {
        if (presenter == null) {
            return;
        }
        for (ConversationInfo info : presenter.getData()) {
            if (info.isMarkFold()) {
                info.setUnRead(0);
            }
        }
        conversationList.getAdapter().notifyDataSetChanged();
    }

    public void deleteConversation(ConversationInfo info) {
        if (presenter != null && info != null) {
            presenter.deleteConversation(info);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loginNotification != null) {
            TUICore.unRegisterEvent(loginNotification);
            loginNotification = null;
        }
    }
}
